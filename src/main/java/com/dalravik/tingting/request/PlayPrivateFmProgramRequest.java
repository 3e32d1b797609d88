/*
 * Pairs a user_fm_id with a program_id in private exposed fields, so both are fixed once the
 * constructor runs.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class PlayPrivateFmProgramRequest extends  BaseRequest {
    /**
     * fmId becomes user_fm_id and programId becomes program_id.
     */
    public PlayPrivateFmProgramRequest(int fmId,int programId){
        this.user_fm_id = fmId;
        this.program_id = programId;
    }
    @Expose private int user_fm_id;
    @Expose private  int program_id;
}
