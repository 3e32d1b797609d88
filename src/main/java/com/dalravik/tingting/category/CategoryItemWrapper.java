package com.dalravik.tingting.category;

import com.dalravik.tingting.bean.CategoryItem;

/**
 * A channel group: categories merged by name, with title, id and sort value. The second parameter
 * is the caller's page type and takes no part in the grouping.
 */
public class CategoryItemWrapper {

	private String title;
	private int id;
	private int order;

	public CategoryItemWrapper(CategoryItem item, int pageType) {
		this.title = item.getName();
		this.id = item.getId();
		this.order = item.getOrderId();
	}

	/**
	 * Updates the sort value
	 */
	public void onProgress(int order) {
		this.order = order;
	}

	/**
	 * Returns the title
	 */
	public String requestDownload() {
		return title;
	}

	/**
	 * Returns the id
	 */
	public int startDownload() {
		return id;
	}

	/**
	 * Returns the sort value
	 */
	public int getAlbumInfo() {
		return order;
	}
}
