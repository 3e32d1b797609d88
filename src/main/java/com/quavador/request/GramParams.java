/*
 * Resource config whose JSON is wrapped under the cn.gram type key.
 */
package com.quavador.request;

/**
 * The Class GramParams.
 */
public final class GramParams extends BaseConfig {

    public GramParams() {
        setType("cn.gram");
    }
}
