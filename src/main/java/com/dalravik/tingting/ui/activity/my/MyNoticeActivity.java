/*
 * Shows a plain screen from activity_mynotice, titled with R.string.rate, with the first
 * right-side image hidden. Clicks need no handling. onResume and onPause report the page's start
 * and end to the analytics agent.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.umeng.analytics.MobclickAgent;

public class MyNoticeActivity extends BaseOtherActivity {
	
	@Override
	public View initContentView() {
		//初始化布局文件
		View  view=getContentView(R.layout.activity_mynotice);
		return view;
	}

	@Override
	public void handleCreate() {
		//标题栏标题
		setCenterViewContent(R.string.rate);
		//右边第一个不可见
		setRightImageVisibility(View.GONE);
	}

	@Override
	protected void onCustomClick(View v) {
	
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MyNoticeActivity"); //统计页面
		MobclickAgent.onResume(this);
	}


	@Override
	protected void onPause() {
		super.onPause(); 
		MobclickAgent.onPageEnd("MyNoticeActivity");
		MobclickAgent.onPause(this);
	}
	
}
