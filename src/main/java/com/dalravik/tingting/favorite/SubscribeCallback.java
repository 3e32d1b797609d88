/*
 * Callbacks for subscribe and cancel-subscribe outcomes, each passed the affected SubscribeItem.
 */
package com.dalravik.tingting.favorite;

public interface SubscribeCallback {
	void subscribeSuccess(SubscribeItem item);
	void subscribeFail(SubscribeItem item);
	void cancelSubscribe(SubscribeItem item);
	void cancelSubscribeFail(SubscribeItem item);
}
