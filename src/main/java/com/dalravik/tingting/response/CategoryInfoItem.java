/*
 * Describes a channel with an id, a name, flags, an order value and nested sub-channels, and bases
 * identity and ordering on channel_id and channel_name alone. equals, hashCode and compareTo all
 * use these two fields, so sets, maps and sorted collections agree on which items are duplicates.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryInfoItem implements Serializable, Comparable<CategoryInfoItem> {

	@Expose
	public int channel_id;

	@Expose
	public String channel_name;
	
	@Expose
	public int is_special;
	
	@Expose
	public int orderId;

	/**
	 * Each sub-item is another CategoryInfoItem, so channels form a tree.
	 */
	@Expose
	public ArrayList<CategoryInfoItem> sub;

	@Override
	public boolean equals(Object o) {
		CategoryInfoItem mItem = (CategoryInfoItem) o;
		// Both fields must match, and channel_name must be non-null on this item for the call to
		// succeed.
		if (this.channel_name.equals(mItem.channel_name) && this.channel_id == mItem.channel_id) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Combines the same two fields that equals compares, so equal items always get equal
		// hashes.
		return 31 * this.channel_name.hashCode() + this.channel_id;
	}

	@Override
	public int compareTo(CategoryInfoItem another) {
		CategoryInfoItem mItem = (CategoryInfoItem) another;
		if (this.channel_id != mItem.channel_id) {
			// Example: ids 3 and 5 return -1, so lower ids sort first; only equal ids fall through
			// to comparing names alphabetically.
			return this.channel_id < mItem.channel_id ? -1 : 1;
		}
		return this.channel_name.compareTo(mItem.channel_name);
	}
}
