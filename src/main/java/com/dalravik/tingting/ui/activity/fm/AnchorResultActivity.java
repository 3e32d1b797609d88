/*
 * Loads pages of 20 anchors through one of three request callbacks, chosen once in handleCreate
 * from the intent, and requests the next page on pull-up. followStates and pendingStates, keyed by
 * row position, are handed to the adapter with the anchors. collection sends a follow or unfollow
 * through SocialActions with basicHandler, and processMessage updates followStates and shows a
 * toast from the reply. selectedIndex ties a chosen row to those replies and to the user-info
 * reload in onRestart.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.annotation.SuppressLint;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.DiscoverBean;
import com.dalravik.tingting.bean.OnCollectionListener;
import com.dalravik.tingting.bean.ZhuboItem;
import com.dalravik.tingting.request.AnchorByAreaIdRequest;
import com.dalravik.tingting.request.AnchorByFmIdRequest;
import com.dalravik.tingting.request.AnchorByIdRequest;
import com.dalravik.tingting.request.UserInfoReadRequest;
import com.dalravik.tingting.response.AnchorResultResponse;
import com.dalravik.tingting.response.GetAreaByAnchorResponse;
import com.dalravik.tingting.response.GetFrequencyAgencyResponse;
import com.dalravik.tingting.ui.adapter.AnchorResultAdapter;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.util.SocialActions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Lists anchors from one of three sources chosen by KEY_RESULT_TYPE: 65808 by a ZhuboItem id, 65809 by
 * area, 65810 by frequency. Each row can be followed or unfollowed.
 */
public class AnchorResultActivity extends DiscoverBaseActivity implements AdapterView.OnItemClickListener,OnCollectionListener, PullToRefreshBase.OnRefreshListener2<ListView> {
	AnchorResultAdapter adapter;
	ArrayList<AnchorResultResponse.Anchor> anchors = new ArrayList<AnchorResultResponse.Anchor>();
	/**
	 * Needs an entry for every position passed to collection and for selectedIndex on failure; a
	 * missing key makes the booleanValue() calls there throw.
	 */
	Map<Integer, Boolean> followStates = new HashMap<>();
	Map<Integer, Boolean> pendingStates = new HashMap<>();
	private AnchorResultResponse.Anchor selectedAnchor;
	/**
	 * Holds 65808 until handleCreate reads the intent; onPullUpToRefresh switches on it again to
	 * pick the loader.
	 */
	private int resultType = 65808;
	private ZhuboItem zhuboItem;
	private GetAreaByAnchorResponse.AnchorArea anchorArea;
	private GetFrequencyAgencyResponse.Frequency frequency;
	private int anchorId;
	private int areaId;
	private int frequencyId;

	@SuppressLint("InflateParams") 
	@Override
	public View initContentView() {
		View contentView = getContentView(
				R.layout.activity_anchor_result);
		// pullToRefreshList and listView are base-class fields; handleCreate sets the pull mode on
		// this list, and pull events come back to this activity.
		pullToRefreshList = ((PullToRefreshListView) contentView
				.findViewById(R.id.list_result_by_anchor));
		pullToRefreshList.setOnRefreshListener(this);
		listView = pullToRefreshList.getRefreshableView();
		listView.setOnItemClickListener(this);
		return contentView;
	}

	@Override
	public void handleCreate() {
		pageBundle = getIntent().getExtras();
		// A missing KEY_RESULT_TYPE means 65808, which then needs a ZhuboItem under KEY_DATA; an
		// unlisted type starts no load.
		resultType = pageBundle.getInt(IntentExtras.KEY_RESULT_TYPE,
				65808);
		switch (resultType) {
		case 65808:
			// Only pulling from the end is enabled, so the empty onPullDownToRefresh is not
			// reached by a user gesture.
			pullToRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
			zhuboItem = (ZhuboItem) pageBundle
					.get(IntentExtras.KEY_DATA);
			setCenterViewContent(zhuboItem.name);
			anchorId = zhuboItem.id;
			loadAnchorsById(anchorId, 1, true);
			break;
		case 65809:
			pullToRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
			anchorArea = (GetAreaByAnchorResponse.AnchorArea) pageBundle
					.get(IntentExtras.KEY_DATA);
			setCenterViewContent(anchorArea.name);
			areaId = anchorArea.id;
			loadAnchorsByArea(areaId, 1, true);
			break;
		case 65810:
			pullToRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
			frequency = (GetFrequencyAgencyResponse.Frequency) pageBundle
					.get(IntentExtras.KEY_DATA);
			setCenterViewContent(frequency.name);
			frequencyId = frequency.id;
			loadAnchorsByFrequency(frequencyId, 1, true);
			break;
		}
	}
	
