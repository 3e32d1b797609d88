/*
 * Connects the four ViewHolderWheel fields to child views of a source. bind requires each id and
 * casts it to the field's type, and unbind sets all four back to null.
 */
package com.dalravik.tingting.view.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class ViewHolderWheel$$ViewBinder<T extends ViewHolderWheel> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.silde_icon, "field 'sildeIcon'");
    target.sildeIcon = finder.castView(view, R.id.silde_icon, "field 'sildeIcon'");
    view = finder.findRequiredView(source, R.id.view_pager_content, "field 'viewContentLayout'");
    target.viewContentLayout = finder.castView(view, R.id.view_pager_content, "field 'viewContentLayout'");
    // R.id.title is a broad id; the lookup returns the first matching view under source, so a
    // layout repeating it binds whichever title is found first.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.viewGroup, "field 'mViewGroup'");
    target.mViewGroup = finder.castView(view, R.id.viewGroup, "field 'mViewGroup'");
  }

  @Override
  public void unbind(T target) {
    target.sildeIcon = null;
    target.viewContentLayout = null;
    target.title = null;
    target.mViewGroup = null;
  }
}
