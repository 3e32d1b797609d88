/*
 * A flat set of Gson @Expose fields covering a program, its station and its area, with a nested
 * list of the same type. It implements DiscoverBean, so it can be handed to code typed to that
 * interface.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class Program implements DiscoverBean {

    @Expose
    public int fm_id;

    @Expose
    public int state;

    @Expose
    public String st;

    @Expose
    public String titleName;

    @Expose
    public String et;

    @Expose
    public String program_name;

    @Expose
    public int timeNum;

    @Expose
    public int program_id;

    @Expose
    public String cover;

    @Expose
    public String fm_frequency;

    @Expose
    public int program_total_play_times;

    @Expose
    public int vod_id;

    @Expose
    public int is_leaf;

    @Expose
    public int lang_id;

    @Expose
    public int area_id;

    @Expose
    public int album_id;

    @Expose
    public String fm_name;
    @Expose
    public int album_type;
    /**
     * Recursive: each element is itself a Program, so nesting depth follows the JSON.
     */
    @Expose
    public ArrayList<Program> list;

    @Expose
    public int is_subscribe;
    @Expose
    public int radio_id;
    @Expose
    public String radio_name;
    @Expose
    public int sortkey;
    @Expose
    public int sortareakey;

    @Expose
    public String area_name;
}
