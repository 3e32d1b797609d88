/*
 * ButterKnife binder for the joy ride settings screen. It finds the required music tip icon,
 * stores it in mMusictip and attaches a listener built from this binder and the target; a missing
 * id makes findRequiredView fail with the quoted description. unbind nulls the field after the
 * parent's unbind.
 */
package com.dalravik.tingting.ui.activity.joyride;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class JoyRideSetActivity$$ViewBinder<T extends JoyRideSetActivity> extends BaseOtherActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view = (View) finder.findRequiredView(source, R.id.musictip_icon, "field 'mMusictip' and method 'onClickListener'");
        target.mMusictip = finder.castView(view, R.id.musictip_icon, "field 'mMusictip'");
        view.setOnClickListener(new JoyRideSetClickListener(this, target));
    }

    @Override
    public void unbind(final T target) {
        super.unbind(target);
        target.mMusictip = null;
    }
}
