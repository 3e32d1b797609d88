/*
 * Program variant of SubscribeListShowBase. setProgramInfoRequestData stores the program id, fm id
 * and sequence, and getNetData sends them with the base page and limit. On success,
 * program_vod_list replaces audioInfos and SHOW_ALBUM_LIST_DATA is posted, after which getSize,
 * getItem and getAudios read the new list.
 */
package com.dalravik.tingting.bean;

import android.content.Context;
import android.os.Handler;

import com.dalravik.tingting.request.ProgramAudioListRequest;
import com.dalravik.tingting.response.ProgramAudioListResponse;
import com.dalravik.tingting.task.ProgramAudioListTask;

import java.util.ArrayList;

public class SubscribeProgramInfoRequestBean extends SubscribeListShowBase{

	public int mProgram_id;
	public int mFm_id;
	public int mSequence;
	
	ArrayList<AudioBean> audioInfos;
	
	public SubscribeProgramInfoRequestBean(Context context, Handler handler) {
		super(context, handler);
	}

	@Override
	public void getNetData() {
		ProgramAudioListRequest req = new ProgramAudioListRequest(mProgram_id,mFm_id,page,limit,mSequence);
		new ProgramAudioListTask(mContext){
			@Override
			protected void onSuccess(ProgramAudioListResponse response) {
				// Unlike the album variant, non-null data posts the message even when
				// program_vod_list is null or empty, and getSize then reports 0.
				if(response != null && response.data != null){
					audioInfos = response.data.program_vod_list;
					mHandler.sendEmptyMessage(SHOW_ALBUM_LIST_DATA);
				}
			}
		}.execute(req);
	}

	@Override
	public Object getItem(int position) {
		
		return audioInfos.get(position);
		
	}

	@Override
	public SubscribeAudioDataBase getAudios(int position) {
		return audioInfos.get(position);
	}
	@Override
	public int getSize() {
		return audioInfos != null ?  audioInfos.size() : 0;
	}

	/**
	 * Left empty, because a program request takes no album id.
	 */
	@Override
	public void setAlbumInfoRequestData(int mAlbumId) {
		
	}

	@Override
	public void setProgramInfoRequestData(int program_id, int fm_id,int sequence) {
		
		this.mProgram_id = program_id;
		this.mFm_id = fm_id;
		this.mSequence = sequence;
	}
	
	

}
