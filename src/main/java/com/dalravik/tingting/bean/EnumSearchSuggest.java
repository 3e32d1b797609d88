/*
 * Names the kinds of search suggestion, in declaration order.
 */
package com.dalravik.tingting.bean;

public enum EnumSearchSuggest {
	/**
	 * 找节目
	 */
	discover,
	/**
	 * 订阅的电台FM
	 */
	subscribe,
	favorite_fm,
	/**
	 * 用户
	 */
	userfm,
	forward;
}
