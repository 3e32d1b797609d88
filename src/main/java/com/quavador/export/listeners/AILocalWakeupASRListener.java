package com.quavador.export.listeners;

import com.quavador.AIResult;

/**
 * Local wakeup + recognition engine callbacks: recognition results besides the wakeup ones
 */
public interface AILocalWakeupASRListener extends AILocalWakeupListener {

    void onAsrResult(AIResult result);
}
