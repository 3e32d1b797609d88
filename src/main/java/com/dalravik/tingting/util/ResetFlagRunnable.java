/*
 * Clears the shared SocialActions.subscribing flag. SubscribeCallback posts it 500 ms after each
 * outcome it handles.
 */
package com.dalravik.tingting.util;

class ResetFlagRunnable implements Runnable {

	final SubscribeCallback owner;
	ResetFlagRunnable(SubscribeCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		SocialActions.subscribing = false;
	}
}
