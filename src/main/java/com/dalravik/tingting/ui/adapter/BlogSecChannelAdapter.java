/*
 * Binds channel rows with a title, recommendation, cover image and a favourite/subscribe label, in
 * one of two modes chosen through setMode. Mode 0 shows an ended text or the last update time and
 * hides the tag; any other mode shows a truncated type tag coloured by TagColorManager and a line
 * of speaker names. The row body, the label and the tag each get their own click listener built
 * with the adapter, item and position. onFavoriteClicked flips one item's status and redraws its
 * label in place without refreshing the list.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.BlogInfo;
import com.dalravik.tingting.response.Speakers;
import com.dalravik.tingting.util.ImageLoadHelper;
import com.dalravik.tingting.util.StringTruncator;
import com.dalravik.tingting.util.TagColorManager;
import com.dalravik.tingting.util.TimeUtils;

import java.util.ArrayList;

public class BlogSecChannelAdapter extends CommonAdapter<BlogInfo> {

    /**
     * 0 selects the update-time layout; every other value selects the tag and speakers layout.
     * Changing it does not refresh rows, so only rows bound afterwards follow it.
     */
    private int mode = 0;
    Handler     handler;

    public BlogSecChannelAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindView(CommonViewHolder helper, BlogInfo info) {

        TextView favTv = helper.getView(R.id.top_right_title);
        ImageView cover = helper.getView(R.id.image_coverUrl);
        LinearLayout dateLayout = helper.getView(R.id.listview_item_layout);
        TextView tag = helper.getView(R.id.channel_sec_tag);

        // Both level views and the section layout are hidden on every row of this adapter.
        helper.getView(R.id.level_2).setVisibility(View.GONE);
        helper.getView(R.id.level_1).setVisibility(View.GONE);
        helper.getView(R.id.channel_sec_layout).setVisibility(View.GONE);
        
        helper.setText(R.id.top_left_title, info.title);
        helper.setText(R.id.message_title, info.recommendation);
        ImageLoadHelper.getInstance().displayImage(info.cover_base_url, cover);
        updateFavoriteView(favTv, info);

        if (mode == 0) {
            // is_end of 1 shows the ends text; any other value shows update_vod_time, formatted
            // with TimeFormat1, inside the update_time string.
            if (info.is_end == 1) {
                helper.setText(R.id.home_channel_ends, context.getString(R.string.ends));
            } else {
                helper.setText(R.id.home_channel_ends, context.getString(R.string.update_time, TimeUtils.formatTime(TimeUtils.TimeFormat.TimeFormat1, info.update_vod_time)));
            }
            tag.setVisibility(View.GONE);
        } else {
            tag.setVisibility(View.VISIBLE);
            tag.setText(StringTruncator.truncateToFive(info.podcast_type_name));

            ArrayList<Speakers> anchors = info.speakers_info_list;
            String type = info.speaker_status_name;
            // An empty status name falls back to subscribe_anchors; otherwise a colon is appended,
            // so "Host" becomes the prefix "Host:".
            type = TextUtils.isEmpty(type) ? context.getResources().getString(R.string.subscribe_anchors) : type + ":";

            // Each speaker name is followed by two spaces, so speakers A and B give "Host:A  B  ";
            // with no speakers, or a null list, desc_info_null follows the prefix.
            if (anchors != null && anchors.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < anchors.size(); i++) {
                    builder.append(anchors.get(i).name + "  ");
                }

                helper.setText(R.id.home_channel_ends, type + builder.toString());
            } else {
                helper.setText(R.id.home_channel_ends, type + context.getResources().getString(R.string.desc_info_null));
            }

            TagColorManager.getInstance(context).applyTagColor(context, tag, info.podcast_type);
        }

        // Each of the three views gets its own listener instance built from the same item and
        // position.
        bindItemClick(dateLayout, info, helper.getPosition());
        bindItemClick(favTv, info, helper.getPosition());
        bindItemClick(tag, info, helper.getPosition());
    }

    private void bindItemClick(View view, BlogInfo data, int position) {
        view.setOnClickListener(new BlogChannelClickListener(BlogSecChannelAdapter.this,data, position));
    } 

    /**
     * Four outcomes come from is_end and the current status: an ended item shows collect or
     * collected, an ongoing item shows subscribe or subscribed, and only the two not-yet-done
     * states carry an icon.
     */
    private void updateFavoriteView(TextView favTv, BlogInfo data) {
        if (data.is_end == 1) {
            if (!data.getFavoriteOrSubscribeStatu()) {
                setStatusView(favTv, true,R.string.collect_normal,R.drawable.radio_collect);

            } else {
                setStatusView(favTv, false,R.string.collect_already,0);
            }
        } else {

            if (!data.getFavoriteOrSubscribeStatu()) {
                setStatusView(favTv, true,R.string.common_subscribe,R.drawable.subscribe_icon);
            } else {
                setStatusView(favTv, false,R.string.subscribed,0);
            }

        }
    }

    /**
     * When isFavStatus is true the icon rid is given its minimum bounds, which
     * setCompoundDrawables needs, and is drawn left of the text on favorite_background. When false
     * the icons are cleared, since a recycled row may still show one, favorited_background is used
     * and rid is ignored, so callers pass 0.
     */
    private void setStatusView(TextView favTv,boolean isFavStatus,int statusId, int rid) {
        if (isFavStatus) {
            Drawable drawable = context.getResources().getDrawable(rid);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            favTv.setCompoundDrawables(drawable, null, null, null);
            favTv.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.dip_3_3));
            favTv.setText(statusId);
            favTv.setBackgroundResource(R.drawable.favorite_background);
        } else {
            favTv.setCompoundDrawables(null, null, null, null);
            favTv.setText(statusId);
            favTv.setBackgroundResource(R.drawable.favorited_background);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * v must carry the row's CommonViewHolder as its tag or the cast fails, and p indexes into
     * data. The status is flipped through updateStatusValue first, so the label is rebuilt from
     * the new value.
     */
    public void onFavoriteClicked(View v, int p) {
        CommonViewHolder helper = (CommonViewHolder) v.getTag();
        BlogInfo info = data.get(p);
        info.updateStatusValue();
        updateFavoriteView((TextView)helper.getView(R.id.top_right_title), info);
    }
}
