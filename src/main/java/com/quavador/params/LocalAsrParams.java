/*
 * Holds on-device recognition parameters with the native VAD resource and the cn.asr.rec core
 * type. hyps and beam go into the JSON at once. nbest, grammar use and confidence stay in fields
 * until getParams packs them into an env string.
 */
package com.quavador.params;

import com.quavador.JSONUtil;
import com.quavador.speech.SpeechParams;

import org.json.JSONObject;

/**
 * 本地ASR配置参数
 * <p>
 */
public final class LocalAsrParams extends SpeechParams {

    private int nbest = 1;
    private boolean useXbnfRec = false;
    /**
     * Defaults to true, so use_conf=1 is sent unless it is turned off.
     */
    private boolean useConf = true;

    /**
     * 构造函数
     */
    public LocalAsrParams() {
        setVadResource("native");
        setCoreType("cn.asr.rec");
        setName("LocalASRParams");
    }

    /**
     * 设置最大候选结果数，有效值为1-10
     *
     * @param nbest the new nbest 默认值为1
     */
    public final void setNbest(int nbest) {
        this.nbest = nbest;
    }

    /**
     * 最多返回结果个数
     *
     * @param hyps the new hyps
     */
    public final void setHyps(int hyps) {// 最多返回结果个数
        JSONUtil.put(params, "hyps", hyps);
    }

    /**
     * 从good_prob个可选结果中取最优结果 
     *
     * @param beam good_prob个可选结果
     */
    public final void setBeam(int beam) {
        JSONUtil.put(params, "beam", beam);
    }

    /**
     * 设置是否使用本地语法约束识别
     *
     * @param useXbnfRec 使用本地语法约束识别
     */
    public final void setUseXbnfRec(boolean useXbnfRec) {
        this.useXbnfRec = useXbnfRec;
    }

    /**
     * 是否使用识别结果的置信度
     * 直接使用默认值，1表示使用
     * @param useConf the new use conf 
     */
    public final void setUseConf(boolean useConf) {
        this.useConf = useConf;
    }

    @Override
    public final JSONObject getParams() {
        StringBuilder stringBuilder = new StringBuilder();
        // Unlike the cloud class, 1 is written here; values outside 1 to 10 are left out.
        if (nbest > 0 && nbest <= 10) {
            stringBuilder.append("nbest=" + nbest + ";");
        }
        // With the defaults, env reads nbest=1;use_xbnf_rec=0;use_conf=1; and it is rebuilt on
        // each call.
        stringBuilder.append("use_xbnf_rec=" + (useXbnfRec ? 1 : 0) + ";");
        stringBuilder.append("use_conf=" + (useConf ? 1 : 0) + ";");
        JSONUtil.put(params, "env", stringBuilder.toString());
        return super.getParams();
    }
}
