/*
 * Gives SpeechListener empty callbacks, so a subclass overrides only what it needs. The five event
 * callbacks (VAD start, ready, volume, audio data, speech end) are final and stay no-ops. onInit,
 * onError and onResult can be overridden.
 */
package com.quavador.speech;

import com.quavador.AIError;
import com.quavador.AIResult;

/**
 * {@link SpeechListener}的默认实现，如果不需要关注所有的回调，可以继承该类并且实现自己感兴趣的回调方法.
 *
 */
public class SpeechListenerAdapter implements SpeechListener {

    /**
     * Adapter 中定义为final，不允许重写
     */
    @Override
    public final void onVadStart() {
    }

    /**
     * Adapter 中定义为final，不允许重写
     */
    @Override
    public final void onReadyForSpeech(SpeechReadyInfo speechReadyInfo) {
    }

    /**
     * Adapter 中定义为final，不允许重写
     */
    @Override
    public final void onVolume(float db) {
    }

    /**
     * Adapter 中定义为final，不允许重写
     */
    @Override
    public final void onAudioData(byte[] buffer, long timestamp) {
    }

    /**
     * Adapter 中定义为final，不允许重写
     */
    @Override
    public final void onSpeechEnd() {
    }

    @Override
    public void onInit(int status){
    }

    @Override
    public void onError(AIError error) {

    }

    @Override
    public void onResult(AIResult o) {

    }

}
