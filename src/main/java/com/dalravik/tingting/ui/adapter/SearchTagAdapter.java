/*
 * Binds mixed search results into one row layout. The kinds are vod items, "special" items and
 * items whose album_type is 1, 2 or 3. bindView fills the cover, a title with a kind prefix, a
 * class tag, a speakers or belong-title line, up to three tags, live and playing indicators and
 * one action button. That button is favorite, subscribe or download depending on the kind. Playing
 * state stored by setPlayingState is read through updatePlayingView during each bind, and each
 * click goes to a listener class built with this adapter and the item.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.Tags;
import com.dalravik.tingting.util.ContentType;
import com.dalravik.tingting.response.SearchTagInfo;
import com.dalravik.tingting.response.SecondClass;
import com.dalravik.tingting.response.Speakers;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.StringTruncator;
import com.dalravik.tingting.util.TagColorManager;
import com.dalravik.tingting.util.TimeUtils;
import com.dalravik.tingting.util.ViewFactory;
import com.dalravik.tingting.view.GifView;

import java.util.ArrayList;
import java.util.List;

public class SearchTagAdapter extends CommonAdapter<SearchTagInfo> {

    /**
     * -1 stands for nothing playing until setPlayingState stores real ids.
     */
    private int playingVodId = -1;

    private int playingFmId = -1;

    private boolean playing;

    /**
     * The same Context passed to super, used here for resources, tag colors and created tag views.
     */
    Context context3;
    Handler handler;

    public SearchTagAdapter(Context context, ArrayList<SearchTagInfo> datas,
                            Handler handler) {
        super(context, R.layout.item_list_common_home_channel, datas);
        this.context3 = context;
        this.handler = handler;
    }

    /**
     * Only stores the state that updatePlayingView reads on later binds; this method itself
     * redraws nothing.
     */
    public void setPlayingState(int playingVodId, int playingFmId, boolean playing) {
        this.playingVodId = playingVodId;
        this.playingFmId = playingFmId;
        this.playing = playing;
    }

    /**
     * Swaps the list by reference and redraws.
     */
    public void setItems(List<SearchTagInfo> datas) {
        this.data = datas;
        notifyDataSetChanged();
    }

    /**
     * Only the exact string "vod" maps to TYPE_VOD; any other value, "special" included, maps to
     * TYPE_ALBUM. A null type throws.
     */
    ContentType parseAlbumType(String type) {
        if (type.equals("vod")) {
            return ContentType.TYPE_VOD;
        }
        return ContentType.TYPE_ALBUM;
    }

    /**
     * Binds in a fixed order: cover, recommendation, class tag, speakers or belong title, tags,
     * indicators, goto-album button, title, action button and row click. A null item is left
     * unbound. item.type is read with equals in several places, so it must not be null.
     */
    @Override
    public void bindView(CommonViewHolder holder, SearchTagInfo item) {
        if (item != null) {
            ImageView coverUrl = (ImageView) holder.getView(R.id.image_coverUrl);
            ImageLoader.getInstance().displayImage(item.img, coverUrl);

            holder.setText(R.id.message_title, item.recommendation);

            final TextView tv_class = (TextView) holder.getView(R.id.channel_sec_tag);
            SecondClass first_class = item.first_class;
            SecondClass second_class = item.second_class;
            // The class tag prefers second_class's name, colored by first_class's id when
            // first_class exists. Only "special" items fall back to first_class's own name. Names
            // are shortened by truncateToFour.
            if (second_class != null && !TextUtils.isEmpty(second_class.name)) {
                tv_class.setText(StringTruncator.truncateToFour(second_class.name));
                tv_class.setVisibility(View.VISIBLE);
                if (first_class != null) {
                    TagColorManager.getInstance(context3).applyTagColor(context3, tv_class, first_class.id);
                }
            } else if (item.type.equals("special")) {
                if (first_class != null && !TextUtils.isEmpty(first_class.name)) {
                    tv_class.setText(StringTruncator.truncateToFour(first_class.name));
                    tv_class.setVisibility(View.VISIBLE);
                    TagColorManager.getInstance(context3).applyTagColor(context3, tv_class, first_class.id);
                } else {
                    tv_class.setVisibility(View.GONE);
                }
            } else {
                tv_class.setVisibility(View.GONE);
            }

            // The listener is attached even when the tag is hidden, and it receives both classes,
            // either of which may be null.
            tv_class.setOnClickListener(new SearchTagChannelClickListener(this, first_class, item, second_class));

            final TextView listen_ids = (TextView) holder.getView(R.id.home_channel_ends);
            // Album types 2 and 3 list speakers after a label. The label is speaker_status_name
            // plus a colon, or subscribe_anchors when that name is empty. Each name is followed by
            // two spaces, so "Host" with speakers A and B gives "Host:A  B  ". With no speakers,
            // desc_info_null follows the label.
            if (2 == item.album_type || 3 == item.album_type) {//专辑
                ArrayList<Speakers> speakers_info_list = item.speakers_info_list;
                String labelSpeakers = item.speaker_status_name;
                if (TextUtils.isEmpty(labelSpeakers)) {
                    labelSpeakers = context3.getResources().getString(R.string.subscribe_anchors);
                } else {
                    labelSpeakers = labelSpeakers + ":";
                }
                if (speakers_info_list != null && speakers_info_list.size() > 0) {
                    StringBuilder sb_speakerName = new StringBuilder();
                    for (int j = 0; j < speakers_info_list.size(); j++) {
                        sb_speakerName.append(speakers_info_list.get(j).name + "  ");
                    }
                    listen_ids.setText(labelSpeakers + sb_speakerName.toString());
                    listen_ids.setVisibility(View.VISIBLE);
                } else {
                    listen_ids.setText(labelSpeakers + context3.getResources().getString(R.string.desc_info_null));
                    listen_ids.setVisibility(View.VISIBLE);
                }
            } else {
                // Other kinds show belong_title, and the line is hidden when that is null or
                // empty.
                String belongTitle = item.belong_title;
                if (belongTitle == null || "".equals(belongTitle)) {
                    listen_ids.setVisibility(View.GONE);
                } else {
                    listen_ids.setText(belongTitle);
                    listen_ids.setVisibility(View.VISIBLE);
                }
            }

            final LinearLayout tag_layout = (LinearLayout) holder
                .getView(R.id.tag_layout);
            final RelativeLayout tag = (RelativeLayout) holder.getView(R.id.channel_sec_layout);
            tag.setVisibility(View.VISIBLE);

            // Tag views are created on every bind, so those left by a recycled row are removed
            // first.
            tag_layout.removeAllViews();
            ArrayList<Tags> tag_list = item.tag_list;
            if (tag_list != null && tag_list.size() > 0) {
                // The ids <= 2 bound keeps at most three tags: a list of five shows the first
                // three, each shortened by truncateToFive.
                for (int ids = 0; ids < tag_list.size() && ids <= 2; ids++) {
                    TextView tagtext = ViewFactory.createTagView(context3);
                    final Tags tags = tag_list.get(ids);
                    tagtext.setText(StringTruncator.truncateToFive((tags.tag_name)));
                    tag_layout.addView(tagtext);
                    tagtext.setOnClickListener(new SearchTagClickListener(this, tags));
                }
            }

            TextView onlive = (TextView) holder.getView(R.id.home_listview_item_live);
            GifView gifView = (GifView) holder.getView(R.id.level_1);
            ImageView levelImageView = (ImageView) holder.getView(R.id.level_2);

            // Special items hide the live label and both indicators with INVISIBLE, keeping their
            // space. Other items first make both indicator views visible; updatePlayingView then
            // hides them unless the item is the one playing.
            if (!item.type.equals("special")) {
                boolean isLive = TimeUtils.isLive(item.show_times);
                if (isLive) {
                    onlive.setVisibility(View.VISIBLE);
                    onlive.setText(context3.getString(R.string.onlive));
                } else {
                    onlive.setVisibility(View.GONE);
                }
                levelImageView.setVisibility(View.VISIBLE);
                gifView.setVisibility(View.VISIBLE);
                updatePlayingView(item, gifView, levelImageView, isLive);
            } else {
                onlive.setVisibility(View.GONE);
                gifView.setVisibility(View.INVISIBLE);
                levelImageView.setVisibility(View.INVISIBLE);
            }

            TextView gotoAblumBt = (TextView) holder.getView(R.id.text_goto_ablum);
            gotoAblumBt.setVisibility(View.VISIBLE);
            // The goto-album button is hidden for vod items with belong_album_type 0 and for
            // special items. In that case the whole tag row is also hidden when there are no tags.
            // Otherwise the tag row, made visible above, stays visible even with no tags.
            if ((ContentType.TYPE_VOD == parseAlbumType(item.type) && item.belong_album_type == 0)
                || "special".equals((item.type))) {
                gotoAblumBt.setVisibility(View.GONE);
                if (tag_list == null || tag_list.size() == 0) {
                    tag.setVisibility(View.GONE);
                }
            }
            gotoAblumBt.setOnClickListener(new SearchTagPlayMessageListener(this, item));

            TextView title = (TextView) holder.getView(R.id.top_left_title);
            String type = "";
            // The title gets a kind prefix: special, then album_type 1 as program, and 2 or 3 as
            // album. Any other item gets no prefix.
            if ("special".equals(item.type)) {
                type = context3.getResources().getString(R.string.home_special);
            } else if (1 == item.album_type) {
                type = context3.getResources().getString(R.string.home_program);
            } else if (2 == item.album_type || 3 == item.album_type) {
                type = context3.getResources().getString(R.string.home_album);
            }
            String setitle = type + item.title;
            title.setText(setitle);

            TextView sub = (TextView) holder.getView(R.id.top_right_title);
            // The row position is stored as the button's tag and passed on to the favorite and
            // subscribe binders.
            final int ids = holder.getPosition();
            sub.setTag(ids);

            // Special items and items with is_end 1 get a favorite button, vod items get a
            // download button, and all others get a subscribe button.
            if ("special".equals(item.type)) {//专题收藏
                bindFavoriteButton(sub, item, ids);
            } else if (item.type.equals("vod")) {//点播下载
                // A downloadable vod shows the download_ends state when SocialActions.isInCache
                // finds the album id and item id pair, and the download icon otherwise. An
                // if_can_download value other than 1 shows no_download. The download listener is
                // attached in all three states.
                if (1 == item.if_can_download) {
                    if (SocialActions.isInCache(item.belong_album_id, item.id)) {
                        sub.setCompoundDrawables(null, null, null, null);
                        sub.setText(context3.getString(R.string.download_ends));
                        sub.setBackgroundResource(R.drawable.favorited_background);
                    } else {
                        Drawable drawable = context3.getResources().getDrawable(R.drawable.download_icon);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                        sub.setCompoundDrawables(drawable, null, null, null);
                        sub.setCompoundDrawablePadding((int) (context3
                            .getResources().getDimension(R.dimen.dip_3_3)));
                        sub.setText(context3.getString(R.string.download));
                        sub.setBackgroundResource(R.drawable.favorite_background);
                    }
                } else {
                    sub.setCompoundDrawables(null, null, null, null);
                    sub.setText(context3.getString(R.string.no_download));
                    sub.setBackgroundResource(R.drawable.favorited_background);
                }
                sub.setOnClickListener(new SearchTagDownloadListener(this, item));

            } else {
                if (1 == item.is_end) {//完本/已完结收藏
                    bindFavoriteButton(sub, item, ids);
                } else {//非完本/已完结订阅
                    bindSubscribeButton(sub, item, ids);
                }
            }

            View playLayout = holder.getView(R.id.listview_item_layout);
            playLayout.setOnClickListener(new SearchTagPlayListener(this, item));
        }
    }

    /**
     * Picks the id to compare by item kind. A vod compares with playingVodId, using belong_fm_id
     * while live and its own id otherwise. Another live item compares belong_fm_id with
     * playingFmId. album_type 1 compares program_id, and types 2 and 3 compare id, both with
     * playingFmId. Anything else hides both views. A match only sets the pause state and leaves
     * the views visible as bindView set them. For example, a vod with id 42, not live, with
     * playingVodId 42 and playing false, shows a paused gif.
     */
    private void updatePlayingView(SearchTagInfo item, GifView gifView, ImageView levelImageView, boolean isLive) {
        if (item.type.equals("vod")) {
            int id = isLive ? item.belong_fm_id : item.id; //根据直播还是点播区分是否存在
            if (id == playingVodId) {
                boolean pause = !playing;
                gifView.setPaused(pause);
            } else {
                gifView.setVisibility(View.GONE);
                levelImageView.setVisibility(View.GONE);
            }
        } else if (isLive) {
            if (item.belong_fm_id == playingFmId) {
                gifView.setPaused(!playing);
            } else {
                gifView.setVisibility(View.GONE);
                levelImageView.setVisibility(View.GONE);
            }
        } else if (1 == item.album_type) {//节目
            if (item.program_id == playingFmId) {
                gifView.setPaused(!playing);
            } else {
                gifView.setVisibility(View.GONE);
                levelImageView.setVisibility(View.GONE);
            }
        } else if (2 == item.album_type || 3 == item.album_type) {
            if (item.id == playingFmId) {
                gifView.setPaused(!playing);
            } else {
                gifView.setVisibility(View.GONE);
                levelImageView.setVisibility(View.GONE);
            }
        } else {
            gifView.setVisibility(View.GONE);
            levelImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Favorited items show the favorited text with no icon. Others show the radio_collect icon
     * with bounds set to its minimum size, which setCompoundDrawables needs, beside
     * common_favorite text. The listener gets the item and the row position.
     */
    private void bindFavoriteButton(TextView favButton, SearchTagInfo item, final int pos) {
        if (item.getFavoriteState()) {
            favButton.setCompoundDrawables(null, null, null, null);
            favButton.setText(context3.getString(R.string.favorited));
            favButton.setBackgroundResource(R.drawable.favorited_background);
        } else {
            Drawable drawable = context3.getResources().getDrawable(R.drawable.radio_collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
            favButton.setCompoundDrawables(drawable, null, null, null);
            favButton.setCompoundDrawablePadding((int) (context3
                .getResources().getDimension(R.dimen.dip_3_3)));
            favButton.setText(context3.getString(R.string.common_favorite));
            favButton.setBackgroundResource(R.drawable.favorite_background);
        }

        favButton.setOnClickListener(new SearchTagFavoriteListener(this, item, pos));
    }

    /**
     * Works like the favorite binder, but is driven by getSubscribeState and uses subscribe_icon
     * with the subscribed or common_subscribe text.
     */
    private void bindSubscribeButton(TextView subButton, SearchTagInfo item, final int pos) {
        if (item.getSubscribeState()) {
            subButton.setCompoundDrawables(null, null, null, null);
            subButton.setText(context3.getString(R.string.subscribed));
            subButton.setBackgroundResource(R.drawable.favorited_background);
        } else {
            Drawable drawable = context3.getResources().getDrawable(R.drawable.subscribe_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
            subButton.setCompoundDrawables(drawable, null, null, null);
            subButton.setCompoundDrawablePadding((int) (context3
                .getResources().getDimension(R.dimen.dip_3_3)));
            subButton.setText(context3.getString(R.string.common_subscribe));
            subButton.setBackgroundResource(R.drawable.favorite_background);
        }
        subButton.setOnClickListener(new SearchTagSubscribeListener(this, item, pos));
    }

}
