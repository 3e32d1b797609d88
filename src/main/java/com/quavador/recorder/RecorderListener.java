package com.quavador.recorder;

/**
 * 录音事件回调，在录音线程上调用
 */
public interface RecorderListener {

    void onBufferReceived(byte[] buffer, int size);

    void onRecordStarted();

    void onRecordStopped();

    void onException(Exception e);
}
