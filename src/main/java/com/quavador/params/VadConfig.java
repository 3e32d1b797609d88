package com.quavador.params;

import com.quavador.JSONUtil;

import org.json.JSONObject;

/**
 * VAD config
 */
public final class VadConfig {

    private JSONObject params = new JSONObject();
    private boolean enable;
    /**
     * "native" for the engine's local VAD, "cloud" for the server's.
     */
    private String resource;

    /**
     * Defaults are VAD on, auto stop on and the cloud resource. Setters write the JSON at once.
     */
    public VadConfig() {
        setEnable(true);
        setAutoStop(true);
        setResource("cloud");
    }

    public final void setEnable(boolean enable) {
        this.enable = enable;
        JSONUtil.put(params, "vadEnable", enable);
    }

    public final boolean isEnable() {
        return enable;
    }

    /**
     * Whether recording stops by itself when the end of speech is detected
     */
    public final void setAutoStop(boolean autoStop) {
        JSONUtil.put(params, "vadAutoStop", autoStop);
    }

    public final void setResource(String resource) {
        this.resource = resource;
        JSONUtil.put(params, "vadRes", resource);
    }

    public final String getResource() {
        return resource;
    }

    public final JSONObject getParams() {
        return params;
    }
}
