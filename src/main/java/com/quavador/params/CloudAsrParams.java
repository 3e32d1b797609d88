/*
 * Builds cloud speech recognition parameters. Setters only store fields. getParams turns them into
 * one semicolon-separated env string, rebuilt on every call, and then returns the inherited JSON.
 * The constructor picks the cn.asr.rec core type, the cloud VAD resource, the comm resource and no
 * audio URL.
 */
package com.quavador.params;

import android.text.TextUtils;

import com.quavador.JSONUtil;
import com.quavador.speech.SpeechParams;

import org.json.JSONObject;

/**
 * The Class CloudAsrParams.
 */
public class CloudAsrParams extends SpeechParams {

    //0:不启用 1:use_frame_split 2:use_frame_split+use_vad_restart
    private int vadRestartMode = 0;
    /**
     * Only values from 2 to 10 are written to env; the default 1 and anything outside that range
     * add nothing.
     */
    private int nbest = 1;
    private boolean useTxtPost = false;
    private boolean useEmotion = false;
    private boolean useSex = false;
    private String recWordSep = "";
    private String userKey = "";
    private String custom = "";

    /**
     * 构造函数
     */
    public CloudAsrParams() {
        setVadConfigEnabled(true);
        setCoreType("cn.asr.rec");
        setVadResource("cloud");
        setAttachAudioUrl(0);
        vadRestartMode = 0;
        setRes("comm");
        setName("CloudASRParams");
    }

    /**
     * 是否需要返回原始音频地址，1-需要，0-不需要
     *
     * @param attachAudioUrl the attach audio url
     */
    public final void setAttachAudioUrl(int attachAudioUrl) {
        // Unlike the other setters, this one writes to params at once rather than at getParams
        // time.
        JSONUtil.put(params, "attachAudioUrl", attachAudioUrl);
    }

    /**
     * 设置最大候选结果数。SDK虽然支持0-10，在配置时，有效值为2-10.识别一般返回一个结果，调试可返回多结果。
     *
     * @param nbest 最大候选结果数
     */
    public final void setNbest(int nbest) {
        this.nbest = nbest;
    }

    /**
     * 设置分帧及vad重启模式
     *
     * @param vadRestartMode 0不启用，1分帧，2分帧且vad重启
     */
    public final void setVadRestartMode(int vadRestartMode) {
        this.vadRestartMode = vadRestartMode;
    }

    /**
     * 识别结果是否使用文本前后处理
     *
     * @param useTxtPost 0:关闭文本前后处理(默认) 1:使用文本前后处理
     */
    public final void setUseTxtPost(boolean useTxtPost) {
        this.useTxtPost = useTxtPost;
    }

    /**
     * 设置用户定制表名
     *
     * @param userKey 用户定制表名
     */
    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    /**
     * 是否使用情绪识别
     *
     * @param useEmotion 0:不使用情绪识别(默认)；1:使用情绪识别
     */
    public final void setUseEmotion(boolean useEmotion) {
        this.useEmotion = useEmotion;
    }

    public final void setCustom(String custom) {
        this.custom = custom;
    }

    /**
     * 是否使用性别识别
     *
     * @param useSex 是否使用性别识别
     */
    public final void setUseSex(boolean useSex) {
        this.useSex = useSex;
    }

    @Override
    public JSONObject getParams() {
        // Built from scratch on each call, so a cleared setting, such as an emptied userKey, is
        // gone from the next env. Example: nbest 3, useTxtPost true, app id a and vadRestartMode 2
        // give nbest=3;use_txtpost=1;userid="a";use_frame_split= 1;use_vad_restart= 1;
        StringBuilder stringBuilder = new StringBuilder();
        if (1 < nbest && nbest <= 10) {
            stringBuilder.append("nbest=" + nbest + ";");
        }
        // use_txtpost is always present, as 0 or 1, unlike the conditional entries around it.
        stringBuilder.append("use_txtpost=" + (useTxtPost ? 1 : 0) + ";");
        if (!TextUtils.isEmpty(recWordSep)) {
            stringBuilder.append("rec_wrd_sep=" + recWordSep + ";");
        }
        // The app id, user key and custom values are wrapped in double quotes exactly as given.
        if (!TextUtils.isEmpty(getAppId())) {
            stringBuilder.append("userid=\"" + getAppId() + "\";");
        }
        if (!TextUtils.isEmpty(userKey)) {
            stringBuilder.append("userkey=\"" + userKey + "\";");
        }
        if (!TextUtils.isEmpty(custom)) {
            stringBuilder.append("custom=\"" + custom + "\";");
        }
        if (useEmotion) {
            stringBuilder.append("use_emotion=" + (useEmotion ? 1 : 0) + ";");
        }
        if (useSex) {
            stringBuilder.append("use_sex=" + (useSex ? 1 : 0) + ";");
        }
        // Mode 1 asks for frame split without VAD restart and mode 2 for both; any other non-zero
        // value adds nothing.
        if (vadRestartMode != 0) {
            if (vadRestartMode == 1) {
                stringBuilder.append("use_frame_split= 1;");
                stringBuilder.append("use_vad_restart= 0;");
            } else if (vadRestartMode == 2) {
                stringBuilder.append("use_frame_split= 1;");
                stringBuilder.append("use_vad_restart= 1;");
            }
        }

        JSONUtil.put(params, "env", stringBuilder.toString());
        return super.getParams();
    }
    public final int getVadRestartMode() {
        return vadRestartMode;
    }
}
