/*
 * Gives an alias_name to one audio_id within one fm_programme_id; constructor arguments follow the
 * field order.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class ProgramChangeVodNameRequest extends BaseRequest {

    public ProgramChangeVodNameRequest(int fm_programme_id, int audio_id, String alias_name) {
        this.fm_programme_id = fm_programme_id;
        this.audio_id = audio_id;
        this.alias_name = alias_name;
    }
    @Expose public int fm_programme_id;
    @Expose public int audio_id;
    @Expose public String alias_name;
}
