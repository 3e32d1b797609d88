/*
 * Wakeup resource config. The sample rate, WAV cache flag, return mode and model path sit in
 * fields and are copied into params only when toJson runs. They are then wrapped under the type
 * key, which is cn.wakeup by default.
 */
package com.quavador.request;

import com.quavador.AISampleRate;
import com.quavador.JSONUtil;

import org.json.JSONObject;

public final class WakeupConfig extends BaseConfig {

    /**
     * 0：只返回唤醒的置信度；1：识别结果 + 置信度都返回
     */
    int wakeupRetMode;

    /**
     * wakeup应用于唤醒＋识别时，
     * 1表示可以在本地唤醒成功之后保存语音给asr继续识别；
     * 0则表示不保存
     */
    int useWavCache;

    /**
     * Defaults to 16K and must not be null when toJson runs, since its value is read there.
     */
    private AISampleRate sampleRate;
    private String netBinPath;

    /**
     * useWavCache has no setter; the wakeup-plus-recognition classes in this package set it
     * directly.
     */
    public WakeupConfig() {
        setType("cn.wakeup");
        wakeupRetMode = 1;
        useWavCache = 0;
        sampleRate = AISampleRate.SAMPLE_RATE_16K;
    }

    @Override
    public final JSONObject toJson() {
        JSONUtil.put(params, "sampleRate", sampleRate.getValue());
        JSONUtil.put(params, "useWavCache", useWavCache);
        JSONUtil.put(params, "wakeupRetMode", wakeupRetMode);
        JSONUtil.put(params, "netBinPath", netBinPath);
        return super.toJson();
    }

    /**
     * 设置唤醒信息返回模式
     *
     * @param wakeupRetMode wakeupRetMode
     */
    public final void setWakeupRetMode(int wakeupRetMode) {
        this.wakeupRetMode = wakeupRetMode;
    }

    public final void setSampleRate(AISampleRate sampleRate) {
        this.sampleRate = sampleRate;
    }

    /**
     * 设置唤醒模型net.bin路径
     *
     * @param netBinPath the new net bin path
     */
    public final void setNetBinPath(String netBinPath) {
        this.netBinPath = netBinPath;
    }
}
