/*
 * Declares three play actions, vod, local and live, each without arguments or result.
 */
package com.dalravik.tingting.playlist;

public interface PlayDataModel {
    void playVod();
    void playLocal();
    void playLive();
}
