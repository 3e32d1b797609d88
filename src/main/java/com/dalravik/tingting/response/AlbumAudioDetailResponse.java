/*
 * Models an album detail page and drives its favourite and subscribe actions. isFavorite and
 * isSubscribed first look for a local cache record by album_id and fall back to the server flags
 * is_favo and is_subscribe only when none exists. setFavorite and setSubscribe read that current
 * state, put it in an item and pass it to FavoriteHelper or SocialActions, so the item carries the
 * state before the change, not the wanted one. Unsubscribing waits for a confirmation dialog,
 * while subscribing and favouriting are sent at once.
 */
package com.dalravik.tingting.response;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.dalravik.tingting.R;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.AlbumBase;
import com.dalravik.tingting.bean.FullAlbumInfo;
import com.dalravik.tingting.bean.Tags;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.favorite.FavoriteHelper;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.FavoriteType;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.util.SocialActions;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @Brief 专辑单音页
 */
public class AlbumAudioDetailResponse extends BaseResponse {
	@Expose public AlbumDetailInfo data;
	
	/**
	 * Non-static inner class extending AlbumBase; its four overridden methods supply the favourite
	 * and subscribe behaviour.
	 */
	public class AlbumDetailInfo extends AlbumBase {
		@Expose public int program_id;
		@Expose public int album_id;
		@Expose public String title;				// 专辑名
		@Expose public int content_class_id;		// 内容分类ID
		@Expose public String content_class_name;	// 内容分类名称
		@Expose public String intro;				// 专辑简介
		@Expose public ArrayList<Tags> tags;
		@Expose public ArrayList<Integer> tags_list;
		@Expose public String recommendation;		// 推荐语
		@Expose public String cover_url;			// 封面地址
		@Expose public int vod_num;					// 专辑总集数
		@Expose public int sequence;				// 总排序值
		@Expose public int userid;					// 所属用户id
		@Expose public int is_end;					// 是否完结
		@Expose public int album_type;				// 专辑类型
		@Expose public int subscribe_times;			// 订阅数
		@Expose public int is_subscribe;			// 专辑是否被订阅 1被, 0否
		@Expose public int play_times;				// 单集被点击数
		@Expose public int share_times;				// 分享数
		@Expose public int comment_num;				// 评论的次数
		/**
		 * Server value; isFavorite uses it only when no local record exists.
		 */
		@Expose public boolean is_favo;				// 是否被收藏

		@Expose public ArrayList<FullAlbumInfo> related_album_list;
		@Expose public int[] realted_albums;
		@Expose public String nickname;				// 主播昵称
		@Expose public String performer;			// 主播
		@Expose public ArrayList<SpeakerInfo> speakers_name_list;
		@Expose public String speaker_status_name;
		@Expose public int if_can_download;			// 0可下载；1后台不可下载
		
		@Override
		public boolean isFavorite() {
			// Looks up local favourite records through the application context, so a record stored
			// on this device takes precedence over is_favo.
			List<FavoriteItem> dbFavList = LocalCacheDao.getInstance(TTApplication.getAppContext()).getFavoriteRecordsByTypeId(FavoriteType.FAVORITETYPE_ALBUM.getValue(), album_id);
			if(dbFavList != null && dbFavList.size() > 0) {
				// Only the first matching record counts; any others are ignored.
				return dbFavList.get(0).isFavorite();
			} else {
				return is_favo;
			}
		}
		
		@Override
		public void setFavorite(final Context context, final Handler handler) {
			// State before the change; the item below carries this value, not the new one.
			final boolean isFavorite = isFavorite();
			// Logs the collect event only when the album was not a favourite before this call.
			if(!isFavorite){
				EventTracker.getInstance().trackFmCollection(context, "information");
			}
			FavoriteItem favoriteItem = new FavoriteItem();
			favoriteItem.setId(album_id);
			favoriteItem.setSortOrder(-1);
			favoriteItem.setFavorite(isFavorite);
			favoriteItem.setType(FavoriteType.FAVORITETYPE_ALBUM);
			// Hands the item and the caller's handler to FavoriteHelper; is_favo in this object is
			// left unchanged.
			FavoriteHelper.toggleFavoriteAsync(context, favoriteItem, handler, false);
		}
		
		@Override
		public boolean isSubscribed() {
			// Same lookup order as isFavorite: a local subscribe record for album_id comes before
			// the server flag.
			List<SubscribeItem> dbSubList = LocalCacheDao.getInstance(TTApplication.getAppContext()).getSubscribeRecordsByAlbum(album_id);
			boolean isSubscribed;
			if(dbSubList != null && dbSubList.size() > 0) {
				isSubscribed = dbSubList.get(0).isSubscribed();
			} else {
				// Any is_subscribe value other than 1, for example 0 or 2, counts as not
				// subscribed.
				isSubscribed = is_subscribe == 1 ? true : false;
			}
			return isSubscribed;
		}
		
		@Override
		public void setSubscribe(final Context context,final Handler handler) {
			boolean isSubscribed = isSubscribed();
			final SubscribeItem subItem = new SubscribeItem();
			subItem.setId(album_id);
			subItem.setSubscribed(isSubscribed);
			subItem.setType(0);
			if(isSubscribed){
				// 已订阅时先确认是否取消
				confirmUnsubscribe(context,handler,subItem);
			}else{
				// subItem still carries the current, unsubscribed state.
				SocialActions.subscribe(context, handler, subItem, false);
				// Logged only on this branch; unsubscribing through the dialog logs no event.
				EventTracker.getInstance().trackSubscriptionAdd(context, "information");
			}
		}
		
		/**
		 * Shows a CommonDialog; the negative button does nothing, and only the positive button
		 * sends subItem, still marked subscribed, to SocialActions.
		 */
		public void confirmUnsubscribe(final Context context, final Handler handler, final SubscribeItem subItem){
			new CommonDialog.Builder(context).setMessage(R.string.my_album_cancle_subscrible)
			.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				
				// Empty, so cancelling leaves the subscription as it is.
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			})
			.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					SocialActions.subscribe(context, handler, subItem, false);
				}
			}).create().show();
		}
	}
	
	/**
	 * Speaker id and name, one entry of speakers_name_list; static, so Gson can build it with no
	 * outer instance.
	 */
	public static class SpeakerInfo {
		@Expose public int id;
		@Expose public String name;
	}
	
}
