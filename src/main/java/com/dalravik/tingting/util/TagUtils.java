package com.dalravik.tingting.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalravik.tingting.bean.TagList;
import com.dalravik.tingting.bean.Tags;
import com.dalravik.tingting.ui.activity.search.SearchTagActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表项里的标签行：最多三个标签，点一个标签打开按标签搜索的页面
 */
public class TagUtils {

	/**
	 * 一行最多显示的标签数
	 */
	private static final int MAX_TAGS = 3;

	/**
	 * 用 tags 重新填充 tagLayout。先清空，因为复用的行还留着上一次的标签。
	 */
	public static void fillTags(Context context, LinearLayout tagLayout, ArrayList<Tags> tags) {
		tagLayout.removeAllViews();
		if (tags == null) {
			return;
		}
		for (int i = 0; i < tags.size() && i < MAX_TAGS; i++) {
			Tags tag = tags.get(i);
			addTag(context, tagLayout, tag.tag_id, tag.tag_name);
		}
	}

	/**
	 * 同 fillTags
	 */
	public static void showTagList(Context context, LinearLayout tagLayout, ArrayList<Tags> tags) {
		fillTags(context, tagLayout, tags);
	}

	/**
	 * 同 fillTags
	 */
	public static void addTags(Context context, LinearLayout tagLayout, ArrayList<Tags> tags) {
		fillTags(context, tagLayout, tags);
	}

	/**
	 * 同 fillTags
	 */
	public static void setTags(Context context, LinearLayout tagLayout, ArrayList<Tags> tags) {
		fillTags(context, tagLayout, tags);
	}

	/**
	 * 同 fillTags
	 */
	public static void showTags(Context context, LinearLayout tagLayout, ArrayList<Tags> tags) {
		fillTags(context, tagLayout, tags);
	}

	/**
	 * 同 fillTags，标签为 TagList（id、name）
	 */
	public static void showTags(Context context, LinearLayout tagLayout, List<TagList> tags) {
		tagLayout.removeAllViews();
		if (tags == null) {
			return;
		}
		for (int i = 0; i < tags.size() && i < MAX_TAGS; i++) {
			TagList tag = tags.get(i);
			addTag(context, tagLayout, tag.id, tag.name);
		}
	}

	private static void addTag(final Context context, LinearLayout tagLayout, final int tagId,
			final String tagName) {
		TextView tagView = ViewFactory.createTagView(context);
		tagView.setText(StringTruncator.truncateToFour(tagName));
		tagView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, SearchTagActivity.class);
				intent.putExtra("tag_id", tagId);
				intent.putExtra("name", tagName);
				context.startActivity(intent);
				MobclickAgent.onEvent(context, "label", "ID");
			}
		});
		tagLayout.addView(tagView);
	}
}
