/*
 * Maps the reply to creating a program: the user_fm_id and fm_programme_id identifiers returned by
 * the server.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class CreateProgramResponse extends BaseResponse {

	@Expose
	public CreateProgramResult data;
	
	public class CreateProgramResult {
		
		@Expose
		public int user_fm_id;
		
		@Expose
		public int fm_programme_id;
		
	}

}
