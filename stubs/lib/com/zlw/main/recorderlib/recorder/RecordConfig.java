// Stand-in for ZlwAudioRecorder's RecordConfig (com.zlw.main.recorderlib.recorder): the file format.
package com.zlw.main.recorderlib.recorder;

public class RecordConfig {

    public enum RecordFormat {
        MP3
    }
}
