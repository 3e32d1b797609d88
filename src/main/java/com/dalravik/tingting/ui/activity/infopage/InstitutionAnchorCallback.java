/*
 * Applies one page of anchors to InstitutionFrequencyDetailActivity when the anchor task succeeds.
 * The request's page is compared with activity.initialPage: the first page replaces the rows, and
 * a later page appends to them. A null adapter is built on anchorList and attached to the list
 * view. The loaded page is then recorded and the list's load-more spinner is stopped.
 */
package com.dalravik.tingting.ui.activity.infopage;

import android.content.Context;

import com.dalravik.tingting.request.InstitutionAnchorRequest;
import com.dalravik.tingting.response.InstitutionAnchorResponse;
import com.dalravik.tingting.task.InstitutionAnchorTask;
import com.dalravik.tingting.ui.adapter.InstituteFrequencyAdapter;

class InstitutionAnchorCallback extends InstitutionAnchorTask {

	final InstitutionFrequencyDetailActivity activity;
	final InstitutionAnchorRequest request;
	
	InstitutionAnchorCallback(InstitutionFrequencyDetailActivity activity, Context context, InstitutionAnchorRequest request) {
		super(context);
		this.activity = activity;
		this.request = request;
	}
	
	@Override
	protected void onSuccess(Object data) {
		InstitutionAnchorResponse resp = (InstitutionAnchorResponse)data;
		onAnchorListLoaded(resp);
	}
	
	protected void onAnchorListLoaded(InstitutionAnchorResponse resp) {
		// Only a null response is guarded here, and resp.data is read directly below, so it must
		// be present.
		if(resp == null)
			return;
		// On the first page with no adapter, the field is replaced by the response's anchor_list,
		// so the new adapter wraps that very list object.
		if(activity.adapter == null && request.page == activity.initialPage) {
			activity.anchorList.clear();
			activity.anchorList = resp.data.anchor_list;
			activity.adapter = new InstituteFrequencyAdapter(activity.context, activity.anchorList);
			activity.adapter.updateData(activity.anchorList, 1);
			activity.listView.setAdapter(activity.adapter);
		} else if(activity.adapter != null && request.page == activity.initialPage) {
			// Filled in place: the host tab's adapter may show this list, while another tab keeps
			// its own rows.
			activity.anchorList.clear();
			activity.anchorList.addAll(resp.data.anchor_list);
			activity.adapter.notifyDataSetChanged();
		} else if(activity.adapter == null && request.page != activity.initialPage) {
			int orgSize = activity.anchorList.size();
			activity.anchorList.addAll(resp.data.anchor_list);
			activity.adapter = new InstituteFrequencyAdapter(activity.context, activity.anchorList);
			activity.adapter.updateData(activity.anchorList, 1);
			activity.listView.setAdapter(activity.adapter);
		} else {
			int orgSize = activity.anchorList.size();
			activity.anchorList.addAll(resp.data.anchor_list);
			activity.adapter.updateData(activity.anchorList, 1);
		}
		// Pull-to-load is not toggled here, unlike in the album and program list callbacks.
		activity.currentPage = request.page;
		activity.listView.stopLoadMore();
	}

}
