/*
 * Carries one private fm_id, fixed by the constructor.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class RadioFrequencyDetailRequest extends  BaseRequest {
    public RadioFrequencyDetailRequest(int id){
        this.fm_id=id;
    }
    @Expose private int fm_id;
}
