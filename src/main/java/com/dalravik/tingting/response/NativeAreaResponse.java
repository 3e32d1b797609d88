/*
 * Parses a three-level area listing: data holds two lists of NativeAreaList groups, and each group
 * pairs a string c with a list of NativeArea name and id pairs.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class NativeAreaResponse extends BaseResponse {

	@Expose
	public NativeAreaData data;

	public class NativeAreaData {
		@Expose
		public ArrayList<NativeAreaList> area_list;

		@Expose
		public ArrayList<NativeAreaList> list;

	}

	public class NativeAreaList {
		@Expose
		public String c;

		@Expose
		public ArrayList<NativeArea> list;

	}

	public class NativeArea {
		@Expose
		public String name;
		@Expose
		public int id;
	}

}
