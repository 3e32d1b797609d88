/*
 * Handles the server reply to a saved audio order. It shows a success toast on
 * PrivateRadioDetailActivity when the response's suss field equals 1.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.PrivateFmAudioListResponse;
import com.dalravik.tingting.task.PrivateFmAudioListTask;

class VodSortCallback extends PrivateFmAudioListTask {

    final PrivateRadioDetailActivity activity;

    VodSortCallback(PrivateRadioDetailActivity privateRadioDetailActivity, Context context) {
        super(context);
        activity = privateRadioDetailActivity;
    }

    @Override
    protected void onSuccess(Object result) {
        handleSortResult((PrivateFmAudioListResponse) result);
    }

    protected void handleSortResult(PrivateFmAudioListResponse response) {
        // Any value other than 1 shows nothing here and leaves the activity untouched.
        if (response.data.suss == 1) {
            activity.showToast(R.string.my_private_radio_vod_dragsort_succ);
        }
    }
}
