package com.dalravik.tingting.ui.activity.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.view.MiniPlayerView;

/**
 * Base of the second-level screens: title bar + the content initContentView() returns + the mini
 * player at the bottom
 * */
public abstract class BaseOtherActivity extends AbstractActivity {

	/**
	 * Keyword search, as SearchHomePageActivity.TYPE_KEYWORD
	 */
	private static final int SEARCH_TYPE_KEYWORD = 0x1100;

	/**
	 * Root of the title bar
	 */
	private View titleView;

	/** Back button on the left */
	ImageView leftImageView;
	/** Text button on the left */
	TextView leftTextView;
	/** Title */
	TextView centerView;
	/** Icon button on the right (search) */
	ImageView rightImageView;
	/** Text button on the right */
	TextView rightTextView;

	/**
	 * Clicks outside the title bar
	 */
	protected abstract void onCustomClick(View v);

	/**
	 * Wraps the page content between the title bar and the mini player. AbstractActivity calls
	 * this with initContentView()'s view before binding and handleCreate, so miniPlayerView is
	 * set by then.
	 */
	@Override
	public void setContentView(View view) {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		titleView = getContentView(R.layout.tt_basic_titlebar_lay);
		root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		miniPlayerView = new MiniPlayerView(this, null);
		root.addView(miniPlayerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		super.setContentView(root);
	}

	/**
	 * Title bar buttons go to their callbacks, the rest to onCustomClick
	 */
	@Override
	protected void customOnClick(View v) {
		int id = v.getId();
		if (id == R.id.title_left1) {
			onLeftImageClick();
		} else if (id == R.id.title_left2) {
			onLeftTextClick();
		} else if (id == R.id.title_content) {
			onCenterViewClick();
		} else if (id == R.id.title_right1) {
			onRightImageClick();
		} else if (id == R.id.title_right2) {
			onRightTextClick();
		} else {
			onCustomClick(v);
		}
	}

	/**
	 * The back button on the left: closes the screen
	 */
	protected void onLeftImageClick() {
		finish();
	}

	protected void onLeftTextClick() {
	}

	protected void onCenterViewClick() {
	}

	/**
	 * The search button on the right: opens the keyword search
	 */
	protected void onRightImageClick() {
		ActivityLauncher.openSearchHome(this, SEARCH_TYPE_KEYWORD);
	}

	protected void onRightTextClick() {
	}

	public void setCenterViewContent(String content) {
		centerView.setText(content);
	}

	public void setCenterViewContent(int resId) {
		centerView.setText(resId);
	}

	public TextView getCenTextView() {
		return centerView;
	}

	/**
	 * Same view as getCenTextView().
	 */
	public TextView getCenterContentView() {
		return getCenTextView();
	}

	public void setTitleVisiable(int visibility) {
		titleView.setVisibility(visibility);
	}

	public void setLeftTextVisibility(int visibility) {
		leftTextView.setVisibility(visibility);
	}

	public void setLeftTextContent(int resId) {
		leftTextView.setText(resId);
	}

	public void setRightImageVisibility(int visibility) {
		rightImageView.setVisibility(visibility);
	}

	public void setRightTextVisibility(int visibility) {
		rightTextView.setVisibility(visibility);
	}

	public void setRightTextContent(int resId) {
		rightTextView.setText(resId);
	}

	public void setRightTextContent(String content) {
		rightTextView.setText(content);
	}

	public void setRightTextColor(int colorResId) {
		rightTextView.setTextColor(getResources().getColor(colorResId));
	}

	public void setRightTextEnable(boolean enable) {
		rightTextView.setEnabled(enable);
	}

	/**
	 * Hides all buttons on the right of the title bar
	 */
	public void setRightLayoutHide() {
		rightImageView.setVisibility(View.GONE);
		rightTextView.setVisibility(View.GONE);
	}

	public void changeMiniPlayerVisible(boolean visible) {
		if (miniPlayerView != null) {
			miniPlayerView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
}
