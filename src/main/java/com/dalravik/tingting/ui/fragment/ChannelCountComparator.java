package com.dalravik.tingting.ui.fragment;

import com.dalravik.tingting.category.CategoryItemWrapper;

import java.util.Comparator;
import java.util.Map;

/**
 * Sorts map entries in ascending order of getOrder. Arguments that are not Map.Entry fail on
 * the cast.
 */
class ChannelCountComparator implements Comparator {

	final HomeFragment fragment;

	ChannelCountComparator(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int compare(Object first, Object second) {

		return compareChannelCounts((Map.Entry<String, CategoryItemWrapper>) first,
				(Map.Entry<String, CategoryItemWrapper>) second);
	}

	public int compareChannelCounts(
			Map.Entry<String, CategoryItemWrapper> first,
			Map.Entry<String, CategoryItemWrapper> second) {
		// Explicit comparisons return 1, -1 or 0 without subtracting, so large values cannot
		// overflow the result.
		return first.getValue().getOrder() > second.getValue()
				.getOrder() ? 1 : first.getValue().getOrder() < second
				.getValue().getOrder() ? -1 : 0;
	}
}
