/*
 * Gson model of a recommendation reply: data, a static nested class, holds a label name and the
 * RecommendInfo entries in recommend_list.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.RecommendInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class RecommendResponse extends BaseResponse {

    @Expose
    public RecommendData data;

    public static class RecommendData {
        @Expose
        public String recommend_label_name;

        @Expose
        public ArrayList<RecommendInfo> recommend_list;
    }

}
