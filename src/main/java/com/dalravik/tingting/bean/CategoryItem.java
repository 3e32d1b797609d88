package com.dalravik.tingting.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 频道/分类条目：首页频道、直播分类、私人电台风格和类型共用。
 * red 为 1 表示置顶的专题频道，selected 为选中状态（1000 表示高亮），sub 为二级分类的 JSON 文本。
 * 按 orderId 排序。
 */
public class CategoryItem implements Parcelable, Comparable<CategoryItem> {
	private int id;
	private String name;
	private int orderId;
	private int red;
	private int selected;
	private String sub;

	public CategoryItem() {
	}

	public CategoryItem(int id, String name, int orderId, int red, int selected, String sub) {
		this.id = id;
		this.name = name;
		this.orderId = orderId;
		this.red = red;
		this.selected = selected;
		this.sub = sub;
	}

	protected CategoryItem(Parcel in) {
		id = in.readInt();
		name = in.readString();
		orderId = in.readInt();
		red = in.readInt();
		selected = in.readInt();
		sub = in.readString();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public int getRed() {
		return red;
	}

	public void setRed(int red) {
		this.red = red;
	}

	public int getSelected() {
		return selected;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}

	public String getSub() {
		return sub;
	}

	public void setSub(String sub) {
		this.sub = sub;
	}

	/**
	 * 按 orderId 升序
	 */
	@Override
	public int compareTo(CategoryItem another) {
		return orderId < another.orderId ? -1 : (orderId == another.orderId ? 0 : 1);
	}

	/**
	 * 同一 id 即同一分类（合并缓存的分类顺序时按 id 比较）
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof CategoryItem && ((CategoryItem) o).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(name);
		dest.writeInt(orderId);
		dest.writeInt(red);
		dest.writeInt(selected);
		dest.writeString(sub);
	}

	public static final Creator<CategoryItem> CREATOR = new Creator<CategoryItem>() {
		@Override
		public CategoryItem createFromParcel(Parcel in) {
			return new CategoryItem(in);
		}

		@Override
		public CategoryItem[] newArray(int size) {
			return new CategoryItem[size];
		}
	};
}
