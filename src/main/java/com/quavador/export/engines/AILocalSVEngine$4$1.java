package com.quavador.export.engines;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Picks the model files of the model directory: names that end with MODEL_SUFFIX.
 */
final class AILocalSVEngine$4$1 implements FilenameFilter {

    @Override
    public final boolean accept(final File dir, final String name) {
        return name.endsWith(AILocalSVEngine.MODEL_SUFFIX);
    }
}
