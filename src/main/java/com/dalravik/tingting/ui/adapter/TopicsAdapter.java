/*
 * Feeds a home list whose rows are either one advert carousel or topic cards. addWheelDetails
 * collects carousel entries, and setTopics rebuilds items with the first collected carousel at
 * index 0 followed by the topics, so the carousel appears only if entries were added first.
 * getView picks the row layout by item class: topic rows show cover, texts, favorite state and
 * tags with listeners bound to that topic. The carousel row builds a fresh gallery, page dots and
 * an AdvertAdapter, and stores them in fields that updateWheelSelection and restoreWheelPosition
 * read later.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.Tags;
import com.dalravik.tingting.bean.Topic;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.response.AdvertResponse;
import com.dalravik.tingting.response.SecondClass;
import com.dalravik.tingting.ui.activity.webview.WebViewActivity;
import com.dalravik.tingting.view.GuideGallery;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TopicsAdapter extends BaseAdapter {

    /**
     * Mixed list: an AdvertWhellDetail is the carousel row and a Topic is a card row;
     * getItemViewType tells them apart by class.
     */
    protected ArrayList<Object> items = new ArrayList<>();
    /**
     * Grows across calls to addWheelDetails; only its first entry is ever shown.
     */
    protected ArrayList<AdvertResponse.AdvertWhellDetail> wheelDetails = new ArrayList<>();
    final int VIEW_TYPE_NORMAL = 0;
    final int VIEW_TYPE_WHEEL = 1;
    final int VIEW_TYPE_EXTRA = 2;

    Context context;
    Handler handler;

    /**
     * Replaced on each carousel bind; the fields below hold the title, badge, dots and pictures of
     * that same bind and are read by updateWheelSelection.
     */
    public GuideGallery galleryView;
    ArrayList<AdvertResponse.AdvertPic> slidePics;
    private TextView titleView;
    private TextView slideIconView;
    private ImageView[] pointViews;
    /**
     * Index within slidePics of the last selected page, kept so a rebound carousel can return to
     * it.
     */
    private int currentPosition;

    public TopicsAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;

    }

    /**
     * Entries of other advert types are skipped, and nothing is cleared, so repeated calls append
     * while the first entry added stays the one setTopics uses.
     */
    public void addWheelDetails(ArrayList<AdvertResponse.AdvertBase> wheelBases) {
        if (null != wheelBases) {
            for (int index = 0; index < wheelBases.size(); index++) {
                AdvertResponse.AdvertBase advertBase = wheelBases.get(index);
                if (advertBase instanceof AdvertResponse.AdvertWhellDetail) {
                    wheelDetails.add((AdvertResponse.AdvertWhellDetail) advertBase);
                }
            }
        }
    }

    public void setTopics(List<Topic> topics) {
        // Rebuilds from scratch but calls no notifyDataSetChanged, so the caller has to refresh
        // the list afterwards.
        items.clear();
        // Only the first carousel goes in, at index 0; for example 2 collected carousels and 5
        // topics give 6 items.
        if (wheelDetails.size() > 0) {
            AdvertResponse.AdvertWhellDetail wheel = wheelDetails.get(0);
            items.add(wheel);
        }

        items.addAll(topics);
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two values getItemViewType can return, 0 and 1.
        return 2;
    }

    @Override
    public int getCount() {
        // Gives 0 for an empty list; items is only cleared and refilled in this class, never
        // reassigned.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null && items.size() > 0 ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return items != null && items.size() > 0 ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_NORMAL:
                convertView = getTopicView(position, convertView, viewGroup);
                break;
            case VIEW_TYPE_WHEEL:
                ViewHolderWheel holderWheel = null;
                // A recycled view here always carries a ViewHolderWheel tag, because the list
                // recycles views per view type and only carousel rows get that tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.advert_wheel, null);
                    holderWheel = new ViewHolderWheel(convertView);
                    convertView.setTag(holderWheel);
                } else {
                    holderWheel = (ViewHolderWheel) convertView.getTag();
                }

                // A new gallery replaces the old one on every bind, so selection starts fresh and
                // restoreWheelPosition brings back the saved page.
                galleryView = new GuideGallery(context);
                galleryView.setSoundEffectsEnabled(false);
                titleView = holderWheel.title;
                slideIconView = holderWheel.sildeIcon;

                // Clearing first keeps exactly one gallery in the container when the row view is
                // recycled.
                holderWheel.viewContentLayout.removeAllViews();
                holderWheel.viewContentLayout.addView(galleryView);

                Object wheel = items.get(position);
                if (wheel instanceof AdvertResponse.AdvertWhellDetail) {
                    slidePics = ((AdvertResponse.AdvertWhellDetail) wheel).list;
                    galleryView.setPageCount(slidePics.size());
                    // One page dot per picture, rebuilt on each bind so the dot count follows the
                    // current picture list.
                    pointViews = new ImageView[slidePics.size()];
                    // 因为要动态添加view到linearlayout中，所以需要使用layoutparams
                    LinearLayout.LayoutParams imageviewParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    // Margins are in pixels: a 13 px gap to the left of each dot.
                    imageviewParam.setMargins(13, 0, 0, 0);
                    holderWheel.mViewGroup.removeAllViews();
                    for (int i = 0; i < pointViews.length; i++) {
                        ImageView imageView = new ImageView(context);
                        imageView.setLayoutParams(imageviewParam);
                        pointViews[i] = imageView;
                        // Dot 0 starts highlighted, matching the title and badge taken from the
                        // first picture below.
                        if (i == 0) {
                            pointViews[i].setBackgroundResource(R.drawable.home_silde_point_pressed);
                        } else {
                            pointViews[i].setBackgroundResource(R.drawable.home_silde_point_normal);
                        }
                        holderWheel.mViewGroup.addView(pointViews[i]);
                    }
                    AdvertAdapter adapter = new AdvertAdapter(slidePics);
                    galleryView.setAdapter(adapter);

                    // slidePics must be non-empty at this point, since element 0 is read.
                    holderWheel.title.setText(slidePics.get(0).title);
                    updateSlideIcon(slidePics.get(0));

                    galleryView.setOnItemClickListener(new TopicsAdapterItemClickListener(this));

                    // Runs before auto scroll starts so scrolling continues from the page shown
                    // before the rebind.
                    restoreWheelPosition();
                    galleryView.startAutoScroll();
                }
                break;
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Decided by the item's class alone; anything that is not a carousel, such as a Topic, is
        // a normal row.
        Object item = items.get(position);
        if (item instanceof AdvertResponse.AdvertWhellDetail)
            return VIEW_TYPE_WHEEL;
        return VIEW_TYPE_NORMAL;
    }

    /**
     * 构造topic对应的视图
     */
    private View getTopicView(int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder = null;
        if (convertView == null) {
            // The four sections below are hidden only at inflation; recycled views keep them
            // hidden because every normal row comes from this same layout.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_common_home_channel, null);
            holder = new ViewHolder(convertView);
            holder.coverPageView.setScaleType(ImageView.ScaleType.FIT_XY);
            convertView.findViewById(R.id.level_1).setVisibility(View.GONE);
            convertView.findViewById(R.id.level_2).setVisibility(View.GONE);
            convertView.findViewById(R.id.text_goto_ablum).setVisibility(View.GONE);
            convertView.findViewById(R.id.home_channel_ends).setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Object itemObj = items.get(position);
        if (itemObj instanceof Topic) {
            final Topic topic = (Topic) itemObj;
            com.dalravik.tingting.util.ImageLoader.getInstance().displayImage(topic.cover_url, holder.coverPageView);
            //channel_title
            holder.title.setText(topic.title);
            //专辑描述：推荐语
            holder.messageTitle.setText(topic.recommendation);

            // 判断当前内容是否已经被收藏
            if (topic.getFavoriteState()) {
                // The favorited state drops the icon so only the favorited text and background
                // show.
                holder.favTv.setCompoundDrawables(null, null, null, null);
                holder.favTv.setText(context.getString(R.string.favorited));
                holder.favTv.setBackgroundResource(R.drawable.favorited_background);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.drawable.radio_collect);
                // setCompoundDrawables draws the drawable at its current bounds, so the bounds are
                // first set to its minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.favTv.setCompoundDrawables(drawable, null, null, null);
                holder.favTv.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.dip_3_3));
                holder.favTv.setText(context.getString(R.string.common_favorite));
                holder.favTv.setBackgroundResource(R.drawable.favorite_background);
            }

            // Listeners are recreated on every bind so they hold this row's topic and position,
            // not those of the row the view was recycled from.
            holder.favTv.setOnClickListener(new TopicFavoriteListener(this, topic, position));
            final SecondClass secCls = topic.first_class;
            // The channel tag shows only when first_class exists and has a name; its color is
            // chosen from the class id.
            if (null != secCls && !TextUtils.isEmpty(secCls.name)) {
                holder.tagNBA.setText(com.dalravik.tingting.util.StringTruncator.truncateToFour(secCls.name));
                holder.tagNBA.setVisibility(View.VISIBLE);
                com.dalravik.tingting.util.TagColorManager.getInstance(context).applyTagColor(context, holder.tagNBA, secCls.id);
            } else {
                holder.tagNBA.setVisibility(View.GONE);
            }

            // Attached even when secCls is null; in that case the tag is hidden above, so it
            // cannot be tapped.
            holder.tagNBA.setOnClickListener(new TopicChannelClickListener(this, secCls));

            // 先显示二级标签区域，没有标签时再隐藏
            holder.channelSecLayout.setVisibility(View.VISIBLE);

            // 添加二级标签
            ArrayList<Tags> tagMap = topic.tag_list;
            // Tags are added only for a non-empty list; otherwise the whole tag area is hidden
            // again, which is why it was made visible first for recycled rows.
            if (null != tagMap && tagMap.size() > 0) {
                com.dalravik.tingting.util.TagUtils.addTags(context, holder.tagLayout, tagMap);
            } else {
                holder.channelSecLayout.setVisibility(View.GONE);
            }
            holder.listviewItemlayout.setOnClickListener(new TopicClickListener(this, topic));
        }
        return convertView;
    }

    class ViewHolder {

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.image_coverUrl)
        ImageView coverPageView;
        @Bind(R.id.top_left_title)
        TextView title;
        @Bind(R.id.message_title)
        TextView messageTitle;
        // 频道二级标签
        @Bind(R.id.channel_sec_layout)
        RelativeLayout channelSecLayout;
        @Bind(R.id.tag_layout)
        LinearLayout tagLayout;
        // 右上端收藏
        @Bind(R.id.top_right_title)
        TextView favTv;
        @Bind(R.id.channel_sec_tag)
        TextView tagNBA;

        @Bind(R.id.listview_item_layout)
        LinearLayout listviewItemlayout;
    }

    /**
     * Routes a tap by product name, with prodId as the target id for each type; "userfm" and
     * unknown names do nothing.
     */
    final void handleItemClick(String prodName, int prodId, String url, String albumName) {

        if (prodName.equals("userspace")) {
            com.dalravik.tingting.ui.navigation.ActivityLauncher.openUserForeground(context, prodId);
        } else if (prodName.equals("album")) {
            // Album and vod taps log an online play event before playback starts; live taps log a
            // live play event instead.
            com.dalravik.tingting.analytics.EventTracker.getInstance().trackPlayOnline(context, "home_recommendation");
            PlayOperationHelper.toPlayDemand(2, prodId);
        } else if (prodName.equals("vod")) {
            com.dalravik.tingting.analytics.EventTracker.getInstance().trackPlayOnline(context, "home_recommendation");
            PlayOperationHelper.toPlayVod("", prodId);
        } else if (prodName.equals("live")) {
            com.dalravik.tingting.analytics.EventTracker.getInstance().trackPlayLive(context, "home_recommendation");
            PlayOperationHelper.toPlayLive(prodId);
        } else if (prodName.equals("userfm")) {
            // 用户电台不做处理
        } else if (prodName.equals("url")) {

            // An empty url does nothing; a promotion link also logs an analytics event before the
            // web view opens with the url under the "wv_url" extra.
            if (!TextUtils.isEmpty(url)) {
                if (com.dalravik.tingting.util.CountFormatter.isPromotionLink(url)) {
                    MobclickAgent.onEvent(context, "promotion_area", "focus");
                }
                Intent webIntent = new Intent(context, WebViewActivity.class);
                webIntent.putExtra("wv_url", url);
                context.startActivity(webIntent);
            }

        } else if (prodName.equals("special")) {
            // 打开专题

            com.dalravik.tingting.ui.navigation.ActivityLauncher.openSpecialTopic(context, prodId);
            com.dalravik.tingting.analytics.EventTracker.getInstance().trackTopics(context, "home_recommendation");
        }
    }

    /*
    * 状态回复
    * */
    private void restoreWheelPosition() {
        // Page 0 needs no restore because a fresh bind already shows it; an index past the end of
        // a shorter new list is skipped so it stays in range.
        if (currentPosition != 0 && currentPosition < slidePics.size()) {
            galleryView.setSelection(currentPosition);
            updateWheelSelection();
        }
    }

    /**
     * 更新slide  icon
     */
    private void updateSlideIcon(AdvertResponse.AdvertPic advertPic) {
        // Chooses the corner badge by product name, and for albums by album_type 1, 2 or 3;
        // unknown names hide the badge, while an album of another type keeps the badge visible
        // with its previous background.
        String prodName = advertPic.prod_name;
        int albumType = advertPic.album_type;
        slideIconView.setVisibility(View.VISIBLE);
        if ("album".equals(prodName)) {
            if (2 == albumType) {
                slideIconView.setBackgroundResource(R.drawable.home_silde_icon_album);
            } else if (1 == albumType) {
                slideIconView.setBackgroundResource(R.drawable.home_silde_icon_program);
            } else if (3 == albumType) {
                slideIconView.setBackgroundResource(R.drawable.home_silde_icon_boke);
            }
        } else if ("live".equals(prodName)) {
            slideIconView.setBackgroundResource(R.drawable.home_silde_icon_fm);
        } else if ("userfm".equals(prodName)) {
            slideIconView.setBackgroundResource(R.drawable.home_silde_icon_userfm);
        } else if ("special".equals(prodName)) {
            slideIconView.setBackgroundResource(R.drawable.home_silde_icon_special);
        } else if ("url".equals(prodName)) {
            slideIconView.setBackgroundResource(R.drawable.home_silde_icon_url);
        } else if ("userspace".equals(prodName)) {
            slideIconView.setBackgroundResource(R.drawable.home_silde_icon_zhubo);
        } else {
            slideIconView.setVisibility(View.GONE);
        }

    }

    static class ViewHolderWheel {

        public ViewHolderWheel(View view) {
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.silde_icon)
        TextView sildeIcon;
        @Bind(R.id.view_pager_content)
        LinearLayout viewContentLayout;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.viewGroup)
        LinearLayout mViewGroup;
    }

    /**
     * 宣传 adapter
     */
    public class AdvertAdapter extends BaseAdapter {

        private ArrayList<AdvertResponse.AdvertPic> pics;

        /**
         * pics must be non-empty, because getView takes each position modulo its size.
         */
        public AdvertAdapter(ArrayList<AdvertResponse.AdvertPic> pics) {
            this.pics = pics;
        }

        @Override
        public int getCount() {
            // A near-endless count lets the gallery keep scrolling forward; getView wraps every
            // position back onto the real pictures.
            return Integer.MAX_VALUE;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AdvertViewHolder holder;
            if (convertView == null) {
                holder = new AdvertViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.advert_wheel_item, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.gallery_image);
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                convertView.setTag(holder);
            } else {
                holder = (AdvertViewHolder) convertView.getTag();
            }

            // Wraps the virtual position onto the list; for example position 7 with 3 pictures
            // shows picture 1.
            int index = position % pics.size();
            com.dalravik.tingting.util.ImageLoader.getInstance().displayAdvertImage(pics.get(index).img, holder.imageView);
            // keep the point indicator, title and icon in sync with the gallery
            updateWheelSelection();
            return convertView;
        }

        class AdvertViewHolder {
            ImageView imageView;
        }
    }

    /**
     * Maps the gallery's selected position onto a picture index, for example 10 with 4 pictures
     * gives 2. It then highlights that dot, shows that picture's title and badge, and stores the
     * index for restoreWheelPosition. It reads the fields set by the last carousel bind, so it can
     * only run after one.
     */
    public void updateWheelSelection() {
        int currentPosition = galleryView.getSelectedItemPosition() % slidePics.size();
        this.currentPosition = currentPosition;
        for (int i = 0; i < pointViews.length; i++) {
            if (i == currentPosition) {
                pointViews[i].setBackgroundResource(R.drawable.home_silde_point_pressed);
            } else {
                pointViews[i].setBackgroundResource(R.drawable.home_silde_point_normal);
            }
        }
        titleView.setText(slidePics.get(currentPosition).title);
        updateSlideIcon(slidePics.get(currentPosition));
    }
}
