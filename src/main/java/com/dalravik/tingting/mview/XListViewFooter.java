/*
 * Builds the load-more footer in code rather than from a layout: a padded content row holds a
 * centred hint text and a spinner in the same spot. setState shows one of the two, and the list
 * reads and writes the content's bottom margin as the pull-up distance.
 */
package com.dalravik.tingting.mview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;

/**
 * Load-more footer. setState takes 0 (idle: tap or pull up for more), 1 (pulled past the
 * threshold: release to load) and 2 (loading: a spinner instead of the hint). Pulling up raises
 * the bottom margin of its content.
 */
public class XListViewFooter extends LinearLayout {

	/**
	 * Vertical padding of the content, in dp.
	 */
	private static final int CONTENT_PADDING_DP = 10;

	/**
	 * The only child, added with LinearLayout.LayoutParams, which is what lets setBottomMargin and
	 * getBottomMargin cast its params.
	 */
	private RelativeLayout content;

	private ProgressBar progressBar;

	private TextView hintView;

	public XListViewFooter(Context context) {
		super(context);
		initView(context);
	}

	public XListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		content = new RelativeLayout(context);
		// dp to px: with density 2.0 the 10 dp padding is 20 px above and below.
		int padding = (int) (CONTENT_PADDING_DP * context.getResources().getDisplayMetrics().density);
		content.setPadding(0, padding, 0, padding);
		RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		hintView = new TextView(context);
		hintView.setText(R.string.xlistview_footer_hint_normal);
		content.addView(hintView, centerParams);
		progressBar = new ProgressBar(context);
		progressBar.setVisibility(View.GONE);
		// Its own params object built from centerParams, so the spinner sits centred where the
		// hint is.
		content.addView(progressBar, new RelativeLayout.LayoutParams(centerParams));
		addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void setState(int state) {
		if (state == 2) {
			hintView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			progressBar.setVisibility(View.GONE);
			hintView.setVisibility(View.VISIBLE);
			// Any state other than 2, not just 0 and 1, shows the hint; only 1 picks the ready
			// text.
			hintView.setText(state == 1 ? R.string.xlistview_footer_hint_ready
					: R.string.xlistview_footer_hint_normal);
		}
	}

	public void setBottomMargin(int height) {
		// Negative heights are ignored and leave the last margin in place; zero is accepted.
		if (height < 0) {
			return;
		}
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
		params.bottomMargin = height;
		content.setLayoutParams(params);
	}

	public int getBottomMargin() {
		return ((LinearLayout.LayoutParams) content.getLayoutParams()).bottomMargin;
	}

	/**
	 * Makes the hint and spinner area visible.
	 */
	public void show() {
		content.setVisibility(View.VISIBLE);
	}
}
