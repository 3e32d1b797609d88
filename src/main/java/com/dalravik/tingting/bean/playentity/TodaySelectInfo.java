package com.dalravik.tingting.bean.playentity;

import com.google.gson.annotations.Expose;

/**
 * An item of the player page's today's picks. type is "fm", "album" or other (a single audio);
 * an album's album_type and is_live decide its badge and how it plays.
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
