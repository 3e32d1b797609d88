/*
 * Lists radio stations with their current program, play count and a favorite button. Each button's
 * state comes from a map keyed by fm_id. As a SectionIndexer, the adapter maps sections to each
 * item's sortkey, so a scrubber can jump to the first station with that key. updateData replaces
 * the list and the map together and redraws.
 */
package com.dalravik.tingting.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.RadioInfo;
import com.dalravik.tingting.util.CountFormatter;

import java.util.ArrayList;
import java.util.Map;

public class FmByAbroadAdapter extends DiscoverBaseAdapter<RadioInfo> implements SectionIndexer {

    public FmByAbroadAdapter(Context context, ArrayList<RadioInfo> arrayList, Map<Integer, Boolean> favoriteStateS) {
        super(context, R.layout.item_fm_by_abroad, arrayList);
        this.favoriteStates = favoriteStateS;
    }

    public void updateData(ArrayList<RadioInfo> data, Map<Integer, Boolean> favoriteStates) {
        // Both references are replaced in one call, so the map is read against the list it came
        // with.
        this.data = data;
        this.favoriteStates = favoriteStates;
        notifyDataSetChanged();
    }

    @Override
    public Object[] getSections() {
        // No section labels are supplied. Only the position and section mapping below is provided.
        return null;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public int getPositionForSection(int section) {
        // Scans linearly for the first item whose sortkey equals the section. With sortkeys [1, 1,
        // 3], section 3 gives 2, section 1 gives 0 and section 2 gives -1.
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
        // Throws for a position outside the list, as List.get does.
        return data.get(position).sortkey;
    }

    @Override
    public void bindView(CommonViewHolder holder, final RadioInfo data) {
        TextView collectTv = (TextView) holder.getView(R.id.fm_by_abroad_right_collect_iamgeview);
        TextView fmProgramNameTv = (TextView) holder.getView(R.id.fm_by_abroad_left_center_text);
        TextView fmPlayTimesTv = (TextView) holder.getView(R.id.fm_by_abroad_left_bottom_text);

        // The title line joins the station name and frequency with a space.
        holder.setText(R.id.fm_by_abroad_left_top_text, data.name + " " + data.frequency);

        // Three cases take this branch: a null name, an empty name, or one equal to the no-info
        // text. The last case writes the no-info text; the other two clear the view's text.
        if (data.fm_current_program.program_name == null || data.fm_current_program.program_name.equals("")
                || data.fm_current_program.program_name.equals(getString(R.string.desc_no_pragment_info, new Object[]{}))) {
            if (getString(R.string.desc_no_pragment_info, new Object[]{}).equals(data.fm_current_program.program_name)) {
                fmProgramNameTv.setText(getString(R.string.desc_no_pragment_info, new Object[]{}));
            } else {
                fmProgramNameTv.setText("");
            }
        } else {
            fmProgramNameTv.setText(getString(R.string.discover_fm_playing_value, new Object[]{data.fm_current_program.program_name}));
        }

        fmPlayTimesTv.setText(CountFormatter.formatCount(data.total_play_times));
        // A fm_id missing from the map counts as not favorited. The null check runs before the
        // unboxing cast, so a missing key cannot throw there.
        if (favoriteStates.get(data.fm_id) != null && (boolean) favoriteStates.get(data.fm_id)) {
            // The favorited style clears the icon, because a recycled row may still carry the icon
            // set by the other branch.
            collectTv.setCompoundDrawables(null, null, null, null);
            collectTv.setText(R.string.collect_already);
            collectTv.setTextColor(context.getResources().getColor(R.color.color_999999));
            collectTv.setBackgroundResource(R.drawable.collect_normal_backgroud_already);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.collect_normal);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first. The negative padding then pulls the text closer to the icon.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collectTv.setCompoundDrawables(drawable, null, null, null);
            collectTv.setCompoundDrawablePadding(-3);
            collectTv.setText(R.string.collect_normal);
            collectTv.setTextColor(context.getResources().getColor(R.color.color_ff1fa7cb));
            collectTv.setBackgroundResource(R.drawable.collect_normal_backgroud_normal);
        }

        // The listener receives this adapter and the station bound to this row.
        collectTv.setOnClickListener(new FmByAbroadCollectListener(this, data));

    }
}
