package com.dalravik.tingting.ui.activity.my;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 关于听听：列出官方新浪微博和微信公众号，点击复制账号名称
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
		setRightView1Visibility(View.INVISIBLE);
	}

	/**
	 * 新浪微博：复制微博账号
	 */
	void aboutSina() {
		copyText(getString(R.string.btn_about_sina));
	}

	/**
	 * 微信公众号：复制公众号名称
	 */
	void aboutWewhat() {
		copyText(getString(R.string.btn_about_wechat));
	}

	/**
	 * 复制到剪贴板并提示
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
