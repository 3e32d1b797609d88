/*
 * ButterKnife binder for the hardware screen. It finds the two required rows and gives each a
 * listener built from this binder and the target; a missing row makes findRequiredView fail with
 * the quoted description. No fields are bound, so unbind only calls the parent.
 */
package com.dalravik.tingting.ui.activity.joyride;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class HardwareConfigActivity$$ViewBinder<T extends HardwareConfigActivity> extends BaseOtherActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        finder.<View>findRequiredView(source, R.id.rlayout_joy_ride, "method 'onClickListener'").setOnClickListener(new HardwareConfigClickListener(this, target));
        finder.<View>findRequiredView(source, R.id.rlayout_not_intelligence_hardware, "method 'onClickListener'").setOnClickListener(new HardwareConfigTapListener(this, target));
    }

    @Override
    public void unbind(final T target) {
        super.unbind(target);
    }
}
