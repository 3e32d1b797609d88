/*
 * Drives press-and-hold voice recording on the chat's record button. Down starts a session after
 * checking the sending flag and the network. Move switches between the recording and cancel
 * prompts depending on whether the finger is inside buttonRect. Up either finishes or cancels. The
 * activity's canceled, playing, recording and sending flags gate each step, and the listener
 * always returns false.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.MotionEvent;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.NetworkUtil;
import com.dalravik.tingting.util.ToastUtil;

 class LetterChatVoiceTouchListener implements View.OnTouchListener
{
	LetterChatVoiceTouchListener(LetterChatActivity activity)
	{
		this.activity = activity;
	}

	final LetterChatActivity activity;

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:

			// A visible prompt is treated as a session still open: it is cancelled first, then the
			// UI thread pauses for 200 ms before continuing.
			if (activity.promptLayout.getVisibility() == View.VISIBLE)
			{
				try
				{
					cancelRecording();
					Thread.sleep(200L);

				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}

			// Returning false here starts no session while a send is in progress.
			if (activity.sending)
			{
				ToastUtil.showToast(activity, R.string.comment_sending);
				return false;
			}

			if (!NetworkUtil.isNetworkAvailable())
			{
				ToastUtil.showToast(activity, R.string.no_net);
				return false;
			}
			activity.pausePlayer();
			// Setting canceled to true marks a session as active; both move and up need it in
			// order to do anything.
			activity.canceled = true;
			activity.playing = false;
			activity.promptLayout.setVisibility(View.VISIBLE);
			// The countdown starts at 60, the same value the countdown task resets to.
			activity.recordSeconds = 60;
			activity.recording = true;
			activity.secondNumText.setText(activity.recordSeconds + "");
			IntentExtras.stopOthers(activity);
			activity.hideView(activity.progressBar);
			activity.inputingImage.setVisibility(View.VISIBLE);
			activity.timeShortImage.setVisibility(View.GONE);
			activity.showView(activity.secondLayout);
			activity.startTimer();
			break;
		case MotionEvent.ACTION_MOVE:
			if ((activity.playing) || !activity.canceled)
			{
				return false;
			}
			else
			{
				// A y value above cancelThreshold is replaced by slideThreshold before the hit
				// test; smaller values are used as they are.
				activity.lastTouchY = (int) event.getY();
				if (activity.lastTouchY > activity.cancelThreshold)
				{
					activity.lastTouchY = activity.slideThreshold;
				}

				// Inside buttonRect the recording prompt is restored. Outside it, the cancel
				// prompt is shown and recording is cleared, so a release there cancels.
				if (activity.buttonRect.contains((int) event.getX(), activity.lastTouchY))
				{
					activity.inputingImage.setImageResource(R.drawable.inputing);
					activity.hideView(activity.progressBar);
					activity.showView(activity.secondLayout);
					activity.promptText.setText(activity.getResources().getString(
							R.string.comment_up_cancel_send));
					activity.pressTapeButton
							.setBackgroundResource(R.drawable.comment_shape_2);
					activity.recording = true;
					break;
				}
				else
				{
					activity.inputingImage.setImageResource(R.drawable.cancelvoice);
					activity.hideView(activity.secondLayout);
					activity.hideView(activity.progressBar);
					activity.promptText.setText(activity.getResources().getString(
							R.string.comment_loosen_cancel_send));
					activity.pressTapeButton
							.setBackgroundResource(R.drawable.comment_shape_1);
					activity.recording = false;
					break;
				}
			}
		case MotionEvent.ACTION_UP:
			// Finishes only if the button is still pressed and recording is true; every other
			// release cancels.
			if (activity.pressTapeButton.isPressed())
			{
				// When playing, or when no session is active, the release ends here without
				// cancelling.
				if (activity.playing || !activity.canceled)
					break;
				if (activity.recording)
				{
					// While sending, a release does nothing and leaves the prompt showing.
					if (activity.sending)
						break;
					activity.finishRecording();
					break;
				}
			}
			cancelRecording();
			break;
		case MotionEvent.ACTION_CANCEL:
			// An aborted gesture cancels in the same way as a release outside the button.
			cancelRecording();
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * Undoes the start of a session: it resumes the player, stops the timer, calls startOthers,
	 * clears sending, hides the prompt and sends speech command 2. The canceled flag is left
	 * unchanged.
	 */
	private void cancelRecording()
	{
		activity.startPlayer();
		activity.stopTimer();
		IntentExtras.startOthers();
		activity.sending = false;
		activity.promptLayout.setVisibility(View.GONE);
		LogUtil.debug("Comment_test", "cancel SpeechRecognition");
		IntentExtras.sendSpeechCommand(activity, 2);
	}
}
