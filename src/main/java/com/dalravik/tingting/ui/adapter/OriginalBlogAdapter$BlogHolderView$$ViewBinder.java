/*
 * Connects each view field of OriginalBlogAdapter's row holder to its view in an inflated row, and
 * clears those fields again. bind looks up each id with findRequiredView, and castView then
 * converts the view to the field's declared type. The quoted field name goes into Butter Knife's
 * error message when a view is missing or has the wrong type. unbind sets the same fourteen fields
 * back to null.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class OriginalBlogAdapter$BlogHolderView$$ViewBinder<T extends OriginalBlogAdapter.BlogHolderView> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs through ButterKnife.bind, which the holder's constructor calls with the row view as
     * source. Every lookup is required, so a layout that lacks any of these ids fails here instead
     * of at first use.
     */
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.radio_listView_item_top, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.radio_listView_item_top, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.time_top_radio_title, "field 'BitTitle'");
        target.BitTitle = finder.castView(view, R.id.time_top_radio_title, "field 'BitTitle'");
        view = finder.findRequiredView(source, R.id.message_title, "field 'recommendation'");
        target.recommendation = finder.castView(view, R.id.message_title, "field 'recommendation'");
        view = finder.findRequiredView(source, R.id.home_channel_ends, "field 'endsTv'");
        target.endsTv = finder.castView(view, R.id.home_channel_ends, "field 'endsTv'");
        view = finder.findRequiredView(source, R.id.radio_listView_item_more, "field 'more'");
        target.more = finder.castView(view, R.id.radio_listView_item_more, "field 'more'");
        // The cover image field named url is bound to level_3. The ids level_2 and level_1 below
        // go to the playing-indicator image and the GIF.
        view = finder.findRequiredView(source, R.id.level_3, "field 'url'");
        target.url = finder.castView(view, R.id.level_3, "field 'url'");
        view = finder.findRequiredView(source, R.id.top_left_title, "field 'itemTitle'");
        target.itemTitle = finder.castView(view, R.id.top_left_title, "field 'itemTitle'");
        view = finder.findRequiredView(source, R.id.tag_layout, "field 'tagLayout'");
        target.tagLayout = finder.castView(view, R.id.tag_layout, "field 'tagLayout'");
        view = finder.findRequiredView(source, R.id.text_goto_ablum, "field 'gotoAblum'");
        target.gotoAblum = finder.castView(view, R.id.text_goto_ablum, "field 'gotoAblum'");
        view = finder.findRequiredView(source, R.id.top_right_title, "field 'fav'");
        target.fav = finder.castView(view, R.id.top_right_title, "field 'fav'");
        view = finder.findRequiredView(source, R.id.channel_sec_tag, "field 'secondlyTag'");
        target.secondlyTag = finder.castView(view, R.id.channel_sec_tag, "field 'secondlyTag'");
        view = finder.findRequiredView(source, R.id.listview_item_layout, "field 'llayout'");
        target.llayout = finder.castView(view, R.id.listview_item_layout, "field 'llayout'");
        view = finder.findRequiredView(source, R.id.level_2, "field 'imageViewLevel'");
        target.imageViewLevel = finder.castView(view, R.id.level_2, "field 'imageViewLevel'");
        view = finder.findRequiredView(source, R.id.level_1, "field 'gifView'");
        target.gifView = finder.castView(view, R.id.level_1, "field 'gifView'");
    }

    /**
     * Drops every reference that bind set, so the holder no longer keeps the row's views. bind
     * must run again before any field is used.
     */
    @Override public void unbind(T target) {
        target.titleLayout = null;
        target.BitTitle = null;
        target.recommendation = null;
        target.endsTv = null;
        target.more = null;
        target.url = null;
        target.itemTitle = null;
        target.tagLayout = null;
        target.gotoAblum = null;
        target.fav = null;
        target.secondlyTag = null;
        target.llayout = null;
        target.imageViewLevel = null;
        target.gifView = null;
    }
}
