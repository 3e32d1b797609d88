/*
 * Lists the frequencies of a managing agency (GetFrequencyAgencyResponse.Frequency) in
 * item_frequency rows, each with a name and a count.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.GetFrequencyAgencyResponse;

import java.util.ArrayList;

/**
 * @comment 管理机构频率列表适配器 
 * 
 */
public class FrequencyAgencyAdapter extends CommonAdapter<GetFrequencyAgencyResponse.Frequency> {
	
	public FrequencyAgencyAdapter(Context context, ArrayList<GetFrequencyAgencyResponse.Frequency> data) {
		super(context, R.layout.item_frequency, data);
	}
	
	/**
	 * Swaps in the new list reference and redraws; from then on the old list is no longer read.
	 */
	public void setData(ArrayList<GetFrequencyAgencyResponse.Frequency> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public void bindView(CommonViewHolder holder,
			GetFrequencyAgencyResponse.Frequency value) {
		holder.setText(R.id.frequency_top_name, value.name);
		// num is formatted into the discover_anchor_right_list_item_count_value string resource
		// rather than shown as a bare number.
		holder.setText(R.id.frequency_person_num, getString(R.string.discover_anchor_right_list_item_count_value, value.num));
	}

}
