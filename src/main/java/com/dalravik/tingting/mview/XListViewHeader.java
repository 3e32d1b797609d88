package com.dalravik.tingting.mview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;

/**
 * Header row of MyXListView. Its visible height starts at 0 and is set by the list; the content,
 * a hint line, sits at the bottom of the visible part.
 */
public class XListViewHeader extends LinearLayout {

	/**
	 * Vertical padding of the content, in dp.
	 */
	private static final int CONTENT_PADDING_DP = 10;

	/**
	 * Its height is the visible height of the header.
	 */
	private LinearLayout container;

	private RelativeLayout content;

	private TextView hintView;

	public XListViewHeader(Context context) {
		super(context);
		initView(context);
	}

	public XListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		container = new LinearLayout(context);
		container.setGravity(Gravity.BOTTOM);
		content = new RelativeLayout(context);
		int padding = (int) (CONTENT_PADDING_DP * context.getResources().getDisplayMetrics().density);
		content.setPadding(0, padding, 0, padding);
		hintView = new TextView(context);
		hintView.setText(R.string.xlistview_header_hint_normal);
		RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		hintParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		content.addView(hintView, hintParams);
		container.addView(content, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Collapsed until the list gives it a height.
		addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
	}

	public void setVisiableHeight(int height) {
		if (height < 0) {
			height = 0;
		}
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
		params.height = height;
		container.setLayoutParams(params);
	}

	public int getVisiableHeight() {
		return container.getLayoutParams().height;
	}

	RelativeLayout getContent() {
		return content;
	}

	TextView getHintView() {
		return hintView;
	}
}
