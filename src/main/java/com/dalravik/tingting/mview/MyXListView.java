/*
 * Drag-sort list that adds a pull-up footer for loading more items, an optional header image that
 * shrinks back to its initial height, and a header row whose visible height can be animated. Touch
 * handling tracks raw Y movement. When the last row is visible, it grows the footer's bottom
 * margin with resistance; on release it calls OnLoadMoreListener past a threshold and animates the
 * margin back through a Scroller that computeScroll steps. The list reports scroll events to this
 * class, which records totalItemCount and forwards them to the caller's listener.
 */
package com.dalravik.tingting.mview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.mobeta.android.dslv.DragSortListView;

public class MyXListView extends DragSortListView implements OnScrollListener {

	/**
	 * -1 marks that no reference Y is held; it is reset on every event other than DOWN and MOVE.
	 */
	private float lastY = -1;
	private Scroller scroller;
	private OnScrollListener scrollListener;
	private MyXListView.OnLoadMoreListener loadMoreListener;
	private int defaultHeight = 0;
	/**
	 * default scroll mode, pull down refresh mode
	 */
	private static final int MODE_HEADER = 0;
	/**
	 * footer view scroll mode
	 */
	private static final int MODE_FOOTER = 1;

	/**
	 * Tells computeScroll whether the running Scroller animation drives the header height or the
	 * footer margin.
	 */
	private int scrollMode;
	
	private XListViewHeader header;

	private RelativeLayout headerContainer;
	
	private TextView headerHint;

	private int headerHeight;

	private com.dalravik.tingting.mview.XListViewFooter footer;

	boolean pullLoadEnabled;

	private boolean pullRefreshEnabled = true;

	private boolean footerAdded;

	private boolean refreshing;

	private boolean loading;
	/**
	 * 总item数
	 */
	private int totalItemCount;

	/**
	 * Footer bottom margin in pixels above which releasing starts load more.
	 */
	private static final int PULL_LOAD_THRESHOLD = 50;

	/**
	 * the distance's delta of pull down and pull up
	 */
	private static final float PULL_RESISTANCE = 1.8f;

	private static final int SCROLL_DURATION = 400;

	/**
	 * zoom ratio bounds of the header image.
	 */
	public static final double MIN_ZOOM_RATIO = 1;
	public static final double MAX_ZOOM_RATIO = 2;

	ImageView headerImage;
	/**
	 * Both stay -1 until setViewsBounds computes them once.
	 */
	int imageHeight = -1;
	int initialImageHeight = -1;

	private MyXListView.OverScrollListener overScrollListener = new DefaultOverScrollListener(this);

