/*
 * Binds the root FrameLayout of FmByNetWorkActivity into its rootView field after the base class
 * binding, and clears that field on unbind.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class FmByNetWorkActivity$$ViewBinder<T extends FmByNetWorkActivity> extends BaseOtherActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with this description if the layout has no such root view.
        view = finder.findRequiredView(source, R.id.activity_fm_by_network_root, "field 'rootView'");
        target.rootView = finder.castView(view, R.id.activity_fm_by_network_root, "field 'rootView'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.rootView = null;
    }
}
