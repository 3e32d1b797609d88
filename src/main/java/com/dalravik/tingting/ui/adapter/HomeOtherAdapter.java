/*
 * Feeds the home channel list by merging banner adverts, an optional function row, recommended
 * items and home items into one values list, then filling a row for each entry according to its
 * template. setData builds the list. The get...View methods inflate or reuse a row, bind text,
 * images, tags and a state button, and attach click listeners that capture the row's item.
 * setPlayingState stores the ids of what is playing, and updatePlayingView compares them on each
 * bind to show or hide the play animation. Taps route through handleHomeItemClick,
 * handleRecommendClick and onSecondClassClick to playback helpers, detail screens or channel
 * activities.
 */
package com.dalravik.tingting.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.bean.Tags;
import com.dalravik.tingting.category.CategoryKeys;
import com.dalravik.tingting.util.ContentType;
import com.dalravik.tingting.listener.OnChildClickListener;
import com.dalravik.tingting.listener.OnDataChangedListener;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.response.AdvertResponse;
import com.dalravik.tingting.response.HomeItemInfo;
import com.dalravik.tingting.response.SecondClass;
import com.dalravik.tingting.response.Speakers;
import com.dalravik.tingting.ui.activity.home.HomeChannelActivity;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.StringTruncator;
import com.dalravik.tingting.util.TagColorManager;
import com.dalravik.tingting.util.TagUtils;
import com.dalravik.tingting.util.TimeUtils;
import com.dalravik.tingting.view.GifView;
import com.dalravik.tingting.view.holder.ViewHolder1Pic;
import com.dalravik.tingting.view.holder.ViewHolder3Pic;
import com.dalravik.tingting.view.holder.ViewHolderVS;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Takes context, the values list, the banner list bases, the function row and handlePicClick from
 * AdvertBaseAdapter. It overrides the base row builder, the template 8 to 11 builders and
 * bindTags.
 */
public class HomeOtherAdapter extends AdvertBaseAdapter {

    Handler handler;
    OnDataChangedListener dataChangedListener;
    /**
     * Left padding in pixels, resolved from app_padding_left once in the constructor.
     */
    int padding = 0;
    /**
     * Receives unlike-mode taps from both state-button listeners. When it is null, those taps only
     * refresh the list.
     */
    OnChildClickListener childClickListener;
    /**
     * Header text for recommend rows. getTemplate11View applies it only when a row is first
     * inflated, while the picture and two-sided cards apply it on every bind.
     */
    private String recommendTitle;

    /**
     * Ids of the current playback, both -1 until setPlayingState is called, so no row with a real
     * id matches. vod rows compare against playId; fm, program and album rows compare against
     * playSubId.
     */
    private int playId = -1;
    private int playSubId = -1;
    private boolean playing;
    /**
     * Set only at construction. When true, each home row's action button becomes a close button,
     * and setData puts the function row ahead of the recommends.
     */
    boolean unlikeMode;

    static class ViewHolder {

        TextView label;
        @Bind(R.id.listview_item_layout)
        LinearLayout layout;
        @Bind(R.id.image_coverUrl)
        ImageView image;
        @Bind(R.id.top_left_title)
        TextView title;
        @Bind(R.id.message_title)
        TextView message;
        @Bind(R.id.home_listview_item_live)
        TextView liveIcon;
        @Bind(R.id.top_right_title)
        TextView unlikeCloseTv;
        @Bind(R.id.channel_sec_tag)
        TextView tagNBA;
        @Bind(R.id.text_goto_ablum)
        TextView gotoAlbum;
        @Bind(R.id.tag_layout)
        LinearLayout tagLayout;
        @Bind(R.id.home_channel_ends)
        TextView endsTv;
        @Bind(R.id.channel_sec_layout)
        RelativeLayout channelSecLayout;
        @Bind(R.id.level_2)
        ImageView level2;    //播放 暂停图标

        @Bind(R.id.level_1)
        GifView mPlayGif;   //播放

        @Bind(R.id.tuijian_layout)
        @Nullable
        LinearLayout tuijianLayout;

        @Bind(R.id.tv_top_list_name)
        @Nullable
        TextView tuijianName;

        @Bind(R.id.line_view)
        @Nullable
        View lineView;

        /**
         * Binding happens once per inflated row. The layout passed here must hold every required
         * id, or the binder throws.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The padding is read through the context set by super(context), so the super call has to run
     * first.
     */
    public HomeOtherAdapter(Context context, Handler handler, boolean unlikeMode) {
        super(context);
        padding = this.context.getResources().getDimensionPixelSize(R.dimen.app_padding_left);
        this.handler = handler;
        this.unlikeMode = unlikeMode;
    }

    /**
     * Only stores the state: rows show it the next time they are bound, so the caller must refresh
     * the adapter afterwards. Example: setPlayingState(5, 12, true) makes a non-live vod row with
     * id 5 and an fm row with id 12 show a running animation, and hides the play views of
     * non-matching rows.
     */
    public void setPlayingState(int id, int sub_id, boolean playing) {
        this.playId = id;
        this.playSubId = sub_id;
        this.playing = playing;
    }

    /**
     * Must be set before template 11 rows are inflated for their header to show it.
     */
    public void setRecommendTitle(String recommendTitle) {
        this.recommendTitle = recommendTitle;
    }

    /**
     * 设置修改数据
     *
     * @param list        首页列表集合
     * @param recommend 推荐列表集合
     */
    public synchronized void setData(LinkedList<HomeItemInfo> list, ArrayList<RecommendInfo> recommend) {

        // values is rebuilt only when list is non-null; a null list leaves the current rows as
        // they are. An empty list clears them without adding banners or recommends. The list is
        // copied first, so the loop indexes a stable ArrayList. Nothing is notified here, so the
        // caller must refresh the adapter.
        if (list != null) {

            ArrayList<HomeItemInfo> tempList = new ArrayList<HomeItemInfo>(list);
            this.values.clear();
            int length = tempList.size();
            int bannnerSize = this.bases.size();

            // Banners are placed by the index of the home item they precede. The first goes before
            // item 0, followed by the function row in unlike mode and then all recommends. Later
            // banners go before items 8, 17 and 26 when that many banners exist. Example: 3
            // banners and 20 items give banner 0, recommends, items 0 to 7, banner 1, items 8 to
            // 16, banner 2, items 17 to 19.
            if (length > 0) {

                for (int i = 0; i < length; i++) {

                    // Without banners, index 0 still adds the function row (in unlike mode) and
                    // the recommends, so they lead the home items whenever at least one home item
                    // exists.
                    if (0 == i && 0 == bannnerSize) { //无banner信息

                        if (unlikeMode) {

                            values.add(function);

                        }
                        addRecommends(recommend);

                    } else if (0 == i && bannnerSize > 0) { //置于推荐前的第一个banner

                        values.add(this.bases.get(0));

                        if (unlikeMode) {

                            values.add(function);

                        }
                        addRecommends(recommend);

                    } else if (8 == i && bannnerSize > 1) { //插入第二个

                        values.add(this.bases.get(1));

                    } else if (17 == i && bannnerSize > 2) { //插入第三个

                        values.add(this.bases.get(2));

                    } else if (26 == i && bannnerSize > 3) { //插入第四个

                        values.add(this.bases.get(3));

                    }

                    if (tempList != null) {

                        // Each home item follows whatever was inserted at its index.
                        values.add(tempList.get(i));

                    }
                }
            }
        }

    }

