/*
 * Handles the home category request for HomeFragment, and every outcome sets
 * categoryRequestAllowed back to true. On success it stamps category_time, then merges the
 * response with the categories stored in the database, or takes the response alone when none are
 * stored. It then reorders the items, passes them to saveCategoriesAsync, rebuilds the columns and
 * finally sets categoryLoaded.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Context;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.HomeReadCategoryResponse;
import com.dalravik.tingting.task.HomeReadCategoryTask;

import java.util.List;

class CategoryLoadCallback extends HomeReadCategoryTask {

	final HomeFragment fragment;

	CategoryLoadCallback(HomeFragment fragment, Context context, boolean showFailure) {
		super(context, showFailure);
		this.fragment = fragment;
	}

	@Override
	protected void onSuccess(HomeReadCategoryResponse response) {
		super.onSuccess(response);
		fragment.categoryRequestAllowed = true;
		AppPrefs.setDateStamp("category_time");
		List mCategoryObjects = fragment.homeDbHelper.getHomeCategories();
		// An empty database leaves nothing to merge, so the response list becomes the category set
		// directly.
		if (mCategoryObjects.size() == 0) { // 判断当数据库无数据时
			fragment.setCategoryFromInfo(response.data);
		} else {
			fragment.applyCategoryInfo(mCategoryObjects, response.data);
		}

		// The channel bar is shown only when there are categories and its layout exists.
		if (fragment.categoryItems.size() > 0 && null != fragment.mChannelLayout) {
			fragment.mChannelLayout.setVisibility(android.view.View.VISIBLE);
		}
		fragment.reorderCategoryItems();
		fragment.saveCategoriesAsync(fragment.categoryItems);
		fragment.refreshColumns(true);
		// Set last, after the columns have been rebuilt from the new items.
		fragment.categoryLoaded = true;
	}

	@Override
	protected void onServerException() {
		fragment.categoryRequestAllowed = true;
	}

	@Override
	protected void onDataException(ErrorCodeResp errorCodeResp) {
		fragment.categoryRequestAllowed = true;
	}

	@Override
	protected void onNoNetWorkException() {
		fragment.categoryRequestAllowed = true;
	}
}
