package com.quavador.export.engines;

/**
 * Queued speak task. It runs after any earlier queued init or stop.
 */
final class AILocalTTSEngine$2 implements Runnable {
    private AILocalTTSEngine engine;
    private String text;

    AILocalTTSEngine$2(final AILocalTTSEngine engine, final String text) {
        this.engine = engine;
        this.text = text;
    }

    @Override
    public final void run() {
        // The text is stored in the shared params even when no core exists, so nothing is spoken
        // then.
        AILocalTTSEngine.ttsParams.setRefText(text);
        if (engine.engine != null) {
            engine.engine.speak(AILocalTTSEngine.ttsParams);
        }
    }
}
