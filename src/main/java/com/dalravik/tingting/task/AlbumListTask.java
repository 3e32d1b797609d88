/*
 * Requests the album list: doLogic narrows its parameters to AlbumListRequest[], and the first
 * element goes through ProcessUtils.request to ALBUM_LIST, typed as AlbumListResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.AlbumListRequest;
import com.dalravik.tingting.response.AlbumListResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 专辑列表
 *
 */
public class AlbumListTask extends BaseTask {
	public AlbumListTask(Context context, boolean isShowLoading) {
		super(context, isShowLoading);
	}
	public AlbumListTask(Context context) {
		super(context);
	}

	
	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return requestAlbumList((AlbumListRequest[]) params);
	}
	
	protected AlbumListResponse requestAlbumList(AlbumListRequest... params) throws Throwable {
		// An empty parameter array fails here with ArrayIndexOutOfBoundsException before
		// ProcessUtils.request is reached.
		return ProcessUtils.request(ApiUrls.ALBUM_LIST, params[0], AlbumListResponse.class);//专辑列表
	}
}
