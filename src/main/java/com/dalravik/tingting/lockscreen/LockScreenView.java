/*
 * Full-screen touch layer that slides a separate RelativeLayout to the right by changing its
 * margins. Releasing at or beyond half the view width posts MSG_CLOSE to the handler given by
 * setEventHandler; a shorter slide springs back to offset 0. setSlidingLayout and setEventHandler
 * must be called before touches arrive.
 */
package com.dalravik.tingting.lockscreen;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 滑动view
 * 
 */
public class LockScreenView extends ViewGroup {

	private int layoutWidth; // 布局宽度

	private float touchStartX; // 滑动开始位置

	private float slideOffset; // 滑动移动的像素

	private RelativeLayout slidingLayout; // 能滑动的布局

	private Handler eventHandler; // 滑动结束后通知界面关闭的handler

	public LockScreenView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// r is the right edge in parent coordinates, which equals the width when the view starts
		// at x 0.
		if (changed)
			layoutWidth = r;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Intercepting every event records the start x and routes all touches, including those
		// over children, to onTouchEvent.
		touchStartX = ev.getX();
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		// 松开事件
		case MotionEvent.ACTION_UP:
			// 如果没滑到一半，则回到原位置
			if (layoutWidth / 2 > slideOffset) {
				slideOffset = 0;
				updateSlide();
			} else {
				// 够着通知界面关闭
				eventHandler.sendEmptyMessage(LockScreenActivity.MSG_CLOSE);
			}
			break;
		// 滑动事件
		case MotionEvent.ACTION_MOVE:
			// 控制增量，小于0则无效
			slideOffset = event.getX() - touchStartX;
			if (slideOffset < 0)
				slideOffset = 0;
			updateSlide();
			break;
		}
		return true;
	}

	/**
	 * 位置更新
	 */
	private void updateSlide() {
		applyOffset(slidingLayout, slideOffset);
		slidingLayout.invalidate();
	}

	/**
	 * 位置偏移
	 * 
	 * @param deltaX
	 */
	private void applyOffset(RelativeLayout layout, float deltaX) {
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layout.getLayoutParams();
		// Opposite left and right margins shift the layout without changing its width; a delta of
		// 200 gives margins 200 and -200.
		lp.leftMargin = (int) deltaX;
		lp.rightMargin = (int) -deltaX;
		layout.setLayoutParams(lp);
	}

	public void setSlidingLayout(RelativeLayout slideLayout) {
		this.slidingLayout = slideLayout;
	}

	public void setEventHandler(Handler handler) {
		this.eventHandler = handler;
	}

}
