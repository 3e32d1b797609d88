/*
 * Binds PlayHistoryActivity's history list, clear button, the line under that button and the empty
 * text from their layout ids, after the base binder has bound its own views. On unbind it sets all
 * four fields back to null.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PlayHistoryActivity$$ViewBinder<T extends PlayHistoryActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.play_history_listview, "field 'mHistoryListView'");
    target.mHistoryListView = finder.castView(view, R.id.play_history_listview, "field 'mHistoryListView'");
    view = finder.findRequiredView(source, R.id.play_history_clear, "field 'mClearAllBtn'");
    target.mClearAllBtn = finder.castView(view, R.id.play_history_clear, "field 'mClearAllBtn'");
    view = finder.findRequiredView(source, R.id.play_history_bottom_line, "field 'mClearLine'");
    // The line field is declared as a plain View, so the found view is assigned without castView.
    target.mClearLine = view;
    view = finder.findRequiredView(source, R.id.play_history_empty, "field 'mTxtEmptyView'");
    target.mTxtEmptyView = finder.castView(view, R.id.play_history_empty, "field 'mTxtEmptyView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared here; the click listener the activity sets on the clear button
    // is not touched.
    target.mHistoryListView = null;
    target.mClearAllBtn = null;
    target.mClearLine = null;
    target.mTxtEmptyView = null;
  }
}
