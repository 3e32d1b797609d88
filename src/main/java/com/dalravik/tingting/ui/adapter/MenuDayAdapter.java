/*
 * Binds popup menu entries into rows that show their text and an optional icon. The text is
 * colored by row position and by whether it contains the keyword fixed at construction.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.PopWindowMenu;

import java.util.ArrayList;

public class MenuDayAdapter extends CommonAdapter<PopWindowMenu> {

	private String keyword;

	public MenuDayAdapter(Context context, ArrayList<PopWindowMenu> data, String keyword) {
		super(context, R.layout.menu_listview_item, data);
		this.keyword = keyword;
	}

	@Override
	public void bindView(CommonViewHolder holder, PopWindowMenu t) {

		// 获取到页面控件
		ImageView iv = holder.getView(R.id.menu_listiVew_imageView);
		TextView tv = holder.getView(R.id.menu_listView_textView);

		int position = holder.getPosition();

		tv.setText(t.getTextContent());


		if (position == 6) {
			// 高亮显示
			tv.setTextColor(context.getResources().getColor(R.color.color_1fa7cb));
		} else {
			tv.setTextColor(context.getResources().getColor(R.color.color_333333));
		}

		// 包含关键字时高亮显示
		if (tv.getText().toString().contains(keyword)) {
			tv.setTextColor(context.getResources().getColor(R.color.color_1fa7cb));
		} else {
			tv.setTextColor(context.getResources().getColor(R.color.color_333333));
		}

		// A resource id of 0 marks an entry without an icon. GONE lets the text take the freed
		// space, and the VISIBLE branch brings the icon back on a recycled row.
		if (t.getResourceNameId() != 0) {
			iv.setVisibility(View.VISIBLE);
			iv.setBackgroundResource(t.getResourceNameId());
		} else {
			iv.setVisibility(View.GONE);
		}
	}

}// end of class
