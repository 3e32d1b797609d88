/*
 * Page request by type; the constructor replaces the page default of 1, while limit stays 20.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class SubscribeAlbumByTypeRequest extends BaseRequest{

	public SubscribeAlbumByTypeRequest(int type, int page) {
		this.type = type;
		this.page = page;
	}
	@Expose public int type;
	@Expose public int page = 1;
	@Expose public int limit = 20;
	


}
