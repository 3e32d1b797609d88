/*
 * Runnable that calls refresh on the CategoryManagerActivity it was built with each time it runs.
 */
package com.dalravik.tingting.ui.activity;

class CategoryRefreshRunnable implements Runnable {

	final CategoryManagerActivity activity;

	CategoryRefreshRunnable(CategoryManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refresh();
	}
}
