package com.quavador.speech;

/**
 * 录音就绪信息：录音id、开始时间和音频保存路径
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
