/*
 * Shows a two-pane screen of areas on the left and the frequencies of the chosen area on the
 * right. The area list is loaded on create behind a progress dialog. Tapping an area records
 * selectedIndex, highlights it, loads that area's frequencies and shows its count in the top text.
 * Tapping a frequency opens AnchorResultActivity with that frequency. Tapping the top text opens
 * the same activity with the selected area, and the two cases pass different result types.
 * Pull-to-refresh is switched off, and a pull-up only closes the indicator.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.request.GetAreaByAnchorRequest;
import com.dalravik.tingting.request.GetFrequencyAgencyRequest;
import com.dalravik.tingting.response.GetAreaByAnchorResponse;
import com.dalravik.tingting.response.GetFrequencyAgencyResponse;
import com.dalravik.tingting.ui.adapter.FrequencyAgencyAdapter;
import com.dalravik.tingting.ui.adapter.GetAreaByAnchorAdapter;
import com.dalravik.tingting.util.IntentExtras;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;

public class FrequencyAgencyActivity extends DiscoverBaseActivity implements
		PullToRefreshBase.OnRefreshListener2<ListView> {

	/**
	 * The area list on the left; its selection drives what the right-hand list shows.
	 */
	ListView leftListView;
	TextView topText;

	GetAreaByAnchorAdapter areaAdapter;
	FrequencyAgencyAdapter frequencyAdapter;

	ArrayList<GetAreaByAnchorResponse.AnchorArea> areas = new ArrayList<GetAreaByAnchorResponse.AnchorArea>();
	ArrayList<GetFrequencyAgencyResponse.Frequency> frequencies = new ArrayList<GetFrequencyAgencyResponse.Frequency>();

	/**
	 * Index into areas of the highlighted area; the top text click reads it, and it starts at the
	 * first area.
	 */
	int selectedIndex = 0;

	@Override
	public View initContentView() {
		View v = LayoutInflater.from(this).inflate(
				R.layout.activity_anchor_by_area, null);
		leftListView = (ListView) v.findViewById(R.id.anchor_left_listview);
		leftListView.setOnItemClickListener(new AreaItemClickListener());

		pullToRefreshList = (PullToRefreshListView) v.findViewById(R.id.anchor_right_slistview);
		pullToRefreshList.setOnRefreshListener(this);
		// Pulling is disabled, so the refresh callbacks below do no loading.
		pullToRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
		listView = pullToRefreshList.getRefreshableView();
		listView.setOnItemClickListener(new FrequencyItemClickListener());
		topText = (TextView) v.findViewById(R.id.anchor_right_top_text);
		// The activity is the click listener, so taps on the top text arrive in onCustomClick.
		topText.setOnClickListener(this);

		return v;
	}

	@Override
	public void handleCreate() {
		this.setCenterViewContent(R.string.discover_anchor_title_text_value);
		// The dialog is shown before the area request starts; the load callback is passed this
		// activity as a listener.
		showProgressDlg();
		loadAreas();
	}

	private void loadAreas() {
		GetAreaByAnchorRequest request = new GetAreaByAnchorRequest();
		new AnchorAreaLoadCallback(this, this, false).execute(request);
	}

	protected void loadFrequencies(int areaId, boolean showProgress) {
		GetFrequencyAgencyRequest request = new GetFrequencyAgencyRequest(
				areaId);
		new FrequencyAgencyLoadCallback(this, this, showProgress)
				.execute(request);
	}

	public class AreaItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			selectedIndex = position;
			areaAdapter.setSelectedPosition(position);
			areaAdapter.notifyDataSetChanged();
			// A progress indicator is shown here, unlike the initial area load, which passes
			// false.
			loadFrequencies(areas.get(position).id, true);
			// The top text shows the chosen area's num value in the formatted string.
			topText.setText(getString(
					R.string.discover_anchor_right_top_item_text_value,
					areas.get(position).num));
		}
	}

	public class FrequencyItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent i = new Intent(FrequencyAgencyActivity.this,
					AnchorResultActivity.class);
			Bundle b = new Bundle();
			// list positions are offset by the refresh header
			b.putSerializable(IntentExtras.KEY_DATA, (Serializable) frequencies.get(position - 1));
			// Passes a different result type from the top-text click, which sends the selected
			// area instead of a frequency.
			b.putInt(IntentExtras.KEY_RESULT_TYPE, 65810);
			i.putExtras(b);
			startActivity(i);
		}
	}

	@Override
	protected void onCustomClick(View v) {
		switch (v.getId()) {
		case R.id.anchor_right_top_text:
			Intent i = new Intent(this, AnchorResultActivity.class);
			Bundle b = new Bundle();
			// Sends the area at selectedIndex, which is the first area until another one is
			// tapped.
			b.putSerializable(IntentExtras.KEY_DATA, areas.get(selectedIndex));
			b.putInt(IntentExtras.KEY_RESULT_TYPE, 65809);
			i.putExtras(b);
			startActivity(i);
			break;
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// No paging here: the indicator is closed straight away.
		pullToRefreshList.onRefreshComplete();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("FrequencyAgencyActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("FrequencyAgencyActivity");
		MobclickAgent.onPause(this);
	}
}
