/*
 * Binds the fans/follow screen's pull-to-refresh list and its empty-data text view after the base
 * binder has run. unbind clears both fields after the base unbind.
 */
package com.dalravik.tingting.ui.activity.my;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class FansAndFollowActivity$$ViewBinder<T extends FansAndFollowActivity> extends BaseOtherActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base fields are bound first, then the list and the empty-state text that this screen
        // uses in refreshUi.
        super.bind(finder, target, source);

        target.mListView = finder.castView(finder.findRequiredView(source, R.id.plist_myalbum_listview, "field 'mListView'"), R.id.plist_myalbum_listview, "field 'mListView'");
        target.mNo_data = finder.castView(finder.findRequiredView(source, R.id.txt_my_album_empty, "field 'mNo_data'"), R.id.txt_my_album_empty, "field 'mNo_data'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mListView = null;
        target.mNo_data = null;
    }
}
