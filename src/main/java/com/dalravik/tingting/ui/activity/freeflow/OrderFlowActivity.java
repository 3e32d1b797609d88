/*
 * Collects a phone number and a code, then opens OrderSuccessActivity. setupViews fills the
 * contact and amount texts and disables both buttons. handleCreate then creates a 60-second
 * countdown, which onCustomClick starts when the phone field passes isValidPhone. onFocusChange
 * hides each field's hint while it has focus.
 */
package com.dalravik.tingting.ui.activity.freeflow;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.dalravik.tingting.R;
import com.dalravik.tingting.common.util.DensityUtil;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderFlowActivity extends BaseOtherActivity {

    @Bind(R.id.txt_get_code)
    TextView mGetCodeTv;
    @Bind(R.id.txt_now_open_flow)
    TextView mNowOpenFlowTv;
    @Bind(R.id.txt_contact)
    TextView mContactTv;
    @Bind(R.id.txt_money)
    TextView mMoneyTv;
    @Bind(R.id.edit_phone)
    EditText mPhoneEdit;
    @Bind(R.id.edit_get_code)
    EditText mGetCodeEdit;

    private OrderFlowCodeCountdown codeTimer;

    @Override
    public View initContentView() {
        return getContentView(R.layout.activity_order_flow);
    }

    private void setupViews() {
        // label_contact is parsed as HTML, so markup in the resource renders as styling.
        mContactTv.setText(Html.fromHtml(getResources().getString(R.string.label_contact)));
        mPhoneEdit.setHint(Html.fromHtml(getResources().getString(R.string.hint_phone)));

        // Enlarges the single character at index 4 of the amount text; the text must have at least
        // five characters, or setSpan throws.
        applyAbsoluteSizeSpan(mMoneyTv, 4, 5);

        // Within this file nothing enables mNowOpenFlowTv again, and mGetCodeTv is re-enabled only
        // by the countdown's onFinish.
        mNowOpenFlowTv.setEnabled(false);
        mNowOpenFlowTv.setBackgroundResource(R.drawable.bg_free_flow_nomal);

        mGetCodeTv.setEnabled(false);

        mPhoneEdit.addTextChangedListener(new OrderFlowPhoneWatcher(this));
        mGetCodeEdit.addTextChangedListener(new OrderFlowInputWatcher(this));
    }

    @Override
    public void handleCreate() {
        setupViews();
        setCenterViewContent(R.string.title_chine_dianxin);
        setRightTextVisibility(View.GONE);

        // Created here but started only in onCustomClick, so a click reaching that method before
        // handleCreate would find codeTimer null.
        codeTimer = new OrderFlowCodeCountdown(60 * 1000, 1 * 1000);
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before handleCreate assigned the timer. Cancel stops
        // ticks that would otherwise keep writing to mGetCodeTv.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.txt_get_code, R.id.txt_now_open_flow})
    @Override
    protected void onCustomClick(View v) {
        switch (v.getId()) {
            case R.id.txt_get_code:
                if (isValidPhone(mPhoneEdit.getText().toString())) {
                    codeTimer.start();
                } else {
                    showToast(R.string.label_number_error);
                }
                break;
            case R.id.txt_now_open_flow:
                // Only the phone number is validated here; the text of mGetCodeEdit is never read,
                // and a failure shows label_code_error.
                if (isValidPhone(mPhoneEdit.getText().toString())) {
                    startActivity(new Intent(this, OrderSuccessActivity.class));
                } else {
                    showToast(R.string.label_code_error);
                }
                break;
        }
    }

    @OnFocusChange({R.id.edit_phone, R.id.edit_get_code})
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.edit_phone:
                // The phone hint goes back as parsed HTML, as setupViews set it, while the code
                // hint is restored as a plain string.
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

    public boolean isValidPhone(String mobiles) {
        // Same pattern as ActiveActivity.isValidPhone: for example, 17612345678 passes and
        // 17112345678 fails.
        Pattern p = Pattern.compile("^((13[0-9])|(14[57])|(15[^4,\\D])|(17[0678])|(18[0-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    class OrderFlowCodeCountdown extends CountDownTimer {

        public OrderFlowCodeCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mGetCodeTv.setEnabled(false);
            // Shows whole seconds left, truncated, so 30,999 ms shows as 30秒; the button stays
            // disabled on every tick.
            mGetCodeTv.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            mGetCodeTv.setText(R.string.register_reset_getcode);
            mGetCodeTv.setEnabled(true);
        }
    }

    private void applyAbsoluteSizeSpan(TextView textView, int start, int end) {
        SpannableString strBuilder = new SpannableString(textView.getText());
        // The size passes 36.0 through DensityUtil.toPixels and then toFontSize and is truncated
        // to int; AbsoluteSizeSpan reads an int argument as pixels.
        int fontIdx = (int) DensityUtil.toFontSize(this, (DensityUtil.toPixels(this, 36.0F)));
        AbsoluteSizeSpan remindSizeSpan = new AbsoluteSizeSpan(fontIdx);
        strBuilder.setSpan(remindSizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(strBuilder);

    }

}
