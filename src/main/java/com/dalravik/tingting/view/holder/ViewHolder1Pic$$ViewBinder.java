/*
 * Fills the public view fields of a ViewHolder1Pic from a row layout and clears them again. bind
 * looks up each id in the source through the Finder, casts the view to the field's declared type
 * and stores it. unbind sets all seventeen fields back to null. ButterKnife.bind in the
 * ViewHolder1Pic constructor reaches this class, so the ids used here must stay in step with the
 * @Bind annotations on the holder's fields.
 */
package com.dalravik.tingting.view.holder;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class ViewHolder1Pic$$ViewBinder<T extends ViewHolder1Pic> implements ButterKnife.ViewBinder<T> {

    /**
     * Each line searches source by id on its own, so their order has no effect on the result. If a
     * required id is missing, bind stops at that line, and the fields assigned above it stay set.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Required lookup: findRequiredView throws when the layout has no view with this id, and
        // the description string names the field in the message. A view of the wrong type also
        // makes bind throw.
        target.title = finder.castView(finder.findRequiredView(source, R.id.top_left_title, "field 'title'"), R.id.top_left_title, "field 'title'");
        target.image = finder.castView(finder.findRequiredView(source, R.id.pic_image, "field 'image'"), R.id.pic_image, "field 'image'");
        target.layout = finder.castView(finder.findRequiredView(source, R.id.pic1_layout, "field 'layout'"), R.id.pic1_layout, "field 'layout'");
        target.recommendationLayout = finder.castView(finder.findRequiredView(source, R.id.recommendation_layout, "field 'recommendationLayout'"), R.id.recommendation_layout, "field 'recommendationLayout'");
        target.channelSecTag = finder.castView(finder.findRequiredView(source, R.id.channel_sec_tag, "field 'channelSecTag'"), R.id.channel_sec_tag, "field 'channelSecTag'");
        target.recommendationText = finder.castView(finder.findRequiredView(source, R.id.txt_recommendation_info, "field 'recommendationText'"), R.id.txt_recommendation_info, "field 'recommendationText'");
        target.tagsLayout = finder.castView(finder.findRequiredView(source, R.id.layout_tags_to_ablum, "field 'tagsLayout'"), R.id.layout_tags_to_ablum, "field 'tagsLayout'");
        target.gotoAlbum = finder.castView(finder.findRequiredView(source, R.id.text_goto_ablum, "field 'gotoAlbum'"), R.id.text_goto_ablum, "field 'gotoAlbum'");
        target.tagLayout = finder.castView(finder.findRequiredView(source, R.id.tag_layout, "field 'tagLayout'"), R.id.tag_layout, "field 'tagLayout'");
        target.favSubTv = finder.castView(finder.findRequiredView(source, R.id.top_right_title, "field 'favSubTv'"), R.id.top_right_title, "field 'favSubTv'");
        // Optional lookup: findOptionalView returns null when the id is absent, so layouts without
        // the close view still bind. In that case unlikeCloseTv stays null, which matches the
        // @Nullable on the field, so callers must check it before use.
        target.unlikeCloseTv = finder.castView(finder.findOptionalView(source, R.id.top_right_title_close, null), R.id.top_right_title_close, "field 'unlikeCloseTv'");
        target.tuijianLayout = finder.castView(finder.findRequiredView(source, R.id.tuijian_layout, "field 'tuijianLayout'"), R.id.tuijian_layout, "field 'tuijianLayout'");
        // Also optional, for the same reason, so tuijianName may be null after bind.
        target.tuijianName = finder.castView(finder.findOptionalView(source, R.id.tv_top_list_name, null), R.id.tv_top_list_name, "field 'tuijianName'");
        target.itemTop = finder.castView(finder.findRequiredView(source, R.id.live_listView_item_top, "field 'itemTop'"), R.id.live_listView_item_top, "field 'itemTop'");
        target.listToptitle = finder.castView(finder.findRequiredView(source, R.id.live_top_title, "field 'listToptitle'"), R.id.live_top_title, "field 'listToptitle'");
        target.liveIcon = finder.castView(finder.findRequiredView(source, R.id.comm_listview_item_live, "field 'liveIcon'"), R.id.comm_listview_item_live, "field 'liveIcon'");
        // lineView is a plain View, so no cast is needed; it is null when the layout has no
        // line_view.
        target.lineView = finder.findOptionalView(source, R.id.line_view, null);
    }

    /**
     * Drops every view reference so the holder no longer keeps the inflated layout reachable; any
     * field read after this returns null.
     */
    @Override
    public void unbind(T target) {
        target.title = null;
        target.image = null;
        target.layout = null;
        target.recommendationLayout = null;
        target.channelSecTag = null;
        target.recommendationText = null;
        target.tagsLayout = null;
        target.gotoAlbum = null;
        target.tagLayout = null;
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
