/*
 * Builds TypeSelectManagerActivity's tag grid from GetPrivateRadioTagTask's reply. Each returned
 * tag becomes a CategoryItem whose order id is its index. A tag whose id equals the activity's
 * selectedTag is marked selected, and its index is stored in selectedPosition. A new
 * CustomStyleAdapter is then set on tagGridView, with the activity handling item clicks.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;

import com.dalravik.tingting.bean.CategoryItem;
import com.dalravik.tingting.response.GetPrivateRadioTagResponse;
import com.dalravik.tingting.task.GetPrivateRadioTagTask;
import com.dalravik.tingting.ui.adapter.CustomStyleAdapter;

import java.util.ArrayList;

class PrivateRadioTagCallback extends GetPrivateRadioTagTask {
	private final TypeSelectManagerActivity activity;
	
	PrivateRadioTagCallback(TypeSelectManagerActivity activity, Context context, boolean checkLoginStatus) {
		super(context, checkLoginStatus);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Object response) {
		showTags((GetPrivateRadioTagResponse)response);
	}

	protected void showTags(GetPrivateRadioTagResponse tag){
		ArrayList<CategoryItem> tags = new ArrayList<CategoryItem>();
		ArrayList<GetPrivateRadioTagResponse.PrivateRadioTagValue> values = tag.data;
		int size = values.size();
		for(int i =0; i < size; i++){
			CategoryItem item = new CategoryItem();
			item.setId(values.get(i).id);
			item.setName(values.get(i).name);
			item.setOrderId(i);
			// If no tag matches, selectedPosition keeps its earlier value and no item is selected.
			// If several match, each is marked and the last index wins.
			if(item.getId() == this.activity.selectedTag.getId()){
				item.setSelected(1);
				this.activity.selectedPosition = i;
			}else{
				item.setSelected(0);
			}
			// Items are added onto the existing tagItems, which the new adapter then receives.
			this.activity.tagItems.add(item);
		}
		this.activity.tagAdapter = new CustomStyleAdapter(this.activity, this.activity.tagItems, 0);
		this.activity.tagGridView.setAdapter(this.activity.tagAdapter);
		this.activity.tagGridView
				.setOnItemClickListener(this.activity);
	}
}
