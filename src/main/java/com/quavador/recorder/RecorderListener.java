package com.quavador.recorder;

/**
 * Recording event callbacks, called on the recording thread
 */
public interface RecorderListener {

    void onBufferReceived(byte[] buffer, int size);

    void onRecordStarted();

    void onRecordStopped();

    void onException(Exception e);
}
