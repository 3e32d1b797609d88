/*
 * Feeds a list of radio stations into list rows, optionally preceded by one entry taken from the
 * inherited bases list. setRadioList rebuilds the inherited values list. getBaseItemView then
 * binds each station row through a recycled RecViewHolder, reading listType, playingFmId and
 * playing as set by setListType and setPlayingState. Clicks are handed to separate click classes
 * built with this adapter and, for some, the station and its row position.
 */
package com.dalravik.tingting.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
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
import com.dalravik.tingting.bean.RadioInfo;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.StringTruncator;
import com.dalravik.tingting.util.TagColorManager;
import com.dalravik.tingting.view.GifView;

import java.util.List;

public class RadioRecommendAdapter extends AdvertBaseAdapter {
    /**
     * Compared with "selectionRadio" while binding; it stays null until setListType is called.
     */
    private String listType;
    /**
     * Holder of the row bound most recently; getBaseItemView overwrites it on every call.
     */
    protected RecViewHolder viewHolder;
    /**
     * Station id whose row shows the playing indicator. It is 0 until setPlayingState runs, so
     * before that only a station with fm_id 0 would match.
     */
    private int playingFmId;
    private boolean playing;
    Activity activity;

    Handler handler;

    public RadioRecommendAdapter(Activity context, Handler handler) {
        super(context);
        this.activity = context;
        this.handler = handler;
    }

    /**
     * Rebuilds values as at most one bases entry followed by every station. For example, with two
     * bases entries and three stations, values becomes bases[0] then the three stations, four
     * items in all. A null or empty list leaves only the bases entry, or nothing when bases is
     * empty.
     */
    public void setRadioList(List<RadioInfo> radios) {
        this.values.clear();
        if (this.bases.size() > 0) {
            this.values.add(this.bases.get(0));
        }
        if (radios != null && radios.size() > 0)
            this.values.addAll(radios);
    }

