package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class PlayPrivateFmProgramRequest extends  BaseRequest {
    /**
     * fmId becomes user_fm_id and pingtaidId becomes program_id.
     */
    public PlayPrivateFmProgramRequest(int fmId,int pingtaidId){
        this.user_fm_id = fmId;
        this.program_id = pingtaidId;
    }
    @Expose private int user_fm_id;
    @Expose private  int program_id;
}
