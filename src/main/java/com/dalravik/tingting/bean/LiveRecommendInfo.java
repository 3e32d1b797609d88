/*
 * Holds one recommended live program parsed from JSON, plus four unannotated fields for
 * client-side display state. getSubscribeStatu decides the subscription status from the local
 * cache first and from the server's is_subscribe flag second. subscribe reads that status once,
 * passes it with album_id and a type to SocialActions.subscribe, and logs a subscription event
 * only when the status it read was false.
 */
package com.dalravik.tingting.bean;

import android.content.Context;
import android.os.Handler;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.util.SocialActions;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播推荐节目
 * 
 */
public class LiveRecommendInfo {

	@Expose
	public String st;
	@Expose
	public String et;
	@Expose
	public int fm_id;
	@Expose
	public String fm_frequency;
	@Expose
	public String fm_name;
	@Expose
	public int radio_id;
	@Expose
	public String radio_name;
	@Expose
	public String cover;
	@Expose
	public int album_id;
	@Expose
	public int album_type;
	@Expose
	public String program_name;
	@Expose
	public int program_id;
	@Expose
	public String recommendation;
	@Expose
	public int is_subscribe;
	@Expose
	public int class_id;
	@Expose
	public String class_name;
	@Expose
	public String cover_url;
	@Expose
	public int vod_id;
	@Expose
	public int lang_id;
	@Expose
	public int content_class_id;
	@Expose
	public ArrayList<TagList> tags;
	@Expose
	public int program_total_play_times;

	public int hours;
	public boolean isFirst;
	public boolean isCurrentPlaying;
	public String date;

	public void subscribe(Context context, int type, Handler handler) {
		boolean isSubscribe = getSubscribeStatu();
		SubscribeItem mSubscribeItem = new SubscribeItem();
		mSubscribeItem.setId(album_id);
		mSubscribeItem.setType(type);
		mSubscribeItem.setSubscribed(isSubscribe);
		SocialActions.subscribe(context, handler, mSubscribeItem, false);
		if (!isSubscribe)
			EventTracker.getInstance().trackSubscriptionAdd(context,
					"guess");
	}

	/**
	 * 获取该直播节目当前的订阅状态
	 */
	public boolean getSubscribeStatu() {
		boolean isSubscribe = true;
		List<SubscribeItem> list = LocalCacheDao.getInstance(TTApplication.getAppContext())
				.getSubscribeRecordsByAlbum(album_id);
		// The first cached record for this album wins over the server flag; a null or empty result
		// falls back to is_subscribe, where 1 gives true and 0 or 2 give false.
		if (list != null && list.size() > 0) {
			isSubscribe = list.get(0).isSubscribed();
		} else {
			isSubscribe = is_subscribe != 1 ? false : true;
		}
		return isSubscribe;
	}
}
