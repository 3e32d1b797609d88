/*
 * Maps a paged list of radio entries: the data object carries the page, limit and total counters
 * together with live_clue_list, and each CollectionRadio describes one station with ids paired
 * with their display names. content_class_name is not a plain string but a Type object holding a
 * name and a list of child names. CollectionRadio and Type implement Serializable with fixed
 * serialVersionUID values, so they can be passed on as serialized objects.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.DiscoverBean;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

public class CollectionRadioResultResponse extends BaseResponse {

	@Expose
	public CollectionRadioResult data;

	public class CollectionRadioResult {
		@Expose
		public int total_records;
		@Expose
		public int total_page;
		@Expose
		public int page;
		@Expose
		public int limit;
		@Expose
		public ArrayList<CollectionRadio> live_clue_list;
	}

	/**
	 * Also implements DiscoverBean, so it can be handed to code that accepts that interface.
	 */
	public class CollectionRadio implements DiscoverBean, Serializable {
		private static final long serialVersionUID = 3376809304098107143L;
		@Expose
		public int rec_id;
		@Expose
		public String fm_id;
		@Expose
		public String name;

		@Expose
		public String intro;
		@Expose
		public String url;

		@Expose
		public int country_id;
		@Expose
		public String country_name;

		@Expose
		public int lang_id;
		@Expose
		public String lang_name;

		@Expose
		public int content_class_id;
		@Expose
		public Type content_class_name;

		@Expose
		public int is_favorite;

		@Expose
		public String frequency;

	}

	/**
	 * Serializable as well, since each CollectionRadio that is serialized carries one of these in
	 * its content_class_name field.
	 */
	public class Type implements Serializable {
		private static final long serialVersionUID = -6322340675630874276L;
		@Expose
		public String name;
		@Expose
		public ArrayList<String> children;
	}
}
