/*
 * Connects ProgramListActivity's list and empty-message fields to views in its layout after the
 * base binder has done the inherited bindings, and clears them again on unbind.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ProgramListActivity$$ViewBinder<T extends ProgramListActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup fails with the quoted field description if the id is absent, so the layout must
    // contain both views.
    view = finder.findRequiredView(source, R.id.plist_my_program, "field 'mListView'");
    target.mListView = (PullToRefreshListView) finder.castView(view, R.id.plist_my_program, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.txt_my_program_empty, "field 'mNoList'");
    target.mNoList = (TextView) finder.castView(view, R.id.txt_my_program_empty, "field 'mNoList'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops this activity's references to the views once it is unbound.
    target.mListView = null;
    target.mNoList = null;
  }
}
