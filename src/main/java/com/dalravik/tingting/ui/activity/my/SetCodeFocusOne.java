/*
 * Focus listener for SetCodeActivity that forwards each focus gain or loss, with its view, to the
 * activity's OnFocusChange.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

class SetCodeFocusOne
            implements android.view.View.OnFocusChangeListener {
        final SetCodeActivity$$ViewBinder binder;
        final SetCodeActivity activity;

        /**
         * No debouncing applies here; every focus change is forwarded.
         */
        @Override
        public void onFocusChange(View view, boolean hasFocus)
        {
            activity.OnFocusChange(view, hasFocus);
        }

        SetCodeFocusOne(SetCodeActivity$$ViewBinder binder, SetCodeActivity activity)
        {
            this.binder = binder;
            this.activity = activity;
        }
    }
