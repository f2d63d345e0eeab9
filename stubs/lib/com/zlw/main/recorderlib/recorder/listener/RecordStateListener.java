// Stand-in for ZlwAudioRecorder's RecordStateListener (com.zlw.main.recorderlib.recorder.listener).
package com.zlw.main.recorderlib.recorder.listener;

import com.zlw.main.recorderlib.recorder.RecordHelper;

/**
 * Told of each recorder state change, and of a failure's message.
 */
public interface RecordStateListener {
    void onStateChange(RecordHelper.RecordState state);

    void onError(String error);
}
