/*
 * Recommended item from the discovery feed, parsed by Gson, that either favorites or subscribes.
 * is_end picks the path: 1 means favorite through FavoriteHelper, and any other value means
 * subscribe through SocialActions. updateStatusValue and getFavoriteOrSubscribeStatu branch the
 * same way, so the flag flipped locally matches the action taken. For favorites, the type string
 * picks the id and favorite type: special uses id, fm uses belong_fm_id, and everything else uses
 * belong_album_id as an album. Both status readers prefer the local cache and fall back to the
 * server flags.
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
import com.dalravik.tingting.response.SecondClass;
import com.dalravik.tingting.util.SocialActions;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class RecommendInfo {

	/*id	        专辑ID
	type	    类型：special - 专题; album - 专辑.一起使用
	num	        专辑内容总数量
	title	    专辑标题
	img1_url    图1
	img2_url    图2
	img3_url    图3
	is_end	    专辑是够完结
	belong_fm_id	所属电台ID
	belong_album_id	所属专辑ID
	belong_title	所属专辑标题
	belong_album_type	所属专辑类别
	name_1	        名字1：下一期直播/上期讲座
	name_2	        名字2：下一期时间/本期嘉宾
	tpl	            样式
	is_showing	    正在直播标准：是否正在直播：0是未直播，1是正在直播
	foreshow_time	预告时间
	frequency	    FM频率
	begin_time	    直播开始时间
	end_time	    直播结束时间
	program_cover_url小图（正方形）
	kt_live_url	    临播封面
	tag_list	    标签集合
	show_times	    播出时间
	living_program	预告时间2
	is_fav	        是否收藏
	speaker_status_name	嘉宾出现在名字
	speaker_info_list	嘉宾信息
	if_can_download	    1是可以下载,0是不可以下载
	recommendation	    节目简介
	*/

	@Expose
	public int id;
	@Expose
	public String type;
	@Expose
	public String num;
	@Expose
	public String title;
	@Expose
	public String img_url;
	@Expose
	public String img1_url;
	@Expose
	public String img2_url;
	@Expose
	public String img3_url;
	@Expose
	public int is_end;
	@Expose
	public int belong_fm_id;
	@Expose
	public int belong_album_id;
	@Expose
	public String belong_title;
	@Expose
	public int belong_album_type;
	@Expose
	public String name_1;
	@Expose
	public String name_2;
	@Expose
	public int genre_id;
	@Expose
	public int tpl;
	@Expose
	public int is_subscribe;
	@Expose
	public int is_showing;
	@Expose
	public String foreshow_time;
	@Expose
	public String frequency;
	@Expose
	public String begin_time;
	@Expose
	public String end_time;
	@Expose
	public String program_cover_url;
	@Expose
	public String kt_live_url;
	@Expose
	public ArrayList<ShowTime> show_times;
	@Expose
	public ArrayList<Tags> tag_list;
	@Expose
	public LiveProgramInfo living_program;
	@Expose
	public int is_fav;
	@Expose
	public String speaker_status_name;
	@Expose
	public ArrayList<Speaker> speaker_info_list;
	@Expose
	public String playlist_id;
	@Expose
	public String fm_name;
	@Expose
	public String recommendation;
	@Expose
	public int if_can_download;

	@Expose
	public SecondClass first_class;
	@Expose
	public SecondClass second_class;

	public String recommendLabelName;

	@Expose
	public int belong_program_id;

	/**
	 * Example: is_end 1 favorites the item, while is_end 0 or 2 subscribes to the album it belongs
	 * to.
	 */
	public void favoriteOrSubscribe(Context context, int sortKey,Handler mHandler) {
		if(is_end == 1){
			favorite(context, sortKey, mHandler);
		}else{
			subscribe(context, sortKey, mHandler);
		}
	}

	/**
	 * The id and type chosen here mirror getFavoriteState's choice, so the cached record read
	 * there describes the same item that is being toggled.
	 */
	public void favorite(Context context, int sortKey,Handler mHandler) {

		boolean IsFavorite = getFavoriteState();

		FavoriteItem item = new FavoriteItem();
		if("special".equals(type)) {
			item.setId(id);
			item.setType(FavoriteType.FAVORITETYPE_SPECIAL);
		}else if("fm".equals(type)){
			item.setId(belong_fm_id);
			item.setType(FavoriteType.FAVORITETYPE_FM);
		}else{
			item.setId(belong_album_id);
			item.setType(FavoriteType.FAVORITETYPE_ALBUM);
		}
		item.setSortOrder(sortKey);

		item.setFavorite(IsFavorite);
		FavoriteHelper.toggleFavoriteAsync(context, item,mHandler, false);
		
		// Tracks only when adding, because IsFavorite holds the state from before the toggle.
		if (IsFavorite == false) {
			EventTracker.getInstance().trackAlbumCollection(context, "guess");
		}
	}

	/**
	 * Subscribes by belong_album_id whatever the type, and sortKey is passed to the item's
	 * setType.
	 */
	public void subscribe(Context context, int sortKey,Handler mHandler) {

		boolean IsSubscribed = getSubscribeStatu();

		SubscribeItem item = new SubscribeItem();
		item.setId(belong_album_id);
		item.setType(sortKey);

		item.setSubscribed(IsSubscribed);
		SocialActions.subscribe(context, mHandler, item, false);

		if (IsSubscribed == false) {
			EventTracker.getInstance().trackSubscriptionAdd(context, "guess");
		}
	}

	/**
	 * In either branch, 0 becomes 1 and any other value becomes 0; is_fav is flipped when is_end
	 * is 1, otherwise is_subscribe.
	 */
	public void updateStatusValue() {
		if(is_end == 1){
			is_fav = is_fav == 0 ? 1 : 0;
		}else{
			is_subscribe = is_subscribe == 0 ? 1 : 0;
		}
	}

	public boolean getFavoriteOrSubscribeStatu(){
		boolean isFavoriteStatu = false;
		if(is_end == 1){
			isFavoriteStatu = getFavoriteState();
		}else{
			isFavoriteStatu = getSubscribeStatu();
		}

		return isFavoriteStatu;
	}

	/**
	 * Defaults to an album with belong_album_id. For example, type "fm" with belong_fm_id 7 looks
	 * up FM record 7. A cached record decides the answer even when false; is_fav == 1 is used only
	 * when no record exists.
	 */
	public boolean getFavoriteState() {
		boolean result = false;
		TTApplication app = TTApplication.getInstance();
		
		int itemType = FavoriteType.FAVORITETYPE_ALBUM.getValue();
		int itemId = belong_album_id;
		
		if("special".equals(type)) {
			itemType = FavoriteType.FAVORITETYPE_SPECIAL.getValue();
			itemId = id;
		}else if("fm".equals(type)){
			itemType = FavoriteType.FAVORITETYPE_FM.getValue();
			itemId = belong_fm_id;
		}
		
		List<FavoriteItem> list = LocalCacheDao.getInstance(app).getFavoriteRecordsBySub(itemType, itemId, 0);

		if (list != null && list.size() > 0) {
			result = list.get(0).isFavorite();
		} else {
			if(is_fav==1){
				result=true;
			}
		}
		return result;
	}
	
	/** 获取订阅状态 **/
	public boolean getSubscribeStatu() {
		// Looks up by belong_album_id only, matching subscribe. The first cached record decides
		// the answer; otherwise is_subscribe == 1 does.
		boolean result = false;
		TTApplication app = TTApplication.getInstance();
		List<SubscribeItem> list = LocalCacheDao.getInstance(app).getSubscribeRecordsByAlbum(belong_album_id);

		if (list != null && list.size() > 0) {
			result = list.get(0).isSubscribed();
		} else {
			if(is_subscribe==1){
				result=true;
			}
		}
		return result;
	}
	
	/**
	 * Element of speaker_info_list, holding user and anchor ids and the anchor name.
	 */
	public static class Speaker{
		@Expose
		public int userid;
		@Expose
		public int anchor_id;
		@Expose
		public String anchor_name;
	}
}
