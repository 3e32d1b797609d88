/*
 * Feeds an AdapterView with three kinds of rows taken from one mixed list: an optional top block
 * (RadioData) with category and saved-radio grids, recommendation rows (RecommendInfo) and radio
 * station rows (RadioInfo). setData flattens the inputs into items in that order and records in
 * sectionPositions the index where each section starts. getItemViewType picks the row kind from
 * each item's class. getView then inflates or reuses the matching holder and fills it, reading
 * sectionPositions, pageType, myRadioCount and the playing state set through the public setters.
 * Taps go to listener objects that receive this adapter, and several category pages are opened
 * through startPage with request code 1 on the host activity.
 */
package com.dalravik.tingting.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.FavoriteMyRadioItem;
import com.dalravik.tingting.bean.RadioData;
import com.dalravik.tingting.bean.RadioInfo;
import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.bean.Tags;
import com.dalravik.tingting.util.ContentType;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.response.RadioTypeResponse;
import com.dalravik.tingting.response.SecondClass;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.ui.activity.fm.AllLevelActivity;
import com.dalravik.tingting.ui.activity.fm.FmByNetWorkActivity;
import com.dalravik.tingting.ui.activity.fm.LeiXingActivity;
import com.dalravik.tingting.ui.activity.fm.NativeFmActivity;
import com.dalravik.tingting.ui.activity.fm.TheCentralReceiverActivity;
import com.dalravik.tingting.ui.activity.home.HomeChannelActivity;
import com.dalravik.tingting.ui.activity.my.AddRadioActivity;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.StringTruncator;
import com.dalravik.tingting.util.TagColorManager;
import com.dalravik.tingting.util.TagUtils;
import com.dalravik.tingting.util.TimeUtils;
import com.dalravik.tingting.view.FullGridView;
import com.dalravik.tingting.view.GifView;

import java.util.ArrayList;
import java.util.List;

public class RadioSelectionAdapter extends BaseAdapter {
    /**
     * context and activity hold the same Activity passed to the constructor. context serves
     * resources and inflation, while activity starts pages for a result.
     */
    Context context;

    /**
     * Compared with "selectionRadio" whenever a radio row is bound. It must be set through
     * setPageType before then, because equals is called on it.
     */
    private String pageType;

    /**
     * Assigned when the top row is bound and read later by RadioTypeItemClickListener, so category
     * taps index into the data of the last bound top row.
     */
    private RadioTypeResponse.DiscoverInfo discoverInfo; // 储存广播大分类标签的信息

    /**
     * Taken from RadioData.datas when the top row is bound. MyRadioItemClickListener treats its
     * last entry as the add-radio tile.
     */
    private List<FavoriteMyRadioItem> myRadios;

    /**
     * Shown in the top row's count text. It is independent of myRadios.size() and changes only
     * through setMyRadioCount.
     */
    private int myRadioCount;

    /**
     * Rows in display order: at most one RadioData, then RecommendInfo entries, then RadioInfo
     * entries, as laid out by setData.
     */
    protected ArrayList<Object> items = new ArrayList<Object>();

    /**
     * The three type ids must run from 0 to viewTypeTotal - 1, as BaseAdapter requires of
     * getItemViewType values.
     */
    final int typeTop = 0;

    final int typeRecommend = 1;

    final int typeNormal = 2;// 普通频道item

    /**
     * Returned by getViewTypeCount, so it must cover all three type ids above.
     */
    int viewTypeTotal = 3;

    /**
     * Hold the holder of the row most recently bound in getView. Each call overwrites the one for
     * its row kind, so these fields only mean something within that call.
     */
    private ViewHolderTop topHolder;

    private ViewHolderRecomment recommendHolder;

    private ViewHolderNormal normalHolder;

    /**
     * Compared with item ids in getView to decide which row shows the playing indicator. It starts
     * at -1 and changes only through setPlayingState.
     */
    private int playingId = -1;

    /**
     * Decides whether the indicator's GifView animates or stays paused.
     */
    private boolean isPlaying;// 是否是在播放状态

    Handler handler;

    /**
     * Item indexes where sections begin. The first entry is the first row after the top block, and
     * the last entry is the first radio row whenever radios exist. Every setData call rebuilds the
     * list.
     */
    private List<Integer> sectionPositions = new ArrayList<Integer>();

    Activity activity;

    /**
     * The Activity serves both as context and as the launcher for startActivityForResult.
     */
    public RadioSelectionAdapter(Activity act, Handler handler) {
        this.activity = act;
        this.context = act;
        this.handler = handler;
    }

