package com.quavador.export.engines;

import java.io.File;

/**
 * Queued training task. It records audio and trains the model file named after the user.
 */
final class AILocalSVEngine$2 implements Runnable {
    private AILocalSVEngine engine;
    private String modelName;

    AILocalSVEngine$2(final AILocalSVEngine engine, final String modelName) {
        this.engine = engine;
        this.modelName = modelName;
    }

    @Override
    public final void run() {
        synchronized (engine) {
            if (engine.client != null) {
                // Training targets a single file: with svModelDir "/data/sv" and name "user1" it is
                // "/data/sv/user1.aimodel".
                AILocalSVEngine.svParams.setSvModeAndModelFiles(
                        0,
                        new String[] { engine.svModelDir
                                + File.separator + modelName
                                + AILocalSVEngine.MODEL_SUFFIX });
                AILocalSVEngine.svParams.setSvMode(0);
                AILocalSVEngine.svParams.setResultEnabled(true);
                engine.client.start(AILocalSVEngine.svParams);
            }
        }
    }
}
