/*
 * Lists radio areas for quick adding, one text row per area name; setAreaList swaps in a new list
 * and redraws.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.AddRadioAreaResponse;

import java.util.ArrayList;

/**
 * 快速添加电台分类适配器
 */
public class AddRadioAreaAdapter extends CommonAdapter<AddRadioAreaResponse.AreaInfo>{
    public AddRadioAreaAdapter(Context context,ArrayList<AddRadioAreaResponse.AreaInfo> data) {
        super(context, R.layout.add_radio_area,data);
    }
    
    public void setAreaList(ArrayList<AddRadioAreaResponse.AreaInfo> data){
        // Takes the caller's list reference as the adapter's data instead of copying it.
        this.data = data;
        notifyDataSetChanged();
    }
    @Override
    public void bindView(CommonViewHolder holder, AddRadioAreaResponse.AreaInfo areaInfo) {
        holder.setText(R.id.add_radio_area_text, areaInfo.name);
    }
}
