/*
 * Click listener for one blog tag: it opens SearchTagActivity with the tag's id and name as the
 * "tag_id" and "name" extras, then logs a MobclickAgent event.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.dalravik.tingting.bean.BlogInfo;
import com.dalravik.tingting.ui.activity.search.SearchTagActivity;
import com.umeng.analytics.MobclickAgent;

class BlogTagClick implements View.OnClickListener {
	final BlogInfo.BlogTag tag;
	final OriginalBlogAdapter adapter;

	BlogTagClick(OriginalBlogAdapter originalBlogAdapter, BlogInfo.BlogTag blogTag) {
		adapter = originalBlogAdapter;
		tag = blogTag;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, SearchTagActivity.class);
		intent.putExtra("tag_id", tag.tag_id);
		intent.putExtra("name", tag.tag_name);
		adapter.context.startActivity(intent);
		// The event is logged after the launch request, with the fixed value "ID" rather than the
		// tag's own id.
		MobclickAgent.onEvent(adapter.context, "label", "ID");
	}
}
