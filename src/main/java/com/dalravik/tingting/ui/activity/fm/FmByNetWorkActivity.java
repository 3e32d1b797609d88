/*
 * Paged list of network radio stations. handleCreate reads the title, wires the pull-to-refresh
 * list and the state views, and loads page 1 through FmByNetWorkLoadCallback. Pull-down reloads
 * page 1; pull-up loads the next page while currentPage is below totalPages, and otherwise just
 * ends the refresh. Without a network the error view or the check-network view is shown instead.
 * Favourite changes set favoriteChanged, which makes leaving return RESULT_FAVORITE_CHANGED, and
 * playback state updates mark the playing station in the adapter.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.annotation.SuppressLint;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.RadioInfo;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.listener.OnLoadListener;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.request.FmByNetWorkRequest;
import com.dalravik.tingting.ui.adapter.FmByAreaAdapter;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.util.NetworkUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class FmByNetWorkActivity extends DiscoverBaseActivity implements AdapterView.OnItemClickListener, OnLoadListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {
    /**
     * Result code returned, with no data, when favourites changed on this screen.
     */
    public static final int RESULT_FAVORITE_CHANGED = 2;
    private String pageTitle;

    ArrayList<RadioInfo> radioList = new ArrayList<>();
    FmByAreaAdapter adapter;
    /**
     * The first page number, used by the first load, pull-down and loadData.
     */
    private final int startPage = 1;
    private boolean favoriteChanged = false;
    @Bind(R.id.activity_fm_by_network_root)
    FrameLayout rootView;

    @SuppressLint("InflateParams")
    @Override
    public View initContentView() {
        return getContentView(R.layout.activity_radio_net);
    }

    @Override
    public void handleCreate() {
        miniPlayerView.bindActivity(this);
        pageTitle = getIntent().getExtras().getString(IntentExtras.NETWORK_TITLE);
        pullToRefreshList = (PullToRefreshListView)findViewById(R.id.list_network);
        pullToRefreshList.setOnRefreshListener(this);
        listView = pullToRefreshList.getRefreshableView();
        listView.setOnItemClickListener(this);

        // rootView comes from the view binder; the error and loading views are added to it here.
        initStateViews(rootView, basicHandler);

        setCenterViewContent(pageTitle);
        // The first load passes false as the user-refresh flag, as do every other call to loadPage
        // in this class.
        loadPage(startPage, false);
    }

    @Override
    protected void processMessage(Message msg) {
        // MSG_REFRESH_LIST is handled here first; every message then goes to the base class for
        // the overlay cases.
        switch (msg.what) {
            case MSG_REFRESH_LIST:
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        super.processMessage(msg);
    }

    @Override
    protected void onCustomClick(View v) {

    }

    @Override
    public void favoriteSuccess(FavoriteItem item) {
        showToast(R.string.favorite_my_radio);
        favoriteChanged = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelFavorite(FavoriteItem item) {
        showToast(R.string.cancel_favorite);
        favoriteChanged = true;
        adapter.notifyDataSetChanged();
    }

    private void loadPage(int page, boolean isUserRefresh) {
        // When offline no request is made, and the error view shows the no-network text.
        if (NetworkUtil.isConnected()) {
            // 获取这一页的数据
            FmByNetWorkRequest request = new FmByNetWorkRequest(page, PAGE_SIZE);
            new FmByNetWorkLoadCallback(this, this, isUserRefresh, pageTitle, request).execute(request);
        } else {
            sendErrorMessage(ERROR_NO_NET);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions are one ahead of radioList, so row 1 plays radioList's entry 0.
        RadioInfo info = radioList.get(position - 1);
        PlayOperationHelper.toPlayLive(info.fm_id);
        // Tracking requires fm_current_program to be non-null, and only fires when the program
        // name is non-empty and not the placeholder string.
        if (info.fm_current_program.program_name != null && !info.fm_current_program.program_name.equals("")
                && !info.fm_current_program.program_name.equals(getResources().getString(R.string.desc_no_pragment_info))) {
            EventTracker.getInstance().trackPlayLive(this, "discover_network");
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadPage(startPage, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (NetworkUtil.isConnected()) {
            // With currentPage 2 and totalPages 5, page 3 is requested; with currentPage 5, only
            // the refresh indicator is ended after its delay.
            if (currentPage < totalPages) {
                isRefresh = false;
                loadPage(currentPage + 1, false);
            } else {
                stopRefreshDelayed();
            }
        } else {
            // Offline pull-up shows the check-network view, which also ends the refresh state.
            showLoading(rootView, basicHandler);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FmByNetWorkActivity");
        MobclickAgent.onResume(this);
        // Redraws existing rows on return so favourite and playing states are re-read by the
        // adapter.
        if (radioList != null && radioList.size() > 0) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FmByNetWorkActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void updateState(int state) {
        super.updateState(state);
        // Skips the update when getAlbumId returns -1; otherwise it marks that id with the current
        // playing flag and redraws through the handler.
        int fmId = mAudioController.getAlbumId();
        if (fmId != -1) {
            if (adapter != null) {
                adapter.setPlayingState(fmId, mAudioController.isPlaying());
                basicHandler.sendEmptyMessage(MSG_REFRESH_LIST);
            }
        }
    }

    @Override
    public void loadData() {
        // Called by the base class on message 120 to reload from page 1.
        loadPage(startPage, false);
    }

    @Override
    protected void onLeftImageClick() {
        if (favoriteChanged) {
            setResult(RESULT_FAVORITE_CHANGED);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (favoriteChanged) {
            setResult(RESULT_FAVORITE_CHANGED);
        }
        super.onBackPressed();
    }

    @Override
    public void onLoad() {
        // A load notice counts as a favourite change, so leaving will report
        // RESULT_FAVORITE_CHANGED.
        favoriteChanged = true;
        adapter.notifyDataSetChanged();
    }
}
