/*
 * Maps a reply whose data object wraps lang_list, a list of LanguageValue entries.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.LanguageValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class GetLanguageResponse extends BaseResponse {

	@Expose
	public GetLanguageResult data;

	public class GetLanguageResult {
		@Expose
		public ArrayList<LanguageValue> lang_list;
	}

}
