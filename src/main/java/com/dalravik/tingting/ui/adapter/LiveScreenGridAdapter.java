/*
 * Shows city names in a grid and highlights the entry whose name equals the chosen city with the
 * selector background and an accent text color. Every other entry gets the pressed background and
 * a second text color.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.CommonInfo;

public class LiveScreenGridAdapter extends CommonAdapter<CommonInfo>{

	private String selectedCity;
	public LiveScreenGridAdapter(Context context) {
		super(context,R.layout.item_live_screen_grid_city);
	}
	
	/**
	 * Must be called before the grid is first drawn, and again whenever the choice changes,
	 * followed by a refresh.
	 */
	public void setSelectedCity(String city){
		this.selectedCity = city;
	}
	
	@Override
	public void bindView(CommonViewHolder holder,CommonInfo item) {
		TextView txtCity = (TextView) holder.getView(R.id.txt_city_content);
		txtCity.setText(item.name);
		// equals is called on selectedCity, so a null value throws for every row; matching is
		// exact and case-sensitive on the name.
		if(selectedCity.equals(item.name)){//已经选中了
			txtCity.setBackgroundResource(R.drawable.live_screen_grid_item_selector);
			txtCity.setTextColor(context.getResources().getColor(R.color.color_1fa7cb));
		}else{
			txtCity.setBackgroundResource(R.drawable.live_screen_grid_item_pressed);
			txtCity.setTextColor(context.getResources().getColor(R.color.color_6a6a6a));
		}
	}

}
