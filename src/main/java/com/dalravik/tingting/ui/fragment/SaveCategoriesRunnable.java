/*
 * Replaces the stored home categories with the given list, clearing first so no old rows remain,
 * then turns the cache flag on.
 */
package com.dalravik.tingting.ui.fragment;

import com.dalravik.tingting.account.AppPrefs;

import java.util.List;

class SaveCategoriesRunnable implements Runnable {

	final HomeFragment fragment;
	final List itemObjects;

	SaveCategoriesRunnable(HomeFragment fragment, List items) {
		this.fragment = fragment;
		itemObjects = items;
	}

	@Override
	public void run() {
		fragment.homeDbHelper.clearHomeCategories();
		fragment.homeDbHelper.saveHomeCategories(itemObjects);
		AppPrefs.setCacheEnabled(true);
	}
	
}
