/*
 * Carries an album id with paging and ordering values, and each constructor sets only some of
 * them.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class AlbumAudioListRequest extends BaseRequest{
	@Expose
	public int page = 1;
	
	@Expose
	public int album_id;
	
	@Expose
	public int limit;

	@Expose
	public int sequence;	

	
	
	public AlbumAudioListRequest(int album_id, int page, int limit) {
		super();
		this.album_id = album_id;
		this.page = page;
		this.limit = limit;
	}



	/**
	 * The fourth argument is never read. Here sequence is set, while limit stays 0.
	 */
	public AlbumAudioListRequest(int album_id, int page, int sequence, int typehelp) {
		super();
		this.album_id = album_id;
		this.page = page;
		this.sequence = sequence;
	}
	
}
