/*
 * Holds a speech session's settings and serializes them into one JSON object. VAD, audio format
 * and app settings live in their own config objects, limits and flags go under extra, and
 * free-form request keys go under request. getParams rebuilds the object on every call, so setters
 * take effect on the next call.
 */
package com.quavador.speech;

import com.quavador.AISampleRate;
import com.quavador.JSONUtil;
import com.quavador.params.AudioFormat;
import com.quavador.params.BaseEngineParams;
import com.quavador.params.UserInfo;
import com.quavador.params.VadConfig;

import org.json.JSONObject;

public class SpeechParams extends BaseEngineParams {
    /**
     * Canonical class name, used as the default name; getName returns it and buildExtraParams
     * sends it as tag.
     */
    private static String requestType = SpeechParams.class.getCanonicalName();
    /**
     * Seconds; SpeechEngine turns it into a byte limit for the recorder and quotes it in the
     * overrun error.
     */
    private int maxSpeechTime = 60;
    /**
     * Milliseconds, compared in SpeechEngine against wall-clock time elapsed since recording
     * started.
     */
    private int noSpeechTimeout = 5000;
    private VadConfig vadConfig = new VadConfig();
    private UserInfo appConfig = new UserInfo();
    private AudioFormat audioConfig = new AudioFormat();
    private String requestId;

    /**
     * SpeechEngine checks this name against LocalWakeupParams to choose how wakeup results end a
     * session.
     */
    public SpeechParams() {
        this.setAppId("");
        this.setName(requestType);
    }

    /**
     * Built fresh from the current fields on each call; use_recorder is filled from
     * isResultEnabled and the auto stop key from isVadEnabled.
     */
    private JSONObject buildExtraParams() {
        JSONObject obj = new JSONObject();
        JSONUtil.put(obj, "max_speech_time", Integer.valueOf(this.maxSpeechTime));
        JSONUtil.put(obj, "no_speech_timeout", Integer.valueOf(this.noSpeechTimeout));
        JSONUtil.put(obj, "use_recorder", Boolean.valueOf(this.isResultEnabled()));
        JSONUtil.put(obj, "auto_stop_recoeder", Boolean.valueOf(this.isVadEnabled()));
        JSONUtil.put(obj, "tag", super.name);
        return obj;
    }

    public static boolean needsRecorderReset() {
        return false;
    }

    final void setAudioChannel(int channelNum) {
        this.audioConfig.setQuality(channelNum);
    }

    public final void setVadConfigEnabled(boolean enable) {
        this.vadConfig.setEnable(enable);
    }

    public final void setAutoStopRecorder(boolean enable) {
        this.vadConfig.setAutoStop(enable);
    }

    /**
     * 是否返回当前帧的音量值，开启后引擎的回调带有 volume
     */
    public final void setVolEnable(boolean enable) {
        JSONUtil.put(super.params, "volumeEnable", enable);
    }

    /**
     * 唤醒成功时是否停止识别
     */
    public final void setStopOnWakeupSuccess(boolean stop) {
        JSONUtil.put(super.params, "stopOnWakeupSuccess", stop);
    }

    public final boolean isVadConfigEnabled() {
        return this.vadConfig.isEnable();
    }

    public final void setNoSpeechTimeout(int timeout) {
        // Values of 0 or below are ignored, so the 5000 ms default or the last positive value
        // stays, and the timeout cannot be turned off through this setter.
        if (timeout > 0) {
            this.noSpeechTimeout = timeout;
        }
    }

    public final int getNoSpeechTimeout() {
        return this.noSpeechTimeout;
    }

    /**
     * Takes any value, unlike setNoSpeechTimeout.
     */
    public final void setMaxSpeechTime(int time) {
        this.maxSpeechTime = time;
    }

    public final int getMaxSpeechTime() {
        return this.maxSpeechTime;
    }

    public final void setAudioType(String type) {
        this.audioConfig.setAudioType(type);
    }

    public String getAudioType() {
        return this.audioConfig.getAudioType();
    }

    public final void setVadResource(String path) {
        this.vadConfig.setResource(path);
    }

    public final String getVadResource() {
        return this.vadConfig.getResource();
    }

    public final AISampleRate getSampleRate() {
        return this.audioConfig.getSampleRate();
    }

    public final void setSampleRate(AISampleRate sampleRate) {
        this.audioConfig.setSampleRate(sampleRate);
    }

    public final void setAppId(String appId) {
        // The app id is kept as the user id of appConfig and sent under app.
        this.appConfig.setUserId(appId);
    }

    public final String getAppId() {
        return this.appConfig.getUserId();
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    @Override
    public final String getName() {
        return super.name;
    }

    @Override
    public String toString() {
        return this.getParams().toString();
    }

    @Override
    public JSONObject getParams() {
        // VAD keys are merged into the top level, while audio, app, extra and request are nested;
        // request is super.params, where setVolEnable and setStopOnWakeupSuccess put their keys.
        JSONObject infoObj = new JSONObject();
        JSONUtil.putAll(infoObj, this.vadConfig.getParams());
        JSONUtil.put(infoObj, "audio", this.audioConfig.getParams());
        JSONUtil.put(infoObj, "app", this.appConfig.getParams());
        JSONUtil.put(infoObj, "extra", this.buildExtraParams());
        JSONUtil.put(infoObj, "request", super.params);
        return infoObj;
    }
}
