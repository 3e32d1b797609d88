/*
 * Pairs a push task_id with the channel id read from AppPrefs at construction, so later preference
 * changes don't alter an existing instance.
 */
package com.dalravik.tingting.request;

import com.dalravik.tingting.account.AppPrefs;
import com.google.gson.annotations.Expose;

public class PushRecordOpenRequest extends BaseRequest {
    @Expose
    public String channel_id;
    @Expose
    public String task_id;

    public PushRecordOpenRequest(String taskId) {

        this.task_id = taskId;
        this.channel_id = AppPrefs.getBaiduChannelId();
    }

}
