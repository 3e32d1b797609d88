package com.dalravik.tingting.presenter;

/**
 * Receives three int selections together in one onSelected call.
 */
public interface IntTripleListener {
    public void onSelected(int result1, int result2, int result3);
}
