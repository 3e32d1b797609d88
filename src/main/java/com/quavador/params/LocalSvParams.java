/*
 * Holds on-device voiceprint parameters for the sv core type. Setters record their values in a map
 * rather than in the JSON, and getParams merges that map into params on each call. Later setter
 * calls therefore replace earlier values in the map. toString also goes through getParams, so
 * printing merges the map too.
 */
package com.quavador.params;

import com.quavador.common.AiLog;
import com.quavador.speech.SpeechParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.quavador.JSONUtil;

/**
 * The Class LocalSVParams.
 */
public final class LocalSvParams extends SpeechParams {

    /**
     * Holds threshold, svMode and spkrModelPath until getParams copies them into params.
     */
    private Map<String, Object> deferredParams = new HashMap<>();
    private String[] modelFiles;

    /**
     * 构造函数
     */
    public LocalSvParams() {
        setVadResource("native");
        setCoreType("sv");
        setThreshold(1.0f);
        setName("LocalSVParams");
    }

    /**
     * 设置声纹注册或检测的门限
     *
     * @param threshold threshold
     */
    public final void setThreshold(float threshold) {
        deferredParams.put("threshold", threshold);
    }

    /**
     * 设置本地声纹操作mode
     *
     * @param mode the new sv mode
     */
    public final void setSvMode(int mode) {
        deferredParams.put("svMode", mode);
    }

    /**
     * 本地声纹操作配置函数
     *
     * @param mode the mode 
     * @param spkModelFiles spkModelFiles
     */
    public final void setSvModeAndModelFiles(int mode, String[] spkModelFiles) {
        // A null array leaves everything unchanged; any other input is stored in modelFiles before
        // the checks, even when it is then rejected.
        if (spkModelFiles == null) {
            return;
        }
        modelFiles = spkModelFiles;
        try {
            // Failures are thrown and caught below only to log a message; the caller gets no
            // exception, and the map keeps its earlier entries.
            if (spkModelFiles.length == 0) {
                throw new Exception("please set model file correct!" + "\n");
            }
            // Mode 0 takes exactly one file, sent as a plain path string, and mode 2 takes one or
            // more, sent as a JSON array. Any other mode, including 1, is rejected here.
            if (mode == 0) {
                if (spkModelFiles.length > 1) {
                    throw new Exception(
                            "spkModelFiles only support one model file in SV_MODE_TRAIN " + "\n");
                }
                deferredParams.put("svMode", mode);
                deferredParams.put("spkrModelPath", modelFiles[0]);
            } else if (mode == 2) {// 检测
                List<String> modellist = new ArrayList<>();
                for (int i = 0; i < spkModelFiles.length; i++) {
                    modellist.add(spkModelFiles[i]);
                }
                JSONArray jsonArray = new JSONArray(modellist);
                deferredParams.put("svMode", mode);
                deferredParams.put("spkrModelPath", jsonArray);
            } else {
                throw new Exception(
                        "svMode is incorrect, svMode must be SVParams.SV_MODE_TRAIN or SVParams.SV_MODE_DETECT in this method!" + "\n");
            }
        } catch (Exception e) {
            AiLog.debug("LocalSVParams", e.getMessage() == null ?
                    "unknown exception in setSVModeAndSpkModelFile"
                    : e.getMessage());
        }
    }

    @Override
    public final JSONObject getParams() {
        JSONUtil.putAll(params, deferredParams);
        return super.getParams();
    }

    @Override
    public final String toString() {
        return getParams().toString();
    }


}
