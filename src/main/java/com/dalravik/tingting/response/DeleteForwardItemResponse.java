/*
 * Maps a reply whose data object holds one succ integer, the server's status for deleting a
 * forward item.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class DeleteForwardItemResponse extends BaseResponse {
	
	@Expose
	public DeleteForwardItemInfo data;
	
	public class DeleteForwardItemInfo {
		
		@Expose
		public int succ;
		
	}

}
