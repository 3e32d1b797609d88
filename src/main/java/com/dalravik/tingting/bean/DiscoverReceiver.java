/*
 * Jump target for the discover page, carrying station, user and album ids from JSON.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

/**
 * 发现频道点击"1个收听"的跳转数据类，fm_id 用作站点id
 */
public class DiscoverReceiver implements DiscoverBean {
	@Expose public int fm_id;// 站点id
	@Expose public int userid;
	@Expose public int album_id;// 专辑id

}
