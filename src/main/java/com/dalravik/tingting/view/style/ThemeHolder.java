package com.dalravik.tingting.view.style;

/**
 * Holds the theme chosen through SeekBarUtils.setTheme for the Genius seek bar views.
 */
public class ThemeHolder {
    public static int currentTheme;
}
