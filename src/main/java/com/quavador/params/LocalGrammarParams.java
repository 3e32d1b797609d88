package com.quavador.params;

import com.quavador.JSONUtil;
import com.quavador.speech.SpeechParams;

import org.json.JSONObject;

/**
 * 本地语法编译参数：把EBNF语法编译成识别用的net.bin
 */
public final class LocalGrammarParams extends SpeechParams {

    private String ebnf;
    private String outputPath;

    /**
     * 构造函数
     */
    public LocalGrammarParams() {
        setVadResource("native");
        setCoreType("cn.gram");
        // Compiling records nothing.
        setResultEnabled(false);
        setName("LocalGrammarParams");
    }

    /**
     * 设置EBNF语法
     */
    public final void setEbnf(String ebnf) {
        this.ebnf = ebnf;
    }

    /**
     * 设置编译结果的保存路径
     */
    public final void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public final String getOutputPath() {
        return outputPath;
    }

    @Override
    public final JSONObject getParams() {
        JSONUtil.put(params, "ebnf", ebnf);
        JSONUtil.put(params, "outputPath", outputPath);
        return super.getParams();
    }
}
