/*
 * Connects the views of an inflated live-menu layout to the matching fields of a LiveMenuFragment
 * and later clears them. bind looks up each view in source by id, casts it to the field's type and
 * stores it on target. It also wires a click on the no-network layout to the fragment's retry
 * method. unbind nulls the same nine fields, so the fragment stops holding its views.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalravik.tingting.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class LiveMenuFragment$$ViewBinder<T extends LiveMenuFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the description
    // string names the field in that error, so every listed id must exist in the layout.
    view = finder.findRequiredView(source, R.id.top_loading_layout, "field 'mTopLoadingLayout'");
    target.mTopLoadingLayout = finder.castView(view, R.id.top_loading_layout, "field 'mTopLoadingLayout'");
    view = finder.findRequiredView(source, R.id.list_live, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_live, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.live_listView_item_top, "field 'mLiveTopLayout'");
    target.mLiveTopLayout = finder.castView(view, R.id.live_listView_item_top, "field 'mLiveTopLayout'");
    view = finder.findRequiredView(source, R.id.live_top_title, "field 'mLiveTopTitle'");
    target.mLiveTopTitle = finder.castView(view, R.id.live_top_title, "field 'mLiveTopTitle'");
    // This one view both fills a field and triggers a method, so it is stored without a cast and
    // the listener is attached to it.
    view = finder.findRequiredView(source, R.id.home_no_net_layout, "field 'mNoNetLayout' and method 'onClickListener'");
    target.mNoNetLayout = view;
    // The debouncing listener ignores clicks that follow too quickly after one it has already
    // handled, so a double tap runs only one retry.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickListener();
        }
      });
    view = finder.findRequiredView(source, R.id.no_data_message, "field 'mNoNetMessage'");
    target.mNoNetMessage = finder.castView(view, R.id.no_data_message, "field 'mNoNetMessage'");
    view = finder.findRequiredView(source, R.id.no_net_image, "field 'mNoNetImage'");
    target.mNoNetImage = finder.castView(view, R.id.no_net_image, "field 'mNoNetImage'");
    view = finder.findRequiredView(source, R.id.empty_data_view, "field 'mEmptyDataView'");
    // mEmptyDataView is declared as a plain View, so no cast is needed, as with mNoNetLayout.
    target.mEmptyDataView = view;
    view = finder.findRequiredView(source, R.id.empty_data_message, "field 'mEmptyDataMessage'");
    target.mEmptyDataMessage = finder.castView(view, R.id.empty_data_message, "field 'mEmptyDataMessage'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the views be released, and it makes the fragment's null
    // checks skip view updates after unbind.
    target.mTopLoadingLayout = null;
    target.mListView = null;
    target.mLiveTopLayout = null;
    target.mLiveTopTitle = null;
    target.mNoNetLayout = null;
    target.mNoNetMessage = null;
    target.mNoNetImage = null;
    target.mEmptyDataView = null;
    target.mEmptyDataMessage = null;
  }
}
