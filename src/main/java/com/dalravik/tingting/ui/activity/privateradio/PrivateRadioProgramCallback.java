/*
 * Applies one page of a private radio's program list to the activity's views. The response's total
 * fills both play-all labels. The programs are then tagged with viewtype 3 and either replace the
 * activity's programList (page 1) or are appended to it (later pages), and the shared adapter is
 * built and wired the first time. An empty page disables pull-to-load, and on page 1 it swaps the
 * list for a single placeholder entry. Every path, including the network, data and server
 * failures, ends the list's load-more state.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.EmptyType;
import com.dalravik.tingting.common.util.DensityUtil;
import com.dalravik.tingting.task.GetPrivateRadioProgramTask;
import com.dalravik.tingting.request.GetPrivateRadioProgramRequest;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.GetPrivateRadioProgramResponse;
import com.dalravik.tingting.ui.adapter.MyPrivateRadioAudioAdapter;

// 获取节目返回结果的callback
class PrivateRadioProgramCallback extends GetPrivateRadioProgramTask {
    /**
     * Activity whose lists, adapter, views and paging counters this callback reads and rewrites
     * directly.
     */
    final PrivateRadioDetailActivity activity;
    /**
     * Request this result answers; its page number decides between replacing and appending.
     */
    final GetPrivateRadioProgramRequest request;

    PrivateRadioProgramCallback(PrivateRadioDetailActivity activity, Context context, boolean showDialog, GetPrivateRadioProgramRequest request) {
        super(context, showDialog);
        this.activity = activity;
        this.request = request;
    }

    @Override
    protected void onSuccess(final Object rtn) {
        showProgramList((GetPrivateRadioProgramResponse) rtn);
    }

    protected void showProgramList(GetPrivateRadioProgramResponse resp) {
        activity.totalCount = resp.data.total;
        String shuffle = activity.getString(R.string.common_play_all, resp.data.total);
        // The formatted play-all string is styled from character index 4 to its end, so the first
        // four characters keep the default style; the same styled text goes to both labels.
        int startIndex = 4;
        SpannableString ss = new SpannableString(shuffle);
        int endIndex = shuffle.length();
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#bdbdbd")), startIndex, endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // AbsoluteSizeSpan takes pixels, so 12dp is converted for the device density.
        ss.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(activity, 12.0f)), startIndex, endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        activity.playAllText.setText(ss);
        activity.floatPlayAllText.setText(ss);
        int size = resp.data.programme_list.size();
        if (size > 0) {
            if (activity.playAllLayout.getVisibility() == View.GONE) {
                activity.playAllLayout.setVisibility(View.VISIBLE);
            }
            // The four branches cross adapter present or absent with first or later page. Any
            // adapter created here receives the activity as all six listeners before it is set on
            // listView.
            if ((activity.audioAdapter == null) && (request.page == 1)) {
                // Page 1 clears the old list and then points programList at the response's own
                // list object rather than at a copy.
                activity.programList.clear();
                // Each program is tagged with viewtype 3 before it reaches the adapter.
                for (int i = 0; i < size; i++) {
                    resp.data.programme_list.get(i).setViewtype(3);
                }
                activity.programList = resp.data.programme_list;
                activity.updateProgramList(activity.programList);
                activity.audioAdapter = new MyPrivateRadioAudioAdapter(activity, activity.programList, activity.listMode, activity.radioId);
                activity.audioAdapter.setEditListener(activity);
                activity.audioAdapter.setTingTingListener(activity);
                activity.audioAdapter.setClickListener(activity);
                activity.audioAdapter.setEmptyListener(activity);
                activity.audioAdapter.setLongClickListener(activity);
                activity.audioAdapter.setSortListener(activity);
                activity.listView.setAdapter(activity.audioAdapter);
            } else if ((activity.audioAdapter != null) && (request.page == 1)) {
                activity.programList.clear();
                for (int i = 0; i < size; i++) {
                    resp.data.programme_list.get(i).setViewtype(3);
                }
                activity.programList = resp.data.programme_list;
                activity.updateProgramList(activity.programList);
                activity.audioAdapter.updateData(activity.programList, activity.listMode);
            } else if ((activity.audioAdapter == null) && (request.page != 1)) {
                for (int i = 0; i < size; i++) {
                    resp.data.programme_list.get(i).setViewtype(3);
                }
                activity.programList.addAll(resp.data.programme_list);
                activity.updateProgramList(activity.programList);
                activity.audioAdapter = new MyPrivateRadioAudioAdapter(activity, activity.programList, activity.listMode, activity.radioId);
                activity.audioAdapter.setEditListener(activity);
                activity.audioAdapter.setTingTingListener(activity);
                activity.audioAdapter.setClickListener(activity);
                activity.audioAdapter.setEmptyListener(activity);
                activity.audioAdapter.setLongClickListener(activity);
                activity.audioAdapter.setSortListener(activity);
                activity.listView.setAdapter(activity.audioAdapter);
            } else {
                for (int i = 0; i < size; i++) {
                    resp.data.programme_list.get(i).setViewtype(3);
                }
                activity.programList.addAll(resp.data.programme_list);
                activity.updateProgramList(activity.programList);
                if (activity.audioAdapter != null) {
                    activity.audioAdapter.updateData(activity.programList, activity.listMode);
                }else {
                    activity.audioAdapter = new MyPrivateRadioAudioAdapter(activity, activity.programList, activity.listMode, activity.radioId);
                    activity.audioAdapter.setEditListener(activity);
                    activity.audioAdapter.setTingTingListener(activity);
                    activity.audioAdapter.setClickListener(activity);
                    activity.audioAdapter.setEmptyListener(activity);
                    activity.audioAdapter.setLongClickListener(activity);
                    activity.audioAdapter.setSortListener(activity);
                    activity.listView.setAdapter(activity.audioAdapter);
                }
            }

            // Only a non-empty page advances paging; for example, a page-2 response with items
            // sets nextPage to 3.
            activity.nextPage = request.page + 1;
        } else {
            // An empty page stops further pull-to-load; on a later page the loaded list and
            // adapter stay as they are.
            activity.listView.setPullLoadEnable(false);
            activity.showToast(R.string.discover_no_fm_value);
            // An empty first page clears the list, hides the play-all row and shows the adapter a
            // single placeholder from emptyList tagged viewtype 4. A new EmptyType is added when
            // emptyList is empty; otherwise its first entry is re-tagged.
            if (request.page == 1) {
                activity.programList.clear();
                if (activity.playAllLayout.getVisibility() == View.VISIBLE) {
                    activity.playAllLayout.setVisibility(View.GONE);
                }
                if (activity.audioAdapter != null) {
                    if (activity.emptyList != null && activity.emptyList.size() == 0) {
                        EmptyType emptyType = new EmptyType();
                        emptyType.setViewtype(4);
                        activity.emptyList.add(emptyType);
                    } else {
                        activity.emptyList.get(0).setViewtype(4);
                    }
                    activity.audioAdapter.updateData(activity.emptyList, activity.listMode);
                } else {
                    if (activity.emptyList != null && activity.emptyList.size() == 0) {
                        EmptyType emptyType = new EmptyType();
                        emptyType.setViewtype(4);
                        activity.emptyList.add(emptyType);
                    } else {
                        activity.emptyList.get(0).setViewtype(4);
                    }
                    // No adapter exists yet, so it is created around emptyList rather than
                    // programList.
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
        // Runs after both branches, so loading indicators close whether or not the page had items.
        activity.listView.stopLoadMore();
        activity.dismissDlg();
        if (activity.programCreated) {
        }
    }

    /**
     * Failure callbacks keep the base task's handling and also end the list's load-more state,
     * just as a successful response does.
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
