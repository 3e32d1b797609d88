/*
 * Lists the user's collected radio stations in two tabs, approved and not approved, fetched 20 per
 * page, with pull-up loading the next page. loadRadios builds a CollectionRadioResultRequest and
 * runs it through CollectionRadioResultCallback, which receives this activity, the request and the
 * list type. Item taps open the station player for approved entries and the detail screen for
 * unapproved ones. Favorite toggles go through FavoriteHelper, after which favoriteSuccess and
 * cancelFavorite update the entry at currentPosition in radioList and favoriteStates and refresh
 * the adapter. collectionType decides which tab every load, tap and refresh uses.
 */
package com.dalravik.tingting.ui.activity.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.DiscoverBean;
import com.dalravik.tingting.bean.OnCollectionListener;
import com.dalravik.tingting.favorite.FavoriteHelper;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.FavoriteType;
import com.dalravik.tingting.request.CollectionRadioResultRequest;
import com.dalravik.tingting.response.CollectionRadioResultResponse;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.CollectionRadioResultAdapter;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.IntentExtras;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyCollectionRadioActivity extends BaseOtherActivity implements
		AdapterView.OnItemClickListener,OnCollectionListener,PullToRefreshBase.OnRefreshListener2<ListView>{
	/**
	 * List type codes sent in the request; collectionType holds one of them.
	 */
	private static final int TYPE_APPROVED    = 1;
	private static final int TYPE_NOT_APPROVED = 0;
	private static final int PAGE_SIZE         = 20;
	private RadioButton approvedRadio;
	private RadioButton notApprovedRadio;
	TextView emptyView;
	PullToRefreshListView pullToRefreshList;
	ListView listView;
	CollectionRadioResultAdapter adapter;
	
	ArrayList<CollectionRadioResultResponse.CollectionRadio> radioList = 
			new ArrayList<CollectionRadioResultResponse.CollectionRadio>();
	
	private final int initialPage = 1;
	/**
	 * Pull-up asks for currentPage + 1, for example page 2 while this is 1. This class reads it
	 * but never changes it.
	 */
	int currentPage               = 1;
	private boolean approvedSelected = true;
	private int collectionType = TYPE_APPROVED;
	/**
	 * Index into radioList of the station last toggled, which stays -1 until collection sets it;
	 * favoriteSuccess and cancelFavorite read it.
	 */
	private int currentPosition = -1;
	
	/**
	 * Maps a station's numeric fm_id to its latest favorite state and is handed to the adapter
	 * together with radioList.
	 */
	@SuppressLint("UseSparseArrays")
	Map<Integer, Boolean> favoriteStates = new HashMap<Integer, Boolean>();
	
	@SuppressLint("InflateParams")
	@Override
	public View initContentView() {
		View view = getContentView(R.layout.activity_my_collection_radio);
		emptyView = (TextView) view.findViewById(R.id.my_collection_empty);
		approvedRadio = (RadioButton) view.findViewById(R.id.rbtn_collection_radio_approved);
		notApprovedRadio = (RadioButton) view.findViewById(R.id.rbtn_collection_radio_not_approved);
		// The radio buttons use the activity as their click listener, and their ids are handled in
		// onCustomClick.
		approvedRadio.setOnClickListener(this);
		notApprovedRadio.setOnClickListener(this);
		pullToRefreshList = (PullToRefreshListView) view.findViewById(R.id.plist_collection_radio);
		pullToRefreshList.setOnRefreshListener(this);
		// Item clicks are set on the inner ListView, whose position 0 is the pull-to-refresh
		// header row.
		listView = pullToRefreshList.getRefreshableView();
		listView.setOnItemClickListener(this);
		return view;
	}

	@Override
	public void handleCreate() {
		setRightTextVisibility(View.VISIBLE);
		setRightTextContent(R.string.my_collection_radio_title_right_text);
		setCenterViewContent(R.string.my_collection_radio_title_text_value);
		
		loadRadios(collectionType, initialPage, true);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Coming back to this screen reloads the not-approved tab from page 1 with a progress bar;
		// the approved tab keeps what it loaded.
		if (collectionType == TYPE_NOT_APPROVED) {
			loadRadios(collectionType, initialPage, true);
		}
	}
	
	private void loadRadios(int listType, int page, boolean showProgressBar) {
		CollectionRadioResultRequest request = new CollectionRadioResultRequest(listType, page, PAGE_SIZE);
		CollectionRadioResultCallback callback = new CollectionRadioResultCallback(this, this, showProgressBar, request, listType);
		callback.execute(request);
	}
	
	@Override
	protected void onCustomClick(View view) {
		switch (view.getId()) {
		case R.id.rbtn_collection_radio_approved:
			// Tapping the tab that is already selected does nothing, while switching tabs reloads
			// the new one from page 1 with a progress bar.
			if (!approvedSelected) {
				approvedSelected = true;
					collectionType = TYPE_APPROVED;
					loadRadios(collectionType, initialPage, true);
			}
			break;
		case R.id.rbtn_collection_radio_not_approved:
			if (approvedSelected) {
				approvedSelected = false;
				collectionType = TYPE_NOT_APPROVED;
				loadRadios(collectionType, initialPage, true);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (collectionType == TYPE_APPROVED) {
			// position - 1 skips the header row, so tapping the first station (position 1) reads
			// radioList index 0. fm_id is parsed with Integer.valueOf, which throws on non-numeric
			// text.
			ActivityLauncher.openRadioFrequency(this,Integer.valueOf(radioList.get(position - 1).fm_id));
		} else if (collectionType == TYPE_NOT_APPROVED) {
			openRadioDetail(radioList.get(position - 1));
		}
	}

	private void openRadioDetail(CollectionRadioResultResponse.CollectionRadio editCollectionRadio) {
		Intent intent = new Intent(this, MyCollectionRadioDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("editCollectionRadio", editCollectionRadio);
		intent.putExtras(bundle);
		// Opened with operation 0 and the selected radio; onRightTextClick opens the same screen
		// with 1 and no radio.
		intent.putExtra(IntentExtras.AF_MY_COLLECTION_RADIO_OPERATION, 0);
		startActivity(intent);
	}

	/**
	 * Pulling down reloads nothing.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Later pages load without the progress bar.
		loadRadios(collectionType, currentPage + 1, false);
	}

	@Override
	public void collection(DiscoverBean cBean, int position) {
		currentPosition = position;
		CollectionRadioResultResponse.CollectionRadio radio = (CollectionRadioResultResponse.CollectionRadio) cBean;
		FavoriteItem item = new FavoriteItem();
		item.setId(Integer.valueOf(radio.fm_id));
		item.setSortOrder(position);
		// is_favorite 0 maps to false and any other value to true, which gives the helper the
		// current state to toggle from.
		item.setFavorite(radio.is_favorite == 0 ? false : true);
		item.setType(FavoriteType.FAVORITETYPE_FM);
		// The toggle runs asynchronously, and its outcome lands in favoriteSuccess or
		// cancelFavorite, which read currentPosition. A second toggle before the first returns
		// therefore moves the position they update.
		FavoriteHelper.toggleFavoriteAsync(this, item, basicHandler, false);
	}
	
	@Override
	protected void onRightTextClick() {
		super.onRightTextClick();
		Intent in = new Intent(this,MyCollectionRadioDetailActivity.class);
		in.putExtra(IntentExtras.AF_MY_COLLECTION_RADIO_OPERATION, 1);
		startActivity(in);
	}

	@Override
	protected void processMessage(Message msg) {
		super.processMessage(msg);
	}
	
	@Override
	public void favoriteSuccess(FavoriteItem item) {
		// Runs after the base handling, and currentPosition must still point at the station that
		// was toggled.
		super.favoriteSuccess(item);
		//不仅要改变数据的状态  也要改变ui的状态
		
		//更新数据状态
		favoriteStates.put(Integer.valueOf(radioList.get(currentPosition).fm_id), true);
		radioList.get(currentPosition).is_favorite = 1 ;
		//更新ui状态
		adapter.updateData(radioList,favoriteStates,collectionType);
	}
	
	@Override
	public void cancelFavorite(FavoriteItem item) {
		super.cancelFavorite(item);
		// Mirrors favoriteSuccess: marks the station at currentPosition as not favorite in both
		// the map and the list before refreshing the adapter.
		favoriteStates.put(Integer.valueOf(radioList.get(currentPosition).fm_id), false);
		radioList.get(currentPosition).is_favorite = 0 ;
		//更新ui状态
		adapter.updateData(radioList,favoriteStates,collectionType);
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Umeng page tracking, which onPause ends.
		MobclickAgent.onPageStart("MyCollectionRadioActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyCollectionRadioActivity");
		MobclickAgent.onPause(this);
	}
}
