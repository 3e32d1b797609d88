/*
 * Maps a program download reply: cover URL, program id and name, and its tracks as
 * DownLoadObjResponse.DownLoadInfo entries, sharing one track type with the album replies.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class DownLoadProgramResponse extends BaseResponse{
	@Expose
	public userFm data;
	public class userFm{
		@Expose
		public String cover_url;
		@Expose
		public int fm_programme_id;
		@Expose
		public String programme_name;
		@Expose
		public ArrayList<DownLoadObjResponse.DownLoadInfo> list;
	}
}
