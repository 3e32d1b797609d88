/*
 * Reads and sets the music stream volume through the activity's AudioManager, with the maximum
 * read once at construction. Volumes run from 0 to getMaxVolume. setVolume passes no flags, so no
 * volume UI is shown.
 */
package com.evlarex;

import android.app.Activity;
import android.media.AudioManager;

public class volumectrl 
{
	private AudioManager	mAudioManager = null;
	private int				m_nMaxVolume = 0;
	public volumectrl(Activity con)
	{
		mAudioManager = (AudioManager)con.getSystemService(con.AUDIO_SERVICE);
		m_nMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 音乐音量 最大值,此处的取得的是当前系统的最大值
	}
	
	public int getMaxVolume()
	{
		return m_nMaxVolume;
	}
	
	public void setVolume(int volume)
	{
		if(mAudioManager != null)
		{
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		}
			
		return;
	}
	
	public int getVolume()
	{
		int nVolume = 0;
		if(mAudioManager != null)
		{
			nVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);//得到当前音乐音量
		}
		return nVolume;	
	}
	
}
