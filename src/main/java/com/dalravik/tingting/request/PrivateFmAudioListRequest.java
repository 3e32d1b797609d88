/*
 * Carries an audio_list string and a type code for one user_fm_id; idList fills audio_list, and
 * every value is stored as passed.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class PrivateFmAudioListRequest extends BaseRequest {

    @Expose public String audio_list;
    @Expose public int type;
    @Expose public int user_fm_id;

    public PrivateFmAudioListRequest(int user_fm_id, String idList, int type) {
        this.user_fm_id = user_fm_id;
        this.audio_list = idList;
        this.type = type;
    }
}
