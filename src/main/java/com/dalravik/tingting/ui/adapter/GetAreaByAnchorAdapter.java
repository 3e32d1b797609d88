/*
 * Feeds the left-hand list of anchor areas, showing each area's name and count and highlighting
 * one selected row. The selected row gets the color_1fa7cb text on color_f8f8f8, and every other
 * row gets the grey pair. setSelectedPosition only stores the index, so the caller must refresh
 * the list before the highlight moves.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.GetAreaByAnchorResponse;

import java.util.ArrayList;

/*
 * 频道，地区，左列表适配器
 */
public class GetAreaByAnchorAdapter extends CommonAdapter<GetAreaByAnchorResponse.AnchorArea>{
	/**
	 * Starts at 0, so the first row is highlighted until another position is chosen.
	 */
	private int selectedPosition = 0;
	
	/*
	 * 构造器
	 */
	public GetAreaByAnchorAdapter(Context context, ArrayList<GetAreaByAnchorResponse.AnchorArea> data) {
		super(context,  R.layout.item_anchor_area_list, data);
	}
	/*
	 * 被选中位置
	 */
	public void setSelectedPosition(int position){
		// No notifyDataSetChanged here; rows keep their old colors until the list is redrawn.
		selectedPosition = position;
	}
	/*
	 * 绑定View
	 */
	@Override
	public void bindView(CommonViewHolder holder,
			GetAreaByAnchorResponse.AnchorArea item) {
		TextView channelTextView = (TextView) holder.getView(R.id.item_anchor_area_list_text);
		
		// Both branches set text and background color, so a recycled row never keeps the selected
		// style by mistake.
		int position = holder.getPosition();
		if(selectedPosition == position){
			channelTextView.setTextColor(context.getResources().getColor(R.color.color_1fa7cb));
			channelTextView.setBackgroundColor(context.getResources().getColor(R.color.color_f8f8f8));
		}else{
			channelTextView.setTextColor(context.getResources().getColor(R.color.color_666666));
			channelTextView.setBackgroundColor(context.getResources().getColor(R.color.color_ebebeb));
		}
		
		// The label is built from the discover_anchor_left_item_text_value format with the area's
		// name and num.
		channelTextView.setText(getString(R.string.discover_anchor_left_item_text_value, item.name,item.num));
	}
}
