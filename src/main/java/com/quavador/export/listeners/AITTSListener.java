package com.quavador.export.listeners;

import com.quavador.AIError;

/**
 * 本地语音合成引擎回调
 */
public interface AITTSListener {

    void onInit(int status);

    void onError(AIError error);

    void onReady();

    void onCompletion();
}
