/*
 * Collects a phone number and a code, then opens ActiveSuccessActivity. handleCreate sets the
 * views to their starting state and creates a 60-second countdown. onCustomClick checks the phone
 * field with isValidPhone before it starts that countdown or leaves the screen, and onFocusChange
 * swaps the hints in and out. Clicks depend on handleCreate having created codeTimer first, and
 * onDestroy cancels it.
 */
package com.dalravik.tingting.ui.activity.freeflow;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActiveActivity extends BaseOtherActivity {

    @Bind(R.id.txt_get_code)
    TextView mGetCode;
    @Bind(R.id.txt_now_open_flow)
    TextView mNowOpenFlow;
    @Bind(R.id.edit_phone)
    EditText mPhoneEdit;
    @Bind(R.id.edit_get_code)
    EditText mGetCodeEdit;

    ActiveCodeCountdown codeTimer;

    @Override
    public View initContentView() {
        return getContentView(R.layout.activity_active);
    }

    /**
     * Both buttons start disabled. Within this file only the countdown's onFinish enables mGetCode
     * again, and mNowOpenFlow is never enabled here.
     */
    private void setupViews() {
        mGetCode.setEnabled(false);
        mNowOpenFlow.setEnabled(false);

        mNowOpenFlow.setBackgroundResource(R.drawable.bg_free_flow_nomal);

        // The hint resource is parsed as HTML, so markup in it shows as styled text; onFocusChange
        // re-applies it the same way.
        mPhoneEdit.setHint(Html.fromHtml(getResources().getString(R.string.hint_phone)));

        mPhoneEdit.addTextChangedListener(new ActivePhoneWatcher(this));
        mGetCodeEdit.addTextChangedListener(new ActiveInputWatcher(this));
    }

    @Override
    public void handleCreate() {
        setupViews();
        setCenterViewContent(R.string.title_active_flow);
        setRightTextVisibility(View.GONE);

        // 60 seconds with a 1-second tick interval. It is created here but not started until a
        // valid phone number is submitted.
        codeTimer = new ActiveCodeCountdown(60 * 1000, 1 * 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancel stops pending ticks, so they no longer write to mGetCode after the screen is
        // destroyed.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    @OnFocusChange({R.id.edit_phone, R.id.edit_get_code})
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.edit_phone:
                if (hasFocus) {
                    mPhoneEdit.setHint(null);
                } else {
                    mPhoneEdit.setHint(Html.fromHtml(getResources().getString(R.string.hint_phone)));
                }
                break;
            case R.id.edit_get_code:
                if (hasFocus) {
                    mGetCodeEdit.setHint(null);
                } else {
                    mGetCodeEdit.setHint(getResources().getString(R.string.hint_code));
                }
                break;
        }
    }

    @OnClick({R.id.txt_get_code, R.id.txt_now_open_flow})
    @Override
    protected void onCustomClick(View v) {
        switch (v.getId()) {
            case R.id.txt_get_code:
                // Only the phone field is checked; neither branch reads the typed code.
                if (isValidPhone(mPhoneEdit.getText().toString())) {
                    codeTimer.start();
                } else {
                    showToast(R.string.label_number_error);
                }
                break;
            case R.id.txt_now_open_flow:
                if (isValidPhone(mPhoneEdit.getText().toString())) {
                    startActivity(new Intent(this, ActiveSuccessActivity.class));
                }else {
                    showToast(R.string.label_number_error);
                }
                break;
        }
    }

    public boolean isValidPhone(String mobiles) {
        // Accepts exactly 11 digits: a prefix of 13x, 145, 147, 15 followed by any digit but 4,
        // 170, 176, 177, 178 or 18x, then eight more digits. For example, 13812345678 passes,
        // while 15412345678, 1381234567 and the empty string all fail.
        Pattern p = Pattern.compile("^((13[0-9])|(14[57])|(15[^4,\\D])|(17[0678])|(18[0-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    class ActiveCodeCountdown extends CountDownTimer {

        public ActiveCodeCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mGetCode.setEnabled(false);
            mGetCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            mGetCode.setText(R.string.register_reset_getcode);
            mGetCode.setEnabled(true);
        }
    }

}
