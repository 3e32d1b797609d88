/*
 * Login screen that signs a user in by phone number and password, or through QQ or Sina Weibo
 * OAuth via Umeng's UMShareAPI, and links to registration and password recovery. handleCreate
 * calls init first, which needs the bound views, and then sets up the title bar. Taps arrive in
 * OnClick. The login button checks the number with isMobileNO and sends a PhoneLoginRequest
 * through PhoneNumberLoginCallback, while the social rows start OAuth, gated by isLogining.
 * handlerQQLogin and handlerSinaLogin are public, so an openId can be passed in after OAuth and
 * sent on through their own callbacks.
 */
package com.dalravik.tingting.ui.activity.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.request.PhoneLoginRequest;
import com.dalravik.tingting.request.PushBindOrUnBindUserRequest;
import com.dalravik.tingting.request.QQLoginRequest;
import com.dalravik.tingting.request.SinaWeiBoRequest;
import com.dalravik.tingting.task.PushBindOrUnBindUserTask;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.util.NetworkUtil;
import com.dalravik.tingting.view.ViewSizeChangeLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登录
 */
public class LoginActivity extends BaseOtherActivity implements
		ViewSizeChangeLayout.OnKeyBoardStateChangeListener {
	
	boolean isNotPhoneEmpty = false;
	boolean isNotPasswordEmpty = false;
	Context mContext;
	@Bind(R.id.vsclayout_all_layout)
	ViewSizeChangeLayout loginLayout;
	@Bind(R.id.edt_phone)
	EditText mPhoneNum;
	@Bind(R.id.edt_pass)
	EditText mPassword;
	
	@Bind(R.id.txt_login)
	TextView mLogin;
	// 忘记密码
	@Bind(R.id.txt_forget)
	TextView mForget;
	@Bind(R.id.llayout_qq)
	LinearLayout qqLogin;
	@Bind(R.id.llayout_sina)
	LinearLayout sinaLogin;
	
	private UMShareAPI mShareAPI;
	/**
	 * Gate for doOauthForPlatform: it starts true, and starting OAuth sets it to false so a repeat
	 * tap does nothing; this class itself never sets it back to true.
	 */
	boolean isLogining = true;
	
	@OnClick({ R.id.llayout_sina, R.id.llayout_qq, R.id.txt_forget,
			R.id.txt_login, R.id.edt_phone })
	void OnClick(View view) {
		switch (view.getId()) {
		case R.id.llayout_sina:// sina登陆
			this.doOauthForPlatform(SHARE_MEDIA.SINA);
			break;
		case R.id.llayout_qq://qq登陆
			this.doOauthForPlatform(SHARE_MEDIA.QQ);
			break;
		case R.id.edt_phone://电话号码输入
			// Hides the hint while the box is pressed and restores it otherwise.
			if(mPhoneNum.isPressed()){
				mPhoneNum.setHint(null);
			}else{
				mPhoneNum.setHint(R.string.hint_phone_num);
			}
			break;
		case R.id.txt_login://登陆
			// Only the number is checked here. For example, "13912345678" passes and the request
			// goes out even with an empty password, while "12345" only shows the pass_zh_empty
			// toast.
			if(isMobileNO(mPhoneNum.getText().toString())){
				// Any exception while building or starting the request is printed, and the tap has
				// no other effect.
				try {
					requestPhoneLogin(mPhoneNum.getText().toString(),
							mPassword.getText().toString(), 1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				showToast(R.string.pass_zh_empty);
			}
			break;
		case R.id.txt_forget://忘记密码
			// Password recovery reuses RegisterActivity; the type extra holding the
			// title_find_pass string tells that screen which mode it is in.
			Intent intent = new Intent(mContext,RegisterActivity.class);
			intent.putExtra("type", getString(R.string.title_find_pass));
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCustomClick(View v) {

	}

	@Override
	public View initContentView() {
		// mContext is the activity itself; the intents and callbacks below take it.
		mContext = this;
		return getContentView(R.layout.activity_login);
	}

	private void init() {
		mShareAPI = UMShareAPI.get(this);
		
		mPhoneNum.setBackgroundResource(R.drawable.bg_phone_gray);
		mPassword.setBackgroundResource(R.drawable.bg_password_gray1);

		// The login button starts disabled, and nothing in this method enables it again.
		mLogin.setEnabled(false);
		mLogin.setTextColor(getResources().getColor(R.color.color_ffffff));
		
		mPhoneNum.addTextChangedListener(new PhoneTextWatcher(this));
		mPassword.addTextChangedListener(new PasswordTextWatcher(this));
		mPhoneNum.setOnFocusChangeListener(new PhoneFocusListener(this));
		mPassword.setOnFocusChangeListener(new PasswordFocusListener(this));
		loginLayout.setListener(this);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void handleCreate() {
		init();
		System.out.println("handleCreate.....");
		setCenterViewContent(R.string.common_login);
		setRightTextVisibility(View.VISIBLE);
		setRightTextContent(R.string.register);
		setRightTextColor(R.color.favorite_edit_color);
		setEventControl(false);
	}

	@Override
	protected void onRightTextClick() {
		super.onRightTextClick();
		Intent intent = new Intent(mContext,RegisterActivity.class);
		intent.putExtra("type", getString(R.string.title_register));
		// putExtras copies every extra of the intent that opened this screen. A key that is
		// already set, such as type, is replaced by the incoming value.
		intent.putExtras(getIntent());
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The share API receives the result of the platform's login screen through this call,
		// which the OAuth started in doOauthForPlatform needs.
		mShareAPI.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 手机号登录请求
	 * 
	 * @param mobile_num 手机号
	 * @param verification 密码
	 * @param login_type 登录类型
	 */
	private void requestPhoneLogin(String mobile_num, String verification,
			int login_type) {
		PhoneLoginRequest request = new PhoneLoginRequest(mobile_num,
				verification, login_type);
		PhoneNumberLoginCallback callback = new PhoneNumberLoginCallback(this, mContext,
				mobile_num);
		callback.execute(request);
	}

	// 第三方登陆
	private void doOauthForPlatform(final SHARE_MEDIA platform) {
			// With no network, a toast is shown and isLogining is left unchanged, so the user can
			// tap again.
			if (NetworkUtil.isNetworkAvailable()) {
				if (isLogining) {
					isLogining = false;
					mShareAPI.doOauthVerify(this, platform, new OauthAuthListener(this));
				}
			} else {
				showToast(R.string.no_net);
			}
	}

	//获取qq 操作结束后
	public void handlerQQLogin(String openId){
		QQLoginRequest request = new QQLoginRequest(openId);
		QQLoginCallback callback = new QQLoginCallback(this, mContext);
		callback.execute(request);
	}
	
	//获取微博 操作结束后
	public void handlerSinaLogin(String openId){
		SinaWeiBoRequest request = new SinaWeiBoRequest(openId);
		SinaLoginCallback callback = new SinaLoginCallback(this, mContext);
		callback.execute(request);
	}
	
	/**
	 * 验证手机号
	 */
	public  boolean isMobileNO(String mobiles) {
	// Requires an anchored match of a three-character prefix from the listed 13, 14, 15, 17 and 18
	// ranges followed by exactly eight digits. For example, "13912345678" passes, "15412345678"
	// fails on the 154 prefix, and "+8613912345678" fails on the leading plus. The pattern is
	// compiled again on every call.
	Pattern p = Pattern.compile("^((13[0-9])|(14[5,7])|(15[^4,\\D])|(17[0,6,7,8])|(18[0-9]))\\d{8}$");
	Matcher m = p.matcher(mobiles);

	return m.matches();
	}
	
	/**
	 * 绑定和解绑push
	 */
	final void bindOrUnbindUserToPush() {
		String baiduChannelId = AppPrefs.getBaiduChannelId();
		// Without a stored Baidu channel id there is nothing to bind, so no task is started.
		if (TextUtils.isEmpty(baiduChannelId)) {
			return;
		}

		PushBindOrUnBindUserTask task = new PushBindOrUnBindUserTask(mContext, 0);
		PushBindOrUnBindUserRequest request = new PushBindOrUnBindUserRequest();
		// THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of queuing
		// behind them on the default serial executor.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
	}

	@Override
	public void onKeyBoardStateChange(boolean isKeyBoardOpen) {
		if (isKeyBoardOpen) {
			System.out.println("onKeyBoardStateChange -> 弹出");
		} else {
			System.out.println("onKeyBoardStateChange -> 隐藏");
		}
		// The mini player is hidden while the keyboard is open and shown again when it closes.
		changeMiniPlayerVisible(!isKeyBoardOpen);

	}

}
