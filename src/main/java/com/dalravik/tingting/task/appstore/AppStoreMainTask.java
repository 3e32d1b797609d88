/*
 * Requests the app-store main listing by sending the first DataCollectRequest given to doLogic to
 * APP_STORE_MAIN_URL with ProcessUtils.request and returning an AppStoreMainResponse.
 */
package com.dalravik.tingting.task.appstore;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.datacollect.DataCollectRequest;
import com.dalravik.tingting.response.AppStoreMainResponse;
import com.dalravik.tingting.task.BaseTask;
import com.dalravik.tingting.util.ProcessUtils;

public class AppStoreMainTask extends BaseTask {

	public AppStoreMainTask(Context context) {
		super(context);
	}

	protected AppStoreMainResponse requestAppStoreMain(DataCollectRequest... params) throws Throwable {
		// Elements after the first are ignored; an empty argument array throws
		// ArrayIndexOutOfBoundsException before any request is made.
		DataCollectRequest request = params[0];
		return (AppStoreMainResponse) ProcessUtils.request(ApiUrls.APP_STORE_MAIN_URL,
				request, AppStoreMainResponse.class);
	}

	@Override
	protected Object doLogic(Object[] parmas) throws Throwable {
		return requestAppStoreMain((DataCollectRequest[]) parmas);
	}
}
