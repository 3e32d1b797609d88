/*
 * Resource config for cn.sent.syn. toJson writes the resource path as resDirPath, and also as
 * resBinPath when it is non-empty.
 */
package com.quavador.request;

import com.quavador.JSONUtil;

import org.json.JSONObject;

public final class SynthParams extends BaseConfig {

    public SynthParams() {
        setType("cn.sent.syn");
    }

    @Override
    public final JSONObject toJson() {
        JSONUtil.put(params, "resDirPath", getResPath());
        return super.toJson();
    }
}
