/*
 * A grid adapter for radio type tags: each cell's text view gets a gray rounded background and
 * shows the tag's name. List handling and view lookup come from DiscoverBaseAdapter.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.RadioTypeResponse;

public class LeiXingAdapter extends DiscoverBaseAdapter<RadioTypeResponse.GuangboItemTags> {

    public LeiXingAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindView(CommonViewHolder holder, RadioTypeResponse.GuangboItemTags object) {
        TextView tv_gridView_item = holder.getView(R.id.my_radio_gridView_item);
        tv_gridView_item.setBackgroundResource(R.drawable.button_gray_corners);
        tv_gridView_item.setText(object.name);
    }

}
