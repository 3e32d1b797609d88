/*
 * Describes a broadcast station as public Gson @Expose fields, with its current program in program
 * and further stations nested in list. This lets one type hold both a single station and a list of
 * them.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

//广播列表
public class PlaybillRadio implements DiscoverBean {
    @Expose
    public int radio_id;

    @Expose
    public String radio_name;

    @Expose
    public int sortkey;

    @Expose
    public int fm_lang_id;

    @Expose
    public String cover_base_url;

    @Expose
    public String cover;

    @Expose
    public String fm_name;

    @Expose
    public int fm_content_class_id;

    @Expose
    public int area_id;

    @Expose
    public String area_name;

    @Expose
    public String fm_frequency;

    @Expose
    public int fm_id;

    /**
     * An int flag, unlike the boolean is_favo of MyPrivateRadioValue, so Gson expects a JSON
     * number here.
     */
    @Expose
    public int is_fav;

    @Expose
    public String titleName;
    @Expose
    public int total_play_times;
    @Expose
    public int week_play_times;
    @Expose
    public int favorite_times;
    @Expose
    public ProgarmByRadio program;
    @Expose
    public ArrayList<PlaybillRadio> list;
}
