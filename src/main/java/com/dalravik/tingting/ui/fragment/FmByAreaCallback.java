/*
 * Handles results of the by-area radio request for FmByAreaFragment by writing straight into that
 * fragment's fields. On success it flattens the response's area groups into one list of RadioInfo.
 * Each station is stamped with a running section number (sortkey), the area id and the area name,
 * and each new section number is appended to fragment.fmIds for the pinned-header scroll logic. It
 * then replaces the rows for page 1 or appends them for later pages, creating or updating the
 * adapter, and adds an end footer and disables pulling once the last page is reached.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.RadioInfo;
import com.dalravik.tingting.request.FmByAreaRequest;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.FmByAreaResponse;
import com.dalravik.tingting.task.FmByAreaTask;
import com.dalravik.tingting.ui.adapter.FmByAreaAdapter;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

class FmByAreaCallback extends FmByAreaTask {


    final FmByAreaFragment fragment;
    /**
     * Kept so handleResponse knows which page this response belongs to.
     */
    final FmByAreaRequest request;

    FmByAreaCallback(FmByAreaFragment fm , Context context ,boolean pShow ,FmByAreaRequest request){
        super(context , pShow);
        this.fragment = fm;
        this.request = request;
    }

    @Override
    protected void onSuccess(Object data) {
        handleResponse((FmByAreaResponse) data);
    }

    /**
     * Returns early when the fragment's list view is null, so no UI is touched once the views are
     * unbound.
     */
    protected void handleResponse(FmByAreaResponse radioByCityRequest) {
        if (null == fragment.mRefreshListView) {
            return;
        }
        ArrayList<RadioInfo> realList = new ArrayList();
        // currFmId continues the section numbering from the last recorded id, and currFmTitleId
        // holds the area id of the last row already shown, so an area split across two pages keeps
        // one section. Example: page 1 ended with fmIds [0,1,2] in area 7, and page 2 starts with
        // area 7 then area 9. The area 7 rows get sortkey 2, and area 9 opens section 3.
        int currFmId = -1;
        int currFmTitleId = -1;
        // A first page resets the section ids; otherwise numbering would continue from an earlier
        // load.
        if (request.page == 1) {
            fragment.fmIds.clear();
        }
        if (fragment.fmIds.size() > 0) {
            currFmId = fragment.fmIds.get(fragment.fmIds.size() - 1);
        }
        // On page 1 currFmTitleId stays -1, so the first area opens section 0 as currFmId goes
        // from -1 to 0, unless its area id is itself -1.
        if (request.page != 1 && fragment.radioInfos != null && fragment.radioInfos.size() > 0) {
            currFmTitleId = fragment.radioInfos.get(fragment.radioInfos.size() - 1).titleId;
        }
        if (radioByCityRequest.data != null) {
            fragment.firstItems = radioByCityRequest.data.fm_list;
            if (fragment.firstItems != null) {
                int firstItemSize = fragment.firstItems.size();
                if (firstItemSize > 0) {
                    for (int i = 0; i < firstItemSize; i++) {
                        // fragment.radioList is reused to point at the current area's stations
                        // while they are copied into realList.
                        fragment.radioList = fragment.firstItems.get(i).fm_list;
                        int titleId = fragment.firstItems.get(i).area_id;
                        String titleName = fragment.firstItems.get(i).area_name;

                        if (currFmTitleId != titleId) {
                            currFmId++;
                            fragment.fmIds.add(currFmId);
                            currFmTitleId = titleId;

                        }
                        if (fragment.radioList != null) {
                            int size = fragment.radioList.size();
                            for (int j = 0; j < size; j++) {
                                RadioInfo info = fragment.radioList.get(j);
                                info.sortkey = currFmId;
                                info.titleId = titleId;
                                info.titleName = titleName;
                                realList.add(info);
                            }
                        }
                    }
                } else {
                    // An empty area list only shows a toast; the method still ends the refresh and
                    // updates paging below.
                    ToastUtil.showToast(fragment.activity, R.string.discover_no_fm_value);
                }
            }
        }
        // The branches cross adapter present or absent with first or later page. Page 1 replaces
        // radioInfos with the new list; later pages append to it. A missing adapter is created and
        // attached, and only the first-page create path installs the scroll listener.
        if (realList.size() > 0) {
            if (fragment.adapter == null && request.page == 1) {
                fragment.radioInfos.clear();
                fragment.radioInfos = realList;
                fragment.adapter = new FmByAreaAdapter(fragment.activity, fragment.handler, fragment.radioInfos ,false,true);
                fragment.listView.setAdapter(fragment.adapter);
                fragment.setScrollListener();
            } else if (fragment.adapter != null && request.page == 1) {
                fragment.radioInfos.clear();
                fragment.radioInfos = realList;
                fragment.adapter.updateList(fragment.radioInfos);
            } else if (fragment.adapter == null && request.page != 1) {
                fragment.radioInfos.addAll(realList);
                fragment.adapter = new FmByAreaAdapter(fragment.activity, fragment.handler, fragment.radioInfos,false,true);
                fragment.listView.setAdapter(fragment.adapter);
            } else {
                fragment.radioInfos.addAll(realList);
                if (fragment.adapter != null) {
                    fragment.adapter.updateList(fragment.radioInfos);
                } else {
                    fragment.adapter = new FmByAreaAdapter(fragment.activity, fragment.handler, fragment.radioInfos,false,true);
                    fragment.listView.setAdapter(fragment.adapter);
                }
            }
            // currentPage advances only when the page produced rows.
            fragment.currentPage = request.page;
            fragment.listView.setOnItemClickListener(fragment);
        }
        fragment.mRefreshListView.onRefreshComplete();
        fragment.updateState(0);
        // Code 4372 is posted to the fragment's handler after every response that reaches this
        // point, with or without rows.
        fragment.handler.sendEmptyMessage(4372);
        if (radioByCityRequest.data != null) {
            fragment.totalPages = radioByCityRequest.data.total_page;
        }
        // Example: total_page 3 and currentPage 3 gives 3 >= 3, so the footer is added and
        // pull-to-refresh is turned off. If totalPages was never set above currentPage, the same
        // happens.
        if (fragment.currentPage >= fragment.totalPages) {
            fragment.listView.addFooterView(SocialActions.createEmptyView((Context) fragment.activity));
            fragment.mRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }

    }

    @Override
    protected void onNoNetWorkException() {
        fragment.mRefreshListView.onRefreshComplete();
        if(fragment.shouldLoad) {
            fragment.postNetError(2);
        }
    }

    @Override
    protected void onDataException(ErrorCodeResp errorCodeResp) {
        super.onDataException(errorCodeResp);
        fragment.mRefreshListView.onRefreshComplete();
        if(fragment.shouldLoad) {
            fragment.postNetError(1);
        }
    }

    @Override
    protected void onServerException() {
        super.onServerException();
        fragment.mRefreshListView.onRefreshComplete();
        if(fragment.shouldLoad) {
            fragment.postNetError(1);
        }
    }
}
