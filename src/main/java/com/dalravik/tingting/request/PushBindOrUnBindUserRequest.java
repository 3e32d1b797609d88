/*
 * Same shape as the device-bind request: each new instance reads the current Baidu channel id from
 * AppPrefs.
 */
package com.dalravik.tingting.request;

import com.dalravik.tingting.account.AppPrefs;
import com.google.gson.annotations.Expose;

/**
 * 设备Id
 */
public class PushBindOrUnBindUserRequest extends BaseRequest {
    @Expose
    public String channel_id = AppPrefs.getBaiduChannelId();

}
