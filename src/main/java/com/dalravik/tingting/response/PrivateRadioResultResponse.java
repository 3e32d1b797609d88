package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.DiscoverBean;
import com.dalravik.tingting.bean.DiscoverReceiver;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * Gson model whose data is an ArrayList of PrivateUser entries, each carrying one user radio's
 * name, type, owner nickname, cover, recommendation text, audio and play counts, ids and change
 * time.
 */
public class PrivateRadioResultResponse extends BaseResponse {

    @Expose
    public ArrayList<PrivateUser> data;

    /**
     * Extends DiscoverReceiver and implements DiscoverBean, so each entry can be passed where
     * those types are expected.
     */
    public class PrivateUser extends DiscoverReceiver implements DiscoverBean {

        @Expose
        public String fm_name;

        @Expose
        public int fm_type;

        @Expose
        public boolean is_favo;

        @Expose
        public String nickname;

        @Expose
        public String cover;

        @Expose
        public String recommendation;

        @Expose
        public int audio_num;

        @Expose
        public int total_play_times;

        @Expose
        public int user_fm_id;

        @Expose
        public long audio_list_change_time;

        @Expose
        public int programme_num;

    }
}
