/*
 * Drives the given AudioServiceController from telephony call-state changes. The play-state flag
 * stored in AppPrefs decides whether playback comes back once the line is idle.
 */
package com.dalravik.tingting.receiver;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.util.LogUtil;

/**
 * 电话状态侦听器
 * 
 * 功能定义： 空闲时恢复播放，响铃或摘机时暂停播放。
 */

class PhoneCallStateListener extends PhoneStateListener {

	final PhoneStateReceiver receiver;

	final AudioServiceController controller;

	PhoneCallStateListener(PhoneStateReceiver receiver,
			AudioServiceController controller) {
		this.receiver = receiver;
		this.controller = controller;

	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
		switch (state) {
		case TelephonyManager.CALL_STATE_IDLE: {
			LogUtil.info("TTFM/PhoneStateReceiverTelephonyManager.CALL_STATE_IDLE");

			// Resumes only when AppPrefs says playback should be on and the player is not already
			// playing, so a repeated IDLE report does not call play twice.
			if (AppPrefs.isCurPlayState() && controller != null
					&& !controller.isPlaying()) {
				controller.play();
			}
			break;
		}

		// Ringing and an answered call share one branch; the pause is skipped when nothing is
		// playing.
		case TelephonyManager.CALL_STATE_OFFHOOK:
		case TelephonyManager.CALL_STATE_RINGING: {
			LogUtil.info("TTFM/PhoneStateReceiverTelephonyManager.CALL_STATE_OFFHOOK | CALL_STATE_RINGING");

			if (null != controller && controller.isPlaying()) {
				// 暂停播放
				controller.pause();
			}
			break;
		}

		}
	}
}
