package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Help: static help text opened from the settings screen.
 */
public class HelpActivity extends BaseOtherActivity {

	@Override
	public View initContentView() {
		//Sets up the layout
		return getContentView(R.layout.help);
	}

	@Override
	public void handleCreate() {
		//Title bar title
		setCenterViewContent(R.string.help);
		//The first button on the right is hidden
		setRightImageVisibility(View.GONE);
	}

	@Override
	protected void onCustomClick(View v) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause under the same page name.
		MobclickAgent.onPageStart("HelpActivity"); //Page statistics
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("HelpActivity");
		MobclickAgent.onPause(this);
	}

}
