/*
 * Handles the reply to a subscribe or unsubscribe request for one SubscribeItem. On success it
 * flips the item's subscribed state, saves it through LocalCacheDao, and sends a message whose
 * code depends on the item's new state and on whether the request worked. Each outcome it
 * overrides, including server, data and no-network errors, ends by scheduling the reset of
 * SocialActions.subscribing.
 */
package com.dalravik.tingting.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.task.AddSubscribeByEndpointTask;
import com.dalravik.tingting.response.AddSubscribeResponse;
import com.dalravik.tingting.response.ErrorCodeResp;

final class SubscribeCallback extends AddSubscribeByEndpointTask {

	final Context context;
	final Handler handler;
	final SubscribeItem subscription;

	/**
	 * activity goes to the superclass, while context is the one used for the local cache.
	 */
	SubscribeCallback(Context activity, String endpoint,boolean sign, SubscribeItem subscription,
			Context context, Handler handler) {
		super(activity, endpoint,sign);
		this.subscription = subscription;
		this.context = context;
		this.handler = handler;
	}

	@Override
	protected void onSuccess(Object result) {
		AddSubscribeResponse asResp = (AddSubscribeResponse) result;
		handleSubscribeResponse(asResp);
	}

	protected void handleSubscribeResponse(AddSubscribeResponse asResp) {

		if (asResp.data.succ == 1) {
			// The state is toggled, so unsubscribing a subscribed item turns it false, and the
			// message sent next carries 4103.
			subscription.setSubscribed(!subscription.isSubscribed() ? true : false);
			// 更新订阅状态
			LocalCacheDao.getInstance(context).saveSubscribeRecord(subscription);
			sendSubscribeMessage(subscription, true);

		} else {
			sendSubscribeMessage(subscription, false);
		}
		scheduleReset();
	}

	@Override
	protected void onServerException() {
		super.onServerException();
		scheduleReset();
	}

	@Override
	protected void onDataException(ErrorCodeResp dResp) {
		if(dResp.errno == 106003){
			// 106003 按已订阅处理
			subscription.setSubscribed(true);
			// 更新订阅状态
			LocalCacheDao.getInstance(context).saveSubscribeRecord(subscription);
			sendSubscribeMessage(subscription,true);
		}else{
			// Other codes report failure before the superclass handles the error.
			sendSubscribeMessage(subscription, false);
			super.onDataException(dResp);
		}
		scheduleReset();
	}

	@Override
	protected void onNoNetWorkException() {
		super.onNoNetWorkException();
		scheduleReset();
	}

	/**
	 * 根据订阅状态和请求结果发送对应消息
	 */
	private void sendSubscribeMessage(SubscribeItem subscription,boolean sign) {
		Message msg = handler.obtainMessage();
		msg.obj = subscription;
		// Not subscribed gives 4103 on success and 4225 on failure; subscribed gives 4102 and
		// 4224.
		if (!subscription.isSubscribed()) {
			if (sign) {
				msg.what = 4103;
				handler.sendMessage(msg);
			} else {
				msg.what = 4225;
				handler.sendMessage(msg);
			}
		} else {
			if (sign) {
				msg.what = 4102;
				handler.sendMessage(msg);
			} else {
				msg.what = 4224;
				handler.sendMessage(msg);
			}
		}
	}

	/**
	 * 延时重置订阅进行中的标记
	 */
	private void scheduleReset() {
		// The flag stays set for 500 ms after the outcome, and the reset runs on the Handler's
		// thread.
		handler.postDelayed(new ResetFlagRunnable(this), 500);
	}
}