	public MyXListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		initView(context);
	}

	public MyXListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		defaultHeight = context.getResources().getDimensionPixelSize(R.dimen.size_default_height);
		scroller = new Scroller(context, new DecelerateInterpolator());
		// Uses super because the overridden setOnScrollListener only stores the caller's listener;
		// this way onScroll still sees every scroll and can record totalItemCount.
		super.setOnScrollListener(this);

		// The header row comes first, so list positions start after it.
		header = new XListViewHeader(context);
		headerContainer = header.getContent();
		headerHint = header.getHintView();
		// The header row is added first, while the footer is only created here and is attached in
		// setAdapter.
		addHeaderView(header);

		footer = new XListViewFooter(context);
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
			int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		// When DefaultOverScrollListener returns true, the list's own overScrollBy is skipped.
		boolean overRefreshEnabled = overScrollListener.onOverScroll(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
				scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
		if (overRefreshEnabled) {
			return true;
		} else {
			return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
					maxOverScrollY, isTouchEvent);
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldL, int oldT) {
		super.onScrollChanged(l, t, oldL, oldT);
		if (headerImage != null) {
			View viewParent = (View) headerImage.getParent();
			// Shrinks the header image by how far its parent has scrolled above the top padding,
			// never below initialImageHeight; with padding 0, parent top -30, height 500 and
			// initial 400, the new height is 470, and the parent is laid out again at top 0.
			if (viewParent.getTop() < getPaddingTop() && headerImage.getHeight() > initialImageHeight) {
				headerImage.getLayoutParams().height = Math.max(headerImage.getHeight() - (getPaddingTop() - viewParent.getTop()), initialImageHeight);
				viewParent.layout(viewParent.getLeft(), 0, viewParent.getRight(), viewParent.getHeight());
				headerImage.requestLayout();
			}
		}
		
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// footerAdded keeps repeated setAdapter calls from adding the footer more than once.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footer);
		}

		super.setAdapter(adapter);

	}

	/**
	 * set pull down refresh header view is enable or not
	 * 
	 * @param enable
	 */
	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled = enable;
		if (!pullRefreshEnabled) {
			// INVISIBLE hides the header content but keeps its space.
			headerContainer.setVisibility(View.INVISIBLE);
		} else {
			headerContainer.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * set pull up refresh footer view is enable or not
	 * 
	 * @param enable
	 */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		if (!pullLoadEnabled) {
			// Disabling only resets the footer state; the footer stays in the list.
			footer.setState(0);
		} else {
			loading = false;
			footer.show();
			footer.setState(0);
			footer.setOnClickListener(new FooterClickListener(this));
		}
	}

	public void stopRefresh() {
		// Calling this or stopLoadMore when not busy does nothing.
		if (refreshing) {
			refreshing = false;
			resetHeaderHeight();
		}
	}

	public void stopLoadMore() {
		if (loading) {
			loading = false;
			footer.setState(0);
		}
	}

	public void setHeaderHint(String hint) {
		headerHint.setText(hint);
	}

	public void notifyScrollListener() {
		if (scrollListener instanceof MyXListView.OnXScrollListener) {
			((MyXListView.OnXScrollListener) scrollListener).onXScrolled(this);
		}
	}

	private void resetHeaderHeight() {
		// Nothing happens when the header is hidden; while refreshing, the header is shrunk to
		// headerHeight if taller and otherwise left as is, else it animates to 0.
		int hh = header.getVisiableHeight();
		if (hh == 0) {
			return;
		}

		if (refreshing && hh <= headerHeight) {
			return;
		}

		int finalHeight = 0;
		if (refreshing && hh > headerHeight) {
			finalHeight = headerHeight;
		}

		scrollMode = MODE_HEADER;
		// Animates from the current height by finalHeight minus hh over 400 ms, and computeScroll
		// applies each step.
		scroller.startScroll(0, hh, 0, finalHeight - hh, SCROLL_DURATION);
		invalidate();
	}

	private void updateFooterMargin(float delta) {
		// The footer state follows the margin only while loading is enabled and idle, so a running
		// load keeps its state.
		int bottomMargin = footer.getBottomMargin();
		bottomMargin += (int) delta;
		if (pullLoadEnabled && !loading) {
			if (bottomMargin > PULL_LOAD_THRESHOLD) {
				footer.setState(1);
			} else {
				footer.setState(0);
			}
		}

		footer.setBottomMargin(bottomMargin);
	}

	private void resetFooterHeight() {
		// Animates a positive margin back to 0; a margin of 0 needs no animation.
		int bottomMargin = footer.getBottomMargin();
		if (bottomMargin > 0) {
			scrollMode = MODE_FOOTER;
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
			invalidate();
		}
	}

	final void startLoadMore() {
		// loading is set before the callback, so further releases do not start another load until
		// stopLoadMore clears it.
		loading = true;

		footer.setState(2);
		if (loadMoreListener != null) {
			loadMoreListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Gives a MOVE that arrives without a prior DOWN a reference point.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Only when the last row is visible, and either the footer is already pulled or the
			// finger moves up; moving up 90 px gives deltaY -90 and grows the margin by 50.
			if (getLastVisiblePosition() == totalItemCount - 1 && (footer.getBottomMargin() > 0 || deltaY < 0)) {
				// the delta should change with the resistance
				updateFooterMargin(-deltaY / PULL_RESISTANCE);
			}
			break;
		default:
			lastY = -1; // reset

			// A header image at least as tall as its initial height animates back to that height
			// over 300 ms.
			if (ev.getAction() == MotionEvent.ACTION_UP && headerImage != null
					&& (initialImageHeight - 1) < headerImage.getHeight()) {
				HeaderResizeAnimation anim = new HeaderResizeAnimation(headerImage, initialImageHeight);
				anim.setDuration(300);
				headerImage.startAnimation(anim);
			}

			// At the end of the list, a margin above 50 starts load more if it is enabled and
			// idle, and the footer is then animated back in every case.
			if (getLastVisiblePosition() == totalItemCount - 1) {
				// invoke load more.
				if (pullLoadEnabled && !loading && footer.getBottomMargin() > PULL_LOAD_THRESHOLD) {
					startLoadMore();
				}
				resetFooterHeight();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		// Each step writes the Scroller's current Y into the header or footer according to
		// scrollMode, and asks for another frame until the animation ends.
		if (scroller.computeScrollOffset()) {
			if (scrollMode == MODE_HEADER) {
				header.setVisiableHeight(scroller.getCurrY());
			} else {
				footer.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
			notifyScrollListener();
		}

		super.computeScroll();
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		// Kept rather than registered, because the list already reports to this class, which
		// forwards the events.
		this.scrollListener = listener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Recorded for the touch handler's last-row check.
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}

	}

	/**
	 * you can listen ListView.OnScrollListener or this one. it will invoke
	 * onXScrolled when header/footer scroll back.
	 */
	public interface OnXScrollListener extends OnScrollListener {
		public void onXScrolled(View v);
	}

	public interface OnLoadMoreListener {
		public void onLoadMore();
	}

	interface OverScrollListener {
		/**
		 * @param deltaX
		 * @param deltaY
		 * @param scrollX
		 * @param scrollY
		 * @param scrollRangeX
		 * @param scrollRangeY
		 * @param maxOverScrollX
		 * @param maxOverScrollY
		 * @param isTouchEvent
		 * @return return true if you want to override the XListView's overScrollBy
		 */
		boolean onOverScroll(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
				int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent);
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		loadMoreListener = listener;
	}

	public void setHeaderImage(ImageView headerImage) {
		this.headerImage = headerImage;
		this.headerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
	}

	public void setViewsBounds(double ratio) {
		// The image height is used when it is positive, otherwise the default size dimension.
		// imageHeight is the drawable's height scaled to the view width times a ratio of at least
		// 1; for an intrinsic 1000 by 500 image in a 500 px wide view, that gives 250 times a
		// ratio of 1.5, which is 375.
		if (initialImageHeight == -1) {
			initialImageHeight = headerImage.getHeight();
			initialImageHeight = initialImageHeight <= 0 ? defaultHeight : initialImageHeight;

			double width = (double) headerImage.getDrawable().getIntrinsicWidth() / (double) headerImage.getWidth();
			ratio = ratio > 1 ? ratio : 1;
			imageHeight = (int) (headerImage.getDrawable().getIntrinsicHeight() / width * (double) ratio);
		}

	}
	/**
	 * Animates a view's height linearly in interpolated time from its height at construction to
	 * targetHeight; from 600 to 400, the delta is -200 and the height at time 0.5 is 500.
	 */
	public class HeaderResizeAnimation extends Animation {
		View   target;
		int    targetHeight;
		int    startHeight;
		int    heightDelta;

		protected HeaderResizeAnimation(View target, int targetHeight) {
			this.target = target;
			this.targetHeight = targetHeight;
			this.startHeight = target.getHeight();
			this.heightDelta = targetHeight - startHeight;
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation transformation) {
			int newHeight = (int) (targetHeight - heightDelta * (1 - interpolatedTime));
			target.getLayoutParams().height = newHeight;
			target.requestLayout();
		}

	}
}
