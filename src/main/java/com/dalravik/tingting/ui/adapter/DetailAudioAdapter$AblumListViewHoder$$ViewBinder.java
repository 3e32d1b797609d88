/*
 * Wires the five views of an album-list row into an AblumListViewHoder: bind looks up each view by
 * resource id in the source and casts it into the matching holder field, and unbind nulls those
 * fields so the holder stops referencing the views.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class DetailAudioAdapter$AblumListViewHoder$$ViewBinder<T extends DetailAudioAdapter.AblumListViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup must succeed; the quoted field name is what the finder reports when the id is
    // missing from the row layout.
    view = finder.findRequiredView(source, R.id.txt_item_album_title, "field 'title'");
    target.title = finder.castView(view, R.id.txt_item_album_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.txt_item_ablum_message, "field 'content'");
    target.content = finder.castView(view, R.id.txt_item_ablum_message, "field 'content'");
    view = finder.findRequiredView(source, R.id.txt_item_album_num, "field 'playNum'");
    target.playNum = finder.castView(view, R.id.txt_item_album_num, "field 'playNum'");
    view = finder.findRequiredView(source, R.id.txt_item_ablum_time, "field 'date'");
    target.date = finder.castView(view, R.id.txt_item_ablum_time, "field 'date'");
    view = finder.findRequiredView(source, R.id.img_item_album_name, "field 'icon'");
    target.icon = finder.castView(view, R.id.img_item_album_name, "field 'icon'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.content = null;
    target.playNum = null;
    target.date = null;
    target.icon = null;
  }
}
