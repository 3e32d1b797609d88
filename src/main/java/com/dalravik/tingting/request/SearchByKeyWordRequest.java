/*
 * Keyword search with a type string and paging; the page_id argument is stored as page, and
 * argument order is word, page, limit, type.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class SearchByKeyWordRequest extends BaseRequest {

    public SearchByKeyWordRequest(String word, int page_id, int limit, String type) {
        this.keyword = word;
        this.page = page_id;
        this.limit = limit;
        this.type = type;
    }

    @Expose
    public String keyword;
    @Expose
    public String type;
    @Expose
    public int page;
    @Expose
    public int limit;
    
    
}
