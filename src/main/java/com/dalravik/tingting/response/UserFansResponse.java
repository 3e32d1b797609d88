/*
 * Gson-mapped page of a user's fans: page and limit, the fan entries for that page, and the
 * overall fan total.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.FansItemInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class UserFansResponse extends BaseResponse {
    @Expose public FansInfo data;

    public class FansInfo { 
        @Expose public int page;
        @Expose public int limit;
        @Expose public ArrayList<FansItemInfo> fans_user_list;
        @Expose public int fans_total;
    }

}
