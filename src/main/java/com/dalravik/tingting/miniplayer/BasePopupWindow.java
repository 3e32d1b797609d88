/*
 * Base for reusable popup windows. Each constructor stores the activity and any sizes it is given,
 * then builds a PopupWindow around either a given content view or the layout from getLayoutId. It
 * then runs the subclass hooks initData, initViews, initListeners and onCreated in a fixed order.
 * show asks createLocation where to place the window, tells a PopupLifecycle activity, displays
 * the window and posts ShowTask so that onShow runs afterwards. Dismissal reaches the activity
 * through DismissListener. Views that use this class as their click listener get a new background,
 * and 100 ms later DelayedClickTask can dismiss the popup and then calls onDelayedClick.
 */
package com.dalravik.tingting.miniplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 可复用的PopupWindow基类
 * 
 */
@SuppressLint("UseSparseArrays")
public abstract class BasePopupWindow implements OnClickListener {

	/**
	 * Used to inflate layouts and to supply the default anchor's decor view; it is notified of
	 * show and dismiss when it implements PopupLifecycle.
	 */
	protected Activity activity;
	protected View contentView;
	protected String title;
	protected TextView titleView;
	/**
	 * Passed to the PopupWindow in buildPopupWindow, so each constructor assigns the size before
	 * calling init.
	 */
	protected int width = LayoutParams.WRAP_CONTENT;
	protected int height = LayoutParams.WRAP_CONTENT;
	protected PopupWindow popupWindow;

	protected boolean active;
	/**
	 * Read by DelayedClickTask; when true, which is the default, a click closes the popup before
	 * onDelayedClick runs.
	 */
	protected boolean dismissOnClick = true;

	/**
	 * Maps a clicked view's id to a background resource; onClick falls back to
	 * getDefaultBackgroundColor for ids with no entry.
	 */
	protected Map<Integer, Integer> backgroundMap;

	/**
	 * Where show places the window: offsets x and y relative to the gravity, against an anchor
	 * that falls back to the decor view when null.
	 */
	protected class PopupLocation {
		public int x;
		public int y;
		public int gravity = Gravity.NO_GRAVITY;
		public View anchor;

		public PopupLocation(int x, int y) {
			this.x = x;
			this.y = y;
		}

		public PopupLocation(int gravity, int x, int y) {
			this(x, y);
			this.gravity = gravity;
		}

		public PopupLocation(View anchor, int gravity, int x, int y) {
			this(gravity, x, y);
			this.anchor = anchor;
		}
	}

	protected BasePopupWindow(Activity activity) {
		this.activity = activity;
		init();
	}

	protected BasePopupWindow(Activity activity, int width, int height,
			String title) {
		this.activity = activity;
		this.title = title;
		this.width = width;
		this.height = height;
		init();
	}

	public BasePopupWindow(Activity activity, int width, int height) {
		this.activity = activity;
		this.width = width;
		this.height = height;
		init();
	}

	/**
	 * Because contentView is set before init, buildPopupWindow uses it and does not inflate
	 * getLayoutId.
	 */
	protected BasePopupWindow(Activity activity, View contentView) {
		this.activity = activity;
		this.contentView = contentView;
		this.width = LayoutParams.WRAP_CONTENT;
		this.height = LayoutParams.WRAP_CONTENT;
		init();
	}
	
	protected String label;
	protected String description;
	protected String tag;
	protected String summary;
	protected boolean cancelable;
	
	protected BasePopupWindow(Activity activity, int width, int height, String label, 
			String description, String tag, String summary, boolean cancelable) {
		this.activity = activity;
		this.label = label;
		this.width = width;
		this.height = height;
		this.description = description;
		this.tag = tag;
		this.summary = summary;
		this.cancelable = cancelable;
		init();
	}

	public BasePopupWindow(Activity activity, int width, int height,
			TextView textView) {
		this.activity = activity;
		this.width = width;
		this.height = height;
		init();
	}

	/**
	 * Goes through setupWithFlag, so the transparent background is set only when the flag is true;
	 * width and height stay WRAP_CONTENT.
	 */
	protected BasePopupWindow(Activity activity, boolean transparent) {
		this.activity = activity;
		setupWithFlag(transparent);
	}

	/**
	 * createWindow must run first because bindListeners attaches a listener to popupWindow. These
	 * hooks run inside the base constructor, so subclass field initializers have not yet run when
	 * the hooks execute.
	 */
	private void init() {
		createWindow();
		initData();
		bindListeners();
		initListeners();
		onCreated();
		onReady();
	}
	
