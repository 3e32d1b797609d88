/*
 * Binds SubscribeActivity's views after the base binder has run: each id is looked up in source,
 * cast and stored in the matching target field. The edit and add layouts also get click listeners
 * that forward to target.OnClick, so both buttons share one handler that switches on the view id.
 * unbind calls the base unbind and then nulls the same seven fields, so the activity holds no view
 * references once unbound.
 */
package com.dalravik.tingting.ui.activity.subscribe;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class SubscribeActivity$$ViewBinder<T extends SubscribeActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with this description if the id is missing, so the layout must
    // contain every id bound here.
    view = finder.findRequiredView(source, R.id.llayout_subscribe_edit, "field 'mEdit_subscribe' and method 'OnClick'");
    target.mEdit_subscribe = finder.castView(view, R.id.llayout_subscribe_edit, "field 'mEdit_subscribe'");
    // The debouncing listener from ButterKnife collapses rapid repeat taps into one doClick call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llayout_subscribe_add, "field 'mAdd_subscribe' and method 'OnClick'");
    target.mAdd_subscribe = finder.castView(view, R.id.llayout_subscribe_add, "field 'mAdd_subscribe'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    // These five views are only stored; none of them gets a listener.
    target.mLeftTextView = finder.castView(finder.findRequiredView(source, R.id.txt_subscribe_edit_test, "field 'mLeftTextView'"), R.id.txt_subscribe_edit_test, "field 'mLeftTextView'");
    target.mRightImageView = finder.castView(finder.findRequiredView(source, R.id.img_subscribe_add, "field 'mRightImageView'"), R.id.img_subscribe_add, "field 'mRightImageView'");
    target.mRightTextView = finder.castView(finder.findRequiredView(source, R.id.txt_subscribe_add, "field 'mRightTextView'"), R.id.txt_subscribe_add, "field 'mRightTextView'");
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.xlist_subscribe, "field 'mListView'"), R.id.xlist_subscribe, "field 'mListView'");
    target.mNoData = finder.castView(finder.findRequiredView(source, R.id.txt_subscribe_empty, "field 'mNoData'"), R.id.txt_subscribe_empty, "field 'mNoData'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mEdit_subscribe = null;
    target.mAdd_subscribe = null;
    target.mLeftTextView = null;
    target.mRightImageView = null;
    target.mRightTextView = null;
    target.mListView = null;
    target.mNoData = null;
  }
}
