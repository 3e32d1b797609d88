/*
 * Pairs a keyword with a type string and has no paging fields; both values come from the
 * constructor.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class SearchBySuggestWordRequest extends BaseRequest {

    public SearchBySuggestWordRequest(String word, String type) {
        this.keyword = word;
        this.type = type;
    }

    @Expose
    public String keyword;
    @Expose
    public String type;

}
