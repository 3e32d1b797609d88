package com.quavador.speech;

import com.quavador.AISampleRate;
import com.quavador.JsonUtils;
import com.quavador.params.AudioConfig;
import com.quavador.params.BaseEngineParams;
import com.quavador.params.UserInfo2;
import com.quavador.params.VadConfig;

import org.json.JSONObject;

/**
 * getParams merges the VAD fields at top level and nests the audio, app, extra and request
 * objects.
 */
public class SpeechParams extends BaseEngineParams {
    private static String requestType = SpeechParams.class.getCanonicalName();
    /**
     * In seconds. The engine turns it into a byte limit and shows it with "s" in error 70905.
     */
    private int maxSpeechTime = 60;
    /**
     * In milliseconds, compared with System.currentTimeMillis differences.
     */
    private int noSpeechTimeout = 5000;
    private VadConfig vadConfig = new VadConfig();
    private UserInfo2 appConfig = new UserInfo2();
    private AudioConfig audioConfig = new AudioConfig();
    private String requestId;

    public SpeechParams() {
        this.setAppId("");
        // The engine compares getName() with expected names to choose wakeup handling.
        this.setName(requestType);
    }

    private JSONObject buildExtraParams() {
        JSONObject obj = new JSONObject();
        JsonUtils.put(obj, "max_speech_time", Integer.valueOf(this.maxSpeechTime));
        JsonUtils.put(obj, "no_speech_timeout", Integer.valueOf(this.noSpeechTimeout));
        // Both flags come from the base class settings, not from vadConfig.
        JsonUtils.put(obj, "use_recorder", Boolean.valueOf(this.isResultEnabled()));
        JsonUtils.put(obj, "auto_stop_recoeder", Boolean.valueOf(this.isVadEnabled()));
        JsonUtils.put(obj, "tag", super.name);
        return obj;
    }

    public static boolean needsRecorderReset() {
        // Always false.
        return false;
    }

    final void setAudioChannel(int channelNum) {
        this.audioConfig.setQuality(channelNum);
    }

    public final void setUseVad(boolean enable) {
        this.vadConfig.setEnable(enable);
    }

    public final void setAutoStopRecorder(boolean enable) {
        this.vadConfig.setAutoStop(enable);
    }

    public final boolean isUseVad() {
        return this.vadConfig.isEnable();
    }

    public final void setNoSpeechTimeout(int timeout) {
        // Zero or negative values are ignored and the previous timeout is kept, so the no-speech
        // check cannot be turned off here.
        if (timeout > 0) {
            this.noSpeechTimeout = timeout;
        }
    }

    public final int getNoSpeechTimeout() {
        return this.noSpeechTimeout;
    }

    public final void setMaxSpeechTime(int time) {
        // No range check, unlike setNoSpeechTimeout.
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
        JSONObject infoObj = new JSONObject();
        // The VAD keys are copied into the top level rather than nested.
        JsonUtils.putAll(infoObj, this.vadConfig.getParams());
        JsonUtils.put(infoObj, "audio", this.audioConfig.getParams());
        JsonUtils.put(infoObj, "app", this.appConfig.getParams());
        JsonUtils.put(infoObj, "extra", this.buildExtraParams());
        JsonUtils.put(infoObj, "request", super.params);
        return infoObj;
    }
}
