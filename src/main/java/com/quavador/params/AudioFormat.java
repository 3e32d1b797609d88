/*
 * Holds an audio format as a JSON object. Each setter updates a field and the matching JSON key
 * together, so the getters and the JSON agree. The constructor fills the defaults: one channel,
 * wav, two sample bytes and a 16K rate.
 */
package com.quavador.params;

import com.quavador.AISampleRate;
import com.quavador.JSONUtil;

import org.json.JSONObject;

/**
 * 音频格式
 */
public final class AudioFormat {

    /**
     * getParams returns this object itself, so a caller's edits to it change this format too.
     */
    private JSONObject params = new JSONObject();
    private AISampleRate sampleRate;
    private String audioType;

    public AudioFormat() {
        JSONUtil.put(params, "channel", 1);
        setAudioType("wav");
        JSONUtil.put(params, "sampleBytes", 2);
        setSampleRate(AISampleRate.SAMPLE_RATE_16K);
    }

    public final String getAudioType() {
        return audioType;
    }

    /**
     * 控制MP3音频质量，0-最佳质量，9-最低质量
     * @param quality
     */
    public final void setQuality(int quality) {
        JSONUtil.put(params, "quality", quality);
    }

    /**
     * 设置音频采样率
     * @param sampleRate
     */
    public final void setSampleRate(AISampleRate sampleRate) {
        this.sampleRate = sampleRate;
        // sampleRate must not be null, because its value is read here.
        JSONUtil.put(params, "sampleRate", sampleRate.getValue());
    }

    /**
     * 设置音频类型
     */
    public final void setAudioType(String audioType) {
        this.audioType = audioType;
        JSONUtil.put(params, "audioType", audioType);
    }

    public final AISampleRate getSampleRate() {
        return sampleRate;
    }

    public final JSONObject getParams() {
        return params;
    }

    @Override
    public final String toString() {
        return params.toString();
    }
}
