/*
 * Handles the server's reply to creating a custom style in StyleSelectManagerActivity. The new
 * item takes the returned tag_id and the name the user typed (defaultText). It is saved to the
 * local cache under the current user, inserted at the front of styleItems, and handed to
 * customStyleAdapter after renumbering.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;

import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.bean.CategoryItem;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.response.CreateStyleResponse;
import com.dalravik.tingting.task.CreateStyleTask;

class CreateStyleCallback extends CreateStyleTask {
	private final StyleSelectManagerActivity activity;
	
	CreateStyleCallback(StyleSelectManagerActivity activity, Context context, boolean checkLoginStatus) {
		super(context, checkLoginStatus);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Object response) {
		addStyle((CreateStyleResponse) response);
	}

	protected void addStyle(CreateStyleResponse newStyle) {
		CategoryItem item = new CategoryItem();
		item.setId(newStyle.data.tag_id);
		item.setName(this.activity.defaultText);
		item.setOrderId(0);
		item.setSelected(0);
		// Saved while its order id is still 0, before the loop below renumbers the list.
		LocalCacheDao.getInstance(this.activity).saveCustomStyle(item, AccountManager.getUserId());
		this.activity.styleItems.addFirst(item);
		int size = this.activity.styleItems.size();
		// Makes the order ids run 0 to size-1. Example: old items at 0,1,2 become 1,2,3, and the
		// new one is 0.
		for(int i =0; i < size; i++){
			this.activity.styleItems.get(i).setOrderId(i);
		}
		this.activity.customStyleAdapter.replaceCategories(this.activity.styleItems);
	}
}
