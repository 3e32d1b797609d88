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
 * The tag row of a list item: at most three tags; a tap on one opens the search by tag
 */
public class TagUtils {

	/**
	 * The most tags a row shows
	 */
	private static final int MAX_TAGS = 3;

	/**
	 * Fills tagLayout with tags again. Empties it first, as a reused row still holds its last tags.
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
	 * Same as fillTags
	 */
	public static void showTagList(Context context, LinearLayout tagLayout, ArrayList<Tags> tags) {
		fillTags(context, tagLayout, tags);
	}

	/**
	 * Same as fillTags
	 */
	public static void addTags(Context context, LinearLayout tagLayout, ArrayList<Tags> tags) {
		fillTags(context, tagLayout, tags);
	}

	/**
	 * Same as fillTags
	 */
	public static void setTags(Context context, LinearLayout tagLayout, ArrayList<Tags> tags) {
		fillTags(context, tagLayout, tags);
	}

	/**
	 * Same as fillTags
	 */
	public static void showTags(Context context, LinearLayout tagLayout, ArrayList<Tags> tags) {
		fillTags(context, tagLayout, tags);
	}

	/**
	 * Same as fillTags, with TagList tags (id, name)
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
