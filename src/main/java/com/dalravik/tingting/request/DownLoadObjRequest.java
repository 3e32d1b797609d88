/*
 * Sends an album id and a vod id list string, both set by the constructor.
 */
package com.dalravik.tingting.request;

public class DownLoadObjRequest extends BaseRequest {

	public DownLoadObjRequest(int album_id ,String vod_id_list)
	{
		// An album id of -2 is sent as 0, while any other value, such as 5, passes through
		// unchanged.
		if(album_id == -2){
			this.album_id = 0;
		}else{
			this.album_id = album_id;
		}
		this.vod_id_list = vod_id_list;
	}
	@com.google.gson.annotations.Expose
	public int album_id;
	
	@com.google.gson.annotations.Expose
	public String vod_id_list;
}
