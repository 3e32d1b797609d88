/*
 * Wakeup engine callbacks: onWakeup passes a value and the word, and AILocalWakeupASRListener
 * extends this with recognition results.
 */
package com.quavador.export.listeners;

import com.quavador.AIError;

/**
 * Local wakeup engine callbacks
 */
public interface AILocalWakeupListener {

    void onInit(int status);

    void onError(AIError error);

    void onBeginningOfSpeech();

    void onEndOfSpeech();

    void onRmsChanged(float rmsdB);

    void onWakeup(int wakeupValue, String wakeupWord);
}
