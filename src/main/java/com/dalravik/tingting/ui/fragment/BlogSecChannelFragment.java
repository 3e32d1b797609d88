/*
 * Shows one channel's blog entries in a paged list with three tabs. Changing tab reloads from page
 * 1, and pulling from the end of the list asks for more. loadChannelData resets the footer and
 * list mode, then either asks the presenter for the current tabType, channelId, pageIndex and
 * pageSize or shows the no-network layout. onSecChannelLoaded replaces or appends the results
 * depending on the refreshing flag, and checkHasMore either moves pageIndex forward or posts
 * CODE_FOOTER. A destroyed flag set in onDestroyView makes late results and footer or stop
 * messages return early.
 */
package com.dalravik.tingting.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.BlogInfo;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.presenter.BlogSecChannelPresenter;
import com.dalravik.tingting.response.BlogSecChannelResponse;
import com.dalravik.tingting.ui.view.SecChannelView;
import com.dalravik.tingting.ui.adapter.BlogSecChannelAdapter;
import com.dalravik.tingting.util.NetworkUtil;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class BlogSecChannelFragment extends BaseAudioFragment implements SecChannelView {
    @Bind(R.id.list_network)
    PullToRefreshListView mListView;
    @Bind(R.id.txt_fragment_blog_music_choice)
    RadioButton blogChoice;
    @Bind(R.id.txt_fragment_blog_music_new)
    RadioButton blogNew;
    @Bind(R.id.txt_fragment_blog_music_hot)
    RadioButton blogHot;
    @Bind(R.id.txt_blog_music_no_data)
    TextView noDataMeg;
    @Bind(R.id.blog_music_no_network)
    LinearLayout noNetView;
    @Bind(R.id.no_net_image)
    ImageView nonetImage;
    @Bind(R.id.activity_fm_by_network_root)
    FrameLayout rootView;
    /**
     * Read from the "id" argument in createView; it is 0 when there are no arguments.
     */
    int channelId;
    BlogSecChannelPresenter channelPresenter;
    private BlogSecChannelAdapter channelAdapter;
    private String title;
    /**
     * True while the next result should replace the list instead of being appended. It is set
     * before each first-page load and cleared at the end of onSecChannelLoaded.
     */
    private boolean refreshing = false;
    private ListView contentListView;
    /**
     * The handler codes are 1, 2 and 4, and onMessage compares them with == one at a time, not as
     * combined flags.
     */
    private final int CODE_FOOTER = 0x01;
    private final int CODE_NOTIFY = 0x02;
    private final int CODE_STOP = 0x04;
    /**
     * pageIndex is the next page to request and starts at 1; checkHasMore moves it forward only
     * after a full page of pageSize entries.
     */
    int pageSize = 20;
    int pageIndex = 1;
    private List<BlogInfo> dataList = new ArrayList<BlogInfo>();
    private View footerView;
    /**
     * A check-network view added over the list in initViews; showLoadingView shows it and message
     * 121 hides it.
     */
    View loadingView;
    private int lastAlbumId = -1;
    boolean hasMore = true;
    /**
     * 1, 2 or 3 for the choice, new and hot tabs, as set by the click handlers and sent to the
     * presenter.
     */
    int tabType = 1;
    private boolean destroyed = false;

    @Override
    void onMessage(Message msg) {
        switch (msg.what) {
            // At the end of the data, the refresh animation stops and an empty footer is added the
            // first time (later it is only shown again). Pulling is then turned off, so no further
            // page can be requested.
            case CODE_FOOTER:
                if (destroyed) {
                    return;
                }
                mListView.onRefreshComplete();
                if (footerView == null) {
                    footerView = SocialActions.createEmptyView(activity);
                    contentListView.addFooterView(footerView);
                } else {
                    footerView.setVisibility(View.VISIBLE);
                }
                mListView.setMode(PullToRefreshBase.Mode.DISABLED);
                break;
            case CODE_NOTIFY:
                if (channelAdapter != null) {
                    channelAdapter.notifyDataSetChanged();
                }
                break;
            // Only stops the refresh animation.
            case CODE_STOP:
                if (destroyed) {
                    return;
                }
                mListView.onRefreshComplete();
                break;
            // Message 120 hides the no-network layout and reloads with the current tab and page.
            case 120:
                noNetView.setVisibility(View.GONE);
                loadChannelData();
                break;
            // Message 121 hides the check-network view; the null check covers a message that
            // arrives before initViews has created it.
            case 121:
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void subscribeSuccess(SubscribeItem item) {
        super.subscribeSuccess(item);
        notifyDataChanged();
    }

    @Override
    public void cancelSubscribe(SubscribeItem item) {
        super.cancelSubscribe(item);
        notifyDataChanged();
    }


    final void showLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible with a network retries only when the no-network layout is showing and
        // nothing has loaded yet. The retry uses the first tab's type and replaces the list. The
        // null check covers a hint that is set before the view is bound.
        if (isVisibleToUser && NetworkUtil.isNetworkAvailable()) {
            if (noNetView != null) {
                if (noNetView.getVisibility() == View.VISIBLE
                        && dataList != null && dataList.size() <= 0) {
                    refreshing = true;
                    tabType = 1;
                    noNetView.setVisibility(View.GONE);
                    loadChannelData();
                }
            }
        }
    }

    @OnClick(R.id.txt_fragment_blog_music_choice)
    public void choiceClick() {
        selectTab(blogChoice, blogNew, blogHot);
        if (tabType != 1) {
            tabType = 1;
            pageIndex = 1;
            refreshing = true;
            loadChannelData();
        }
    }

    @OnClick(R.id.txt_fragment_blog_music_new)
    public void newClick() {
        selectTab(blogNew, blogChoice, blogHot);
        // Same rule as choiceClick, for tab type 2.
        if (tabType != 2) {
            tabType = 2;
            pageIndex = 1;
            refreshing = true;
            loadChannelData();
        }
    }

    @OnClick(R.id.txt_fragment_blog_music_hot)
    public void hotClick() {
        selectTab(blogHot, blogNew, blogChoice);
        // Same rule as choiceClick, for tab type 3.
        if (tabType != 3) {
            tabType = 3;
            pageIndex = 1;
            refreshing = true;
            loadChannelData();
        }
    }

    @OnClick(R.id.blog_music_no_network)
    public void networkClick() {
        // Retries with the current tab and page without setting refreshing, so the results are
        // appended unless the list is empty.
        noNetView.setVisibility(View.GONE);
        loadChannelData();
    }

    private void loadChannelData() {
        // Puts the list back into a loadable state before each request: the no-data text is
        // hidden, pull from the end (which CODE_FOOTER turned off) is enabled again, and any
        // end-of-data footer is removed so the next CODE_FOOTER builds a new one.
        noDataMeg.setVisibility(View.GONE);
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListView.setVisibility(View.VISIBLE);
        if (footerView != null) {
            contentListView.removeFooterView(footerView);
            footerView = null;
        }

        if (NetworkUtil.isNetworkAvailable()) {
            mListView.getRefreshableView().setSelection(0);
            channelPresenter.loadSecChannels(activity, tabType, channelId, pageIndex, pageSize);
        } else {
            // Offline, the list is hidden and the no-network layout is shown; clicking that layout
            // calls networkClick to retry.
            mListView.setVisibility(View.GONE);
            noNetView.setVisibility(View.VISIBLE);
            nonetImage.setBackgroundResource(R.drawable.no_net);
        }
    }

    /**
     * The first argument is styled as selected and checked, and the other two as unselected, so
     * callers pass the clicked tab first.
     */
    private void selectTab(RadioButton selView, RadioButton otherTab, RadioButton anotherTab) {
        selView.setBackgroundResource(R.drawable.sec_channel_selector);
        selView.setChecked(true);
        selView.setTextColor(getResources().getColor(R.color.color_1fa7cb));
        otherTab.setBackgroundResource(R.drawable.sec_channel_nomal);
        otherTab.setChecked(false);
        otherTab.setTextColor(getResources().getColor(R.color.color_333333));
        anotherTab.setBackgroundResource(R.drawable.sec_channel_nomal);
        anotherTab.setChecked(false);
        anotherTab.setTextColor(getResources().getColor(R.color.color_333333));
    }

    private void bindListListener() {
        mListView.setOnRefreshListener(new BlogSecChannelRefreshListener(this));
    }

    /**
     * Gives the current dataList to the adapter and ends any pull animation; both result paths in
     * onSecChannelLoaded call it.
     */
    private void refreshAdapter() {
        channelAdapter.setData(dataList);
        channelAdapter.notifyDataSetChanged();
        mListView.onRefreshComplete();
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // Arguments are optional: without a bundle, the title is empty and channelId is 0.
        Bundle bundle = getArguments();
        title = bundle != null ? bundle.getString("text") : "";
        channelId = bundle != null ? bundle.getInt("id", 0) : 0;
        destroyed = false;
        return LayoutInflater.from(activity).inflate(R.layout.fragment_blog_music, null);
    }

    @Override
    void initViews() {
        destroyed = false;
        channelPresenter = new BlogSecChannelPresenter(this);
        // The check-network view is given the handler, added to the root and hidden until
        // showLoadingView is called.
        loadingView = SocialActions.createCheckNetView(activity, handler);
        rootView.addView(loadingView);
        loadingView.setVisibility(View.GONE);
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        bindListListener();
        channelAdapter = new BlogSecChannelAdapter(getActivity(), R.layout.item_list_common_home_channel);
        channelAdapter.setMode(0);
        channelAdapter.setHandler(handler);
        mListView.setAdapter(channelAdapter);
        // The first tab starts selected, which matches tabType's initial value of 1.
        selectTab(blogChoice, blogNew, blogHot);
        contentListView = mListView.getRefreshableView();
    }

    @Override
    public void initData() {
        // The first load always replaces the list.
        refreshing = true;
        loadChannelData();
    }

    @Override
    public void updatePlayState() {
        int albumId = audioController.getAlbumId();
        // The album id is read only to skip -1, and nothing is passed to the adapter; the redraw
        // is posted as CODE_NOTIFY so it runs in onMessage.
        if (albumId != -1 && channelAdapter != null) {
            handler.sendEmptyMessage(CODE_NOTIFY);
        }
    }

    @Override
    public void onSecChannelLoaded(BlogSecChannelResponse.SenChannel senChannel) {
        if (destroyed) {
            return;
        }
        if (senChannel != null && senChannel.list != null && senChannel.list.size() > 0) {
            // A non-empty page replaces the list on a refresh and is appended otherwise. When
            // dataList is empty, the response's own list object becomes dataList.
            if (refreshing) {
                dataList.clear();
            }
            if (dataList.size() > 0) {
                dataList.addAll(senChannel.list);
            } else {
                dataList = senChannel.list;
            }

            checkHasMore(senChannel.list.size());
            refreshAdapter();
        } else {
            // An empty or null page on a refresh means the tab has no data, so the list is hidden
            // and the no-data text is shown. On a later page, it only marks the end with the
            // footer.
            if (refreshing) {
                dataList.clear();
                mListView.setVisibility(View.GONE);
                if (noDataMeg != null) {
                    noDataMeg.setVisibility(View.VISIBLE);
                }
            } else {
                hasMore = false;
                handler.sendEmptyMessage(CODE_FOOTER);
            }
            refreshAdapter();
        }
        // Cleared on both result paths, so the next load appends unless a caller sets the flag
        // again.
        refreshing = false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String tag, String msg) {
        // Errors only show a non-empty message as a toast; the list, refreshing and pageIndex stay
        // as they were.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(activity, msg);
        }
    }

    private void checkHasMore(int size) {
        // For example, with pageSize 20, a page of 20 moves pageIndex from 1 to 2 and keeps
        // hasMore true, while a page of 7 sets hasMore to false and posts CODE_FOOTER.
        if (size >= pageSize) {
            pageIndex++;
            hasMore = true;
        } else {
            hasMore = false;
            handler.sendEmptyMessage(CODE_FOOTER);
        }
    }

    @Override
    public void favoriteSuccess(FavoriteItem item) {
        super.favoriteSuccess(item);
        notifyDataChanged();
    }

    @Override
    public void cancelFavorite(FavoriteItem item) {
        super.cancelFavorite(item);
        notifyDataChanged();
    }

    private void notifyDataChanged() {
        channelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Set before the base call. From then on, CODE_FOOTER, CODE_STOP and onSecChannelLoaded
        // return early, until createView or initViews clears the flag when the view is rebuilt.
        destroyed = true;
        super.onDestroyView();
    }
}
