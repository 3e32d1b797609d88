package com.quavador.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.quavador.AISampleRate;

/**
 * The system recorder over android.media.AudioRecord, recording on its own thread
 */
public final class SystemRecorder extends AudioRecorder {

    private final AudioRecord audioRecord;
    private final int bufferSize;
    private Thread thread;
    private volatile boolean recording;
    private volatile boolean released;

    private SystemRecorder(AISampleRate sampleRate, AudioRecord audioRecord, int bufferSize) {
        super(sampleRate);
        this.audioRecord = audioRecord;
        this.bufferSize = bufferSize;
    }

    /**
     * Returns null when the device cannot record at this rate (no microphone, no permission, or
     * the device is in use).
     */
    public static SystemRecorder create(AISampleRate sampleRate) {
        int minSize = AudioRecord.getMinBufferSize(sampleRate.getValue(),
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (minSize <= 0) {
            return null;
        }
        // Reads are of 100 ms at most, so data reaches the engine in small steps.
        int bufferSize = Math.max(minSize, sampleRate.getValue() * 2 / 10);
        AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate.getValue(),
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);
        } catch (Exception e) {
            return null;
        }
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            return null;
        }
        return new SystemRecorder(sampleRate, record, bufferSize);
    }

    /**
     * After stop() the previous recording thread may still be in its read loop, and on leaving it
     * stops the device and reports onRecordStopped, so it is waited for (outside the lock, unless
     * a listener callback calls this on that thread) before the device starts again.
     */
    @Override
    public boolean start() {
        Thread previous;
        synchronized (this) {
            if (recording || released) {
                return false;
            }
            previous = thread;
        }
        if (previous != null && previous != Thread.currentThread()) {
            try {
                previous.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        synchronized (this) {
            if (recording || released) {
                return false;
            }
            try {
                audioRecord.startRecording();
            } catch (IllegalStateException e) {
                return false;
            }
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                return false;
            }
            recording = true;
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    record();
                }
            }, "SystemRecorder");
            thread.start();
            return true;
        }
    }

    private void record() {
        RecorderListener listener = this.listener;
        if (listener != null) {
            listener.onRecordStarted();
        }
        byte[] buffer = new byte[bufferSize];
        try {
            while (recording) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read < 0) {
                    throw new IllegalStateException("AudioRecord.read returned " + read);
                }
                if (read > 0 && recording && listener != null) {
                    listener.onBufferReceived(buffer, read);
                }
            }
        } catch (Exception e) {
            recording = false;
            if (!released && listener != null) {
                listener.onException(e);
            }
        } finally {
            try {
                audioRecord.stop();
            } catch (IllegalStateException e) {
                // already released from a listener callback on this thread
            }
        }
        if (!released && listener != null) {
            listener.onRecordStopped();
        }
    }

    @Override
    public void stop() {
        recording = false;
    }

    /**
     * Waits for the recording thread to end before the device is freed.
     */
    @Override
    public void release() {
        Thread running;
        synchronized (this) {
            if (released) {
                return;
            }
            released = true;
            recording = false;
            running = thread;
        }
        if (running != null && running != Thread.currentThread()) {
            try {
                running.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        audioRecord.release();
    }
}
