/*
 * Sends a user radio id and an audio id; the constructor's fm_id argument becomes user_fm_id.
 */
package com.dalravik.tingting.request;

public class DownLoadUserFmRequest extends  BaseRequest{

	public DownLoadUserFmRequest(int fm_id  , int audio_id)
	{
		this.user_fm_id = fm_id;
		this.audio_id = audio_id;
	}
	
	@com.google.gson.annotations.Expose
	public int audio_id;
	@com.google.gson.annotations.Expose
	public int user_fm_id;
}
