/*
 * Applies a drag-and-drop move to the detail screen's audio list and marks the order for syncing.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import com.dalravik.tingting.response.MyPrivateRadioVodListResponse;
import com.mobeta.android.dslv.DragSortListView;

class VodDragDropListener implements DragSortListView.DropListener {

	final ProgramByRadioDetailActivity activity;

	VodDragDropListener(ProgramByRadioDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void drop(int from, int to) {
		if (from != to) {
			// Moving index 1 to 3 in [A, B, C, D, E] removes B, giving [A, C, D, E], then inserts
			// it at 3 to give [A, C, D, B, E].
			MyPrivateRadioVodListResponse.PrivateRadioVod vodFrom = activity.vodList
					.get(from);
			activity.vodList.remove(vodFrom);
			activity.vodList.add(to, vodFrom);
			activity.audioAdapter.notifyDataSetChanged();
			activity.syncVodIds = true;
		}
		// Called even when from equals to, with syncVodIds left as it was.
		activity.updateVodIds(activity.vodList);
	}
}
