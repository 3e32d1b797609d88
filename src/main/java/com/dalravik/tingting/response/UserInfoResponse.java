/*
 * Gson-mapped response whose data is a single UserInfo record.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.UserInfo;
import com.google.gson.annotations.Expose;

public class UserInfoResponse extends BaseResponse {

    @Expose public UserInfo data;

}
