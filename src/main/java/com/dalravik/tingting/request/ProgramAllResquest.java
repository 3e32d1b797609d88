/*
 * Query by class, area, day string and lang_id, optionally with an hour h and a direction; three
 * constructors fill different subsets and leave the rest at 0 or null.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class ProgramAllResquest extends BaseRequest {

    @Expose
    public int class_id;
    @Expose
    public int area_id;
    @Expose

    public String day;
    @Expose
    public int lang_id;
    @Expose
    public int h;
    @Expose
    public String direction;


    /**
     * Leaves h at 0 and direction null.
     */
    public ProgramAllResquest(int class_id, int area_id, String day, int lang_id) {

        this.class_id = class_id;
        this.area_id = area_id;
        this.day = day;
        this.lang_id = lang_id;

    }
    public ProgramAllResquest(int class_id, int area_id, String day, int lang_id, int h, String direction) {

        this.class_id = class_id;
        this.area_id = area_id;
        this.day = day;
        this.lang_id = lang_id;
        this.h=h;
        this.direction=direction;
    }

    /**
     * Differs from the six-argument form only by omitting lang_id, which therefore stays 0.
     */
    public ProgramAllResquest(int class_id, int area_id, String day, int h, String direction) {

        this.class_id = class_id;
        this.area_id = area_id;
        this.day = day;
        this.h=h;
        this.direction=direction;

    }
}
