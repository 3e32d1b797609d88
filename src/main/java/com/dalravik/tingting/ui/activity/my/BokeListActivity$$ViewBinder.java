/*
 * ButterKnife view binder for BokeListActivity. bind looks up the list and the empty-text view
 * from source and assigns them to the target's fields, and unbind clears those fields again.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class BokeListActivity$$ViewBinder<T extends BokeListActivity> extends BaseOtherActivity$$ViewBinder<T> {
  /**
   * The superclass binds the base activity's views first; findRequiredView fails with the given
   * field description if an id is missing.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.plist_my_program, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.plist_my_program, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.txt_my_program_empty, "field 'mNoList'");
    target.mNoList = finder.castView(view, R.id.txt_my_program_empty, "field 'mNoList'");
  }

  /**
   * Nulls the fields so the views are not referenced after unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mListView = null;
    target.mNoList = null;
  }
}
