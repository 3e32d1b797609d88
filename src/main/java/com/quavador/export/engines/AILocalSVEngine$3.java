package com.quavador.export.engines;

/**
 * Queued model-generation task. It does not record audio.
 */
final class AILocalSVEngine$3 implements Runnable {
    private AILocalSVEngine engine;

    AILocalSVEngine$3(final AILocalSVEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void run() {
        synchronized (engine) {
            if (engine.client != null) {
                AILocalSVEngine.svParams.setSvMode(1);
                AILocalSVEngine.svParams.setResultEnabled(false);
                engine.client.start(AILocalSVEngine.svParams);
                // With recording off, start is followed at once by stop. The outcome arrives through
                // onGenModel (svMode 1).
                engine.client.stop();
            }
        }
    }
}
