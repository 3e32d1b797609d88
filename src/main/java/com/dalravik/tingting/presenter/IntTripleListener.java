package com.dalravik.tingting.presenter;

/**
 * Receives three int selections together in one loadAnchors call.
 */
public interface IntTripleListener {
    public void loadAnchors(int result1, int result2, int result3);
}
