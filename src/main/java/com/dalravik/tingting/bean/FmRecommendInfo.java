/*
 * Maps a recommendation entry onto the FavoriteMyFmBase getters, renaming where its JSON keys
 * differ from the other station types. The name comes from title, the cover from covers_url and
 * the favourite flag from is_favorite.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class FmRecommendInfo implements FavoriteMyFmBase {

    @Expose
    private String content_type;
    @Expose
    private int fm_id;
    @Expose
    private String covers_url;
    @Expose
    private int program_id;
    @Expose
    private String program_name;
    @Expose
    private String title;
    @Expose
    private String frequency;
    @Expose
    private int week_play_times;
    @Expose
    private int total_play_times;
    @Expose
    private String content_class_name;
    @Expose
    private int fm_content_class_id;
    @Expose
    private String pos_index;
    @Expose
    private boolean is_favorite;

    @Override
    public int getFmId() {
        return fm_id;
    }

    /**
     * Uses title as the station name because this payload has no fm_name key.
     */
    @Override
    public String getFmName() {
        return title;
    }

    /**
     * Note the plural covers_url key, unlike cover_url in FmByAreaListInfo and FmNetInfo.
     */
    @Override
    public String getCoverUrl() {
        return covers_url;
    }

    @Override
    public int getProgramId() {
        return program_id;
    }

    @Override
    public String getProgramName() {
        return program_name;
    }


    @Override
    public int getPlayTimes() {
        return total_play_times;
    }

    @Override
    public String getFrequency() {
        return frequency;
    }

    @Override
    public boolean getIsFavorite() {
        return is_favorite;
    }
}
