/*
 * Takes the area response and stores three sub-lists on the activity: shengshi goes to
 * cityAreaList, zhongyang to centralAreaList and guowai to abroadAreaList. The tab listener hands
 * these lists to the area adapter, and the item click listeners read them by position.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.response.AddRadioAreaResponse;
import com.dalravik.tingting.task.AddRadioAreaTask;

class CityAreaCallback extends AddRadioAreaTask {

    final AddRadioActivity activity;

    CityAreaCallback(final AddRadioActivity activity, Context context, String key) {
        super(context, key);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object data) {
        handleCityResponse((AddRadioAreaResponse) data);
    }

    protected void handleCityResponse(AddRadioAreaResponse response) {
        this.activity.cityAreaList = response.data.shengshi.sub;
        this.activity.centralAreaList = response.data.zhongyang.sub;
        this.activity.abroadAreaList = response.data.guowai.sub;
    }
}
