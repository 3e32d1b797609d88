package com.quavador.client;

import com.quavador.EngineCallback;
import com.quavador.EngineConfig;
import com.quavador.params.BaseEngineParams;
import com.quavador.speech.SpeechEngine;
import com.quavador.speech.SpeechListener;

/**
 * An engine client: each holds a speech engine and reports its events to listener
 */
public class CloudClient {

    private final EngineCallback engine;

    /**
     * The engine starts initializing at once; the listener gets onInit when it is done.
     */
    public CloudClient(SpeechListener listener, EngineConfig config) {
        this.engine = new SpeechEngine(listener, config);
    }

    public void start(BaseEngineParams params) {
        engine.start(params);
    }

    /**
     * Ends the recording (or the input), after which the last result arrives.
     */
    public void stop() {
        engine.stop();
    }

    public void cancel() {
        engine.cancel();
    }

    /**
     * Frees the engine; the client cannot be used afterwards.
     */
    public void release() {
        engine.destroy();
    }
}
