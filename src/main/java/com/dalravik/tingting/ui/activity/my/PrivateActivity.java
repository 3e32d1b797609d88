/*
 * Lets the user pick one of three privacy levels, 0, 1 or 2, and marks the choice by showing only
 * that level's check icon. The starting level comes from AccountManager.getPrivacy. Tapping a row
 * sends an AttetionPersonRequest through PrivateSubscribeCallback. A later message with what equal
 * to 1 shows a success toast and redraws the icons from msg.arg1.
 */
package com.dalravik.tingting.ui.activity.my;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.request.AttetionPersonRequest;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class PrivateActivity extends BaseOtherActivity {
	@Bind(R.id.setting_person1)
	ImageView mAllPerson;
	@Bind(R.id.setting_person2)
	ImageView mAttetionPerson;
	@Bind(R.id.setting_person3)
	ImageView mMAPerson;
	private final int defaultPrivacy = 1;

	@Override
	public View initContentView() {
		return getContentView(R.layout.privacy_settings);
	}

	@Override
	public void handleCreate() {
		setRightImageVisibility(View.INVISIBLE);
		setCenterViewContent(R.string.btn_set_private);
		updatePersonIcons(AccountManager.getPrivacy());
	}

	public void setPrivacy(int privacy) {
        AttetionPersonRequest request = new AttetionPersonRequest(privacy);
        // The chosen level is also handed to the callback; the icons change only when message 1
        // arrives, not here.
        new PrivateSubscribeCallback(this,this,false,privacy).execute(request);
	}

	@Override
	protected void processMessage(Message msg) {
		// This activity's own case is handled before delegating to super.processMessage.
		switch (msg.what) {
		case 1:
			ToastUtil.show(this, R.string.setting_success);
			updatePersonIcons(msg.arg1);
			break;
		}
		super.processMessage(msg);
	}

	/**
	 * Privacy 1 shows only mAttetionPerson; a value outside 0 to 2 hides all three icons.
	 */
	private void updatePersonIcons(int privacy) {
		mAllPerson.setVisibility(privacy == 0 ? View.VISIBLE : View.GONE);
		mAttetionPerson.setVisibility(privacy == 1 ? View.VISIBLE : View.GONE);
		mMAPerson.setVisibility(privacy == 2 ? View.VISIBLE : View.GONE);
	}

	@OnClick({ R.id.privacy_setting_all_person, R.id.privacy_setting_attention_my_person, R.id.privacy_setting_mutual_attention_person })
	@Override
	protected void onCustomClick(View v) {
        switch (v.getId()){
			case R.id.privacy_setting_all_person: //所有人
				setPrivacy(0);
				break;
			case R.id.privacy_setting_attention_my_person: //关注我的人
				setPrivacy(1);
				break;
			case R.id.privacy_setting_mutual_attention_person: //彼此关注
				setPrivacy(2);
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PrivateActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PrivateActivity");
		MobclickAgent.onPause(this);
	}
}
