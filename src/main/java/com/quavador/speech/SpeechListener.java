/*
 * Callbacks through which a client receives one speech session's lifecycle, audio and result
 * events, posted by SpeechEngine's dispatcher.
 */
package com.quavador.speech;

import com.quavador.AIError;
import com.quavador.AIResult;

public interface SpeechListener {

    void onVadStart();

    void onVolume(float volume);

    void onInit(int status);

    void onError(AIError error);

    void onResult(AIResult result);

    void onReadyForSpeech(SpeechReadyInfo readyInfo);

    void onAudioData(byte[] buffer, long timestamp);

    void onSpeechEnd();
}
