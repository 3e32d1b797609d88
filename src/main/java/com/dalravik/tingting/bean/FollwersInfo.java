/*
 * Public-field record for one follower as parsed by Gson, with a fan count and two follow flags.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class FollwersInfo
{
    @Expose
    public int id;

    @Expose
    public String name;
    
    @Expose
    public String face_url;

    @Expose
    public String covers_url;

    @Expose
    public String type;

    @Expose
    public int fans_total;
    
    @Expose
    public int follow_ta;
    
    @Expose
    public int follow_me;
    
    /**
     * Stays A when the JSON has no sortKey, because the field initializer runs in the default
     * constructor.
     */
    @Expose
    public String sortKey="A";
}
