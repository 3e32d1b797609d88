/*
 * Wraps the list of FM stations for one area in data, next to the base error fields.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.FmByAreaListInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * 
 * @Brief FM按地区
 */
public class AddRadioByAreaListResponse extends BaseResponse {
	@Expose public ArrayList<FmByAreaListInfo> data;
}
