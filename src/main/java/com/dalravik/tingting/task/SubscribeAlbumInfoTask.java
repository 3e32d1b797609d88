/*
 * Sends the first SubscribeAlbumInfoRequest to ApiUrls.SUBSCRIBE_ALBUM_INFO through
 * ProcessUtils.request and returns a SubscribeAlbumInfoResponse; unlike the raw BaseTask
 * subclasses it fills BaseTask's three type arguments, so doLogic is typed and needs no array
 * cast.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.SubscribeAlbumInfoRequest;
import com.dalravik.tingting.response.SubscribeAlbumInfoResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class SubscribeAlbumInfoTask extends BaseTask<SubscribeAlbumInfoRequest,Void,SubscribeAlbumInfoResponse>{

	public SubscribeAlbumInfoTask(Context context) {
		super(context);
	}
	public SubscribeAlbumInfoTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}

	@Override
	protected SubscribeAlbumInfoResponse doLogic(SubscribeAlbumInfoRequest... reqs) throws Throwable {
		
		// Only reqs[0] is sent.
		return (SubscribeAlbumInfoResponse) ProcessUtils.request(ApiUrls.SUBSCRIBE_ALBUM_INFO, reqs[0], SubscribeAlbumInfoResponse.class);
	}

}
