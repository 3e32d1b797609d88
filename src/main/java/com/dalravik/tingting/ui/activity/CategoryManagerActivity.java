/*
 * Shows the home channels read from the local cache in a CategoryManagerView and reacts to the
 * messages that view sends through basicHandler: saving a new order, closing, or opening a
 * channel. categoryItems is the list handed to the view; refresh reads a new list from the
 * database and gives it to the view, and saveCategoryOrder writes the list's current order back.
 */
package com.dalravik.tingting.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.dalravik.tingting.bean.CategoryItem;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.ui.activity.base.AbstractActivity;
import com.dalravik.tingting.ui.activity.fm.TopicsListActivity;
import com.dalravik.tingting.ui.activity.home.HomeChannelActivity;
import com.dalravik.tingting.view.CategoryManagerView;

import java.util.ArrayList;

/**
 * Manages the home channels: reorders them, or opens one of them
 */
public class CategoryManagerActivity extends AbstractActivity {

	private LocalCacheDao dbManager;
	private ArrayList<CategoryItem> categoryItems;
	private CategoryManagerView categoryManagerView;

	@Override
	public View initContentView() {
		dbManager = LocalCacheDao.getInstance(this);
		categoryItems = dbManager.getHomeCategories();
		categoryManagerView = new CategoryManagerView(this, categoryItems, basicHandler, 1);
		return categoryManagerView.getView();
	}

	@Override
	public void handleCreate() {
	}

	@Override
	protected void customOnClick(View v) {

	}

	/**
	 * Reads the home channels from the database again
	 */
	void refresh() {
		categoryItems = dbManager.getHomeCategories();
		categoryManagerView.setCategoryItems(categoryItems);
	}

	/**
	 * 144 saves the new order, 256 closes (arg1 144 when the order changed), 145 opens the channel
	 * at position arg1.
	 */
	@Override
	protected void processMessage(Message msg) {
		switch (msg.what) {
			case 144 :
				saveCategoryOrder();
				break;
			case 256 :
				if (msg.arg1 == 144) {
					saveCategoryOrder();
				}
				finish();
				break;
			case 145 :
				// arg1 indexes categoryItems, so it must be a valid position in that list; a value
				// out of range throws IndexOutOfBoundsException.
				openChannel(categoryItems.get(msg.arg1));
				finish();
				break;
			default :
				break;
		}
	}

	private void saveCategoryOrder() {
		// Order ids follow list position, so the third item gets 2.
		for (int i = 0; i < categoryItems.size(); i++) {
			categoryItems.get(i).setOrderId(i);
		}
		// The old rows are cleared before the list is saved again in its new order.
		dbManager.clearHomeCategories();
		dbManager.saveHomeCategories(categoryItems);
	}

	private void openChannel(CategoryItem item) {
		// Every other id opens HomeChannelActivity, which gets the item's id and name under the
		// keys "id" and "title".
		if (1000001 == item.getId()) { //Topics
			startActivity(new Intent(this, TopicsListActivity.class));
		} else {
			Intent channel = new Intent(this, HomeChannelActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("id", item.getId());
			bundle.putString("title", item.getName());
			channel.putExtras(bundle);
			startActivity(channel);
		}
	}
}
