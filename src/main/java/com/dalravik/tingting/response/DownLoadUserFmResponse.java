/*
 * Maps a user-FM download reply: cover_base_url, the user_fm_id and name, and its tracks as shared
 * DownLoadObjResponse.DownLoadInfo entries.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class DownLoadUserFmResponse extends BaseResponse{

	@Expose
	public userFm data;
	public class userFm{
		@Expose
		public String cover_base_url;
		@Expose
		public int user_fm_id;
		@Expose
		public String user_fm_name;
		@Expose
		public ArrayList<DownLoadObjResponse.DownLoadInfo> list;
	}
}
