/*
 * Horizontal scroll view that pages between the children of its single child layout. Each measure
 * pass records the left offsets of the children that have a positive width. When a drag of more
 * than a quarter of the view width is released or cancelled, currentIndex moves one step and the
 * view smooth-scrolls to that offset; shorter drags snap back to the current offset. next,
 * previous and scrollToPage use the same index and offsets.
 */
package com.dalravik.tingting.mview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;

public class MyScrollView extends HorizontalScrollView {

	private ViewGroup container = null;
	private int childCount = 0;
	private int touchDownX = 0;
	private int currentIndex = 0;
	private ArrayList<Integer> childOffsets = new ArrayList<Integer>();

	
	public MyScrollView(Context context) {
		super(context);
		setup();
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup();
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setup();
	}

	private void setup() {
		setHorizontalScrollBarEnabled(false);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		updateChildOffsets();
	}
	
	
	/**
	 * 计算ScrollView下面的Layout中子view的left offset
	 */
	public void updateChildOffsets() {
		// Children with zero width are skipped, so offsets can hold fewer entries than childCount;
		// the scroll methods check both before indexing.
		childOffsets.clear();
		container = (ViewGroup)getChildAt(0);
		if (null != container) {
			childCount = container.getChildCount();
			for (int i = 0; i < childCount; i++) {
				if (container.getChildAt(i).getWidth() > 0) {
					childOffsets.add(container.getChildAt(i).getLeft());
				}
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownX = (int) event.getX();
			return super.onTouchEvent(event);
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// For a width of 800, a drag must exceed 200 px; a rightward drag goes to the previous
			// page and a leftward one to the next.
			if (Math.abs(event.getX() - touchDownX) > getWidth() / 4) {
				if (event.getX() - touchDownX > 0) {
					scrollPrevious();
				}else {
					scrollNext();
				}
			} else {
				snapToCurrent();
			}
			return true;
		}
		return super.onTouchEvent(event);
	}
	
	/**
	 * 滚动到当前view
	 */
	private void snapToCurrent(){
		if (childOffsets.size() > currentIndex) {
			this.smoothScrollTo(childOffsets.get(currentIndex), 0);
		}
	}
	
	/**
	 * 滚动到下一个view
	 */
	private void scrollNext(){
		// At the last child the index stays put and nothing scrolls.
		if (currentIndex < childCount - 1) {
			currentIndex++;
			if (currentIndex < childOffsets.size()) {
				this.smoothScrollTo(childOffsets.get(currentIndex), 0);
			}
		}
	}
	
	/**
	 * 滚动到前一个view
	 */
	private void scrollPrevious(){
		if (currentIndex > 0) {
			currentIndex--;
			if (childOffsets.size() > currentIndex) {
				this.smoothScrollTo(childOffsets.get(currentIndex), 0);
			}
		}
	}
	
	public void next() {
		scrollNext();
	}
	
	public void previous() {
		scrollPrevious();
	}
	
	/**
	 * 滚动到指定位置
	 * @param page
	 * @return
	 */
	public boolean scrollToPage(int page){
		// Only pages strictly between the first and last child are accepted; with five children,
		// pages 1 to 3 succeed and currentIndex is updated.
		if (page <=0 || page >= (childCount - 1) || childOffsets.size() <= page) {
			return false;
		}
		this.smoothScrollTo(childOffsets.get(page), 0);
		currentIndex = page;
		return true;
	}
	
}
