/*
 * Gson-mapped response whose data is a single TodaySelectEntity object.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.playentity.TodaySelectEntity;
import com.google.gson.annotations.Expose;

public class TodaySelectionResponse extends BaseResponse {
    @Expose public TodaySelectEntity data;
}
