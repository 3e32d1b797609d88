package com.quavador.recorder;

import com.quavador.AISampleRate;

/**
 * A recorder: mono 16-bit PCM
 */
public abstract class AudioRecorder {

    public static final int CHANNELS = 1;
    public static final int BITS_PER_SAMPLE = 16;

    protected final AISampleRate sampleRate;
    protected RecorderListener listener;

    protected AudioRecorder(AISampleRate sampleRate) {
        this.sampleRate = sampleRate;
    }

    public final void setListener(RecorderListener listener) {
        this.listener = listener;
    }

    public final AISampleRate getSampleRate() {
        return sampleRate;
    }

    /**
     * Returns false when recording could not start.
     */
    public abstract boolean start();

    /**
     * Ends recording; the listener then gets onRecordStopped.
     */
    public abstract void stop();

    /**
     * Ends recording without onRecordStopped and frees the device.
     */
    public abstract void release();

    /**
     * Bytes of PCM recorded in the given seconds, e.g. 60 s at 16K gives 1920000.
     */
    public final int calcDataSize(int seconds) {
        return seconds * sampleRate.getValue() * CHANNELS * BITS_PER_SAMPLE / 8;
    }
}
