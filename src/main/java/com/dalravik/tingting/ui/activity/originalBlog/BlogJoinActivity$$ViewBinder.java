/*
 * Binds BlogJoinActivity's txtUpAudio field to its required view after the base activity binding,
 * and clears it again on unbind.
 */
package com.dalravik.tingting.ui.activity.originalBlog;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class BlogJoinActivity$$ViewBinder<T extends BlogJoinActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A layout without this id makes binding fail with the field's name.
    view = finder.findRequiredView(source, R.id.txt_blogjoin_upAudio1, "field 'txtUpAudio'");
    target.txtUpAudio = finder.castView(view, R.id.txt_blogjoin_upAudio1, "field 'txtUpAudio'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.txtUpAudio = null;
  }
}
