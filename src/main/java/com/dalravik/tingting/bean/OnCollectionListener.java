/*
 * Callback taking a DiscoverBean and an int code for a collection action.
 */
package com.dalravik.tingting.bean;

public interface OnCollectionListener {
    void collection(DiscoverBean discoverBean, int code);
}
