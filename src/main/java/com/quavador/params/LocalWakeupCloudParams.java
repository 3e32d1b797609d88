/*
 * Configures local wakeup under cn.wakeup.rec; getParams adds a default cloud recognition setup
 * under asrParam.
 */
package com.quavador.params;

import com.quavador.JSONUtil;
import com.quavador.speech.SpeechParams;

import org.json.JSONObject;

/**
 * 本地的wakeup+网络的asr引擎作为资源参数配置
 */
public final class LocalWakeupCloudParams extends SpeechParams {

    /**
     * 构造函数
     */
    public LocalWakeupCloudParams() {
        setVadResource("native");
        setCoreType("cn.wakeup.rec");
        setVadConfigEnabled(false);
        super.setMaxSpeechTime(0);
        setName("LocalWakeupCloudASRParams");
    }

    @Override
    public final JSONObject getParams() {
        // A fresh default object is built on each call, so its settings can't be changed from
        // outside, and it is stored as text rather than as a nested object.
        CloudAsrParams CloudAsrParams = new CloudAsrParams();
        CloudAsrParams.setVadConfigEnabled(false);
        JSONUtil.put(params, "asrParam", CloudAsrParams.toString());
        return super.getParams();
    }


}
