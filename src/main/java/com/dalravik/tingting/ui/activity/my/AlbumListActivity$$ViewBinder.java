/*
 * Binds AlbumListActivity's list view and empty-text view after the base binder, and fails if
 * either id is missing from the layout. unbind clears both fields after the base unbind.
 */
package com.dalravik.tingting.ui.activity.my;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class AlbumListActivity$$ViewBinder<T extends AlbumListActivity>
        extends BaseOtherActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.mListView = finder.castView(finder.findRequiredView(
                source, R.id.plist_myalbum_listview, "field 'mListView'"), R.id.plist_myalbum_listview,
                "field 'mListView'");
        // mNoList is bound to txt_my_album_empty, the text view that updateEmptyView shows or
        // hides.
        target.mNoList = finder.castView(finder.findRequiredView(source,
                R.id.txt_my_album_empty, "field 'mNoList'"), R.id.txt_my_album_empty,
                "field 'mNoList'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mListView = null;
        target.mNoList = null;
    }
}
