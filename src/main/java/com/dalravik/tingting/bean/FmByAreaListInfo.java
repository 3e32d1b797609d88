/*
 * Holds one radio station entry that Gson fills from JSON keys named like its fields. It hands the
 * entry out through the FavoriteMyFmBase getters, so code written against that interface can
 * handle it alongside FmNetInfo and FmRecommendInfo.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class FmByAreaListInfo implements FavoriteMyFmBase {
    @Expose
    private int fm_id;
    @Expose
    private String fm_name;
    @Expose
    private String cover_url;

    @Expose
    private int program_id;
    @Expose
    private String program_name;
    @Expose
    private int week_play_times;
    @Expose
    private int total_play_times;
    @Expose
    private String frequency;

    @Expose
    private boolean is_fav;


    @Override
    public int getFmId() {
        return fm_id;
    }


    @Override
    public String getFmName() {
        return fm_name;
    }

    @Override
    public String getCoverUrl() {
        return cover_url;
    }

    @Override
    public int getProgramId() {
        return program_id;
    }

    @Override
    public String getProgramName() {
        return program_name;
    }

    /**
     * Reports the all-time total_play_times, not the weekly count.
     */
    @Override
    public int getPlayTimes() {
        return total_play_times;
    }


    @Override
    public String getFrequency() {
        return frequency;
    }

    /**
     * Backed by the is_fav key, while FmRecommendInfo reads is_favorite instead.
     */
    @Override
    public boolean getIsFavorite() {
        return is_fav;
    }
}
