/*
 * Renders a list whose first entries are added in setData: the first entry of bases when there is
 * one, then function. Blog entries follow. Only BlogInfo entries are drawn here, and the four
 * extra template hooks return null. getBaseItemView recycles rows through a tagged BlogHolderView
 * and fills the title section, playing indicator, texts, favorite or subscribe button, cover,
 * speakers, type tag and up to three topic tags, then wires the click handlers. setPlayingState
 * and refreshFavStatus change what a row shows, and openType posts message 32 to the handler given
 * through setHandler.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.BlogInfo;
import com.dalravik.tingting.response.Speakers;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.StringTruncator;
import com.dalravik.tingting.util.TagColorManager;
import com.dalravik.tingting.util.ViewFactory;
import com.dalravik.tingting.view.GifView;

import java.util.ArrayList;
import java.util.List;

public class OriginalBlogAdapter extends AdvertBaseAdapter {
    /**
     * Holds the holder of the row bound most recently. It is reassigned on every getBaseItemView
     * call, so it only matches the current row during that call.
     */
    private BlogHolderView holder;
    /**
     * Set by setHandler. openType uses it without a null check, so setHandler must be called
     * first.
     */
    Handler handler;
    /**
     * Album id whose rows show the level image and GIF, compared with each BlogInfo's album_id. It
     * defaults to 0.
     */
    private int playingAlbumId;
    private boolean playing;

    public OriginalBlogAdapter(Context context) {
        super(context);
    }

    /**
     * Templates 8 to 11 get no view from this adapter; each of these hooks returns null.
     */
    @Override
    protected View getTemplate8View(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    protected View getTemplate9View(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    protected View getTemplate10View(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    protected View getTemplate11View(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    protected View getBaseItemView(int position, View convertView,
                                   ViewGroup parent) {

        View view = convertView;

        // values is the combined list filled by setData, so position also counts the leading
        // entries placed before the blogs.
        Object object = values.get(position);
        // A new row is inflated without a parent, and its holder is stored as the tag. A recycled
        // row reuses its tag, which relies on convertView having been made by this method.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_recommend_list_radio, null, false);
            holder = new BlogHolderView(view);

            view.setTag(holder);
        } else {

            holder = (BlogHolderView) view.getTag();

        }
        if (object instanceof BlogInfo) {

            BlogInfo info = (BlogInfo) object;

            // Only entries flagged to show a title get the section header. The header holds the
            // type name cut by truncateToFive and a More link, which gets the same click handler
            // as the other targets.
            if (info.isShowTitle()) {
                holder.titleLayout.setVisibility(View.VISIBLE);
                String title = StringTruncator.truncateToFive(info.getSupType_name());
                holder.BitTitle.setText(title);
                // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
                // drawable's minimum size before it is placed at the right end.
                Drawable drawable = context.getResources().getDrawable(R.drawable.blog_more);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                holder.more.setCompoundDrawables(null, null, drawable, null);
                holder.more.setText(context.getString(R.string.my_private_radio_detail_more));
                setItemClick(holder.more, info, position);
            } else {
                holder.titleLayout.setVisibility(View.GONE);
            }
            // The indicator views are shown only on rows of the playing album. The GIF is paused
            // rather than hidden when playback stops. Every other row hides both views, which also
            // resets recycled rows.
            if (playingAlbumId == info.album_id) {
                holder.imageViewLevel.setVisibility(View.VISIBLE);
                holder.gifView.setVisibility(View.VISIBLE);
                if (playing) {
                    holder.gifView.setPaused(false);
                } else {
                    holder.gifView.setPaused(true);
                }
            } else {
                holder.imageViewLevel.setVisibility(View.GONE);
                holder.gifView.setVisibility(View.GONE);
            }
            holder.itemTitle.setText(info.title);
            holder.recommendation.setText(info.recommendation);

            updateFavStatus(holder.fav, info);

            ImageLoader.getInstance().displayImage(info.cover_base_url, holder.url);

            ArrayList<Speakers> infoList = info.speakers_info_list;

            StringBuilder sb = new StringBuilder();

            // The speaker line starts with the status name plus a colon, or with the
            // subscribe_anchors string when the status name is null or empty. Each speaker name is
            // followed by two spaces, so speakers A and B give the prefix plus "A  B  ". With no
            // speakers, the desc_info_null string follows the prefix.
            String descText = info.speaker_status_name;

            if (TextUtils.isEmpty(descText)) {
                descText = context.getResources().getString(R.string.subscribe_anchors);
            } else {
                descText = descText + ":";
            }
            if (infoList != null && infoList.size() > 0) {
                for (int i = 0; i < infoList.size(); i++) {
                    sb.append(infoList.get(i).name + "  ");
                }
                String ends = sb.toString();
                ends = descText + ends;
                holder.endsTv.setText(ends);
            } else {
                String desc = descText + context.getResources().getString(R.string.desc_info_null);
                holder.endsTv.setText(desc);
            }
            holder.secondlyTag.setText(StringTruncator.truncateToFive(info.podcast_type_name));

            TagColorManager.getInstance(context).applyTagColor(context, holder.secondlyTag, info.podcast_type);
            // Tag views are cleared first because a recycled row still holds the previous entry's
            // tags. At most the first three tags are added, each name cut by truncateToFour, and
            // each tag's click goes to BlogTagClick with that tag.
            holder.tagLayout.removeAllViews();

            if (info.tag_list != null && info.tag_list.size() > 0) {
                for (int i = 0; i < info.tag_list.size() && i < 3; i++) {
                    TextView tagTextView = ViewFactory
                            .createTagView(context);
                    BlogInfo.BlogTag blogTag = info.tag_list.get(i);
                    tagTextView.setText(StringTruncator.truncateToFour(blogTag.tag_name));
                    holder.tagLayout.addView(tagTextView);
                    tagTextView.setOnClickListener(new BlogTagClick(this, blogTag));
                }

            }
            // The favorite button, album link, type tag and whole item all use
            // OriginalBlogItemClick with this entry. The position travels in the parameter named
            // type.
            setItemClick(holder.fav, info, position);
            setItemClick(holder.gotoAblum, info, position);
            setItemClick(holder.secondlyTag, info, position);
            setItemClick(holder.llayout, info, position);

        }

        return view;
    }

    /**
     * 更新收藏或订阅的状态
     */
    private void updateFavStatus(TextView mFavBtn, BlogInfo info) {
        // is_end equal to 1 selects the collect labels, and any other value selects the subscribe
        // labels. Before the status is set, the button gets the clickable style with an icon.
        // Afterwards it gets the done label with no icon, and 0 is passed as the drawable id.
        if (info.is_end == 1) {
            if (!info.getFavoriteOrSubscribeStatu()) {
                setFavButtonStyle(mFavBtn, true, R.string.collect_normal, R.drawable.radio_collect);
            } else {
                setFavButtonStyle(mFavBtn, false, R.string.collect_already, 0);
            }
        } else {
            if (!info.getFavoriteOrSubscribeStatu()) {
                setFavButtonStyle(mFavBtn, true, R.string.common_subscribe, R.drawable.subscribe_icon);
            } else {
                setFavButtonStyle(mFavBtn, false, R.string.subscribed, 0);
            }
        }
    }

    /**
     * The clickable style puts the icon at the left, adds dip_3_3 padding and sets
     * favorite_background. The other style removes any icon, so drawableId is never read there.
     */
    private void setFavButtonStyle(TextView textView, boolean isAbleToClick, int textID, int drawableId) {
        if (isAbleToClick) {//可点击
            Drawable drawable = context.getResources().getDrawable(drawableId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            int padding = (int) context.getResources().getDimension(R.dimen.dip_3_3);
            textView.setCompoundDrawablePadding(padding);
            textView.setText(textID);
            textView.setBackgroundResource(R.drawable.favorite_background);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
            textView.setText(textID);
            textView.setBackgroundResource(R.drawable.favorited_background);
        }
    }

    /**
     * 设置点击事件
     */

    private void setItemClick(View v, BlogInfo blogInfo, int type) {
        v.setOnClickListener(new OriginalBlogItemClick(this, blogInfo, type));
    }

    /**
     * 发送更新的message
     */
    void openType(int position) {
        // The message carries what = 32 and the position in arg1. This throws if setHandler has
        // not been called.
        Message msg = handler.obtainMessage();
        msg.what = 32;
        msg.arg1 = position;
        handler.sendMessage(msg);
    }

    /**
     * Row view holder. Its fields are filled by OriginalBlogAdapter$BlogHolderView$$ViewBinder
     * when the constructor calls ButterKnife.bind.
     */
    class BlogHolderView {

        @Bind(R.id.radio_listView_item_top)
        LinearLayout titleLayout;
        @Bind(R.id.time_top_radio_title)
        TextView BitTitle;
        @Bind(R.id.message_title)
        TextView recommendation;
        @Bind(R.id.home_channel_ends)
        TextView endsTv;
        @Bind(R.id.radio_listView_item_more)
        TextView more;
        @Bind(R.id.level_3)
        ImageView url;
        @Bind(R.id.top_left_title)
        TextView itemTitle;
        @Bind(R.id.tag_layout)
        LinearLayout tagLayout;
        @Bind(R.id.text_goto_ablum)
        TextView gotoAblum;
        @Bind(R.id.top_right_title)
        TextView fav;
        @Bind(R.id.channel_sec_tag)
        TextView secondlyTag;
        @Bind(R.id.listview_item_layout)
        LinearLayout llayout;
        @Bind(R.id.level_2)
        ImageView imageViewLevel;
        @Bind(R.id.level_1)
        GifView gifView;

        public BlogHolderView(View view) {
            ButterKnife.bind(this, view);
        }

    }


    /**
     * Rebuilds values: the first entry of bases if any, then function, then the given blogs. A
     * null or empty list leaves only the leading entries. This method does not call
     * notifyDataSetChanged.
     */
    public void setData(List<BlogInfo> datas) {
        values.clear();
        if (bases.size() > 0) {
            values.add(bases.get(0));
        }
        values.add(function);
        if (datas != null && datas.size() > 0) {
            values.addAll(datas);
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * 更新收藏状态
     */
    public void refreshFavStatus(View mView, int postion) {
        // Reads the holder from the row's tag, so mView must be a row made by getBaseItemView and
        // postion must index a BlogInfo in values. updateStatusValue changes the entry first, so
        // the restyled button and any later rebind agree.
        BlogHolderView tagV = (BlogHolderView) mView.getTag();
        BlogInfo blogInfo = (BlogInfo) values.get(postion);
        blogInfo.updateStatusValue();
        updateFavStatus(tagV.fav, (BlogInfo) values.get(postion));
    }

    /**
     * Only stores the state. Rows reflect it the next time getBaseItemView binds them.
     */
    public void setPlayingState(int albumId, boolean isPlaying) {
        this.playingAlbumId = albumId;
        this.playing = isPlaying;
    }

}
