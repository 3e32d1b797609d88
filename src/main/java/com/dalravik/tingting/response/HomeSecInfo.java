/*
 * Serializable album entry parsed by Gson, with helpers that read and toggle its favourite or
 * subscription state. Both getters prefer the first record that LocalCacheDao returns for album_id
 * and fall back to the server's 0/1 flags. favoriteOrSubscribe uses is_end to choose between
 * favouriting and subscribing. It passes the state from before the toggle to FavoriteHelper or
 * SocialActions, and logs an analytics event only when that state was false.
 */
package com.dalravik.tingting.response;

import android.content.Context;
import android.os.Handler;

import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.favorite.FavoriteHelper;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.FavoriteType;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.util.SocialActions;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class HomeSecInfo implements Serializable{
	@Expose
	public int album_id;
	@Expose
	public int album_type;
	@Expose
	public int program_id;
	@Expose
	public String title;
	@Expose
	public String cover_base_url;
	@Expose
	public int vod_num;
	@Expose
	public int is_subscribe;
	@Expose
	public int is_fav;
	@Expose
	public int playtimes;
	@Expose
	public int is_end;
	@Expose
	public int update_vod_time;
	@Expose
	public String recommendation;
	
	/**
	 * Always queries the album favourite type with album_id, and a cached record wins over is_fav.
	 * For example, no cached record and is_fav 1 gives true.
	 */
	public boolean getFavoriteState() {
		boolean result = false;
		int favoriteTypeID = FavoriteType.FAVORITETYPE_ALBUM.getValue();
		List<FavoriteItem> list = LocalCacheDao.getInstance(
				TTApplication.getAppContext()).getFavoriteRecordsByTypeId(favoriteTypeID,
				album_id);
		if (list != null && list.size() > 0) {
			result = list.get(0).isFavorite();
		} else {
			result = is_fav == 1 ? true : false;
		}
		return result;
	}

	/**
	 * The first cached subscription record for album_id decides; is_subscribe == 1 is used only
	 * when the DAO returns null or an empty list.
	 */
	public boolean getSubscribeState() {
		boolean result = false;
		// This local copy shadows the field and holds the same value.
		int album_id = this.album_id;
		List<SubscribeItem> list = LocalCacheDao.getInstance(
				TTApplication.getAppContext()).getSubscribeRecordsByAlbum(
				album_id);
		if (list != null && list.size() > 0) {
			result = list.get(0).isSubscribed();
		} else {
			result = is_subscribe == 1 ? true : false;
		}
		return result;
	}
	
	/**
	 * 收藏操作
	 */
	public void favorite(final Context mContext,int sortOrder, Handler mSocialHandler) {
		final boolean curState = getFavoriteState();

		// Built from the same album type and id that getFavoriteState queries, and carrying the
		// state read before the toggle.
		FavoriteItem item = new FavoriteItem();
		item.setId(album_id);
		item.setType(FavoriteType.FAVORITETYPE_ALBUM);
		item.setSortOrder(sortOrder);
		item.setFavorite(curState);
		FavoriteHelper.toggleFavoriteAsync(mContext, item, mSocialHandler, false);
        if (!curState) {
		//专辑收藏事件统计
        	EventTracker.getInstance().trackAlbumCollection(mContext, "guess");
        }
	}

	/**
	 * 收藏或订阅操作
	 */
	public void favoriteOrSubscribe(final Context mContext, int sortOrder, Handler mSocialHandler) {
		// is_end 1 favourites; any other value subscribes, passing the sort order as the
		// subscription item's type.
		if (is_end == 1) {
			favorite(mContext,sortOrder, mSocialHandler);
		} else {
    		boolean curState = getSubscribeState();

            SubscribeItem item = new SubscribeItem();
            item.setId(album_id);
            item.setType(sortOrder);
            item.setSubscribed(curState);
            
            SocialActions.subscribe(mContext, mSocialHandler, item, false);
            if (!curState) {// 订阅事件的统计
            	EventTracker.getInstance().trackSubscriptionAdd(mContext, "guess");
            }

		}
	}
	
}
