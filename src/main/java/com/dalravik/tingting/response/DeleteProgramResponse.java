/*
 * Maps a reply whose data object holds one succ integer, the server's status for deleting a
 * program.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class DeleteProgramResponse extends BaseResponse {

	@Expose
	public DeleteProgramResult data;
	
	public class DeleteProgramResult {
		
		@Expose
		public int succ;		
	}

}
