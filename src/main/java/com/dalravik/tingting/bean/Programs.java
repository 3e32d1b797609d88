/*
 * Holds one program entry as public Gson @Expose fields, each with a getter and setter, and
 * inherits from ViewTypeBean. Every accessor reads or writes a single field, with nothing computed
 * or checked.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class Programs extends ViewTypeBean {
    @Expose
    public int acl;

    /**
     * Held as an int, so values past 2147483647 do not fit. Gson fails instead of wrapping when a
     * JSON number is out of int range.
     */
    @Expose
    public int audio_change_time;

    @Expose
    public String cover_url;

    @Expose
    public int audio_num;

    /**
     * A boolean, so its getter is isIs_favo and Gson expects a JSON true/false.
     */
    @Expose
    public boolean is_favo;

    @Expose
    public int fm_programme_id;

    @Expose
    public int play_times;

    @Expose
    public String programme_name;

    public int getFm_programme_id() {

        return fm_programme_id;
    }

    public void setFm_programme_id(int fm_programme_id) {
        this.fm_programme_id = fm_programme_id;
    }

    public String getProgramme_name() {
        return programme_name;
    }

    public void setProgramme_name(String programme_name) {
        this.programme_name = programme_name;
    }

    public int getPlay_times() {
        return play_times;
    }

    public void setPlay_times(int play_times) {
        this.play_times = play_times;
    }

    public int getAudio_change_time() {
        return audio_change_time;
    }

    public void setAudio_change_time(int audio_change_time) {
        this.audio_change_time = audio_change_time;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public int getAudio_num() {
        return audio_num;
    }

    public void setAudio_num(int audio_num) {
        this.audio_num = audio_num;
    }

    public boolean isIs_favo() {
        return is_favo;
    }

    public void setIs_favo(boolean is_favo) {
        this.is_favo = is_favo;
    }

    public int getAcl() {
        return acl;
    }

    public void setAcl(int acl) {
        this.acl = acl;
    }
}
