/*
 * Holds the fields of a forward, serialized by Gson through @Expose. The empty constructor sets
 * nothing, so the caller fills the content, album, audio and mention fields through setters. There
 * are no getters. Fields never set stay 0 or null, depending on their type, and content_type here
 * is a String, not an int.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class ForwardRequest extends BaseRequest {
	public void setContent_type(String content_type)
	{
		this.content_type = content_type;
	}
	public void setContent_id(int content_id)
	{
		this.content_id = content_id;
	}
	public void setAudio_type(int audio_type)
	{
		this.audio_type = audio_type;
	}
	public void setAudio_text(String audio_text)
	{
		this.audio_text = audio_text;
	}
	public void setAudio_url(String audio_url)
	{
		this.audio_url = audio_url;
	}
	public void setDuration(int duration)
	{
		this.duration = duration;
	}
	public void setAt_users(String at_users)
	{
		this.at_users = at_users;
	}
	public void setAlbum_id(int album_id)
	{
		this.album_id = album_id;
	}
	public ForwardRequest()
	{

	}
	@com.google.gson.annotations.Expose
	public String content_type;
	
	@com.google.gson.annotations.Expose
	public int content_id;
	
	@com.google.gson.annotations.Expose
	public int album_id;
	
	@Expose
	public int audio_type;
	
	@Expose
	public String audio_text;
	
	@Expose
	public String audio_url;
	
	@Expose
	public int duration;
	
	@Expose
	public String at_users;
}
