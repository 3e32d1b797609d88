/*
 * Extends the cloud recognition parameters for voiceprint work under the sv.cloud core type. Mode,
 * threshold and user key are range-checked into fields. getParams writes them to the JSON and then
 * runs the parent's env building.
 */
package com.quavador.params;

import android.text.TextUtils;

import com.quavador.JSONUtil;
import com.quavador.common.AiLog;

import org.json.JSONObject;

/**
 * The Class CloudSVParams.
 */
public final class CloudSvParams extends CloudAsrParams {

    private int svMode = 1;
    private float threshold = 1.0f;
    private String userKey2;

    /**
     * 构造函数
     */
    public CloudSvParams() {
        setCoreType("sv.cloud");
        setName("CloudSVParams");
    }

    /**
     * 声纹验证的阈值,阈值为[0,2]
     *
     * @param threshold the new threshold 
     */
    public final void setThreshold(float threshold) {
        // Both ends are allowed: 0 and 2 are kept, while 2.5 is logged and ignored, which leaves
        // 1.0 or the last valid value.
        if (threshold > 2 || threshold < 0) {
            AiLog.warn("CloudSVParams", "Invalid threshold");
        } else {
            this.threshold = threshold;
        }
    }

    /**
     * 设置是注册还是验证
     * 0 注册声纹
     * 1 验证声纹
     * 2 删除声纹
     * @param mode the new sv mode 
     */
    public final void setSvMode(int mode) {
        if (mode > 2 || mode < 0) {
            AiLog.debug("CloudSVParams", "Invalid svMode");
        } else {
            this.svMode = mode;
        }
    }

    /**
     * 用户的唯一标识
     *
     * @param userKey the new user key
     */
    @Override
    public final void setUserKey(String userKey) {
        // The value is stored in userKey2, not in the parent's userKey, so the parent's env string
        // has no userkey entry. Only the top-level userkey key carries it.
        if (TextUtils.isEmpty(userKey)) {
            AiLog.debug("CloudSVParams", "Invalid userKey");
        } else {
            this.userKey2 = userKey;
        }
    }

    @Override
    public final JSONObject getParams() {
        JSONUtil.put(params, "svMode", svMode);
        JSONUtil.put(params, "userid", getAppId());
        JSONUtil.put(params, "userkey", userKey2);
        JSONUtil.put(params, "threshold", threshold);
        return super.getParams();
    }
}
