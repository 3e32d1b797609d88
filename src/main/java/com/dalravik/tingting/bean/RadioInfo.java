/*
 * Station data parsed by Gson, plus the logic to read and toggle whether the station is a
 * favorite. setProgramInfo copies the current and next programs into fm_current_program, creating
 * the holders only when needed. getFavoriteStatu takes the state from the local cache record for
 * this station's fm_id and falls back to the server's is_collection flag. favoriteOrSubscribe
 * passes that current state to FavoriteHelper.toggleFavoriteAsync, and updateStatusValue flips
 * is_collection locally.
 */
package com.dalravik.tingting.bean;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.favorite.FavoriteHelper;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.FavoriteType;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RadioInfo extends DiscoverReceiver implements DiscoverBean{
	@Expose
    public String  frequency;
	@Expose
    public String  cover_base_url;
	@Expose
    public int radio_id;
	@Expose
    public int total_play_times;
	@Expose
    public int week_play_times;
	@Expose
    public int is_music;
	@Expose
    public int fm_content_class_id;
	@Expose
    public String  fm_content_class_name;
	@Expose
    public int id;
	@Expose
    public int is_collection;
	@Expose
	public int sortkey;
	@Expose
	public int titleId;
	@Expose
	public String  titleName;
	@Expose
	public CurrentProgram fm_current_program;

	@Expose
	public String name;
	@Expose
	public String  recommendation;


	/**
	 * A program is copied only if it is non-null with a non-empty program_name. For example, a
	 * null now-program with a named next-program still creates fm_current_program, as an empty
	 * holder, so that next_program_info can hang off it.
	 */
	public void setProgramInfo(CurrentProgram nowPrograme,CurrentProgram nextPrograme) {
		if(nowPrograme != null && !TextUtils.isEmpty(nowPrograme.program_name)){
			if(fm_current_program == null){
				fm_current_program = new CurrentProgram();
			}
			setInfo(fm_current_program,nowPrograme);
		}
		if(nextPrograme != null && !TextUtils.isEmpty(nextPrograme.program_name)){
			if(fm_current_program == null){
				fm_current_program = new CurrentProgram();
			}
			if(fm_current_program.next_program_info == null){
				fm_current_program.next_program_info = new CurrentProgram();
			}
			setInfo(fm_current_program.next_program_info,nextPrograme);
		}
	}

	/**
	 * Copies only album_id, program_id, program_name, st and et; every other field of target keeps
	 * its value.
	 */
	private void setInfo(CurrentProgram target,CurrentProgram source) {
		target.album_id=source.album_id;
		target.program_id=source.program_id;
		target.program_name=source.program_name;
		target.st=source.st;
		target.et=source.et;
	}

	/**
	 * value becomes the item's sort order. The tracker event fires only when the station was not a
	 * favorite before the call.
	 */
	public void favoriteOrSubscribe(Context context, int value,Handler mHandler) {

		boolean isFavoriteStatu = getFavoriteStatu();

		FavoriteItem item = new FavoriteItem();
		item.setId(fm_id);
		item.setType(FavoriteType.FAVORITETYPE_FM);
		item.setSortOrder(value);
		item.setFavorite(isFavoriteStatu);
		FavoriteHelper.toggleFavoriteAsync(context, item,mHandler, false);
		if (isFavoriteStatu==false) {
			EventTracker.getInstance().trackAlbumCollection(context, "guess");
		}
	}

	/**
	 * 0 becomes 1, and any other value, such as 1 or 2, becomes 0.
	 */
	public void updateStatusValue() {
		is_collection = is_collection == 0 ? 1 : 0;
	}

	/**
	 * A cached record decides the answer even when it says not a favorite; is_collection is
	 * consulted only when the cache has no entry.
	 */
	public boolean getFavoriteStatu() {
		boolean result = false;
		TTApplication app = TTApplication.getInstance();
		List<FavoriteItem> list = LocalCacheDao.getInstance(app).getFavoriteRecordsBySub(
				FavoriteType.FAVORITETYPE_FM.getValue(), fm_id, 0);

		if (list != null && list.size() > 0) {
			result = list.get(0).isFavorite();
		} else {
			if(is_collection==1){
				result=true;
			}
		}
		return result;
	}
	
}
