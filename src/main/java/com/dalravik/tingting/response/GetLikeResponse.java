/*
 * Gson-mapped reply whose data payload is a plain list of strings.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class GetLikeResponse extends BaseResponse{
	
	@Expose
	public ArrayList<String> data;

}
