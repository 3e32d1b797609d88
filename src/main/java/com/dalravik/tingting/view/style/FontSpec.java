/*
 * Immutable holder for the three parts of a font file name, set once in the constructor and read
 * back through the getters; nothing in this class joins them into a path.
 */
package com.dalravik.tingting.view.style;

/**
 * Names a font file in assets: fonts/&lt;family&gt;_&lt;weight&gt;.&lt;extension&gt;.
 */
public class FontSpec {
    private final String fontFamily;
    private final String fontWeight;
    private final String fontExtension;

    /**
     * No argument is checked, so null or empty parts are stored and returned as given.
     */
    public FontSpec(String fontFamily, String fontWeight, String fontExtension) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontExtension = fontExtension;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public String getFontWeight() {
        return fontWeight;
    }

    public String getFontExtension() {
        return fontExtension;
    }
}
