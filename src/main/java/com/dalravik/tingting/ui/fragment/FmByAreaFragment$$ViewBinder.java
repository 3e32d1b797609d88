/*
 * Connects the views of the area fragment's layout to its four view fields. bind looks up each id
 * in the given source through the finder, casts the view to the field's type and stores it on the
 * target. unbind sets the same four fields back to null, so bind must run again before they are
 * used.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FmByAreaFragment$$ViewBinder<T extends FmByAreaFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field name when the id is absent, so each of these
    // ids must exist in the inflated layout.
    target.mRefreshListView = finder.castView((View) finder.findRequiredView(source, R.id.list_fm_by_area, "field 'mRefreshListView'"), R.id.list_fm_by_area, "field 'mRefreshListView'");
    target.frameLayout = finder.castView((View) finder.findRequiredView(source, R.id.fragment_fm_by_area_root, "field 'frameLayout'"), R.id.fragment_fm_by_area_root, "field 'frameLayout'");
    target.titleLayout = finder.castView((View) finder.findRequiredView(source, R.id.fm_by_area_title_layout, "field 'titleLayout'"), R.id.fm_by_area_title_layout, "field 'titleLayout'");
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.txt_item_list_radio, "field 'title'"), R.id.txt_item_list_radio, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.mRefreshListView = null;
    target.frameLayout = null;
    target.titleLayout = null;
    target.title = null;
  }
}
