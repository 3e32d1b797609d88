package com.quavador.export.engines;

import com.quavador.common.Util;

import java.io.File;

/**
 * Queued detect task for named users. The names are not checked against files on disk here.
 */
final class AILocalSVEngine$5 implements Runnable {
    final AILocalSVEngine engine;
    private String[] keywords;

    AILocalSVEngine$5(final AILocalSVEngine engine, final String[] keywords) {
        this.engine = engine;
        this.keywords = keywords;
    }

    @Override
    public final void run() {
        synchronized (engine) {
            if (engine.client != null) {
                if (null != keywords && keywords.length > 0) {
                    // Each name maps to svModelDir/name.aimodel, for example "user1" becomes
                    // "/data/sv/user1.aimodel". A detect result's index refers to this order.
                    engine.modelPaths = new String[keywords.length];
                    for (int i = 0; i < keywords.length; i++) {
                        engine.modelPaths[i] = engine.svModelDir
                                + File.separator
                                + keywords[i]
                                + AILocalSVEngine.MODEL_SUFFIX;
                    }
                    AILocalSVEngine.svParams.setSvMode(2);
                    AILocalSVEngine.svParams.setSvModeAndModelFiles(
                            2, engine.modelPaths);
                    AILocalSVEngine.svParams.setResultEnabled(true);
                    engine.client.start(AILocalSVEngine.svParams);
                } else {
                    // A null or empty name list does not start the engine and reports error 72502
                    // instead.
                    if (engine.listener != null
                            && engine.listener != null) {
                        Util.executeRunnableInMainOrTestThread(
                                AILocalSVEngine.engineConfig.getContext(),
                                new AILocalSVEngine$5$1(this));
                    }
                }
            }
        }
    }
}
