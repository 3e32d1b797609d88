/*
 * Drives a phone-code verification used both for registration and for password recovery, chosen by
 * the "type" intent extra. A get-code click validates the phone number and, in registration, the
 * agreement, then sends a GetCodeRequest through GetCodeCallback. A next click runs the same check
 * and then sends a CheckIfCodeRequest with the entered code. The mode field (1 for registration, 2
 * for recovery) is sent with both requests. The agreed and phoneValid flags and the 60-second
 * CodeCountDownTimer hold the state that enables or disables the buttons.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.dalravik.tingting.R;
import com.dalravik.tingting.request.CheckIfCodeRequest;
import com.dalravik.tingting.request.GetCodeRequest;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.activity.webview.WebViewActivity;

import java.util.regex.Pattern;

/**
 * 注册页面
 **/

public class RegisterActivity extends BaseOtherActivity {

    /**
     * 下一步
     */
    @Bind(R.id.btn_next)
    TextView mNext;

    /**
     * 同意用户协议
     */
    @Bind(R.id.img_agree)
    ImageView mAgree;

    /**
     * 点击用户协议跳转
     */
    @Bind(R.id.txt_xieyi)
    TextView xieyi;

    /**
     * 手机号码
     */
    @Bind(R.id.edt_phone_num)
    EditText phoneNum;

    /**
     * 获得验证码
     */
    @Bind(R.id.btn_getcode)
    Button mGetCode;

    /**
     * 手机号码格式错误
     */
    @Bind(R.id.txt_error_message)
    TextView mPhoneFormetError;

    @Bind(R.id.agreement_linear)
    LinearLayout mAgreeLinear;

    @Bind(R.id.edt_set_code)
    EditText mSetCode;

    @Bind(R.id.img_clear)
    ImageView mClear;

    /**
     * Holds this activity, set in initContentView, and used as the context for the callbacks and
     * the agreement page intent.
     */
    private Context context;
    /**
     * Result of the last phone check in validateInput, combined there with the agreement check.
     */
    private boolean phoneValid = false;
    /**
     * 1 for registration, 2 for password recovery; set in handleCreate and sent with both
     * requests.
     */
    private int mode;

