/*
 * Handles the comment control on the player screen: a click calls the activity's funToComment.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FmPlayerCommentClickListener extends DebouncingOnClickListener {
    final FmPlayerActivity$$ViewBinder binder;
    final FmPlayerActivity activity;

    FmPlayerCommentClickListener(FmPlayerActivity$$ViewBinder binder, FmPlayerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Invoked only after the base class accepts the click; a tap inside the debounce window is
     * discarded.
     */
    @Override
    public void doClick(View view) {
        activity.funToComment();
    }
}
