/*
 * Pushes one buffer of recorded audio into the native engine on a worker thread. It adds the
 * buffer's size to the payload total and, while a session is running, forwards the same buffer to
 * listeners.
 */
package com.quavador.speech;

final class FeedTask implements Runnable {
    private SpeechEngine speechEngine;
    private int size;
    private byte[] val;

    FeedTask(SpeechEngine speechEngine, int size, byte[] val) {
        this.speechEngine = speechEngine;
        this.size = size;
        this.val = val;
    }

    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(oldName + " - SpeechEngine : buffer received");
        try {
            speechEngine.addPayloadSize(size);
            // The offset is measured from the start time that RecorderStartTask stamps. For
            // example, a start at 1000 ms and a current time of 1250 ms gives 250.
            long timestamp = System.currentTimeMillis() - speechEngine.recordStartTime;
            speechEngine.engine.feed(val);

            if (speechEngine.running.get()) {
                speechEngine.dispatcher.onAudioData(val, timestamp);
            }

        } finally {
            Thread.currentThread().setName(oldName);
        }
    }

}
