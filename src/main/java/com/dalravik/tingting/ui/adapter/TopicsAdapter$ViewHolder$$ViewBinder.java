/*
 * Fills and releases the eight view fields of a topic row holder. bind looks up each view by id in
 * source, casts it to the field's type and stores it in target. ButterKnife's required lookup
 * throws if the id is missing from the layout, so every id here must exist in the row layout.
 * unbind sets the same fields back to null so the holder stops referencing the views.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class TopicsAdapter$ViewHolder$$ViewBinder<T extends TopicsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is only used to name the field in the error thrown when the
    // lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.image_coverUrl, "field 'coverPageView'");
    target.coverPageView = finder.castView(view, R.id.image_coverUrl, "field 'coverPageView'");
    view = finder.findRequiredView(source, R.id.top_left_title, "field 'title'");
    target.title = finder.castView(view, R.id.top_left_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.message_title, "field 'messageTitle'");
    target.messageTitle = finder.castView(view, R.id.message_title, "field 'messageTitle'");
    view = finder.findRequiredView(source, R.id.channel_sec_layout, "field 'channelSecLayout'");
    target.channelSecLayout = finder.castView(view, R.id.channel_sec_layout, "field 'channelSecLayout'");
    view = finder.findRequiredView(source, R.id.tag_layout, "field 'tagLayout'");
    target.tagLayout = finder.castView(view, R.id.tag_layout, "field 'tagLayout'");
    view = finder.findRequiredView(source, R.id.top_right_title, "field 'favTv'");
    target.favTv = finder.castView(view, R.id.top_right_title, "field 'favTv'");
    view = finder.findRequiredView(source, R.id.channel_sec_tag, "field 'tagNBA'");
    target.tagNBA = finder.castView(view, R.id.channel_sec_tag, "field 'tagNBA'");
    view = finder.findRequiredView(source, R.id.listview_item_layout, "field 'listviewItemlayout'");
    target.listviewItemlayout = finder.castView(view, R.id.listview_item_layout, "field 'listviewItemlayout'");
  }

  @Override public void unbind(T target) {
    target.coverPageView = null;
    target.title = null;
    target.messageTitle = null;
    target.channelSecLayout = null;
    target.tagLayout = null;
    target.favTv = null;
    target.tagNBA = null;
    target.listviewItemlayout = null;
  }
}
