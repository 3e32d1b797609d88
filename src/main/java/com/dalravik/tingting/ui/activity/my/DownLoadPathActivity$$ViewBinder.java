/*
 * ButterKnife view binder for DownLoadPathActivity. It runs the base binder first, then sets the
 * required list view into listView; unbind clears it after the base unbind.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class DownLoadPathActivity$$ViewBinder<T extends DownLoadPathActivity> extends
        BaseOtherActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.item_download_path_listview, "field 'listView'");
        target.listView = finder.castView(view, R.id.item_download_path_listview, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.listView = null;
    }
}
