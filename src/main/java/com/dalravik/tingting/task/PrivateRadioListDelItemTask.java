/*
 * Sends one PrivateRadioListDelItemRequest to ApiUrls.PRIVATE_RADIO_LIST_DEL_ITEM and returns a
 * PrivateRadioListDelItemResponse. doLogic narrows the arguments, and fetchPrivateRadioListDelItem
 * calls ProcessUtils.request with the first of them.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.PrivateRadioListDelItemRequest;
import com.dalravik.tingting.response.PrivateRadioListDelItemResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * [PrivateRadioListDelItem] 私房电台删除专辑/电台/节目
 * 
 */
public class PrivateRadioListDelItemTask extends BaseTask {

    public PrivateRadioListDelItemTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public PrivateRadioListDelItemTask(Context context) {
        super(context);
    }

    /** 业务逻辑 */
    @Override
    protected Object doLogic(Object[] args) throws Throwable {
        // The cast fails with ClassCastException unless args really is a
        // PrivateRadioListDelItemRequest array.
        return fetchPrivateRadioListDelItem((PrivateRadioListDelItemRequest[]) args);
    }

    protected PrivateRadioListDelItemResponse fetchPrivateRadioListDelItem(PrivateRadioListDelItemRequest... request)
            throws Throwable {
        // One call per task run: only request[0] is sent, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        return ProcessUtils.request(ApiUrls.PRIVATE_RADIO_LIST_DEL_ITEM, request[0],
                PrivateRadioListDelItemResponse.class);
    }
}
