/*
 * Binds LiveActivity's view fields for ButterKnife: after the base binder runs, each id is looked
 * up in source, cast to its field type and stored on the target, and unbind nulls the same fields
 * after the base unbind.
 */
package com.dalravik.tingting.ui.activity.live;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class LiveActivity$$ViewBinder<T extends LiveActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent, so each of these views must exist in the
    // inflated layout; the quoted field name only feeds the error message.
    view = finder.findRequiredView(source, R.id.home_add, "field 'homeAdd'");
    // castView fails with a message naming the field when the view is not of the cast type.
    target.homeAdd = (ImageView) finder.castView(view, R.id.home_add, "field 'homeAdd'");
    view = finder.findRequiredView(source, R.id.home_no_net_layout, "field 'mNoNetLayout'");
    // No cast is needed because mNoNetLayout is declared as a plain View.
    target.mNoNetLayout = view;
    view = finder.findRequiredView(source, R.id.no_data_message, "field 'mNoNetMessage'");
    target.mNoNetMessage = (TextView) finder.castView(view, R.id.no_data_message, "field 'mNoNetMessage'");
    view = finder.findRequiredView(source, R.id.no_net_image, "field 'mNoNetImage'");
    target.mNoNetImage = (ImageView) finder.castView(view, R.id.no_net_image, "field 'mNoNetImage'");
    view = finder.findRequiredView(source, R.id.horizontal_view, "field 'mHorizontalScrollView'");
    target.mHorizontalScrollView = (HorizontalScrollView) finder.castView(view, R.id.horizontal_view, "field 'mHorizontalScrollView'");
    view = finder.findRequiredView(source, R.id.horizontal_content_view, "field 'mHorizontalViewContent'");
    target.mHorizontalViewContent = (LinearLayout) finder.castView(view, R.id.horizontal_content_view, "field 'mHorizontalViewContent'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.channel_layout, "field 'channelLayout'");
    target.channelLayout = (FrameLayout) finder.castView(view, R.id.channel_layout, "field 'channelLayout'");
    view = finder.findRequiredView(source, R.id.home_tip_layout, "field 'mTipLayout'");
    target.mTipLayout = (LinearLayout) finder.castView(view, R.id.home_tip_layout, "field 'mTipLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields lets the activity drop its view references once unbound; the base unbind
    // has already run.
    target.homeAdd = null;
    target.mNoNetLayout = null;
    target.mNoNetMessage = null;
    target.mNoNetImage = null;
    target.mHorizontalScrollView = null;
    target.mHorizontalViewContent = null;
    target.mViewPager = null;
    target.channelLayout = null;
    target.mTipLayout = null;
  }
}
