/*
 * channel_id is read from AppPrefs.getBaiduChannelId() each time an instance is created.
 */
package com.dalravik.tingting.request;

import com.dalravik.tingting.account.AppPrefs;
import com.google.gson.annotations.Expose;

/**
 * 设备Id
 */
public class PushBindDeviceRequest extends BaseRequest {
    @Expose
    public String channel_id = AppPrefs.getBaiduChannelId();

}
