/*
 * Drives press-to-talk recording on pressTapeButton. ACTION_DOWN checks the network, starts
 * recording with a 60-second countdown and shows the prompt. ACTION_MOVE tests the finger against
 * touchRect to switch between send and cancel. ACTION_UP either sends through stopRecording or
 * cancels through stopVoiceRecognition. The activity's isSending, isRecordingStopped and
 * isVoiceEnabled flags carry state between events, and every return value is false.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.MotionEvent;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.NetworkUtil;
import com.dalravik.tingting.util.ToastUtil;

class CommentVoiceTouchListener implements View.OnTouchListener{
    final CommentTwoActivity activity;

    CommentVoiceTouchListener(CommentTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While a comment is being sent, every touch only shows the comment_sending toast and no
        // recording starts.
        if(this.activity.isSending) {
            ToastUtil.show(this.activity, R.string.comment_sending);
        } else {
            switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A prompt that is still visible means an earlier recording is open, so it is
                    // cancelled and the thread sleeps 200 ms before the new one starts.
                    if(this.activity.promptLayout.getVisibility() == View.VISIBLE) {
                        try {
                            this.stopVoiceRecognition();
                            Thread.sleep(200L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    // With no network, isRecordingStopped is set, so MOVE, CANCEL and an UP on the
                    // button skip their recording work for the rest of this gesture.
                    if(!NetworkUtil.isConnected()) {
                        ToastUtil.show(this.activity, R.string.net_check_connect);
                        this.activity.isRecordingStopped = true;
                        return false;
                    }
                    this.activity.isRecordingStopped = false;
                    this.activity.promptLayout.setVisibility(View.VISIBLE);
                    this.activity.isVoiceEnabled = true;
                    // The countdown starts at 60 and CommentCountdownTask lowers it once per tick;
                    // the text shows the starting value immediately.
                    this.activity.remainingSeconds = 60;
                    this.activity.secondNumText.setText("" + this.activity.remainingSeconds);
                    // Playback is paused before recording; stopVoiceRecognition resumes it through
                    // startPlayer.
                    this.activity.pausePlayer();
                    IntentExtras.startRecording();
                    this.activity.hideView(this.activity.progressBar);
                    this.activity.inputingImage.setVisibility(View.VISIBLE);
                    this.activity.timeShortImage.setVisibility(View.GONE);
                    this.activity.showView(this.activity.secondRelativeLayout);
                    LogUtil.debug("Comment_test", "AsrEngineStart ");
                    this.activity.startRecordTimer();
                    return false;
                // A recording under way is stopped as on a cancel drag.
                case MotionEvent.ACTION_CANCEL:
                    if(!this.activity.isRecordingStopped) {
                        this.stopVoiceRecognition();
                    }
                    break;
                // On the button, a recording is sent only while isVoiceEnabled is set and nothing is
                // sending. A cancel drag, or a release off the button, stops recognition instead.
                case MotionEvent.ACTION_UP:
                    // isPressed reflects the button's own touch handling, which still runs because
                    // this listener returns false.
                    if(this.activity.pressTapeButton.isPressed()) {
                        if(!this.activity.isRecordingStopped) {
                            if(this.activity.isVoiceEnabled) {
                                if(!this.activity.isSending) {
                                    this.activity.stopRecording();
                                }
                            } else {
                                this.stopVoiceRecognition();
                            }
                        }
                    } else {
                        this.stopVoiceRecognition();
                    }
                    break;
                // The touchRect result sets isVoiceEnabled, which ACTION_UP then reads.
                case MotionEvent.ACTION_MOVE:
                    // Drags are tracked only while a recording is live.
                    if(!this.activity.isRecordingStopped) {
                        this.activity.touchY = (int)event.getY();
                        // Any Y above -100 becomes 5, so only a drag more than 100 px above the
                        // view's top can leave touchRect vertically, while X is still tested as
                        // given. For example, -40 and 300 both become 5, and -150 stays -150.
                        if(this.activity.touchY > -100) {
                            this.activity.touchY = 5;
                        }

                        if(this.activity.touchRect.contains((int)event.getX(), this.activity.touchY)) {
                            this.activity.hideView(this.activity.progressBar);
                            this.activity.inputingImage.setImageResource(R.drawable.inputing);
                            this.activity.showView(this.activity.secondRelativeLayout);
                            this.activity.promptText.setText(this.activity.getResources().getString(R.string.comment_up_cancel_send));
                            this.activity.pressTapeButton.setBackgroundResource(R.drawable.comment_shape_2);
                            this.activity.isVoiceEnabled = true;
                        } else {
                            this.activity.inputingImage.setImageResource(R.drawable.cancelvoice);
                            this.activity.hideView(this.activity.secondRelativeLayout);
                            this.activity.hideView(this.activity.progressBar);
                            this.activity.promptText.setText(this.activity.getResources().getString(R.string.comment_loosen_cancel_send));
                            this.activity.pressTapeButton.setBackgroundResource(R.drawable.comment_shape_1);
                            this.activity.isVoiceEnabled = false;
                        }
                    }
                default:
                    break;
            }
        }

        // Returning false leaves the event unconsumed, so the button's default touch handling,
        // including its pressed state, still runs.
        return false;
    }

    /**
     * Cancels the live recording: it resumes playback, stops the countdown timer, cancels and
     * releases the recorder, clears isSending and hides the prompt. It is called on DOWN while a
     * prompt is showing, on CANCEL, and on UP when the send is dropped.
     */
    private void stopVoiceRecognition() {
        this.activity.startPlayer();
        this.activity.cancelRecordTimer();
        IntentExtras.cancelRecording();
        // Clearing isSending here means the next touch is not blocked by the sending toast.
        this.activity.isSending = false;
        this.activity.promptLayout.setVisibility(View.GONE);
        LogUtil.debug("Comment_test", "cancel SpeechRecognition");
        IntentExtras.releaseRecording(this.activity, 1);
    }
}
