package com.dalravik.tingting.bean;

public abstract class AlbumInfo {

	public abstract int getAlbumId();
	
	public abstract String getAlbumName();
	
	public abstract String getAlbumUrl();
	
	public abstract int getVodNum();
	
	public abstract long getUpdateTime();
	
	public abstract int getIsEnd();
	
	/**
	 * Defaults to 0 for subclasses without a play count. FullAlbumInfo overrides it.
	 */
	public int getPlayTimes() {
		return 0;
	}
}
