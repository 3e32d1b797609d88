/*
 * Connects ViewHolderVS fields to child views of a source. bind resolves 17 ids, 14 required and 3
 * optional, and unbind nulls the same 17 fields. Optional ids are fetched with findOptionalView,
 * so a layout lacking them leaves the matching field null instead of failing; this lets the holder
 * bind to a layout without those three views.
 */
package com.dalravik.tingting.view.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class ViewHolderVS$$ViewBinder<T extends ViewHolderVS> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vs_layout, "field 'vsLayout'");
    target.vsLayout = finder.castView(view, R.id.vs_layout, "field 'vsLayout'");
    view = finder.findRequiredView(source, R.id.top_left_title, "field 'title'");
    target.title = finder.castView(view, R.id.top_left_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.top_right_title, "field 'favSubTv'");
    target.favSubTv = finder.castView(view, R.id.top_right_title, "field 'favSubTv'");
    // No description is passed because it only feeds the missing-view error, which an optional
    // lookup never raises. The cast on the next line still names the field, so a view of the wrong
    // type under this id still fails, while a null result simply casts to null.
    view = finder.findOptionalView(source, R.id.top_right_title_close, null);
    target.unlikeCloseTv = finder.castView(view, R.id.top_right_title_close, "field 'unlikeCloseTv'");
    view = finder.findRequiredView(source, R.id.vs_image1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.vs_image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.vs_image2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.vs_image2, "field 'image2'");
    view = finder.findRequiredView(source, R.id.vs_title_txt1, "field 'name1'");
    target.name1 = finder.castView(view, R.id.vs_title_txt1, "field 'name1'");
    view = finder.findRequiredView(source, R.id.vs_title_txt2, "field 'name2'");
    target.name2 = finder.castView(view, R.id.vs_title_txt2, "field 'name2'");
    view = finder.findRequiredView(source, R.id.tuijian_layout, "field 'tuijianLayout'");
    target.tuijianLayout = finder.castView(view, R.id.tuijian_layout, "field 'tuijianLayout'");
    // Second optional lookup: tuijianName ends up null when the layout has no tv_top_list_name,
    // even though tuijianLayout above is required.
    view = finder.findOptionalView(source, R.id.tv_top_list_name, null);
    target.tuijianName = finder.castView(view, R.id.tv_top_list_name, "field 'tuijianName'");
    view = finder.findRequiredView(source, R.id.image_vs, "field 'imageVs'");
    target.imageVs = finder.castView(view, R.id.image_vs, "field 'imageVs'");
    view = finder.findRequiredView(source, R.id.vs_tiem_layout, "field 'vsTimeLayout'");
    target.vsTimeLayout = finder.castView(view, R.id.vs_tiem_layout, "field 'vsTimeLayout'");
    view = finder.findRequiredView(source, R.id.txt_week, "field 'txtWeek'");
    target.txtWeek = finder.castView(view, R.id.txt_week, "field 'txtWeek'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.live_listView_item_top, "field 'itemTop'");
    target.itemTop = finder.castView(view, R.id.live_listView_item_top, "field 'itemTop'");
    view = finder.findRequiredView(source, R.id.live_top_title, "field 'listToptitle'");
    target.listToptitle = finder.castView(view, R.id.live_top_title, "field 'listToptitle'");
    view = finder.findOptionalView(source, R.id.line_view, null);
    // lineView is declared as plain View, so the result is stored without castView; when line_view
    // is absent the field is simply null.
    target.lineView = view;
  }

  @Override
  public void unbind(T target) {
    target.vsLayout = null;
    target.title = null;
    target.favSubTv = null;
    target.unlikeCloseTv = null;
    target.image1 = null;
    target.image2 = null;
    target.name1 = null;
    target.name2 = null;
    target.tuijianLayout = null;
    target.tuijianName = null;
    target.imageVs = null;
    target.vsTimeLayout = null;
    target.txtWeek = null;
    target.txtTime = null;
    target.itemTop = null;
    target.listToptitle = null;
    target.lineView = null;
  }
}
