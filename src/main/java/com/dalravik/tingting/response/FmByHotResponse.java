/*
 * Maps a paged station list for one area: page, limit, total_records and total_page sit beside
 * area_name and the RadioInfo entries of the current page.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.RadioInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class FmByHotResponse extends BaseResponse {

    public class AreaHotFmOption {
        @Expose
        public int page;
        @Expose
        public int limit;
        @Expose
        public int total_records;
        @Expose
        public int total_page;
        @Expose
        public String area_name;
        /**
         * Holds only the current page; total_records and total_page describe the whole result
         * across pages.
         */
        @Expose
        public ArrayList<RadioInfo> fm_list;
    }

    @Expose
    public AreaHotFmOption data;
}
