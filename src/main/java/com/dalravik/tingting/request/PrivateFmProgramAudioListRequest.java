/*
 * Same shape as the user-fm audio list request but keyed by fm_programme_id; constructor order is
 * program id, type, then the id string.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class PrivateFmProgramAudioListRequest extends BaseRequest {

    public PrivateFmProgramAudioListRequest(int programId, int type, String ids) {
        this.fm_programme_id = programId;
        this.type = type;
        this.audio_list = ids;
    }

    @Expose public String audio_list;
    @Expose public int fm_programme_id;
    @Expose public int type;
}
