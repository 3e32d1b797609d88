/*
 * Shows one radio sub-channel as a paged pull-to-refresh list of stations, with extra views for
 * loading, no network and errors. onCreate reads the channel id and name from the fragment
 * arguments and initViews builds the views. onActivityCreated starts the first load, which runs a
 * PopMusicLoadTask on the thread pool for the current page. Handler messages drive the UI changes
 * in onMessage: adapter refresh, end-of-list footer, error display, refresh stop, reload and
 * overlay hiding. Favorite changes redraw the rows and flag a HomeChannelActivity host that its
 * result changed.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.RadioInfo;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.request.PopMusicRequest;
import com.dalravik.tingting.ui.activity.home.HomeChannelActivity;
import com.dalravik.tingting.ui.adapter.FmByAreaAdapter;
import com.dalravik.tingting.util.NetworkUtil;
import com.dalravik.tingting.util.SocialActions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**电台次级频道界面
 */
public class RadioSecChannelFragment extends BaseAudioFragment {
    @Bind(R.id.activity_fm_by_network_root)
    FrameLayout rootView;
    @Bind(R.id.list_network)
    PullToRefreshListView mListView;
    /**
     * emptyView serves as both the no-network and the error view; its image and message are
     * swapped per error kind.
     */
    View emptyView, loadingView, overlayView;
    private TextView noDataMessage;
    private ImageView noDataImage;
    private FmByAreaAdapter adapter;

    int pendingCount;
    private View footerView;
    /**
     * Local message codes. They must not equal any code ResultHandler consumes, or onMessage would
     * never see them.
     */
    private final int MSG_SHOW_FOOTER = 1;
    private final int MSG_REFRESH_ADAPTER = 2;
    private final int MSG_SHOW_ERROR = 3;
    private final int MSG_STOP_REFRESH = 4;

    private boolean loading;

    private String channelName;

    /**
     * Stays 0 when no id is given, and requestPage then does nothing.
     */
    private int channelId;
    /**
     * pageSize and currentPage go into each PopMusicRequest; currentPage starts at 1.
     */
    private int pageSize = 20;
    int currentPage = 1;

    /**
     * The same list object is handed to the adapter in initViews; updateAdapter passes it again
     * after it changes.
     */
    ArrayList<RadioInfo> radioList = new ArrayList<>();
    private int selectedId = -1;
    boolean firstLoad = true;
    /**
     * Set in onDestroy and reset in initViews. The message cases that touch views check it,
     * because messages can arrive after teardown.
     */
    boolean destroyed = false;

    public RadioSecChannelFragment(){

    }

    @Override
    View createView(LayoutInflater inflater) {
        // Inflated without a parent; ButterKnife then binds rootView and mListView from this view.
        return inflater.inflate(R.layout.activity_radio_net, null);
    }

    @Override
    void initViews() {
        destroyed = false;
        emptyView = SocialActions.createNoNetworkView(activity, handler);
        noDataMessage = (TextView) emptyView.findViewById(R.id.no_data_message);
        noDataImage = (ImageView) emptyView.findViewById(R.id.no_net_image);
        rootView.addView(emptyView);
        emptyView.setVisibility(View.GONE);
        loadingView = SocialActions.createLoadingView(activity);
        rootView.addView(loadingView);
        // Only pulling from the end is enabled.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        initRefreshListener();
        adapter = new FmByAreaAdapter(getActivity(), handler , radioList,true,false);
        mListView.setAdapter(adapter);
        initScrollListener();
    }

    @Override
    void initData() {

    }

    @Override
    void updatePlayState() {
        int albumId = audioController.getAlbumId();
        if(albumId != -1 && adapter != null){
            adapter.setPlayingState(albumId,audioController.isPlaying());
            handler.sendEmptyMessage(MSG_REFRESH_ADAPTER);
        }
    }

    private void initRefreshListener() {
        mListView.setOnRefreshListener(new RadioSecChannelRefreshListener(RadioSecChannelFragment.this));
    }

    /**
     * Installs the item click listener; no scroll listener is set here.
     */
    private void initScrollListener() {
        mListView.setOnItemClickListener(new RadioSecChannelItemClickListener(RadioSecChannelFragment.this));
    }

