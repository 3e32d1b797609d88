/*
 * Carries a chat message to one user as exposed Gson fields on top of BaseRequest. The empty
 * constructor sets nothing, so the caller fills each field through its setter before sending. Ints
 * left unset stay 0 and strings stay null.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class CommentChatRequest  extends BaseRequest{

	/**
	 * Id of the user who receives the message, set only through setReceive_userid.
	 */
	@Expose
	public int receive_userid;
	
    public CommentChatRequest()
	{
		
	}
	public int getReceive_userid() {
		return receive_userid;
	}
	public void setReceive_userid(int receive_userid) {
		this.receive_userid = receive_userid;
	}
	public int getMessage_type() {
		return message_type;
	}
	public void setMessage_type(int message_type) {
		this.message_type = message_type;
	}
	public String getAudio_text() {
		return audio_text;
	}
	public void setAudio_text(String audio_text) {
		this.audio_text = audio_text;
	}
	public String getAudio_url() {
		return audio_url;
	}
	public void setAudio_url(String audio_url) {
		this.audio_url = audio_url;
	}
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	@Expose
	public int message_type;//发送的消息类型
	
	@Expose
	public String audio_text;
	
	@Expose
	public String audio_url;//发送的语音或留言
	
	@Expose
	public int duration;//语音留言的时长
}
