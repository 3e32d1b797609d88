/*
 * Presents playback of the data held in the shared PlayerDataCacheManager, which the constructor
 * hands to the base presenter. startPlayback resumes at that data's current position by asking the
 * activity to load the player at that index. stopPlayback does nothing.
 */
package com.dalravik.tingting.ui.activity.play.live;

import com.dalravik.tingting.play.operator.PlayerDataCacheManager;
import com.dalravik.tingting.ui.activity.play.BasePlayerPresenter;
import com.dalravik.tingting.ui.activity.play.FmPlayerActivity;

/**
 * 专辑播放
 * 
 */
public class AlbumPlayerImpl extends BasePlayerPresenter {
	public AlbumPlayerImpl(FmPlayerActivity activity) {
		super(activity,
				PlayerDataCacheManager.getInstance().getData());
	}

	@Override
	public void stopPlayback() {

	}

	@Override
	public void startPlayback() {
		System.out.println("PlayerAlbumImpl.initDataSource"
				+ playBase.getCurrentPosition());
		index = playBase.getCurrentPosition();
		System.out.println("PlayerAlbumImpl.initDataSource currentPlayIndex: "
				+ index);
		activity.loadPlayerAt(index);
	}
}
