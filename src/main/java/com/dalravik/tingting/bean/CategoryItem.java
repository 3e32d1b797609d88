package com.dalravik.tingting.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A channel or category: shared by the home channels, the live categories and the private radio
 * styles and types. red 1 marks the topics channel kept first, selected the selection state (1000
 * highlighted), sub the JSON text of the sub-categories. Sorted by orderId.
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
	 * By orderId, ascending
	 */
	@Override
	public int compareTo(CategoryItem another) {
		return orderId < another.orderId ? -1 : (orderId == another.orderId ? 0 : 1);
	}

	/**
	 * The same id is the same category (the cached category order is merged by id)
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
