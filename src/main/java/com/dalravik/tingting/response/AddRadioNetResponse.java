/*
 * Wraps one page of internet FM stations: page and limit sit next to fm_list inside data.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.FmNetInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * 
 * @Brief FM地区网络电台
 */
public class AddRadioNetResponse extends BaseResponse {
	@Expose public AddRadioNetInfo data;

	public class AddRadioNetInfo {
		@Expose public int page;
		@Expose public int limit;
		@Expose public ArrayList<FmNetInfo> fm_list;
	}

}
