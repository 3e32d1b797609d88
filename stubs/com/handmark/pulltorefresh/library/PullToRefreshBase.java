/* Stand-in for the base class of the Android-PullToRefresh library (com.handmark.pulltorefresh.library),
   which no registry serves: a vertical layout that holds a refreshable view between a header and a
   footer indicator, lets the user pull past either end and calls the refresh listener on release. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * Wraps a refreshable view T. Pulling down past the top (or up past the bottom) by more than the
 * indicator height and releasing starts a refresh, which lasts until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which ends of the view may be pulled. */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** Called with the end that was released past the threshold. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Pull distance is the finger distance divided by this. */
    private static final float FRICTION = 2.0f;
    private static final int SCROLL_DURATION = 250;

    private final T refreshableView;
    private final Indicator header;
    private final Indicator footer;
    private final Scroller scroller;
    private final int touchSlop;

    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> onRefreshListener2;

    private boolean refreshing;
    private boolean beingDragged;
    /** true while the current pull is at the start (top), false at the end (bottom). */
    private boolean pullingFromStart;
    private float initialY;
    private float initialX;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new Indicator(context, "下拉刷新", "松开刷新", "正在刷新...");
        footer = new Indicator(context, "上拉加载更多", "松开加载更多", "正在加载...");
        refreshableView = createRefreshableView(context, attrs);
        // Padding from the layout belongs to the inner view, which got the same attributes.
        setPadding(0, 0, 0, 0);
        super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.addView(footer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Creates the inner view that scrolls its own content. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the inner view shows its first row at the very top. */
    protected abstract boolean isReadyForPullStart();

    /** True when the inner view shows its last row at the very bottom. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
    }

    /** Ends the refresh and hides the indicator. */
    public final void onRefreshComplete() {
        refreshing = false;
        header.setState(Indicator.PULL);
        footer.setState(Indicator.PULL);
        smoothScrollTo(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        header.measure(exactWidth, unspecified);
        footer.measure(exactWidth, unspecified);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            refreshableView.measure(exactWidth, unspecified);
            height = refreshableView.getMeasuredHeight();
        }
        int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                child.measure(exactWidth, exactHeight);
            }
        }
        setMeasuredDimension(width, height);
    }

    /**
     * The inner view (and an empty view added by setEmptyView) fills this layout; the indicators
     * sit just outside it and are shown by scrolling.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header) {
                child.layout(0, -header.getMeasuredHeight(), width, 0);
            } else if (child == footer) {
                child.layout(0, height, width, height + footer.getMeasuredHeight());
            } else {
                child.layout(0, 0, width, height);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            beingDragged = false;
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialX = event.getX();
                initialY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkPullStart(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        return beingDragged;
    }

    /** Also gets the whole gesture when no child took it, e.g. over an empty view. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            beingDragged = false;
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialX = event.getX();
                initialY = event.getY();
                beingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    checkPullStart(event);
                    return true;
                }
                float pulled = (event.getY() - initialY) / FRICTION;
                int scroll = pullingFromStart ? Math.min(0, Math.round(-pulled)) : Math.max(0, Math.round(-pulled));
                scrollTo(0, scroll);
                Indicator indicator = pullingFromStart ? header : footer;
                indicator.setState(Math.abs(scroll) >= indicator.getHeight() ? Indicator.RELEASE : Indicator.PULL);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!beingDragged) {
                    return true;
                }
                beingDragged = false;
                Indicator pulledIndicator = pullingFromStart ? header : footer;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && pulledIndicator.getHeight() > 0
                        && Math.abs(getScrollY()) >= pulledIndicator.getHeight()) {
                    startRefresh(pullingFromStart);
                } else {
                    pulledIndicator.setState(Indicator.PULL);
                    smoothScrollTo(0);
                }
                return true;
        }
        return true;
    }

    /** Starts a pull once the finger has moved past the touch slop toward an end that is reached. */
    private void checkPullStart(MotionEvent event) {
        float dy = event.getY() - initialY;
        float dx = event.getX() - initialX;
        if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
            if (dy > 0 && mode.permitsPullFromStart() && isReadyForPullStart()) {
                beingDragged = true;
                pullingFromStart = true;
                initialY = event.getY();
            } else if (dy < 0 && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                beingDragged = true;
                pullingFromStart = false;
                initialY = event.getY();
            }
        }
    }

    /** Keeps the given indicator showing as refreshing and calls the listener. */
    private void startRefresh(boolean fromStart) {
        refreshing = true;
        Indicator indicator = fromStart ? header : footer;
        indicator.setState(Indicator.REFRESHING);
        smoothScrollTo(fromStart ? -indicator.getMeasuredHeight() : indicator.getMeasuredHeight());
        if (onRefreshListener2 != null) {
            if (fromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private void smoothScrollTo(int y) {
        scroller.forceFinished(true);
        scroller.startScroll(0, getScrollY(), 0, y - getScrollY(), SCROLL_DURATION);
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }

    /** The row shown above or below the inner view: a spinner and a hint. */
    private static final class Indicator extends LinearLayout {
        static final int PULL = 0;
        static final int RELEASE = 1;
        static final int REFRESHING = 2;

        private final String[] labels;
        private final ProgressBar progress;
        private final TextView text;

        Indicator(Context context, String pull, String release, String refreshing) {
            super(context);
            labels = new String[] { pull, release, refreshing };
            setOrientation(LinearLayout.HORIZONTAL);
            setGravity(Gravity.CENTER);
            int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
            setPadding(0, padding, 0, padding);
            int size = Math.round(20 * context.getResources().getDisplayMetrics().density);
            progress = new ProgressBar(context);
            progress.setIndeterminate(true);
            progress.setVisibility(View.GONE);
            addView(progress, new LayoutParams(size, size));
            text = new TextView(context);
            text.setPadding(padding / 2, 0, 0, 0);
            addView(text, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setState(PULL);
        }

        void setState(int state) {
            text.setText(labels[state]);
            progress.setVisibility(state == REFRESHING ? View.VISIBLE : View.GONE);
        }
    }
}
