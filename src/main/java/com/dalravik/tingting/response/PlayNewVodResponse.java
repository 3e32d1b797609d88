/*
 * Parses a playback reply holding separate lists of album metadata and PlayVodInfo entries, with a
 * lookup that finds album metadata by album id.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.PlayVodInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class PlayNewVodResponse extends BaseResponse {
	@Expose
	public PlayAlbumEntity data;

	public static class PlayAlbumEntity {
		@Expose
		public ArrayList<PlayAlbumInfo> album_list;
		@Expose
		public ArrayList<PlayVodInfo> vod_list;

		/**
		 * Scans the whole list rather than stopping at the first hit. An albumId of 0 never
		 * matches, so it yields null, as does a null or empty list. With belong_album_id values 5,
		 * 7, 5 and albumId 5, the third entry is returned.
		 */
		public PlayAlbumInfo getAlbumForAlbumId(int albumId) {
			if (null == album_list || album_list.size() == 0) {
				return null;
			}
			// the last matching album wins
			PlayAlbumInfo info = null;
			for (PlayAlbumInfo item : album_list) {
				if (albumId == item.belong_album_id && albumId != 0) {
					info = item;
				}
			}
			return info;
		}
	}

	public static class PlayAlbumInfo {
		@Expose
		public int belong_program_id;
		@Expose
		public int belong_album_id;
		@Expose
		public String belong_album_title;
		@Expose
		public String belong_album_recommendation;
		@Expose
		public String belong_album_cover_base_url;
		@Expose
		public int belong_album_type;
		@Expose
		public int if_can_download;

	}

}
