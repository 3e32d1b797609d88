/*
 * Connects LikeSurveyActivity's annotated fields and handlers to its layout through Butter Knife.
 * super.bind handles the base activity first. Each required view is then found by id and cast into
 * its field, so grid item taps reach onItemClick and taps on the commit and skip texts reach
 * OnClick. unbind nulls the same four fields after super.unbind.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;
import com.dalravik.tingting.view.FullGridView;

public class LikeSurveyActivity$$ViewBinder<T extends LikeSurveyActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.grid_like, "field 'gridView' and method 'onItemClick'");
    target.gridView = finder.castView(view, R.id.grid_like, "field 'gridView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_like_commit, "field 'compelteText' and method 'OnClick'");
    target.compelteText = finder.castView(view, R.id.txt_like_commit, "field 'compelteText'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // reaches OnClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    target.title = finder.castView(finder.findRequiredView(source, R.id.txt_like_title, "field 'title'"), R.id.txt_like_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.txt_like_tiaoguo, "field 'tiaoguo' and method 'OnClick'");
    target.tiaoguo = finder.castView(view, R.id.txt_like_tiaoguo, "field 'tiaoguo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.gridView = null;
    target.compelteText = null;
    target.title = null;
    target.tiaoguo = null;
  }
}
