package com.quavador.common;

/**
 * Engine callback message types
 */
public final class AIConstant {

    /**
     * The payload is UTF-8 JSON text.
     */
    public static final int AIENGINE_MESSAGE_TYPE_JSON = 1;
    /**
     * The payload is binary, e.g. synthesized audio; an empty chunk ends it.
     */
    public static final int AIENGINE_MESSAGE_TYPE_BIN = 2;

    private AIConstant() {
    }
}
