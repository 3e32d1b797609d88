/*
 * Sends one programme id, stored from the constructor argument into fm_programme_id.
 */
package com.dalravik.tingting.request;

public class DeleteProgramRequest extends  BaseRequest{

	public DeleteProgramRequest(int programmeId)
	{
		this.fm_programme_id = programmeId;
	}
	
	@com.google.gson.annotations.Expose
	public int fm_programme_id;
}
