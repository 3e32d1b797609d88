/*
 * Restores the last playback session at startup without starting playback. It clears the shared
 * PlayerDataCacheManager, reads the saved play type, and falls back to PLAYTYPE_NONE when a
 * storage or file check fails. Otherwise it builds non-playing PlayParams, picks a data
 * implementation for the type, and reads its cached info. It then stores the index and data in the
 * cache manager before loading media, and any exception reverts to the empty state.
 */
package com.dalravik.tingting.play.operator;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.account.PlayCache;
import com.dalravik.tingting.play.AudioUtil;
import com.dalravik.tingting.play.moudle.PlayBase;
import com.dalravik.tingting.play.moudle.impl.PlayAlbumDataImpl;
import com.dalravik.tingting.play.moudle.impl.PlayLiveDataImpl;
import com.dalravik.tingting.play.moudle.impl.PlayLocalDataImpl;
import com.dalravik.tingting.play.moudle.impl.PlayTodayDataImpl;
import com.dalravik.tingting.play.moudle.impl.PlayVodDataImpl;

/**
 * PlayerData初始化Runnable
 */
public class PlayerDataRestoreRunnable implements Runnable {
	@Override
	public void run() {
		try{
			AppPrefs.setIntValueCopy("play_list_sort", -1);
			System.out.println("PlayerDataRestoreRunnable >> ");
			// Reset comes first so an early return or failure leaves no stale data from a previous
			// session.
			PlayerDataCacheManager.getInstance().reset();
			
			EnumPlayType playType = AppPrefs.getPlayType();
			if(playType == EnumPlayType.PLAYTYPE_NONE){
				return;
			}
			
			if(!AudioUtil.hasExternalStorage()){
				AppPrefs.setPlayType(EnumPlayType.PLAYTYPE_NONE);
				return;
			}
			
			// Unlike the neighbouring checks, this one clears the play type when the check returns
			// true.
			if(AudioUtil.hasPlayFile()){
				AppPrefs.setPlayType(EnumPlayType.PLAYTYPE_NONE);
				return;
			}
			
			if(!AudioUtil.hasPlayListFile()){
				AppPrefs.setPlayType(EnumPlayType.PLAYTYPE_NONE);
				return;
			}
			
			PlayParams params;
			// Only live restores carry the saved date and fm_id along with the seek position.
			if(playType == EnumPlayType.PLAYTYPE_LIVE){
				params = new PlayParams.Builder()
							.shouldPlay(false)
							.setSeekTime(AppPrefs.getSeekbarProgram())
							.setData(AppPrefs.getStringValue("cur_date"))
							.setMainId(AppPrefs.getIntValueOrMinusOne("fm_id"))
							.build();
			}else{
				params = new PlayParams.Builder()
							.shouldPlay(false)
							.setSeekTime(AppPrefs.getSeekbarProgram())
							.build();
			}
	
			
			PlayerDataCacheManager.getInstance().setPlayParams(params);
			PlayerDataCacheManager.getInstance().restoreSeekBarValues();
			
			// Stays null for any type without a case here, in which case no index, data or media
			// is set.
			PlayBase playBase = null;
			switch(playType){
				case PLAYTYPE_DEMAND:{
					playBase = new PlayAlbumDataImpl();
					break;
				}
				case PLAYTYPE_LIVE:{
					playBase = new PlayLiveDataImpl();
					break;
				}
				case PLAYTYPE_LOCAL:{
					playBase = new PlayLocalDataImpl();
					break;
				}
				case PLAYTYPE_TODAY:{
					playBase = new PlayTodayDataImpl();
					break;
				}
				case PLAYTYPE_VOD:{
					playBase = new PlayVodDataImpl();
					break;
				}
			}
			
			int curpos = -1;
			if(playBase != null){
				playBase.readPlayCacheInfo();
				
				curpos = playBase.getCurrentPosition();
				PlayerDataCacheManager.getInstance().setPlayIndex(curpos);
				
				PlayerDataCacheManager.getInstance().setData(playBase);
				
				switch(playType){
					case PLAYTYPE_DEMAND:
					case PLAYTYPE_LOCAL:
					case PLAYTYPE_TODAY:
					case PLAYTYPE_VOD:{
						// A position of -1 skips saving the current-play entry, but
						// loadMediaToPlay is still called with -1.
						if(curpos != -1){
							PlayCache.saveCurrentPlay(playBase.getSubPlayUrl(), playBase.getName(), playBase.getSubName());
						}
						PlayerDataOperator.loadMediaToPlay(0, curpos);
						break;
					}
					case PLAYTYPE_LIVE:{
						// Passes the restored position only when the cache manager reports a
						// reload, otherwise -1.
						PlayerDataOperator.loadMediaToPlay(
								PlayerDataCacheManager.getInstance().isReload() ? curpos: -1,
								0);
						break;
					}
				}
			}
			
		}catch(Exception e){
			// Clearing the play type makes the next run return early at the PLAYTYPE_NONE check
			// instead of retrying.
			AppPrefs.setPlayType(EnumPlayType.PLAYTYPE_NONE);
			PlayerDataCacheManager.getInstance().reset();
		}
	}
}
