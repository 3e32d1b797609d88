/*
 * Maps a paged station list: a page name, page and limit, total_records and total_page, and the
 * RadioInfo entries of the current page.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.RadioInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class FmByNetWorkResponse extends BaseResponse {

    public class NetWorkFmOption {
        @Expose
        public String page_name;
        @Expose
        public int page;
        @Expose
        public int limit;
        @Expose
        public int total_records;
        @Expose
        public int total_page;
        @Expose
        public ArrayList<RadioInfo> fm_list;
    }

    @Expose
    public NetWorkFmOption data;
}
