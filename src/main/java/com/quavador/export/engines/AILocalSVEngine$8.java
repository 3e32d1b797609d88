package com.quavador.export.engines;

import com.quavador.AIError;

/**
 * Posted only when the listener was non-null. It reports error 72503 when no resource file name
 * was set through setResBin before init.
 */
final class AILocalSVEngine$8 implements Runnable {
    private AILocalSVEngine engine;

    AILocalSVEngine$8(final AILocalSVEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void run() {
        engine.listener
                .onError(new AIError(72503, "声纹资源文件名未设置，请在init之前调用setResBin"));
    }
}
