/*
 * Holds paging state for a home menu list: three flags plus the last item id and an offset, each
 * with a plain getter and setter. It has no JSON annotations, and every field starts as false or 0
 * until set.
 */
package com.dalravik.tingting.bean;

public class HomeMenuParams {

	private boolean isNextPage;
	private boolean isFirst;
	private boolean isFirstNetData;
	private int mLastItemid;
	private int mOffset;

	public boolean isFirst() {
		return isFirst;
	}

	public void setFirst(boolean isFirst) {
		this.isFirst = isFirst;
	}

	public boolean isNextPage() {
		return isNextPage;
	}

	public void setNextPage(boolean isNextPage) {
		this.isNextPage = isNextPage;
	}

	public int getmLastItemid() {
		return mLastItemid;
	}

	public void setmLastItemid(int mLastItemid) {
		this.mLastItemid = mLastItemid;
	}

	public int getmOffset() {
		return mOffset;
	}

	public void setmOffset(int mOffset) {
		this.mOffset = mOffset;
	}

	public boolean isFirstNetData() {
		return isFirstNetData;
	}

	public void setFirstNetData(boolean isFirstNetData) {
		this.isFirstNetData = isFirstNetData;
	}
}
