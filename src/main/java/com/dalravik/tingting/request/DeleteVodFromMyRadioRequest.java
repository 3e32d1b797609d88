/*
 * Sends an audio list for one user radio; the constructor's fm_programme_id argument is stored in
 * user_fm_id.
 */
package com.dalravik.tingting.request;

public class DeleteVodFromMyRadioRequest  extends  BaseRequest{
	public DeleteVodFromMyRadioRequest(int fm_programme_id , String audio_list)
	{
		this.user_fm_id = fm_programme_id;
		this.audio_list = audio_list;
	}
	
	@com.google.gson.annotations.Expose
	public int user_fm_id;
	
	@com.google.gson.annotations.Expose
	public String audio_list;
}