    /**
     * Binds one row. A recycled convertView carries its RecViewHolder as its tag, so views are
     * looked up only on inflation. Items that are not RadioInfo are returned unbound. Each branch
     * below sets visibility both ways because a recycled row keeps whatever the previous station
     * left.
     */
    @Override
    protected View getBaseItemView(int position, View convertView, ViewGroup parent) {
        Object item = (Object) this.values.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_radio, null, false);
            viewHolder = new RecViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RecViewHolder) convertView.getTag();
        }

        if (item instanceof RadioInfo) {
            final RadioInfo rInfo = (RadioInfo) item;
            ImageLoader.getInstance().displayCover(rInfo.cover_base_url, viewHolder.coverUrl, false);
            viewHolder.radioTitle.setText(rInfo.name + " " + rInfo.frequency);
            // Position 1 is the first station when a bases entry sits at 0, otherwise position 0.
            // setListType must be called before binding, because listType is dereferenced here.
            if (position == (this.bases.size() > 0 ? 1 : 0) && listType.equals("selectionRadio")) {
                viewHolder.itemTop.setVisibility(View.VISIBLE);
            } else {
                viewHolder.itemTop.setVisibility(View.GONE);
            }

            viewHolder.radioMore.setOnClickListener(new RadioRecommendRetryClick(this));

            // The class tag shows the text truncateToFive returns, colored by class id. Without a
            // class name it becomes INVISIBLE and keeps its space in the row.
            if (!TextUtils.isEmpty(rInfo.fm_content_class_name)) {
                viewHolder.typeOrPop.setVisibility(View.VISIBLE);
                viewHolder.typeOrPop.setText(StringTruncator.truncateToFive(rInfo.fm_content_class_name));
                TagColorManager.getInstance(context).applyTagColor(context, viewHolder.typeOrPop, rInfo.fm_content_class_id);
            } else {
                viewHolder.typeOrPop.setVisibility(View.INVISIBLE);
            }
            // A new listener is built on every bind, so the click refers to the station now in
            // this row and not one that used the recycled row earlier.
            viewHolder.typeOrPop.setOnClickListener(new RadioRecommendPlayClick(this, rInfo));
            bindFavorite(viewHolder.radioFav, rInfo);
            viewHolder.radioFav.setOnClickListener(new RadioRecommendFavoriteClick(this, rInfo, position));

            // A current program id of -2 switches the row to the station's recommendation text
            // instead of program details. fm_current_program is read without a null check, so
            // every station needs one.
            if (-2 == rInfo.fm_current_program.program_id) {
                viewHolder.fm_layout.setVisibility(View.GONE);
                viewHolder.recommend.setVisibility(View.VISIBLE);
                viewHolder.recommend.setText(rInfo.recommendation);
            } else {
                viewHolder.recommend.setVisibility(View.GONE);
                viewHolder.fm_layout.setVisibility(View.VISIBLE);
                // Empty anchors fall back to desc_info_null, and an empty program name falls back
                // to desc_no_pragment_info.
                String anchor = "";
                if (!TextUtils.isEmpty(rInfo.fm_current_program.getAnchors())) {
                    anchor = rInfo.fm_current_program.getAnchors();
                } else {
                    anchor = context.getResources().getString(R.string.desc_info_null);
                }
                viewHolder.auchors.setText(anchor);
                if (!TextUtils.isEmpty(rInfo.fm_current_program.program_name)) {
                    viewHolder.radioName.setText(rInfo.fm_current_program.program_name);
                } else {
                    viewHolder.radioName.setText(getFormattedString(R.string.desc_no_pragment_info));
                }
            }

            // Only the row whose fm_id equals playingFmId shows the indicator views. The gif runs
            // while playing is true and is paused otherwise.
            if (playingFmId == rInfo.fm_id) {
                viewHolder.imageViewLevel.setVisibility(View.VISIBLE);
                viewHolder.gifView.setVisibility(View.VISIBLE);
                if (playing) {
                    viewHolder.gifView.setPaused(false);
                } else {
                    viewHolder.gifView.setPaused(true);
                }
            } else {
                viewHolder.imageViewLevel.setVisibility(View.GONE);
                viewHolder.gifView.setVisibility(View.GONE);
            }

            viewHolder.listItem.setOnClickListener(new RadioRecommendLiveClick(this, rInfo));
        }
        return convertView;
    }

    /**
     * Sets the favorite button from getFavoriteStatu. When not favorited it shows the
     * radio_collect icon left of the collect_normal text. When favorited it drops the icon and
     * shows collect_already on the other background.
     */
    private void bindFavorite(TextView favButton, RadioInfo rInfo) {
        if (!rInfo.getFavoriteStatu()) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.radio_collect);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without bounds the icon would have no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
            favButton.setCompoundDrawables(drawable, null, null, null);
            favButton.setCompoundDrawablePadding((int) (context
                .getResources().getDimension(R.dimen.dip_3_3)));
            favButton.setText(R.string.collect_normal);
            favButton.setBackgroundResource(R.drawable.favorite_background);
        } else {
            // Clearing the icon matters on a recycled row that last showed a station that was not
            // favorited.
            favButton.setCompoundDrawables(null, null, null, null);
            favButton.setText(R.string.collect_already);
            favButton.setBackgroundResource(R.drawable.favorited_background);
        }
    }

    @Override
    protected View getTemplate11View(int position, View convertView, ViewGroup parent) {
        return null;
    }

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

    /**
     * Call this before any row is bound, since getBaseItemView calls equals on this value.
     */
    public void setListType(String listType) {
        this.listType = listType;
    }

    /**
     * Only stores the state read during later binds; this method itself redraws nothing.
     */
    public void setPlayingState(int playingFmId, boolean isPlaying) {
        this.playingFmId = playingFmId;
        this.playing = isPlaying;
    }

    /**
     * Field ids here must match those in the ViewBinder, which fills these fields when
     * ButterKnife.bind runs in the constructor.
     */
    static class RecViewHolder {
        @Bind(R.id.radio_title)
        TextView radioTitle;
        @Bind(R.id.radio_listView_item_top)
        LinearLayout itemTop;
        @Bind(R.id.radio_listView_item_more)
        TextView radioMore;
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
        @Bind(R.id.native_area_coverUrl)
        ImageView coverUrl;
        @Bind(R.id.level_1)
        GifView gifView;
        @Bind(R.id.level_2)
        ImageView imageViewLevel;
        @Bind(R.id.radio_list_item)
        LinearLayout listItem;

        public RecViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Resolves a string resource through Resources.getString with formatArgs; the one call in this
     * file passes none.
     */
    public String getFormattedString(int resId, Object... formatArgs) {
        return context.getResources().getString(resId, formatArgs);
    }
}
