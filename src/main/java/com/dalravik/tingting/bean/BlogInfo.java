/*
 * Album entry for the blog list that chooses between two actions through is_end: a value of 1
 * takes the favorite path, anything else takes the subscribe path. getFavoriteOrSubscribeStatu
 * reads the current status and prefers a local database record over the server flag.
 * favoriteOrSubscribe hands that status to FavoriteHelper or SocialActions and fires an analytics
 * event when the status was false. updateStatusValue flips the matching server flag locally, and
 * that flag only matters when no database record exists.
 */
package com.dalravik.tingting.bean;

import android.content.Context;
import android.os.Handler;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.favorite.FavoriteHelper;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.FavoriteType;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.response.Speakers;
import com.dalravik.tingting.util.SocialActions;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class BlogInfo  {
	@Expose public int album_id;
	@Expose public String cover_base_url;
	@Expose public String title;
	@Expose public int is_end;
	@Expose public int update_vod_time;
	@Expose public int is_fav;
	@Expose public int is_subscribe;
	@Expose public String recommendation;
	//标签列表
	@Expose public ArrayList<BlogTag> tag_list;
	//主播列表
	@Expose public ArrayList<Speakers> speakers_info_list;
	//主播名（组）
	@Expose public String speaker_status_name;
	@Expose public int podcast_type;//博客类型
	@Expose public String podcast_type_name;//博客类型名
	//是否显示标签
	private boolean showTitle = false;
	
	private int supType;
	private String supType_name;
	
	/**
	 * Reads the current status first and passes it inside the item, so the helper receives the
	 * state before the action. type becomes the sort order on the favorite path and the item type
	 * on the subscribe path. The "guess" event fires only when the status read was false.
	 */
	public void favoriteOrSubscribe(Context context, int type, Handler handler){
        if(is_end == 1){
            boolean isFavorite = getFavoriteOrSubscribeStatu();
            FavoriteItem favoriteItem = new FavoriteItem();
            favoriteItem.setId(album_id);
            favoriteItem.setType(FavoriteType.FAVORITETYPE_ALBUM);
            favoriteItem.setSortOrder(type);
            favoriteItem.setFavorite(isFavorite);
            FavoriteHelper.toggleFavoriteAsync(context, favoriteItem, handler, false);
            if(!isFavorite){
            	EventTracker.getInstance().trackAlbumCollection(context, "guess");
            }
        }
        else{
            boolean isSubscribe = getFavoriteOrSubscribeStatu();
            SubscribeItem subscribeItem = new SubscribeItem();
            subscribeItem.setId(album_id);
            subscribeItem.setType(type);
            subscribeItem.setSubscribed(isSubscribe);
            SocialActions.subscribe(context, handler, subscribeItem, false);
            if(!isSubscribe){
            	EventTracker.getInstance().trackSubscriptionAdd(context, "guess");
            }
        }
    }
	
	/**
	 * Toggles only the flag that matches is_end: a nonzero value becomes 0 and 0 becomes 1, so an
	 * odd value such as 2 also becomes 0.
	 */
	public void updateStatusValue(){
	    if(is_end == 1){
	        is_fav = is_fav != 0 ? 0 : 1;
	    }else{
	        is_subscribe = is_subscribe != 0 ? 0 : 1;
	    }
	}
	
	/**
	 * Starts at true and turns false only when no database record exists and the server flag is
	 * not 1. Example: no record and is_fav 1 gives true, while a record saying not favorite gives
	 * false whatever the flag says.
	 */
	public boolean getFavoriteOrSubscribeStatu(){
		boolean isFavorite = true;
	    if(is_end == 1){
	         //db 优先
	        List<FavoriteItem> db_items = LocalCacheDao.getInstance(TTApplication.getContext())
        	.getFavoriteRecordsBySub(FavoriteType.FAVORITETYPE_ALBUM.getValue(),album_id, 0);
	        if (db_items != null && db_items.size() > 0) {
	        	isFavorite = db_items.get(0).isFavorite();
	        }else{
	        	if(is_fav != 1){
	        		isFavorite = false;
	        	}
	        }
	    }
	    else{
	        //db 优先
	        List<SubscribeItem> db_items = LocalCacheDao.getInstance(TTApplication.getContext())
			.getSubscribeRecordsByAlbum(album_id);
	        if (db_items != null && db_items.size() > 0) {
	        	isFavorite = db_items.get(0).isSubscribed();
	        }else{
	        	if(is_subscribe != 1){
	        		isFavorite = false;
	        	}
	        }
	    }
	    return isFavorite;
	}
	
	/**
	 * Tag entry inside tag_list; as an inner class, each instance is tied to an enclosing
	 * BlogInfo.
	 */
	public class BlogTag{
		@Expose public int tag_id;
		@Expose public String tag_name;
	}

	public boolean isShowTitle() {
		return showTitle;
	}

	public void setShowTitle(boolean showTitle) {
		this.showTitle = showTitle;
	}

	public int getSupType() {
		return supType;
	}

	public void setSupType(int supType) {
		this.supType = supType;
	}

	public String getSupType_name() {
		return supType_name;
	}

	public void setSupType_name(String supType_name) {
		this.supType_name = supType_name;
	}
}
