/*
 * Wraps a user's album list in data together with album_num, a count the server sends beside the
 * list.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.UserAlbumInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * 
 * @Brief 专辑信息
 */
public class AlbumListResponse extends BaseResponse {
	@Expose public AlbumListInfo data;
	
	public class AlbumListInfo {
		@Expose public int album_num;
		@Expose public ArrayList<UserAlbumInfo> album_list;
	}
}
