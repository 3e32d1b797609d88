/*
 * Holds a subscription target's id, its integer type and its subscribed state.
 */
package com.dalravik.tingting.favorite;

public class SubscribeItem {
	private int id;
	private int type;
	private boolean subscribed;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public boolean isSubscribed() {
		return subscribed;
	}
	public void setSubscribed(boolean subscribed) {
		this.subscribed = subscribed;
	}
	
	/**
	 * Maps a raw flag to the state: only 1 means subscribed, and any other value means not
	 * subscribed.
	 */
	public void setSubscribedInt(int subscribedInt) {
		setSubscribed(subscribedInt == 1);
	}
}
