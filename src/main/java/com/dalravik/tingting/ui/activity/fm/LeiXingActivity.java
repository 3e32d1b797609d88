/*
 * Shows a grid of radio type tags passed in through intent extras, with the title taken from those
 * extras. Taps on tags are handled by LeiXingItemClickListener. When a screen it opened returns
 * RESULT_CHANGED, it sets isChange and passes that result on when it closes, by back press or by
 * the left title image.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.RadioTypeResponse;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.LeiXingAdapter;
import com.dalravik.tingting.util.IntentExtras;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class LeiXingActivity extends BaseOtherActivity {

	@Bind(R.id.discover_leixing_gridView) GridView gridView;
	public static final int RESULT_CHANGED = 2;
	private LeiXingAdapter adapter;
	private String typeName;
	/**
	 * Stays -1 until handleCreate reads TAB_ID; getInt gives 0 if the extra is missing.
	 */
	private int typeId = -1;
	/**
	 * Becomes true only through onActivityResult; once set, it stays true for the life of the
	 * activity.
	 */
	private boolean isChange = false;
	ArrayList<RadioTypeResponse.GuangboItemTags> tags;

	@Override
	public View initContentView() {
		return this.getContentView(R.layout.discover_leixing);
	}

	@Override
	public void handleCreate() {
		Bundle bundle = this.getIntent().getExtras();
		// The tags list comes straight from the extras, and the adapter shows it without the
		// activity loading anything.
		tags = bundle.getParcelableArrayList(IntentExtras.TAGS);
		typeId = bundle.getInt(IntentExtras.TAB_ID);
		typeName = bundle.getString(IntentExtras.TITLE);
		
		this.setCenterViewContent(typeName);
		adapter = new LeiXingAdapter(this, R.layout.my_radio_gridview01);
		adapter.setData(tags);
		gridView.setAdapter(adapter);
		setupGridClick();
	}

	private void setupGridClick() {
		// The listener is given this activity, so screens it starts can report back through
		// onActivityResult.
		LeiXingItemClickListener listener = new LeiXingItemClickListener(this);

		gridView.setOnItemClickListener(listener);
	}

	@Override
	protected void onCustomClick(View v) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("LeiXingActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("LeiXingActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any request code counts; only the result code decides whether a change is recorded.
		if (resultCode == RESULT_CHANGED) {
			isChange = true;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onLeftImageClick() {
		// Passes a change from a screen opened here back up to this activity's own caller.
		if(isChange){
			setResult(RESULT_CHANGED);
		}
		finish();
	}
	
	@Override
	public void onBackPressed() {
		if(isChange){
			setResult(RESULT_CHANGED);
		}
		super.onBackPressed();
	}
}
