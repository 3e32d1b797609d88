/*
 * Maps a paged reply of stations grouped by area: data carries the paging counters and an
 * area_name, and its fm_list holds FmByAreaFirstItem groups, each with its own area id, name and
 * RadioInfo list. The key fm_list thus appears at two levels with different element types.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.RadioInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class FmByAreaResponse extends BaseResponse {
    public class FmByAreaValue {
        @Expose
        public int total_records;
        @Expose
        public int total_page;
        @Expose
        public int page;
        @Expose
        public int limit;
        @Expose
        public String area_name;
        @Expose
        public ArrayList<FmByAreaFirstItem> fm_list;
    }

    public class FmByAreaFirstItem {
        @Expose
        public int area_id;
        @Expose
        public String area_name;
        /**
         * Same JSON key as the outer fm_list, but here it holds the stations themselves.
         */
        @Expose
        public ArrayList<RadioInfo> fm_list;
    }

    @Expose
    public FmByAreaValue data;
}
