/*
 * Stores last_request_time from the constructor; area_id always starts at 1005 because no
 * constructor sets it.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class RadioSelectionRequest extends BaseRequest{
@Expose
public int last_request_time;

    public RadioSelectionRequest(int lastTime){
        this.last_request_time=lastTime;
    }
    @Expose
    public int area_id=1005;
}
