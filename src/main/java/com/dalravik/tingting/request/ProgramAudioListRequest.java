/*
 * Page request for one program_id with a sequence value, optionally tied to an fm_id.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class ProgramAudioListRequest extends BaseRequest {

    /**
     * Leaves fm_id at 0; arguments run program, page, limit, sequence.
     */
    public ProgramAudioListRequest(int program_id, int page, int limit, int sequence) {
        this.program_id = program_id;
        this.page = page;
        this.sequence = sequence;
        this.limit = limit;
    }

    /**
     * The radio_id argument is stored as fm_id; the other arguments follow the four-argument order
     * after it.
     */
    public ProgramAudioListRequest(int program_id, int radio_id, int page, int limit, int sequence) {
        this.program_id = program_id;
        this.fm_id = radio_id;
        this.page = page;
        this.sequence = sequence;
        this.limit = limit;
    }
    @Expose
    public int page;
    @Expose
    public int program_id;
    @Expose
    public int fm_id;
    @Expose
    public int sequence;
    @Expose
    public int limit;
}
