package com.dalravik.tingting.request;

public class FavoriteSyncRequest extends BaseRequest {
    /**
     * Leaves vod2album null, which Gson omits unless told to serialize nulls.
     */
    public FavoriteSyncRequest(String data)
    {
    	this.favorite_list = data;
    }
    public FavoriteSyncRequest(String data,String data2)
    {
    	this.favorite_list = data;
    	this.vod2album = data2;
    }
	
	@com.google.gson.annotations.Expose
	public String favorite_list;
	
	@com.google.gson.annotations.Expose
	public String vod2album;
}
