/*
 * Groups programs into twenty-four lists, h_0 through h_23, each filled by Gson from the key of
 * the same name. A key missing from the response leaves its list null.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class ProgramWithTime {

    /**
     * Fields appear in string-sorted order, with h_10 before h_2. Gson matches them by name, so
     * the order does not affect parsing.
     */
    @Expose
    public ArrayList<Program> h_0;

    @Expose
    public ArrayList<Program> h_1;

    @Expose
    public ArrayList<Program> h_10;

    @Expose
    public ArrayList<Program> h_11;

    @Expose
    public ArrayList<Program> h_12;

    @Expose
    public ArrayList<Program> h_13;

    @Expose
    public ArrayList<Program> h_14;

    @Expose
    public ArrayList<Program> h_15;

    @Expose
    public ArrayList<Program> h_16;

    @Expose
    public ArrayList<Program> h_17;

    @Expose
    public ArrayList<Program> h_18;

    @Expose
    public ArrayList<Program> h_19;

    @Expose
    public ArrayList<Program> h_2;

    @Expose
    public ArrayList<Program> h_20;

    @Expose
    public ArrayList<Program> h_21;

    @Expose
    public ArrayList<Program> h_22;

    @Expose
    public ArrayList<Program> h_23;

    @Expose
    public ArrayList<Program> h_3;

    @Expose
    public ArrayList<Program> h_4;

    @Expose
    public ArrayList<Program> h_5;

    @Expose
    public ArrayList<Program> h_6;

    @Expose
    public ArrayList<Program> h_7;

    @Expose
    public ArrayList<Program> h_8;

    @Expose
    public ArrayList<Program> h_9;

}
