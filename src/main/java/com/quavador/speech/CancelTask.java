/*
 * Cancels the current session on a worker thread, but only once the engine is initialized. It
 * releases and clears the recorder, then cancels the native engine, and restores the thread's old
 * name even if a step throws.
 */
package com.quavador.speech;

/**
 * 取消任务执行类
 *
 */
final class CancelTask implements Runnable {

    private SpeechEngine speechEngine;

    CancelTask(SpeechEngine speechEngine) {
        this.speechEngine = speechEngine;
    }

    @Override
    public final void run() {
        if (!this.speechEngine.checkInitialized()) {
            return;
        }

        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(oldName + " - SpeechEngine : cancel");
        try {
            if (speechEngine.recorder != null) {
                speechEngine.recorder.release();
                // Nulling the field makes StopTask's recorder check skip a recorder that is
                // already released.
                speechEngine.recorder = null;
            }
            if (speechEngine.engine != null) {

                speechEngine.engine.cancel();

            }
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }

}
