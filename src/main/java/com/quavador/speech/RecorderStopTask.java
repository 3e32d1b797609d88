/*
 * Runs when the recorder reports that recording stopped. It tells listeners that speech has ended
 * only if a session is running, then stops the native engine in either case.
 */
package com.quavador.speech;

import com.quavador.common.AiLog;

/**
 * 监听录音停止事件
 *
 */
final class RecorderStopTask implements Runnable {

    private SpeechEngine.RecorderCallback callback;

    RecorderStopTask(SpeechEngine.RecorderCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(oldName + " - SpeechEngine : record stopped");
        try {
            if (callback.speechEngine.running.get()) {
                callback.speechEngine.dispatcher.onSpeechEnd();
            }

            callback.speechEngine.engine.stop();
            AiLog.debug(SpeechEngine.TAG, "called aiEngine.stop() in onRecordStop.");
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }

}