    public void setChildClickListener(OnChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public void setDataChangedListener(OnDataChangedListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    /**
     * Appends the recommends in their given order; a null or empty list adds nothing.
     */
    private void addRecommends(ArrayList<RecommendInfo> recommend) {

        if (recommend != null && recommend.size() > 0) {
            for (int i = 0; i < recommend.size(); i++) {
                this.values.add(recommend.get(i));
            }
        }
    }

    /**
     * Maps a product name to a ContentType. Any name other than vod, special or fm, such as album,
     * anchor or live, becomes TYPE_ALBUM. productName must not be null.
     */
    ContentType toContentType(String productName) {
        ContentType contentType = null;

        if (productName.equals("vod")) {
            contentType = ContentType.TYPE_VOD;
        } else if (productName.equals("special")) {
            contentType = ContentType.TYPE_SPECIAL;
        } else if (productName.equals("fm")) {
            contentType = ContentType.TYPE_FM;
        } else {
            contentType = ContentType.TYPE_ALBUM;
        }
        return contentType;
    }

    /**
     * 获取各自的view holder 样式
     *
     * @param position
     * @param view
     * @param parent
     * @return
     */
    @Override
    protected View getBaseItemView(int position, View view, ViewGroup parent) {

        // A recycled row reuses the holder stored as its tag, so only a newly inflated row pays
        // for the view lookups. Entries that are not HomeItemInfo, or that have no recommend_data,
        // return the row without binding it.
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_list_common_home_channel, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Object object = this.values.get(position);
        if (object instanceof HomeItemInfo) {
            HomeItemInfo itemInfo = (HomeItemInfo) object;
            if (itemInfo == null) {
                return view;
            }
            HomeItemInfo.HomeRecommendData recommendData = itemInfo.recommend_data;
            if (recommendData == null)
                return view;
            // The play views and the button tag are reset first, because updatePlayingView may
            // have hidden them for the item this recycled row showed before.
            holder.mPlayGif.setVisibility(View.VISIBLE);
            holder.level2.setVisibility(View.VISIBLE);
            holder.unlikeCloseTv.setTag(false);
            bindActionButton(holder.unlikeCloseTv, itemInfo, position);

            // Special rows never show the live badge or play views. fm items skip the show_times
            // check, so only other types can get the live badge. The same flag also picks which id
            // updatePlayingView compares.
            if (!itemInfo.type.equals("special")) {
                boolean isOnline = false;
                if (!"fm".equals(itemInfo.type))
                    isOnline = TimeUtils.isLiveNow(recommendData.show_times);

                if (isOnline) {
                    holder.liveIcon.setVisibility(View.VISIBLE);
                    holder.liveIcon.setText(context.getString(R.string.onlive));
                } else {
                    holder.liveIcon.setVisibility(View.GONE);
                }

                updatePlayingView(itemInfo, holder.mPlayGif, holder.level2, isOnline);
            } else {
                holder.liveIcon.setVisibility(View.GONE);
                holder.mPlayGif.setVisibility(View.INVISIBLE);
                holder.level2.setVisibility(View.INVISIBLE);
            }
            // genre_id goes in as rank, which onSecondClassClick uses to choose the screen for fm
            // rows.
            bindSecondClass(holder.tagNBA, itemInfo.type, recommendData.first_class, recommendData.second_class, itemInfo.recommend_data.genre_id);
            // The tag row is shown again before bindGotoAlbum, which can only hide it. Without
            // this, a recycled row that had hidden it would stay hidden.
            holder.channelSecLayout.setVisibility(View.VISIBLE);
            ArrayList<Tags> tags = itemInfo.tag_list;
            TagUtils.fillTags(context, holder.tagLayout, tags);
            bindGotoAlbum(holder.gotoAlbum, holder.channelSecLayout, itemInfo, tags);
            ImageLoader.getInstance().displayImage(recommendData.img, holder.image);
            // The title prefix depends on type: fm and special get their own labels and vod gets
            // none. Other types use album_type: 1 gives the program label, 2 or 3 the album label,
            // anything else no prefix. Example: type album with album_type 3 and title X shows the
            // album label before X.
            String prefix = "";

            if ("fm".equals(itemInfo.type)) {
                prefix = context.getResources().getString(R.string.home_frequency);

            } else if ("special".equals(itemInfo.type)) {
                prefix = context.getResources().getString(R.string.home_special);
            } else if ("vod".equals(itemInfo.type)) {
            } else {

                if (1 == recommendData.album_type) { //节目
                    prefix = context.getResources().getString(R.string.home_program);
                } else if (2 == recommendData.album_type || 3 == recommendData.album_type) { //专辑
                    prefix = context.getResources().getString(R.string.home_album);
                }
            }
            holder.title.setText(prefix + recommendData.title);
            // The footer line depends on type. It is hidden for special. For fm it shows the live
            // program's name, else the next program's. For vod it shows belong_title. Other types
            // show speakers for album_type 2 or 3 and belong_title otherwise.
            if ("special".equals(itemInfo.type)) {

                holder.endsTv.setVisibility(View.GONE);
            } else if ("fm".equals(itemInfo.type)) { //直播集合

                if (recommendData.living_program != null) {

                    // A program is shown only when it has a name, a positive id and live status 0.
                    // Example: a current program with id 0 fails, so the next program is shown if
                    // it passes these checks.
                    if (!TextUtils.isEmpty(recommendData.living_program.program_name) && recommendData.living_program.program_id > 0 && TimeUtils.getLiveStatus(recommendData.living_program.st, recommendData.living_program.et) == 0) {

                        String name = context.getResources().getString(R.string.online_play, recommendData.living_program.program_name);
                        holder.endsTv.setText(name);
                        holder.endsTv.setVisibility(View.VISIBLE);

                    } else if (recommendData.living_program.next_program_info != null && !TextUtils.isEmpty(recommendData.living_program.next_program_info.program_name) && recommendData.living_program.next_program_info.program_id > 0 && TimeUtils.getLiveStatus(recommendData.living_program.next_program_info.st, recommendData.living_program.next_program_info.et) == 0) {

                        String name = context.getResources().getString(R.string.online_play, recommendData.living_program.next_program_info.program_name);
                        holder.endsTv.setText(name);
                        holder.endsTv.setVisibility(View.VISIBLE);

                    } else {

                        holder.endsTv.setVisibility(View.GONE);
                    }

                } else {

                    holder.endsTv.setVisibility(View.GONE);
                }

            } else if ("vod".equals(itemInfo.type)) {

                String belongTitle = recommendData.belong_title;
                // A null or empty belong_title hides the line, so a recycled row does not keep the
                // previous item's text.
                if (belongTitle != null && !"".equals(belongTitle)) {
                    holder.endsTv.setText(belongTitle);
                    holder.endsTv.setVisibility(View.VISIBLE);
                } else {
                    holder.endsTv.setVisibility(View.GONE);
                }

            } else { //专辑显示主播姓名，其余显示所属专辑

                // The speaker label is the status name plus a colon, or the subscribe_anchors
                // string unchanged when the status is empty. Each speaker name is followed by two
                // spaces, so status Host with speakers A and B gives "Host:A  B  ". With no
                // speakers, the label is followed by desc_info_null and the line stays visible.
                if (2 == recommendData.album_type || 3 == recommendData.album_type) {

                    ArrayList<Speakers> speakers = recommendData.speakers_info_list;
                    String speaker_status_name = recommendData.speaker_status_name;
                    if (TextUtils.isEmpty(speaker_status_name)) {

                        speaker_status_name = context.getResources().getString(R.string.subscribe_anchors);

                    } else {

                        speaker_status_name = speaker_status_name + ":";

                    }

                    if (speakers != null && speakers.size() > 0) {

                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < speakers.size(); i++) {

                            stringBuilder.append(speakers.get(i).name + "  ");
                        }

                        holder.endsTv.setText(speaker_status_name + stringBuilder.toString());
                        holder.endsTv.setVisibility(View.VISIBLE);

                    } else {

                        String info = speaker_status_name + context.getResources().getString(R.string.desc_info_null);
                        holder.endsTv.setText(info);
                        holder.endsTv.setVisibility(View.VISIBLE);

                    }
                } else {

                    String belongTitle = recommendData.belong_title;
                    if (belongTitle != null && !"".equals(belongTitle)) {
                        holder.endsTv.setText(belongTitle);
                        holder.endsTv.setVisibility(View.VISIBLE);
                    } else {
                        holder.endsTv.setVisibility(View.GONE);
                    }

                }

            }
            holder.message.setText(recommendData.recommendation);
            // The listener holds this item. Setting it on every bind replaces the one left by the
            // row's previous item.
            holder.layout.setOnClickListener(new HomeItemTapListener(itemInfo));
        }
        return view;
    }

    /**
     * 推荐列表
     *
     * @param position
     * @param view
     * @param parent
     * @return
     */
    @Override
    protected View getTemplate11View(int position, View view, ViewGroup parent) {
        // Builds a recommend row from item_list_home_toplist. The divider is hidden and the header
        // title set only at inflation, so a recommendTitle set after rows exist reaches only new
        // rows. Entries that are not RecommendInfo come back unbound.
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_list_home_toplist, null);
            holder = new ViewHolder(view);
            holder.lineView.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(recommendTitle)) {
                holder.tuijianName.setText(recommendTitle);
            }
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Object object = this.values.get(position);
        if (object instanceof RecommendInfo) {

            // Mirrors getBaseItemView but reads RecommendInfo's own fields: img_url,
            // belong_album_type, and anchor_name for the speakers. The action button always shows
            // the download, favorite or subscribe state here, even in unlike mode.
            holder.tuijianLayout.setVisibility(View.VISIBLE);
            final RecommendInfo itemInfo = (RecommendInfo) object;
            holder.mPlayGif.setVisibility(View.VISIBLE);
            holder.level2.setVisibility(View.VISIBLE);
            bindRecommendAction(holder.unlikeCloseTv, itemInfo, position);

            if (!itemInfo.type.equals("special")) {
                boolean isOnline = false;

                if (!"fm".equals(itemInfo.type))
                    isOnline = TimeUtils.isLiveNow(itemInfo.show_times);

                if (isOnline) {
                    holder.liveIcon.setVisibility(View.VISIBLE);
                    holder.liveIcon.setText(context.getString(R.string.onlive));
                } else {
                    holder.liveIcon.setVisibility(View.GONE);
                }
                updatePlayingView(itemInfo, holder.mPlayGif, holder.level2, isOnline);
            } else {
                holder.liveIcon.setVisibility(View.GONE);
                holder.mPlayGif.setVisibility(View.INVISIBLE);
                holder.level2.setVisibility(View.INVISIBLE);
            }
            bindSecondClass(holder.tagNBA, itemInfo.type, itemInfo.first_class, itemInfo.second_class, itemInfo.genre_id);
            holder.channelSecLayout.setVisibility(View.VISIBLE);
            ArrayList<Tags> tags = itemInfo.tag_list;
            TagUtils.fillTags(context, holder.tagLayout, tags);
            bindGotoAlbum(holder.gotoAlbum, holder.channelSecLayout, itemInfo, tags);
            ImageLoader.getInstance().displayImage(itemInfo.img_url, holder.image);
            String prefix = "";
            if ("fm".equals(itemInfo.type)) {
                prefix = context.getResources().getString(R.string.home_frequency);

            } else if ("special".equals(itemInfo.type)) {
                prefix = context.getResources().getString(R.string.home_special);
            } else if ("vod".equals(itemInfo.type)) {
            } else {

                if (1 == itemInfo.belong_album_type) { //节目
                    prefix = context.getResources().getString(R.string.home_program);
                } else if (2 == itemInfo.belong_album_type || 3 == itemInfo.belong_album_type) { //专辑
                    prefix = context.getResources().getString(R.string.home_album);
                }
            }
            holder.title.setText(prefix + itemInfo.title);
            if ("special".equals(itemInfo.type)) {

                holder.endsTv.setVisibility(View.GONE);
            } else if ("fm".equals(itemInfo.type)) { //直播集合

                // Unlike home rows, an fm recommend shows only the currently live program and has
                // no next-program fallback.
                if (itemInfo.living_program != null) {

                    if (!TextUtils.isEmpty(itemInfo.living_program.program_name) && itemInfo.living_program.program_id > 0 && TimeUtils.getLiveStatus(itemInfo.living_program.st, itemInfo.living_program.et) == 0) {

                        String name = context.getResources().getString(R.string.online_play, itemInfo.living_program.program_name);
                        holder.endsTv.setText(name);
                        holder.endsTv.setVisibility(View.VISIBLE);

                    } else {

                        holder.endsTv.setVisibility(View.GONE);
                    }

                } else {

                    holder.endsTv.setVisibility(View.GONE);
                }

            } else if ("vod".equals(itemInfo.type)) {

                String belongTitle = itemInfo.belong_title;
                if (belongTitle != null && !"".equals(belongTitle)) {
                    holder.endsTv.setText(belongTitle);
                    holder.endsTv.setVisibility(View.VISIBLE);
                } else {
                    holder.endsTv.setVisibility(View.GONE);
                }

            } else { //专辑显示主播姓名，其余显示所属专辑

                if (2 == itemInfo.belong_album_type || 3 == itemInfo.belong_album_type) {

                    ArrayList<RecommendInfo.Speaker> speakers = itemInfo.speaker_info_list;
                    String speaker_status_name = itemInfo.speaker_status_name;
                    if (TextUtils.isEmpty(speaker_status_name)) {

                        speaker_status_name = context.getResources().getString(R.string.subscribe_anchors);

                    } else {

                        speaker_status_name = speaker_status_name + ":";

                    }

                    if (speakers != null && speakers.size() > 0) {

                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < speakers.size(); i++) {

                            stringBuilder.append(speakers.get(i).anchor_name + "  ");
                        }

                        holder.endsTv.setText(speaker_status_name + stringBuilder.toString());
                        holder.endsTv.setVisibility(View.VISIBLE);

                    } else {

                        String info = speaker_status_name + context.getResources().getString(R.string.desc_info_null);
                        holder.endsTv.setText(info);
                        holder.endsTv.setVisibility(View.VISIBLE);

                    }
                } else {

                    String belongTitle = itemInfo.belong_title;
                    if (belongTitle != null && !"".equals(belongTitle)) {
                        holder.endsTv.setText(belongTitle);
                        holder.endsTv.setVisibility(View.VISIBLE);
                    } else {
                        holder.endsTv.setVisibility(View.GONE);
                    }

                }

            }

