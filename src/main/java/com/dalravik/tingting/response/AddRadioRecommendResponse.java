/*
 * Wraps one page of recommended FM stations with page, limit and total counts; the list field is
 * spelled recmmend_list, matching its JSON key.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.FmRecommendInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * 
 * @Brief FM推荐电台
 */
public class AddRadioRecommendResponse extends BaseResponse {
	@Expose public AddRadioRecommendInfo data;

	public class AddRadioRecommendInfo {
		@Expose public int page;
		@Expose public int limit;
		@Expose public int total_records;
		@Expose public int total_page;
		@Expose public ArrayList<FmRecommendInfo> recmmend_list;
	}
}
