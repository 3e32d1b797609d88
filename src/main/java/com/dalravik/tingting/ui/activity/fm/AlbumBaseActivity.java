/*
 * Base screen for lists of TypeResult items that opens a popup menu under a tapped row.
 * onResultAction records the chosen result and index, measures the row's position on screen and
 * asks showPopup for a popup whose bottom edge sits at the row's lower edge. The popup's content
 * comes from createPopupContentView, which returns null here, as do initContentView and the empty
 * click and refresh callbacks. getCurrentPage resets paging to 0 while fewer than 20 results are
 * loaded.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.TypeResultResponse;
import com.dalravik.tingting.ui.adapter.TypeResultAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

public class AlbumBaseActivity extends DiscoverBaseActivity implements AdapterView.OnItemClickListener,
		TypeResultAdapter.TypeResultClickListener, PullToRefreshBase.OnRefreshListener2<ListView>  {

	protected int selectedPosition = -1;

	protected String selectedName = "";

	protected PopupWindow popupWindow;

	protected TypeResultResponse.TypeResult selectedResult;

	protected TypeResultAdapter adapter;

	/**
	 * Starts empty; getCurrentPage compares its size with 20.
	 */
	protected ArrayList<TypeResultResponse.TypeResult> results = new ArrayList<>();

	@Override
	protected void onCustomClick(View view) {

	}

	@Override
	public View initContentView() {
		return null;
	}

	@Override
	public void handleCreate() {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	protected View createPopupContentView(int idx) {
		return null;
	}
	
	/**
	 * While a popup is showing it is returned as is, ignoring bottomY and index; a new one is built
	 * only after it is dismissed.
	 */
	public PopupWindow showPopup(Context context,View anchor,int bottomY,int index) {
		if(popupWindow!=null&&popupWindow.isShowing())
			return popupWindow;
		else {
			View view =  createPopupContentView(index);
			// The width fills the parent and the height comes from the home_more_menu_height
			// dimension, so getHeight() below returns that fixed value.
			popupWindow = new PopupWindow(view,LayoutParams.MATCH_PARENT, context
					.getResources().getDimensionPixelSize(
							R.dimen.home_more_menu_height));
			// A background drawable together with setOutsideTouchable lets a touch outside the
			// popup dismiss it.
			popupWindow.setBackgroundDrawable(context.getResources().getDrawable(
					R.color.transparent));
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);
			popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
			// Places the popup's bottom edge at bottomY; e.g. bottomY 600 and a height of 300 put its
			// top at y 300.
			popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, bottomY - popupWindow.getHeight());
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
				}
			});
			popupWindow.update();
			return popupWindow;
		}
	}
	
	public void dismissPopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
	
	@Override
	public void onResultAction(Context context,View view, TypeResultResponse.TypeResult result, int idx) {
		selectedResult = result;
		// selectedIndex is a base-class field; idx is also passed on to build the popup content.
		this.selectedIndex = idx;
		int[] location = new int[2];
		// location[1] is the row's top on screen, and adding its height gives its bottom; e.g. top
		// 500 and height 100 give bottomY 600.
		view.getLocationOnScreen(location);
		showPopup(context,view, location[1] + view.getHeight(),idx);
	}
	
	public int getCurrentPage() {
		// With 20 or more results currentPage is kept. With fewer, the field itself is set to 0
		// and 0 is returned, e.g. 19 results give 0.
		if (results.size() >= 20) {
			return currentPage;
		} else {
			return currentPage = 0;
		}
	}
}
