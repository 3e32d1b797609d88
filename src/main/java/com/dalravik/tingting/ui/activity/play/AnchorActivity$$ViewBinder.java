/*
 * Binds AnchorActivity's mAnchorList to its required list view after the base activity's fields,
 * and sets it to null on unbind.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class AnchorActivity$$ViewBinder<T extends AnchorActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // castView checks the found view against the field's ListView type and fails, naming the
    // quoted field, on a mismatch.
    view = finder.findRequiredView(source, R.id.list_player_anchor, "field 'mAnchorList'");
    target.mAnchorList = finder.castView(view, R.id.list_player_anchor, "field 'mAnchorList'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mAnchorList = null;
  }
}
