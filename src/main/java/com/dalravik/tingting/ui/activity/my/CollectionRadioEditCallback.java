/*
 * Ends the edit flow of MyCollectionRadioDetailActivity: on success it shows the edit-success
 * toast and closes the activity, as CollectionRadioAddCallback does, but driven by
 * EditCollectionRadioTask.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.AddCollectionRadioResponse;
import com.dalravik.tingting.task.EditCollectionRadioTask;

class CollectionRadioEditCallback extends EditCollectionRadioTask {
    final MyCollectionRadioDetailActivity collectionRadioDetailActivity;
    
    CollectionRadioEditCallback(MyCollectionRadioDetailActivity activity, Context context, boolean showProgress) {
        super(context, showProgress);
        this.collectionRadioDetailActivity = activity;
    }

    @Override
    protected void onSuccess(Object result) {
        // The edit task's result is cast to the same AddCollectionRadioResponse type that the add
        // callback uses.
        this.handleCollectionRadioEdited((AddCollectionRadioResponse)result);
    }

    protected void handleCollectionRadioEdited(AddCollectionRadioResponse response) {
        this.collectionRadioDetailActivity.showToast(R.string.my_collection_radio_edit_edit_sucess);
        // Runs after the toast call; the response content plays no part.
        this.collectionRadioDetailActivity.finish();
    }
}
