package com.dalravik.tingting.presenter;

/**
 * Receives a single int selection through one loadSelection call.
 */
public interface IntListener {
    public void loadSelection(int result);
}
