/*
 * Tears down an initialized engine on a worker thread. In order, it releases and clears the
 * recorder, deletes the native engine, marks the engine uninitialized, shuts down the task
 * executor, and frees the remaining resources.
 */
package com.quavador.speech;

/**
 * 资源释放任务执行类
 *
 */
final class ReleaseTask implements Runnable {

    private SpeechEngine     speechEngine;

    ReleaseTask(SpeechEngine speechEngine) {
        this.speechEngine = speechEngine;
    }

    @Override
    public final void run() {
        if (!speechEngine.checkInitialized()) {
            return;
        }
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(oldName + " - SpeechEngine : release");
        try {
            if (speechEngine.recorder != null) {
                speechEngine.recorder.release();
                speechEngine.recorder = null;
            }
            speechEngine.engine.delete();
            speechEngine.initialized.set(false);
            speechEngine.executor.shutdown(); // 释放线程池资源
            speechEngine.releaseResources();
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }

}