    /**
     * Rebuilds items and sectionPositions from scratch. rd and rd.datas must be non-null, since
     * both are dereferenced. Example: a top block, 3 recommends and 5 radios give 9 items and
     * section markers [1, 4]. As with any BaseAdapter, the list redraws only after
     * notifyDataSetChanged.
     */
    public void setData(RadioData rd, List<RecommendInfo> rl, List<RadioInfo> listRadio) {
        if (items != null) {
            items.clear();
        }
        // Cleared every time, so markers from an earlier load never survive into a new one.
        sectionPositions.clear();
        boolean hasLeadingRows = false;
        int headerCount = 0;
        // The top block is added when either category data or saved radios exist. headerCount then
        // shifts every later section index by one.
        if ((rd.guangboData != null && rd.guangboData.guangbo != null && rd.guangboData.guangbo.size() > 0)
                || rd.datas.size() > 0) {
            items.add(rd);
            headerCount = 1;
            hasLeadingRows = true;
        }
        if (rl != null && rl.size() > 0) {
            items.addAll(rl);
            hasLeadingRows = true;
        }
        // At least one of header or recommends was added, so the first section marker is the
        // first row after the header, if any.
        if (hasLeadingRows == true) {
            // With no top block and 2 recommends this records 0. With a top block and no
            // recommends it records 1, which is then the first radio row.
            sectionPositions.add(headerCount);
        }
        if (listRadio != null && listRadio.size() > 0) {
            items.addAll(listRadio);
            // When a top block exists but no recommends, the marker added above already points at
            // the first radio, so nothing more is added here.
            if (rl != null && rl.size() > 0) {
                // Counts the header row, if any, before the recommends: with a header and 3
                // recommends the radio section starts at 4.
                sectionPositions.add(rl.size() + headerCount);
            } else if (hasLeadingRows == false) {
                // Only radios exist, so their section starts at 0.
                sectionPositions.add(0);
            }
        }
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever setData reorders or replaces the
        // rows.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Type and item come from the same index, so the holder cast below matches what
        // getItemViewType chose for this item.
        int type = getItemViewType(position);

        Object item = items.get(position);

        switch (type) {
            case typeTop:
                // A recycled convertView is handed back only for rows of the same view type, so
                // its tag is always the holder set when it was inflated.
                if (convertView == null) {
                    // Inflating with a null root means the layout params on the XML root are not
                    // applied.
                    convertView = LayoutInflater.from(context).inflate(R.layout.gridview_radio, null, false);
                    topHolder = new ViewHolderTop(convertView);
                    convertView.setTag(topHolder);
                } else {
                    topHolder = (ViewHolderTop) convertView.getTag();
                }

                if (item instanceof RadioData) {
                    RadioData rd = (RadioData) item;
                    // discoverInfo and myRadios are kept in fields because the grid click
                    // listeners read them later, not the row item.
                    discoverInfo = rd.guangboData;

                    if (discoverInfo != null && discoverInfo.guangbo != null && discoverInfo.guangbo.size() > 0) {
                        topHolder.gridView.setVisibility(View.VISIBLE);
                        topHolder.gridView.setAdapter(new MyRadioTypeAdapter(context, discoverInfo.guangbo));
                        topHolder.gridView.setOnItemClickListener(new RadioTypeItemClickListener());
                    } else {
                        topHolder.gridView.setVisibility(View.GONE);
                    }

                    myRadios = rd.datas;

                    topHolder.toptitle.setText(context.getString(R.string.myradio));
                    // The count comes from setMyRadioCount, not from rd.datas, so the two can
                    // differ.
                    topHolder.titleNum.setText(context.getString(R.string.data_size, myRadioCount));
                    topHolder.titleNum.setVisibility(View.VISIBLE);

                    topHolder.myRadioGV.setAdapter(new MyRadioAdapter(context, myRadios));
                    topHolder.myRadioGV.setOnItemClickListener(new MyRadioItemClickListener());

                    topHolder.txtAll.setText(context.getString(R.string.all));
                    topHolder.txtAll.setOnClickListener(new RadioSelectionOpenMyFmClick(this));
                    // setCompoundDrawables uses the drawable's current bounds, which start empty.
                    // They are therefore set to its minimum size first, or the arrow would draw at
                    // zero size.
                    Drawable drawable = context.getResources().getDrawable(R.drawable.city_more);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    topHolder.txtAll.setCompoundDrawables(null, null, drawable, null);
                }
                break;
            case typeRecommend:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend_list_radio, null, false);
                    recommendHolder = new ViewHolderRecomment(convertView);
                    convertView.setTag(recommendHolder);
                } else {
                    recommendHolder = (ViewHolderRecomment) convertView.getTag();
                }
                if (item instanceof RecommendInfo) {
                    RecommendInfo ri = (RecommendInfo) item;

                    // 给首项精选设置提示
                    if (position == sectionPositions.get(0)) {
                        // sectionPositions.get(0) is safe here, because setData adds a marker
                        // whenever a recommend exists. That marker equals the first recommend's
                        // index, so only that row shows the section header.
                        recommendHolder.itemTop.setVisibility(View.VISIBLE);
                    } else {
                        recommendHolder.itemTop.setVisibility(View.GONE);
                    }

                    // The section title is the label name shortened by truncateToFive.
                    recommendHolder.listToptitle.setText(StringTruncator.truncateToFive(ri.recommendLabelName));

                    ImageLoader.getInstance().displayImage(ri.img_url, recommendHolder.image);

                    // The all link is always hidden on recommendation rows, whatever the recycled
                    // view last showed.
                    recommendHolder.txtAll.setVisibility(View.GONE);

                    recommendHolder.message.setText(ri.recommendation);

                    bindTitle(recommendHolder.title, ri);

                    // Despite its name, this button can become a download, favorite or subscribe
                    // button depending on the item type.
                    bindDownloadButton(recommendHolder.radioFav, ri, position);

                    // 频道标签或频率标签
                    bindSecondTag(recommendHolder.secTag, ri);

                    // 多标签
                    TagUtils.showTags(context, recommendHolder.tagLayout, ri.tag_list);
                    // endsTv shows the live program, the album title or the speakers, depending on
                    // type.
                    updateBelongText(recommendHolder.endsTv, ri);

                    // The album link is shown or hidden by type, and channelSecLayout is hidden
                    // too when those types carry no tags.
                    bindAlbumLink(recommendHolder.gotoAlbum, recommendHolder.channelSecLayout, ri, ri.tag_list);

                    recommendHolder.llayout.setOnClickListener(new RadioSelectionAlbumClick(this, ri));

                    // 直播标示
                    if (!ri.type.equals("special")) {
                        // For type fm the live badge stays hidden even while on air, since only
                        // other types ask isLiving about show_times. Type special never reaches
                        // this branch.
                        boolean live = false;
                        if (!"fm".equals(ri.type)) {
                            live = TimeUtils.isLiving(ri.show_times);
                        }
                        if (live) {
                            recommendHolder.liveIcon.setVisibility(View.VISIBLE);
                            recommendHolder.liveIcon.setText(context.getString(R.string.onlive));
                        } else {
                            recommendHolder.liveIcon.setVisibility(View.GONE);
                        }
                    } else {
                        recommendHolder.liveIcon.setVisibility(View.GONE);
                    }

                    // While a show is live, the row matches the playing station id belong_fm_id;
                    // otherwise it matches belong_program_id. For example, a live show whose
                    // belong_fm_id is 12 is marked playing after setPlayingState(12, ...).
                    int beforeId = TimeUtils.isLiving(ri.show_times) ? ri.belong_fm_id : ri.belong_program_id;
                    if (playingId == beforeId) {
                        recommendHolder.imageViewLevel.setVisibility(View.VISIBLE);
                        recommendHolder.gifView.setVisibility(View.VISIBLE);
                        // The indicator stays visible when playback is paused; isPlaying only
                        // chooses between an animated and a frozen GifView.
                        if (isPlaying) {
                            recommendHolder.gifView.setPaused(false);
                        } else {
                            recommendHolder.gifView.setPaused(true);
                        }
                    } else {
                        recommendHolder.imageViewLevel.setVisibility(View.GONE);
                        recommendHolder.gifView.setVisibility(View.GONE);
                    }
                }
                break;
            case typeNormal:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_radio, null, false);
                    normalHolder = new ViewHolderNormal(convertView);
                    convertView.setTag(normalHolder);
                } else {
                    normalHolder = (ViewHolderNormal) convertView.getTag();
                }

                if (item instanceof RadioInfo) {
                    RadioInfo fm = (RadioInfo) item;
                    ImageLoader.getInstance().displayImage(fm.cover_base_url, normalHolder.coverUrl, false);
                    // The title joins the name and frequency with one space.
                    normalHolder.radioTitle.setText(fm.name + " " + fm.frequency);

                    // 精选电台的导航定位到最后一项
                    if (position == sectionPositions.get(sectionPositions.size() - 1)
                            && pageType.equals("selectionRadio")) {
                        // Only the first radio row gets the section header, and only on the
                        // selectionRadio page. sectionPositions is non-empty whenever a radio row
                        // exists, so the last-index lookup cannot fail.
                        normalHolder.itemTop.setVisibility(View.VISIBLE);
                        normalHolder.listToptitle.setText(context.getString(R.string.desc_radio_choiceness));
                    } else {
                        normalHolder.itemTop.setVisibility(View.GONE);
                    }

                    normalHolder.radioMore.setOnClickListener(new RadioSelectionRetryClick(this));

                    // An empty class name hides the tag with INVISIBLE rather than GONE, so the
                    // tag keeps its space in the row.
                    if (!TextUtils.isEmpty(fm.fm_content_class_name)) {
                        normalHolder.typeOrPop.setVisibility(View.VISIBLE);
                        normalHolder.typeOrPop
                                .setText(StringTruncator.truncateToFive(fm.fm_content_class_name));

                        // 设置标签颜色
                        TagColorManager.getInstance(context).applyTagColor(context, normalHolder.typeOrPop,
                                fm.fm_content_class_id);
                    } else {
                        normalHolder.typeOrPop.setVisibility(View.INVISIBLE);
                    }

                    // The tag gets a play listener even when it is invisible.
                    normalHolder.typeOrPop.setOnClickListener(new RadioSelectionPlayClick(this, fm));

                    updateFavoriteButton(normalHolder.radioFav, fm);

                    // The position is passed along with the station, so the listener can refer
                    // back to this row.
                    normalHolder.radioFav.setOnClickListener(new RadioSelectionFavoriteClick(this, fm, position));

                    // A program_id of -2 makes the row show the station recommendation in place of
                    // the anchors and program name.
                    if (fm.fm_current_program.program_id == -2) {// 暂无信息
                        normalHolder.fm_layout.setVisibility(View.GONE);
                        normalHolder.recommend.setVisibility(View.VISIBLE);
                        normalHolder.recommend.setText(fm.recommendation);
                    } else {
                        normalHolder.recommend.setVisibility(View.GONE);
                        normalHolder.fm_layout.setVisibility(View.VISIBLE);
                        String anchors = new String();
                        // Missing anchors fall back to desc_info_null, and a missing program name
                        // falls back to desc_no_pragment_info below.
                        anchors = !TextUtils.isEmpty(fm.fm_current_program.getAnchors()) ? fm.fm_current_program
                                .getAnchors() : context.getResources().getString(R.string.desc_info_null);
                        normalHolder.auchors.setText(anchors);
                        if(!TextUtils.isEmpty(fm.fm_current_program.program_name)) {
                            normalHolder.radioName.setText(fm.fm_current_program.program_name);
                        } else {
                            normalHolder.radioName.setText(getLocalString(R.string.desc_no_pragment_info));
                        }

                    }

                    // Normal rows compare the playing id only with fm_id, unlike recommendation
                    // rows, which choose between two ids.
                    if (playingId == fm.fm_id) {
                        normalHolder.imageViewLevel.setVisibility(View.VISIBLE);
                        normalHolder.gifView.setVisibility(View.VISIBLE);
                        if (isPlaying) {
                            normalHolder.gifView.setPaused(false);
                        } else {
                            normalHolder.gifView.setPaused(true);
                        }
                    } else {
                        normalHolder.imageViewLevel.setVisibility(View.GONE);
                        normalHolder.gifView.setVisibility(View.GONE);
                    }

                    normalHolder.listItem.setOnClickListener(new RadioSelectionLiveClick(this, fm));
                }
                break;
            default:
                break;
        }

        return convertView;
    }

    /**
     * Sets endsTv by item type, checked in order. special hides it. fm shows the live program only
     * when it has a name and a positive id. vod shows belong_title. Album types 2 and 3 list the
     * speakers. Anything else falls back to belong_title. Every branch sets visibility, so a
     * recycled row never keeps a stale state.
     */
    private void updateBelongText(TextView view, RecommendInfo info) {
        if ("special".equals(info.type)) {
            view.setVisibility(View.GONE);
        } else if ("fm".equals(info.type)) {
            if (info.living_program != null) {
                String name = info.living_program.program_name;
                // A program_id of zero or below counts as no program, the same as an empty name.
                if (TextUtils.isEmpty(name) || info.living_program.program_id <= 0) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setText(context.getResources().getString(R.string.online_play, info.living_program.program_name));
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                view.setVisibility(View.GONE);
            }
        } else if ("vod".equals(info.type)) {
            String name = info.belong_title;
            if (name != null && !"".equals(name)) {
                view.setText(name);
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        } else if (2 == info.belong_album_type
                || 3 == info.belong_album_type) {
            List<RecommendInfo.Speaker> speakerNames = info.speaker_info_list;
            String statusName = info.speaker_status_name;
            // With no status name the default subscribe_anchors label is used as is; a given name
            // gets a colon appended.
            if (TextUtils.isEmpty(statusName)) {
                statusName = context.getResources().getString(R.string.subscribe_anchors);
            } else {
                statusName += ":";
            }
            StringBuilder stringBuilder = new StringBuilder();
            if (speakerNames == null || speakerNames.size() <= 0) {
                stringBuilder.append(context.getResources().getString(R.string.desc_info_null));
            } else {
                // Each name is followed by two spaces. For example, status "Host" with speakers A
                // and B yields "Host:A  B  ".
                for (int i = 0; i < speakerNames.size(); i++) {
                    stringBuilder.append(speakerNames.get(i).anchor_name + "  ");
                }
            }
            view.setText(statusName + stringBuilder.toString());
            view.setVisibility(View.VISIBLE);
        } else {
            String tt = info.belong_title;
            if (tt != null && !"".equals(tt)) {
                view.setText(tt);
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }

    }

    /**
     * A favorited station gets plain text on the favorited background. Otherwise the row gets the
     * collect icon, bounded to its minimum size because setCompoundDrawables needs bounds, with
     * dip_3_3 padding.
     */
    private void updateFavoriteButton(TextView fav, RadioInfo info) {
        if (info.getFavoriteStatu()) {
            fav.setCompoundDrawables(null, null, null, null);
            fav.setText(R.string.collect_already);
            fav.setBackgroundResource(R.drawable.favorited_background);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.radio_collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            fav.setCompoundDrawables(drawable, null, null, null);
            fav.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.dip_3_3));
            fav.setText(R.string.collect_normal);
            fav.setBackgroundResource(R.drawable.favorite_background);
        }
    }

    /**
     * Read only when the top row is next bound.
     */
    public void setMyRadioCount(int count) {
        myRadioCount = count;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeTotal;
    }

    @Override
    public int getItemViewType(int position) {
        // Starts from typeNormal, so any item that is neither RadioData nor RecommendInfo renders
        // as a radio row. getView fills that row only if the item is a RadioInfo.
        int type = typeNormal;
        Object obj = items.get(position);
        if (obj instanceof RadioData) {
            type = typeTop;
        } else if (obj instanceof RecommendInfo) {
            type = typeRecommend;
        } else if (obj instanceof RadioInfo) {
            type = typeNormal;
        }
        return type;
    }

    /**
     * Routes a recommendation tap; the first match wins. Type fm plays live by its own id. Any
     * other item whose show_times are live plays its belong_fm_id live, even a special or anchor.
     * Then special opens the topic, anchor opens the user page, and the rest are tracked as online
     * plays: album or program goes to on-demand playback and vod to its playlist. A null info does
     * nothing, and other types are only tracked.
     */
    void handleItemClick(RecommendInfo info) {
        if (info != null) {
            if ("fm".equals(info.type)) {
                PlayOperationHelper.toPlayLive(info.id);
                EventTracker.getInstance().trackPlayLive(context, "home_live");
            } else if (TimeUtils.isLiving(info.show_times)) {
                EventTracker.getInstance().trackPlayLive(context, "home_live");
                PlayOperationHelper.toPlayLive(info.belong_fm_id);
            } else if (info.type.equals("special")) {
                EventTracker.getInstance().trackTopics(context, "home_channel");
                ActivityLauncher.openSpecialTopic(context, Integer.valueOf(info.id));
            } else if (info.type.equals("anchor")) {
                ActivityLauncher.openUserForeground(context, info.id);
            } else {
                EventTracker.getInstance().trackPlayOnline(context, "home_channel");
                if (info.type.equals("album") || info.type.equals("program")) {
                    PlayOperationHelper.toPlayDemand(info.belong_album_type, info.belong_album_id, info.belong_program_id);
                } else if (info.type.equals("vod")) {
                    PlayOperationHelper.toPlayVod(info.playlist_id, info.id);
                }
            }
        }
    }

    /**
     * Shows the album link and the tag area by default. It then hides the link for vod items with
     * belong_album_type 0, for specials and for fm items. For those items the whole tag area also
     * goes when tagsList is null or empty. The click listener is attached in every case, hidden or
     * not.
     */
    private void bindAlbumLink(TextView view, RelativeLayout channelSecLayout, final RecommendInfo info,
                               ArrayList<Tags> tagsList) {
        view.setVisibility(View.VISIBLE);
        channelSecLayout.setVisibility(View.VISIBLE);
        // resolveType maps only "vod" to TYPE_VOD, so the first test means type vod with album
        // type 0.
        if ((ContentType.TYPE_VOD == resolveType(info.type) && info.belong_album_type == 0)
                || info.type.equals("special")
                || info.type.equals("fm")) {
            view.setVisibility(View.GONE);

            if (tagsList == null || tagsList.size() == 0) {
                channelSecLayout.setVisibility(View.GONE);
            }
        }
        view.setOnClickListener(new RadioSelectionJumpClick(this, info));
    }

    /**
     * Anything other than vod or special, including fm and anchor, maps to TYPE_ALBUM. rawType
     * must be non-null, since equals is called on it.
     */
    ContentType resolveType(String rawType) {
        ContentType contentType = ContentType.TYPE_ALBUM;
        if (rawType.equals("vod")) {
            contentType = ContentType.TYPE_VOD;
        } else if (rawType.equals("special")) {
            contentType = ContentType.TYPE_SPECIAL;
        }
        return contentType;
    }

    /**
     * Chooses the row's action button. vod items get a download state, and special and fm items a
     * favorite state. Other items get a favorite state once is_end is 1 and a subscribe state
     * before that; for example, an album with is_end 0 shows subscribe.
     */
    private void bindDownloadButton(TextView downloadButton, RecommendInfo info, final int position) {
        if (info.type.equals("vod")) {
            // An if_can_download of 1 allows downloading; any other value shows the no_download
            // text on the favorited background.
            if (1 == info.if_can_download) {
                // Episodes already cached, looked up by album id and item id, show download_ends
                // with no icon.
                if (SocialActions.isInCache(info.belong_album_id, info.id)) {
                    downloadButton.setCompoundDrawables(null, null, null, null);
                    downloadButton.setText(context.getString(R.string.download_ends));
                    downloadButton.setBackgroundResource(R.drawable.favorited_background);
                } else {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.download_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    downloadButton.setCompoundDrawables(drawable, null, null, null);
                    downloadButton.setCompoundDrawablePadding((int) context.getResources().getDimension(
                            R.dimen.dip_3_3));
                    downloadButton.setText(context.getString(R.string.download));
                    downloadButton.setBackgroundResource(R.drawable.favorite_background);
                }
            } else {
                downloadButton.setCompoundDrawables(null, null, null, null);
                downloadButton.setText(context.getString(R.string.no_download));
                downloadButton.setBackgroundResource(R.drawable.favorited_background);
            }
        } else if ("special".equals(info.type) || "fm".equals(info.type)) {
            bindFavoriteButton(downloadButton, info);
        } else {
            if (info.is_end == 1) {
                bindFavoriteButton(downloadButton, info);
            } else {
                bindSubscribeButton(downloadButton, info);
            }
        }
        // One listener class handles every state, and it receives the position along with the
        // item.
        downloadButton.setOnClickListener(new RadioSelectionDownloadClick(this, info, position));
    }

    /**
     * second_class takes precedence: its name labels the tag, and first_class only supplies the
     * color id. Without a named second_class, only special and fm items fall back to the
     * first_class name, and all others hide the tag. The listener is attached even when the tag is
     * hidden.
     */
    private void bindSecondTag(TextView secTag, RecommendInfo info) {
        String type = info.type;
        final SecondClass album = info.first_class;
        final SecondClass parent = info.second_class;
        if (parent != null && !TextUtils.isEmpty(parent.name)) {
            secTag.setText(StringTruncator.truncateToFive(parent.name));
            secTag.setVisibility(View.VISIBLE);

            if (album != null) {
                // 设置标签颜色
                TagColorManager.getInstance(context).applyTagColor(context, secTag, album.id);
            }

        } else {
            if (type.equals("special") || "fm".equals(type)) {
                if (album != null && !TextUtils.isEmpty(album.name)) {
                    secTag.setText(StringTruncator.truncateToFive(album.name));
                    secTag.setVisibility(View.VISIBLE);
                    TagColorManager.getInstance(context).applyTagColor(context, secTag, album.id);
                } else {
                    secTag.setVisibility(View.GONE);
                }
            } else {
                secTag.setVisibility(View.GONE);
            }
        }
        secTag.setOnClickListener(new RadioSelectionSecondClassClick(this, info, album, parent));
    }

    /**
     * Opens the channel page for a tapped tag. fm items with genre_id 0 open the section FM list
     * and other fm items open the home channel, both keyed by album.id. All other types start
     * HomeChannelActivity with album's id and title, plus parent's id and title when the item is
     * not special and parent exists. album must be non-null on every path, and the sub-channel
     * event is tracked after any of them.
     */
    void openChannel(RecommendInfo info, SecondClass album, SecondClass parent) {
        String type = info.type;
        if ("fm".equals(type)) {
            if (info.genre_id == 0) {
                SocialActions.openFmBySection(context, album.id, album.name);
            } else {
                // The cast holds because the constructor sets context to the Activity.
                SocialActions.openHomeChannel((Activity) context, album.id);
            }
        } else {
            Intent intent = new Intent(context, HomeChannelActivity.class);
            if (!type.equals("special")) {
                if (parent != null) {
                    intent.putExtra("secondId", parent.id);
                    intent.putExtra("secondTitle", parent.name);
                }
            }

            intent.putExtra("id", album.id);
            intent.putExtra("title", album.name);
            // This page is started with context.startActivity rather than startPage, so no result
            // comes back from it.
            context.startActivity(intent);
        }

        EventTracker.getInstance().trackSubChannel(context, "channel_NNNN");
    }

    /**
     * Uses the same two-state layout as the favorite buttons, driven by
     * getFavoriteOrSubscribeStatu and showing the subscribe icon.
     */
    private void bindSubscribeButton(TextView subscribeBtn, RecommendInfo info) {
        if (info.getFavoriteOrSubscribeStatu()) {
            subscribeBtn.setCompoundDrawables(null, null, null, null);
            subscribeBtn.setText(context.getString(R.string.subscribed));
            subscribeBtn.setBackgroundResource(R.drawable.favorited_background);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.subscribe_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            subscribeBtn.setCompoundDrawables(drawable, null, null, null);
            subscribeBtn.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.dip_3_3));
            subscribeBtn.setText(context.getString(R.string.common_subscribe));
            subscribeBtn.setBackgroundResource(R.drawable.favorite_background);
        }
    }

    /**
     * Works like updateFavoriteButton but for RecommendInfo, reading getFavoriteState and using
     * the favorited and common_favorite texts.
     */
    private void bindFavoriteButton(TextView favorite, RecommendInfo info) {
        if (info.getFavoriteState()) {
            favorite.setCompoundDrawables(null, null, null, null);
            favorite.setText(context.getString(R.string.favorited));
            favorite.setBackgroundResource(R.drawable.favorited_background);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.radio_collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            favorite.setCompoundDrawables(drawable, null, null, null);
            favorite.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.dip_3_3));
            favorite.setText(context.getString(R.string.common_favorite));
            favorite.setBackgroundResource(R.drawable.favorite_background);
        }
    }

    /**
     * fm titles read as the frequency format, then the title, then num, or nothing when num is
     * empty. Other types get a prefix chosen by special, by belong_album_type 1, or by types 2 and
     * 3, and no prefix otherwise.
     */
    private void bindTitle(TextView title, RecommendInfo info) {
        String prefix = "";
        if ("fm".equals(info.type)) { // 直播
            String format = context.getResources().getString(R.string.home_frequency);
            String num = "";
            num = !TextUtils.isEmpty(info.num) ? info.num : "";
            title.setText(format + info.title + num);
        } else {

            if ("special".equals(info.type)) { // 专题
                prefix = context.getResources().getString(R.string.home_special);
            } else if (1 == info.belong_album_type) { // 节目
                prefix = context.getResources().getString(R.string.home_program);
            } else if (2 == info.belong_album_type
                    || 3 == info.belong_album_type) { // 专辑
                prefix = context.getResources().getString(R.string.home_album);
            }

            title.setText(prefix + info.title);
        }
    }

    /**
     * Holds the top block's views. ButterKnife fills the fields in the constructor, so a holder is
     * usable as soon as it is built.
     */
    class ViewHolderTop {
        @Bind(R.id.time_top_radio_title)
        TextView toptitle;
        @Bind(R.id.my_radio_gridView)
        FullGridView gridView;
        @Bind(R.id.grdView_my_radio)
        FullGridView myRadioGV;
        @Bind(R.id.time_top_radio_title_num)
        TextView titleNum;
        @Bind(R.id.radio_listView_item_more)
        TextView txtAll;

        public ViewHolderTop(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fields of a recommendation row, filled by ButterKnife in the constructor.
     */
    public class ViewHolderRecomment {
        @Bind(R.id.top_left_title)
        TextView title;
        @Bind(R.id.radio_listView_item_top)
        LinearLayout itemTop;
        @Bind(R.id.time_top_radio_title)
        TextView listToptitle;
        @Bind(R.id.tag_layout)
        LinearLayout tagLayout;
        @Bind(R.id.channel_sec_layout)
        RelativeLayout channelSecLayout;
        @Bind(R.id.top_right_title)
        TextView radioFav;
        @Bind(R.id.home_listview_item_live)
        TextView liveIcon;
        @Bind(R.id.channel_sec_tag)
        TextView secTag;
        @Bind(R.id.text_goto_ablum)
        TextView gotoAlbum;
        @Bind(R.id.listview_item_layout)
        LinearLayout llayout;
        @Bind(R.id.radio_listView_item_more)
        TextView txtAll;
        @Bind(R.id.home_channel_ends)
        TextView endsTv;
        @Bind(R.id.message_title)
        TextView message;
        @Bind(R.id.image_coverUrl)
        ImageView image;
        /**
         * gifView and imageViewLevel together form the playing indicator that getView shows and
         * hides.
         */
        @Bind(R.id.level_1)
        GifView gifView;
        @Bind(R.id.level_2)
        ImageView imageViewLevel;

        public ViewHolderRecomment(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fields of a radio row, filled by ButterKnife in the constructor.
     */
    class ViewHolderNormal {
        @Bind(R.id.radio_title)
        TextView radioTitle;
        @Bind(R.id.radio_listView_item_top)
        LinearLayout itemTop;
        @Bind(R.id.radio_listView_item_more)
        TextView radioMore;
        /**
         * typeOrPop shows the station's content class tag and also carries the play listener.
         */
        @Bind(R.id.native_area_album)
        TextView typeOrPop;
        @Bind(R.id.radio_fav)
        TextView radioFav;
        @Bind(R.id.radio_fm_live_name)
        TextView radioName;
        @Bind(R.id.radio_fm_Layout)
        LinearLayout fm_layout;
        @Bind(R.id.radio_fm_recommendation)
        TextView recommend;
        @Bind(R.id.radio_zhubo_name)
        TextView auchors;
        @Bind(R.id.radio_fm_live)
        TextView liveIng;
        @Bind(R.id.native_area_coverUrl)
        ImageView coverUrl;
        @Bind(R.id.level_1)
        GifView gifView;
        @Bind(R.id.level_2)
        ImageView imageViewLevel;
        @Bind(R.id.radio_list_item)
        LinearLayout listItem;
        @Bind(R.id.time_top_radio_title)
        TextView listToptitle;

        public ViewHolderNormal(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Maps a tapped category to a page by its key. shengshi and leixing pass the item's tags with
     * a fixed tab id. yinyue opens HomeChannelActivity as the music page. wangluo and tv share the
     * network page with different titles. Unknown keys do nothing. position indexes
     * discoverInfo.guangbo, the same list the grid adapter received when the top row was bound.
     */
    class RadioTypeItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            RadioTypeResponse.GuangboItem item = discoverInfo.guangbo.get(position);
            if (item.key.equals("bendi")) {
                // No extras are needed here, and startPage skips a null bundle.
                startPage(NativeFmActivity.class, null);
            } else if (item.key.equals("zhongyang")) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(IntentExtras.GUANGBO_ITEM, item);
                startPage(TheCentralReceiverActivity.class, bundle);
            } else if (item.key.equals("shengshi")) {
                ArrayList<RadioTypeResponse.GuangboItemTags> beanList = discoverInfo.guangbo.get(position).tags;
                openAllLevel(item.name, 4368, beanList);
            } else if (item.key.equals("leixing")) {
                ArrayList<RadioTypeResponse.GuangboItemTags> beanList = discoverInfo.guangbo.get(position).tags;
                openLeiXing(discoverInfo.guangbo.get(position).name, 4372, beanList);
            } else if (item.key.equals("yinyue")) {
                Intent intent = new Intent(context, HomeChannelActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("secondId", 0);
                bundle.putString("isMusicPage", "musicPage");
                intent.putExtras(bundle);
                // yinyue builds its own intent but still uses request code 1, like startPage.
                activity.startActivityForResult(intent, 1);
            } else if (item.key.equals("wangluo")) {
                openNetworkPage(context.getResources().getString(R.string.desc_radio_net));
                EventTracker.getInstance().trackRadioList(context, "network");
            } else if (item.key.equals("tv")) {
                openNetworkPage(context.getResources().getString(R.string.desc_radio_tv));
            }
        }
    }

    /**
     * Every entry but the last plays that station live, and the last position opens
     * AddRadioActivity instead. For example, with three entries, taps at 0 and 1 play and a tap at
     * 2 opens the add page. Nothing happens while myRadios is null.
     */
    class MyRadioItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (myRadios != null) {
                if (position != myRadios.size() - 1) {
                    PlayOperationHelper.toPlayLive(myRadios.get(position).getFmId());
                } else {
                    Intent intent = new Intent(context, AddRadioActivity.class);
                    activity.startActivityForResult(intent, 1);
                }
            }
        }
    }

    /**
     * Grid adapter for saved radios; the list is assigned to the inherited data field after the
     * super call.
     */
    class MyRadioAdapter extends CommonAdapter<FavoriteMyRadioItem> {
        public MyRadioAdapter(Context context, List<FavoriteMyRadioItem> data) {
            super(context, R.layout.item_radio_radiogridview);
            this.data = data;
        }

        @Override
        public void bindView(CommonViewHolder holder, final FavoriteMyRadioItem fm) {
            ImageView img = (ImageView) holder.getView(R.id.img_item_radiogv);
            TextView txtTitle = (TextView) holder.getView(R.id.txt_item_radio_title);
            // An empty name hides the title and skips loading the cover image.
            if (!fm.getFmName().equals("")) {
                txtTitle.setVisibility(View.VISIBLE);
                txtTitle.setText(fm.getFmName());
                ImageLoader.getInstance().displayImage(fm.getCoverUrl(), img);
            } else {
                txtTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Must be called before radio rows render.
     */
    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * Stores the ids used by getView; rows show the change the next time they are bound.
     */
    public void setPlayingState(int playingId, boolean isPlaying) {
        this.playingId = playingId;
        this.isPlaying = isPlaying;
    }

    /**
     * Formats the resource string with the given arguments; with none, it returns the plain
     * string.
     */
    public String getLocalString(int id, Object... obj) {
        return context.getResources().getString(id, obj);
    }

    /**
     * Returns the adapter's own list, not a copy, so its contents change on each setData.
     */
    public List<Integer> getSectionPositions() {
        return sectionPositions;
    }

    /**
     * Passes the title, tabId and tag list as extras to AllLevelActivity, with pageName set to
     * radioPage.
     */
    private void openAllLevel(String title, int tabId, ArrayList<RadioTypeResponse.GuangboItemTags> beanList) {
        Bundle bundle = new Bundle();
        bundle.putString(IntentExtras.TITLE, title);
        bundle.putInt(IntentExtras.TAB_ID, tabId);
        bundle.putParcelableArrayList(IntentExtras.TAGS, beanList);
        bundle.putString("pageName", "radioPage");
        startPage(AllLevelActivity.class, bundle);
    }

    /**
     * Uses the same extras as openAllLevel, but without pageName.
     */
    private void openLeiXing(String title, int tabId, ArrayList<RadioTypeResponse.GuangboItemTags> beanList) {
        Bundle bundle = new Bundle();
        bundle.putString(IntentExtras.TITLE, title);
        bundle.putInt(IntentExtras.TAB_ID, tabId);
        bundle.putParcelableArrayList(IntentExtras.TAGS, beanList);
        startPage(LeiXingActivity.class, bundle);
    }

    private void openNetworkPage(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(IntentExtras.NETWORK_TITLE, title);
        startPage(FmByNetWorkActivity.class, bundle);
    }

    /**
     * Every page started here uses request code 1, so results return to the host activity's
     * onActivityResult.
     */
    public void startPage(Class<?> targetClass, Bundle bundle) {
        Intent intent = new Intent(context, targetClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, 1);
    }
}
