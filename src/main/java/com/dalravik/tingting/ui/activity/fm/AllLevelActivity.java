/*
 * Shows a list of level tags through a LevelShowAdapter. For the default "BlogPage" the tags are
 * loaded through BlogPresenter.loadBlogArea behind a network check, and a no-network view is shown
 * when offline; for any other page name the title and tags come from the intent.
 * startLevelForResult and startBokeDetail open other screens. A reply from a level detail screen
 * can mark favourites as changed, which is reported with RESULT_FAVOURITE_CHANGED on leaving. Any
 * other reply carrying data is passed on with its podcastTypeId and closes this screen.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.BokeItem;
import com.dalravik.tingting.presenter.BlogPresenter;
import com.dalravik.tingting.response.BlogAreaResponse;
import com.dalravik.tingting.response.BlogDataListResponse;
import com.dalravik.tingting.response.NativeAreaResponse;
import com.dalravik.tingting.response.RadioTypeResponse;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.LevelShowAdapter;
import com.dalravik.tingting.ui.view.BlogDataView;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.util.NetworkUtil;
import com.dalravik.tingting.util.SocialActions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class AllLevelActivity extends BaseOtherActivity implements BlogDataView {
	
	@Bind(R.id.activity_level_listView)
	ListView listView;
	@Bind(R.id.activity_level_flayout)
	FrameLayout rootView;
	
	String pageName;
	
	private ImageView noNetImage;
	
	private BlogPresenter areaLoader;
	
	/**
	 * Passed to the adapter. In BlogPage mode loaded tags are appended to it; in other modes it is
	 * replaced by the intent's list.
	 */
	ArrayList<RadioTypeResponse.GuangboItemTags> levelTags = new ArrayList<RadioTypeResponse.GuangboItemTags>();
	
	private LevelShowAdapter adapter;
	
	View loadingView;
	
	private View noNetView;
	
	private int selectedLevel = -1;

	public static final int RESULT_FAVOURITE_CHANGED = 2;

	/**
	 * Set once a level detail screen replies with favState true; it is read on back press and on
	 * the left image click.
	 */
	private boolean favChanged = false;

	public static final int REQUEST_LEVEL_DETAIL = 3;

	private int levelCount = 5;
	
	@Override
	protected void processMessage(Message msg) {
		super.processMessage(msg);
		switch (msg.what)
		{
			// On message 120 the loading view is shown first. With network the no-network view is
			// hidden and page 1 of the area is requested; without it, HideViewRunnable is posted
			// to run 200 ms later.
			case 120:
				loadingView.setVisibility(View.VISIBLE);
				if (NetworkUtil.isNetworkAvailable())
				{
					noNetView.setVisibility(View.GONE);
					areaLoader.loadBlogArea(1, 1);
				}
				else 
				{
					basicHandler.postDelayed(new HideViewRunnable(this), 200);
				}
				break;
		}
	}
	
	@Override
	public View initContentView() {
		return getContentView(R.layout.activity_all_second_level);
	}

	@Override
	public void handleCreate() {
		// Must run before the branches below, which use noNetView and noNetImage; it also adds the
		// no-network and loading views to rootView, hidden.
		initNoNetViews();
		areaLoader = new BlogPresenter(this);
		Bundle bundle = getIntent().getExtras();
		// Requires extras on the intent. pageName defaults to "BlogPage"; only other page names
		// read TITLE, TAGS and POSITION.
		pageName = bundle.getString("pageName", "BlogPage");
		if (pageName.equals("BlogPage")) 
		{
			if (NetworkUtil.isNetworkAvailable())
			{
				this.areaLoader.loadBlogArea(1, 1);
			} else
			{
				noNetView.setVisibility(View.VISIBLE);
				noNetImage.setBackgroundResource(R.drawable.no_net);
			}
			setCenterViewContent(getString(R.string.discover_playbill_select_fragment_area));
		}
		else 
		{
			String title = bundle.getString(IntentExtras.TITLE);
			setCenterViewContent(title);
			// Replaces the initially empty list; if the TAGS extra is absent, levelTags becomes
			// null before it reaches the adapter.
			levelTags = bundle.getParcelableArrayList(IntentExtras.TAGS);
			selectedLevel = bundle.getInt(IntentExtras.POSITION);
		}
		// Built in both modes from the current levelTags; in BlogPage mode onBlogAreaLoaded fills
		// it later.
		adapter = new LevelShowAdapter(this, levelTags, null);
		listView.setAdapter(adapter);
		initListeners();
	}

	@Override
	protected void onCustomClick(View view) {
		
	}
	
	private void initNoNetViews() {
		noNetView = SocialActions.createNoNetworkView(this,basicHandler);
		noNetImage = (ImageView)noNetView.findViewById(R.id.no_net_image);
		rootView.addView(noNetView);
		noNetView.setVisibility(View.GONE);
		loadingView = SocialActions.createLoadingView(this);
		rootView.addView(loadingView);
		loadingView.setVisibility(View.GONE);
	}

	private void initListeners() {
		listView.setOnItemClickListener(new AllLevelItemClickListener(this));
	}
	
	/**
	 * Opens cls under REQUEST_LEVEL_DETAIL; its reply reaches the favourites branch of
	 * onActivityResult only if it also uses 3 as its result code.
	 */
	public void startLevelForResult(Class<?> cls,
			RadioTypeResponse.GuangboItemTags tag, int position) {
		Intent intent = new Intent(this,
				cls);
		Bundle bundle = new Bundle();
		bundle.putParcelable(IntentExtras.EXTRA_RADIO_TAG,tag);
		bundle.putInt(IntentExtras.POSITION, position);
		intent.putExtras(bundle);
		startActivityForResult(intent, REQUEST_LEVEL_DETAIL);
	}
	
	/**
	 * Passes the item as Serializable with BOKE_INDEX fixed at 0; no result is awaited.
	 */
	public void startBokeDetail(Class<?> cls,BokeItem item) {
		Intent intent = new Intent(this, cls);
		Bundle bundle = new Bundle();
		bundle.putSerializable(IntentExtras.BOKE_ITEM, item);
		bundle.putInt(IntentExtras.BOKE_INDEX, 0);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("AllLevelActivity");
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("AllLevelActivity");
		MobclickAgent.onPause(this);
	}
	
	
	@Override
	public void onBlogDataListLoaded(BlogDataListResponse.FmZzObj payload) {
	}

	@Override
	public void onBlogAreaLoaded(BlogAreaResponse.AreaObj areaObj) {
		// Each non-empty list is appended after the current tags and the adapter is refreshed; a
		// null or empty list changes nothing.
		if (areaObj.list != null && areaObj.list.size() > 0) {
			levelTags.addAll(areaObj.list);
			adapter.setData(levelTags);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onNativeAreaLoaded(NativeAreaResponse.NativeAreaData data) {
		
	}

	@Override
	public void showLoading()
	{
		loadingView.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideLoading()
	{
		loadingView.setVisibility(View.GONE);
	}

	@Override
	public void showError(String type, String message) {
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null)
		{
			// Both request code and result code must be 3. favState false leaves favChanged as it
			// was, so a change recorded earlier stays recorded.
			if (requestCode == REQUEST_LEVEL_DETAIL && resultCode == REQUEST_LEVEL_DETAIL)
			{
				if(data.getBooleanExtra("favState", false))
				{
				favChanged = true;
				}
			}
			else
			{
				// Any other reply that carries data, from any request code, is passed on as result
				// 1 with podcastTypeId (0 if absent), and this screen closes.
				Intent intent = new Intent();
				intent.putExtra("podcastTypeId", data.getIntExtra("podcastTypeId", 0));
				setResult(1, intent);
				finish();
			}
		}
	}
	
	@Override
	protected void onLeftImageClick() 
	{
		// With no change no result is set, so the caller gets the default canceled result.
		if (favChanged)
			setResult(RESULT_FAVOURITE_CHANGED);
		finish();
	}
	
	@Override
	public void onBackPressed()
	{
		if (favChanged)
			setResult(RESULT_FAVOURITE_CHANGED);
		super.onBackPressed();
	}
}
