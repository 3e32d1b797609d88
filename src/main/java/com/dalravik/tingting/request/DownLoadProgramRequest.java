package com.dalravik.tingting.request;

public class DownLoadProgramRequest extends  BaseRequest{

	/**
	 * programmeId becomes fm_programme_id. Both ids are sent as given.
	 */
	public DownLoadProgramRequest(int programmeId  , int audio_id)
	{
		this.fm_programme_id = programmeId;
		this.audio_id = audio_id;
	}
	
	@com.google.gson.annotations.Expose
	public int audio_id;
	@com.google.gson.annotations.Expose
	public int fm_programme_id;
}
