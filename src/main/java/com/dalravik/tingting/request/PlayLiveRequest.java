/*
 * Names an fm_id and optionally a program_list_date; the one-argument constructor leaves the date
 * null.
 */
package com.dalravik.tingting.request;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

public class PlayLiveRequest extends BaseRequest {
    @Expose
    public int fm_id;
    @Expose
    public String program_list_date;
    public PlayLiveRequest(int id){
        this.fm_id=id;
    }
    public PlayLiveRequest(int id,String date){
        this.fm_id=id;
        // TextUtils.isEmpty is true for null and for zero length, so either one leaves
        // program_list_date null.
        if (!TextUtils.isEmpty(date)){
            this.program_list_date=date;
        }
    }
}
