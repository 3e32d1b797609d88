/*
 * Final step of sign-up: it takes the phone number and verification code passed in by the previous
 * screen, collects a nickname, a password and its confirmation, checks them and sends a
 * registration request. handleCreate reads the intent extras and installs text watchers, which
 * start with the register button disabled. Focus changes swap field backgrounds and hints. A click
 * runs checkPasswords and then registerUser, which hands the request to UserInfoLoginCallback
 * together with this activity. navigateAfterRegister opens profile completion when no forward page
 * was given, then closes the sign-up screens.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.dalravik.tingting.R;
import com.dalravik.tingting.request.RegisterRequest;
import com.dalravik.tingting.ui.activity.base.ActivityStack;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;

/**
 * Description: 注册登录输入密码界面
 */
public class SetCodeActivity extends BaseOtherActivity {

    @Bind(R.id.btn_register)
    Button register;

    @Bind(R.id.edt_setcode_nickname)
    EditText nickName;
    @Bind(R.id.edt_setcode_password)
    EditText phonePassWord;
    @Bind(R.id.txt_password_error_message)
    TextView mPwFormetError;
    @Bind(R.id.edt_reset_password)
    EditText mResetPw;

    private String phoneNum;
    private String code;
    private String forwardPage;

    private boolean passwordValid = false;
    private Context context;
    private String pageType = "SetCodeActivity";

    /**
     * Registers only when checkPasswords passes, with status 1. Any exception from building or
     * running the request is printed and swallowed, so the screen stays as it was.
     */
    @OnClick(R.id.btn_register)
    void OnClick() {
        if (checkPasswords()) {
            try {
                registerUser(phoneNum, phonePassWord.getText().toString(), nickName.getText().toString(), code, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCustomClick(View view) {

    }

    @Override
    public View initContentView() {
        // The stored context is later handed to UserInfoLoginCallback in registerUser.
        context = this;
        return getContentView(R.layout.setcode);
    }

    boolean hasNickName = false;
    boolean hasPassword = false;
    boolean hasResetPassword = false;

    /**
     * All three fields start with gray backgrounds and the button disabled. Each watcher is given
     * this activity, so it can reach these fields and flags.
     */
    private void initTextWatchers() {
        register.setEnabled(false);
        nickName.setBackgroundResource(R.drawable.bg_nickname_gray);
        phonePassWord.setBackgroundResource(R.drawable.bg_password_gray1);
        mResetPw.setBackgroundResource(R.drawable.bg_password_gray2);
        nickName.addTextChangedListener(new NickNameWatcher(this));
        phonePassWord.addTextChangedListener(new PasswordWatcher(this));
        mResetPw.addTextChangedListener(new ResetPasswordWatcher(this));
    }

    @Override
    public void handleCreate() {

        // The extra key is spelled "forwordPage", and callers must use that exact key. An empty or
        // absent value leads to the profile-completion screen after registering.
        forwardPage = getIntent().getStringExtra("forwordPage");
        initTextWatchers();
        setCenterViewContent(R.string.title_register);

        setRightImageVisibility(View.INVISIBLE);

        // getStringExtra returns null for a missing key, and toString on null throws, so the
        // launching intent must carry both phoneNum and code.
        phoneNum = getIntent().getStringExtra("phoneNum").toString();
        code = getIntent().getStringExtra("code").toString();
    }

    /**
     * Checks length first, then that the two entries match. For example, "abc12" (5 chars) shows
     * the format error; "abcdef" against "abcdeg" shows the mismatch error; two equal entries of 6
     * or more chars hide the label and return true. The nickname is not checked here.
     */
    private boolean checkPasswords() {

        if (phonePassWord.getText().toString().length() < 6) {
            mPwFormetError.setVisibility(View.VISIBLE);
            mPwFormetError.setText(R.string.register_password_formet_error);
            passwordValid = false;
        } else {
            if (!phonePassWord.getText().toString().equals(mResetPw.getText().toString())) {
                mPwFormetError.setVisibility(View.VISIBLE);
                mPwFormetError.setText(R.string.register_password_different);

                passwordValid = false;
            } else {
                passwordValid = true;
                mPwFormetError.setVisibility(View.GONE);
            }
        }
        return passwordValid;
    }

    private void registerUser(String phone, String password, String nickname, String code, int status) {
        // The constructor takes nickname before password, the reverse of this method's parameter
        // order.
        RegisterRequest request = new RegisterRequest(phone, nickname, password, code, status);
        new UserInfoLoginCallback(this, context, phone).execute(
                request
        );
    }

    @OnFocusChange({R.id.edt_setcode_nickname, R.id.edt_setcode_password, R.id.edt_reset_password})
    void OnFocusChange(View view, boolean issFocus) {
        // A focused field turns blue and loses its hint. A blurred field returns to the gray
        // background that initTextWatchers set and gets its hint back.
        switch (view.getId()) {
            case R.id.edt_setcode_nickname:
                if (issFocus) {
                    nickName.setBackgroundResource(R.drawable.nickname_blue);
                    nickName.setHint(null);
                } else {
                    nickName.setBackgroundResource(R.drawable.bg_nickname_gray);
                    nickName.setHint(R.string.hint_nickname_rote);
                }
                break;
            case R.id.edt_setcode_password:
                if (issFocus) {
                    phonePassWord.setBackgroundResource(R.drawable.password_blue);
                    phonePassWord.setHint(null);
                } else {
                    phonePassWord.setBackgroundResource(R.drawable.bg_password_gray1);
                    phonePassWord.setHint(R.string.hint_password_rote);
                }
                break;
            case R.id.edt_reset_password:
                if (issFocus) {
                    mResetPw.setBackgroundResource(R.drawable.right_password_blue);
                    mResetPw.setHint(null);
                } else {
                    mResetPw.setBackgroundResource(R.drawable.bg_password_gray2);
                    mResetPw.setHint(R.string.hint_confirm_password);
                }
                break;
        }
    }

    /**
     * 注册流程结束后的处理
     *
     * @param userid
     */
    final void navigateAfterRegister(int userid) {
        // 跳转补全信息
        if (TextUtils.isEmpty(forwardPage)) {
            // Reached only when forwardPage is empty. The nickname, the pageType "SetCodeActivity"
            // and the user id go to the profile-completion screen. In every case, the activity
            // stack then finishes this screen together with RegisterActivity and LoginActivity.
            Intent intent = new Intent(this, EditUserDataActivity.class);
            intent.putExtra("nickname", nickName.getText().toString());
            intent.putExtra("pageType", pageType);
            intent.putExtra("userid", userid);
            startActivity(intent);
        }
        //注册成功之后，关闭前面的界面节点
        ActivityStack.getInstance().finishActivities(SetCodeActivity.class, RegisterActivity.class, LoginActivity.class);
    }
}
