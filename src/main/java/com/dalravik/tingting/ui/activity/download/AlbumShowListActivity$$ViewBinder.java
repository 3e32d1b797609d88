/*
 * Connects the six Butter Knife fields of AlbumShowListActivity to views in its layout and
 * releases them again. bind first lets the superclass binder fill the inherited fields, then finds
 * each required view by id and casts it to the field's type. unbind clears the superclass fields
 * and then sets these six to null, so the activity stops holding the views.
 */
package com.dalravik.tingting.ui.activity.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class AlbumShowListActivity$$ViewBinder<T extends AlbumShowListActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent, and the quoted field text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.download_add_more_icon, "field 'mAddMore'");
    target.mAddMore = finder.castView(view, R.id.download_add_more_icon, "field 'mAddMore'");
    view = finder.findRequiredView(source, R.id.download_album_list, "field 'malbum_list'");
    target.malbum_list = finder.castView(view, R.id.download_album_list, "field 'malbum_list'");
    view = finder.findRequiredView(source, R.id.album_show_order, "field 'mAlbum_order'");
    target.mAlbum_order = finder.castView(view, R.id.album_show_order, "field 'mAlbum_order'");
    view = finder.findRequiredView(source, R.id.enter_album, "field 'mAlbum_enter_album'");
    target.mAlbum_enter_album = finder.castView(view, R.id.enter_album, "field 'mAlbum_enter_album'");
    view = finder.findRequiredView(source, R.id.album_show_list_linearL, "field 'mAlbum_linearLayout'");
    target.mAlbum_linearLayout = finder.castView(view, R.id.album_show_list_linearL, "field 'mAlbum_linearLayout'");
    view = finder.findRequiredView(source, R.id.album_show_Linear, "field 'mAlbum_show_Linear'");
    target.mAlbum_show_Linear = finder.castView(view, R.id.album_show_Linear, "field 'mAlbum_show_Linear'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields lets the views be freed after unbinding, and any later use sees null.
    target.mAddMore = null;
    target.malbum_list = null;
    target.mAlbum_order = null;
    target.mAlbum_enter_album = null;
    target.mAlbum_linearLayout = null;
    target.mAlbum_show_Linear = null;
  }
}
