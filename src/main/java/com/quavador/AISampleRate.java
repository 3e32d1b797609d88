package com.quavador;

/**
 * 录音采样率
 */
public enum AISampleRate {
    SAMPLE_RATE_16K(16000);

    private final int value;

    AISampleRate(int value) {
        this.value = value;
    }

    /**
     * In Hz.
     */
    public int getValue() {
        return value;
    }
}
