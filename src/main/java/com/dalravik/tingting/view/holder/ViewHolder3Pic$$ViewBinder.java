/*
 * Fills the sixteen public view fields of a ViewHolder3Pic from a three-image row and clears them
 * again. Most ids go through findRequiredView, so bind fails on a layout that lacks them. Three
 * ids are looked up as optional and may come back null. Several ids, such as top_left_title,
 * tag_layout and live_top_title, are the same ones ViewHolder1Pic binds.
 */
package com.dalravik.tingting.view.holder;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class ViewHolder3Pic$$ViewBinder<T extends ViewHolder3Pic> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Required: a missing pic3_layout throws, and the description names field 'layout'.
        target.layout = finder.castView(finder.findRequiredView(source, R.id.pic3_layout, "field 'layout'"), R.id.pic3_layout, "field 'layout'");
        target.title = finder.castView(finder.findRequiredView(source, R.id.top_left_title, "field 'title'"), R.id.top_left_title, "field 'title'");
        target.image1 = finder.castView(finder.findRequiredView(source, R.id.pic3_image1, "field 'image1'"), R.id.pic3_image1, "field 'image1'");
        target.image2 = finder.castView(finder.findRequiredView(source, R.id.pic3_image2, "field 'image2'"), R.id.pic3_image2, "field 'image2'");
        target.image3 = finder.castView(finder.findRequiredView(source, R.id.pic3_image3, "field 'image3'"), R.id.pic3_image3, "field 'image3'");
        target.channelSecLayout = finder.castView(finder.findRequiredView(source, R.id.channel_sec_layout, "field 'channelSecLayout'"), R.id.channel_sec_layout, "field 'channelSecLayout'");
        target.tagLayout = finder.castView(finder.findRequiredView(source, R.id.tag_layout, "field 'tagLayout'"), R.id.tag_layout, "field 'tagLayout'");
        target.gotoAlbum = finder.castView(finder.findRequiredView(source, R.id.text_goto_ablum, "field 'gotoAlbum'"), R.id.text_goto_ablum, "field 'gotoAlbum'");
        target.favSubTv = finder.castView(finder.findRequiredView(source, R.id.top_right_title, "field 'favSubTv'"), R.id.top_right_title, "field 'favSubTv'");
        // Optional lookup: the null from findOptionalView passes through castView, so
        // unlikeCloseTv is simply null when the layout has no close view.
        target.unlikeCloseTv = finder.castView(finder.findOptionalView(source, R.id.top_right_title_close, null), R.id.top_right_title_close, "field 'unlikeCloseTv'");
        target.tuijianLayout = finder.castView(finder.findRequiredView(source, R.id.tuijian_layout, "field 'tuijianLayout'"), R.id.tuijian_layout, "field 'tuijianLayout'");
        // Handled the same optional way as unlikeCloseTv, so tuijianName may be null.
        target.tuijianName = finder.castView(finder.findOptionalView(source, R.id.tv_top_list_name, null), R.id.tv_top_list_name, "field 'tuijianName'");
        target.itemTop = finder.castView(finder.findRequiredView(source, R.id.live_listView_item_top, "field 'itemTop'"), R.id.live_listView_item_top, "field 'itemTop'");
        target.listToptitle = finder.castView(finder.findRequiredView(source, R.id.live_top_title, "field 'listToptitle'"), R.id.live_top_title, "field 'listToptitle'");
        target.liveIcon = finder.castView(finder.findRequiredView(source, R.id.comm_listview_item_live, "field 'liveIcon'"), R.id.comm_listview_item_live, "field 'liveIcon'");
        // No cast because the field is a plain View; null if line_view is missing.
        target.lineView = finder.findOptionalView(source, R.id.line_view, null);
    }

    /**
     * Nulls all sixteen fields, including the three optional ones, so the holder drops its view
     * references.
     */
    @Override
    public void unbind(T target) {
        target.layout = null;
        target.title = null;
        target.image1 = null;
        target.image2 = null;
        target.image3 = null;
        target.channelSecLayout = null;
        target.tagLayout = null;
        target.gotoAlbum = null;
        target.favSubTv = null;
        target.unlikeCloseTv = null;
        target.tuijianLayout = null;
        target.tuijianName = null;
        target.itemTop = null;
        target.listToptitle = null;
        target.liveIcon = null;
        target.lineView = null;
    }
}
