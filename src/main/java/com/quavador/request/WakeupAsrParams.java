/*
 * Combines a wakeup config and a recognition config under cn.wakeup.rec. Each setter turns its
 * input into JSON right away. toJson stores both as strings in params, so both setters must run
 * before toJson.
 */
package com.quavador.request;

import com.quavador.EngineConfig;
import com.quavador.JSONUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class WakeupAsrParams.
 */
public final class WakeupAsrParams extends BaseConfig {

    private static String wakeupCfgKey = "wakeupCfg";
    private static String asrCfgKey = "asrCfg";

    private JSONObject wakeupJson;
    private JSONObject asrJson;

    public WakeupAsrParams() {
        setType("cn.wakeup.rec");
    }

    @Override
    public final JSONObject toJson() {
        try {
            JSONUtil.put(params, asrCfgKey, asrJson.toString());
            // The wakeup JSON has the form {wakeupCfg: {...}} because setWakeupConfig set that
            // type, so only the inner object is kept.
            JSONUtil.put(params, wakeupCfgKey, wakeupJson.getJSONObject(wakeupCfgKey).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.toJson();
    }

    /**
     * 设置唤醒参数配置 
     *
     * @param wakeupConfig the new wakeup config 
     */
    public final void setWakeupConfig(WakeupConfig wakeupConfig) {
        wakeupConfig.setType(wakeupCfgKey);
        wakeupConfig.setWakeupRetMode(1);
        // This changes the caller's object. Later edits to it are not seen, since its JSON is
        // taken here.
        wakeupConfig.useWavCache = 0;
        wakeupJson = wakeupConfig.toJson();
    }

    public final void setAsrConfig(EngineConfig params) {
        EngineConfig config = new EngineConfig(params.getContext(), params.toString());
        config.setVadEnabled(false);
        asrJson  = config.toJson();
    }

}
