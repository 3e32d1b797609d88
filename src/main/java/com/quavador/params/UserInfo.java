/*
 * Holds a user id both in a field and in a JSON object, so getUserId and getParams agree once
 * setUserId runs.
 */
package com.quavador.params;

import com.quavador.JSONUtil;

import org.json.JSONObject;

/**
 * 用于映射用户具体信息
 */
public final class UserInfo {

    private String userId;
    private JSONObject params = new JSONObject();

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
        JSONUtil.put(params, "userId", userId);
    }

    public final JSONObject getParams() {
        return params;
    }

    @Override
    public final String toString() {
        return params.toString();
    }


}
