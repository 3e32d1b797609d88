/*
 * Gson model of a search suggestion reply whose data is a plain list of strings, printed by
 * toString.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class SearchBySuggestWordResponse extends BaseResponse{
	@Expose
	public ArrayList<String> data;
	@Override
	public String toString() {
		return "SearchBySuggestWordResponse [data=" + data + "]";
	}
}
