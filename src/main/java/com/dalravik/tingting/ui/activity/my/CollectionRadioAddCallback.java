/*
 * Ends the add flow of MyCollectionRadioDetailActivity: when the add task succeeds, onSuccess
 * casts the result and the handler shows a success toast, then closes the activity.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.AddCollectionRadioResponse;
import com.dalravik.tingting.task.AddCollectionRadioTask;

class CollectionRadioAddCallback extends AddCollectionRadioTask {
    final MyCollectionRadioDetailActivity collectionRadioDetailActivity;
    
    CollectionRadioAddCallback(MyCollectionRadioDetailActivity activity, Context context, boolean showProgress) {
        super(context, showProgress);
        this.collectionRadioDetailActivity = activity;
    }

    @Override
    protected void onSuccess(Object result) {
        // The cast expects an AddCollectionRadioResponse; any other result type would throw
        // ClassCastException here.
        this.handleCollectionRadioAdded((AddCollectionRadioResponse)result);
    }

    protected void handleCollectionRadioAdded(AddCollectionRadioResponse response) {
        this.collectionRadioDetailActivity.showToast(R.string.my_collection_radio_edit_add_sucess);
        // The response itself is never read; success alone closes the screen.
        this.collectionRadioDetailActivity.finish();
    }
}
