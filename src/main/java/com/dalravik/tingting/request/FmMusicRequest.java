/*
 * Sends a genre id, from the constructor's MusicId argument, as private genre_id, plus page and
 * limit.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class FmMusicRequest extends BaseRequest {
	public FmMusicRequest(int MusicId , int page , int limit)
	{
		this.genre_id = MusicId;
		this.page = page;
		this.limit = limit;
	}
	
	@Expose
    private int genre_id;
	
	@Expose
	public int page;
	
	@Expose
	public int limit;
}
