package com.quavador.tts;

import com.quavador.speech.SpeechParams;

/**
 * Base of the speech synthesis parameters: no recording, the text given by refText
 */
public abstract class TtsParams extends SpeechParams {

    public TtsParams() {
        setResultEnabled(false);
    }

    /**
     * Sets the text to synthesize
     */
    public abstract void setRefText(String refText);

    public abstract String getRefText();
}
