package com.quavador.export.listeners;

import com.quavador.AIError;

/**
 * 本地唤醒引擎回调
 */
public interface AILocalWakeupListener {

    void onInit(int status);

    void onError(AIError error);

    void onBeginningOfSpeech();

    void onEndOfSpeech();

    void onRmsChanged(float rmsdB);

    void onWakeup(int wakeupValue, String wakeupWord);
}