    @Override
    void onMessage(Message msg) {
        switch (msg.what) {
            case MSG_REFRESH_ADAPTER:
                if(adapter != null){
                    adapter.notifyDataSetChanged();
                }
                break;
            case MSG_SHOW_FOOTER:
                if(!destroyed) {
                    mListView.onRefreshComplete();
                    footerView = SocialActions.createEmptyView((Context) activity);
                    mListView.getRefreshableView().addFooterView(footerView);
                    mListView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
                break;
            case MSG_SHOW_ERROR:
                if(!destroyed) {
                    // arg1 equal to 1 selects the no-network image and text; any other value
                    // selects the server-error pair.
                    if (msg.arg1 == 1) {
                        noDataImage.setBackgroundResource(R.drawable.no_net);
                        noDataMessage.setText(activity.getString(R.string.no_net));
                    } else {
                        noDataImage.setBackgroundResource(R.drawable.no_server_error);
                        noDataMessage.setText(activity.getString(R.string.net_error));
                    }
                    mListView.onRefreshComplete();
                    loadingView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
                break;
            case MSG_STOP_REFRESH:
                if(!destroyed) {
                    mListView.onRefreshComplete();
                }
                break;
            // Code 120 shows the loading view and reloads the current page. Code 121 hides the
            // overlay if one was created.
            case 120:
                loadingView.setVisibility(View.VISIBLE);
                refreshData();
                break;
            case 121:
                if (overlayView != null) {
                    overlayView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void favoriteSuccess(FavoriteItem favoriteItem) {
        super.favoriteSuccess(favoriteItem);
        markHomeChannelChanged();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelFavorite(FavoriteItem favoriteItem) {
        super.cancelFavorite(favoriteItem);
        markHomeChannelChanged();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    /**
     * Creates the check-network overlay once and later only makes it visible again; message 121
     * hides it.
     */
    final void showOverlay() {
        if (overlayView == null) {
            overlayView = SocialActions.createCheckNetView(activity,handler);
            rootView.addView(overlayView);
        } else {
            overlayView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && NetworkUtil.isNetworkAvailable() && emptyView != null && emptyView.getVisibility() == View.VISIBLE && radioList != null && radioList.size() <= 0) {
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
            refreshData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave channelName empty and channelId 0, which turns off loading in
        // requestPage.
        Bundle mBundle = this.getArguments();
        channelName = mBundle != null ? mBundle.getString("text") : "";
        channelId = mBundle != null ? mBundle.getInt("id", 0) : 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows on return, after the base class has re-registered with the player and
        // synced the play state.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The first load starts here, after the views exist, because refreshData touches
        // loadingView and emptyView.
        super.onActivityCreated(savedInstanceState);
        refreshData();

    }

    private void refreshData() {
        // Without network no request is made; the loading view is hidden and the empty view is
        // shown with the no-network image.
        if (NetworkUtil.isNetworkAvailable()) {
            requestPage(false);
        } else {
            loadingView.setVisibility(View.GONE);
            noDataImage.setBackgroundResource(R.drawable.no_net);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the shared thread-pool executor, so this load does not queue behind other AsyncTasks
     * on the default serial executor. shouldLoad is passed through to the task.
     */
    final void requestPage(boolean shouldLoad) {
        if (channelId != 0) {
            PopMusicRequest request = new PopMusicRequest(channelId, pageSize, currentPage);
            PopMusicLoadTask task = new PopMusicLoadTask(this, activity, shouldLoad);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
        }
    }

    void sendErrorMessage(int arg1) {
        // Goes through the handler, so the error UI is changed on the handler's thread; arg1 picks
        // the error kind as in onMessage.
        Message msg = handler.obtainMessage();
        msg.what = MSG_SHOW_ERROR;
        msg.arg1 = arg1;
        handler.sendMessage(msg);
    }

    /**
     * Pushes radioList into the adapter and redraws, then stops the refresh animation if the list
     * view is still bound.
     */
    final void updateAdapter() {
        adapter.updateList(radioList);
        adapter.notifyDataSetChanged();
        if(mListView != null){
            mListView.onRefreshComplete();
        }
    }

    private void markHomeChannelChanged() {
        // Only a HomeChannelActivity host is flagged; other hosts are left untouched.
        if(activity instanceof HomeChannelActivity){
            ((HomeChannelActivity) activity).resultChanged = true;
        }
    }

    /**
     * Does the same flag-and-redraw as the favorite callbacks, without a toast.
     */
    public void refreshFavorites(){
        markHomeChannelChanged();
        adapter.notifyDataSetChanged();
    }
}
