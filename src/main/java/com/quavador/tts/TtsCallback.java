package com.quavador.tts;

import com.quavador.AIError;

/**
 * Speech synthesis callbacks
 */
public interface TtsCallback {

    void onInit(int status);

    void onError(AIError error);

    /**
     * Playback of the synthesized audio begins.
     */
    void onReady();

    void onCompletion();
}
