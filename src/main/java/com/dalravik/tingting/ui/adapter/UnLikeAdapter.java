/*
 * Shows dislike tags in a grid; a tag whose id is in the selected list gets the selected
 * background and the highlight text color, and every other tag gets the plain style.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.Tags;

import java.util.ArrayList;
import java.util.List;

public class UnLikeAdapter extends CommonAdapter<Tags> {

    private ArrayList<Integer> selectedTagIds;

    public UnLikeAdapter(Context context, List<Tags> data) {
        super(context, R.layout.item_grid_home_unlike, data);
    }

    public void setSelectedTagIds(ArrayList<Integer> selectedTagIds) {
        this.selectedTagIds = selectedTagIds;
    }

    @Override
    public void bindView(CommonViewHolder holder, Tags tag) {
        TextView textView = (TextView) holder.getView(R.id.text_item);
        textView.setText(tag.tag_name);
        // selectedTagIds must be set before the grid binds, since it is read without a null check;
        // the list is held by reference, so later changes show on the next redraw.
        if (selectedTagIds.contains(tag.tag_id)) {
            textView.setBackgroundResource(R.drawable.home_unlike_item_selector);
            textView.setTextColor(context.getResources().getColor(R.color.color_1fa7cb));
        } else {
            textView.setBackgroundResource(R.drawable.home_unlike_item_pressed);
            textView.setTextColor(context.getResources().getColor(R.color.black1));
        }
    }
}
