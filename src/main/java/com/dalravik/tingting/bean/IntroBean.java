/*
 * Groups an intro text, a content class name, play and subscribe counts and a nested BroadcastBean
 * under broadcast_time, each with a getter and a setter. Unlike its neighbours it carries no
 * @Expose marks, so a Gson built to require them would leave every field empty.
 */
package com.dalravik.tingting.bean;

public class IntroBean {
	private String intro;
	private String content_class_name;
	private int play_times;
	private int subscribe_times;
	private BroadcastBean broadcast_time;

	public String getContent_class_name() {
		return content_class_name;
	}

	public void setContent_class_name(String content_class_name) {
		this.content_class_name = content_class_name;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public int getPlay_times() {
		return play_times;
	}

	public void setPlay_times(int play_times) {
		this.play_times = play_times;
	}

	public int getSubscribe_times() {
		return subscribe_times;
	}

	public void setSubscribe_times(int subscribe_times) {
		this.subscribe_times = subscribe_times;
	}

	public BroadcastBean getBroadcast_time() {
		return broadcast_time;
	}

	public void setBroadcast_time(BroadcastBean broadcast_time) {
		this.broadcast_time = broadcast_time;
	}
}
