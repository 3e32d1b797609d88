/*
 * Binds MyFmActivity's views after the base binder's. Each required view is looked up by id and
 * cast into its target field. The edit and add text views also get click listeners built from this
 * binder and the target. unbind calls the base first, then nulls the four fields so the activity
 * keeps no views.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.mview.XListView;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class MyFmActivity$$ViewBinder<T extends MyFmActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.txt_myfm_edit, "field 'EidtTV' and method 'OnClick'");
    target.EidtTV = finder.castView(view, R.id.txt_myfm_edit, "field 'EidtTV'");
    view.setOnClickListener(new FmEditClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_myfm_add, "field 'addTv' and method 'OnClick'");
    target.addTv = finder.castView(view, R.id.txt_myfm_add, "field 'addTv'");
    view.setOnClickListener(new FmAddClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_myfm_empty, "field 'mEmptyTv'");
    target.mEmptyTv = finder.castView(view, R.id.txt_myfm_empty, "field 'mEmptyTv'");
    view = finder.findRequiredView(source, R.id.xlist_myfm, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.xlist_myfm, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.EidtTV = null;
    target.addTv = null;
    target.mEmptyTv = null;
    target.mListView = null;
  }
}
