/*
 * Parses a reply whose data carries only a list of integer ids, which stays null when the key is
 * absent.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * 我的私有电台的vodid
 */
public class MyPrivateRadioVodIdResponse extends BaseResponse {

	@Expose
	public VodId data;

	public class VodId {
		@Expose
		public ArrayList<Integer> ids;
	}
}
