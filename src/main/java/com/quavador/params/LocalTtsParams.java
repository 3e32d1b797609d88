/*
 * Holds on-device speech synthesis parameters with the native VAD resource. The speed and text
 * live in fields, and getParams writes them into the JSON before returning the parent's result.
 * The audio type is fixed to wav, whatever the parent holds.
 */
package com.quavador.params;

import com.quavador.JSONUtil;
import com.quavador.tts.TtsParams;

import org.json.JSONObject;

/**
 * TTS配置参数
 *
 */
public final class LocalTtsParams extends TtsParams {

    private String refText;
    private float speechRate;

    /**
     * 构造函数
     */
    public LocalTtsParams() {
        setVadResource("native");
        setCoreType("cn.sent.syn");
        // Defaults to normal speed, 1.0.
        speechRate = 1.0f;
        setName("LocalTTSParams");
    }

    /**
     * 设置语音播放的速度，默认值为1.0
     *
     * @param rate speed rate
     */
    public final void setSpeechRate(float rate) {
        speechRate = rate;
    }

    /**
     * Set the language of the input text, 0: Chinese, 1: English
     *
     * @param language  language
     */
    public final void setLanguage(int language) {
        // Only 1 selects en.syn; 0 and every other value fall back to cn.sent.syn.
        switch (language) {
            case 0:
                setCoreType("cn.sent.syn");
                break;
            case 1:
                setCoreType("en.syn");
                break;
            default:
                setCoreType("cn.sent.syn");
                break;
        }
    }

    /**
     * 设置ref_text
     *
     * @param refText the new ref text
     */
    @Override
    public final void setRefText(String refText) {
        // Kept in this class's own field, which both getRefText and getParams read, rather than
        // passed to the parent.
        this.refText = refText;
    }

    /**
     * 生成的最终TTS配置参数
     *
     * @return the JSONObject
     */
    @Override
    public final JSONObject getParams() {
        JSONUtil.put(params, "speechRate", speechRate);
        JSONUtil.put(params, "refText", refText);
        return super.getParams();
    }

    @Override
    public final String getRefText() {
        return refText;
    }

    @Override
    public final String getAudioType() {
        return "wav";
    }

}
