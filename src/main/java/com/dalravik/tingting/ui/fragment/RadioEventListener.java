/*
 * A callback interface with three onItemUpdated overloads that report an index and a value,
 * optionally with a key and text.
 */
package com.dalravik.tingting.ui.fragment;

public abstract interface RadioEventListener
{
    public abstract void onItemUpdated(int index, int value);

    public abstract void onItemUpdated(String key, int index, int value);

    public abstract void onItemUpdated(String key, String text, int index, int value);
}
