/*
 * Maps a reply whose data object wraps country_list, a list of CountryValue entries.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.CountryValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class GetCountryResponse extends BaseResponse {

	@Expose
	public GetCountryResult data;

	public class GetCountryResult {
		@Expose
		public ArrayList<CountryValue> country_list;
	}

}
