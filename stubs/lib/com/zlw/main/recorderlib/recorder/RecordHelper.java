// Stand-in for ZlwAudioRecorder's RecordHelper (com.zlw.main.recorderlib.recorder): the recorder's states.
package com.zlw.main.recorderlib.recorder;

public class RecordHelper {

    public enum RecordState {
        IDLE, RECORDING, STOP, FINISH
    }
}
