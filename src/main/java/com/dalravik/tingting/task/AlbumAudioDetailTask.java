/*
 * Requests the details of an album's audio: the first AlbumAudioDetailRequest is sent through
 * ProcessUtils.request to ALBUM_AUDIO_DETAIL, and the AlbumAudioDetailResponse it returns becomes
 * the task result.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.AlbumAudioDetailRequest;
import com.dalravik.tingting.response.AlbumAudioDetailResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 专辑有声listeners详情
 * @ClassName: AlbumAudioDetailTask 
 *
 */
public class AlbumAudioDetailTask extends BaseTask {
	public AlbumAudioDetailTask(Context context, boolean isShowLoading) {
		super(context, isShowLoading);
	}
	public AlbumAudioDetailTask(Context context) {
		super(context);
	}

	
	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		// Callers must pass a non-empty array typed AlbumAudioDetailRequest[], otherwise the cast
		// or params[0] throws.
		return requestAlbumAudioDetail((AlbumAudioDetailRequest[]) params);
	}
	
	protected AlbumAudioDetailResponse requestAlbumAudioDetail(AlbumAudioDetailRequest... params) throws Throwable {
		return ProcessUtils.request(ApiUrls.ALBUM_AUDIO_DETAIL, params[0], AlbumAudioDetailResponse.class);//专辑详情
	}
}
