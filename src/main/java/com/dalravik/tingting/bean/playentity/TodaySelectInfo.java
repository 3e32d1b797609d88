package com.dalravik.tingting.bean.playentity;

import com.google.gson.annotations.Expose;

/**
 * 播放页面-今日精选中的一项。type 为 "fm"、"album" 或其他（单条音频）；
 * 专辑的 album_type 与 is_live 决定角标和播放方式。
 *
 * @ClassName: TodaySelectInfo
 */
public class TodaySelectInfo {

    @Expose
    private int id;
    @Expose
    private String name;
    @Expose
    private String type;
    @Expose
    private String cover_base_url;
    @Expose
    private int album_type;
    @Expose
    private int is_live;
    @Expose
    private int fm_id;
    @Expose
    private String playlist_id;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getCover_base_url() {
        return cover_base_url;
    }

    public int getAlbum_type() {
        return album_type;
    }

    public int getIs_live() {
        return is_live;
    }

    public int getFm_id() {
        return fm_id;
    }

    public String getPlaylist_id() {
        return playlist_id;
    }
}
