/*
 * Confirms success and returns to FreeFlowActivity, either after a 5-second countdown shown on
 * mLeave or at once when mLeave is tapped. The timer starts in handleCreate, so OnClick assumes
 * handleCreate has already run.
 */
package com.dalravik.tingting.ui.activity.freeflow;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;

public class ActiveSuccessActivity extends BaseOtherActivity {

    @Bind(R.id.txt_leave)
    TextView mLeave;
    private ActiveSuccessRedirectTimer redirectTimer;

    @Override
    public View initContentView() {
        return getContentView(R.layout.activity_active_success);
    }

    @Override
    public void handleCreate() {
        setCenterViewContent(R.string.title_active_flow);
        setRightTextVisibility(View.GONE);

        redirectTimer = new ActiveSuccessRedirectTimer(5 * 1000, 1 * 1000);
        redirectTimer.start();

    }

    @OnClick(R.id.txt_leave)
    public void OnClick() {
        // Cancelling first keeps onFinish from opening a second FreeFlowActivity later, since this
        // activity is not finished here.
        redirectTimer.cancel();
        startActivity(new Intent(this, FreeFlowActivity.class));
    }

    @Override
    protected void onCustomClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops both the ticks and the redirect once the screen is gone.
        if (redirectTimer != null) {
            redirectTimer.cancel();
        }
        super.onDestroy();
    }

    class ActiveSuccessRedirectTimer extends CountDownTimer {

        public ActiveSuccessRedirectTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The whole-seconds count, for example 3 from 3,600 ms, is formatted into label_leave
            // and the result is parsed as HTML.
            mLeave.setText(Html.fromHtml(getResources().getString(R.string.label_leave,
                    millisUntilFinished / 1000 + "秒")));
        }

        @Override
        public void onFinish() {
            Intent intent = new Intent(ActiveSuccessActivity.this, FreeFlowActivity.class);
            startActivity(intent);
        }
    }

}
