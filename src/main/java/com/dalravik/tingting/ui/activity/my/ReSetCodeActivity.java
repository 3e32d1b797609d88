/*
 * Collects a new password twice and submits it. Text watchers and focus handling guide input, and
 * the complete button stays disabled until the confirm field gains focus. A click checks that both
 * entries have at least 6 characters and are equal. If so, it sends an UpdateCodeRequest through
 * ReSetCodeCallback, built from the "code" and "phoneNum" intent extras, the new password and mode
 * 1.
 */
package com.dalravik.tingting.ui.activity.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.dalravik.tingting.R;
import com.dalravik.tingting.request.UpdateCodeRequest;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;

/**
 *重置密码页面
 */
public class ReSetCodeActivity extends BaseOtherActivity {

    /**
     * 新密码
     */
    @Bind(R.id.new_password)
    EditText newPassWord;
    /**
     * 新密码为空或者少于6位提示
     */
    @Bind(R.id.new_password_not_null)
    TextView newPwNotNull;

    /**
     * 密码确认框
     */
    @Bind(R.id.new_confirm_password)
    EditText comfirmPassWord;

    /**
     * 密码错误提示
     */
    @Bind(R.id.new_password_format_error)
    TextView comfirmPwNotNull;
    /**
     * 完成按钮
     */
    @Bind(R.id.new_complete)
    Button compelte;


    @OnClick(R.id.new_complete)
    void OnClick(){
        // Both entries must have at least 6 characters; if either is shorter, the click does
        // nothing here and no message is shown.
        if((!TextUtils.isEmpty(comfirmPassWord.getText().toString()) &&(!TextUtils.isEmpty(newPassWord.getText().toString()) && newPassWord.getText().toString().length()>=6 &&comfirmPassWord.getText().toString().length()>=6))){
            // Example: "abc123" and "abc124" show the mismatch text, while two equal entries go on
            // to the request.
            if(!newPassWord.getText().toString().equals(comfirmPassWord.getText().toString())){
                comfirmPwNotNull.setVisibility(View.VISIBLE);
                comfirmPwNotNull.setText(R.string.register_password_different);
            }else{
                // Any exception from building or sending the request is printed, and the error
                // label is still hidden below.
                try {
                    resetPassword(getIntent().getStringExtra("code"),getIntent().getStringExtra("phoneNum"),newPassWord.getText().toString(),1);
                }catch(Exception e){
                    e.printStackTrace();
                }
                comfirmPwNotNull.setVisibility(View.GONE);
            }
        }




    }


    @Override
    protected void onCustomClick(View view) {

    }

    @Override
    public View initContentView() {
        View root = getContentView(R.layout.reset_code);
        return root;
    }

    private void initTextWatchers(){
        // Starts disabled; OnFocusChange enables it when the confirm field gains focus.
        compelte.setEnabled(false);
      newPassWord.addTextChangedListener(new ReSetCodeNewPwWatcher(this));
      comfirmPassWord.addTextChangedListener(new ReSetCodeConfirmPwWatcher(this));

    }

    @Override
    public void handleCreate() {
        // Watchers and the button state are set up before the title.
        initTextWatchers();
        setCenterViewContent(R.string.register_reset_password);
    }

    private void resetPassword(String code,String phoneNum,String password,int mode){
        UpdateCodeRequest request = new UpdateCodeRequest(code,phoneNum,password,mode);
        new ReSetCodeCallback(this,this).execute(request);
    }
    @OnFocusChange({R.id.new_password,R.id.new_confirm_password})
    void OnFocusChange(View v,boolean hasFocus){
        switch(v.getId()){
            case R.id.new_password:
                if (hasFocus) {
                    // Gaining focus clears the hint and switches to the blue background; losing it
                    // restores gray and the hint.
                    newPassWord.setHint(null);
                    newPassWord.setBackgroundResource(R.drawable.password_blue);
                }else{
                    newPassWord.setBackgroundResource(R.drawable.bg_password_gray1);
                    newPassWord.setHint(R.string.hint_password_rote);
                }
                break;
            case R.id.new_confirm_password:
                if(hasFocus){
                    comfirmPassWord.setBackgroundResource(R.drawable.right_password_blue);
                    comfirmPassWord.setHint(null);
                    // Entering the confirm field checks the first entry: fewer than 6 characters
                    // shows the more-than-6 warning, otherwise the warning is hidden.
                    if(TextUtils.isEmpty(newPassWord.getText().toString())||newPassWord.getText().toString().length()<6){
                        newPwNotNull.setVisibility(View.VISIBLE);
                        newPwNotNull.setText(R.string.register_password_more6);
                    }else{
                        newPwNotNull.setVisibility(View.GONE);
                    }
                    // Enabled whatever the length check above found; the click handler repeats the
                    // checks.
                    compelte.setEnabled(true);
                }else{
                    comfirmPassWord.setBackgroundResource(R.drawable.bg_password_gray2);
                    comfirmPassWord.setHint(R.string.hint_confirm_password);
                }
                break;
            default:
                break;
        }
    }
}
