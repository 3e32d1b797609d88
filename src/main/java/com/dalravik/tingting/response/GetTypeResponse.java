/*
 * Gson-mapped reply whose data object holds the RadioTypeValue list found under the
 * content_class_list key.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.RadioTypeValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class GetTypeResponse extends BaseResponse{
	@Expose
	public TypeResult data;
	
	public class TypeResult{
		@Expose
		public ArrayList<RadioTypeValue> content_class_list;
	}
}
