package com.quavador.speech;

/**
 * A recording's ready info: recording id, start time and where the audio is saved
 */
public class SpeechReadyInfo {

    private String recordId;
    private long timestamp;
    private String audioFile;

    public final void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * null when the audio is not being saved.
     */
    public final String getAudioFile() {
        return audioFile;
    }

    public final void setAudioFile(String audioFile) {
        this.audioFile = audioFile;
    }
}
