/*
 * Gson-mapped page of radio stations grouped by area: paging counters and an area name on top,
 * then groups each holding an area id, name and its own RadioInfo list.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.RadioInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class TheCentralFmResponse extends BaseResponse {
    @Expose public TheCentralFmValue data;

    public class TheCentralFmValue {
        @Expose public int page;
        @Expose public int total_records;
        @Expose public int total_page;
        @Expose public int limit;
        @Expose public String area_name;
        /**
         * Same field name as the inner list below but a different element type: here each entry is
         * an area group, not a station.
         */
        @Expose public ArrayList<TheCentralFmFirstItem> fm_list;
    }

    public class TheCentralFmFirstItem {
        @Expose public int area_id;
        @Expose public String area_name;
        @Expose public ArrayList<RadioInfo> fm_list;
    }

}