    @OnClick({R.id.btn_next, R.id.img_agree, R.id.txt_xieyi, R.id.btn_getcode, R.id.img_clear})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Validation runs again here, so a number edited after the code request is checked
                // again.
                if (validateInput()) {
                    verifyCode(mSetCode.getText().toString(), phoneNum.getText().toString(), mode);
                }
                break;
            case R.id.btn_getcode:
                //请求验证码
                if (validateInput()) {
                    requestCode(phoneNum.getText().toString(), mode);
                }
                break;
            case R.id.img_agree:
                // Unchecking always disables next; checking enables it only when the trimmed code
                // has 4 characters and the trimmed phone has 11.
                if (agreed) {
                    mNext.setEnabled(false);
                    mAgree.setImageResource(R.drawable.disagree);
                    agreed = false;
                } else {
                    mAgree.setImageResource(R.drawable.bg_agree);
                    agreed = true;
                    if (agreed && (mSetCode.getText().toString().trim().length() == 4 && phoneNum.getText().toString().trim().length() == 11)) {
                        mNext.setEnabled(true);
                    }
                }
                break;
            case R.id.txt_xieyi:
                // Opens the bundled agreement page in WebViewActivity, tagged with the "register"
                // page name.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("page", "register");
                intent.putExtra("wv_url", "file:///android_asset/agreement.html");
                startActivity(intent);
                break;
            case R.id.img_clear:
                // Empties the phone field; the error label and the buttons are not touched here.
                phoneNum.setText(null);
                break;
        }
    }

    @Override
    protected void onCustomClick(View view) {

    }

    /**
     * Starts true, so the agreement counts as accepted until the user unchecks it.
     */
    boolean agreed = true;

    @Override
    public View initContentView() {
        context = this;
        // 60 000 ms in total with 1 000 ms ticks; the timer is created here before the layout is
        // returned.
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
        View root = getContentView(R.layout.activity_register);
        return root;
    }

    private void initTextWatchers() {
        // Gray backgrounds, disabled next and get-code buttons and a hidden clear icon form the
        // starting state before the watchers attach.
        mSetCode.setBackgroundResource(R.drawable.bg_code_gray);
        phoneNum.setBackgroundResource(R.drawable.bg_phone_gray);
        mNext.setEnabled(false);
        mGetCode.setEnabled(false);
        mClear.setVisibility(View.GONE);
        phoneNum.addTextChangedListener(new RegisterPhoneWatcher(this));

        mSetCode.addTextChangedListener(new RegisterCodeWatcher(this));
    }

    @OnFocusChange({R.id.edt_phone_num, R.id.edt_set_code})
    void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.edt_phone_num:
                // Gaining focus switches to the blue background and clears the hint; losing it
                // restores gray and the hint text.
                if (hasFocus) {
                    phoneNum.setBackgroundResource(R.drawable.phone_num_blue);
                    phoneNum.setHint(null);
                } else {
                    phoneNum.setBackgroundResource(R.drawable.bg_phone_gray);
                    phoneNum.setHint(R.string.register_phone_num_rote);
                }
                break;
            case R.id.edt_set_code:
                if (hasFocus) {
                    mSetCode.setBackgroundResource(R.drawable.code_blue);
                    mSetCode.setHint(null);
                } else {
                    mSetCode.setBackgroundResource(R.drawable.bg_code_gray);
                    mSetCode.setHint(R.string.hint_setcode);
                }
                break;
        }
    }

    String type;

    @Override
    public void handleCreate() {
        initTextWatchers();
        type = getIntent().getStringExtra("type");
        // Any type other than the register title string, including the recovery title, selects
        // mode 2.
        if (type.equals(getString(R.string.title_register))) {
            mode = 1;
            setCenterViewContent(R.string.title_register);
        } else {
            mode = 2;
            setCenterViewContent(R.string.title_find_pass);
        }

        // Only registration shows the agreement row, matching validateInput, which checks the
        // agreement only in mode 1.
        if (mode == 1) {
            mAgreeLinear.setVisibility(View.VISIBLE);
        } else {
            mAgreeLinear.setVisibility(View.GONE);
        }
        setRightImageVisibility(View.INVISIBLE);
    }

    /**
     * 请求验证码。
     */
    private void requestCode(String phone, int mode) {
        GetCodeRequest request = new GetCodeRequest(phone, mode);
        new GetCodeCallback(RegisterActivity.this, context).execute(request);
    }

    /**
     * 验证验证码是否正确。
     */
    private void verifyCode(String code, String phone, int mode) {
        CheckIfCodeRequest request = new CheckIfCodeRequest(code, phone, mode);
        new CheckCodeCallback(RegisterActivity.this, context).execute(request);
    }

    /**
     * 手机号码格式验证
     **/
    public boolean isValidPhone(String strPhone) {
        // Example: "13812345678" matches through the 13[0-9] prefix followed by eight digits,
        // while "12812345678" fails because no prefix branch starts with 12; any string other than
        // 11 characters long also fails.
        String regex = "^((13[0-9])|(14[5,7])|(15[^4,\\D])|(17[0,6,7,8])|(18[0-9]))\\d{8}$";
        return Pattern.compile(regex).matcher(strPhone).matches();
    }

    /**
     * 请求参数检查,显示错误信息
     */
    private boolean validateInput() {
        boolean canContinue;
        // 验证手机号
        if (isValidPhone(phoneNum.getText().toString())) {
            mPhoneFormetError.setVisibility(View.GONE);
            phoneValid = true;
        } else {
            // An invalid number is wiped, the format error is shown and the clear icon is hidden.
            phoneNum.setText(null);
            mPhoneFormetError.setVisibility(View.VISIBLE);
            mClear.setVisibility(View.GONE);
            phoneValid = false;
        }

        /* 验证用户协议 */
        if (mode == 1) {
            if (agreed) {
                if (phoneValid) {
                    phoneValid = true;
                } else {
                    phoneValid = false;
                }
            } else {
                // With the agreement unchecked, a toast is shown and the check fails even for a
                // valid number.
                showToast(getString(R.string.register_xieyi));
                phoneValid = false;
            }
        }
        // In recovery mode the agreement block is skipped, so the phone check alone decides.
        canContinue = phoneValid;
        return canContinue;
    }

    /**
     * 60秒获取验证码倒计时 60000,1000
     */
    CodeCountDownTimer countDownTimer;

    /**
     * Counts down the resend wait on the get-code button and re-enables the button at the end.
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the get-code label and lets the user request another code.
            mGetCode.setText(R.string.register_reset_getcode);
            mGetCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: with 59 500 ms left the button shows "59秒", since integer division drops
            // the fraction.
            mGetCode.setEnabled(false);
            mGetCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
