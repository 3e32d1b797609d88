package com.quavador.export.engines;

/**
 * Queued pause task. It does nothing if init() has not built the core.
 */
final class AILocalTTSEngine$5 implements Runnable {
    private AILocalTTSEngine engine;

    AILocalTTSEngine$5(final AILocalTTSEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void run() {
        if (engine.engine != null) {
            engine.engine.pause();
        }
    }
}
