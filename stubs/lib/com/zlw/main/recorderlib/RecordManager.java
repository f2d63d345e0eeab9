// Stand-in for ZlwAudioRecorder's RecordManager (com.zlw.main.recorderlib), which no registry here serves.
// The microphone is a device: this recorder records nothing. start() enters RECORDING; stop() enters
// STOP and then, on the main thread, FINISH with an empty file in the cache directory, handed to the
// result listener set by then. State changes reach the state listener on the main thread.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper.RecordState;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.IOException;

public class RecordManager {

    private static final RecordManager INSTANCE = new RecordManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Application application;
    private RecordConfig.RecordFormat format = RecordConfig.RecordFormat.MP3;
    private RecordState state = RecordState.IDLE;
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, boolean showLog) {
        this.application = application;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        this.format = format;
    }

    public void start() {
        if (state == RecordState.RECORDING) return;
        setState(RecordState.RECORDING);
    }

    public void stop() {
        if (state != RecordState.RECORDING) return;
        setState(RecordState.STOP);
        handler.post(() -> {
            File file = new File(application.getCacheDir(),
                    "record_" + System.currentTimeMillis() + "." + format.name().toLowerCase());
            try {
                file.createNewFile();
            } catch (IOException e) {
                state = RecordState.IDLE;
                if (stateListener != null) stateListener.onError(e.getMessage());
                return;
            }
            setState(RecordState.FINISH);
            state = RecordState.IDLE;
            if (resultListener != null) resultListener.onResult(file);
        });
    }

    public void setRecordStateListener(RecordStateListener listener) {
        stateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    private void setState(final RecordState newState) {
        state = newState;
        handler.post(() -> {
            if (stateListener != null) stateListener.onStateChange(newState);
        });
    }
}
