package com.quavador.export.listeners;

import com.quavador.AIError;

/**
 * Local grammar compiler engine callbacks
 */
public interface AILocalGrammarListener {

    void onInit(int status);

    void onError(AIError error);

    void onUpdateCompleted(String outputPath);
}
