/*
 * Holds direct references to the views of a single-image list row so an adapter can fill them
 * without repeated lookups. The constructor hands the inflated row to ButterKnife, which fills
 * each annotated field from the matching id.
 */
package com.dalravik.tingting.view.holder;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class ViewHolder1Pic {
    @Bind(R.id.top_left_title)
    public TextView title;
    @Bind(R.id.pic_image)
    public ImageView image;
    @Bind(R.id.pic1_layout)
    public LinearLayout layout;
    @Bind(R.id.recommendation_layout)
    public RelativeLayout recommendationLayout;
    @Bind(R.id.channel_sec_tag)
    public TextView channelSecTag;
    @Bind(R.id.txt_recommendation_info)
    public TextView recommendationText;
    @Bind(R.id.layout_tags_to_ablum)
    public RelativeLayout tagsLayout;
    @Bind(R.id.text_goto_ablum)
    public TextView gotoAlbum;
    @Bind(R.id.tag_layout)
    public LinearLayout tagLayout;
    @Bind(R.id.top_right_title)
    public TextView favSubTv;
    @Nullable @Bind(R.id.top_right_title_close)
    public TextView unlikeCloseTv;
    @Bind(R.id.tuijian_layout) public LinearLayout tuijianLayout;
    @Nullable @Bind(R.id.tv_top_list_name) public TextView tuijianName;
    @Bind(R.id.live_listView_item_top) public LinearLayout itemTop;
    @Bind(R.id.live_top_title) public TextView listToptitle;
    @Bind(R.id.comm_listview_item_live) public TextView liveIcon;
    /**
     * Optional like unlikeCloseTv and tuijianName; null when the layout has no line_view.
     */
    @Nullable @Bind(R.id.line_view) public View lineView;

    public ViewHolder1Pic(View view) {
        ButterKnife.bind(this, view);
    }
}
