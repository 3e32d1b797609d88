package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 帮助: static help text opened from the settings screen.
 */
public class HelpActivity extends BaseOtherActivity {

	@Override
	public View initContentView() {
		//初始化布局文件
		return getContentView(R.layout.help);
	}

	@Override
	public void handleCreate() {
		//标题栏标题
		setCenterViewContent(R.string.help);
		//右边第一个不可见
		setRightView1Visibility(View.GONE);
	}

	@Override
	protected void onCustomClick(View v) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause under the same page name.
		MobclickAgent.onPageStart("HelpActivity"); //统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("HelpActivity");
		MobclickAgent.onPause(this);
	}

}
