/*
 * Binds FmByAreaActivity's two option buttons: it looks each one up in the source, stores it in
 * the matching target field and attaches a click listener that holds this binder and the target;
 * unbind clears both fields after the base class unbinds its own.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class FmByAreaActivity$$ViewBinder<T extends FmByAreaActivity> extends BaseOtherActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the given description if the layout lacks this id, so both
        // buttons must exist in the layout.
        view = finder.findRequiredView(source, R.id.fm_by_area_option_area, "field 'leftAreaButton' and method 'areaClick'");
        target.leftAreaButton = finder.castView(view, R.id.fm_by_area_option_area, "field 'leftAreaButton'");
        view.setOnClickListener(new FmByAreaAreaClickListener(this, target));


        view = finder.findRequiredView(source, R.id.fm_by_area_option_hot, "field 'rightHotButton' and method 'hotClick'");
        target.rightHotButton = finder.castView(view, R.id.fm_by_area_option_hot, "field 'rightHotButton'");
        view.setOnClickListener(new FmByAreaHotClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.leftAreaButton = null;
        target.rightHotButton = null;
    }
}
