/*
 * Configures the local wakeup engine alone: the native VAD resource, the cn.wakeup core type, VAD
 * config off and a maximum speech time of 0.
 */
package com.quavador.params;

import com.quavador.speech.SpeechParams;

/**
 * 本地的wakeup引擎
 *
 */
public final class LocalWakeupParams extends SpeechParams {

    /**
     * 构造函数
     */
    public LocalWakeupParams() {
        setVadResource("native");
        setCoreType("cn.wakeup");
        setVadConfigEnabled(false);
        super.setMaxSpeechTime(0);
        setName("LocalWakeupParams");
    }
}
