/*
 * Gson model of a radio list reply: data carries the PlaybillRadio entries in fm_list plus total
 * and total_page counts for paging.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.PlaybillRadio;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class ProgrammeRadioResponse extends BaseResponse {

    @Expose
    public ProgrammeRadioData data;

    public class ProgrammeRadioData {
        @Expose
        public ArrayList<PlaybillRadio> fm_list;

        @Expose
        public int total;

        @Expose
        public int total_page;
    }
}
