/*
 * Connects SubscribeAlbumListShowActivity's annotated fields to views in its layout and sets the
 * click handlers of the two header layouts, both of which call the activity's OnClick. The parent
 * binder handles the base activity's views first. bind must run once the layout is in place, since
 * every lookup is required, and unbind clears the view fields again.
 */
package com.dalravik.tingting.ui.activity.subscribe;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class SubscribeAlbumListShowActivity$$ViewBinder<T extends SubscribeAlbumListShowActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws with the quoted field description when an id is missing, so a layout
    // that drops one of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.img_subscribe_edit, "field 'mSubscribe_image_left'");
    target.mSubscribe_image_left = finder.castView(view, R.id.img_subscribe_edit, "field 'mSubscribe_image_left'");
    view = finder.findRequiredView(source, R.id.img_subscribe_add, "field 'mSubscribe_image_right'");
    target.mSubscribe_image_right = finder.castView(view, R.id.img_subscribe_add, "field 'mSubscribe_image_right'");
    view = finder.findRequiredView(source, R.id.txt_subscribe_edit_test, "field 'mSubscribe_left_textview'");
    target.mSubscribe_left_textview = finder.castView(view, R.id.txt_subscribe_edit_test, "field 'mSubscribe_left_textview'");
    view = finder.findRequiredView(source, R.id.txt_subscribe_add, "field 'mSubscribe_right_textview'");
    target.mSubscribe_right_textview = finder.castView(view, R.id.txt_subscribe_add, "field 'mSubscribe_right_textview'");
    view = finder.findRequiredView(source, R.id.xlist_subscribe, "field 'mSubscribe_list'");
    target.mSubscribe_list = finder.castView(view, R.id.xlist_subscribe, "field 'mSubscribe_list'");
    view = finder.findRequiredView(source, R.id.llayout_subscribe_add, "field 'allDownload' and method 'OnClick'");
    target.allDownload = finder.castView(view, R.id.llayout_subscribe_add, "field 'allDownload'");
    view.setOnClickListener(new AddAllClickListener(this, target));
    // The edit layout gets no field; only its listener is set.
    view = finder.findRequiredView(source, R.id.llayout_subscribe_edit, "method 'OnClick'");
    view.setOnClickListener(new EditClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Resets each field that bind set; the click listeners on the views are left in place.
    target.mSubscribe_image_left = null;
    target.mSubscribe_image_right = null;
    target.mSubscribe_left_textview = null;
    target.mSubscribe_right_textview = null;
    target.mSubscribe_list = null;
    target.allDownload = null;
  }
}
