package com.quavador.export.listeners;

import com.quavador.AIError;

/**
 * Local speech synthesis engine callbacks
 */
public interface AITTSListener {

    void onInit(int status);

    void onError(AIError error);

    void onReady();

    void onCompletion();
}
