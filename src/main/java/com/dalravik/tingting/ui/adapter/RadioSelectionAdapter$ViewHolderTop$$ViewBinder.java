/*
 * Binds the five views of the adapter's top block (two grids, a title, a count and an all link)
 * into a ViewHolderTop. findRequiredView throws if the layout lacks any id. unbind nulls all five
 * fields.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class RadioSelectionAdapter$ViewHolderTop$$ViewBinder<T extends RadioSelectionAdapter.ViewHolderTop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // gridView receives the category grid and myRadioGV the saved-radio grid. Both fields are
    // FullGridView, so castView must yield that type.
    view = finder.findRequiredView(source, R.id.my_radio_gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.my_radio_gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.grdView_my_radio, "field 'myRadioGV'");
    target.myRadioGV = finder.castView(view, R.id.grdView_my_radio, "field 'myRadioGV'");
    view = finder.findRequiredView(source, R.id.time_top_radio_title, "field 'toptitle'");
    target.toptitle = finder.castView(view, R.id.time_top_radio_title, "field 'toptitle'");
    view = finder.findRequiredView(source, R.id.time_top_radio_title_num, "field 'titleNum'");
    target.titleNum = finder.castView(view, R.id.time_top_radio_title_num, "field 'titleNum'");
    view = finder.findRequiredView(source, R.id.radio_listView_item_more, "field 'txtAll'");
    target.txtAll = finder.castView(view, R.id.radio_listView_item_more, "field 'txtAll'");
  }

  @Override public void unbind(T target) {
    target.gridView = null;
    target.myRadioGV = null;
    target.toptitle = null;
    target.titleNum = null;
    target.txtAll = null;
  }
}
