package com.quavador.export.engines;

/**
 * Queued stop task. It does nothing if init() has not built the core.
 */
final class AILocalTTSEngine$3 implements Runnable {
    private AILocalTTSEngine engine;

    AILocalTTSEngine$3(final AILocalTTSEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void run() {
        if (engine.engine != null) {
            engine.engine.stop();
        }
    }
}
