/*
 * Holds one exposed program_id, set from the constructor's id.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class ProgramDetailRequest extends BaseRequest{
	
	public ProgramDetailRequest(int id){
		this.program_id=id;
	}
	@Expose
	public int program_id;
}