            holder.message.setText(itemInfo.recommendation);
            holder.layout.setOnClickListener(new RecommendLinkListener(itemInfo));
        }
        return view;
    }

    /**
     * 绑定 电台分类
     *
     * @param tv
     * @param type
     * @param sec_id
     * @param id
     * @param rank
     */
    private void bindSecondClass(TextView tv, String type, final SecondClass sec_id, final SecondClass id, int rank) {
        // For special and fm rows the badge shows sec_id, which callers fill with first_class. For
        // other rows it shows id, filled with second_class, while the colour still comes from
        // sec_id.id and is skipped when sec_id is null. A missing or empty name hides the badge.
        // type must not be null.
        if (type.equals("special") || "fm".equals(type)) {
            if (sec_id != null && !TextUtils.isEmpty(sec_id.name)) {
                tv.setText(StringTruncator.truncateToFour(sec_id.name));
                tv.setVisibility(View.VISIBLE);

                TagColorManager.getInstance(context).applyTagColor(context, tv, sec_id.id);
            } else {

                tv.setVisibility(View.GONE);
            }
        } else {
            if (id != null && !TextUtils.isEmpty(id.name)) {
                tv.setText(StringTruncator.truncateToFour(id.name));
                tv.setVisibility(View.VISIBLE);

                if (sec_id != null) {
                    TagColorManager.getInstance(context).applyTagColor(context, tv, sec_id.id);
                }
            } else {

                tv.setVisibility(View.GONE);
            }
        }
        // The listener is attached even when the badge is hidden. A GONE view receives no taps, so
        // it takes effect only once the badge is shown.
        tv.setOnClickListener(new HomeSecondClassClickListener(type, sec_id, id, rank));
    }

    /**
     * Routes a category badge tap. An fm row opens the FM section screen when rank is 0, otherwise
     * the home channel screen. Both fm paths need category_id to be non-null, and the second also
     * needs context to be an Activity. Other types with a null category_id reach only the tracking
     * call at the end, which runs on every path.
     */
    void onSecondClassClick(String contentType, SecondClass category_id, SecondClass subCatergory, int rank) {

        //FM 频道点击
        if ("fm".equals(contentType)) {

            if (rank == 0) {
                SocialActions.openFmBySection(context, category_id.id, category_id.name);
            } else {
                SocialActions.openHomeChannel((Activity) context, category_id.id);
            }

        } else if (category_id != null) { //其他类型
            // The check is on the exact class, so a subclass of HomeChannelActivity takes the
            // outer branch. Inside that screen, a special tap still opens a new channel screen.
            // Other types reuse the current screen when it already has that channel, selecting the
            // subcategory, or -1 when there is none.
            if (context.getClass().equals(HomeChannelActivity.class)) {
                if (contentType.equals("special")) {
                    Intent intent = new Intent(context, HomeChannelActivity.class);
                    intent.putExtra("id", category_id.id);
                    intent.putExtra("title", category_id.name);
                    context.startActivity(intent);
                } else {
                    HomeChannelActivity activity = (HomeChannelActivity) context;
                    if (activity.isChannelId(category_id.id)) {
                        activity.selectChannelById(subCatergory != null ? subCatergory.id : -1);
                    } else {
                        Intent intent = new Intent(context, HomeChannelActivity.class);
                        if (subCatergory != null) {
                            intent.putExtra("secondId", subCatergory.id);
                            intent.putExtra("secondTitle", subCatergory.name);
                        }
                        intent.putExtra("id", category_id.id);
                        intent.putExtra("title", category_id.name);
                        context.startActivity(intent);
                    }
                }
            } else {
                // Outside HomeChannelActivity a new channel screen always starts, carrying the
                // subcategory only for non-special types.
                Intent intent = new Intent(context, HomeChannelActivity.class);
                if (!contentType.equals("special") && subCatergory != null) {
                    intent.putExtra("secondId", subCatergory.id);
                    intent.putExtra("secondTitle", subCatergory.name);
                }
                intent.putExtra("id", category_id.id);
                intent.putExtra("title", category_id.name);
                context.startActivity(intent);
            }
        }

        EventTracker.getInstance().trackSubChannel(context, "channel_NNNN");
    }

    /**
     * Decides whether a home row shows its play views. On a match against the stored ids, the
     * animation is paused when playing is false and runs when true; with no match, both views are
     * hidden. vod compares playId with belong_fm_id when live, else with its own id. fm compares
     * its id with playSubId. Other types compare playSubId with belong_fm_id when live, with
     * program_id for album_type 1, or with the item id for 2 and 3; any other album_type hides the
     * views.
     */
    private void updatePlayingView(HomeItemInfo itemInfo,
                                   GifView gifPlay, ImageView playIcon, boolean isOnline) {
        HomeItemInfo.HomeRecommendData recommendData = itemInfo.recommend_data;
        if (itemInfo.type.equals("vod")) {
            int playId = isOnline ? recommendData.belong_fm_id : itemInfo.id;
            // Example: after setPlayingState(7, 3, false), a non-live vod row with id 7 matches
            // and shows a paused animation. With id 3 it hides, since vod never compares against
            // playSubId.
            if (playId == this.playId) {
                gifPlay.setPaused(!playing);
            } else {
                gifPlay.setVisibility(View.GONE);
                playIcon.setVisibility(View.GONE);
            }
        } else if ("fm".equals(itemInfo.type)) {
            if (itemInfo.id == playSubId) {
                gifPlay.setPaused(!playing);

            } else {
                gifPlay.setVisibility(View.GONE);
                playIcon.setVisibility(View.GONE);
            }
        } else {
            if (isOnline) {

                if (recommendData.belong_fm_id == playSubId) {
                    gifPlay.setPaused(!playing);
                } else {
                    gifPlay.setVisibility(View.GONE);
                    playIcon.setVisibility(View.GONE);
                }

            } else {

                if (1 == recommendData.album_type) {

                    if (recommendData.program_id == playSubId) {
                        gifPlay.setPaused(!playing);
                    } else {
                        gifPlay.setVisibility(View.GONE);
                        playIcon.setVisibility(View.GONE);
                    }

                } else if (2 == recommendData.album_type || 3 == recommendData.album_type) {

                    if (itemInfo.id == playSubId) {
                        gifPlay.setPaused(!playing);
                    } else {
                        gifPlay.setVisibility(View.GONE);
                        playIcon.setVisibility(View.GONE);
                    }

                } else  {
                    gifPlay.setVisibility(View.GONE);
                    playIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Same decision for recommend rows, using belong_album_type and belong_program_id in place of
     * album_type and program_id.
     */
    private void updatePlayingView(RecommendInfo itemInfo,
                                   GifView gifPlay, ImageView playIcon, boolean isOnline) {

        if (itemInfo.type.equals("vod")) {
            int playId = isOnline ? itemInfo.belong_fm_id : itemInfo.id;
            if (playId == this.playId) {
                gifPlay.setPaused(!playing);
            } else {
                gifPlay.setVisibility(View.GONE);
                playIcon.setVisibility(View.GONE);
            }
        } else if ("fm".equals(itemInfo.type)) {
            if (itemInfo.id == playSubId) {
                gifPlay.setPaused(!playing);

            } else {
                gifPlay.setVisibility(View.GONE);
                playIcon.setVisibility(View.GONE);
            }
        } else {
            if (isOnline) {

                if (itemInfo.belong_fm_id == playSubId) {
                    gifPlay.setPaused(!playing);
                } else {
                    gifPlay.setVisibility(View.GONE);
                    playIcon.setVisibility(View.GONE);
                }

            } else {

                if (1 == itemInfo.belong_album_type) {

                    if (itemInfo.belong_program_id == playSubId) {
                        gifPlay.setPaused(!playing);
                    } else {
                        gifPlay.setVisibility(View.GONE);
                        playIcon.setVisibility(View.GONE);
                    }

                } else if (2 == itemInfo.belong_album_type || 3 == itemInfo.belong_album_type) {

                    if (itemInfo.id == playSubId) {
                        gifPlay.setPaused(!playing);
                    } else {
                        gifPlay.setVisibility(View.GONE);
                        playIcon.setVisibility(View.GONE);
                    }

                } else  {
                    gifPlay.setVisibility(View.GONE);
                    playIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Scans values for a HomeItemInfo whose id equals playId. Recommends and banners never count,
     * and while playId is still -1 only an item with id -1 would match.
     */
    private boolean hasPlayingItem() {
        boolean has = false;
        Object obj = null;
        HomeItemInfo info = null;
        for (int i = 0; i < values.size(); i++) {
            obj = values.get(i);
            if (obj instanceof HomeItemInfo) {
                info = (HomeItemInfo) obj;
                if (info.id == playId) {
                    has = true;
                    break;
                }
            }
        }
        return has;
    }

    /**
     * Styles the action button for a home row. vod shows no_download unless if_can_download is 1,
     * download_ends when already cached, and otherwise a download prompt. special and fm show the
     * favorite state. Other types show the favorite state when is_end is 1 and the subscribe state
     * otherwise, both read from getFavoriteOrSubscribeStatu.
     */
    private void bindDownloadState(TextView tv, HomeItemInfo itemInfo) {

        HomeItemInfo.HomeRecommendData recommendData = itemInfo.recommend_data;
        if (itemInfo.type.equals("vod")) {
            if (1 != recommendData.if_can_download) { //不能下载
                tv.setCompoundDrawables(null, null, null, null);
                tv.setText(context.getString(R.string.no_download));
                tv.setBackgroundResource(R.drawable.favorited_background);
            } else {
                if (SocialActions.isInCache(recommendData.belong_album_id, itemInfo.id)) {
                    tv.setCompoundDrawables(null, null, null, null);
                    tv.setText(context.getString(R.string.download_ends));
                    tv.setBackgroundResource(R.drawable.favorited_background);
                } else {
                    Drawable topDrawable = context.getResources().getDrawable(R.drawable.download_icon);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first. Otherwise the bounds stay empty and the icon is
                    // not drawn.
                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                    tv.setCompoundDrawables(topDrawable, null, null, null);
                    tv.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.dip_3_3));
                    tv.setText(context.getString(R.string.download));
                    tv.setBackgroundResource(R.drawable.favorite_background);
                }
            }

        } else if ("special".equals(itemInfo.type) || "fm".equals(itemInfo.type)) //收藏
            bindFavoriteState(tv, itemInfo.getFavoriteState());
        else {
            if (recommendData.is_end == 1) {  //终结状态
                bindFavoriteState(tv, itemInfo.getFavoriteOrSubscribeStatu());
            } else { //订阅
                bindSubscribeState(tv, itemInfo.getFavoriteOrSubscribeStatu());
            }
        }
    }

    /**
     * Recommend version of the same rules. Here the open (is_end not 1) case reads
     * getSubscribeStatu instead of the combined status.
     */
    private void bindDownloadState(TextView tv, RecommendInfo itemInfo) {

        if (itemInfo.type.equals("vod")) {
            if (1 != itemInfo.if_can_download) { //不能下载
                tv.setCompoundDrawables(null, null, null, null);
                tv.setText(context.getString(R.string.no_download));
                tv.setBackgroundResource(R.drawable.favorited_background);
            } else {
                if (SocialActions.isInCache(itemInfo.belong_album_id, itemInfo.id)) {
                    tv.setCompoundDrawables(null, null, null, null);
                    tv.setText(context.getString(R.string.download_ends));
                    tv.setBackgroundResource(R.drawable.favorited_background);
                } else {
                    Drawable topDrawable = context.getResources().getDrawable(R.drawable.download_icon);
                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                    tv.setCompoundDrawables(topDrawable, null, null, null);
                    tv.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.dip_3_3));
                    tv.setText(context.getString(R.string.download));
                    tv.setBackgroundResource(R.drawable.favorite_background);
                }
            }

        } else if ("special".equals(itemInfo.type) || "fm".equals(itemInfo.type)) //收藏
            bindFavoriteState(tv, itemInfo.getFavoriteState());
        else {
            if (itemInfo.is_end == 1) {  //终结状态
                bindFavoriteState(tv, itemInfo.getFavoriteOrSubscribeStatu());
            } else { //订阅
                bindSubscribeState(tv, itemInfo.getSubscribeStatu());
            }
        }
    }

    /**
     * The unsubscribed state shows the icon, label and active background. The subscribed state
     * removes the icon, which also clears an icon left by an earlier state on a reused button.
     */
    private void bindSubscribeState(TextView button, boolean isSubscribed) {
        if (!isSubscribed) {
            Drawable topDrawable = context.getResources().getDrawable(R.drawable.subscribe_icon);
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            button.setCompoundDrawables(topDrawable, null, null, null);
            button.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.dip_3_3));
            button.setText(context.getString(R.string.common_subscribe));

            button.setBackgroundResource(R.drawable.favorite_background);
        } else {
            button.setCompoundDrawables(null, null, null, null);
            button.setText(context.getString(R.string.subscribed));
            button.setBackgroundResource(R.drawable.favorited_background);
        }
    }

    /**
     * Same two states for favorites, using the collect icon and the favorite labels.
     */
    private void bindFavoriteState(TextView button, boolean isFavorite) {
        if (!isFavorite) {
            Drawable topDrawable = context.getResources().getDrawable(R.drawable.radio_collect);
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            button.setCompoundDrawables(topDrawable, null, null, null);
            button.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.dip_3_3));
            button.setText(context.getString(R.string.common_favorite));

            button.setBackgroundResource(R.drawable.favorite_background);
        } else {
            button.setCompoundDrawables(null, null, null, null);
            button.setText(context.getString(R.string.favorited));

            button.setBackgroundResource(R.drawable.favorited_background);
        }

    }

    /**
     * In unlike mode the button is resized to dip_20 by dip_18, loses its text and icon, and shows
     * the close background. Otherwise it shows the download, favorite or subscribe state. The same
     * listener is attached in both cases, and it checks unlikeMode again on tap.
     */
    private void bindActionButton(TextView actionButton,
                                  HomeItemInfo itemInfo, int position) {

        if (unlikeMode) {

            actionButton.setCompoundDrawables(null, null, null, null);
            actionButton.setText(null);
            ViewGroup.LayoutParams params = actionButton.getLayoutParams();
            params.width = (int) context.getResources().getDimension(R.dimen.dip_20);
            params.height = (int) context.getResources().getDimension(R.dimen.dip_18);

            actionButton.setLayoutParams(params);
            actionButton.setBackgroundResource(R.drawable.unlike_close);

        } else {

            bindDownloadState(actionButton, itemInfo);
        }

        setDownloadClickListener(actionButton, itemInfo, position);
    }

    /**
     * Reads recommend_data here, so the listener holds both the item and its data as they were at
     * bind time.
     */
    private void setDownloadClickListener(TextView actionButton, HomeItemInfo itemInfo, int position) {
        HomeItemInfo.HomeRecommendData recommendData = itemInfo.recommend_data;
        actionButton.setOnClickListener(new HomeRecommendDownloadListener(itemInfo, recommendData, position));
    }


    /**
     * Recommend rows ignore unlike mode when styling: the state is always shown, and only the
     * listener checks unlikeMode.
     */
    private void bindRecommendAction(TextView actionButton,RecommendInfo itemInfo, int position) {
        bindDownloadState(actionButton, itemInfo);
        actionButton.setOnClickListener(new RecommendDownloadListener(itemInfo, position));
    }


    /**
     * The go-to-album link is hidden for vod items with belong_album_type 0, and for all special
     * and fm items. Because && binds tighter than ||, the album-type test applies only to vod.
     * When the link is hidden and there are no tags, the whole tag row goes too. The listener is
     * attached either way.
     */
    private void bindGotoAlbum(TextView gotoAlbum, RelativeLayout channleSecLayout,HomeItemInfo itemInfo, ArrayList<Tags> tags) {
        HomeItemInfo.HomeRecommendData recommendData = itemInfo.recommend_data;
        gotoAlbum.setVisibility(View.VISIBLE);
        if (ContentType.TYPE_VOD == toContentType(itemInfo.type) && recommendData.belong_album_type == 0 || itemInfo.type.equals("special") || itemInfo.type.equals("fm")) {
            gotoAlbum.setVisibility(View.GONE);
            if (tags == null || tags.size() == 0) {
                channleSecLayout.setVisibility(View.GONE);
            }
        }
        gotoAlbum.setOnClickListener(new HomeRecommendClickListener(recommendData,itemInfo));
    }

    /**
     * Recommend version of the same rule, reading belong_album_type from the item itself.
     */
    private void bindGotoAlbum(TextView gotoAlbum, RelativeLayout channleSecLayout,RecommendInfo itemInfo, ArrayList<Tags> tags) {

        gotoAlbum.setVisibility(View.VISIBLE);
        if (ContentType.TYPE_VOD == toContentType(itemInfo.type) && itemInfo.belong_album_type == 0 || itemInfo.type.equals("special") || itemInfo.type.equals("fm")) {
            gotoAlbum.setVisibility(View.GONE);
            if (tags == null || tags.size() == 0) {
                channleSecLayout.setVisibility(View.GONE);
            }
        }

        gotoAlbum.setOnClickListener(new RecommendInfoClickListener(itemInfo));
    }

    /**
     * Advert version: live, url and userspace products also hide the link, and the listener is
     * attached only when the link stays visible. prod_name must not be null.
     */
    @Override
    protected void bindTags(TextView gotoAlbum, RelativeLayout channleSecLayout, AdvertResponse.AdvertPic advertPic, ArrayList<Tags> tags) {
        gotoAlbum.setVisibility(View.VISIBLE);
        String contentType = advertPic.prod_name;
        if (ContentType.TYPE_VOD == toContentType(contentType) && advertPic.album_type == 0 //单点
                || contentType.equals("special") || contentType.equals("fm")
                || contentType.equals("live") || contentType.equals("url")
                || contentType.equals("userspace")) {

            gotoAlbum.setVisibility(View.GONE);
            if (tags == null || tags.size() == 0) {
                channleSecLayout.setVisibility(View.GONE);
            }
        } else {

            gotoAlbum.setOnClickListener(new AdvertPicClickListener(advertPic));
        }
    }

    /**
     * Plays or opens a recommend. fm plays live by the item id. Any other item that is live now by
     * show_times plays its belong_fm_id. special opens the topic and anchor the user page.
     * Remaining types are tracked first; album and program then play on demand and vod plays by
     * playlist, while any other type is only tracked. Example: a vod item that is live now plays
     * its FM, not the vod.
     */
    void handleRecommendClick(RecommendInfo itemInfo) {
        if ("fm".equals(itemInfo.type)) {
            PlayOperationHelper.toPlayLive(itemInfo.id);
            EventTracker.getInstance().trackPlayLive(context, "home_live");

        } else {
            if (TimeUtils.isLiveNow(itemInfo.show_times)) { //在线电台播放
                EventTracker.getInstance().trackPlayLive(context, "home_live");
                PlayOperationHelper.toPlayLive(itemInfo.belong_fm_id);
            } else if (itemInfo.type.equals("special")) {  //专题
                EventTracker.getInstance().trackTopics(context, "home_channel");
                ActivityLauncher.openSpecialTopic(context, Integer.valueOf(itemInfo.id));
            } else if (itemInfo.type.equals("anchor")) {//主播动态

                ActivityLauncher.openUserForeground(context, itemInfo.id);
            } else {
                EventTracker.getInstance().trackPlayOnline(context, "home_channel");
                if (itemInfo.type.equals("album") || itemInfo.type.equals("program")) { //专辑

                    PlayOperationHelper.toPlayDemand(itemInfo.belong_album_type, itemInfo.belong_album_id, itemInfo.belong_program_id);

                } else if (itemInfo.type.equals("vod")) { //单点
                    PlayOperationHelper.toPlayVod(itemInfo.playlist_id, itemInfo.id);
                }
            }
        }

    }

    /**
     * Home version of the same routing, with three differences. A null recommend_data does
     * nothing. An fm item plays living_program.fm_id, and does nothing when there is no living
     * program. Only album (not program) plays on demand, using recommend_data's album_type,
     * album_id and program_id.
     */
    void handleHomeItemClick(HomeItemInfo itemInfo) {

        HomeItemInfo.HomeRecommendData recommendData = itemInfo.recommend_data;
        if (recommendData == null) {
            return;
        }

        if ("fm".equals(itemInfo.type)) { //在线电台播放

            if (recommendData.living_program != null) {
                PlayOperationHelper.toPlayLive(recommendData.living_program.fm_id);
                EventTracker.getInstance().trackPlayLive(context, "home_live");
            }
        } else {
            if (TimeUtils.isLiveNow(recommendData.show_times)) { //在线电台播放
                EventTracker.getInstance().trackPlayLive(context, "home_live");
                PlayOperationHelper.toPlayLive(recommendData.belong_fm_id);
            } else if (itemInfo.type.equals("special")) {  //专题
                EventTracker.getInstance().trackTopics(context, "home_channel");
                ActivityLauncher.openSpecialTopic(context, Integer.valueOf(itemInfo.id));
            } else if (itemInfo.type.equals("anchor")) {//主播动态

                ActivityLauncher.openUserForeground(context, itemInfo.id);
            } else {
                EventTracker.getInstance().trackPlayOnline(context, "home_channel");
                if (itemInfo.type.equals("album")) { //专辑

                    PlayOperationHelper.toPlayDemand(recommendData.album_type, recommendData.album_id, recommendData.program_id);

                } else if (itemInfo.type.equals("vod")) { //单点
                    PlayOperationHelper.toPlayVod(recommendData.playlist_id, itemInfo.id);
                }
            }
        }

    }


    /**
     * One-picture card from advert_1pic. A recommend entry shows the header, set on every bind,
     * and hides the divider; a home entry does the reverse, so a recycled card switches correctly
     * between the two. A tpl equal to typeCode4 replaces the tag row with a recommendation text
     * and a category badge.
     */
    @Override
    protected View getTemplate8View(int position, View view, ViewGroup parent) {
        ViewHolder1Pic holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.advert_1pic, null);
            holder = new ViewHolder1Pic(view);  //重用view操作
            view.setTag(holder);
        } else {
            holder = (ViewHolder1Pic) view.getTag();
        }
        Object object = this.values.get(position);
        if (object instanceof RecommendInfo) {
            holder.tuijianName.setText(recommendTitle);
            holder.tuijianLayout.setVisibility(View.VISIBLE);
            holder.lineView.setVisibility(View.INVISIBLE);

            final RecommendInfo itemInfo = (RecommendInfo) object;
            if (itemInfo != null) {
                String prefix = getPicTitlePrefix(itemInfo.type, itemInfo.belong_album_type); //专辑或者节目

                holder.title.setText(prefix + itemInfo.title);
                holder.image.setBackgroundResource(R.drawable.album_default);
                ImageLoader.getInstance().displayCoverImage(itemInfo.img1_url, holder.image);

                // Recommend cards always use the state button and never the close view, whatever
                // the mode.
                holder.unlikeCloseTv.setVisibility(View.GONE);
                holder.favSubTv.setVisibility(View.VISIBLE);
                holder.favSubTv.setTag(false);
                bindRecommendAction(holder.favSubTv, itemInfo, position);

                holder.layout.setOnClickListener(new RecommendDetailClickListener(itemInfo));
                if (itemInfo.tpl == CategoryKeys.typeCode4) {

                    holder.recommendationLayout.setVisibility(View.VISIBLE);
                    holder.tagsLayout.setVisibility(View.GONE);
                    holder.recommendationText.setText(itemInfo.recommendation + "");
                    bindSecondClass(holder.channelSecTag, itemInfo.type, itemInfo.first_class, itemInfo.second_class, itemInfo.genre_id);

                } else {
                    holder.recommendationLayout.setVisibility(View.GONE);
                    holder.tagsLayout.setVisibility(View.VISIBLE);
                    TagUtils.fillTags(context, holder.tagLayout, itemInfo.tag_list);
                    bindGotoAlbum(holder.gotoAlbum, holder.tagsLayout, itemInfo, itemInfo.tag_list);

                }
            }
        } else if (object instanceof HomeItemInfo) { //1图

            holder.tuijianLayout.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.VISIBLE);

            HomeItemInfo itemInfo = (HomeItemInfo) object;
            if (itemInfo != null) {
                HomeItemInfo.HomeRecommendData recommendData = itemInfo.recommend_data;
                // A home entry without recommend_data returns with only the header and divider
                // updated.
                if (recommendData == null)
                    return view;

                String prefix = getPicTitlePrefix(itemInfo.type, recommendData.album_type); //专辑或者节目

                String title = prefix + recommendData.title;
                holder.title.setText(title);
                holder.image.setBackgroundResource(R.drawable.album_default);
                ImageLoader.getInstance().displayCoverImage(recommendData.img_url, holder.image);

                // In unlike mode the separate close view takes the tap through the state-button
                // listener, without the restyling that bindActionButton applies. Otherwise the
                // state button is styled and wired.
                if (unlikeMode) {

                    holder.favSubTv.setVisibility(View.GONE);
                    holder.unlikeCloseTv.setVisibility(View.VISIBLE);

                    setDownloadClickListener(holder.unlikeCloseTv, itemInfo, position);
                } else {

                    holder.favSubTv.setVisibility(View.VISIBLE);
                    holder.unlikeCloseTv.setVisibility(View.GONE);

                    bindActionButton(holder.favSubTv, itemInfo, position);
                }

                holder.layout.setOnClickListener(new HomeItemCardListener(itemInfo));

                if (itemInfo.tpl == CategoryKeys.typeCode4) {

                    holder.recommendationLayout.setVisibility(View.VISIBLE);
                    holder.tagsLayout.setVisibility(View.GONE);
                    holder.recommendationText.setText(recommendData.recommendation + "");
                    bindSecondClass(holder.channelSecTag, itemInfo.type, recommendData.first_class, recommendData.second_class, recommendData.genre_id);

                } else {
                    holder.recommendationLayout.setVisibility(View.GONE);
                    holder.tagsLayout.setVisibility(View.VISIBLE);
                    TagUtils.fillTags(context, holder.tagLayout, itemInfo.tag_list);
                    bindGotoAlbum(holder.gotoAlbum, holder.tagsLayout, itemInfo, itemInfo.tag_list);

                }
            }
        }
        return view;
    }

    @Override
    protected View getTemplate9View(int position, View view, ViewGroup parent) {
        // Three-picture card from advert_3pics, following the one-picture card's header, button
        // and mode rules, but loading img1_url to img3_url and always showing the tag row. For a
        // home entry the tags and link are bound even when recommend_data is null, while the
        // title, pictures, button and tap are not.
        ViewHolder3Pic holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.advert_3pics, null);
            holder = new ViewHolder3Pic(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder3Pic) view.getTag();
        }

        Object object = this.values.get(position);
        if (object instanceof RecommendInfo) {
            holder.tuijianName.setText(recommendTitle);
            holder.tuijianLayout.setVisibility(View.VISIBLE);
            holder.lineView.setVisibility(View.INVISIBLE);

            final RecommendInfo itemInfo = (RecommendInfo) object;
            holder.unlikeCloseTv.setVisibility(View.GONE);
            holder.favSubTv.setVisibility(View.VISIBLE);
            holder.favSubTv.setTag(false);
            bindRecommendAction(holder.favSubTv, itemInfo, position);
            String prefix = getPicTitlePrefix(itemInfo.type, itemInfo.belong_album_type); //专辑或者节目
            holder.title.setText(prefix + itemInfo.title);
            ImageLoader.getInstance().displayCoverImage(itemInfo.img1_url, holder.image1);
            ImageLoader.getInstance().displayCoverImage(itemInfo.img2_url, holder.image2);
            ImageLoader.getInstance().displayCoverImage(itemInfo.img3_url, holder.image3);
            holder.layout.setOnClickListener(new RecommendTapListener(itemInfo));

            holder.channelSecLayout.setVisibility(View.VISIBLE);
            TagUtils.fillTags(context, holder.tagLayout, itemInfo.tag_list);
            bindGotoAlbum(holder.gotoAlbum, holder.channelSecLayout, itemInfo, itemInfo.tag_list);
        } else if (object instanceof HomeItemInfo) { //3图

            holder.tuijianLayout.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.VISIBLE);
            HomeItemInfo itemInfo = (HomeItemInfo) object;
            if (itemInfo != null) {

                HomeItemInfo.HomeRecommendData recommendData = itemInfo.recommend_data;
                if (recommendData != null) {

                    if (unlikeMode) {

                        holder.favSubTv.setVisibility(View.GONE);
                        holder.unlikeCloseTv.setVisibility(View.VISIBLE);

                        setDownloadClickListener(holder.unlikeCloseTv, itemInfo, position);
                    } else {

                        holder.favSubTv.setVisibility(View.VISIBLE);
                        holder.unlikeCloseTv.setVisibility(View.GONE);

                        bindActionButton(holder.favSubTv, itemInfo, position);
                    }

                    String prefix = getPicTitlePrefix(itemInfo.type, recommendData.album_type); //专辑或者节目

                    holder.title.setText(prefix + recommendData.title);
                    ImageLoader.getInstance().displayCoverImage(recommendData.img1_url, holder.image1);
                    ImageLoader.getInstance().displayCoverImage(recommendData.img2_url, holder.image2);
                    ImageLoader.getInstance().displayCoverImage(recommendData.img3_url, holder.image3);
                    holder.layout.setOnClickListener(new HomeItemBannerListener(itemInfo));
                }

                holder.channelSecLayout.setVisibility(View.VISIBLE);
                TagUtils.fillTags(context, holder.tagLayout, itemInfo.tag_list);
                bindGotoAlbum(holder.gotoAlbum, holder.channelSecLayout, itemInfo, itemInfo.tag_list);
            }

        }
        return view;
    }

    @Override
    protected View getTemplate10View(int position, View view, ViewGroup parent) {
        // Two-sided card from item_common_advert_vs for recommends, home items and AdvertVSPic
        // adverts, where the whole vsLayout takes the tap. Titles carry no type prefix here,
        // unlike the picture cards.
        ViewHolderVS holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_common_advert_vs, null, false);
            holder = new ViewHolderVS(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolderVS) view.getTag();
        }

        Object object = this.values.get(position);
        if (object instanceof RecommendInfo) {
            holder.tuijianName.setText(recommendTitle);
            holder.tuijianLayout.setVisibility(View.VISIBLE);
            holder.lineView.setVisibility(View.INVISIBLE);

            final RecommendInfo itemInfo = (RecommendInfo) object;
            holder.title.setText(itemInfo.title);

            holder.unlikeCloseTv.setVisibility(View.GONE);
            holder.favSubTv.setVisibility(View.VISIBLE);
            holder.favSubTv.setTag(false);
            bindRecommendAction(holder.favSubTv, itemInfo, position);
            holder.name1.setText(itemInfo.name_1);
            holder.name2.setText(itemInfo.name_2);

            ImageLoader.getInstance().displayCoverImage(itemInfo.img1_url, holder.image1);
            ImageLoader.getInstance().displayCoverImage(itemInfo.img2_url, holder.image2);
            holder.vsLayout.setOnClickListener(new RecommendCardListener(itemInfo));

        } else if (object instanceof HomeItemInfo) { //2vs

            holder.tuijianLayout.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.VISIBLE);

            HomeItemInfo itemInfo = (HomeItemInfo) object;
            if (itemInfo != null) {

                HomeItemInfo.HomeRecommendData recommendData = itemInfo.recommend_data;
                if (recommendData != null) {
                    holder.title.setText(recommendData.title);

                    if (unlikeMode) {

                        holder.favSubTv.setVisibility(View.GONE);
                        holder.unlikeCloseTv.setVisibility(View.VISIBLE);

                        setDownloadClickListener(holder.unlikeCloseTv, itemInfo, position);
                    } else {

                        holder.favSubTv.setVisibility(View.VISIBLE);
                        holder.unlikeCloseTv.setVisibility(View.GONE);

                        bindActionButton(holder.favSubTv, itemInfo, position);
                    }
                    holder.name1.setText(recommendData.name_1);
                    holder.name2.setText(recommendData.name_2);

                    ImageLoader.getInstance().displayCoverImage(recommendData.img1_url, holder.image1);
                    ImageLoader.getInstance().displayCoverImage(recommendData.img2_url, holder.image2);

                    holder.vsLayout.setOnClickListener(new HomeItemLinkListener(itemInfo));
                }
            }
        }else if (object instanceof AdvertResponse.AdvertVSPic){

            // An advert pair shows only when its list holds exactly two pictures. Otherwise names,
            // pictures and the tap are cleared, so a recycled card keeps nothing from its previous
            // item. A tap on either side opens the first picture through handlePicClick.
            AdvertResponse.AdvertVSPic advertVSPic=(AdvertResponse.AdvertVSPic)object;
            holder.tuijianLayout.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.INVISIBLE);
            holder.title.setText(advertVSPic.un_title);

            holder.favSubTv.setVisibility(View.GONE);
            holder.unlikeCloseTv.setVisibility(View.GONE);

            ArrayList<AdvertResponse.AdvertPic> advertPics=advertVSPic.list;
            if (advertPics!=null&&advertPics.size()==2){
                AdvertResponse.AdvertPic advertPic=advertPics.get(0);
                holder.name1.setText(advertPic.title);
                ImageLoader.getInstance().displayCoverImage(advertPic.img, holder.image1);

                AdvertResponse.AdvertPic advertPic1=advertPics.get(1);
                holder.name2.setText(advertPic1.title);
                ImageLoader.getInstance().displayCoverImage(advertPic1.img, holder.image2);

                holder.vsLayout.setOnClickListener(new HomeAdvertClickListener(advertPic));
            } else {
                holder.name1.setText(null);
                holder.name2.setText(null);
                holder.image1.setImageDrawable(null);
                holder.image2.setImageDrawable(null);
                holder.vsLayout.setOnClickListener(null);
            }
        }
        return view;
    }

    /**
     * These tap handlers capture their item when a row is bound and forward it to the shared click
     * routing. Each bind sets a new one, so a recycled row never opens its old item.
     */
    private class HomeItemTapListener implements View.OnClickListener {

        private HomeItemInfo itemInfo;

        public HomeItemTapListener(HomeItemInfo info) {
            itemInfo = info;
        }

        @Override
        public void onClick(View view) {
            handleHomeItemClick(itemInfo);
        }
    }

    /**
     * Same routing as HomeItemTapListener, used on one-picture home cards.
     */
    private class HomeItemCardListener implements View.OnClickListener {

        private HomeItemInfo itemInfo;

        public HomeItemCardListener(HomeItemInfo info) {
            itemInfo = info;
        }

        @Override
        public void onClick(View v) {
            handleHomeItemClick(itemInfo);
        }
    }

    /**
     * Recommend counterpart, used on the template 11 row.
     */
    private class RecommendLinkListener implements View.OnClickListener {

        private RecommendInfo itemInfo;

        public RecommendLinkListener(RecommendInfo info) {
            itemInfo = info;
        }

        @Override
        public void onClick(View v) {
            handleRecommendClick(itemInfo);
        }

    }

    /**
     * Used on two-sided recommend cards.
     */
    private class RecommendCardListener implements View.OnClickListener {

        private RecommendInfo itemInfo;

        public RecommendCardListener(RecommendInfo info) {
            itemInfo = info;
        }

        @Override
        public void onClick(View v) {
            handleRecommendClick(itemInfo);
        }
    }

    /**
     * Used on three-picture recommend cards.
     */
    private class RecommendTapListener implements View.OnClickListener {

        private RecommendInfo itemInfo;

        public RecommendTapListener(RecommendInfo info) {
            itemInfo = info;
        }

        @Override
        public void onClick(View v) {
            handleRecommendClick(itemInfo);
        }
    }

    /**
     * Opens details rather than playing: vod goes to the program page with its playlist, and every
     * other type goes to the album page with its belong_album fields. Example: type anchor reaches
     * the album page as TYPE_ALBUM through toContentType.
     */
    private class RecommendDetailClickListener implements View.OnClickListener {

        private RecommendInfo itemInfo;

        public RecommendDetailClickListener(RecommendInfo info) {
            itemInfo = info;
        }

        @Override
        public void onClick(View view) {
            if (itemInfo.type.equals("vod")) {
                ActivityLauncher.goProgramInfoDetail(context, itemInfo.id, itemInfo.playlist_id);
            } else {
                ActivityLauncher.goAlbumDetail(context, itemInfo.belong_album_type, toContentType(itemInfo.type), itemInfo.belong_album_id, itemInfo.belong_program_id);
            }
        }
    }

    /**
     * Handles the state button of recommend rows. In unlike mode, an item whose type is not album,
     * special, vod, anchor or fm returns at once, skipping the refresh. A known type is passed to
     * childClickListener, if set, with its content type, id, the item, the button's on-screen y
     * and the button itself.
     */
    private class RecommendDownloadListener implements View.OnClickListener {

        private RecommendInfo itemInfo;

        private int position;


        public RecommendDownloadListener(RecommendInfo recommendData, int position) {
            this.itemInfo = recommendData;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (unlikeMode) {

                ArrayList<Integer> objs = new ArrayList<Integer>();

                if (itemInfo.type.equals("album")) {
                    objs.add(0x100);
                } else if (itemInfo.type.equals("special")) {
                    objs.add(0x200);
                } else if (itemInfo.type.equals("vod")) {
                    objs.add(0x400);
                } else if (itemInfo.type.equals("anchor")) {
                    objs.add(0x1000);
                } else if (itemInfo.type.equals("fm")) {
                    objs.add(0x2000);
                } else
                    return;

                objs.add(0);
                objs.add(itemInfo.id);

                if (childClickListener != null) {
                    int location[] = new int[2];
                    // getLocationOnScreen fills x then y; only y, at index 1, is passed on.
                    v.getLocationOnScreen(location);
                    childClickListener.onChildClick(toContentType(itemInfo.type), itemInfo.id, itemInfo, location[1], v);
                }
            }
            // Runs outside unlike mode too, so every tap on a known or non-unlike row rebinds the
            // visible rows.
            HomeOtherAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * Used on two-sided home cards.
     */
    private class HomeItemLinkListener implements View.OnClickListener {

        private HomeItemInfo itemInfo;

        public HomeItemLinkListener(HomeItemInfo info) {
            itemInfo = info;
        }

        @Override
        public void onClick(View v) {
            handleHomeItemClick(itemInfo);
        }
    }

    /**
     * Used on three-picture home cards.
     */
    private class HomeItemBannerListener implements View.OnClickListener {

        private HomeItemInfo itemInfo;

        public HomeItemBannerListener(HomeItemInfo info) {
            itemInfo = info;
        }

        @Override
        public void onClick(View v) {
            handleHomeItemClick(itemInfo);
        }
    }

    /**
     * Forwards an advert picture to the superclass's handlePicClick.
     */
    private class HomeAdvertClickListener implements View.OnClickListener {
        private AdvertResponse.AdvertPic itemInfo;

        public HomeAdvertClickListener(AdvertResponse.AdvertPic info) {
            itemInfo = info;
        }

        @Override
        public void onClick(View view) {
            handlePicClick(itemInfo);
        }
    }

    /**
     * 所在专题或者频道
     */
    private class HomeSecondClassClickListener implements View.OnClickListener {

        /**
         * Captured at bind time; rank carries the genre_id the badge was bound with.
         */
        private String contentType;
        private SecondClass category_id;
        private SecondClass subCatergory;
        private int rank;

        /**
         * @param contentType:内容分类类型
         * @param category_id:一级分类
         * @param subCatergory:二级分类
         */
        public HomeSecondClassClickListener(String contentType, SecondClass category_id, SecondClass subCatergory, int rank) {
            this.contentType = contentType;
            this.category_id = category_id;
            this.subCatergory = subCatergory;
            this.rank = rank;
        }

        @Override
        public void onClick(View v) {

            onSecondClassClick(contentType, category_id, subCatergory, rank);

        }
    }

    /**
     * Home-row version of the state-button handler, with the same type filter, child callback and
     * refresh.
     */
    private class HomeRecommendDownloadListener implements View.OnClickListener {

        private HomeItemInfo itemInfo;
        private HomeItemInfo.HomeRecommendData recommendData;

        private int position;

        public HomeRecommendDownloadListener(HomeItemInfo itemInfo,HomeItemInfo.HomeRecommendData recommendData, int position) {
            this.itemInfo = itemInfo;
            this.recommendData = recommendData;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (unlikeMode) {

                ArrayList<Integer> objs = new ArrayList<Integer>();

                if (itemInfo.type.equals("album")) {
                    objs.add(0x100);
                } else if (itemInfo.type.equals("special")) {
                    objs.add(0x200);
                } else if (itemInfo.type.equals("vod")) {
                    objs.add(0x400);
                } else if (itemInfo.type.equals("anchor")) {
                    objs.add(0x1000);
                } else if (itemInfo.type.equals("fm")) {
                    objs.add(0x2000);
                } else
                    return;

                objs.add(0);
                objs.add(itemInfo.id);

                if (childClickListener != null) {
                    int location[] = new int[2];
                    v.getLocationOnScreen(location);
                    childClickListener.onChildClick(toContentType(itemInfo.type), itemInfo.id, itemInfo, location[1], v);
                }
            }
            HomeOtherAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * Go-to-album handler for home rows. vod opens the program page with the item id and
     * recommend_data's playlist_id. Other types open the album page from recommend_data's
     * album_type, belong_album_id and program_id.
     */
    private class HomeRecommendClickListener implements View.OnClickListener {

        private HomeItemInfo.HomeRecommendData itemInfo;
        private HomeItemInfo item;

        public HomeRecommendClickListener(HomeItemInfo.HomeRecommendData info,HomeItemInfo item) {
            itemInfo = info;
            this.item=item;
        }

        @Override
        public void onClick(View view) {
            if (item != null && item.type.equals("vod")) {
                ActivityLauncher.goProgramInfoDetail(context, item.id, itemInfo.playlist_id);
            } else {
                ActivityLauncher.goAlbumDetail(context, itemInfo.album_type, toContentType(item.type), itemInfo.belong_album_id, itemInfo.program_id);
            }
        }
    }

    /**
     * Recommend version: only vod, album and special act. Other types, such as program, fm or
     * anchor, do nothing on tap.
     */
    private class RecommendInfoClickListener implements View.OnClickListener {

        private RecommendInfo itemInfo;

        public RecommendInfoClickListener(RecommendInfo info) {
            itemInfo = info;
        }

        @Override
        public void onClick(View view) {
            if (itemInfo.type.equals("vod")) {
                ActivityLauncher.goProgramInfoDetail(context, itemInfo.id, itemInfo.playlist_id);
            } else if ("album".equals(itemInfo.type) || "special".equals(itemInfo.type)) {
                ActivityLauncher.goAlbumDetail(context, itemInfo.belong_album_type, toContentType(itemInfo.type), itemInfo.belong_album_id, itemInfo.belong_program_id);
            }
        }
    }

    /**
     * Advert link handler: a vod product opens the program page by prod_id, and anything else
     * opens the album page from the advert's album fields.
     */
    private class AdvertPicClickListener implements View.OnClickListener {

        private AdvertResponse.AdvertPic itemInfo;

        public AdvertPicClickListener(AdvertResponse.AdvertPic info) {
            itemInfo = info;
        }

        @Override
        public void onClick(View view) {
            if (itemInfo.prod_name.equals("vod")) {
                ActivityLauncher.goProgramInfoDetail(context, itemInfo.prod_id, itemInfo.playlist_id);
            } else {
                ActivityLauncher.goAlbumDetail(context, itemInfo.album_type, toContentType(itemInfo.prod_name), itemInfo.album_id, itemInfo.program_id);
            }
        }
    }
}
