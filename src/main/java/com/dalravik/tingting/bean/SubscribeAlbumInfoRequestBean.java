/*
 * Album variant of SubscribeListShowBase. setAlbumInfoRequestData stores the album id, and
 * getNetData then requests one page of that album's audio using the base page and limit. On
 * success it stores the list and posts SHOW_ALBUM_LIST_DATA to the handler, after which getSize,
 * getItem and getAudios read it. If getNetData runs before the setter, the request uses album id
 * 0.
 */
package com.dalravik.tingting.bean;

import android.content.Context;
import android.os.Handler;

import com.dalravik.tingting.request.SubscribeAlbumInfoRequest;
import com.dalravik.tingting.response.SubscribeAlbumInfoResponse;
import com.dalravik.tingting.task.SubscribeAlbumInfoTask;

import java.util.ArrayList;

public class SubscribeAlbumInfoRequestBean extends SubscribeListShowBase{

	private int  mAlbumId;
	
	ArrayList<SubscribeAlbumInfoResponse.SubscribeAudiosInfo> mAudioInfos;
	
	public SubscribeAlbumInfoRequestBean(Context context, Handler handler) {
		super(context, handler);
	}

	@Override
	public void getNetData() {
		SubscribeAlbumInfoRequest req = new SubscribeAlbumInfoRequest(mAlbumId,page,limit);
		new SubscribeAlbumInfoTask(mContext,true){
			@Override
			protected void onSuccess(SubscribeAlbumInfoResponse response) {
				// A null or empty page leaves the previous list in place and sends no message.
				// Each success replaces the list rather than appending to it.
				if(response.data != null&& response.data.size()>0){
					mAudioInfos = response.data;
					mHandler.sendEmptyMessage(SHOW_ALBUM_LIST_DATA);
				}
			}
		}.execute(req);
		
	}

	@Override
	public Object getItem(int position) {
		return mAudioInfos.get(position);
	}

	@Override
	public SubscribeAudioDataBase getAudios(int position) {
		return mAudioInfos.get(position);
	}
	@Override
	public int getSize() {
		return mAudioInfos != null ?  mAudioInfos.size() : 0;
	}

	@Override
	public void setAlbumInfoRequestData(int mAlbumId) {
		this.mAlbumId = mAlbumId;
		
	}

	@Override
	public void setProgramInfoRequestData(int program_id, int fm_id,int sequence) {
		
	}
	
}
