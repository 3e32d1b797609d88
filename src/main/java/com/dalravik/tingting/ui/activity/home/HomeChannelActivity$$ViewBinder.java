/*
 * Binds the activity's view fields by resource id after the base binder has bound its own, and
 * clears them again on unbind. Each lookup uses findRequiredView, so a layout missing any of these
 * ids fails at bind time instead of leaving a null field. castView then converts the found view to
 * the field's declared type.
 */
package com.dalravik.tingting.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class HomeChannelActivity$$ViewBinder<T extends HomeChannelActivity> extends BaseOtherActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base class is bound first, so its inherited view fields are filled before the ones
        // declared here.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.horizontal_view, "field 'mHorizontalScrollView'");
        target.mHorizontalScrollView = finder.castView(view, R.id.horizontal_view, "field 'mHorizontalScrollView'");
        view = finder.findRequiredView(source, R.id.horizontal_content_view, "field 'mHorizontalViewContent'");
        target.mHorizontalViewContent = finder.castView(view, R.id.horizontal_content_view, "field 'mHorizontalViewContent'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.channel_layout, "field 'channelLayout'");
        target.channelLayout = finder.castView(view, R.id.channel_layout, "field 'channelLayout'");
        view = finder.findRequiredView(source, R.id.no_net_image, "field 'noNetImage'");
        target.noNetImage = finder.castView(view, R.id.no_net_image, "field 'noNetImage'");
        view = finder.findRequiredView(source, R.id.home_no_net_layout, "field 'mNoNetLayout'");
        // This field is declared as a plain View, so the found view is assigned without a cast.
        target.mNoNetLayout = view;
        view = finder.findRequiredView(source, R.id.no_data_message, "field 'mNoNetMessage'");
        target.mNoNetMessage = finder.castView(view, R.id.no_data_message, "field 'mNoNetMessage'");
        view = finder.findRequiredView(source, R.id.home_add, "field 'homeAdd'");
        target.homeAdd = finder.castView(view, R.id.home_add, "field 'homeAdd'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // The fields are nulled after the base unbind, so the activity keeps no references to
        // views it no longer owns.
        target.mHorizontalScrollView = null;
        target.mHorizontalViewContent = null;
        target.mViewPager = null;
        target.channelLayout = null;
        target.noNetImage = null;
        target.mNoNetLayout = null;
        target.mNoNetMessage = null;
        target.homeAdd = null;
    }
}
