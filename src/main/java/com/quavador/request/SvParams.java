/*
 * Resource config whose JSON is wrapped under the sv type key.
 */
package com.quavador.request;

public class SvParams extends BaseConfig {
    private static final String TAG = SvParams.class.getCanonicalName();

    public SvParams() {
        setType("sv");
    }
}
