/*
 * Single-choice screen for a private-radio type tag. handleCreate reads the current tag from the
 * intent and requests the tag list through PrivateRadioTagCallback. Tapping a grid item marks it
 * selected, unmarks the previous tap and refreshes tagAdapter. Back returns selectedTag as a
 * RESULT_OK extra whenever one is set, so the incoming tag is returned even if nothing was tapped.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.CategoryItem;
import com.dalravik.tingting.request.GetPrivateRadioTagRequest;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.CustomStyleAdapter;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.view.CustomStyleGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;

/**
 * 我的私人电台、类型选择
 */
public class TypeSelectManagerActivity extends BaseOtherActivity implements
		AdapterView.OnItemClickListener {
	CustomStyleGridView tagGridView;
	CustomStyleAdapter tagAdapter;
	LinkedList<CategoryItem> tagItems = new LinkedList<CategoryItem>();
	CategoryItem selectedTag = null;
	/**
	 * Index of the last tapped tag, or -1 before any tap. The incoming tag is never located in the
	 * list, so the first tap does not clear its selected flag.
	 */
	int selectedPosition = -1;

	@Override
	public View initContentView() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.activity_type_category, null);
		tagGridView = (CustomStyleGridView) view
				.findViewById(R.id.private_radio_type_tag_gridView);
		return view;
	}

	@Override
	public void handleCreate() {
		setRightLayoutHide();
		setCenterViewContent(R.string.my_private_radio_control_select_type_text);
		selectedTag = getIntent()
				.getParcelableExtra(IntentExtras.EXTRA_TYPE_TAG);
		loadTags(true);
	}

	private void loadTags(boolean isShowProgress) {
		GetPrivateRadioTagRequest getPrivateRadioTagRequest = new GetPrivateRadioTagRequest();
		PrivateRadioTagCallback callback = new PrivateRadioTagCallback(this,
				this, isShowProgress);
		callback.execute(getPrivateRadioTagRequest);
	}

	@Override
	protected void onCustomClick(View view) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Tapping 2 and then 5 sets item 5 to 1 and item 2 back to 0. Tapping the same position
		// twice leaves it selected. The adapter is handed the whole list to redraw.
		tagItems.get(position).setSelected(1);
		selectedTag = tagItems.get(position);
		if (selectedPosition != -1 && selectedPosition != position) {
			tagItems.get(selectedPosition).setSelected(0);
		}
		selectedPosition = position;
		tagAdapter.replaceCategories(tagItems);
	}

	@Override
	protected void onLeftImageClick() {
		onBackPressed();
	};

	@Override
	public void onBackPressed() {
		// A null tag means nothing came in and nothing was tapped, so there is no result.
		if (selectedTag != null) {
			Intent intent = new Intent();
			intent.putExtra(IntentExtras.EXTRA_TYPE_TAG,selectedTag);
			setResult(Activity.RESULT_OK, intent);
			finish();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Umeng page tracking; this start is paired with the page end in onPause.
		MobclickAgent.onPageStart("TypeSelectManagerActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("TypeSelectManagerActivity");
		MobclickAgent.onPause(this);
	}

}
