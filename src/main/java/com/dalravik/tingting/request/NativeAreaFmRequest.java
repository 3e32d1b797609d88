/*
 * Page request for one area; area_id is private and set only by the constructor, while page and
 * limit stay public.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class NativeAreaFmRequest extends BaseRequest{

    @Expose
    private int area_id;
    @Expose
    public int page;
    @Expose
    public int limit;

    public NativeAreaFmRequest(int id,int page,int limit){
        this.area_id=id;
        this.page=page;
        this.limit=limit;
    }
}
