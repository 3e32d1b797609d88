/*
 * Wraps the TodaySelectInfo items that Gson reads from the list key; the list stays null when the
 * key is absent.
 */
package com.dalravik.tingting.bean.playentity;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 播放页面-今日精选
 * 
 * @ClassName: TodaySelectEntity
 */
public class TodaySelectEntity {

    @Expose
    public List<TodaySelectInfo> list;

}
