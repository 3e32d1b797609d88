/*
 * Carries a programme id and an audio list string, both set only by the constructor and sent as
 * exposed fields.
 */
package com.dalravik.tingting.request;

public class DelVodByProgramResquest  extends  BaseRequest{

	public DelVodByProgramResquest(int fm_programme_id , String audio_list)
	{
		this.fm_programme_id = fm_programme_id;
		this.audio_list = audio_list;
	}
	
	@com.google.gson.annotations.Expose
	public int fm_programme_id;
	
	@com.google.gson.annotations.Expose
	public String audio_list;
}
