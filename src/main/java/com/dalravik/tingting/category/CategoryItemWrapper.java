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
	public void setOrder(int order) {
		this.order = order;
	}

	/**
	 * Returns the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Returns the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * Returns the sort value
	 */
	public int getOrder() {
		return order;
	}
}
