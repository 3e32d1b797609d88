/*
 * Common view of one audio entry for the subscribe lists; setFavo is its only setter.
 */
package com.dalravik.tingting.bean;

public interface SubscribeAudioDataBase {
	
	public int getVodId();
	public String getAudioName();
	public int getDuration();
	public int getPlayTimes();
	public int getMtime();
	public String getPlayUrl();
	public boolean getIsFavo();
	public void setFavo(boolean isFavo);
	public boolean getIfCanDownd();
}
