package com.dalravik.tingting.presenter;

/**
 * Receives two int selections together in one loadCount call.
 */
public interface IntPairListener {
    public void loadCount(int result1, int result2);
}
