package com.quavador.params;

import com.quavador.JSONUtil;
import com.quavador.speech.SpeechParams;

import org.json.JSONObject;

/**
 * Local grammar compiler parameters: compiles an EBNF grammar into the net.bin recognition uses
 */
public final class LocalGrammarParams extends SpeechParams {

    private String ebnf;
    private String outputPath;

    /**
     * Constructor
     */
    public LocalGrammarParams() {
        setVadResource("native");
        setCoreType("cn.gram");
        // Compiling records nothing.
        setResultEnabled(false);
        setName("LocalGrammarParams");
    }

    /**
     * Sets the EBNF grammar
     */
    public final void setEbnf(String ebnf) {
        this.ebnf = ebnf;
    }

    /**
     * Sets where the compiled result is saved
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
