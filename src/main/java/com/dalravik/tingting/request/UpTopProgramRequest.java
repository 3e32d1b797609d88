/*
 * Carries the single programme id of an album to pin to the top, set by the constructor.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

/**
 * 
 * @Brief: 置顶专辑
 */
public class UpTopProgramRequest extends BaseRequest {

	@Expose public int fm_programme_id;
	public UpTopProgramRequest (int fm_programme_id){
		this.fm_programme_id=fm_programme_id;
	}
}
