package com.dalravik.tingting.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.GlobalColors;
import com.dalravik.tingting.common.database.LocalCacheDao;

/**
 * Process-wide singleton. The store is bound on the first getInstance call, and contexts passed to
 * later calls are ignored.
 */
public class TagColorManager {
	private static LocalCacheDao colorStore;
	private static TagColorManager instance;

	private TagColorManager() {
	}

	public static TagColorManager getInstance(Context context) {
		if (instance == null) {
			instance = new TagColorManager();
			colorStore = LocalCacheDao.getInstance(context);
		}
		return instance;
	}

	public void updateColors(GlobalColors colors) {
		// The stored colors are cleared before the new set is saved.
		colorStore.clearGlobalColors();
		colorStore.saveGlobalColors(colors);
	}

	public boolean isEmpty() {
		// A count of zero or less counts as empty.
		return colorStore.countGlobalColors() <= 0;
	}

	/**
	 * @Description: Apply color of tag; flag 0 hides the tag
	 * @param tag
	 * @param index
	 */
	public void applyTagColor(Context context, TextView tag, int index) {
		// Flags 1 to 7 map to color_tag1 to color_tag7, and any other value leaves the tag
		// untouched. Flags 1 to 7 also make the tag visible again after flag 0 hid it.
		int colorTag = colorStore.getColorFlag(index);
		switch (colorTag) {
		case 0:
			tag.setVisibility(View.INVISIBLE);
			break;
		case 1:
			tag.setBackgroundColor(context.getResources().getColor(R.color.color_tag1));
			break;
		case 2:
			tag.setBackgroundColor(context.getResources().getColor(R.color.color_tag2));
			break;
		case 3:
			tag.setBackgroundColor(context.getResources().getColor(R.color.color_tag3));
			break;
		case 4:
			tag.setBackgroundColor(context.getResources().getColor(R.color.color_tag4));
			break;
		case 5:
			tag.setBackgroundColor(context.getResources().getColor(R.color.color_tag5));
			break;
		case 6:
			tag.setBackgroundColor(context.getResources().getColor(R.color.color_tag6));
			break;
		case 7:
			tag.setBackgroundColor(context.getResources().getColor(R.color.color_tag7));
			break;
		}
		if (colorTag >= 1 && colorTag <= 7) tag.setVisibility(View.VISIBLE);
	}
}
