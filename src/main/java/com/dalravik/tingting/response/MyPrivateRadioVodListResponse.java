/*
 * Parses a reply about the user's radio audio: data holds an id list, a list of PrivateRadioVod
 * entries, a boolean maybe and an integer audio_num count.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.ViewTypeBean;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * 我的私有电台的Vod列表
 * 
 */
public class MyPrivateRadioVodListResponse extends BaseResponse {

	@Expose
	public MyPrivateRadioVod data;

	public class MyPrivateRadioVod {
		@Expose
		public ArrayList<Integer> ids;
		
		@Expose
		public ArrayList<PrivateRadioVod> list;
		
		@Expose
		public boolean maybe;
		
		@Expose
		public int audio_num;
	}
	
	/**
	 * PrivateFmVodResponse also uses this type for its list, so any field change here alters both
	 * replies.
	 */
	public class PrivateRadioVod extends ViewTypeBean{
		@Expose
		public int vod_id;
		
		@Expose
		public String audio_name;
		
		@Expose
		public int play_times;
		
		@Expose
		public int duration;
		
		@Expose
		public String play_url;
		
		@Expose
		public String cover_url;
	}
}
