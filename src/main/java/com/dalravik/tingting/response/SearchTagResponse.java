/*
 * Gson-mapped result of a tag search: data carries the matched tag's name and the list of
 * SearchTagInfo entries found under it.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 *
 * @Description 搜索的标签返回结果
 *
 */
public class SearchTagResponse extends BaseResponse {
    @Expose
    public SearchTagData data;

    public static class SearchTagData {

        @Expose
        public String tag_name;
        @Expose
        public ArrayList<SearchTagInfo> list;

    }

}
