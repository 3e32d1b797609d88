/*
 * Gson model of a radio selection reply: data holds RadioInfo entries in fm_list and an integer
 * clear field.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.RadioInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class RadioSelectionResponse extends BaseResponse {
    @Expose
    public HomeFMInfo data;

    public class HomeFMInfo {
        @Expose
        public ArrayList<RadioInfo> fm_list;

        @Expose
        public int clear;
    }

}
