package com.quavador.export.listeners;

import com.quavador.AIError;

/**
 * 本地语法编译引擎回调
 */
public interface AILocalGrammarListener {

    void onInit(int status);

    void onError(AIError error);

    void onUpdateCompleted(String outputPath);
}
