/*
 * Drives press-and-hold voice comments on the record button. A down touch with network access
 * starts recording, a 60 second countdown and the prompt. Moves switch the prompt between send and
 * cancel depending on whether the finger is inside viewRect, and lifting the finger either
 * finishes the recording or cancels it. When logged out, only a down touch reacts, with a toast.
 * While sending is set, a sending toast is shown instead. onTouch returns false on every path.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.MotionEvent;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.NetworkUtil;
import com.dalravik.tingting.util.ToastUtil;

class CommentTouchListener implements View.OnTouchListener {

    final TingtingCommentActivity activity;

    CommentTouchListener(final TingtingCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (AccountManager.isLogin()) {
            // While sending is set, every action is dropped after the toast, including up and
            // cancel.
            if (this.activity.sending) {
                ToastUtil.show(this.activity, R.string.comment_sending);
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // If the prompt is still showing from an earlier press, that input is
                    // cancelled and the touch thread waits 200 ms before a new recording starts.
                    if (this.activity.promptLayout.getVisibility() == View.VISIBLE) {
                        try {
                            cancelVoiceInput();
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // With no network, voiceFinished becomes true, so later move and cancel
                    // events, and an up on a still-pressed button, do nothing.
                    if (!NetworkUtil.isNetworkAvailable()) {
                        ToastUtil.show(this.activity, R.string.net_check_connect);
                        this.activity.voiceFinished = true;
                    } else {
                        this.activity.voiceFinished = false;
                        this.activity.promptLayout.setVisibility(View.VISIBLE);
                        this.activity.inSendArea = true;
                        // The countdown starts at 60, and secondNumView shows this value before
                        // startCountdown runs.
                        this.activity.countdown = 60;
                        // Playback is paused before recording starts; cancelVoiceInput starts it
                        // again.
                        this.activity.pausePlayer();
                        this.activity.secondNumView.setText("" + this.activity.countdown);
                        IntentExtras.startRecord();
                        this.activity.hideView(this.activity.progressBar);
                        this.activity.inputingImage.setVisibility(View.VISIBLE);
                        this.activity.timeShortImage.setVisibility(View.GONE);
                        this.activity.showView(this.activity.secondLayout);
                        LogUtil.log("Comment_test", "AsrEngineStart ");
                        this.activity.startCountdown();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!this.activity.voiceFinished) {
                        // touchY is the event's y in the button's own pixels. Any value above -100
                        // is clamped to 5, so only a finger more than 100 pixels above the
                        // button's top keeps its real y for the rect test. Example: y = 30 becomes
                        // 5, while y = -150 stays -150.
                        this.activity.touchY = (int) event.getY();
                        if (this.activity.touchY > -100) {
                            this.activity.touchY = 5;
                        }
                        // Inside the rect shows the send prompt and sets inSendArea true. Outside
                        // shows the cancel prompt and sets it false. ACTION_UP reads this flag to
                        // choose send or cancel.
                        if (this.activity.viewRect.contains((int)
                                        event.getX(), this.activity.touchY)) {
                            this.activity.inputingImage.setImageResource(R.drawable.inputing);
                            this.activity.hideView(this.activity.progressBar);
                            this.activity.showView(this.activity.secondLayout);
                            this.activity.promptText
                                    .setText(
                                            this.activity.getResources().getString(R.string.comment_up_cancel_send));
                            this.activity.pressTapeButton.setBackgroundResource(R.drawable.comment_shape_2);
                            this.activity.inSendArea = true;
                        } else {
                            this.activity.inputingImage.setImageResource(R.drawable.cancelvoice);
                            this.activity.hideView(this.activity.secondLayout);
                            this.activity.hideView(this.activity.progressBar);
                            this.activity.promptText
                                    .setText(
                                            this.activity.getResources().getString(R.string.comment_loosen_cancel_send));
                            this.activity.pressTapeButton.setBackgroundResource(R.drawable.comment_shape_1);
                            this.activity.inSendArea = false;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // If the button no longer reports itself as pressed, the input is cancelled
                    // whatever inSendArea says.
                    if (this.activity.pressTapeButton.isPressed()) {
                        if (!this.activity.voiceFinished) {
                            if (this.activity.inSendArea) {
                                if (!this.activity.sending) {
                                    this.activity.finishVoiceRecording();
                                }
                            } else {
                                cancelVoiceInput();
                            }
                        }
                    } else {
                        cancelVoiceInput();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture drops the recording unless voiceFinished is already set.
                    if (!this.activity.voiceFinished) {
                        cancelVoiceInput();
                    }
                    break;
            }

        } else {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ToastUtil.show(this.activity, R.string.discover_add_no_login);
            }
        }
        return false;
    }

    /**
     * Stops the countdown and the recorder, resumes playback, clears sending, hides the prompt and
     * calls resetRecord with 1. It is used both to abandon an input and to clear a leftover one on
     * a new down touch.
     */
    private void cancelVoiceInput() {
        this.activity.cancelCountdown();
        IntentExtras.stopRecord();
        this.activity.startPlayer();
        this.activity.sending = false;
        this.activity.promptLayout.setVisibility(View.GONE);
        LogUtil.log("Comment_test", "cancel SpeechRecognition");
        IntentExtras.resetRecord(this.activity, 1);
    }
}
