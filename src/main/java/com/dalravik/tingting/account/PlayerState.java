/*
 * Holds the app-wide player state in one lazily created instance: the playing, buffering and
 * loading flags, a position, a channel id and a play URL. Each accessor gets or sets exactly one
 * field. Values live only in memory and always show the last value set.
 */
package com.dalravik.tingting.account;

/**
 * 播放状态
 */
public class PlayerState {
	// 全局播放器状态
	private boolean playing;
	private int position;
	private int channelId;
	private String playUrl;
	private boolean buffering;
	private boolean loading;

	/**
	 * Stays null until the first getInstance call.
	 */
	private static PlayerState instance;

	/**
	 * position and channelId start at 0 and playUrl at null until a setter runs.
	 */
	private PlayerState() {
		this.playing = false;
		this.buffering = false;
		this.loading = false;
	}

	/**
	 * synchronized, so two threads making the first call at the same time still get one shared
	 * instance.
	 */
	public static synchronized PlayerState getInstance() {
		if (instance == null) {
			instance = new PlayerState();
		}
		return instance;
	}

	public boolean getPlaying() {
		return playing;
	}

	public void setPlaying(boolean playing) {
		this.playing = playing;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getChannelId() {
		return channelId;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public String getPlayUrl() {
		return playUrl;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}

	public boolean isBuffering() {
		return buffering;
	}

	public void setBuffering(boolean buffering) {
		this.buffering = buffering;
	}

	public boolean isLoading() {
		return loading;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}
}
