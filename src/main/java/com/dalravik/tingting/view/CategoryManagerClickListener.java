/*
 * Handles taps inside the category manager view. Close dismisses it, the like entry opens
 * LikeSurveyActivity and then dismisses, and the finish/sort button toggles edit mode on the
 * shared manager.
 */
package com.dalravik.tingting.view;

import android.content.Intent;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.my.LikeSurveyActivity;

class CategoryManagerClickListener implements View.OnClickListener {
    final CategoryManagerView manager;

    CategoryManagerClickListener(CategoryManagerView manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                manager.finish(true);
                break;
            case R.id.finish_or_sort:
                manager.switchEditMode();
                if (manager.isEditMode) {
                    manager.finish(false);
                }
                manager.isEditMode = !manager.isEditMode;
                break;
            case R.id.like_tv:
                manager.context.startActivity(new Intent(manager.context, LikeSurveyActivity.class));
                manager.finish(true);
                break;
        }
    }
}
