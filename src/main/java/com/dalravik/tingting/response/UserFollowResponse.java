/*
 * Gson-mapped page of users being followed: page and limit, the entries for that page, and the
 * overall follow total.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.FollowItemInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class UserFollowResponse extends BaseResponse {
    @Expose public FollowInfo data;

    public class FollowInfo {
        @Expose public int page;
        @Expose public int limit;
        @Expose public ArrayList<FollowItemInfo> follow_list;
        @Expose public int follow_total;
    }

}
