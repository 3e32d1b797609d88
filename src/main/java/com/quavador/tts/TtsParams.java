package com.quavador.tts;

import com.quavador.speech.SpeechParams;

/**
 * 语音合成参数的基类：合成不录音，文本由 refText 给出
 */
public abstract class TtsParams extends SpeechParams {

    public TtsParams() {
        setResultEnabled(false);
    }

    /**
     * 设置待合成的文本
     */
    public abstract void setRefText(String refText);

    public abstract String getRefText();
}
