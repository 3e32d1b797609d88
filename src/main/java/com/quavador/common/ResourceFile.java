package com.quavador.common;

import android.content.Context;

import java.io.File;

/**
 * An engine resource file in assets, copied to the resource folder before use
 */
public final class ResourceFile {

    private final String name;

    public ResourceFile(String name) {
        this.name = name;
    }

    /**
     * Copies the asset into the resource directory; false when it is not in assets.
     */
    public boolean prepare(Context context) {
        return Util.copyResource(context, name);
    }

    public String getPath(Context context) {
        return Util.getResourceDir(context) + File.separator + name;
    }
}
