/*
 * Gson model of a keyword search reply whose data is a list of SearchResult entries, each with
 * ids, type and type name, name, album type, a face_url and a vip_level.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class SearchByKeyWordRespone extends BaseResponse {
	@Expose
	public ArrayList<SearchResult> data;

	public class SearchResult {
		@Expose
		public int id;
		@Expose
		public String type;
		@Expose
		public String typeName;
		@Expose
		public String name;
		@Expose
		public int program_id;
		@Expose
		public int album_type;
		@Expose
		public int album_id;
		@Expose
		public String face_url;
		@Expose
		public int vip_level;

		/**
		 * Lists all nine fields in declaration order.
		 */
		@Override
		public String toString() {
			return "SearchResult [id=" + id + ", type=" + type + ", typeName="
					+ typeName + ", name=" + name + ", program_id="
					+ program_id + ", album_type=" + album_type + ", album_id="
					+ album_id + ", face_url=" + face_url + ", vip_level="
					+ vip_level + "]";
		}

	}
}
