/*
 * Stores the response's area_list in the activity's nativelist and then starts the application's
 * worker thread. The thread is started only after a successful response has set the list.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.response.NativeAreaResponse;
import com.dalravik.tingting.task.NativeAreaTask;

class NativeAreaCallback extends NativeAreaTask {


    NativeAreaCallback(final AddRadioActivity activity, Context context, boolean showProgress) {
        super(context, showProgress);
        this.activity = activity;
    }

    final AddRadioActivity activity;

    @Override
    protected void onSuccess(Object data) {
        handleAreaResponse((NativeAreaResponse) data);
    }

    protected void handleAreaResponse(NativeAreaResponse response) {
        this.activity.nativelist = response.data.area_list;
        ((TTApplication) this.activity.getApplication()).getWorkerThread().start();
    }
}
