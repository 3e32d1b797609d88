/*
 * Voiceprint callbacks: recording boundaries and volume, status codes from training and model
 * generation, and a matched model name with a threshold.
 */
package com.quavador.export.listeners;

import com.quavador.AIError;

/**
 * Local voiceprint engine callbacks
 */
public interface AISVListener {

    void onInit(int status);

    void onError(AIError error);

    void onBeginOfRecord();

    void onEndOfRecord();

    void onRmsChanged(float rmsdB);

    void onTrain(int status);

    void onGenModel(int status);

    void onDetect(String modelName, double threshold);
}
