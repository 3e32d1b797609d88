/*
 * Takes the result of a live request started by LivePlayerImpl.loadLive and writes it back into
 * that presenter. A response with data sets the play type to live and wraps the data in a new
 * PlayLiveDataImpl in owner.playData. Data, network and server errors first run the base task's
 * handling. Those error paths, and a success that carries data, end by asking the activity to
 * refresh its media info.
 */
package com.dalravik.tingting.ui.activity.play.live;

import android.content.Context;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.play.moudle.impl.PlayLiveDataImpl;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.PlayLiveResponse;
import com.dalravik.tingting.task.PlayLiveTask;

class PlayLiveCallback extends PlayLiveTask {
	final LivePlayerImpl owner;
	PlayLiveCallback(LivePlayerImpl 	ows,Context context, boolean isShowLoading) {
		super(context, isShowLoading);
		this.owner = ows;
	}
	@Override
	protected void onSuccess(Object o) {
		PlayLiveResponse liveResp = (PlayLiveResponse) o;
		handleLiveResponse(liveResp);
	}

	protected void handleLiveResponse(PlayLiveResponse liveResp) {
		// 数据请求成功，更新直播数据
		if (liveResp != null) {
			// The server time is stored whenever a response arrives, even one without data.
			AppPrefs.setServerTime(Long.valueOf(liveResp.server_time));
		}
		if (liveResp != null && liveResp.data != null) {
			AppPrefs.setPlayType(EnumPlayType.PLAYTYPE_LIVE);
			
			// A fresh wrapper replaces any earlier playData, so saveLiveData saves only the latest
			// response.
			owner.playData = new PlayLiveDataImpl();
			owner.playData.setData(liveResp.data);
			
			owner.activity.refreshMediaInfo();
		}

	}

	@Override
	protected void onDataException(ErrorCodeResp errorCode) {
		super.onDataException(errorCode);
		owner.activity.refreshMediaInfo();
	}

	@Override
	protected void onNoNetWorkException() {
		super.onNoNetWorkException();
		owner.activity.refreshMediaInfo();
	}

	@Override
	protected void onServerException() {
		super.onServerException();
		owner.activity.refreshMediaInfo();
	}
}
