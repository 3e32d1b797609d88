/*
 * Finds the title, button and grid of an UnLikeDialogView by id in the source and assigns them to
 * its fields. findRequiredView throws if any id is missing, and castView checks the type. unbind
 * sets all three fields to null.
 */
package com.dalravik.tingting.view;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class UnLikeDialogView$$ViewBinder<T extends UnLikeDialogView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_unlike_title, "field 'mUnlikeTitle'");
    target.mUnlikeTitle = finder.castView(view, R.id.tv_unlike_title, "field 'mUnlikeTitle'");
    view = finder.findRequiredView(source, R.id.tv_unlike, "field 'mUnlikeBtn'");
    target.mUnlikeBtn = finder.castView(view, R.id.tv_unlike, "field 'mUnlikeBtn'");
    view = finder.findRequiredView(source, R.id.unlike_grid, "field 'mUnlikeGridView'");
    target.mUnlikeGridView = finder.castView(view, R.id.unlike_grid, "field 'mUnlikeGridView'");
  }

  @Override public void unbind(T target) {
    target.mUnlikeTitle = null;
    target.mUnlikeBtn = null;
    target.mUnlikeGridView = null;
  }
}
