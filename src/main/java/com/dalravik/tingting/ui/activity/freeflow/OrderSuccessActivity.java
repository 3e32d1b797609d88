/*
 * Confirms the order and goes back to FreeFlowActivity, either after a 5-second countdown shown on
 * mLeaveTv or at once when mLeaveTv is tapped; onDestroy cancels the countdown.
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

public class OrderSuccessActivity extends BaseOtherActivity {

    private OrderSuccessRedirectTimer redirectTimer;

    @Override
    public View initContentView() {
        return getContentView(R.layout.activity_order_success);
    }

    @Bind(R.id.txt_leave)
    TextView mLeaveTv;

    @Override
    public void handleCreate() {
        setCenterViewContent(R.string.title_chine_dianxin);
        setRightTextVisibility(View.GONE);

        // 5,000 ms with 1,000 ms ticks, so the label counts down from about 5秒.
        redirectTimer = new OrderSuccessRedirectTimer(5 * 1000, 1 * 1000);
        redirectTimer.start();

    }

    @OnClick(R.id.txt_leave)
    public void OnClick() {
        // Cancel first; otherwise onFinish would start another FreeFlowActivity while this one is
        // still open.
        redirectTimer.cancel();
        startActivity(new Intent(this, FreeFlowActivity.class));
    }

    @Override
    protected void onCustomClick(View v) {

    }

    @Override
    protected void onDestroy() {
        if (redirectTimer != null) {
            redirectTimer.cancel();
        }
        super.onDestroy();
    }

    class OrderSuccessRedirectTimer extends CountDownTimer {

        public OrderSuccessRedirectTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // label_leave receives the seconds text as its format argument, for example "2秒" at
            // 2,400 ms, and the result is parsed as HTML.
            mLeaveTv.setText(Html.fromHtml(getResources().getString(R.string.label_leave,
                    millisUntilFinished / 1000 + "秒")));
        }

        @Override
        public void onFinish() {
            // Uses the outer activity as the Intent's context, because the timer itself is not a
            // Context.
            Intent intent = new Intent(OrderSuccessActivity.this, FreeFlowActivity.class);
            startActivity(intent);
        }
    }
}
