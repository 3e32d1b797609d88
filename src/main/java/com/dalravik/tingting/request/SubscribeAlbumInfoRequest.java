/*
 * Page request for one album_id; album, page and limit come straight from the constructor, with no
 * defaults.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class SubscribeAlbumInfoRequest extends BaseRequest{
	public SubscribeAlbumInfoRequest(int album_id, int page, int limit) {
		this.album_id=album_id;
		this.page=page;
		this.limit=limit;
	}
	@Expose public int album_id;
	@Expose public int page;
	@Expose public int limit;
	

}
