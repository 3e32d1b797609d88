/*
 * Holds cloud grammar recognition parameters for the cn.gram.usr core type. The grammar text and
 * user key live in fields and are written into the JSON, along with the app id, each time
 * getParams runs.
 */
package com.quavador.params;

import android.text.TextUtils;

import com.quavador.JSONUtil;
import com.quavador.common.AiLog;
import com.quavador.speech.SpeechParams;

import org.json.JSONObject;

/**
 * 含语法的参数管理
 */
public final class CloudGrammarParams extends SpeechParams {

    private String ebnf;
    private String userKey;

    /**
     * 构造函数
     */
    public CloudGrammarParams() {
        setCoreType("cn.gram.usr");
        setName("GrammarASRParams");
    }

    /**
     * 设置语法
     *
     * @param ebnf the new ebnf
     */
    public final void setEbnf(String ebnf) {
        // Empty or null grammar is logged and skipped, which keeps any grammar set before.
        if (TextUtils.isEmpty(ebnf)) {
            AiLog.debug("GrammarASRParams", "Invalid grammar");
        } else {
            this.ebnf = ebnf;
        }
    }

    /**
     * 设置用户定制的表名，用于获取用户定制语法 
     *
     * @param userkey the new user key
     */
    public final void setUserKey(String userkey) {
        this.userKey = userkey;
    }

    @Override
    public final JSONObject getParams() {
        JSONUtil.put(params, "userkey", userKey);
        // Fetched on every getParams call rather than stored here.
        JSONUtil.put(params, "userid", getAppId());
        JSONUtil.put(params, "ebnf", ebnf);
        return super.getParams();
    }

}
