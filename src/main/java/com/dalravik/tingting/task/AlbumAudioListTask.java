/*
 * Requests the audio list of an album by sending the first AlbumAudioListRequest to
 * ALBUM_AUDIO_LIST via ProcessUtils.request; doLogic only narrows the parameter array before the
 * call.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.AlbumAudioListRequest;
import com.dalravik.tingting.response.AlbumAudioListResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 专辑有声listeners
 * @ClassName: AlbumAudioListTask 
 *
 */
public class AlbumAudioListTask extends BaseTask {
	public AlbumAudioListTask(Context context, boolean isShowLoading) {
		super(context, isShowLoading);
	}
	public AlbumAudioListTask(Context context) {
		super(context);
	}
	
	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return requestAlbumAudioList((AlbumAudioListRequest[]) params);
	}
	
	protected AlbumAudioListResponse requestAlbumAudioList(AlbumAudioListRequest... params) throws Throwable {
		// Further requests in the array are never sent, because one task run makes one call for
		// params[0].
		return ProcessUtils.request(ApiUrls.ALBUM_AUDIO_LIST, params[0], AlbumAudioListResponse.class);//专辑有声列表
	}
}
