/*
 * Posts a plain BaseRequest to ApiUrls.CANCEL_FAVORITE via ProcessUtils.request and returns a
 * CancelFavoriteResponse; only the one-argument constructor exists, so the loading behaviour is
 * whatever BaseTask's single-argument constructor sets.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.response.CancelFavoriteResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class CancelAllFavoritesTask extends BaseTask {

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		// Accepts any array whose runtime element type is BaseRequest or a subclass of it.
		return cancelFavorite((BaseRequest[])reqs);
	}
	public CancelAllFavoritesTask(Context context) {
		super(context);
	}
	
	protected CancelFavoriteResponse cancelFavorite(BaseRequest...requests) throws Throwable{
		return (CancelFavoriteResponse) ProcessUtils.request(ApiUrls.CANCEL_FAVORITE, requests[0], CancelFavoriteResponse.class);
	}
}
