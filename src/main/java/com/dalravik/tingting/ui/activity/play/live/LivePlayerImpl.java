/*
 * Loads a live stream and keeps its data for playback. loadLive records the listen and starts a
 * PlayLiveRequest through PlayLiveCallback. When the request succeeds, that callback stores the
 * wrapped response in playData. saveLiveData then promotes playData to the presenter's playBase
 * and publishes it to the shared cache that both presenters here read when they are constructed.
 * The start and stop methods move the current index between the cached position and -1.
 */
package com.dalravik.tingting.ui.activity.play.live;

import android.os.AsyncTask;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.play.PlayRecordUtils;
import com.dalravik.tingting.play.moudle.PlayBase;
import com.dalravik.tingting.play.operator.PlayerDataCacheManager;
import com.dalravik.tingting.play.operator.PlayerDataOperator;
import com.dalravik.tingting.request.PlayLiveRequest;
import com.dalravik.tingting.response.PlayLiveResponse.PlayLiveInfo;
import com.dalravik.tingting.response.PlayLiveResponse.PlayLiveList;
import com.dalravik.tingting.ui.activity.play.BasePlayerPresenter;
import com.dalravik.tingting.ui.activity.play.FmPlayerActivity;

public class LivePlayerImpl extends BasePlayerPresenter {
	private int liveId;
	private String liveTitle;
	private int lastIndex = -1;
	/**
	 * Stays null until PlayLiveCallback gets a response with data, so saveLiveData does nothing
	 * before a successful load.
	 */
	public PlayBase playData;

	public LivePlayerImpl(FmPlayerActivity activity) {
		super(activity,
				PlayerDataCacheManager.getInstance().getData());
	}

	@Override
	public void stopPlayback() {

		// -1 is also the value findProgramIndex returns for no match.
		lastIndex = index = -1;

	}
	@Override
	public void startPlayback() {
		index = playBase.getCurrentPosition();
		activity.loadPlayerAt(index);
	}
	public void loadLive(int liveId, String title) {

		// The flag is cleared before the id check, so a call with id 0 still resets it.
		AppPrefs.setBoolValue("reload_playlist", false);

		if (liveId == 0) {
			return;
		}

		this.liveTitle = title;
		this.liveId = liveId;
		activity.showLoading();

		PlayRecordUtils.recordLiveCounter(this.liveId);

		PlayLiveRequest request = new PlayLiveRequest(this.liveId, title);
		// The shared thread pool lets this request run alongside other AsyncTasks instead of
		// waiting behind them on the default serial executor.
		new PlayLiveCallback(this,this.activity, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
				request);

	}


	/**
	 * Entries without vod info are skipped but still counted, so the list [no info, vod 7] with id
	 * 7 gives 1. A null live, an id of -1 or an empty list gives -1.
	 */
	private int findProgramIndex(PlayLiveInfo live, int currentVodId) {
		int index = 0;

		if (live == null || currentVodId == -1 || live.fm_program_list == null
				|| live.fm_program_list.size() == 0) {
			return -1;
		}

		// 查找当前节目在直播节目单中的position
		for (PlayLiveList info : live.fm_program_list) {
			if (info.fm_program_vod_info != null) {
				if (info.fm_program_vod_info.vod_id == currentVodId) {

					return index;
				}
			}
			index++;
		}

		return -1;
	}
	
	/**
	 * 保存当前播放数据
	 */
	public void saveLiveData() {
		// The time block is set on the live data before it becomes playBase, is saved and replaces
		// the cached data.
		if (playData != null) {
			PlayLiveInfo live = (PlayLiveInfo) playData.getData();
			PlayerDataOperator.setLiveTimeBlock(live);
			playBase = playData;
			playBase.savePlayDataToCache();
			PlayerDataCacheManager.getInstance().setData(playBase);
		}
	}
	
}
