/*
 * ButterKnife binder for the joy ride screen. bind assigns the two instruction text views and
 * gives three required click targets listeners, each built from this binder and the target.
 * findRequiredView fails with the quoted description when an id is missing. unbind nulls only the
 * two text fields, since the click targets are not stored.
 */
package com.dalravik.tingting.ui.activity.joyride;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class JoyRideActivity$$ViewBinder<T extends JoyRideActivity> extends BaseOtherActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.mJoyRideTwo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_joy_ride_two, "field 'mJoyRideTwo'"), R.id.txt_joy_ride_two, "field 'mJoyRideTwo'");
        target.mJoyRideThree = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_joy_ride_three, "field 'mJoyRideThree'"), R.id.txt_joy_ride_three, "field 'mJoyRideThree'");
        // These three ids match the ones listed in the activity's @OnClick annotation on
        // onClickListener.
        finder.<View>findRequiredView(source, R.id.goto_set_mhz, "method 'onClickListener'").setOnClickListener(new JoyRideClickListener(this, target));
        finder.<View>findRequiredView(source, R.id.goto_set_bluetooth, "method 'onClickListener'").setOnClickListener(new JoyRideTapListener(this, target));
        finder.<View>findRequiredView(source, R.id.goto_home, "method 'onClickListener'").setOnClickListener(new JoyRideTouchListener(this, target));
    }

    @Override
    public void unbind(final T target) {
        super.unbind(target);
        target.mJoyRideTwo = null;
        target.mJoyRideThree = null;
    }
}
