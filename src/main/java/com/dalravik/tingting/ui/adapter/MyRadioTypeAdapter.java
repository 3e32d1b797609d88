/*
 * Fills a grid cell layout with the name of each broadcast type item. The constructor passes the
 * cell layout to CommonAdapter and stores the list in the inherited data field, and bindView
 * writes one item's name into the cell's text view.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.RadioTypeResponse;

import java.util.ArrayList;

public class MyRadioTypeAdapter extends CommonAdapter<RadioTypeResponse.GuangboItem> {

    public MyRadioTypeAdapter(Context context, ArrayList<RadioTypeResponse.GuangboItem> data) {
        super(context, R.layout.my_radio_gridview01);
        this.data = data;
    }

    @Override
    public void bindView(CommonViewHolder holder, RadioTypeResponse.GuangboItem data) {
        TextView name = (TextView) holder.getView(R.id.my_radio_gridView_item);
        name.setText(data.name);
    }

}
