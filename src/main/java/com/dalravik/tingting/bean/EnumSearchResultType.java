package com.dalravik.tingting.bean;

/**
 * Search result categories; the ordinals follow declaration order.
 */
public enum EnumSearchResultType {
	/**
	 * 电台
	 */
	radio,
	/**
	 * FM
	 */
	fm,
	/**
	 * 专辑
	 */
	album,
	/**
	 * VOD
	 */
	vod,
	/**
	 * 用户
	 */
	user;
}
