/*
 * Maps an album download reply: data holds the FullAlbumInfo plus a list of DownLoadInfo tracks,
 * each with an id, a name, download, cover and play URLs, and a duration. DownLoadInfo is also
 * reused as the track type by the program and user-FM download replies.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.FullAlbumInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class DownLoadObjResponse extends BaseResponse{
	@Expose
	public album data;
	
	public class DownLoadInfo {
		@Expose
		public int vod_id;
		@Expose
		public String audio_name;
		@Expose
		public String download_url;
		@Expose
		public String cover_url;
		@Expose
		public int duration;
		
		@Expose
		public String play_url;
		
		/**
		 * Prints all six fields on one line; the prefix reads album_ItemInfo rather than the class
		 * name.
		 */
		@Override
		public String toString() {
			return "album_ItemInfo [vod_id=" + vod_id + ", audio_name="
					+ audio_name + ", download_url=" + download_url
					+ ", cover_url=" + cover_url + ", duration="
					+ duration + ", play_url=" + play_url + "]";
		}
	}
	public class album{
		@Expose
		public FullAlbumInfo album_info;
		@Expose
		public ArrayList<DownLoadInfo> list;
	}
}
