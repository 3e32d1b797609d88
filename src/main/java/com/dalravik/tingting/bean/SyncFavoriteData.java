package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

/**
 * 本地收藏同步到服务器的一条记录，由 Gson 序列化，字段名即上传的键名。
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
