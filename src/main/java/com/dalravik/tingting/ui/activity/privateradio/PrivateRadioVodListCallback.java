/*
 * Applies one page of a private radio's audio list to the activity. It records the total count,
 * replaces the activity's audio id list and fills each play-all label only while that label is
 * still blank. The audio items are then tagged with viewtype 1 and either replace audioList on
 * page 1 or are appended on later pages, and the adapter is built and wired when none exists. An
 * empty response disables pull-to-load and, on page 1, shows a single placeholder with viewtype 2.
 * Every outcome, including failures, ends the list's load-more state.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.EmptyType;
import com.dalravik.tingting.common.util.DensityUtil;
import com.dalravik.tingting.task.MyPrivateRadioVodListTask;
import com.dalravik.tingting.request.MyPrivateRadioVodListRequest;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.MyPrivateRadioVodListResponse;
import com.dalravik.tingting.ui.adapter.MyPrivateRadioAudioAdapter;

// 我的私有电台获取列表结果callback
class PrivateRadioVodListCallback extends MyPrivateRadioVodListTask {
    /**
     * Activity whose audio list, adapter, views and paging state this callback changes in place.
     */
    final PrivateRadioDetailActivity activity;
    /**
     * Request being answered; request.page picks replace versus append.
     */
    final MyPrivateRadioVodListRequest request;

    PrivateRadioVodListCallback(PrivateRadioDetailActivity activity, Context context, boolean showDialog, MyPrivateRadioVodListRequest request) {
        super(context, showDialog);
        this.activity = activity;
        this.request = request;
    }

    @Override
    protected void onSuccess(final Object rtn) {
        showVodList((MyPrivateRadioVodListResponse) rtn);
    }

    protected void showVodList(MyPrivateRadioVodListResponse resp) {
        activity.totalCount = resp.data.audio_num;
        // audioIds is cleared before being pointed at the response's ids, so the old list object
        // is emptied as well.
        activity.audioIds.clear();
        activity.audioIds = resp.data.ids;
        // The label is set only while its text is blank, so the count shown comes from the first
        // response that fills it, and later pages don't change it.
        if (TextUtils.isEmpty(activity.playAllText.getText().toString())) {
            String shuffle = activity.getString(R.string.common_play_all, resp.data.audio_num);
            // Styling runs from index 4 to the end of the formatted string, with color #bdbdbd and
            // a 12dp size converted to pixels.
            int startIndex = 4;
            SpannableString ss = new SpannableString(shuffle);
            int endIndex = shuffle.length();
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#bdbdbd")), startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(activity, 12.0f)), startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            activity.playAllText.setText(ss);
        }
        // The floating label is checked on its own, so either label can be filled if only that one
        // was blank.
        if (TextUtils.isEmpty(activity.floatPlayAllText.getText().toString())) {
            String shuffle = activity.getString(R.string.common_play_all, resp.data.audio_num);
            int startIndex = 4;
            SpannableString ss = new SpannableString(shuffle);
            int endIndex = shuffle.length();
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#bdbdbd")), startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(activity, 12.0f)), startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            activity.floatPlayAllText.setText(ss);
        }
        int size = resp.data.list.size();
        if (size > 0) {
            // Items arrived, so the play-all row is shown if an earlier empty first page hid it.
            if (activity.playAllLayout.getVisibility() == View.GONE) {
                activity.playAllLayout.setVisibility(View.VISIBLE);
            }
            // Four branches cross adapter present or absent with first or later page. Each newly
            // built adapter receives the activity as all six listeners before being set on
            // listView.
            if ((activity.audioAdapter == null) && (request.page == 1)) {
                // Page 1 empties the old list, then audioList becomes the response's list object,
                // with every item tagged viewtype 1.
                activity.audioList.clear();
                for (int i = 0; i < size; i++) {
                    resp.data.list.get(i).setViewtype(1);
                }
                activity.audioList = resp.data.list;
                activity.audioAdapter = new MyPrivateRadioAudioAdapter(activity, activity.audioList, activity.listMode, activity.radioId);
                activity.audioAdapter.setEditListener(activity);
                activity.audioAdapter.setTingTingListener(activity);
                activity.audioAdapter.setClickListener(activity);
                activity.audioAdapter.setEmptyListener(activity);
                activity.audioAdapter.setLongClickListener(activity);
                activity.audioAdapter.setSortListener(activity);
                activity.listView.setAdapter(activity.audioAdapter);
            } else if ((activity.audioAdapter != null) && (request.page == 1)) {
                activity.audioList.clear();
                for (int i = 0; i < size; i++) {
                    resp.data.list.get(i).setViewtype(1);
                }
                activity.audioList = resp.data.list;
                activity.audioAdapter.updateData(activity.audioList, activity.listMode);
            } else if ((activity.audioAdapter == null) && (request.page != 1)) {
                for (int i = 0; i < size; i++) {
                    resp.data.list.get(i).setViewtype(1);
                }
                activity.audioList.addAll(resp.data.list);
                activity.audioAdapter = new MyPrivateRadioAudioAdapter(activity, activity.audioList, activity.listMode, activity.radioId);
                activity.audioAdapter.setEditListener(activity);
                activity.audioAdapter.setTingTingListener(activity);
                activity.audioAdapter.setClickListener(activity);
                activity.audioAdapter.setEmptyListener(activity);
                activity.audioAdapter.setLongClickListener(activity);
                activity.audioAdapter.setSortListener(activity);
                activity.listView.setAdapter(activity.audioAdapter);
            } else {
                for (int i = 0; i < size; i++) {
                    resp.data.list.get(i).setViewtype(1);
                }
                activity.audioList.addAll(resp.data.list);
                if (activity.audioAdapter != null) {
                    activity.audioAdapter.updateData(activity.audioList, activity.listMode);
                }else {
                    activity.audioAdapter = new MyPrivateRadioAudioAdapter(activity, activity.audioList, activity.listMode, activity.radioId);
                    activity.audioAdapter.setEditListener(activity);
                    activity.audioAdapter.setTingTingListener(activity);
                    activity.audioAdapter.setClickListener(activity);
                    activity.audioAdapter.setEmptyListener(activity);
                    activity.audioAdapter.setLongClickListener(activity);
                    activity.audioAdapter.setSortListener(activity);
                    activity.listView.setAdapter(activity.audioAdapter);
                }
            }
            // Only a page with items advances paging; for example, page 3 with results sets
            // nextPage to 4, while an empty page leaves it unchanged.
            activity.nextPage = request.page + 1;
        } else {
            // An empty page turns off pull-to-load and shows a toast; for a later page nothing
            // else changes.
            activity.listView.setPullLoadEnable(false);
            activity.showToast(R.string.discover_no_fm_value);
            // An empty first page clears audioList, hides the play-all row and shows emptyList as
            // a single placeholder tagged viewtype 2. A new EmptyType is added when emptyList is
            // empty; otherwise its first entry is re-tagged.
            if (request.page == 1) {
                activity.audioList.clear();
                if (activity.playAllLayout.getVisibility() == View.VISIBLE) {
                    activity.playAllLayout.setVisibility(View.GONE);
                }
                if (activity.audioAdapter != null) {
                    if (activity.emptyList != null && activity.emptyList.size() == 0) {
                        EmptyType emptyType = new EmptyType();
                        emptyType.setViewtype(2);
                        activity.emptyList.add(emptyType);
                    } else {
                        activity.emptyList.get(0).setViewtype(2);
                    }
                    activity.audioAdapter.updateData(activity.emptyList, activity.listMode);
                } else {
                    if (activity.emptyList != null && activity.emptyList.size() == 0) {
                        EmptyType emptyType = new EmptyType();
                        emptyType.setViewtype(2);
                        activity.emptyList.add(emptyType);
                    } else {
                        activity.emptyList.get(0).setViewtype(2);
                    }
                    // The adapter is created around emptyList, so it starts out showing only the
                    // placeholder.
                    activity.audioAdapter = new MyPrivateRadioAudioAdapter(activity, activity.emptyList, activity.listMode, activity.radioId);
                    activity.audioAdapter.setEditListener(activity);
                    activity.audioAdapter.setTingTingListener(activity);
                    activity.audioAdapter.setClickListener(activity);
                    activity.audioAdapter.setEmptyListener(activity);
                    activity.audioAdapter.setLongClickListener(activity);
                    activity.audioAdapter.setSortListener(activity);
                    activity.listView.setAdapter(activity.audioAdapter);
                }
            }
        }
        // Reached after either branch, so the loading state and dialog end for empty and non-empty
        // pages alike.
        activity.listView.stopLoadMore();
        activity.dismissDlg();
    }

    /**
     * Failure callbacks keep the base task's handling, then also end the list's load-more state,
     * as a successful response would.
     */
    @Override
    protected void onNoNetWorkException() {
        super.onNoNetWorkException();
        activity.listView.stopLoadMore();
    }

    @Override
    protected void onDataException(ErrorCodeResp errorCodeResp) {
        super.onDataException(errorCodeResp);
        activity.listView.stopLoadMore();
    }

    @Override
    protected void onServerException() {
        super.onServerException();
        activity.listView.stopLoadMore();
    }
}
