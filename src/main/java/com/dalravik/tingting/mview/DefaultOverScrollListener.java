package com.dalravik.tingting.mview;

import android.widget.ImageView;

/**
 * Stretches the header image while the finger pulls the list down past its top, up to the
 * height setViewsBounds worked out; the list shrinks it back when the finger is lifted. Without
 * a header image the list over-scrolls as usual.
 */
class DefaultOverScrollListener implements MyXListView.OverScrollListener {

	final MyXListView listView;

	DefaultOverScrollListener(MyXListView listView) {
		this.listView = listView;
	}

	@Override
	public boolean onOverScroll(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
			int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		ImageView image = listView.headerImage;
		// Only a finger pulling down (negative deltaY) stretches, and only once bounds are set.
		if (image == null || !isTouchEvent || deltaY >= 0 || listView.imageHeight <= 0) {
			return false;
		}
		// Half the pull goes into the image, e.g. a 40 px pull adds 20 px.
		int height = Math.min(image.getHeight() - deltaY / 2, listView.imageHeight);
		if (height > image.getHeight()) {
			image.getLayoutParams().height = height;
			image.requestLayout();
		}
		return true;
	}
}
