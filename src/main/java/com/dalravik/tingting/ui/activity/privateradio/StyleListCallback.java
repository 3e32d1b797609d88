/*
 * Fills the system style grid of StyleSelectManagerActivity with the styles from
 * GetSystemStyleTask that the user has not already picked. Ids already in selectedIds are skipped
 * and their map value is set to 1. The rest become unselected CategoryItems appended to
 * systemStyles. A new OtherAdapter over that list goes into tingtingGridView, and the activity
 * handles item clicks.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;

import com.dalravik.tingting.bean.CategoryItem;
import com.dalravik.tingting.response.GetSystemStyleResponse;
import com.dalravik.tingting.task.GetSystemStyleTask;
import com.dalravik.tingting.ui.adapter.OtherAdapter;

import java.util.ArrayList;

class StyleListCallback extends GetSystemStyleTask {
	private final StyleSelectManagerActivity activity;

	StyleListCallback(StyleSelectManagerActivity activity, Context context, boolean checkLoginStatus) {
		super(context, checkLoginStatus);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Object response) {
		applyStyles((GetSystemStyleResponse) response);
	}

	protected void applyStyles(GetSystemStyleResponse systemStyle) {
		ArrayList<CategoryItem> systemStyleItems = new ArrayList<CategoryItem>();
		ArrayList<GetSystemStyleResponse.SystemStyle> systemList = systemStyle.data;
		int size = systemList.size();
		CategoryItem item = null;
		// Counts only the kept styles, so order ids stay gapless. Example: five styles with the
		// second already picked give the other four ids 0,1,2,3.
		int position = 0;
		for (int i = 0; i < size; i++) {
			if (!this.activity.selectedIds.containsKey(systemList.get(i).id)) {
				item = new CategoryItem();
				item.setId(systemList.get(i).id);
				item.setName(systemList.get(i).name);
				item.setOrderId(position);
				item.setSelected(0);
				this.activity.systemStyles.add(item);
				position++;
			} else {
				this.activity.selectedIds.put(systemList.get(i).id, 1);
			}
		}
		this.activity.otherAdapter = new OtherAdapter(this.activity, this.activity.systemStyles);
		this.activity.tingtingGridView.setAdapter(this.activity.otherAdapter);
		this.activity.tingtingGridView
				.setOnItemClickListener(this.activity);
	}
}
