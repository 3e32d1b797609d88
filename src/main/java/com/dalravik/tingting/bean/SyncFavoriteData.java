package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

/**
 * A local favourite synced to the server, serialized by Gson: the field names are the keys sent.
 */
public class SyncFavoriteData {
	@Expose
	private String favorite_type;
	@Expose
	private String favorite_id;
	@Expose
	private String ctime;

	public void setFavorite_type(String favorite_type) {
		this.favorite_type = favorite_type;
	}

	public void setFavorite_id(String favorite_id) {
		this.favorite_id = favorite_id;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}
}
