/*
 * Routes clicks from several views of one blog row, telling them apart by view id. The album link
 * opens album details, and the row body starts on-demand playback of the album. The top-right
 * title favourites or subscribes through the adapter's handler. The tag and the "more" view both
 * call openType, the first with podcast_type and the second with getSupType.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.BlogInfo;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;

class OriginalBlogItemClick implements View.OnClickListener {
	final BlogInfo info;
	final int position;
	final OriginalBlogAdapter adapter;

	OriginalBlogItemClick(OriginalBlogAdapter originalBlogAdapter,
			BlogInfo blogInfo, int position) {
		adapter = originalBlogAdapter;
		info = blogInfo;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// A view id not listed below is ignored, so a new clickable view needs its own case here.
		switch (v.getId()) {
		case R.id.text_goto_ablum:
			ActivityLauncher.openAlbumDetail(adapter.context, info.album_id);
			break;
		case R.id.channel_sec_tag:
			adapter.openType(info.podcast_type);
			break;
		case R.id.listview_item_layout:
			PlayOperationHelper.toPlayDemand(3, info.album_id);
			break;
		case R.id.top_right_title:
			info.favoriteOrSubscribe(adapter.context, position,
					adapter.handler);
			break;
		case R.id.radio_listView_item_more:
			adapter.openType(info.getSupType());
			break;
		}
	}
}
