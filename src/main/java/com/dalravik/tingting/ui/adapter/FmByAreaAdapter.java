/*
 * Lists radio stations by area. Each row shows a cover, name and frequency, an optional
 * content-class tag, either a recommendation or the current program with its anchors, a favorite
 * button, and an animated marker on the station set by setPlayingState. Items sharing a sortkey
 * form a section, and only the first row of a section shows its titleName as a header. The
 * SectionIndexer methods supply that mapping, and updateList replaces the list and redraws.
 */
package com.dalravik.tingting.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.RadioInfo;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.StringTruncator;
import com.dalravik.tingting.util.TagColorManager;
import com.dalravik.tingting.view.GifView;

import java.util.List;

public class FmByAreaAdapter extends DiscoverBaseAdapter<RadioInfo> implements SectionIndexer {
    /**
     * Controls whether rows whose current program id is -2 show their recommendation instead of
     * the program and anchors.
     */
    private final boolean showRecommendation;
    /**
     * Holds the station id for the marker. setPlayingState sets it together with playing, and
     * bindView compares it against each row's fm_id.
     */
    private int selectedFmId;
    private boolean playing;
    /**
     * When false, the content-class tag is hidden on every row.
     */
    private boolean showContentClass;
    final Handler handler;
    final Activity activity;

    public FmByAreaAdapter(Activity activity, Handler handler, List<RadioInfo> list, boolean showRecommendation, boolean showContentClass) {
        // The activity is also passed up as the adapter's context.
        super(activity, R.layout.item_list_radio, list);
        this.activity = activity;
        this.handler = handler;
        this.showContentClass = showContentClass;
        this.showRecommendation = showRecommendation;
    }

    public void updateList(List<RadioInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public int getPositionForSection(int section) {
        // Returns the index of the first item whose sortkey equals the section, or -1 if none
        // does. bindView uses it to find where a section starts.
        int listSize = data.size();
        for (int i = 0; i < listSize; i++) {
            if (data.get(i).sortkey == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return data.get(position).sortkey;
    }

    @Override
    public void bindView(CommonViewHolder holder, final RadioInfo data) {
        TextView titleTv = (TextView) holder.getView(R.id.txt_item_list_radio);
        TextView radio_fav = (TextView) holder.getView(R.id.radio_fav);// 收藏按钮
        TextView radio_fm_live_name = (TextView) holder.getView(R.id.radio_fm_live_name);// 直播节目
        TextView radio_fm_recommendation = (TextView) holder.getView(R.id.radio_fm_recommendation);// 推荐语
        TextView native_area_album = (TextView) holder.getView(R.id.native_area_album);// 专辑
        LinearLayout radio_fm_Layout = (LinearLayout) holder.getView(R.id.radio_fm_Layout);// 主播、直播节目类别

        ImageView native_area_coverUrl = (ImageView) holder.getView(R.id.native_area_coverUrl);

        GifView gif_fm_pic = (GifView) holder.getView(R.id.level_1);

        // The tag is set INVISIBLE rather than GONE, so it keeps its space in the row layout.
        if (TextUtils.isEmpty(data.fm_content_class_name) || !showContentClass) {
            holder.setVisibility(R.id.native_area_album, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.native_area_album, View.VISIBLE);
            // The class name is cut by StringTruncator.truncateToFive and coloured by
            // TagColorManager according to the class id.
            native_area_album.setText(StringTruncator.truncateToFive(data.fm_content_class_name));
            TagColorManager.getInstance(context).applyTagColor(context, native_area_album, data.fm_content_class_id);
        }

        ImageLoader.getInstance().display(data.cover_base_url, native_area_coverUrl, false);

        if (!TextUtils.isEmpty(data.titleName)) {
            int position = holder.getPosition();
            // Shows a header only on the first row of its section. With sortkeys [0, 0, 1],
            // position 2 maps to section 1, whose first index is 2, so it shows the header.
            // Position 1 maps to section 0, whose first index is 0, so it hides the header.
            if (position == getPositionForSection(getSectionForPosition(position))) {
                titleTv.setText(data.titleName);
                titleTv.setVisibility(View.VISIBLE);
            } else {
                titleTv.setVisibility(View.GONE);
            }
        } else {
            titleTv.setVisibility(View.GONE);
        }

        holder.setText(R.id.radio_title, data.name + " " + data.frequency);

        // The recommendation replaces the anchor and program block only when both conditions hold.
        // Every other station shows anchors and a program name.
        if (data.fm_current_program.program_id == -2 && showRecommendation) {
            radio_fm_Layout.setVisibility(View.GONE);
            radio_fm_recommendation.setVisibility(View.VISIBLE);
            radio_fm_recommendation.setText(data.recommendation);
        } else {
            radio_fm_recommendation.setVisibility(View.GONE);
            radio_fm_Layout.setVisibility(View.VISIBLE);

            StringBuffer strbuff = new StringBuffer();
            if (data.fm_current_program.anchors_info_list != null && data.fm_current_program.anchors_info_list.size() > 0) {
                // Each anchor name is followed by a space, so anchors A and B give "A B ". A null
                // or empty anchor list gives the desc_info_null text instead.
                for (int i = 0; i < data.fm_current_program.anchors_info_list.size(); i++) {
                    strbuff.append(data.fm_current_program.anchors_info_list.get(i).anchor_name + " ");
                }
            } else {
                strbuff.append(context.getResources().getString(R.string.desc_info_null));
            }
            holder.setText(R.id.radio_zhubo_name, strbuff.toString());
            if (!TextUtils.isEmpty(data.fm_current_program.program_name)) {
                radio_fm_live_name.setText(data.fm_current_program.program_name);
            } else {
                radio_fm_live_name.setText(getString(R.string.desc_no_pragment_info, new Object[]{}));
            }
        }
        // Rows that are not favorited get the icon with its bounds set, which setCompoundDrawables
        // needs, plus padding from dip_3_3. Favorited rows clear any icon a recycled row may still
        // carry.
        if (data.getFavoriteStatu() == false) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.radio_collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            radio_fav.setCompoundDrawables(drawable, null, null, null);
            radio_fav.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.dip_3_3));// 设置图片和text之间的间距
            radio_fav.setText(R.string.collect_normal);
            radio_fav.setBackgroundResource(R.drawable.favorite_background);
        } else {
            radio_fav.setCompoundDrawables(null, null, null, null);
            radio_fav.setText(R.string.collect_already);
            radio_fav.setBackgroundResource(R.drawable.favorited_background);
        }

        // Besides this adapter and the station, the favorite listener also receives the row's
        // holder.
        radio_fav.setOnClickListener(new FmByAreaFavoriteListener(this, data, holder));
        native_area_album.setOnClickListener(new FmByAreaClickListener(this, data));
        // Only the row for the selected station shows the level_2 view and the GIF. The GIF runs
        // while playing is true and is paused otherwise, and all other rows hide both.
        if (selectedFmId == data.fm_id) {
            holder.setVisibility(R.id.level_2, View.VISIBLE);
            gif_fm_pic.setVisibility(View.VISIBLE);
            if (playing) {
                gif_fm_pic.setPaused(false);
            } else {
                gif_fm_pic.setPaused(true);
            }
        } else {
            gif_fm_pic.setVisibility(View.GONE);
            holder.setVisibility(R.id.level_2, View.GONE);
        }
    }

    public void setPlayingState(int fmId, boolean isplaying) {
        // Stores state only. Rows reflect it the next time they are bound, such as after
        // notifyDataSetChanged.
        selectedFmId = fmId;
        playing = isplaying;
    }
}
