package com.quavador;

import com.quavador.params.BaseEngineParams;

/**
 * 引擎对外的控制接口
 */
public interface EngineCallback {

    void start(BaseEngineParams params);

    void stop();

    void cancel();

    void destroy();

    String getOption(int option);
}
