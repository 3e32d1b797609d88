/*
 * Shows the audios of one subscribed album or program and lets the user play, download or favorite
 * them. handleCreate reads the subscription from the intent and starts a request bean that holds
 * basicHandler, and processMessage case 0 fills the adapter from currentList and the read-audio
 * map. Header clicks go through OnClick, row buttons through listenerMethod, and pop-menu choices
 * return as handler messages that act on currentAudio. Leaving by the back key or the header image
 * sets result 1.
 */
package com.dalravik.tingting.ui.activity.subscribe;

import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.bean.SubscribeAlbumInfoRequestBean;
import com.dalravik.tingting.bean.SubscribeAudioDataBase;
import com.dalravik.tingting.bean.SubscribeListShowBase;
import com.dalravik.tingting.bean.SubscribeProgramInfoRequestBean;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.download.AlbumDownloadTask;
import com.dalravik.tingting.download.BaseDownloadTask;
import com.dalravik.tingting.favorite.FavoriteHelper;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.FavoriteType;
import com.dalravik.tingting.miniplayer.PopMenuDialog;
import com.dalravik.tingting.mview.XListView;
import com.dalravik.tingting.response.SubscribeGetResponse;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.SubscribeAlbumInfoAdapter;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.SocialActions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubscribeAlbumListShowActivity extends BaseOtherActivity implements
		OnTingTingListener {
	@Bind(R.id.img_subscribe_edit)
	ImageView mSubscribe_image_left;
	@Bind(R.id.img_subscribe_add)
	ImageView mSubscribe_image_right;
	@Bind(R.id.txt_subscribe_edit_test)
	TextView mSubscribe_left_textview;
	@Bind(R.id.txt_subscribe_add)
	TextView mSubscribe_right_textview;
	@Bind(R.id.xlist_subscribe)
	XListView mSubscribe_list;
	@Bind(R.id.llayout_subscribe_add)
	LinearLayout allDownload;
	/**
	 * Request bean chosen by album type; the handler, the header clicks and the row click listener
	 * all read audios from it by index.
	 */
	SubscribeListShowBase currentList;
	SubscribeAlbumInfoAdapter mAdapter;
	protected LocalCacheDao subscribeDataBase;

	int albumId;
	private int fmId;
	private String albumTitle;
	private String coverUrl;
	private int albumType;
	private int programId;
	private int isEnd;
	private int canDownload;
	/**
	 * The audio the favorite menu acts on; set in listenerMethod and updated by the favorite
	 * callbacks.
	 */
	private SubscribeAudioDataBase currentAudio;
	/**
	 * Read audios, keyed by vod id with value 1; filled from the database and by row taps, and
	 * shared with the adapter.
	 */
	Map<Integer, Integer> subscribedAudioMap = new HashMap<Integer, Integer>();
	private int selectedIndex;
	private int spareCounter;

	@Override
	public View initContentView() {
		return getContentView(R.layout.avtivity_subscribe);
	}

	@Override
	public void handleCreate() {
		mSubscribe_list.setDragEnabled(false);
		mSubscribe_list.setPullLoadEnable(false);
		subscribeDataBase = LocalCacheDao.getInstance(this);
		Intent intent = getIntent();
		// The intent must carry a SubscribedAlbum under subInfo; without it the field reads below
		// throw.
		SubscribeGetResponse.SubscribedAlbum info = (SubscribeGetResponse.SubscribedAlbum) intent
				.getSerializableExtra("subInfo");
		albumId = info.album_id;
		albumTitle = info.title;
		coverUrl = info.cover_url;
		fmId = info.fm_id;
		isEnd = info.is_end;

		albumType = info.album_type;
		programId = info.program_id;
		canDownload = info.if_can_download;
		requestAlbumData(albumId);
		refreshHeader(albumTitle);
	}

	public void refreshHeader(String title) {
		mSubscribe_image_left
				.setImageResource(R.drawable.subscribe_album);
		// A canDownload of 0 shows the not-downloadable icon and text and disables download-all;
		// any other value enables it.
		int res = canDownload == 0 ? R.drawable.not_subscribe_download
				: R.drawable.subscribe_download;
		mSubscribe_image_right.setImageResource(res);
		mSubscribe_left_textview
				.setText(R.string.subscribe_entris_album);
		int strres = canDownload == 0 ? R.string.not_subscribe_all_download
				: R.string.subscribe_all_download;
		mSubscribe_right_textview.setText(strres);
		allDownload.setEnabled(canDownload == 0 ? false : true);
		this.setCenterViewContent(title);
		bindItemClickListener();
	}

	public void bindItemClickListener() {
		this.mSubscribe_list
				.setOnItemClickListener(new AlbumListItemClickListener(this));
	}

	private void requestAlbumData(int albumId) {
		// albumType 1 requests program data with programId and fmId; any other type requests album
		// data by albumId.
		if (albumType == 1) {
			currentList = new SubscribeProgramInfoRequestBean(this,
					this.basicHandler);
			currentList.setProgramInfoRequestData(programId, fmId, 2);
			currentList.getNetData();
		} else {
			currentList = new SubscribeAlbumInfoRequestBean(this,
					this.basicHandler);
			currentList.setAlbumInfoRequestData(albumId);
			currentList.getNetData();
		}
	}

	@Override
	protected void processMessage(Message msg) {
		super.processMessage(msg);
		switch (msg.what) {
		case 0:
			// The adapter is made once and reused when case 0 arrives again.
			if (mAdapter == null) {
				mAdapter = new SubscribeAlbumInfoAdapter(getApplicationContext(),albumId);
			}
			mAdapter.setListener(this);
			// The map must be filled before it is handed to the adapter, which draws read marks
			// from it.
			markSubscribedAudios(currentList);
			this.mAdapter.setReadVodMap(subscribedAudioMap);
			this.mAdapter.setData(currentList, canDownload);
			this.mSubscribe_list.setAdapter(mAdapter);
			break;
		case PopMenuDialog.FAVORITE:
		// listenerMethod offers FAVORITED when currentAudio is already a favorite and FAVORITE
		// when it is not. Both build the item from currentAudio, which that method set, and pass
		// its current flag.
		case PopMenuDialog.FAVORITED:
			// favorite / cancel favorite chosen from the pop menu
			FavoriteItem item = new FavoriteItem();
			item.setId(this.currentAudio.getVodId());
			item.setSubId(albumId);
			item.setType(FavoriteType.FAVORITETYPE_AUDIO);
			// The sort order is the row position last passed to listenerMethod.
			item.setSortOrder(selectedIndex);
			item.setFavorite(currentAudio.getIsFavo());
			FavoriteHelper.toggleFavoriteAsync(this, item, this.basicHandler,
					false);
			break;
		case BaseDownloadTask.MSG_REFRESH:
			// Download tasks are given basicHandler, so this redraw runs when one of them posts
			// MSG_REFRESH.
			mAdapter.notifyDataSetChanged();
			break;
		}
	}

	@Override
	public void favoriteSuccess(FavoriteItem item) {
		super.favoriteSuccess(item);
		 // Keeps currentAudio's flag in step so the next menu offers cancel instead of favorite.
		 currentAudio.setFavo(true);
	}

	@Override
	public void cancelFavorite(FavoriteItem item) {
		super.cancelFavorite(item);
		 currentAudio.setFavo(false);
	}

	@SuppressWarnings("unchecked")
	private void markSubscribedAudios(SubscribeListShowBase showList) {
		ArrayList<Integer> storedVodIds = subscribeDataBase
				.getSubscribeVodIds(albumId);
		for (int i = 0; i < storedVodIds.size(); i++) {
			subscribedAudioMap.put(storedVodIds.get(i), 1);
		}
		ArrayList<Integer> ids = new ArrayList<Integer>();
		for (int i = 0; i < showList.getSize(); i++) {
			ids.add(showList.getAudios(i).getVodId());
		}
		storedVodIds.removeAll(ids);
		subscribeDataBase.deleteSubscribeVods(albumId, storedVodIds);
	}

	@Override
	protected void onCustomClick(View v) {

	}

	@OnClick({ R.id.llayout_subscribe_edit, R.id.llayout_subscribe_add })
	void OnClick(View v) {
		switch (v.getId()) {
		case R.id.llayout_subscribe_edit:
			// albumType 1 opens program detail and 2 or 3 opens album detail, both with request
			// code 10; other types do nothing.
			if (this.albumType == 1) {
				ActivityLauncher.openProgramDetailForResult(this, programId,
						10);
				EventTracker.getInstance().trackProgramInformation(this,
						"subscription");
			} else if (this.albumType == 2
					|| this.albumType == 3) {
				ActivityLauncher.openAlbumDetailForResult(this, albumId,
						10);

				EventTracker.getInstance().trackAlbumInformation(this,
						"subscription");
			}
			break;
		case R.id.llayout_subscribe_add:
			if (currentList != null && currentList.getSize() != 0) {
				// 获取下载的vodids
				StringBuffer vodIds = new StringBuffer();
				// Joins the uncached vod ids with commas: for vods 11, 12, 13 with 12 cached this
				// builds 11,13, and the substring below drops the trailing comma to give 11,13.
				for (int i = 0; i < currentList.getSize(); i++) {
					int vodId = currentList.getAudios(i).getVodId();
					if (!SocialActions.isInCache(albumId, vodId))
						vodIds.append(vodId).append(",");
				}
				// With no uncached ids everything is already downloaded, which gets a toast
				// instead of a task; an empty or null list gets a different toast.
				if (vodIds.length() > 0) {
					mAdapter.notifyDataSetChanged();
					new AlbumDownloadTask(this, basicHandler).setParams(
							albumId,
							vodIds.substring(0, vodIds.length() - 1));
					EventTracker.getInstance().trackDownloadAdd(this,
							"subscription_album");
				} else {
					Toast.makeText(this, R.string.download_downloaded_audio,
							Toast.LENGTH_SHORT).show();
				}
			} else {
				showToast(R.string.download_file_no_exists);
			}
			break;
		}

	}

	/**
	 * Adapter callback: "more" opens the favorite menu, anything else
	 * downloads the audio.
	 */
	@Override
	public void listenerMethod(int position, String type, int vid) {

		// Stored before the type check so a menu choice arriving later can use it as the favorite
		// sort order.
		this.selectedIndex = position;
		if (type.equals("more")) {
			// show favorite dialog;
			if (currentAudio == null || currentAudio.getVodId() != vid) {
				currentAudio = currentList.getAudios(position);
			}
			List<FavoriteItem> rs = LocalCacheDao.getInstance(this)
					.getFavoriteRecordsBySub(
							FavoriteType.FAVORITETYPE_AUDIO.getValue(),
							currentAudio.getVodId(), albumId);
			// The first local favorite record for this audio and album overrides the flag; with no
			// record the flag is left as it was.
			if (rs.size() > 0) {
				currentAudio.setFavo(rs.get(0).isFavorite());
			}
			if (currentAudio.getIsFavo())
				PopMenuDialog.getInstance().show(this,
						new int[] { PopMenuDialog.FAVORITED }, basicHandler);
			else
				PopMenuDialog.getInstance().show(this,
						new int[] { PopMenuDialog.FAVORITE }, basicHandler);
		} else {
			// Download audio vid
			if (SocialActions.isInCache(albumId, vid)) {
				Toast.makeText(this, R.string.download_downloaded_audio,
						Toast.LENGTH_SHORT).show();
			} else {
				new AlbumDownloadTask(this, basicHandler).setParams(albumId, ""
						+ vid);
				EventTracker.getInstance().trackDownloadAdd(this,
						"subscription_album");
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page start and session resume here are paired with page end and pause in onPause.
		MobclickAgent.onPageStart("SubscribeAlbumListShowActivity"); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SubscribeAlbumListShowActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onLeftImageClick() {
		// Result 1 is returned to the caller when the screen is left through the header image, the
		// same as with the back key.
		setResult(1);
		this.finish();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes with result 1; super still runs for every key.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			setResult(1);
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
