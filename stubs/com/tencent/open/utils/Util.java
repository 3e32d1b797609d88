/* Stand-in for the Tencent open SDK utilities (com.tencent.open.utils), which no registry serves:
 * only the string check the project calls. */
package com.tencent.open.utils;

/**
 * String helpers.
 */
public class Util {

    private Util() {
    }

    /** Whether the text is null or has no characters. */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
