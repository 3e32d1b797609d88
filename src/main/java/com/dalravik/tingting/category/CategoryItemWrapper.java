package com.dalravik.tingting.category;

import com.dalravik.tingting.bean.CategoryItem;

/**
 * 频道分组：按名称合并的分类条目，记录标题、id 和排序值。第二个参数为调用方传入的页面类型，不参与分组。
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
	 * 更新排序值
	 */
	public void onProgress(int order) {
		this.order = order;
	}

	/**
	 * 返回标题
	 */
	public String requestDownload() {
		return title;
	}

	/**
	 * 返回 id
	 */
	public int startDownload() {
		return id;
	}

	/**
	 * 返回排序值
	 */
	public int getAlbumInfo() {
		return order;
	}
}
