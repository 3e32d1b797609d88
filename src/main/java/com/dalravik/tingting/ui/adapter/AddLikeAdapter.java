/*
 * Grid adapter for like items that shows each item's name and sets both its icon and its check
 * mark by whether the shared selection map marks the item's id as selected. setSelectMap supplies
 * or replaces that map and redraws the grid.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.LikeBean;

import java.util.HashMap;

public class AddLikeAdapter extends CommonAdapter<LikeBean> {

	private HashMap<Integer, Boolean> selectMap;

	public AddLikeAdapter(Context context) {
		super(context, R.layout.item_grid_like);
	}

	@Override
	public void bindView(CommonViewHolder helper, LikeBean bean) {
		ImageView imgIc = (ImageView) helper.getView(R.id.img_ic);
		ImageView imgSelectIc = (ImageView) helper.getView(R.id.img_select_icon);
		helper.setText(R.id.txt_name, bean.getName());
		// The map must be set, and must hold an entry for every bean's id, before any row binds,
		// because its Boolean is unboxed here.
		if (selectMap.get(bean.getId())) {
			imgIc.setImageResource(bean.getImage2());
			imgSelectIc.setImageResource(R.drawable.ic_selected_blue);
		} else {
			imgIc.setImageResource(bean.getImage1());
			imgSelectIc.setImageResource(R.drawable.select_gray);
		}
	}

	/**
	 * The map is kept by reference, so later changes the caller makes to it show on the next
	 * redraw.
	 */
	public void setSelectMap(HashMap<Integer, Boolean> selectMap) {
		this.selectMap = selectMap;
		notifyDataSetChanged();
	}

}
