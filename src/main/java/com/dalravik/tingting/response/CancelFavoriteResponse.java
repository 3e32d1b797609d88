/*
 * Maps a reply whose data object holds a single succ integer, the server's status for cancelling a
 * favorite.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class CancelFavoriteResponse extends BaseResponse {
	
	@Expose
	public CancelFavoriteResponseInfo data;
	
	public class CancelFavoriteResponseInfo {
		
		@Expose
		public int succ;
		
	}

}
