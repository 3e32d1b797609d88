package com.quavador.common;

import com.quavador.recorder.AudioRecorder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Saves a recording as a WAV file: open writes the header, write appends PCM, close fills in the
 * lengths
 */
public final class AudioSaver {

    private static final String TAG = AudioSaver.class.getName();
    private static final int HEADER_SIZE = 44;

    private RandomAccessFile file;
    private int dataSize;

    /**
     * Closes a file still open from an earlier session first. The format comes from the
     * recorder; the file is replaced if it exists.
     */
    public synchronized void open(File target, AudioRecorder recorder) throws IOException {
        close();
        File dir = target.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        RandomAccessFile out = new RandomAccessFile(target, "rw");
        out.setLength(0);
        int sampleRate = recorder.getSampleRate().getValue();
        int channels = AudioRecorder.CHANNELS;
        int bits = AudioRecorder.BITS_PER_SAMPLE;
        out.writeBytes("RIFF");
        out.writeInt(0);
        out.writeBytes("WAVE");
        out.writeBytes("fmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) channels));
        out.writeInt(Integer.reverseBytes(sampleRate));
        out.writeInt(Integer.reverseBytes(sampleRate * channels * bits / 8));
        out.writeShort(Short.reverseBytes((short) (channels * bits / 8)));
        out.writeShort(Short.reverseBytes((short) bits));
        out.writeBytes("data");
        out.writeInt(0);
        file = out;
        dataSize = 0;
    }

    /**
     * Does nothing while no file is open.
     */
    public synchronized void write(byte[] data) {
        if (file == null) {
            return;
        }
        try {
            file.write(data);
            dataSize += data.length;
        } catch (IOException e) {
            AiLog.warn(TAG, "write audio failed: " + e.getMessage());
        }
    }

    /**
     * Fills in the RIFF and data sizes. Does nothing while no file is open.
     */
    public synchronized void close() {
        if (file == null) {
            return;
        }
        try {
            file.seek(4);
            file.writeInt(Integer.reverseBytes(HEADER_SIZE - 8 + dataSize));
            file.seek(40);
            file.writeInt(Integer.reverseBytes(dataSize));
            file.close();
        } catch (IOException e) {
            AiLog.warn(TAG, "close audio failed: " + e.getMessage());
        }
        file = null;
    }
}
