/*
 * Parses a reply whose data object holds a single fm_list of RadioInfo entries; the list stays
 * null when the key is absent.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.RadioInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class MusicRecommentResponse extends BaseResponse {

	@Expose
	public RecommentInfo data;

	public static class RecommentInfo {
		@Expose
		public ArrayList<RadioInfo> fm_list;
	}

}
