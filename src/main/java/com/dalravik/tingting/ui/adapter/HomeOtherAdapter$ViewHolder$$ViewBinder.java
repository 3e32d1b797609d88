/*
 * Wires the views of one home-channel row into the fields of HomeOtherAdapter.ViewHolder, and
 * clears them again. bind looks up each view in source by its resource id and casts it to the
 * field's type. unbind nulls the same sixteen fields, so a released holder keeps no view
 * references. ButterKnife's bind call in the holder's constructor reaches this class by its name,
 * so the fields set here must match the holder's @Bind fields.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.view.GifView;

public class HomeOtherAdapter$ViewHolder$$ViewBinder<T extends HomeOtherAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Required views: findRequiredView fails with an error naming the field when the inflated
        // layout lacks the id. Every layout given to this holder must therefore contain these
        // thirteen ids.
        view = finder.findRequiredView(source, R.id.listview_item_layout, "field 'layout'");
        target.layout = finder.castView(view, R.id.listview_item_layout, "field 'layout'");
        view = finder.findRequiredView(source, R.id.image_coverUrl, "field 'image'");
        target.image = finder.castView(view, R.id.image_coverUrl, "field 'image'");
        view = finder.findRequiredView(source, R.id.top_left_title, "field 'title'");
        target.title = finder.castView(view, R.id.top_left_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.message_title, "field 'message'");
        target.message = finder.castView(view, R.id.message_title, "field 'message'");
        view = finder.findRequiredView(source, R.id.home_listview_item_live, "field 'liveIcon'");
        target.liveIcon = finder.castView(view, R.id.home_listview_item_live, "field 'liveIcon'");
        view = finder.findRequiredView(source, R.id.top_right_title, "field 'unlikeCloseTv'");
        target.unlikeCloseTv = finder.castView(view, R.id.top_right_title, "field 'unlikeCloseTv'");
        view = finder.findRequiredView(source, R.id.channel_sec_tag, "field 'tagNBA'");
        target.tagNBA = finder.castView(view, R.id.channel_sec_tag, "field 'tagNBA'");
        view = finder.findRequiredView(source, R.id.text_goto_ablum, "field 'gotoAlbum'");
        target.gotoAlbum = finder.castView(view, R.id.text_goto_ablum, "field 'gotoAlbum'");
        view = finder.findRequiredView(source, R.id.tag_layout, "field 'tagLayout'");
        target.tagLayout = finder.castView(view, R.id.tag_layout, "field 'tagLayout'");
        view = finder.findRequiredView(source, R.id.home_channel_ends, "field 'endsTv'");
        target.endsTv = finder.castView(view, R.id.home_channel_ends, "field 'endsTv'");
        view = finder.findRequiredView(source, R.id.channel_sec_layout, "field 'channelSecLayout'");
        target.channelSecLayout = finder.castView(view, R.id.channel_sec_layout, "field 'channelSecLayout'");
        view = finder.findRequiredView(source, R.id.level_2, "field 'level2'");
        target.level2 = finder.castView(view, R.id.level_2, "field 'level2'");
        // The view with id level_1 is cast to GifView for mPlayGif, so that id must name a GifView
        // in the layout.
        view = finder.findRequiredView(source, R.id.level_1, "field 'mPlayGif'");
        target.mPlayGif = finder.castView(view, R.id.level_1, "field 'mPlayGif'");
        // The last three ids are optional. A layout without them leaves the matching fields null,
        // which is why the holder marks them @Nullable and callers must only use them with layouts
        // that have them.
        view = finder.findOptionalView(source, R.id.tuijian_layout, null);
        target.tuijianLayout = finder.castView(view, R.id.tuijian_layout, "field 'tuijianLayout'");
        view = finder.findOptionalView(source, R.id.tv_top_list_name, null);
        target.tuijianName = finder.castView(view, R.id.tv_top_list_name, "field 'tuijianName'");
        view = finder.findOptionalView(source, R.id.line_view, null);
        // lineView is a plain View, so it is stored without a cast.
        target.lineView = view;
    }

    @Override
    public void unbind(T target) {
        // This must null exactly the fields that bind sets. A field added to bind but not here
        // would keep its view alive after unbinding.
        target.layout = null;
        target.image = null;
        target.title = null;
        target.message = null;
        target.liveIcon = null;
        target.unlikeCloseTv = null;
        target.tagNBA = null;
        target.gotoAlbum = null;
        target.tagLayout = null;
        target.endsTv = null;
        target.channelSecLayout = null;
        target.level2 = null;
        target.mPlayGif = null;
        target.tuijianLayout = null;
        target.tuijianName = null;
        target.lineView = null;
    }
}
