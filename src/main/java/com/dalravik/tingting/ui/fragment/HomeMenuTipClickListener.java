package com.dalravik.tingting.ui.fragment;

import android.view.View;

import com.dalravik.tingting.R;

class HomeMenuTipClickListener implements View.OnClickListener {

	final HomeMenuFragment fragment;

	HomeMenuTipClickListener(HomeMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The no-net layout always reloads. The tip banner reloads only when needRefresh is set
		// and otherwise opens the system settings. The close button only hides the banner. Other ids are
		// ignored.
		switch (v.getId()) {
		case R.id.home_no_net_layout:
			fragment.mTipLayout.setVisibility(View.VISIBLE);
			fragment.mNoNetLayout.setVisibility(View.GONE);
			fragment.handler.obtainMessage(3).sendToTarget();
			fragment.handler.obtainMessage(HomeMenuFragment.MESSAGE_LOAD_NET).sendToTarget();
			break;
		case R.id.tip_notify_view:
			if (fragment.needRefresh) {
				fragment.mTipLayout.setVisibility(View.VISIBLE);
				fragment.mNoNetLayout.setVisibility(View.GONE);
				fragment.handler.obtainMessage(3).sendToTarget();
				fragment.handler.obtainMessage(HomeMenuFragment.MESSAGE_LOAD_NET).sendToTarget();
			} else {
				fragment.openNetworkSettings();
			}
			break;
		case R.id.notify_view_close:
			fragment.mNoTipLayout.setVisibility(View.GONE);
			break;
		}

	}

}
