package com.quavador;

import android.content.Context;

import com.quavador.common.ResourceFile;
import com.quavador.request.BaseConfig;
import com.quavador.request.GramParams;
import com.quavador.request.NetBinAsrParams;
import com.quavador.request.SvParams;
import com.quavador.request.SynthParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The engine's global config; toString() is the JSON config passed to aiengine_new
 */
public class EngineConfig {

    /**
     * Asset names, copied into the resource directory before the engine is created.
     */
    private static final String PROVISION_FILE = "provision.file";
    private static final String VAD_RES_FILE = "vad.bin";

    private Context context;
    /**
     * Plain values; the resource configs below are serialized only in toJson, so changes made to
     * them after they were set are still included.
     */
    private JSONObject config = new JSONObject();
    private BaseConfig params;
    private NetBinAsrParams netBinParams;
    private GramParams gramParams;
    private SvParams svResource;
    private SynthParams ttsResource;
    private ResourceFile provisionFile = new ResourceFile(PROVISION_FILE);
    private ResourceFile vadResFile = new ResourceFile(VAD_RES_FILE);

    /**
     * @param vadEnabled whether to use the local VAD
     */
    public EngineConfig(boolean vadEnabled) {
        setVadEnabled(vadEnabled);
    }

    /**
     * Copies a config from its JSON text, e.g. another config's toString(). Text that cannot be
     * parsed gives an empty config.
     */
    public EngineConfig(Context context, String json) {
        this.context = context;
        try {
            config = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    public final Context getAppContext() {
        return context == null ? null : context.getApplicationContext();
    }

    public final void setAppKey(String appKey) {
        JSONUtil.put(config, "appKey", appKey);
    }

    public final String getAppKey() {
        return config.optString("appKey", null);
    }

    public final void setSecretKey(String secretKey) {
        JSONUtil.put(config, "secretKey", secretKey);
    }

    public final String getSecretKey() {
        return config.optString("secretKey", null);
    }

    public final void setSerialNumber(String serialNumber) {
        JSONUtil.put(config, "serialNumber", serialNumber);
    }

    /**
     * Sets the cloud service's address
     */
    public final void setServer(String server) {
        JSONUtil.put(config, "server", server);
    }

    /**
     * Empty when no server was set.
     */
    public final String getServer() {
        return config.optString("server");
    }

    public final void setUseService(boolean useService) {
        JSONUtil.put(config, "useService", useService);
    }

    public final void setVadEnabled(boolean vadEnabled) {
        JSONUtil.put(config, "vadEnable", vadEnabled);
    }

    public final boolean isVadEnabled() {
        return config.optBoolean("vadEnable");
    }

    /**
     * Sets the database path; null for none
     */
    public final void setDbPath(String dbPath) {
        JSONUtil.put(config, "dbPath", dbPath);
    }

    /**
     * The engine's params; the last one set replaces the earlier one.
     */
    public final void setParams(BaseConfig params) {
        this.params = params;
    }

    public final BaseConfig getParams() {
        return params;
    }

    public final void setNetBinParams(NetBinAsrParams netBinParams) {
        this.netBinParams = netBinParams;
    }

    public final void setGramParams(GramParams gramParams) {
        this.gramParams = gramParams;
    }

    public final void setSvResource(SvParams svResource) {
        this.svResource = svResource;
    }

    public final void setTtsResource(SynthParams ttsResource) {
        this.ttsResource = ttsResource;
    }

    public final ResourceFile getProvisionFile() {
        return provisionFile;
    }

    public final ResourceFile getVadResFile() {
        return vadResFile;
    }

    /**
     * The plain values, the provision and VAD resource paths (once a context is set) and a
     * "native" object that holds each resource config under its type key.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JSONUtil.putAll(json, config);
        if (context != null) {
            JSONUtil.put(json, "provision", provisionFile.getPath(context));
            if (isVadEnabled()) {
                JSONUtil.put(json, "vadRes", vadResFile.getPath(context));
            }
        }
        JSONObject resources = new JSONObject();
        JSONUtil.putAll(resources, config.optJSONObject("native"));
        BaseConfig[] configs = {params, netBinParams, gramParams, svResource, ttsResource};
        for (BaseConfig resource : configs) {
            if (resource != null) {
                JSONUtil.putAll(resources, resource.toJson());
            }
        }
        if (resources.length() > 0) {
            JSONUtil.put(json, "native", resources);
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
