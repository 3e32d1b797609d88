/*
 * Attaches MyFragment's view fields and click handling to the views of an inflated layout. bind
 * looks up each required view by resource id in source through the Finder. It casts the view to
 * the field's declared type where that type is narrower than View, stores it on the target, and
 * attaches a separate listener object to each clickable view. unbind clears the same fields again.
 * bind has to run after the layout exists and before the fragment reads any bound field, and the
 * fields are null again once unbind has run.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

/**
 * Typed to any MyFragment subclass and placed in the fragment's own package, because the fields it
 * writes have package access; moving either class to another package would stop these direct
 * assignments from compiling.
 */
public class MyFragment$$ViewBinder<T extends com.dalravik.tingting.ui.fragment.MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * For each view, findRequiredView fails with its description text when the id is absent from
   * source. A single missing view therefore stops binding at that point, and later fields stay
   * unset while earlier ones are already assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached before the next
    // findRequiredView call overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.img_my_set_head, "field 'mHeadImage'");
    // castView converts the found view to the type inferred from the field, here ImageView; a view
    // of another class in the layout fails with the given description instead of being stored.
    target.mHeadImage = finder.castView(view, R.id.img_my_set_head, "field 'mHeadImage'");
    view = finder.findRequiredView(source, R.id.img_my_level, "field 'mHeadLevel'");
    target.mHeadLevel = finder.castView(view, R.id.img_my_level, "field 'mHeadLevel'");
    view = finder.findRequiredView(source, R.id.img_my_name_level, "field 'mNameLevel'");
    target.mNameLevel = finder.castView(view, R.id.img_my_name_level, "field 'mNameLevel'");
    view = finder.findRequiredView(source, R.id.my_set_title, "field 'mHeadTitle'");
    target.mHeadTitle = finder.castView(view, R.id.my_set_title, "field 'mHeadTitle'");
    view = finder.findRequiredView(source, R.id.txt_my_set_message, "field 'mHeadRemark'");
    target.mHeadRemark = finder.castView(view, R.id.txt_my_set_message, "field 'mHeadRemark'");
    // The lookup description names both the field and the method, so a missing follow view reports
    // both uses; the cast that follows names only the field.
    view = finder.findRequiredView(source, R.id.txt_my_guanzhu_num, "field 'mFollowView' and method 'onClick'");
    target.mFollowView = finder.castView(view, R.id.txt_my_guanzhu_num, "field 'mFollowView'");
    // The listener goes on the same view object just stored in mFollowView, so the text that shows
    // the follow count is also what reacts to taps.
    view.setOnClickListener(
      new MyFragmentFollowClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.txt_my_fans_num, "field 'mFansView' and method 'onClick'");
    target.mFansView = finder.castView(view, R.id.txt_my_fans_num, "field 'mFansView'");
    view.setOnClickListener(
      new MyFragmentFansClickListener(
        this, target));
    // Views without click handling are only looked up and cast; nothing else is attached to them.
    view = finder.findRequiredView(source, R.id.rlayout_my_unlogin, "field 'mUnLoginLyaout'");
    target.mUnLoginLyaout = finder.castView(view, R.id.rlayout_my_unlogin, "field 'mUnLoginLyaout'");
    view = finder.findRequiredView(source, R.id.rlayout_my_login_top, "field 'mLoginLayoutTop' and method 'onClick'");
    target.mLoginLayoutTop = finder.castView(view, R.id.rlayout_my_login_top, "field 'mLoginLayoutTop'");
    view.setOnClickListener(
      new MyFragmentLoginTopClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.rlayout_myauth, "field 'mMyAuthLayout' and method 'onClick'");
    target.mMyAuthLayout = finder.castView(view, R.id.rlayout_myauth, "field 'mMyAuthLayout'");
    view.setOnClickListener(
      new MyFragmentAuthClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.rlayout_myprogram, "field 'mMyProgramLayout' and method 'onClick'");
    target.mMyProgramLayout = finder.castView(view, R.id.rlayout_myprogram, "field 'mMyProgramLayout'");
    view.setOnClickListener(
      new MyFragmentProgramClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.rlayout_myboke, "field 'mMyBokeLayout' and method 'onClick'");
    target.mMyBokeLayout = finder.castView(view, R.id.rlayout_myboke, "field 'mMyBokeLayout'");
    view.setOnClickListener(
      new MyFragmentBokeClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.llayout_my_block_2, "field 'mMyBlockLayout2'");
    target.mMyBlockLayout2 = finder.castView(view, R.id.llayout_my_block_2, "field 'mMyBlockLayout2'");
    view = finder.findRequiredView(source, R.id.llayout_my_block_3, "field 'mMyBlockLayout3'");
    target.mMyBlockLayout3 = finder.castView(view, R.id.llayout_my_block_3, "field 'mMyBlockLayout3'");
    view = finder.findRequiredView(source, R.id.llayout_my_block_4, "field 'mMyBlockLayout4'");
    target.mMyBlockLayout4 = finder.castView(view, R.id.llayout_my_block_4, "field 'mMyBlockLayout4'");
    view = finder.findRequiredView(source, R.id.rlayout_appstore, "field 'mMyAppStore' and method 'onClick'");
    target.mMyAppStore = finder.castView(view, R.id.rlayout_appstore, "field 'mMyAppStore'");
    view.setOnClickListener(
      new MyFragmentAppStoreClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.rlayout_free_flow, "field 'freeLayout' and method 'onClick'");
    target.freeLayout = finder.castView(view, R.id.rlayout_free_flow, "field 'freeLayout'");
    view.setOnClickListener(
      new MyFragmentFreeFlowClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.login_line1, "field 'loginLine1'");
    // The field is declared as plain View, so no cast is needed and the found view is assigned as
    // is.
    target.loginLine1 = view;
    view = finder.findRequiredView(source, R.id.login_line2, "field 'loginLine2'");
    target.loginLine2 = view;
    view = finder.findRequiredView(source, R.id.unlogin_line1, "field 'unloginLine1'");
    target.unloginLine1 = view;
    view = finder.findRequiredView(source, R.id.unlogin_line2, "field 'unloginLine2'");
    target.unloginLine2 = view;
    view = finder.findRequiredView(source, R.id.img_red, "field 'imagered'");
    target.imagered = finder.castView(view, R.id.img_red, "field 'imagered'");
    view = finder.findRequiredView(source, R.id.line_appstore, "field 'mLineAppstore'");
    target.mLineAppstore = view;
    // From here on, views are only given listeners and kept in no field, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rlayout_my_favorite, "method 'onClick'");
    view.setOnClickListener(
      new MyFragmentFavoriteClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.rlayout_myfm, "method 'onClick'");
    view.setOnClickListener(
      new MyFragmentMyFmClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.rlayout_myplay, "method 'onClick'");
    view.setOnClickListener(
      new MyFragmentMyPlayClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.rlayout_myletter, "method 'onClick'");
    view.setOnClickListener(
      new MyFragmentLetterClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.rlayout_activity_area, "method 'onClick'");
    view.setOnClickListener(
      new MyFragmentActivityAreaClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.rlayout_my_sweep, "method 'onClick'");
    view.setOnClickListener(
      new MyFragmentSweepClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.rlayout_myalbum, "method 'onClick'");
    view.setOnClickListener(
      new MyFragmentAlbumClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.rlayout_mycollect_radio, "method 'onClick'");
    view.setOnClickListener(
      new MyFragmentCollectRadioClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.txt_my_login, "method 'onClick'");
    view.setOnClickListener(
      new MyFragmentLoginClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.rlayout_myset, "method 'onClick'");
    view.setOnClickListener(
      new MyFragmentSettingsClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.rlayout_mysub, "method 'onClick'");
    view.setOnClickListener(
      new MyFragmentSubscribeClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.rlayout_like, "method 'onClick'");
    view.setOnClickListener(
      new MyFragmentLikeClickListener(
        this, target));
    // Request code handling is not involved here: this entry, like the others, only gets a
    // listener, and which screen opens is decided by the fragment's click handling.
    view = finder.findRequiredView(source, R.id.rlayout_order_message, "method 'onClick'");
    // Each listener receives this binder and the target.
    view.setOnClickListener(
      new MyFragmentOrderMessageClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.rlayout_timer_closed, "method 'onClick'");
    view.setOnClickListener(
      new MyFragmentTimerClosedClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.rlayout_bluetooth_set, "method 'onClick'");
    view.setOnClickListener(
      new MyFragmentBluetoothSetClickListener(
        this, target));
  }

  /**
   * Sets back to null exactly the 23 fields bind assigned, in the same order. Listeners attached
   * in bind are not removed from their views, and views that only got a listener are not touched.
   */
  @Override public void unbind(T target) {
    target.mHeadImage = null;
    target.mHeadLevel = null;
    target.mNameLevel = null;
    target.mHeadTitle = null;
    target.mHeadRemark = null;
    target.mFollowView = null;
    target.mFansView = null;
    target.mUnLoginLyaout = null;
    target.mLoginLayoutTop = null;
    target.mMyAuthLayout = null;
    target.mMyProgramLayout = null;
    target.mMyBokeLayout = null;
    target.mMyBlockLayout2 = null;
    target.mMyBlockLayout3 = null;
    target.mMyBlockLayout4 = null;
    target.mMyAppStore = null;
    target.freeLayout = null;
    target.loginLine1 = null;
    target.loginLine2 = null;
    target.unloginLine1 = null;
    target.unloginLine2 = null;
    target.imagered = null;
    target.mLineAppstore = null;
  }
}
