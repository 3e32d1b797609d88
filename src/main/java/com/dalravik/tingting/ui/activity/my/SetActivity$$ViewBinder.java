/*
 * Wires the settings screen's layout to SetActivity: bind looks up each view by id, casts it to
 * the type of the matching SetActivity field and stores it there, and for thirteen of the
 * seventeen fields also attaches a click listener that forwards to SetActivity.OnClick. unbind
 * clears the same seventeen fields. Both methods call the base binder first, so
 * BaseOtherActivity's own views are handled before these.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class SetActivity$$ViewBinder<T extends SetActivity> extends BaseOtherActivity$$ViewBinder<T> {

  /**
   * The description strings only appear in error messages: findRequiredView throws when the layout
   * lacks the id, and castView throws when the view is not of the field's type, instead of either
   * returning null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The same View is both stored in the field and given the listener, so the field and the click
    // source are one object.
    view = finder.findRequiredView(source, R.id.rlayout_set_about, "field 'mAboutTT' and method 'OnClick'");
    target.mAboutTT = finder.castView(view, R.id.rlayout_set_about, "field 'mAboutTT'");
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, a gate shared by all such listeners, so a quick double tap
    // calls OnClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    // setPhone, privateLine, mCache_num and mPhoneNum get no listener; SetActivity only shows,
    // hides or fills them with text.
    target.setPhone = finder.castView(finder.findRequiredView(source, R.id.rlayout_set_phone, "field 'setPhone'"), R.id.rlayout_set_phone, "field 'setPhone'");
    view = finder.findRequiredView(source, R.id.rlayout_set_clear, "field 'mClearCache' and method 'OnClick'");
    target.mClearCache = finder.castView(view, R.id.rlayout_set_clear, "field 'mClearCache'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlayout_set_private, "field 'mPrivate' and method 'OnClick'");
    target.mPrivate = finder.castView(view, R.id.rlayout_set_private, "field 'mPrivate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlayout_set_feedback, "field 'mFeedBack' and method 'OnClick'");
    target.mFeedBack = finder.castView(view, R.id.rlayout_set_feedback, "field 'mFeedBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlayout_set_help, "field 'mHelp' and method 'OnClick'");
    target.mHelp = finder.castView(view, R.id.rlayout_set_help, "field 'mHelp'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlayout_set_update, "field 'mUpdate' and method 'OnClick'");
    target.mUpdate = finder.castView(view, R.id.rlayout_set_update, "field 'mUpdate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlayout_down_load, "field 'mDownLoad' and method 'OnClick'");
    target.mDownLoad = finder.castView(view, R.id.rlayout_down_load, "field 'mDownLoad'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    // privateLine is declared as a plain View, so no cast step is needed.
    target.privateLine = finder.findRequiredView(source, R.id.private_line, "field 'privateLine'");
    view = finder.findRequiredView(source, R.id.btn_set_getout, "field 'mOutApp' and method 'OnClick'");
    target.mOutApp = finder.castView(view, R.id.btn_set_getout, "field 'mOutApp'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    target.mCache_num = finder.castView(finder.findRequiredView(source, R.id.cache_num, "field 'mCache_num'"), R.id.cache_num, "field 'mCache_num'");
    // The checkboxes are bound the same way; their checked state is then set from preferences by
    // SetActivity, not here.
    view = finder.findRequiredView(source, R.id.chk_set_down, "field 'mAudionDownload' and method 'OnClick'");
    target.mAudionDownload = finder.castView(view, R.id.chk_set_down, "field 'mAudionDownload'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.chk_set_play, "field 'mAudionPlay' and method 'OnClick'");
    target.mAudionPlay = finder.castView(view, R.id.chk_set_play, "field 'mAudionPlay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.chk_advert, "field 'mOpenAdvertPoint' and method 'OnClick'");
    target.mOpenAdvertPoint = finder.castView(view, R.id.chk_advert, "field 'mOpenAdvertPoint'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.chk_push_open, "field 'mPushBox' and method 'OnClick'");
    target.mPushBox = finder.castView(view, R.id.chk_push_open, "field 'mPushBox'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.chk_lock_open, "field 'mLockScreen' and method 'OnClick'");
    target.mLockScreen = finder.castView(view, R.id.chk_lock_open, "field 'mLockScreen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    target.mPhoneNum = finder.castView(finder.findRequiredView(source, R.id.txt_phone_bind, "field 'mPhoneNum'"), R.id.txt_phone_bind, "field 'mPhoneNum'");
  }

  /**
   * Nulling every field after the base unbind drops this activity's references to the views; the
   * listeners set in bind remain on the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mAboutTT = null;
    target.setPhone = null;
    target.mClearCache = null;
    target.mPrivate = null;
    target.mFeedBack = null;
    target.mHelp = null;
    target.mUpdate = null;
    target.mDownLoad = null;
    target.privateLine = null;
    target.mOutApp = null;
    target.mCache_num = null;
    target.mAudionDownload = null;
    target.mAudionPlay = null;
    target.mOpenAdvertPoint = null;
    target.mPushBox = null;
    target.mLockScreen = null;
    target.mPhoneNum = null;
  }
}