	private void setupWithFlag(boolean transparent) {
		initWindow(transparent);
		initData();
		bindListeners();
		initListeners();
		onCreated();
		onReady();
	}
	
	protected void onReady() {
		if (active) {
		}
	}

	/**
	 * The dismiss listener is attached before initViews, so it is in place whatever the subclass
	 * sets up.
	 */
	private void bindListeners() {
		popupWindow.setOnDismissListener(new DismissListener(this));
		initViews();
	}

	protected void onCreated() {

	}

	/**
	 * Together, focusable and outside-touchable let the popup take input and let a tap outside it
	 * close the window.
	 */
	protected void createWindow() {
		backgroundMap = new HashMap<Integer, Integer>();
		popupWindow = buildPopupWindow();
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
	}
	
	protected void initWindow(boolean transparent) {
		backgroundMap = new HashMap<Integer, Integer>();
		popupWindow = buildPopupWindow();
		if (transparent) {
			popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
	}

	/**
	 * Inflates the layout only when no content view was supplied; the layout's root must be a
	 * ViewGroup because of the cast.
	 */
	protected PopupWindow buildPopupWindow() {
		if (contentView == null) {
			contentView = (ViewGroup) inflateLayout(getLayoutId(), null, true);
		}
		return new PopupWindow(contentView, width, height);
	}

	/**
	 * The cast is unchecked, so asking for the wrong view type fails with ClassCastException where
	 * the caller assigns the result.
	 */
	@SuppressWarnings("unchecked")
	protected <T> T findView(int id) {
		return (T) contentView.findViewById(id);
	}

	/**
	 * With a null root, attachToRoot has no effect and the inflated root view is returned.
	 */
	protected ViewGroup inflateLayout(int layoutId, ViewGroup viewGroup,
			boolean attachToRoot) {
		return (ViewGroup) activity.getLayoutInflater().inflate(layoutId,
				viewGroup, attachToRoot);
	}

	private String classTag;

	private String getClassTag() {
		if (TextUtils.isEmpty(classTag)) {
			classTag = getClass().getCanonicalName();
		}
		return classTag;
	}

	public View getContentView() {
		return contentView;
	}

	public boolean isShowing() {
		return popupWindow.isShowing();
	}

	/**
	 * With no map entry and the default of -1, the background stays unchanged. A mapped id gets
	 * its resource, and the reset task is posted in either case.
	 */
	@Override
	public void onClick(View view) {
		Integer emgr = backgroundMap.get(view.getId());
		if (emgr == null) {
			int color = getDefaultBackgroundColor();
			// -1 means no color. Since -1 is also opaque white, a subclass cannot use white as its
			// default color.
			if (color != -1) {
				view.setBackgroundColor(color);
			}
		} else {
			view.setBackgroundResource(emgr);
		}
		postClickReset(view);
	}

	protected int getDefaultBackgroundColor() {
		return -1;
	}

	/**
	 * The 100 ms delay lets the changed background show before the popup may close and
	 * onDelayedClick runs.
	 */
	private void postClickReset(final View view) {
		view.postDelayed(new DelayedClickTask(this, view), 100);
	}

	public void show() {
		onBeforeShow();

		PopupLocation loc = createLocation();

		// The activity is notified before the window appears.
		if (activity instanceof PopupLifecycle) {
			((PopupLifecycle) activity).onShow();
		}

		loc.anchor = loc.anchor == null ? activity.getWindow().getDecorView()
				: loc.anchor;
		popupWindow.showAtLocation(loc.anchor, loc.gravity, loc.x, loc.y);
		popupWindow.update();
		// Posting defers onAfterShow, and so onShow, until after the current UI work on the
		// anchor's queue, once the window is shown.
		loc.anchor.post(new ShowTask(this));
	}

	protected void onShow() {

	}

	public void dismiss() {
		performDismiss();
	}

	/**
	 * Overridable; whichever way the window closes, DismissListener forwards the dismissal to the
	 * activity.
	 */
	protected void performDismiss() {
		popupWindow.dismiss();
	}

	protected void onBeforeShow() {

	}

	protected void onAfterShow() {
		onShow();
	}

	/**
	 * Default placement is at the bottom of the decor view with no offset.
	 */
	protected PopupLocation createLocation() {
		return new PopupLocation(activity.getWindow().getDecorView(),
				Gravity.BOTTOM, 0, 0);
	}

	protected abstract void initListeners();

	protected abstract int getLayoutId();

	protected abstract void initData();

	protected abstract void initViews();

	/**
	 * Receives the clicked view and the window 100 ms after onClick, after any dismissal.
	 */
	protected abstract void onDelayedClick(View view, PopupWindow popup);

}
