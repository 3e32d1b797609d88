/*
 * Declares the same seven callbacks as AIASRListener with no shared supertype, so a class serving
 * both engines must implement each interface.
 */
package com.quavador.export.listeners;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.speech.SpeechReadyInfo;

/**
 * Cloud dialog engine callbacks
 */
public interface AIDialogListener {

    void onInit(int status);

    void onError(AIError error);

    void onResults(AIResult result);

    void onReadyForSpeech(SpeechReadyInfo info);

    void onBeginningOfSpeech();

    void onEndOfSpeech();

    void onRmsChanged(float rmsdB);
}
