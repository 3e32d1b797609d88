/*
 * Base for resource configs; toJson returns params wrapped under the type key, as {type: params}.
 */
package com.quavador.request;

import android.text.TextUtils;

import com.quavador.JSONUtil;

import org.json.JSONObject;

public class BaseConfig {

    private String type;
    protected JSONObject params = new JSONObject();
    private String resPath;

    public JSONObject toJson() {
        JSONObject talk = new JSONObject();
        // Written into params itself, so once added the key stays in later calls even if resPath
        // is emptied.
        if (!TextUtils.isEmpty(resPath)) {
            JSONUtil.put(params, "resBinPath", resPath);
        }
        JSONUtil.put(talk, type, params);
        return talk;
    }

    public final String getResPath() {
        return resPath;
    }

    public final void setResPath(String resPath) {
        this.resPath = resPath;
    }

    public final void setType(String type) {
        this.type = type;
    }

}
