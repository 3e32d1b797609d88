package com.quavador.export.engines;

/**
 * Queued cancel task. It does nothing if init() has not created a client.
 */
final class AILocalSVEngine$7 implements Runnable {
    private AILocalSVEngine engine;

    AILocalSVEngine$7(final AILocalSVEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void run() {
        synchronized (engine) {
            if (engine.client != null) {
                engine.client.cancel();
            }
        }
    }
}
