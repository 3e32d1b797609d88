/*
 * Engine control contract: start a session with params, then stop, cancel, destroy or query
 * options.
 */
package com.quavador;

import com.quavador.params.BaseEngineParams;

/**
 * The engine's control interface
 */
public interface EngineCallback {

    void start(BaseEngineParams params);

    void stop();

    void cancel();

    void destroy();

    String getOption(int option);
}
