/*
 * Contract for a controller that owns a playlist of Media and drives playback over it. It covers
 * transport calls (play, pause, stop, seek), navigation (previous, next, jump to an index), list
 * editing (load, remove by index or by location) and getters for the current item's metadata and
 * its neighbours' titles. It declares no state or call order of its own; those come from the
 * implementing class.
 */
package com.dalravik.tingting.play.interfaces;

import com.dalravik.tingting.Media;

import java.util.List;

public interface IAudioPlayerControl {
	public void reset();
	public boolean hasMedia();
	public void stop();
	public void play();
	public void pause();
	public void seekTo(long pos);
	public void setIsPlay(boolean action);
	public void setSort(boolean action);
	public boolean isPlaying();
	public void setSeekTime(long seekTo);
	public int getDuration();
	public int getCurrentPosition();
	
	public boolean hasPrevious();
	public void previous();
	public boolean hasNext();
	public void next();
	
	public void playIndex(int iuucpIndex);
	/**
	 * Removes by location string, unlike remove(int), which takes a list index.
	 */
	public void removeLocation(String path);
	
	
	public int getCurrentMediaIndex();
	public String getCurrentMediaUrl();
	public int getMediaType();
	public int getNextMediaType();
	
	public void load(List<Media> listMedia, int nStartId);
	
	/** 根据索引删除播放控件中的播放列表 **/
	public void remove(int index);
	
	/** 获取播放列表中的所有Url列表 **/
	public List<String> getMediaLocations();
	
	public String getTitle();
	public String getSubTitle();
	public String getPictureUrl();
	
	public int getAlbumId();
	public int getVodId();

	public String getTitlePrev();

	public String getTitleNext();
}
