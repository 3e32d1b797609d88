/*
 * Parses a list of PrivateRadioVod entries, an id list and an audio_num count, taking the entry
 * type from MyPrivateRadioVodListResponse.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * 私有电台专辑声音
 * 
 */
public class PrivateFmVodResponse extends BaseResponse {
	@Expose
	public PrivateFmVodInfo data;

	public class PrivateFmVodInfo {
		@Expose
		public ArrayList<MyPrivateRadioVodListResponse.PrivateRadioVod> list;

		@Expose
		public ArrayList<Integer> ids;

		@Expose
		public int audio_num;
	}

}
