/*
 * Shows a text list of day labels and highlights the row at selectedIndex with the accent color,
 * while all other rows use the normal color. The row's icon is hidden each time the row is bound.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalravik.tingting.R;

import java.util.ArrayList;

public class PlayPopDayAdapter extends CommonAdapter<String> {
	/**
	 * Starts at 6, so the seventh row is highlighted until setSelectedIndex is called.
	 */
	private int selectedIndex = 6;

	public PlayPopDayAdapter(Context context, ArrayList<String> dataList) {
		super(context, R.layout.menu_listview_item, dataList);
	}

	public void setSelectedIndex(int selectedIndex) {
		// Does not redraw; the new highlight shows on the next bind.
		this.selectedIndex = selectedIndex;
	}

	@Override
	public void bindView(CommonViewHolder holder, String item) {
		TextView textView = (TextView) holder.getView(R.id.menu_listView_textView);
		int position = holder.getPosition();

		textView.setText(item);
		/** 选中位置高亮显示 */
		if (position == selectedIndex) {
			// Both branches set the color, so recycled rows never keep an old highlight.
			textView.setTextColor(context.getResources().getColor(R.color.color_1fa7cb));
		} else {
			textView.setTextColor(context.getResources().getColor(R.color.color_333333));
		}
		/** 隐藏图标 */
		holder.setVisibility(R.id.menu_listiVew_imageView, View.GONE);
	}
}