	@Override
	protected void onRestart()
	{
		// On return from a user page, reloads that row's user info; selectedIndex is a
		// zero-based list index.
		if (selectedIndex != -1)
		{
			fetchUserInfo(selectedIndex);
		}
		super.onRestart();
	}

	private void fetchUserInfo(int position)
	{
		// position must be a valid index into anchors; the user id of that anchor is requested
		// again.
		UserInfoReadRequest request = new UserInfoReadRequest(anchors.get(position).userid, 0);
		new UserInfoResultCallback(this, this, false).execute(new UserInfoReadRequest[] { request });
	}
	
	@Override
	protected void processMessage(Message msg) {
		switch (msg.what) {
		case SocialActions.MSG_FAILED:
			// Picks the failure text from the state before the request: a followed row means
			// unfollowing failed. followStates needs an entry for selectedIndex.
			if ((followStates.get(selectedIndex)).booleanValue()) {
				showToast(R.string.discover_cancel_follow_failed);
			} else {
				showToast(R.string.discover_add_follow_failed);
			}
			break;
		case SocialActions.MSG_FOLLOW_ALBUM_OK:
			// Stores the new state at selectedIndex, so that index must still be the row passed to
			// collection; the adapter then redraws from both maps.
			followStates.put(selectedIndex, true);
			showToast(R.string.discover_add_follow_success);
			adapter.updateData(anchors, followStates, pendingStates);
			break;
		case SocialActions.MSG_UNFOLLOW_ALBUM_OK:
			followStates.put(selectedIndex, false);
			showToast(R.string.discover_cancel_follow_success);
			adapter.updateData(anchors, followStates, pendingStates);
			break;
		}
		// Base handling runs after the local cases, for every message.
		super.processMessage(msg);
	}

	private void loadAnchorsById(int anchorId, int currentPage, boolean isRefresh) {
		// The page size is fixed at 20; handleCreate starts at page 1.
		AnchorByIdRequest request = new AnchorByIdRequest(anchorId,
				currentPage, 20);
		new AnchorByIdResultCallback(this, this, isRefresh, request).execute(new AnchorByIdRequest[] { request });
	}

	private void loadAnchorsByArea(int areaId, int currentPage,
			boolean isRefresh) {
		AnchorByAreaIdRequest request = new AnchorByAreaIdRequest(
				areaId, currentPage, 20);
		new AnchorByAreaIdResultCallback(this, this, isRefresh, request).execute(new AnchorByAreaIdRequest[] { request });
	}
	
	private void loadAnchorsByFrequency(int frequencyId, int currentPage,
			boolean isRefresh) {
		AnchorByFmIdRequest request = new AnchorByFmIdRequest(
				frequencyId, currentPage, 20);
		new AnchorByFmIdResultCallback(this, this, isRefresh, request).execute(new AnchorByFmIdRequest[] { request });
	}

	@Override
	protected void onCustomClick(View view) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// List positions are one ahead of anchors indices, e.g. tapping position 3 opens the user
		// of anchors.get(2).
		selectedIndex = position - 1;
		ActivityLauncher.openUserForeground(this,anchors.get(selectedIndex).userid);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		switch (resultType)
		{
		case 65808:
			// Each case requests currentPage + 1 with the same id as the first load, e.g.
			// currentPage 1 asks for page 2.
			loadAnchorsById(anchorId, currentPage + 1, false);
			break;
		case 65809:
			loadAnchorsByArea(areaId, currentPage + 1, true);
			break;
		case 65810:
			loadAnchorsByFrequency(frequencyId, currentPage + 1, true);
			break;
		}
	}

	@Override
	public void collection(DiscoverBean bean, int position) {
		// Unlike onItemClick, position is used unshifted; it is stored so processMessage can
		// update that entry of followStates.
		this.selectedIndex = position;
        this.selectedAnchor = (AnchorResultResponse.Anchor)bean;
        if (AccountManager.isLoggedIn())
        {
          // The current state chooses the action: an unfollowed row sends a follow and records the
          // click, and a followed row sends an unfollow. processMessage handles the result
          // messages posted to basicHandler. A logged-out user gets only a toast and no request.
          if (!followStates.get(position).booleanValue())
          {
            SocialActions.followAlbum(this, this.selectedAnchor.userid, basicHandler);
            EventTracker.getInstance().trackAttentionClick(this, "discover_anchor");
          }
          else
          {
            SocialActions.unfollowAlbum(this, this.selectedAnchor.userid, basicHandler);
          }
        }
        else
          showToast(R.string.discover_add_no_login);

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("AnchorResultActivity");
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("AnchorResultActivity");
		MobclickAgent.onPause(this);
	}

}
