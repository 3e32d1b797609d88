/*
 * Holds the fields of a comment or reply, read through Gson's @Expose annotations. The empty
 * constructor sets nothing, so the caller fills each field with its setter. There are no getters,
 * so the values leave the object only through serialization. Ints left unset stay 0 and strings
 * stay null.
 */
package com.dalravik.tingting.request;

public class CommentRequest extends BaseRequest{
	@com.google.gson.annotations.Expose
	public String obj_type_list;
	
	public void setObj_type_list(String obj_type_list)
	{
		this.obj_type_list = obj_type_list;
	}
	public void setObj_id_list(String obj_id_list)
	{
		this.obj_id_list = obj_id_list;
	}
	public void setReply_type(int reply_type)
	{
		this.reply_type = reply_type;
	}
	public void setReply_obj(String reply_obj)
	{
		this.reply_obj = reply_obj;
	}
	public void setAudio_url(String audio_url)
	{
		this.audio_url = audio_url;
	}
	public void setAudio_text(String audio_text)
	{
		this.audio_text = audio_text;
	}
	public void setContent_type(int content_type)
	{
		this.content_type = content_type;
	}
	public void setDuration(int duration)
	{
		this.duration = duration;
	}
	public CommentRequest()
	{

	}
	@com.google.gson.annotations.Expose
	public String obj_id_list;

	@com.google.gson.annotations.Expose
	public int reply_type;
	
	@com.google.gson.annotations.Expose
	public String reply_obj;
	
	@com.google.gson.annotations.Expose
	public String audio_url;
	@com.google.gson.annotations.Expose
	public String audio_text;
	
	@com.google.gson.annotations.Expose
	public int content_type;
	
	
	
	@com.google.gson.annotations.Expose
	public int duration;

}
