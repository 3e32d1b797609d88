package com.dalravik.tingting.presenter;

/**
 * Receives a single int selection through one onSelected call.
 */
public interface IntListener {
    public void onSelected(int result);
}
