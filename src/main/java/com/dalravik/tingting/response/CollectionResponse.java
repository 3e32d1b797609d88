/*
 * Maps a favorites reply whose data object uses numeric JSON keys, one per kind of favorite.
 * SerializedName binds each key to a typed list, so key 1 fills audioList, 2 albumList, 3
 * radioList, 4 commentList, 6 programList and 7 specialList; Gson ignores JSON keys that match no
 * field.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.CommentSpeechInfo;
import com.dalravik.tingting.bean.FavoriteAlbumItem;
import com.dalravik.tingting.bean.FavoriteAudioItem;
import com.dalravik.tingting.bean.FavoritePrivateRadioItem;
import com.dalravik.tingting.bean.FavoritePrivateRadioProgramItem;
import com.dalravik.tingting.bean.FavoriteSpecialInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectionResponse extends BaseResponse {

	@Expose
	public CollectionDataResponse data;

	public class CollectionDataResponse {
		
		@Expose
		@SerializedName("1")
		public List<FavoriteAudioItem> audioList;
		@Expose
		@SerializedName("2")
		public List<FavoriteAlbumItem> albumList;
		@Expose
		@SerializedName("3")
		public List<FavoritePrivateRadioItem> radioList;
		@Expose
		@SerializedName("4")
		public List<CommentSpeechInfo> commentList;
		
		@Expose
		@SerializedName("6")
		public List<FavoritePrivateRadioProgramItem> programList;
		
		@Expose
    	@SerializedName("7")
    	public List<FavoriteSpecialInfo> specialList;
	}

}
