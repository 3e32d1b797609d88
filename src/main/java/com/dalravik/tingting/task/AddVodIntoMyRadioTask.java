/*
 * Adds a vod to a user-built playlist. doLogic casts its parameters to AddVodIntoMyRadioRequest[]
 * and passes the first one to ProcessUtils.request with the ADD_VOD_INTO_MY_RADIO address. The
 * typed response it gets back becomes the task result.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.AddVodIntoMyRadioRequest;
import com.dalravik.tingting.response.AddVodIntoMyRadioResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 自建播放列表增加vod
 * @ClassName: AddVodIntoMyRadioTask 
 *
 */
public class AddVodIntoMyRadioTask extends BaseTask {

	public AddVodIntoMyRadioTask(Context context, boolean isShowLoading) {
		super(context, isShowLoading);
	}
	public AddVodIntoMyRadioTask(Context context) {
		super(context);
	}
	
	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return requestAddVodIntoMyRadio((AddVodIntoMyRadioRequest[]) params);
	}

	protected AddVodIntoMyRadioResponse requestAddVodIntoMyRadio(AddVodIntoMyRadioRequest... params) throws Throwable {
		// Only params[0] is sent, so extra requests are ignored, and an empty array throws
		// ArrayIndexOutOfBoundsException.
		return ProcessUtils.request(ApiUrls.ADD_VOD_INTO_MY_RADIO, params[0], AddVodIntoMyRadioResponse.class);//增加某条vod到自定义频道
	}
}
