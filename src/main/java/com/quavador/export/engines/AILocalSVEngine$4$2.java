package com.quavador.export.engines;

import com.quavador.AIError;

/**
 * Posted only when the listener was non-null. It reports error 72501 when the model directory has
 * no models.
 */
final class AILocalSVEngine$4$2 implements Runnable {
    private AILocalSVEngine$4 owner;

    AILocalSVEngine$4$2(final AILocalSVEngine$4 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.engine.listener
                .onError(new AIError(72501, "没有模型文件，请先训练并生成"));
    }
}
