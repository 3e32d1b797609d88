/*
 * Applies a page of private-radio programmes to AddProgramActivity by writing straight into that
 * activity's fields. On success it records the total and, when the page has items, shows the
 * header and merges them through initAdapter. When the page is empty it shows a toast and, on page
 * one only, clears the list and installs the empty view. Each overridden success or error callback
 * ends by calling onRefreshComplete on the pull-to-refresh list.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.request.GetPrivateRadioProgramRequest;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.GetPrivateRadioProgramResponse;
import com.dalravik.tingting.task.GetPrivateRadioProgramTask;
import com.dalravik.tingting.ui.adapter.ProgramAdapter;

class ProgramListCallback extends GetPrivateRadioProgramTask {
	final AddProgramActivity activity;
    final GetPrivateRadioProgramRequest request;

	ProgramListCallback(AddProgramActivity activity, Context context, boolean isShowProgress, GetPrivateRadioProgramRequest request) {
		super(context, isShowProgress);
		this.activity = activity;
        this.request = request;
	}

	@Override
	protected void onSuccess(Object result) {
		handleProgramList((GetPrivateRadioProgramResponse) result);
	}

	protected void handleProgramList(GetPrivateRadioProgramResponse result) {
        // addedCount takes the server-reported total, not the number of programmes currently held
        // in the list.
        activity.addedCount = result.data.total;
		if (result.data.programme_list.size() > 0) {
			if (activity.headerLayout.getVisibility() == View.GONE) {
				activity.headerLayout.setVisibility(View.VISIBLE);
			}
			initAdapter(request.page, result);
			// currentPage moves only when the page returned items, so an empty page leaves it at
			// the last page that had data.
			activity.currentPage = request.page;
		} else {
			activity.showToast(R.string.discover_no_fm_value);
			// An empty later page keeps the programmes already loaded; only an empty first page
			// wipes them.
			if (request.page == 1) {
				activity.programs.clear();

                // The empty view is installed only once, so repeated empty first pages do not set
                // it again.
                if (activity.listView.getEmptyView() == null) {
                    activity.listView.setEmptyView(activity.createLayout);
                }
            }
		}
        activity.programList.onRefreshComplete();
        activity.dismissDlg();
	}

	@Override
	protected void onNoNetWorkException() {
		super.onNoNetWorkException();
        activity.programList.onRefreshComplete();
	}

	@Override
	protected void onDataException(ErrorCodeResp errorCodeResp) {
		super.onDataException(errorCodeResp);
        activity.programList.onRefreshComplete();
	}

	@Override
	protected void onServerException() {
		super.onServerException();
        activity.programList.onRefreshComplete();
	}

	private void initAdapter(int curPage, GetPrivateRadioProgramResponse result) {
		// The four branches depend on whether the adapter exists and whether this is page one.
		// Page one replaces the list with the response's own list object, while later pages append
		// to the existing list. A missing adapter is created and attached; an existing adapter
		// only receives setPrograms.
		if (activity.adapter == null && curPage == 1) {
			// The old list object is emptied before the field is pointed at the response list.
			activity.programs.clear();
			activity.programs = result.data.programme_list;
            // A fromVodId of -1 means nothing is excluded. Otherwise only the first programme with
            // that id is removed, and the loop breaks straight after the removal, so the stale
            // size is never used to index the shortened list. For example, ids [5, 8, 9] with
            // fromVodId 8 become [5, 9].
            if (activity.fromVodId != -1) {
				int size = activity.programs.size();
				for (int i = 0; i < size; i++) {
					if (activity.programs.get(i).fm_programme_id == activity.fromVodId) {
						activity.programs.remove(i);
						break;
					}
				}
            }
			activity.adapter = new ProgramAdapter(activity, activity.programs);
			activity.listView.setAdapter(activity.adapter);
		} else if (activity.adapter != null && curPage == 1) {
			activity.programs.clear();
			activity.programs = result.data.programme_list;
			if (activity.fromVodId != -1) {
				int size = activity.programs.size();
				for (int i = 0; i < size; i++) {
					if (activity.programs.get(i).fm_programme_id == activity.fromVodId) {
						activity.programs.remove(i);
						break;
					}
				}
			}
			activity.adapter.setPrograms(activity.programs);
		} else if (activity.adapter == null && curPage != 1) {
			activity.programs.addAll(result.data.programme_list);
            // On appended pages the search runs over the whole accumulated list, not just the new
            // page, and it still removes only the first match.
            if (activity.fromVodId != -1) {
				int size = activity.programs.size();
				for (int i = 0; i < size; i++) {
					if (activity.programs.get(i).fm_programme_id == activity.fromVodId) {
						activity.programs.remove(i);
						break;
					}
				}
            }
			activity.adapter = new ProgramAdapter(activity, activity.programs);
			activity.listView.setAdapter(activity.adapter);
		} else {
			activity.programs.addAll(result.data.programme_list);
            if (activity.fromVodId != -1) {
				int size = activity.programs.size();
				for (int i = 0; i < size; i++) {
					if (activity.programs.get(i).fm_programme_id == activity.fromVodId) {
						activity.programs.remove(i);
						break;
					}
				}
            }
			if (activity.adapter != null) {
				activity.adapter.setPrograms(activity.programs);
			} else {
				activity.adapter = new ProgramAdapter(activity, activity.programs);
				activity.listView.setAdapter(activity.adapter);
			}
		}
	}
}
