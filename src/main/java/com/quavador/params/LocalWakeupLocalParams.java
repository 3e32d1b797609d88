/*
 * Configures local wakeup under cn.wakeup.rec; getParams adds a default on-device recognition
 * setup under asrParam.
 */
package com.quavador.params;

import com.quavador.JSONUtil;
import com.quavador.speech.SpeechParams;

import org.json.JSONObject;

/**
 * 本地的wakeup+本地的asr引擎作为资源参数配置.
 */
public final class LocalWakeupLocalParams extends SpeechParams {

    /**
     * 构造函数
     */
    public LocalWakeupLocalParams() {
        setVadResource("native");
        setCoreType("cn.wakeup.rec");
        setVadConfigEnabled(false);
        super.setMaxSpeechTime(0);
        setName("LocalWakeupLocalASRParams");
    }

    @Override
    public final JSONObject getParams() {
        // Built fresh on each call with defaults and VAD config off, then stored as its text
        // rather than as a nested object.
        LocalAsrParams LocalAsrParams = new LocalAsrParams();
        LocalAsrParams.setVadConfigEnabled(false);
        JSONUtil.put(params, "asrParam", LocalAsrParams.toString());
        return super.getParams();
    }

}
