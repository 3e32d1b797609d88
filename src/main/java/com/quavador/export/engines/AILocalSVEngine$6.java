package com.quavador.export.engines;

/**
 * Queued stop task. It does nothing if init() has not created a client.
 */
final class AILocalSVEngine$6 implements Runnable {
    private AILocalSVEngine engine;

    AILocalSVEngine$6(final AILocalSVEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void run() {
        synchronized (engine) {
            if (engine.client != null) {
                engine.client.stop();
            }
        }
    }
}
