/*
 * Combines a wakeup config and a recognition config under cn.wakeup.rec. It keeps references and
 * builds both JSON strings only in toJson, so later edits to the wakeup config still show up. Both
 * setters must run first.
 */
package com.quavador.request;

import com.quavador.EngineConfig;
import com.quavador.JSONUtil;

import org.json.JSONObject;

/**
 * The Class WakeupRecParams.
 */
public final class WakeupRecParams extends BaseConfig {

    private static String wakeupCfgKey = "wakeupCfg";
    private static String asrCfgKey = "asrCfg";

    private WakeupConfig wakeupConfig;
    private EngineConfig asrConfig;

    public WakeupRecParams() {
        setType("cn.wakeup.rec");
    }

    @Override
    public final JSONObject toJson() {
        JSONUtil.put(params, asrCfgKey, asrConfig.toString());
        // setWakeupConfig renamed the type to wakeupCfg, so the inner object is found under that
        // key and stored as text.
        JSONUtil.put(params, wakeupCfgKey, wakeupConfig.toJson().optJSONObject(wakeupCfgKey).toString());
        return super.toJson();
    }

    /**
     * 设置唤醒配置
     *
     * @param wakeupConfig the new wakeup config
     */
    public final void setWakeupConfig(WakeupConfig wakeupConfig) {
        this.wakeupConfig = wakeupConfig;
        wakeupConfig.setType(wakeupCfgKey);
        wakeupConfig.setWakeupRetMode(1);
        // Set to 1 here, unlike the 0 used by WakeupAsrParams; the caller's object is changed in
        // place.
        wakeupConfig.useWavCache = 1;
    }

    /**
     * 设置识别引擎配置
     *
     * @param params the new asr config
     */
    public final void setAsrConfig(EngineConfig params) {
        EngineConfig config = new EngineConfig(params.getContext(), params.toString());
        config.setVadEnabled(false);
        asrConfig = config;
    }

    public final EngineConfig getAsrConfig() {
        return asrConfig;
    }
}
