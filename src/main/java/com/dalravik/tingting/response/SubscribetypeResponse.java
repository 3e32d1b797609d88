/*
 * Gson-mapped response whose data is a plain list of SubscribeInfo entries.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.SubscribeInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class SubscribetypeResponse extends BaseResponse {
    @Expose public ArrayList<SubscribeInfo> data;
}
