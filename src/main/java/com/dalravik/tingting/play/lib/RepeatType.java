/*
 * Three repeat modes; declaration order gives ordinals None 0, Once 1, All 2.
 */
package com.dalravik.tingting.play.lib;

public enum RepeatType {
    None,
    Once,
    All,
}
