/*
 * Lists dates and marks the entry whose name equals the chosen date by swapping the background of
 * a separate indicator view. The date text itself keeps one look for every entry.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.ScreenDateInfo;

import java.util.ArrayList;

public class LiveScreenListAdapter extends CommonAdapter<ScreenDateInfo>{

	private String selectedDate;
	public LiveScreenListAdapter(Context context,ArrayList<ScreenDateInfo> datas) {
		super(context,R.layout.item_live_screen_list_date,datas);
	}
	
	/**
	 * Must be set before the first bind, and a refresh is needed for the marker to move.
	 */
	public void setSelectedDate(String date){
		this.selectedDate = date;
	}

	@Override
	public void bindView(CommonViewHolder holder,ScreenDateInfo item) {
		TextView selected = (TextView) holder.getView(R.id.txt_date_selected);
		TextView txtDate = (TextView) holder.getView(R.id.txt_date_content);
		txtDate.setText(item.name);
		// equals is called on selectedDate, so it must not be null; matching is exact on the name,
		// and both branches set a background so recycled rows never keep a stale marker.
		if(selectedDate.equals(item.name)){//已经选中了
			selected.setBackgroundResource(R.drawable.live_list_date_selected);
		}else{
			selected.setBackgroundResource(R.drawable.live_list_date_process);
		}
	}

}
