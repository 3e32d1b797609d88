/*
 * Orders FollwersInfo entries by sortKey so that "@" comes before every other key and "#" after
 * every other key, with the rest in String.compareTo order.
 */
package com.dalravik.tingting.util;

import com.dalravik.tingting.bean.FollwersInfo;

import java.util.Comparator;

/**
 * 按 sortKey 排序，"@" 排在最前，"#" 排在最后
 *
 */
public class FollowersComparator implements Comparator {
	@Override
	public int compare(Object o1, Object o2) {
		FollwersInfo p1 = (FollwersInfo)o1;
		FollwersInfo p2 = (FollwersInfo)o2;
		return compareByKey(p1, p2);
	}

	public int compareByKey(FollwersInfo p1, FollwersInfo p2) {
		// Equal keys are checked first, so two "@" entries or two "#" entries compare as 0.
		if(p1.sortKey.equals(p2.sortKey)){
			return 0;
		}else if(p1.sortKey.equals("@") || p2.sortKey.equals("#")){
			return -1;
		}else if(p1.sortKey.equals("#") || p2.sortKey.equals("@")){
			return 1;
		}else{
			return p1.sortKey.compareTo(p2.sortKey);
		}
	}
}
