/*
 * Enumerates recording sample rates, each carrying its frequency in Hz; only 16 kHz exists.
 */
package com.quavador;

/**
 * Recording sample rates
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
