/*
 * Turns the reply to an endpoint subscribe request into a code on a Message the caller supplies,
 * and sends that Message through the caller's Handler.
 */
package com.dalravik.tingting.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dalravik.tingting.task.AddSubscribeByEndpointTask;
import com.dalravik.tingting.response.AddSubscribeResponse;
import com.dalravik.tingting.response.ErrorCodeResp;

final class AddSubscribeCallback extends AddSubscribeByEndpointTask{
	final Handler handler;
	final Message message;
	final boolean isSubscribe;
	/**
	 * The sign flag goes to the superclass, while subscribe only chooses which code a successful
	 * reply sends.
	 */
	AddSubscribeCallback(Context activity, String endpoint,boolean sign,boolean subscribe,
			Message mes,Handler handler) {
		super(activity, endpoint,sign);
		this.isSubscribe = subscribe;
		this.message = mes;
		this.handler = handler;
	}

	@Override
	protected void onSuccess(Object result) {
		AddSubscribeResponse refreshResp = (AddSubscribeResponse) result;
		handleResponse(refreshResp);
	}

	protected void handleResponse(AddSubscribeResponse refreshResp) {
		// A message is sent only when succ equals 1: 4103 when subscribing, 4102 otherwise. Any
		// other value leaves the Message unsent.
		if (refreshResp.data.succ == 1) {
			if (isSubscribe) {
				message.what = 4103;
				handler.sendMessage(message);
			} else {
				message.what = 4102;
				handler.sendMessage(message);
			}
		}
	}

	@Override
	protected void onDataException(ErrorCodeResp dResp) {
		// The superclass handling runs before the 106003 check, so it happens for every error
		// code.
		super.onDataException(dResp);
		if(dResp.errno == 106003){
			//106003 treated as already subscribed
			message.what = 4102;
			handler.sendMessage(message);
		}
	}
}
