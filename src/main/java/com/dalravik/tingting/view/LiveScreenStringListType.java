/*
 * Captures the generic type ArrayList<String> in a Gson TypeToken subclass, so Gson can read a
 * JSON array of strings into that list type.
 */
package com.dalravik.tingting.view;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class LiveScreenStringListType extends TypeToken<ArrayList<String>> {

    final LiveScreenView liveScreenView;

    LiveScreenStringListType(LiveScreenView liveScreenView) {
        this.liveScreenView = liveScreenView;
    }
}
