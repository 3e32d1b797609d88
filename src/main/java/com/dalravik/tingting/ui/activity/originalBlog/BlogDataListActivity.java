/*
 * Shows a paged list of blog entries, either for one area or for the general listing, depending on
 * the launching intent. handleCreate reads the intent, adds the no-network, loading and
 * check-network overlays to the root layout, connects the pull-to-refresh list to an adapter and
 * asks BlogPresenter for the first page. Results come back through the BlogDataView callbacks:
 * onBlogDataListLoaded appends each page and advances pageIndex until a short page arrives, after
 * which pulling up loads nothing. Messages on basicHandler return a picked podcast type to the
 * caller, retry loading, or hide the check-network overlay.
 */
package com.dalravik.tingting.ui.activity.originalBlog;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.BlogInfo;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.presenter.BlogPresenter;
import com.dalravik.tingting.response.BlogAreaResponse;
import com.dalravik.tingting.response.BlogDataListResponse;
import com.dalravik.tingting.response.NativeAreaResponse;
import com.dalravik.tingting.ui.view.BlogDataView;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.BlogSecChannelAdapter;
import com.dalravik.tingting.util.NetworkUtil;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class BlogDataListActivity extends BaseOtherActivity implements BlogDataView, PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * Message code that processMessage treats as a picked podcast type, with the type carried in
     * arg1.
     */
    public static final int REQUEST_PODCAST_TYPE = 0x20;
    @Bind(R.id.activity_the_central_root)
    FrameLayout rootView;
    @Bind(R.id.list_the_central_fm)
    PullToRefreshListView listView;
    @Bind(R.id.activity_radio_central_no_data)
    TextView noData;

    /**
     * Page requested next, starting at 1; it advances only after a full page of pageSize items has
     * arrived.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private ListView innerListView;

    private BlogSecChannelAdapter adapter;
    private List<BlogInfo> blogList = new ArrayList<BlogInfo>();
    private BlogPresenter presenter;

    /**
     * Cleared once a page comes back shorter than pageSize; after that, onPullUpToRefresh requests nothing more.
     */
    private boolean hasMoreData = false;
    private View footerView;


    private View noNetView;
    private ImageView noNetImage;
    /**
     * Package-visible so that DataListHideLoadingTask can hide it after a delay.
     */
    View loadingView;
    private View reloadView;
    private String pageName;
    private String areaName;
    private int areaId;
    @Override
    public View initContentView() {
        return getContentView(R.layout.activity_radio_central);
    }

    @Override
    public void handleCreate() {

        // areaId defaults to 0 when the extra is absent; it is only sent to the presenter when
        // pageName is "blogArea".
        Intent intent = getIntent();
        pageName = intent.getStringExtra("pageName");
        areaName = intent.getStringExtra("areaName");
        areaId = intent.getIntExtra("areaId", 0);

        setCenterViewContent(areaName);
        // The overlays must exist before loadData below, which uses noNetView and noNetImage when
        // there is no network.
        initStatusViews();

        findViewById(R.id.fm_by_the_central_fm_title_layout).setVisibility(View.GONE);
        adapter = new BlogSecChannelAdapter(this, R.layout.item_list_common_home_channel);
        adapter.setMode(1);
        adapter.setHandler(basicHandler);
        listView.setAdapter(adapter);
        // Starting true lets the first pull-up request the next page before any short page has
        // been seen.
        hasMoreData = true;
        listView.setOnRefreshListener(this);

        presenter = new BlogPresenter(this);
        loadData();

        innerListView = listView.getRefreshableView();
    }


    @Override
    protected void processMessage(Message msg) {
        super.processMessage(msg);

        switch (msg.what) {
            // Returns result code 1 with the podcast type from arg1 under "podcastTypeId", then
            // closes this screen.
            case BlogDataListActivity.REQUEST_PODCAST_TYPE:
                int podcastType = msg.arg1;
                Intent intent = new Intent();
                intent.putExtra("podcastTypeId", podcastType);
                setResult(1, intent);
                finish();
                break;
            case 120: // 重新加载
                // The loading view is shown first; without a network, DataListHideLoadingTask
                // hides it again 200 ms later and no request is made.
                loadingView.setVisibility(View.VISIBLE);
                if (NetworkUtil.isNetworkAvailable()) {
                    listView.setVisibility(View.VISIBLE);
                    noNetView.setVisibility(View.GONE);
                    loadData();
                } else {
                    basicHandler.postDelayed(new DataListHideLoadingTask(this), 200);
                }
                break;
            case 121: // 隐藏检查网络提示
                // reloadView is only created in initStatusViews, so the null check covers a
                // message that arrives before then.
                if(reloadView!=null) {
                    reloadView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    private void loadData() {

        if(NetworkUtil.isNetworkAvailable()) {

            // TextUtils.isEmpty guards a missing extra, so a null pageName takes the general
            // branch with area 0.
            if (!TextUtils.isEmpty(pageName) && pageName.equals("blogArea")) {

                presenter.loadBlogDataList(2, areaId, pageIndex,pageSize);
            }else {

                presenter.loadBlogDataList(1, 0, pageIndex,pageSize);
            }
        }else{
            // When offline, the list is replaced by the no-network view, no request is sent and
            // pageIndex stays unchanged.
            listView.setVisibility(View.GONE);
            noNetView.setVisibility(View.VISIBLE);
            noNetImage.setBackgroundResource(R.drawable.no_net);
        }
    }

    private void refreshAdapter() {
        // The whole accumulated blogList is handed to the adapter each time, not just the newest
        // page.
        adapter.setData(blogList);
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

        // When hasMoreData is false nothing happens; showNoMoreFooter has by then also disabled
        // pulling.
        if (hasMoreData) {
            if (NetworkUtil.isNetworkAvailable()) {
                loadData();
            } else {
                // onRefreshComplete ends the pull indicator so the list is not left in its
                // refreshing state while offline.
                reloadView.setVisibility(View.VISIBLE);
                listView.onRefreshComplete();
            }
        }
    }


    @Override
    public void showLoading() {

        // The spinner appears only while nothing has been loaded yet; later pages rely on the
        // pull-to-refresh indicator instead.
        if (blogList != null && blogList.size() <= 0) {

            loadingView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void hideLoading() {

        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String type, String message) {

        // An error with an empty message shows nothing, and the type argument is ignored.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(BlogDataListActivity.this, message);
        }

    }

    @Override
    public void onBlogAreaLoaded(BlogAreaResponse.AreaObj area) {

    }

    @Override
    public void onNativeAreaLoaded(NativeAreaResponse.NativeAreaData nativeAreaData) {

    }

    @Override
    public void onBlogDataListLoaded(BlogDataListResponse.FmZzObj blogs) {

        // A non-empty page is appended and updates the paging state. An empty page shows the
        // no-data text only when nothing was loaded before; otherwise paging ends and the current list stays.
        if (blogs.list != null && blogs.list.size() > 0) {
            // With pageSize 20, a page of 20 items keeps hasMoreData true and moves pageIndex from
            // 1 to 2, while a page of 7 items ends paging and shows the footer.
            int blogSize = blogs.list.size();
            blogList.addAll(blogs.list);
            updatePageState(blogSize);
            refreshAdapter();
            listView.onRefreshComplete();
        } else if (blogList.size() == 0) {
            noData.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            updatePageState(0);
        }

    }

    private void updatePageState(int flag) {
        // flag is the size of the page just received; 0 is passed for an empty page that follows
        // earlier data.
        if (flag >= pageSize) {
            hasMoreData = true;
            pageIndex++;
        } else {
            hasMoreData = false;
            showNoMoreFooter();
        }
    }

    public void showNoMoreFooter() { // 显示没有更多数据时的界面
        listView.onRefreshComplete();
        // Mode DISABLED turns off both pull directions, so onPullUpToRefresh is no longer
        // triggered.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        // The footer view is created once and reused on later calls.
        if (footerView == null) {
            footerView = SocialActions.createEmptyView(this);
        }
        listView.getRefreshableView().addFooterView(footerView);

    }

    private void initStatusViews() {

        // Each overlay is added over the list inside rootView and starts hidden; the no-network
        // and check-network views are built with basicHandler.
        noNetView = SocialActions.createNoNetworkView(this,basicHandler);
        noNetImage = (ImageView)noNetView.findViewById(R.id.no_net_image);
        rootView.addView(noNetView);
        noNetView.setVisibility(View.GONE);

        loadingView = SocialActions.createLoadingView(this);
        rootView.addView(loadingView);
        loadingView.setVisibility(View.GONE);


        reloadView = SocialActions.createCheckNetView(this,basicHandler);
        rootView.addView(reloadView);
        reloadView.setVisibility(View.GONE);

    }

    @Override
    protected void onCustomClick(View v) {

    }

    @Override
    public void favoriteSuccess(FavoriteItem favoriteItem) {
        super.favoriteSuccess(favoriteItem);
        // After any favourite or subscription change, the list is redrawn from the same data.
        notifyAdapterChanged();
    }

    @Override
    public void cancelFavorite(FavoriteItem favoriteItem) {
        super.cancelFavorite(favoriteItem);
        notifyAdapterChanged();
    }

    @Override
    public void subscribeSuccess(SubscribeItem subscribeItem) {
        super.subscribeSuccess(subscribeItem);
        notifyAdapterChanged();
    }

    @Override
    public void cancelSubscribe(SubscribeItem subscribeItem) {
        super.cancelSubscribe(subscribeItem);
        notifyAdapterChanged();
    }

    private void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }
}
