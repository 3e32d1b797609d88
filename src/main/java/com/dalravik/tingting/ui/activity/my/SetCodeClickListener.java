/*
 * Debounced click listener for SetCodeActivity that calls the activity's no-argument OnClick, so
 * the clicked view is not passed on.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetCodeClickListener extends DebouncingOnClickListener {
        final SetCodeActivity$$ViewBinder binder;
        final SetCodeActivity activity;

        /**
         * Unlike the settings relays, the view argument is dropped here.
         */
        @Override
        public void doClick(View view)
        {
            activity.OnClick();
        }

        SetCodeClickListener(SetCodeActivity$$ViewBinder binder, SetCodeActivity activity)
        {
            super();
            this.binder = binder;
            this.activity = activity;
        }

    }
