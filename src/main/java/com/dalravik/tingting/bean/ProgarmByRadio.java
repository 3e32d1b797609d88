/*
 * Holds one station program read by Gson, with times in the string fields st and et. The next
 * program is nested in next_program_info, whose fields mirror those here except for the nested
 * link.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class ProgarmByRadio {
    @Expose
    public int fm_id;

    @Expose
    public String st;

    @Expose
    public String et;

    @Expose
    public String program_name;

    /**
     * Holds boxed Integer values; Gson leaves the list null when the key is absent.
     */
    @Expose
    public ArrayList<Integer> anchors_list;

    @Expose
    public int program_id;

    @Expose
    public int album_id;

    @Expose
    public int album_type;

    //下一期节目
    @Expose
    public NextProgarmByRadio next_program_info;


    /**
     * Declared non-static, so creating one in code needs an enclosing ProgarmByRadio instance.
     */
    public class NextProgarmByRadio {

        @Expose
        public int fm_id;

        @Expose
        public String st;

        @Expose
        public String et;

        @Expose
        public String program_name;

        @Expose
        public int program_id;

        @Expose
        public int album_id;

        @Expose
        public int album_type;

        @Expose
        public ArrayList<Integer> anchors_list;


    }
}
