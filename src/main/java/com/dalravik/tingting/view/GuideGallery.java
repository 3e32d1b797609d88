/*
 * Runs a timed page advance for a Gallery. startAutoScroll schedules a task on one background
 * thread, and every period seconds that task posts an empty message to a handler built around this
 * gallery; the handler's own code decides what follows. Touch, fling and visibility callbacks
 * pause and restart that schedule, and a fling is turned into a one-step D-pad move. The caller
 * sets pageCount, which gates both the timer and dragging. shutdown stops the background thread,
 * and after it the executor accepts no new task.
 */
package com.dalravik.tingting.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Gallery that advances on a timer only while pageCount is above 1. Touch-down pauses the timer;
 * lifting the finger, a cancelled touch or becoming visible restarts it.
 */
public class GuideGallery extends Gallery {

	/**
	 * One thread serves the whole gallery, so scheduled tasks run on it and not on the UI thread.
	 */
	private ScheduledExecutorService executor = Executors
			.newSingleThreadScheduledExecutor();
	private int pageCount;
	int animationDurationMillis = 2000;
	/**
	 * Both values are in seconds (see startAutoScroll). With the defaults, the first message comes
	 * 5 s after a start and then one every 5 s.
	 */
	private long initialDelay = 5;
	private long period = 5;
	private ScheduledFuture scheduledTask = null;
	private Handler handler = new GuideGalleryHandler(this);

	public GuideGallery(Context context) {
		super(context);
	}

	public GuideGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GuideGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public void setAnimationDurationMillis(int animationDurationMillis) {
		this.animationDurationMillis = animationDurationMillis;
	}

	public void setInitialDelay(long initialDelay) {
		this.initialDelay = initialDelay;
	}

	public void setPeriod(long period) {
		this.period = period;
	}

	public void startAutoScroll() {
		// Any earlier task is cancelled first, so at most one schedule runs at a time; with
		// pageCount 0 or 1 the gallery is left stopped.
		stopAutoScroll();
		if(pageCount>1) 
			scheduledTask = executor.scheduleAtFixedRate(new AutoScrollTask(),
				initialDelay, period, TimeUnit.SECONDS);
	}

	public void stopAutoScroll() {
		if (scheduledTask != null) {
			// true interrupts a run that is in progress. The reference is kept, so a later cancel
			// on the finished task does nothing.
			scheduledTask.cancel(true);
		}
	}

	public void shutdown() {
		if (scheduledTask != null)
			scheduledTask.cancel(true);
		try {
			if (executor != null) {
				executor.shutdownNow();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A finger moving right (end x greater than start x) maps to DPAD_LEFT, one item back,
		// whatever the velocity. The event is consumed in every case.
		int kEvent;
		if (e2.getX() > e1.getX())
			kEvent = KeyEvent.KEYCODE_DPAD_LEFT;
		else
			kEvent = KeyEvent.KEYCODE_DPAD_RIGHT;
		onKeyDown(kEvent, null);
		// Landing on position 0 jumps to pageCount. With 3 pages, flinging right from position 1
		// ends on position 3.
		if (getSelectedItemPosition() == 0) {
			setSelection(pageCount);
		}
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean ret = false;
		// With one page or none, drags are swallowed so the single item cannot be dragged; other
		// actions still reach the Gallery.
		if (event.getAction() == MotionEvent.ACTION_MOVE && pageCount <= 1) {
			ret = false;
		} else {
			if (event.getAction() == MotionEvent.ACTION_UP
					|| (event.getAction() == MotionEvent.ACTION_CANCEL && !executor.isShutdown())) {
				// Restarts the timer that onDown paused. A shut-down gallery removed during a
				// touch gets a cancel too, and its executor takes no new task.
				startAutoScroll();
			}
			ret = super.onTouchEvent(event);
		}
		return ret;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// The timer pauses as soon as a touch begins, and onTouchEvent restarts it on lift or
		// cancel.
		stopAutoScroll();
		return super.onDown(e);
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		if (visibility == View.VISIBLE)
			startAutoScroll();
		else if (visibility == View.GONE || visibility == View.INVISIBLE) {
			stopAutoScroll();
		}
	}
	private class AutoScrollTask implements Runnable {
		@Override
		public void run() {
			// Runs on the executor thread; only a message crosses over to the handler.
			synchronized (GuideGallery.this) {
				handler.obtainMessage().sendToTarget();
			}
		}
	}
}
