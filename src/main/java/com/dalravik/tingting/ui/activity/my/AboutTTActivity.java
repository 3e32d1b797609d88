package com.dalravik.tingting.ui.activity.my;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * About: lists the official Sina Weibo and WeChat accounts; a tap copies the account's name
 */
public class AboutTTActivity extends BaseOtherActivity {

	@Override
	protected void onCustomClick(View view) {
	}

	@Override
	public View initContentView() {
		return getContentView(R.layout.activity_about_tt);
	}

	@Override
	public void handleCreate() {
		setCenterViewContent(R.string.about);
		setRightImageVisibility(View.INVISIBLE);
	}

	/**
	 * Sina Weibo: copies the Weibo account
	 */
	void aboutSina() {
		copyText(getString(R.string.btn_about_sina));
	}

	/**
	 * WeChat: copies the official account's name
	 */
	void aboutWechat() {
		copyText(getString(R.string.btn_about_wechat));
	}

	/**
	 * Copies to the clipboard and says so
	 */
	private void copyText(String text) {
		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
		showToast("已复制：" + text);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("AboutTTActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("AboutTTActivity");
		MobclickAgent.onPause(this);
	}
}
