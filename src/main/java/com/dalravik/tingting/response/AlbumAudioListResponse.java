/*
 * Wraps the audio entries of an album page directly in data, with no paging fields.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.AlbumAudioInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * 
 * @Brief 专辑单音页信息
 */
public class AlbumAudioListResponse extends BaseResponse {
	@Expose public ArrayList<AlbumAudioInfo> data;
}
