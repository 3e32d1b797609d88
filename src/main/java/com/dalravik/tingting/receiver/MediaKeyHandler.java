/*
 * Runs media-button commands on the Looper it is given. A message with what 100 carries a key code
 * in its data Bundle under "key_code", and the handler maps that code onto the shared
 * AudioServiceController. The headset hook and the play/pause-type keys toggle playback. The next
 * and previous keys move only when the controller reports a track in that direction.
 */
package com.dalravik.tingting.receiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.util.LogUtil;

class MediaKeyHandler extends Handler {

	final LineControlReceiver receiver;

	MediaKeyHandler(LineControlReceiver receiver, Looper looper) {
		super(looper);
		this.receiver = receiver;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			AudioServiceController mAudioServiceController = AudioServiceController
					.getInstance();

			// The sender must fill this Bundle; a missing "key_code" reads as 0, which matches no
			// case and does nothing.
			Bundle data = msg.getData();
			// 按键码
			final int nKeyCode = data.getInt("key_code");
			// 按键时间
			final long nPressTime = data
					.getLong("event_time");

			// 并没有作用
			if (nPressTime > 1000) {

			}

			switch (nKeyCode) {
			case KeyEvent.KEYCODE_HEADSETHOOK:
			case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
			case KeyEvent.KEYCODE_MEDIA_PLAY:
			case KeyEvent.KEYCODE_MEDIA_PAUSE:
				LogUtil.info("TTFM/LineControlReceiver >>> KeyEvent.KEYCODE_MEDIA_PLAY | KeyEvent.KEYCODE_MEDIA_PAUSE");
				LogUtil.info("TTFM/LineControlReceiver >>> KeyEvent.KEYCODE_HEADSETHOOK | KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE");

				// Each branch checks the controller for null before using it, so a null instance
				// turns the key into a no-op.
				if (mAudioServiceController != null) {
					if (mAudioServiceController.isPlaying()) {
						mAudioServiceController.pause();
					} else {
						mAudioServiceController.play();
					}
				}
				break;

			case KeyEvent.KEYCODE_MEDIA_NEXT:
				LogUtil.info("TTFM/LineControlReceiver >>> KeyEvent.KEYCODE_MEDIA_NEXT");
				if (mAudioServiceController != null
						&& mAudioServiceController.hasNext()) {
					mAudioServiceController.next();
				}
				break;

			case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
				LogUtil.info("TTFM/LineControlReceiver"
						+ " >>> KEYCODE_MEDIA_PREVIOUS");
				if (mAudioServiceController != null
						&& mAudioServiceController.hasPrevious()) {
					mAudioServiceController.previous();
				}
				break;

			default:
			}

			break;

		default:
			// Any other what value goes to the base Handler, whose default handling does nothing.
			super.handleMessage(msg);
		}
	}

}
