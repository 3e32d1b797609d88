package com.dalravik.tingting.bean;

/**
 * A user of the letters list with the last message, kept in the local letteruser table. userStatus
 * is the other user's vip_level, chatNum the unread count, sendFlag the send state of the last
 * message.
 */
public class LetterChatUserInfo {
	public int userid;
	public String nickname;
	public String face_url;
	public int userStatus;
	public int chatNum;
	public int send_time;
	public String audio_text;
	public int message_type;
	public int sendFlag;

	public int getUserid() {
		return userid;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getFace_url() {
		return face_url;
	}

	public void setFace_url(String face_url) {
		this.face_url = face_url;
	}

	public int getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(int userStatus) {
		this.userStatus = userStatus;
	}

	public int getChatNum() {
		return chatNum;
	}

	public void setChatNum(int chatNum) {
		this.chatNum = chatNum;
	}

	public int getSend_time() {
		return send_time;
	}

	public void setSend_time(int send_time) {
		this.send_time = send_time;
	}

	public String getAudio_text() {
		return audio_text;
	}

	public void setAudio_text(String audio_text) {
		this.audio_text = audio_text;
	}

	public int getMessage_type() {
		return message_type;
	}

	public void setMessage_type(int message_type) {
		this.message_type = message_type;
	}

	public int getSendFlag() {
		return sendFlag;
	}

	public void setSendFlag(int sendFlag) {
		this.sendFlag = sendFlag;
	}
}
