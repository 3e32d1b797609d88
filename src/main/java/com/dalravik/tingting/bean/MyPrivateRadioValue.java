/*
 * Holds the details of one radio station as public fields marked with Gson's @Expose, with a
 * getter and setter for most of them. It implements DiscoverBean, so it can be passed to code
 * typed to that interface, such as OnCollectionListener.collection. Every accessor reads or writes
 * a single field, so nothing here is computed, checked or kept in step.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

//我的广播电台详情
public class MyPrivateRadioValue implements DiscoverBean {

    @Expose
    public int total_play_times;//收听人数

    public int getTotal_play_times() {
        return total_play_times;
    }

    public void setTotal_play_times(int total_play_times) {
        this.total_play_times = total_play_times;
    }


    @Expose
    public int user_fm_id;

    @Expose
    public String fm_name;

    @Expose
    public String cover;

    @Expose
    public String cover_base_url;

    @Expose
    public int audio_num;

    @Expose
    public int acl;

    /**
     * A long, unlike the int counters here, so values above 2147483647 fit without overflow.
     */
    @Expose
    public long update_time;

    /**
     * A boolean, so Gson expects a JSON true/false here rather than the int used by
     * PlaybillRadio.is_fav.
     */
    @Expose
    public boolean is_favo;

    @Expose
    public String relative_cover_url;

    /**
     * No getter or setter exists for is_permit, so code uses the public field directly.
     */
    @Expose
    public boolean is_permit;

    @Expose
    public String first_programme_name;

    @Expose
    public String latest_audio_name;

    @Expose
    public int fm_type;

    @Expose
    public int verify_status;

    @Expose
    public int programme_num;


    public int getUser_fm_id() {

        return user_fm_id;
    }

    public void setUser_fm_id(int user_fm_id) {
        this.user_fm_id = user_fm_id;
    }

    public String getFm_name() {
        return fm_name;
    }

    public void setFm_name(String fm_name) {
        this.fm_name = fm_name;
    }

    public String getCover_base_url() {
        return cover;
    }

    public void setCover_base_url(String cover_base_url) {
        this.cover = cover_base_url;
    }

    public int getAudio_num() {
        return audio_num;
    }

    public void setAudio_num(int audio_num) {
        this.audio_num = audio_num;
    }

    public int getAcl() {
        return acl;
    }

    public void setAcl(int acl) {
        this.acl = acl;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    /**
     * The doubled Is comes from applying the JavaBeans boolean getter rule to the field name
     * is_favo.
     */
    public boolean isIs_favo() {
        return is_favo;
    }

    public void setIs_favo(boolean is_favo) {
        this.is_favo = is_favo;
    }

    public String getRelative_cover_url() {
        return relative_cover_url;
    }

    public void setRelative_cover_url(String relative_cover_url) {
        this.relative_cover_url = relative_cover_url;
    }

    public String getFirst_programme_name() {
        return first_programme_name;
    }

    public void setFirst_programme_name(String first_programme_name) {
        this.first_programme_name = first_programme_name;
    }

    public String getLatest_audio_name() {
        return latest_audio_name;
    }

    public void setLatest_audio_name(String latest_audio_name) {
        this.latest_audio_name = latest_audio_name;
    }

    public int getFm_type() {
        return fm_type;
    }

    public void setFm_type(int fm_type) {
        this.fm_type = fm_type;
    }

    public int getVerify_status() {
        return verify_status;
    }

    public void setVerify_status(int verify_status) {
        this.verify_status = verify_status;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getProgramme_num() {
        return programme_num;
    }

    public void setProgramme_num(int programme_num) {
        this.programme_num = programme_num;
    }
}
