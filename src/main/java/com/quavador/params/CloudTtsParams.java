package com.quavador.params;

import com.quavador.JSONUtil;
import com.quavador.tts.TtsParams;

import org.json.JSONObject;

/**
 * TTS云端配置参数类
 *
 * Config options.
 */
public final class CloudTtsParams extends TtsParams {

    private String refText;
    private float speechRate;

    /**
     * 构造函数
     */
    public CloudTtsParams() {
        setAudioType("mp3");
        setVadResource("cloud");
        setCoreType("cn.sent.syn");
        speechRate = 1.0f;
        setName("CloudTTSParams");
    }

    /**
     * Set the speed of the speech playing, default value is 1.0
     *
     * @param rate speed rate
     */
    public final void setSpeechRate(float rate) {
        speechRate = rate;
    }

    /**
     * Set the language of the input text, 0: Chinese, 1: English
     *
     * @param language language
     */
    public final void setLanguage(int language) {
        // Any value other than 1 falls back to Chinese.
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
        this.refText = refText;
    }

    /**
     * TTS参数类最终生成的json参数
     *
     * @return the JSONObject
     */
    @Override
    public final JSONObject getParams() {
        // Written when params are read, so setter calls made at any earlier time are picked up.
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
        // Fixed value; it ignores whatever audio type was stored through setAudioType.
        return "mp3";
    }

}
