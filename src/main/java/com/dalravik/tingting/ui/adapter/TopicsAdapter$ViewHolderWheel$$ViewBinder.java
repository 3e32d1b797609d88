/*
 * Fills the four view fields of the advert carousel holder by id and clears them again on unbind;
 * a missing id or a view of the wrong type makes bind throw, naming the field.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class TopicsAdapter$ViewHolderWheel$$ViewBinder<T extends TopicsAdapter.ViewHolderWheel> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The silde_icon spelling has to match both the layout id and the holder field exactly.
    view = finder.findRequiredView(source, R.id.silde_icon, "field 'sildeIcon'");
    target.sildeIcon = finder.castView(view, R.id.silde_icon, "field 'sildeIcon'");
    view = finder.findRequiredView(source, R.id.view_pager_content, "field 'viewContentLayout'");
    target.viewContentLayout = finder.castView(view, R.id.view_pager_content, "field 'viewContentLayout'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.viewGroup, "field 'mViewGroup'");
    target.mViewGroup = finder.castView(view, R.id.viewGroup, "field 'mViewGroup'");
  }

  @Override public void unbind(T target) {
    target.sildeIcon = null;
    target.viewContentLayout = null;
    target.title = null;
    target.mViewGroup = null;
  }
}
