package com.dalravik.tingting.presenter;

/**
 * Loads today's selections for an id.
 */
public interface SelectionLoader {
    public void loadSelection(int id);
}
