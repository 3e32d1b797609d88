package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click relay. It passes the clicked view to the activity's shared OnClick handler.
 */
class SetClickRelayOne extends DebouncingOnClickListener {
        final SetActivity$$ViewBinder binder;
        final SetActivity activity;

        @Override
        public void doClick(View view)
        {
            activity.OnClick(view);
        }

        SetClickRelayOne(SetActivity$$ViewBinder abinder, SetActivity setactivity)
        {
            super();
            binder = abinder;//初始化数据
            activity = setactivity;
        }

    }
