/*
 * Carries a station's id, name, cover, frequency, current program and favourite flag as parsed by
 * Gson, and exposes them through the FavoriteMyFmBase getters.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class FmNetInfo implements FavoriteMyFmBase {

    @Expose
    private int fm_id;
    @Expose
    private String fm_name;
    @Expose
    private String cover_url;
    @Expose
    private String frequency;


    @Expose
    private int program_id;
    @Expose
    private String program_name;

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
     * No play-count key is read for this type, so it reports 0. A list that shows play counts
     * through the interface will show 0 for these entries.
     */
    @Override
    public int getPlayTimes() {
        return 0;
    }

    @Override
    public String getFrequency() {
        return frequency;
    }


    @Override
    public boolean getIsFavorite() {
        return is_fav;
    }
}
