/*
 * Sends the first SubscribeAlbumByTypeRequest to ApiUrls.SUBSCRIBE_ALBUM_BY_TYPE through
 * ProcessUtils.request and returns a SubscribeAlbumByTypeResponse; doLogic receives BaseTask's
 * untyped Object[] and narrows it by cast before delegating.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.SubscribeAlbumByTypeRequest;
import com.dalravik.tingting.response.SubscribeAlbumByTypeResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class SubscribeAlbumByTypeTask extends BaseTask{

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		return fetchSubscribeAlbumByType((SubscribeAlbumByTypeRequest[])reqs);
	}
	public SubscribeAlbumByTypeTask(Context context) {
		super(context);
	}
	public SubscribeAlbumByTypeTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}
	protected SubscribeAlbumByTypeResponse fetchSubscribeAlbumByType(SubscribeAlbumByTypeRequest...requests)throws Throwable{
		// Any request after the first is ignored, and an empty array throws
		// ArrayIndexOutOfBoundsException.
		return (SubscribeAlbumByTypeResponse) ProcessUtils.request(ApiUrls.SUBSCRIBE_ALBUM_BY_TYPE,requests[0],SubscribeAlbumByTypeResponse.class);
	}

}
