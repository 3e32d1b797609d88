package com.dalravik.tingting.ui.fragment;

import android.view.View;

import com.dalravik.tingting.util.ContentType;
import com.dalravik.tingting.listener.OnChildClickListener;
import com.dalravik.tingting.response.HomeItemInfo;
import com.dalravik.tingting.view.UnLikeDialogView;

class UnLikeClickListener implements OnChildClickListener {

	final HomeFragment fragment;

	UnLikeClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onChildClick(ContentType type, int parentPosition,
			Object data, int childPosition, View arrow) {
		fragment.playerData = type;
		fragment.currentPosition = parentPosition;
		// removePosition is derived from the parent row and the clicked data, then used to index
		// homeItems. Its element must be a HomeItemInfo.
		fragment.removePosition = fragment.findItemPosition(fragment.currentPosition,
				data);
		HomeItemInfo itemInfo = (HomeItemInfo) fragment.homeItems
				.get(fragment.removePosition);

		// The dialog gets the fragment's handler to report the user's choice back.
		UnLikeDialogView.getInstance(fragment.activity)
				.show(fragment.currentPosition, fragment.handler,
						childPosition, arrow,
						fragment.buildUnlikeTags(itemInfo));
	}
}
