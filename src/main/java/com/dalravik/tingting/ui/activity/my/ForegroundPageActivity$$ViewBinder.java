/*
 * Connects the view fields of ForegroundPageActivity to the views of its layout, and routes taps
 * on nine of those views to the activity's OnClick method. bind first runs the base-class binder
 * for the inherited fields. It then looks up each id in source, casts the result to the field's
 * declared type and stores it on target. unbind runs the base unbind and then sets all 35 fields
 * of this class back to null. bind must run after the layout has been inflated and before the
 * activity reads any of these fields.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;
import com.dalravik.tingting.view.FullListView;

/**
 * The type parameter is bounded by ForegroundPageActivity, so the same binder can fill any
 * subclass of it. Extending the base binder means a single bind or unbind call also covers the
 * fields declared in BaseOtherActivity.
 */
public class ForegroundPageActivity$$ViewBinder<T extends com.dalravik.tingting.ui.activity.my.ForegroundPageActivity> extends com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder<T> {
  /**
   * finder hides where the views come from (an activity, a view or a dialog), and source is the
   * root object it searches. target receives the field assignments and is captured by the click
   * listeners created below.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // Runs before this class's own lookups, so the inherited fields are filled first and any
    // failure there stops binding early.
    super.bind(finder, target, source);

    // One local is reused for every lookup. It only ever holds the view most recently found.
    View view;
    // findRequiredView fails with an exception that includes the description string if the id is
    // missing from the layout. castView fails in the same way if the view's class does not match
    // the field type, for example a TextView under an id whose field is a LinearLayout.
    view = finder.findRequiredView(source, R.id.my_foreground_all_layout, "field 'mAllLayout'");
    target.mAllLayout = finder.castView(view, R.id.my_foreground_all_layout, "field 'mAllLayout'");
    view = finder.findRequiredView(source, R.id.my_foreground_head_background, "field 'mHeadBackground'");
    target.mHeadBackground = finder.castView(view, R.id.my_foreground_head_background, "field 'mHeadBackground'");
    view = finder.findRequiredView(source, R.id.my_foreground_head_icon, "field 'mHeadIcon'");
    target.mHeadIcon = finder.castView(view, R.id.my_foreground_head_icon, "field 'mHeadIcon'");
    view = finder.findRequiredView(source, R.id.my_foreground_head_level, "field 'mHeadLevel'");
    target.mHeadLevel = finder.castView(view, R.id.my_foreground_head_level, "field 'mHeadLevel'");
    // The description names both the field and the method because this view also gets a click
    // listener, so an error message points at both bindings.
    view = finder.findRequiredView(source, R.id.my_foreground_head_name, "field 'mHeadTitle' and method 'OnClick'");
    target.mHeadTitle = finder.castView(view, R.id.my_foreground_head_name, "field 'mHeadTitle'");
    // ButterKnife's debouncing listener drops a tap that arrives on any debounced view before the
    // previous tap's re-enable step has run, so a quick double tap opens a screen only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Passes the clicked view through so that OnClick can pick its branch by comparing view
          // ids.
          target.OnClick(p0);
        }
      });
    // The follow area (relative layout) gets a listener of its own. Its inner text and icon, bound
    // further down, do not.
    view = finder.findRequiredView(source, R.id.my_foreground_info_guanzhu_rela, "field 'mHeadGuanzhuRela' and method 'OnClick'");
    target.mHeadGuanzhuRela = finder.castView(view, R.id.my_foreground_info_guanzhu_rela, "field 'mHeadGuanzhuRela'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    // The same OnClick handles this view. There it opens the follow list with type 1.
    view = finder.findRequiredView(source, R.id.my_foregound_head_guanzhu, "field 'mHeadGuanzhu' and method 'OnClick'");
    target.mHeadGuanzhu = finder.castView(view, R.id.my_foregound_head_guanzhu, "field 'mHeadGuanzhu'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    // Divider views are bound only so the activity can show or hide them. They get no listener.
    view = finder.findRequiredView(source, R.id.my_foregound_head_line1, "field 'mHeadLine1'");
    target.mHeadLine1 = finder.castView(view, R.id.my_foregound_head_line1, "field 'mHeadLine1'");
    // Opens the fans list. OnClick passes type 0 for it.
    view = finder.findRequiredView(source, R.id.my_foregound_head_fans, "field 'mHeadFans' and method 'OnClick'");
    target.mHeadFans = finder.castView(view, R.id.my_foregound_head_fans, "field 'mHeadFans'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_foregound_head_line2, "field 'mHeadLine2'");
    target.mHeadLine2 = finder.castView(view, R.id.my_foregound_head_line2, "field 'mHeadLine2'");
    view = finder.findRequiredView(source, R.id.my_foregound_head_other, "field 'mHeadOther'");
    target.mHeadOther = finder.castView(view, R.id.my_foregound_head_other, "field 'mHeadOther'");
    view = finder.findRequiredView(source, R.id.my_foreground_info_guanzhu_img, "field 'mHeadGuanzhuImag'");
    target.mHeadGuanzhuImag = finder.castView(view, R.id.my_foreground_info_guanzhu_img, "field 'mHeadGuanzhuImag'");
    view = finder.findRequiredView(source, R.id.my_foreground_remark, "field 'mHeadRemark'");
    target.mHeadRemark = finder.castView(view, R.id.my_foreground_remark, "field 'mHeadRemark'");
    view = finder.findRequiredView(source, R.id.my_foreground_clip_line, "field 'mHeadLine3'");
    target.mHeadLine3 = finder.castView(view, R.id.my_foreground_clip_line, "field 'mHeadLine3'");
    view = finder.findRequiredView(source, R.id.my_foreground_edit_info, "field 'mHeadEditInfo' and method 'OnClick'");
    target.mHeadEditInfo = finder.castView(view, R.id.my_foreground_edit_info, "field 'mHeadEditInfo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    // The field name differs from the id here. Only the id has to match the layout and the field
    // name has to match the activity.
    view = finder.findRequiredView(source, R.id.my_foreground_guanzhu, "field 'mHeadAuth'");
    target.mHeadAuth = finder.castView(view, R.id.my_foreground_guanzhu, "field 'mHeadAuth'");
    view = finder.findRequiredView(source, R.id.my_foreground_info_linear, "field 'mHeadLinear'");
    target.mHeadLinear = finder.castView(view, R.id.my_foreground_info_linear, "field 'mHeadLinear'");
    view = finder.findRequiredView(source, R.id.my_foreground_info_letter_rela, "field 'mHeadLetterRela' and method 'OnClick'");
    target.mHeadLetterRela = finder.castView(view, R.id.my_foreground_info_letter_rela, "field 'mHeadLetterRela'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    // Each list section (podcast here, then program and album) binds a container, a title, an
    // empty-list text, a "more" link and a list. Only the "more" link gets a click listener. Taps
    // on list rows are handled by the item listeners the activity sets itself.
    view = finder.findRequiredView(source, R.id.my_foreground_boke_layout, "field 'mLayoutBoke'");
    target.mLayoutBoke = finder.castView(view, R.id.my_foreground_boke_layout, "field 'mLayoutBoke'");
    view = finder.findRequiredView(source, R.id.my_foreground_boke_title, "field 'mBokeTitle'");
    target.mBokeTitle = finder.castView(view, R.id.my_foreground_boke_title, "field 'mBokeTitle'");
    view = finder.findRequiredView(source, R.id.my_foreground_boke_empty, "field 'mBokeEmptyList'");
    target.mBokeEmptyList = finder.castView(view, R.id.my_foreground_boke_empty, "field 'mBokeEmptyList'");
    view = finder.findRequiredView(source, R.id.my_foreground_boke_more, "field 'mBokeMore' and method 'OnClick'");
    target.mBokeMore = finder.castView(view, R.id.my_foreground_boke_more, "field 'mBokeMore'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    // FullListView is cast like any other view, so the field's type must match the class used in
    // the layout.
    view = finder.findRequiredView(source, R.id.my_foreground_boke_listview, "field 'mBokeListView'");
    target.mBokeListView = finder.castView(view, R.id.my_foreground_boke_listview, "field 'mBokeListView'");
    view = finder.findRequiredView(source, R.id.my_foreground_program_layout, "field 'mLayoutProgram'");
    target.mLayoutProgram = finder.castView(view, R.id.my_foreground_program_layout, "field 'mLayoutProgram'");
    view = finder.findRequiredView(source, R.id.my_foreground_program_title, "field 'mProgramTitle'");
    target.mProgramTitle = finder.castView(view, R.id.my_foreground_program_title, "field 'mProgramTitle'");
    view = finder.findRequiredView(source, R.id.my_foreground_program_empty, "field 'mProgramEmptyList'");
    target.mProgramEmptyList = finder.castView(view, R.id.my_foreground_program_empty, "field 'mProgramEmptyList'");
    view = finder.findRequiredView(source, R.id.my_foreground_program_more, "field 'mProgramMore' and method 'OnClick'");
    target.mProgramMore = finder.castView(view, R.id.my_foreground_program_more, "field 'mProgramMore'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_foreground_program_listview, "field 'mProgramListView'");
    target.mProgramListView = finder.castView(view, R.id.my_foreground_program_listview, "field 'mProgramListView'");
    view = finder.findRequiredView(source, R.id.my_foreground_album_layout, "field 'mLayoutAlbum'");
    target.mLayoutAlbum = finder.castView(view, R.id.my_foreground_album_layout, "field 'mLayoutAlbum'");
    view = finder.findRequiredView(source, R.id.my_foreground_album_title, "field 'mAlbumTitle'");
    target.mAlbumTitle = finder.castView(view, R.id.my_foreground_album_title, "field 'mAlbumTitle'");
    view = finder.findRequiredView(source, R.id.my_foreground_album_empty, "field 'mAlbumEmptyList'");
    target.mAlbumEmptyList = finder.castView(view, R.id.my_foreground_album_empty, "field 'mAlbumEmptyList'");
    view = finder.findRequiredView(source, R.id.my_foreground_album_more, "field 'mAlbumMore' and method 'OnClick'");
    target.mAlbumMore = finder.castView(view, R.id.my_foreground_album_more, "field 'mAlbumMore'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_foreground_album_listview, "field 'mAlbumListView'");
    target.mAlbumListView = finder.castView(view, R.id.my_foreground_album_listview, "field 'mAlbumListView'");
    // The last two lookups bind the introduction block. bindUserInfo later shows or hides it
    // according to the loaded data.
    view = finder.findRequiredView(source, R.id.my_foreground_introduction_layout, "field 'mLayoutInro'");
    target.mLayoutInro = finder.castView(view, R.id.my_foreground_introduction_layout, "field 'mLayoutInro'");
    view = finder.findRequiredView(source, R.id.my_foreground_introduction, "field 'mIntro'");
    target.mIntro = finder.castView(view, R.id.my_foreground_introduction, "field 'mIntro'");
  }

  /**
   * Clears in the reverse order of bind: base-class fields first through super, then the fields of
   * this class.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // After this point every field below reads null in the activity. Code that runs after unbind
    // must not touch them.
    target.mAllLayout = null;
    target.mHeadBackground = null;
    target.mHeadIcon = null;
    target.mHeadLevel = null;
    target.mHeadTitle = null;
    target.mHeadGuanzhuRela = null;
    target.mHeadGuanzhu = null;
    target.mHeadLine1 = null;
    target.mHeadFans = null;
    target.mHeadLine2 = null;
    target.mHeadOther = null;
    target.mHeadGuanzhuImag = null;
    target.mHeadRemark = null;
    target.mHeadLine3 = null;
    target.mHeadEditInfo = null;
    target.mHeadAuth = null;
    target.mHeadLinear = null;
    target.mHeadLetterRela = null;
    target.mLayoutBoke = null;
    target.mBokeTitle = null;
    target.mBokeEmptyList = null;
    target.mBokeMore = null;
    target.mBokeListView = null;
    target.mLayoutProgram = null;
    target.mProgramTitle = null;
    target.mProgramEmptyList = null;
    target.mProgramMore = null;
    target.mProgramListView = null;
    target.mLayoutAlbum = null;
    target.mAlbumTitle = null;
    target.mAlbumEmptyList = null;
    target.mAlbumMore = null;
    target.mAlbumListView = null;
    target.mLayoutInro = null;
    target.mIntro = null;
  }
}
