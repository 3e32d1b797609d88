/*
 * Runs when the recorder reports that recording began. It stamps the engine's record start time,
 * which FeedTask subtracts to timestamp audio. While a session is running, it sends listeners a
 * ready notice carrying the record id, that start time, and the request id as its audio file.
 */
package com.quavador.speech;

/**
 * 监听录音开始事件，派发给外部回调
 *
 */
final class RecorderStartTask implements Runnable {

    private SpeechEngine.RecorderCallback callback;

    RecorderStartTask(SpeechEngine.RecorderCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(oldName + " - SpeechEngine : reord started");
        try {

            callback.speechEngine.recordStartTime = System.currentTimeMillis();
            SpeechReadyInfo readyInfo = new SpeechReadyInfo();
            readyInfo.setRecordId(callback.speechEngine.recordId);
            readyInfo.setTimestamp(callback.speechEngine.recordStartTime);
            readyInfo.setAudioFile(callback.speechEngine.params.getRequestId());

            if (callback.speechEngine.running.get()) {
                callback.speechEngine.dispatcher.onReadyForSpeech(readyInfo);
            }

        } finally {
            Thread.currentThread().setName(oldName);
        }
    }

}
