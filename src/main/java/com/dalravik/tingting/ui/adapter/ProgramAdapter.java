/*
 * Shows a list of programs, one row each, with name, raw play count, change time formatted with
 * TimeFormat1, and a cover image. setPrograms swaps in a new list and then redraws.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.Programs;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.TimeUtils;

import java.util.List;

public class ProgramAdapter extends CommonAdapter<Programs> {

    public ProgramAdapter(Context context, List<Programs> objs) {
        super(context, R.layout.item_by_program, objs);
    }

    /**
     * Assigns the caller's list reference to the base adapter's data field without copying it,
     * then redraws. Later changes to that list show up on the next redraw.
     */
    public void setPrograms(List<Programs> programs) {
        super.data = programs;
        notifyDataSetChanged();
    }

    @Override
    public void bindView(CommonViewHolder holder, Programs node) {

        ImageView imageView = (ImageView) holder.getView(R.id.item_by_program_left_head_img);

        holder.setText(R.id.item_by_program_right_layout_top_radio_name_text, node.programme_name);
        holder.setText(R.id.item_by_program_right_layout_for_ablum, String.valueOf(node.play_times));
        holder.setText(R.id.item_by_program_right_layout_for_time, TimeUtils.formatTime(TimeUtils.TimeFormat.TimeFormat1, node.audio_change_time));

        ImageLoader.getInstance().displayImage(node.cover_url,imageView);

    }
}
