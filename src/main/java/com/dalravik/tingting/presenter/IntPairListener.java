package com.dalravik.tingting.presenter;

/**
 * Receives two int selections together in one onSelected call.
 */
public interface IntPairListener {
    public void onSelected(int result1, int result2);
}
