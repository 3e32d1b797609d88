/*
 * Handles a successful hot-words response. For each of five categories (all, album, vod, radio,
 * user) it copies at most the first eight words into the activity's matching list. It then builds
 * a SearchHelpAdapter over the list that matches the current searchMode, attaches that adapter to
 * mHotView and asks the activity for suggestions.
 */
package com.dalravik.tingting.ui.activity.search;

import android.content.Context;

import com.dalravik.tingting.response.HotWordsResponse;
import com.dalravik.tingting.task.HotWordsTask;
import com.dalravik.tingting.ui.adapter.SearchHelpAdapter;

import java.util.ArrayList;
import java.util.List;

/***
 * 获取热词的回调
 */
class HotWordsCallback extends HotWordsTask
{
	final SearchHomePageActivity activity;

	HotWordsCallback(SearchHomePageActivity activity, Context context,
	        boolean showProgress)
	{
		super(context, showProgress);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Object result)
	{
		showHotWords((HotWordsResponse) result);
	}

	protected void showHotWords(HotWordsResponse resp)
	{
		// Hot-words mode is switched on and suggest mode off before any list is filled.
		activity.isHotWordsMode = true;
		activity.isSuggestMode = false;
		List<String> words = new ArrayList<String>();
		int max;

		// 添加所有热词
		if (resp.data.all != null)
			words = resp.data.all;
		// Each category is capped at eight words: a list of 12 adds words 0 to 7, and a list of 5
		// adds all five. A null category adds nothing. The activity lists are appended to and not
		// cleared first.
		if ((max = words.size()) > 8)
		{
			for (int i = 0; i < 8; i++)
				activity.allHotWords.add(words.get(i));
		}
		else
		{
			activity.allHotWords.addAll(words);
		}

		words.clear();
		// 添加听单热词
		if (resp.data.album != null)
			words = resp.data.album;
		if ((max = words.size()) > 8)
		{
			for (int i = 0; i < 8; i++)
				activity.albumHotWords.add(words.get(i));
		}
		else
		{
			activity.albumHotWords.addAll(words);
		}

		words.clear();
		// 添加节目热词
		if (resp.data.vod != null)
			words = resp.data.vod;
		if ((max = words.size()) > 8)
		{
			for (int i = 0; i < 8; i++)
				activity.vodHotWords.add(words.get(i));
		}
		else
		{
			activity.vodHotWords.addAll(words);
		}

		words.clear();
		// 添加电台热词
		if (resp.data.radio != null)
			words = resp.data.radio;
		if ((max = words.size()) > 8)
		{
			for (int i = 0; i < 8; i++)
				activity.radioHotWords.add(words.get(i));
		}
		else
		{
			activity.radioHotWords.addAll(words);
		}

		words.clear();
		// 添加用户热词
		if (resp.data.user != null)
			words = resp.data.user;
		if ((max = words.size()) > 8)
		{
			for (int i = 0; i < 8; i++)
				activity.userHotWords.add(words.get(i));
		}
		else
		{
			activity.userHotWords.addAll(words);
		}

		// 按当前搜索模式选择要显示的热词
		switch (activity.searchMode)
		{
			// Only these four searchMode values build a new adapter. Any other value keeps the
			// previous hotWordsAdapter.
			case SearchHomePageActivity.TYPE_KEYWORD:
				activity.hotWordsAdapter = new SearchHelpAdapter(
				        activity, activity.allHotWords);
				break;
			case SearchHomePageActivity.TYPE_SUBSCRIBE:
				activity.hotWordsAdapter = new SearchHelpAdapter(
				        activity, activity.albumHotWords);
				break;
			case SearchHomePageActivity.TYPE_VOD:
				activity.hotWordsAdapter = new SearchHelpAdapter(
				        activity, activity.vodHotWords);
				break;
			case SearchHomePageActivity.TYPE_RADIO:
				activity.hotWordsAdapter = new SearchHelpAdapter(
				        activity, activity.radioHotWords);
				break;
		}

		// The listener is set on whichever adapter the activity now holds, so the activity
		// receives its help-word events.
		activity.hotWordsAdapter.setHelpListener(activity);
		activity.mHotView.setAdapter(activity.hotWordsAdapter);
		// Suggestions are requested only after the hot-word adapter is attached.
		activity.requestSuggestions(false);
	}
}
