/*
 * ButterKnife binder that applies the base activity's bindings first, then looks up the required
 * appStoreList view and assigns it to mAppStoreListView, failing with the quoted field name if the
 * layout lacks it; unbind clears the field after the base unbind.
 */
package com.dalravik.tingting.ui.activity.appstore;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class AppStoreListPageActivity$$ViewBinder<T extends AppStoreListPageActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.appStoreList, "field 'mAppStoreListView'");
    target.mAppStoreListView = finder.castView(view, R.id.appStoreList, "field 'mAppStoreListView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mAppStoreListView = null;
  }
}
