/*
 * Carries one private fm_programme_id, fixed by the constructor.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class PrivateFmProgramRequest extends  BaseRequest {
    public PrivateFmProgramRequest(int id){
        this.fm_programme_id = id;
    }
    @Expose private int fm_programme_id;
}
