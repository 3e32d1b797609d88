/*
 * Gson model of a push record reply: data holds succ and total integers and a fail string array.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class PushRecordResponse extends BaseResponse {
	
	@Expose
	public PushRecordInfo data;
	
	public class PushRecordInfo {
		
		@Expose
		public int succ;
		
		@Expose
		public int total;
		
	    @Expose
	    public String[] fail;
		
	}

}
