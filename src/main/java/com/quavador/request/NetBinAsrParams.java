/*
 * Resource config under the cn.asr.rec type key that can also carry a netBinPath entry alongside
 * the inherited resBinPath.
 */
package com.quavador.request;

import com.quavador.JSONUtil;

/**
 * The Class NetBinAsrParams.
 */
public final class NetBinAsrParams extends BaseConfig {

    public NetBinAsrParams() {
        setType("cn.asr.rec");
    }

    /**
     * 设置param参数管理，设置net.bin的文件路径
     *
     * @param netBinPath 文件路径
     */
    public final void setNetBinPath(String netBinPath) {
        JSONUtil.put(params, "netBinPath", netBinPath);
    }

}
