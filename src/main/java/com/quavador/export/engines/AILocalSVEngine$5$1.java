package com.quavador.export.engines;

import com.quavador.AIError;

/**
 * Posted only when the listener was non-null. It reports error 72502 for a null or empty user-name
 * list.
 */
final class AILocalSVEngine$5$1 implements Runnable {
    private AILocalSVEngine$5 owner;

    AILocalSVEngine$5$1(final AILocalSVEngine$5 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.engine.listener
                .onError(new AIError(72502, "待检测的模型列表为空"));
    }
}
