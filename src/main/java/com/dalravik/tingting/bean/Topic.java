/*
 * Gson-mapped topic whose favorite logic always uses the special type, keyed by special_id.
 * getFavoriteState reads the local cache first and uses is_fav only when no record exists.
 * favorite passes that current state to FavoriteHelper.toggleFavoriteAsync and logs a collection
 * event only when the topic was not yet a favorite.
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
import com.dalravik.tingting.response.SecondClass;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class Topic {
	@Expose
	public String  cover_url;
	@Expose
	public String  title;
	@Expose
	public int special_id;
	@Expose
	public int playtimes;
	@Expose
	public String last_date;
	@Expose
	public int last_time;
	@Expose
	public int is_fav;
	@Expose
	public String recommendation;
	@Expose
	public SecondClass first_class;
	
	@Expose
	public ArrayList<Tags> tag_list;
	
	/** 获取收藏状态 **/
	public boolean getFavoriteState() {
		// Example: a cached record that says not a favorite returns false even when is_fav is 1.
		boolean result = false;
		TTApplication app = TTApplication.getInstance();
		List<FavoriteItem> list = LocalCacheDao.getInstance(app).getFavoriteRecordsBySub(
				FavoriteType.FAVORITETYPE_SPECIAL.getValue(), special_id, 0);

		if (list != null && list.size() > 0) {
			result = list.get(0).isFavorite();
		} else {
			if(is_fav==1){
				result=true;
			}
		}
		return result;
	}
	
	public void favorite(Context context,int sortKey,Handler mHandler) {

		boolean IsFavorite = getFavoriteState();

		FavoriteItem item = new FavoriteItem();
		item.setType(FavoriteType.FAVORITETYPE_SPECIAL);
		item.setId(special_id);
		item.setSortOrder(sortKey);

		// The state from before the toggle is passed on, not the state the toggle will produce.
		item.setFavorite(IsFavorite);
		FavoriteHelper.toggleFavoriteAsync(context, item,mHandler, false);
		
		if (IsFavorite == false) {
			EventTracker.getInstance().trackAlbumCollection(context, "guess");
		}
	}
}
