/*
 * Sends a favorite list string and an optional vod2album string. The one-argument constructor
 * leaves vod2album null.
 */
package com.dalravik.tingting.request;

public class FavoriteSyncRequest extends BaseRequest {
    public FavoriteSyncRequest(String data)
    {
    	this.favorite_list = data;
    }
    public FavoriteSyncRequest(String data,String vod2album)
    {
    	this.favorite_list = data;
    	this.vod2album = vod2album;
    }
	
	@com.google.gson.annotations.Expose
	public String favorite_list;
	
	@com.google.gson.annotations.Expose
	public String vod2album;
}
