package com.quavador.export.engines;

/**
 * Queued resume task. It does nothing if init() has not built the core.
 */
final class AILocalTTSEngine$4 implements Runnable {
    private AILocalTTSEngine engine;

    AILocalTTSEngine$4(final AILocalTTSEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void run() {
        if (engine.engine != null) {
            engine.engine.resume();
        }
    }
}
