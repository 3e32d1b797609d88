/*
 * Carries the playback details of one VOD audio item as public Gson @Expose fields, including play
 * URLs, duration, ad points and anchors. It has no methods, so callers read the fields directly.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class PlayVodInfo {

    @Expose
    public String audio_name;

    @Expose
    public int belong_album_id;

    @Expose
    public int play_times;

    @Expose
    public ArrayList<AdvertPointInfo> ad_area;

    @Expose
    public int dislike;

    @Expose
    public String vod_source;

    /**
     * duration is an int, while duration_fmt is a separate string field read from its own key.
     */
    @Expose
    public int duration;

    @Expose
    public int is_favorite;

    @Expose
    public int if_can_download;

    @Expose
    public String performer;

    @Expose
    public String speaker_status_name;

    @Expose
    public String cover_base_url;

    @Expose
    public String duration_fmt;

    @Expose
    public int vod_id;

    @Expose
    public String play_url;

    @Expose
    public ArrayList<AnchorsList> anchors_info_list;

    @Expose
    public String play_hls;

}
