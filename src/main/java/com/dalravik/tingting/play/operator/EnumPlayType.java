/*
 * Lists the playback kinds as enum constants, each carrying a fixed integer code from 0 to 7 that
 * getValue returns unchanged.
 */
package com.dalravik.tingting.play.operator;

public enum EnumPlayType {
    PLAYTYPE_NONE(0), // 无
    PLAYTYPE_DEMAND(1), // 节目点播
    PLAYTYPE_LIVE(2), // 直播
    PLAYTYPE_PRIVATE_FM(3),
    PLAYTYPE_LOCAL(4), // 本地电台
    PLAYTYPE_PRIVATE_PROGRAM_FM(5),
    PLAYTYPE_VOD(6), // 单节目点播
    PLAYTYPE_TODAY(7); // 今日节目

    int value;

    EnumPlayType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
