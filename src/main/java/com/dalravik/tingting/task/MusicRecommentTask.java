/*
 * Fetches the music recommendation home page by handing one MusicRecommentRequest to
 * ProcessUtils.request at MUSIC_RECOMMENT_URL and casting the reply to MusicRecommentResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.MusicRecommentRequest;
import com.dalravik.tingting.response.MusicRecommentResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 音乐推荐首页
 * 
 *
 */
public class MusicRecommentTask extends BaseTask {

	public MusicRecommentTask(Context context, boolean progress) {
		super(context, progress);
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return fetchMusicRecomment((MusicRecommentRequest[]) params);
	}

	protected MusicRecommentResponse fetchMusicRecomment(MusicRecommentRequest... params) throws Throwable {
		String url = ApiUrls.MUSIC_RECOMMENT_URL;
		// Only params[0] is sent; an empty argument list throws ArrayIndexOutOfBoundsException.
		return (MusicRecommentResponse) ProcessUtils.request(url, params[0], MusicRecommentResponse.class);
	}
}
