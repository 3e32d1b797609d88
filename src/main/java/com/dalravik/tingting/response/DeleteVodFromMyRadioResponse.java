/*
 * Maps a reply whose data object holds one succ integer, the server's status for removing the
 * item.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class DeleteVodFromMyRadioResponse extends BaseResponse{

	@Expose
	public DeleteVodFromMyRadio data;
	
	public class DeleteVodFromMyRadio{
		@Expose
		public int succ;
	}
	
}
