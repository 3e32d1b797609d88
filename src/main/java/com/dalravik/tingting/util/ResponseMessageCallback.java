package com.dalravik.tingting.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dalravik.tingting.task.UnLikeTask;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.SuccessResponse;

final class ResponseMessageCallback extends UnLikeTask {

	final Handler handler;

	ResponseMessageCallback(Context context,boolean isFavorite, Handler handler) {
		super(context,isFavorite);
		this.handler = handler;
	}

	@Override
	protected void onSuccess(Object result) {
		handleSuccess((SuccessResponse) result);
	}

	/**
	 * A null response or missing data turns the code into MSG_FAILED. Otherwise MSG_UNLIKE_OK is
	 * sent with data.succ as its object.
	 */
	protected void handleSuccess(SuccessResponse result) {
		Message msg = new Message();
		msg.what = SocialActions.MSG_UNLIKE_OK;
		if (result == null || result.data == null) {
			msg.what = SocialActions.MSG_FAILED;
		} else {
			msg.obj = result.data.succ;
		}
		handler.sendMessage(msg);
	}

	@Override
	protected void onDataException(ErrorCodeResp dResp) {
		// Only errno -1 is reported, as MSG_UNLIKE_OK with no object. Any other error code sends nothing.
		if(dResp.errno == -1){
			handler.sendEmptyMessage(SocialActions.MSG_UNLIKE_OK);
		}
	}
}
