/*
 * Passes each change of the search box text to SearchFollwersActivity.onKeywordChanged from
 * onTextChanged, so the activity gets the full new text after every edit; the other two callbacks
 * do nothing.
 */
package com.dalravik.tingting.ui.activity.download;

import android.text.Editable;
import android.text.TextWatcher;

class SearchFollowersTextWatcher implements TextWatcher {
	final SearchFollwersActivity activity;

	SearchFollowersTextWatcher(final SearchFollwersActivity searchActivity)
    {
		activity = searchActivity;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        activity.onKeywordChanged(s.toString());
    }
}
