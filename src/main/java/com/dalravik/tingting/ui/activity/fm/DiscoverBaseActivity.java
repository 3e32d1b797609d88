/*
 * Base for paged discover list screens. It holds the pull-to-refresh list, loading, error and
 * check-network overlay views, paging counters, and per-record favourite and subscribe flags.
 * Subclasses assign pullToRefreshList and listView, call initStateViews and override loadData.
 * Messages on the inherited basicHandler then switch the overlays in processMessage:
 * sendErrorMessage shows the error view, MSG_HIDE_STATE_VIEWS hides both state views, 121 hides
 * the check-network view, and 120 shows loading and calls loadData. errorView and loadingView are
 * dereferenced there, so initStateViews must run before those messages arrive.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.DiscoverBean;
import com.dalravik.tingting.bean.OnCollectionListener;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.util.SocialActions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.Map;

public class DiscoverBaseActivity extends BaseOtherActivity implements OnCollectionListener {
    /**
     * 刷新列表
     */
    protected static final int MSG_REFRESH_LIST = 1;
    /**
     * 无网络
     */
    protected static final int ERROR_NO_NET = 2;
    /**
     * 隐藏loadingView, errorView
     */
    protected static final int MSG_HIDE_STATE_VIEWS = 4356;
    protected static final int MSG_SHOW_ERROR = 4357;
    /**
     * Number of items requested per page, passed to requests by subclasses.
     */
    protected static final int PAGE_SIZE = 20;
    protected final int firstPage = 1;
    protected PullToRefreshListView pullToRefreshList;
    protected ListView listView;
    protected View loadingView;
    protected View errorView;
    protected TextView errorMessage;
    private ImageView noNetImage;
    protected View progressView;
    /**
     * currentPage and totalPages are compared by showNoMoreFooter and by subclasses before they
     * load the next page.
     */
    protected int currentPage = 1;
    protected int totalPages;
    protected Bundle pageBundle;
    @SuppressLint("UseSparseArrays")
    protected Map<Integer, Boolean> favoriteStates = new HashMap<Integer, Boolean>();
    @SuppressLint("UseSparseArrays")
    protected Map<Integer, Boolean> subscribeStates = new HashMap<Integer, Boolean>();

    protected int selectedIndex = -1;
    protected boolean isRefresh = true;

    @Override
    public View initContentView() {
        // Returns null here; subclasses provide their own content view.
        return null;
    }

    @Override
    public void handleCreate() {
    }

    @Override
    protected void processMessage(Message msg) {
        // The base class handles the message first, then the overlay cases below run for the same
        // message.
        super.processMessage(msg);
        switch (msg.what) {
            case MSG_SHOW_ERROR:
                // arg1 comes from sendErrorMessage. ERROR_NO_NET shows the no-network text and
                // image; any other value shows the server-error ones.
                if (msg.arg1 == ERROR_NO_NET) {
                    errorMessage.setText(getString(R.string.no_net));
                    noNetImage.setBackgroundResource(R.drawable.no_net);
                } else {
                    noNetImage.setBackgroundResource(R.drawable.no_server_error);
                    errorMessage.setText(getString(R.string.net_error));
                }
                loadingView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                break;
            case MSG_HIDE_STATE_VIEWS:
                errorView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                break;
            // Hides the check-network view only if showLoading has already created it.
            case 121:
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                break;

            // Shows the loading view again and reloads. loadData is empty here, so nothing loads
            // unless a subclass overrides it.
            case 120:
                loadingView.setVisibility(View.VISIBLE);
                loadData();
                break;
        }
    }

    /**
     * Routes the error through basicHandler so the views change only inside processMessage.
     */
    protected void sendErrorMessage(int msgId) {
        Message msg = basicHandler.obtainMessage();
        msg.what = MSG_SHOW_ERROR;
        msg.arg1 = msgId;
        basicHandler.sendMessage(msg);
    }

    @Override
    public void collection(DiscoverBean discoverBean, int position) {

    }

    protected boolean isFavorite(int recid) {
        Boolean isFavorite = favoriteStates.get(recid);
        // An id that was never stored returns false; otherwise the stored value is returned.
        return isFavorite == null ? false : favoriteStates.get(recid);
    }

    protected boolean isSubscribed(int recid) {
        Boolean isSubscribe = subscribeStates.get(recid);
        return isSubscribe == null ? false : subscribeStates.get(recid);
    }

    /**
     * The error view is added first and hidden, and the loading view is added after it and left
     * visible. The loading view stays shown until a MSG_SHOW_ERROR or MSG_HIDE_STATE_VIEWS message
     * hides it.
     */
    protected void initStateViews(FrameLayout rootView, Handler handler) {
        errorView = SocialActions.createNoNetworkView(this, handler);
        errorMessage = (TextView)errorView.findViewById(R.id.no_data_message);
        noNetImage = (ImageView)errorView.findViewById(R.id.no_net_image);
        rootView.addView(errorView);
        errorView.setVisibility(View.GONE);
        loadingView = SocialActions.createLoadingView(this);
        rootView.addView(loadingView);
    }

    @Override
    protected void onCustomClick(View v) {
    }

    /**
     * 显示检查网络提示，并结束下拉刷新状态。
     */
    protected void showLoading(FrameLayout rootView, Handler handler) {
        // The check-network view is created and added to rootView once; later calls only make it
        // visible again. The posted runnable then ends the pull-to-refresh state, so
        // pullToRefreshList must be set.
        if (progressView == null) {
            progressView = SocialActions.createCheckNetView(this, handler);
            rootView.addView(progressView);
        } else {
            progressView.setVisibility(View.VISIBLE);
        }
        basicHandler.post(new Runnable() {
            @Override
            public void run() {
                pullToRefreshList.onRefreshComplete();
            }
        });
    }

    public void loadData() {
    }

    /**
     * Once currentPage has reached totalPages, an empty footer is added and pulling is switched
     * off. With currentPage 3 and totalPages 3 this applies; with 2 of 3 it does nothing.
     */
    protected void showNoMoreFooter() {
        if (currentPage >= totalPages) {
            listView.addFooterView(SocialActions.createEmptyView(this));
            pullToRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    /**
     * Ends the pull-to-refresh state 1000 ms later instead of at once.
     */
    protected void stopRefreshDelayed() {
        basicHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshList.onRefreshComplete();
            }
        }, 1000);
    }
}
