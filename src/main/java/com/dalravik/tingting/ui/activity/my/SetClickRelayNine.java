/*
 * Debounced click listener from SetActivity's view binder whose only job is calling the activity's
 * OnClick.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetClickRelayNine extends DebouncingOnClickListener {
        final SetActivity$$ViewBinder binder;
        final SetActivity activity;

        /**
         * The view argument goes through unchanged to the shared handler.
         */
        @Override
        public void doClick(View view)
        {
            activity.OnClick(view);
        }

        SetClickRelayNine(SetActivity$$ViewBinder binder, SetActivity activity)
        {
            super();
            this.binder = binder;
            this.activity = activity;
        }

    }
