/*
 * Popup that collects "unlike" tag choices for one fm id, shared through getInstance per Context.
 * The content is inflated and bound once per instance. show() resets the selection when the fm id
 * changes. If no popup is showing, it builds an adapter over at most six tags and wires the grid,
 * button and dismiss listeners, all given this instance. It then places a new PopupWindow above or
 * below the touch point and dims the activity window. selectedIds is the state shared with the
 * adapter and those listeners.
 */
package com.dalravik.tingting.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.Tags;
import com.dalravik.tingting.common.util.ScreenUtil;
import com.dalravik.tingting.ui.adapter.UnLikeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 不喜欢的dialog
 */
public class UnLikeDialogView {

	private PopupWindow popupWindow;
	/**
	 * Single shared instance. It is rebuilt when a different Context is passed.
	 */
	private static UnLikeDialogView instance;
	/**
	 * Compared by reference in getInstance, and cast to Activity in show(), so it must be an
	 * Activity.
	 */
	Context context;
	private View contentView;
	private LinearLayout.LayoutParams layoutParams;
	@Bind(R.id.tv_unlike)
	TextView mUnlikeBtn;
	@Bind(R.id.unlike_grid)
	GridView mUnlikeGridView;
	@Bind(R.id.tv_unlike_title)
	TextView mUnlikeTitle;
	UnLikeAdapter adapter;
	Handler handler;
	/**
	 * The same list object is given to each new adapter, so choices survive reopening for the same
	 * fm id.
	 */
	ArrayList<Integer> selectedIds = new ArrayList<Integer>();
	/**
	 * Starts at 0, so a first show() with fmId 0 skips the reset block.
	 */
	private int cachedId;

	private UnLikeDialogView(Context context) {
		super();
		this.context = context;
		contentView = LayoutInflater.from(context).inflate(R.layout.view_home_unlike_dialog, null);
		ButterKnife.bind(this, contentView);
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	}

	public static UnLikeDialogView getInstance(Context context) {
		// A different Context, even an equal one, builds a new instance, and the previous instance
		// is no longer reachable from here.
		if (instance == null || instance.context != context) {
			instance = new UnLikeDialogView(context);
		}

		return instance;
	}

	public PopupWindow show(int fmId, Handler handler, int y, View view, ArrayList<Tags> tags) {
		// The handler is replaced even when the popup is already showing and the method returns
		// early.
		this.handler = handler;
		PopupWindow temp = null;
		if (cachedId != fmId) {
			cachedId = fmId;
			selectedIds.clear();
			mUnlikeBtn.setTextColor(context.getResources().getColor(R.color.color_333333));
			mUnlikeBtn.setBackgroundResource(R.drawable.home_unlike_btn_bg_pressed);
			mUnlikeBtn.setText(context.getString(R.string.home_unlike));
			mUnlikeTitle.setText(context.getString(R.string.home_unlike_title));
		}
		// While a popup is showing, the existing one is returned without rebuilding or moving it.
		if (popupWindow == null || !popupWindow.isShowing()) {
			List<Tags> mMasterLables;
			if (tags.size() > 6)
				mMasterLables = tags.subList(0, 6);
			else {
				mMasterLables = tags;
			}
			adapter = new UnLikeAdapter(context, mMasterLables);
			adapter.setSelectedTagIds(selectedIds);
			mUnlikeGridView.setAdapter(adapter);
			mUnlikeGridView.setOnItemClickListener(new UnLikeItemClickListener(this));
			mUnlikeBtn.setOnClickListener(new UnLikeSubmitListener(this));

			popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// A background drawable set together with outside-touchable lets taps outside the
			// popup dismiss it.
			popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);

			popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);

			float width = context.getResources().getDimension(R.dimen.home_unlike_width);

			// The int cast applies before the division by 4. Example: 1080 wide minus 800 gives
			// 280, so xPos is 70.
			int xPos = (int) (ScreenUtil.getScreenWidth() - width) / 4;
			// For a touch in the lower half of the screen the popup opens above it, otherwise it
			// opens below the anchor view.
			if (y > ScreenUtil.getScreenHeight() / 2) {
				float txtTop = context.getResources().getDimension(R.dimen.home_unlike_txt_top);
				float btnHeight = context.getResources().getDimension(R.dimen.dip_30);
				float gridTop = context.getResources().getDimension(R.dimen.home_unlike_gridview_top);
				float gridBottom = context.getResources().getDimension(R.dimen.home_unlike_gridview_bottom);
				float itemHeight = context.getResources().getDimension(R.dimen.home_unlike_item_height);
				float itemHeightSpacing = context.getResources().getDimension(R.dimen.home_unlike_item_height_spacing);
				// Fixed vertical parts of the popup. rowFactor below stands for the grid rows:
				// 1 for up to two tags, 2.2 for three or four, 3.5 for five or more.
				float fixTxtTop = 3 * txtTop + btnHeight + 2 * gridTop + 1 * gridBottom + 2 * itemHeightSpacing;

				float rowFactor = 1;
				int count = adapter.getCount();
				if (count > 2&&count<5) {
					rowFactor = 2.2f;
				} else if (count > 4) {
					rowFactor = 3.5f;
				}
				// Example: itemHeight 40, fixTxtTop 200 and four tags give rowFactor 2.2, so the
				// offset is 88 + 200 = 288, and y = 1500 gives yPos 1212.
				int yPos = (int) (y - (rowFactor * itemHeight + fixTxtTop));
				contentView.setBackgroundResource(R.drawable.home_unlike_bg);
				popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, xPos, yPos);
			} else {
				contentView.setBackgroundResource(R.drawable.home_unlike_bg_top);
				// Placed just under the anchor view, by adding its height to y.
				popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, xPos, y + view.getHeight());
			}

			WindowManager.LayoutParams params = (((Activity) context).getWindow()).getAttributes();
			// Dims the whole activity window while the popup is open. The dismiss listener
			// receives this instance.
			params.alpha = 0.9f;
			(((Activity) context).getWindow()).setAttributes(params);
			popupWindow.setOnDismissListener(new UnLikeDismissListener(this));
			popupWindow.update();
			temp = popupWindow;
		} else {
			temp = popupWindow;
		}

		return temp;
	}

	public boolean isShowing() {

		if (popupWindow != null) {
			return popupWindow.isShowing();
		}
		return false;
	}

	public void dismiss() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

}
