/*
 * Base for the engine parameter classes. coreType and res go straight into the shared JSON object,
 * while the result, VAD and validity flags stay in fields and are read through getters. Subclasses
 * override getParams to add their own keys before returning this object. toString goes through
 * getParams, so that override runs.
 */
package com.quavador.params;

import com.quavador.JSONUtil;

import org.json.JSONObject;

/**
 * 所有引擎参数的虚基类
 */
public abstract class BaseEngineParams {

    protected JSONObject params = new JSONObject();
    protected String name;
    private boolean resultEnabled = true;
    private boolean vadEnabled = true;
    /**
     * Only disable changes this, and nothing here sets it back to true.
     */
    private boolean valid = true;

    /**
     * 配置引擎类型
     * @param coreType
     */
    protected final void setCoreType(String coreType) {
        JSONUtil.put(params, "coreType", coreType);
    }

    /**
     * 配置引擎是否返回结果,默认为true
     * @param resultEnabled
     */
    public final void setResultEnabled(boolean resultEnabled) {
        this.resultEnabled = resultEnabled;
    }

    /**
     * 设置引擎使用的资源
     * @param res
     */
    public final void setRes(String res) {
        JSONUtil.put(params, "res", res);
    }

    public final boolean isResultEnabled() {
        return resultEnabled;
    }

    public final boolean isVadEnabled() {
        return vadEnabled;
    }

    /**
     * 启用vad,默认为true
     * @param vadEnabled
     */
    public final void setVadEnabled(boolean vadEnabled) {
        this.vadEnabled = vadEnabled;
    }

    /**
     * 设置引擎不可用
     */
    public final void disable() {
        valid = false;
    }

    public final boolean isValid() {
        return valid;
    }

    protected final void setName(String name) {
        this.name = name;
    }

    public JSONObject getParams() {
        return params;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Dynamic dispatch runs the subclass's getParams, which writes its keys into params as a
        // side effect of printing.
        return getParams().toString();
    }

}
