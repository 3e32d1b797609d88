package com.quavador.export.engines;

import com.quavador.common.Util;

import java.io.File;

/**
 * Queued detect-all task. Every model found in svModelDir becomes a candidate.
 */
final class AILocalSVEngine$4 implements Runnable {
    final AILocalSVEngine engine;

    AILocalSVEngine$4(final AILocalSVEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void run() {
        synchronized (engine) {
            if (engine.client != null) {
                // 判断声纹目录下指定后缀名的模型文件是否存在
                final File dict = new File(engine.svModelDir);
                final String[] models = dict.list(new AILocalSVEngine$4$1());
                if (models != null && models.length > 0) {
                    // Replaces modelPaths. Detect results index into this array in the order the
                    // directory listing returned.
                    engine.modelPaths = new String[models.length];
                    for (int i = 0; i < models.length; i++) {
                        engine.modelPaths[i] = engine.svModelDir
                                + File.separator + models[i];
                    }
                    AILocalSVEngine.svParams.setSvMode(2);
                    AILocalSVEngine.svParams.setSvModeAndModelFiles(
                            2, engine.modelPaths);
                    AILocalSVEngine.svParams.setResultEnabled(true);
                    engine.client.start(AILocalSVEngine.svParams);
                } else {
                    // With no models, the task posts error 72501 to the main or test thread instead of
                    // starting.
                    if (engine.listener != null) {
                        Util.executeRunnableInMainOrTestThread(AILocalSVEngine.engineConfig.getContext(),
                                new AILocalSVEngine$4$2(this));
                    }
                }
            }
        }
    }
}
