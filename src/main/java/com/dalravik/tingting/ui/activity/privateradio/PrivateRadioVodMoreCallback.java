/*
 * Appends a further page of a private radio's audio list to the activity's audioList when more
 * items are loaded. It clears the loadingMore flag, records the total, replaces the audio id list,
 * fills either play-all label only while it is blank, and tags new items with viewtype 1. Items
 * the list already holds from a partly loaded page are skipped by taking the list size modulo
 * pageSize. The adapter is built on first use and otherwise refreshed with updateData. An empty
 * response changes neither the list nor paging, and load-more state ends on every outcome.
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
import com.dalravik.tingting.common.util.DensityUtil;
import com.dalravik.tingting.task.MyPrivateRadioVodListTask;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.MyPrivateRadioVodListResponse;
import com.dalravik.tingting.ui.adapter.MyPrivateRadioAudioAdapter;

class PrivateRadioVodMoreCallback extends MyPrivateRadioVodListTask {
    /**
     * Activity whose audio list, adapter and labels are updated in place.
     */
    final PrivateRadioDetailActivity activity;
    /**
     * Page size the request used; it sets how many already-loaded items of a partial page to skip.
     */
    final int pageSize;

    PrivateRadioVodMoreCallback(PrivateRadioDetailActivity activity, Context context, boolean showDialog, int size) {
        super(context, showDialog);
        this.activity = activity;
        pageSize = size;
    }

    @Override
    protected void onSuccess(final Object rtn) {
        showVodListMore((MyPrivateRadioVodListResponse) rtn);
    }

    protected void showVodListMore(MyPrivateRadioVodListResponse resp) {
        // This is cleared first, so the flag resets on any successful response, even an empty one.
        activity.loadingMore = false;
        activity.totalCount = resp.data.audio_num;
        activity.audioIds.clear();
        activity.audioIds = resp.data.ids;
        // Labels are filled only when blank, so an earlier count stays in place.
        if (TextUtils.isEmpty(activity.playAllText.getText().toString())) {
            String shuffle = activity.getString(R.string.common_play_all, resp.data.audio_num);
            int startIndex = 4;
            SpannableString ss = new SpannableString(shuffle);
            int endIndex = shuffle.length();
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#bdbdbd")), startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(activity, 12.0f)), startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            activity.playAllText.setText(ss);
        }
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
        // There is no replace branch and no empty placeholder here: a non-empty response only
        // appends, and an empty one leaves the list alone.
        if (size > 0) {
            if (activity.playAllLayout.getVisibility() == View.GONE) {
                activity.playAllLayout.setVisibility(View.VISIBLE);
            }
            if (activity.audioAdapter == null) {
                for (int i = 0; i < size; i++) {
                    resp.data.list.get(i).setViewtype(1);
                }
                // 跳过已加载的部分，只追加本页中新的条目
                for (int i = (activity.audioList.size() % pageSize); i < size; i++) {
                    // With pageSize 20 and 25 items already held, 25 % 20 = 5, so items 0 to 4 of
                    // this page are skipped and item 5 onward is appended. A full multiple such as
                    // 40 gives 0, and the whole page is added.
                    activity.audioList.add(resp.data.list.get(i));
                }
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
                // The same skip rule applies as above, then updateData refreshes the existing
                // adapter.
                for (int i = (activity.audioList.size() % pageSize); i < size; i++) {
                    activity.audioList.add(resp.data.list.get(i));
                }
                activity.audioAdapter.updateData(activity.audioList, activity.listMode);
            }
        }
        // Runs for empty and non-empty responses alike.
        activity.listView.stopLoadMore();
        activity.dismissDlg();
    }

    /**
     * Failures keep the base handling and end the list's load-more state; this callback clears
     * loadingMore only on success.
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
