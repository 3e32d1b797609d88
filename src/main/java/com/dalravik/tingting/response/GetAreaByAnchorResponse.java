/*
 * Maps a reply whose data is a bare JSON array of AnchorArea entries, each an id, a name and a num
 * count.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 
 * @Description: 主播地区分布
 * 
 */
public class GetAreaByAnchorResponse extends BaseResponse {

	public class AnchorArea implements Serializable {
		private static final long serialVersionUID = 5267041733006838433L;
		@Expose
		public int id;
		@Expose
		public String name;
		@Expose
		public int num;
	}

	@Expose
	public ArrayList<AnchorArea> data;

}
