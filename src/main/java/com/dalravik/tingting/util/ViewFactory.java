/*
 * Builds two styled TextViews from app resources: a tag label for a horizontal row and a no-data
 * placeholder.
 */
package com.dalravik.tingting.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;

/**
 * View utilities
 */
public class ViewFactory {
	
	public static TextView createTagView(Context context){
		TextView tag = new TextView(context);
		tag.setTextColor(context.getResources().getColor(R.color.color_638088));
		// getDimension already gives pixels, so the size is set in pixels to avoid scaling it a
		// second time.
		tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_30));
		tag.setBackgroundResource(R.drawable.tag_selector);
		tag.setGravity(Gravity.CENTER);
		int dip_10 = (int)context.getResources().getDimension(R.dimen.dip_10);
		// These params only suit a LinearLayout parent. The right margin spaces tags apart, and
		// each tag fills the parent's height.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		lp.setMargins(0, 0, dip_10, 0);
		tag.setLayoutParams(lp);
		return tag;
	}
	
	public static View createEmptyView(Context context){
		// No layout params are set, so the parent view group applies its own defaults when this
		// view is added.
		TextView view = new TextView(context);
		view.setText(context.getResources().getString(R.string.no_Data));
		view.setPadding(0, (int)context.getResources().getDimension(R.dimen.dip_8), 0, (int)context.getResources().getDimension(R.dimen.dip_5));
		view.setGravity(Gravity.CENTER);
		view.setTextColor(context.getResources().getColor(R.color.color_999999));
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_40));
		return view;
	}
}
