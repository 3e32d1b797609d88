/*
 * Click listener for one audio entry that sends its vod_id to ProgramAudioAdapter's listener, with
 * 0 and an empty string as fixed arguments.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.AudioBean;

class ProgramAudioClick implements View.OnClickListener {
	final AudioBean bean;
	final ProgramAudioAdapter adapter;

	ProgramAudioClick(ProgramAudioAdapter programAudioAdapter, AudioBean audioBean) {
		adapter = programAudioAdapter;
		bean = audioBean;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.listenerMethod(0, "", bean.vod_id);
	}
}
