/*
 * Stops the current session on a worker thread once the engine is initialized. For the three local
 * wakeup params types, it first clears the running flag, which silences further listener callbacks
 * from the result, feed and recorder tasks. It then stops the recorder in result mode, or stops
 * the native engine otherwise.
 */
package com.quavador.speech;

import android.text.TextUtils;

/**
 * 停止任务执行类
 */
final class StopTask implements Runnable {
    private SpeechEngine speechEngine;

    StopTask(SpeechEngine speechEngine) {
        this.speechEngine = speechEngine;
    }

    @Override
    public final void run() {
        if (!this.speechEngine.checkInitialized()) {
            return;
        }
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(oldName + " - SpeechEngine : stop");
        try {
            String tag = this.speechEngine.params.getName();
            if ((this.speechEngine.params != null && TextUtils.equals(tag, "LocalWakeupParams"))
                    || TextUtils.equals(tag, "LocalWakeupLocalASRParams")
                    || TextUtils.equals(tag, "LocalWakeupCloudASRParams")) {
                // Other params types keep running true, so their final results still reach
                // listeners after stop.
                this.speechEngine.running.set(false);
            }

            if (this.speechEngine.params.isResultEnabled()) {
                if (this.speechEngine.recorder != null) {
                    this.speechEngine.recorder.stop();
                }
            } else {
                this.speechEngine.engine.stop();
            }

        } finally {
            Thread.currentThread().setName(oldName);
        }
    }
}
