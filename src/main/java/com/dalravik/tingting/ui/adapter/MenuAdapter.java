/*
 * Fills each row of a pop-up menu list with the item's text and, when it has one, its icon.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.PopWindowMenu;

import java.util.ArrayList;

/**
 * 弹出菜单列表条目adapter
 * 
 */
public class MenuAdapter extends CommonAdapter<PopWindowMenu> {

	/**
	 * The items are handed to the common base, which inflates menu_listview_item for each row.
	 */
	public MenuAdapter(Context context, ArrayList<PopWindowMenu> datas) {
		super(context, R.layout.menu_listview_item, datas);
	}

	@Override
	public void bindView(CommonViewHolder holder, PopWindowMenu item) {
		ImageView imageView = (ImageView) holder.getView(R.id.menu_listiVew_imageView);
		holder.setText(R.id.menu_listView_textView, item.getTextContent());
		// A resource id of 0 means the item has no icon and the image view is hidden. Otherwise
		// the id is applied as the background, and setting VISIBLE again restores a row that was
		// hidden while showing an earlier item.
		if (item.getResourceNameId() != 0) {
			imageView.setVisibility(View.VISIBLE);
			imageView.setBackgroundResource(item.getResourceNameId());
		} else {
			imageView.setVisibility(View.GONE);
		}
	}
}
