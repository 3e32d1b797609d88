/*
 * Here data is a bare JSON array of FavoriteMyRadioItem entries rather than an object that wraps a
 * list.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.FavoriteMyRadioItem;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class FavoriteMyRadioResponse extends BaseResponse {
	@Expose
	public ArrayList<FavoriteMyRadioItem> data;
}
