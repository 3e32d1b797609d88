/*
 * Shows a paged list of blogs for one area, loaded by pulling up, with a title that opens
 * ChooseAreaActivity to switch area. When there is a network, creation asks BlogPresenter for the
 * native area list, and onNativeAreaLoaded keeps it and starts the location client. An
 * ACTION_NATIVE_AREA local broadcast resets paging and runs LoadAreaListThread, which builds the
 * chooser list, may adopt the located city, and requests a page. Pages are appended to blogs, and
 * updateLoadState either advances page or ends loading with a footer.
 */
package com.dalravik.tingting.ui.activity.originalBlog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.BlogInfo;
import com.dalravik.tingting.bean.FmAreaInfo;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.presenter.BlogPresenter;
import com.dalravik.tingting.response.BlogAreaResponse;
import com.dalravik.tingting.response.BlogDataListResponse;
import com.dalravik.tingting.response.NativeAreaResponse;
import com.dalravik.tingting.ui.view.BlogDataView;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.activity.fm.ChooseAreaActivity;
import com.dalravik.tingting.ui.adapter.BlogSecChannelAdapter;
import com.dalravik.tingting.util.CityNameUtils;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.util.NetworkUtil;
import com.dalravik.tingting.util.SocialActions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class BlogCityActivity extends BaseOtherActivity implements BlogDataView, PullToRefreshBase.OnRefreshListener2<ListView>
{
    /**
     * Passed to the chooser as its area list. It is filled by LoadAreaListThread and emptied on
     * each area broadcast.
     */
    ArrayList<FmAreaInfo> areaInfos;

    @Bind(R.id.activity_nativereceiver_root)
    FrameLayout rootView;

    @Bind(R.id.activity_radio_central_no_data)
    TextView noData;
    private View errorView;
    private TextView noDataMessage;
    View loadingView;
    private View footerView;
    /**
     * Gates onPullUpToRefresh. updateLoadState clears it once a short page arrives.
     */
    private boolean hasMore;
    private int pageSize;
    /**
     * Next page to request. It starts at 1, returns to 1 on an area change or broadcast, and only
     * grows after a full page.
     */
    private int page;
    /**
     * Area whose blogs are requested. It is replaced by a chooser result or by a matching located
     * city.
     */
    private int areaId;
    private String areaName;
    private ArrayList<BlogInfo> blogs;
    private BlogPresenter presenter;
    @Bind(R.id.list_native_receiver)
    PullToRefreshListView listView;

    private ListView listViewContent;
    private BlogSecChannelAdapter adapter;
    /**
     * Kept from onNativeAreaLoaded, and read by LoadAreaListThread to build areaInfos.
     */
    private ArrayList<NativeAreaResponse.NativeAreaList> nativeAreas;
    private NativeAreaBrocastReceiver areaReceiver;
    private LocalBroadcastManager localBroadcastManager;
    private ImageView noNetImage;
    /**
     * Sent from onActivityResult. processMessage here only forwards it to super.
     */
    private final int areaChangedMessage = 4098;
    /**
     * Request code used to start the chooser.
     */
    private final int chooseAreaRequestCode = 4097;
    private View loadErrorView;
    
    public BlogCityActivity()
    {
    	// The default area and the page size of 20 hold until a chooser result or the located city
    	// changes them. areaName is overwritten in initContentView.
    	areaId=1005;
        areaName="";
        page=1;
        pageSize=20;
         areaInfos = new ArrayList<>();
         blogs = new ArrayList<>();
    }

    /**
     * Base handling runs first, then the messages handled here. REQUEST_PODCAST_TYPE returns arg1
     * as podcastTypeId with result code 1 and closes the screen.
     */
    protected void processMessage(Message message)
    {
        super.processMessage(message);
        int podcastType;
        Intent intent;

        switch(message.what)
        {
            case BlogDataListActivity.REQUEST_PODCAST_TYPE:
                podcastType = message.arg1;
                intent = new Intent();
                intent.putExtra("podcastTypeId", podcastType);
                setResult(1, intent);
                finish();
                break;
            // Message 120 shows the loading view and, with a network, shows the list again and
            // retries the area load. Without one, it schedules HideCityEmptyTask 200 ms later.
            case 120:
                loadingView.setVisibility(View.VISIBLE);

                if (NetworkUtil.isNetworkAvailable())
                {
                    listView.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                    presenter.loadNativeArea();
                }
                else
                {
                    basicHandler.postDelayed(new HideCityEmptyTask(this), 200L);
                }

                break;
            // Message 121 hides the load-error view if it has been created.
            case 121:
                if (loadErrorView != null)
                {
                    loadErrorView.setVisibility(View.GONE);
                }

                return;
        }
    }

    public void subscribeSuccess(SubscribeItem item)
    {
        super.subscribeSuccess(item);
        refreshAdapter();
    }

    public void cancelSubscribe(SubscribeItem item)
    {
        super.cancelSubscribe(item);
        refreshAdapter();
    }

    protected void onCustomClick(View view) {}

    /**
     * Sets the default title text before the layout is built. onBlogDataListLoaded shows it later
     * with setCenterViewContent.
     */
    public View initContentView()
    {
        areaName = getString(R.string.discover_native_area_default_value);
        return getContentView(R.layout.activity_radio_location);
    }

    /**
     * addStateViews must run before the no-network branch below, because that branch uses
     * errorView and noNetImage, which it creates.
     */
    public void handleCreate()
    {
        hasMore = true;
        presenter = new BlogPresenter(this);
        adapter = new BlogSecChannelAdapter(this, R.layout.item_list_common_home_channel);
        adapter.setMode(1);
        listView.setOnRefreshListener(this);
        listViewContent = listView.getRefreshableView();
        addStateViews(rootView, basicHandler);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set from the
        // decoded bitmap's size. That bitmap is only measured, then recycled.
        Drawable drawable = getResources().getDrawable(R.drawable.location_more);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.location_more);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getCenTextView().setCompoundDrawables(null, null, drawable, null);
        getCenTextView().setCompoundDrawablePadding((int)getResources().getDimension(R.dimen.dip_5));
        bitmap.recycle();
        IntentFilter filter = new IntentFilter();
        filter.addAction(IntentExtras.ACTION_NATIVE_AREA);
        areaReceiver = new NativeAreaBrocastReceiver();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Registered locally, so only in-process ACTION_NATIVE_AREA broadcasts start the area-list
        // thread. Unregistered in onDestroy.
        localBroadcastManager.registerReceiver(areaReceiver, filter);
        listView.setAdapter(adapter);
        // The adapter gets basicHandler, so messages from rows reach processMessage.
        adapter.setHandler(basicHandler);

        // Without a network nothing is requested here. The list is hidden behind the no-network
        // view until message 120 retries.
        if (NetworkUtil.isNetworkAvailable())
        {
            presenter.loadNativeArea();
        }
        else
        {
            listView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            noNetImage.setBackgroundResource(R.drawable.no_net);
        }
    }

    /**
     * A non-empty page is appended and the whole accumulated list is handed to the adapter. An
     * empty page shows noData only when nothing has been loaded yet, so earlier rows stay. In both
     * cases the refresh ends and the title is reset.
     */
    public void onBlogDataListLoaded(BlogDataListResponse.FmZzObj data)
    {
        if (data.list != null && data.list.size() > 0)
        {
            noData.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            blogs.addAll(data.list);
            adapter.setData(blogs);
            updateLoadState(data.list.size());
            adapter.notifyDataSetChanged();
        }
        else if (blogs.size() == 0)
        {
            noData.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

        basicHandler.post(new CityRefreshCompleteTask(this));
        setCenterViewContent(areaName);
    }

    /**
     * With pageSize 20, a page of 20 sets hasMore and moves page from 1 to 2, while a page of 7
     * ends loading. A count above pageSize also counts as full.
     */
    private void updateLoadState(int loadedCount)
    {
        if (loadedCount >= pageSize)
        {
            hasMore = true;
            page = page + 1;
        }
        else
        {
            hasMore = false;
            disableLoadMore();
        }
    }

    /**
     * Starts the chooser with the current areaInfos. A pick comes back through onActivityResult.
     */
    protected void onCenterViewClick()
    {
        super.onCenterViewClick();
        Intent intent = new Intent();
        intent.setClass(this, ChooseAreaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(IntentExtras.EXTRA_AREA_LIST, areaInfos);
        intent.putExtras(bundle);
        startActivityForResult(intent, chooseAreaRequestCode);
    }

    /**
     * Stops the spinner and turns pulling off, then shows an empty footer built once and reused.
     * The area-change paths remove it again.
     */
    public void disableLoadMore()
    {
        listView.onRefreshComplete();
        listView.setMode(PullToRefreshBase.Mode.DISABLED);

        if (footerView == null)
        {
            footerView = SocialActions.createEmptyView(this);
        }

        listView.getRefreshableView().addFooterView(footerView);
    }

    public void onBlogAreaLoaded(BlogAreaResponse.AreaObj area) {}

    /**
     * A null or empty list leaves nativeAreas as it was and does not start the location client.
     */
    public void onNativeAreaLoaded(NativeAreaResponse.NativeAreaData data)
    {
        if (data.list != null && data.list.size() > 0)
        {
            nativeAreas = data.list;
            ((TTApplication)getApplication()).getLocationClient().start();
            ((TTApplication)getApplication()).getLocationClient().requestLocation();
        }
    }

    /**
     * Loading is shown through a posted task, but hidden right away.
     */
    public void showLoading()
    {
        basicHandler.post(new CityEmptyShowTask(this));
    }

    public void hideLoading()
    {
        loadingView.setVisibility(View.GONE);
    }

    public void showError(String type, String message) {}

    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {}

    /**
     * Does nothing once hasMore is false. Without a network, it shows the load-error view and
     * completes the refresh so the spinner stops.
     */
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        if (hasMore)
        {
            if (NetworkUtil.isNetworkAvailable())
            {
                requestBlogs(areaId, page);
            }
            else
            {
                loadErrorView.setVisibility(View.VISIBLE);
                listView.onRefreshComplete();
            }
        }
    }

    /**
     * Handles result code 1052929, whatever requestCode is. The title name is always taken, but
     * blogs reload only when the id differs. A missing id extra defaults to the current areaId, so
     * it causes no reload. The case falls through into an empty default.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (resultCode)
        {
            case 1052929:
                areaName = intent.getStringExtra(IntentExtras.EXTRA_AREA_NAME);
                int newAreaId = intent.getIntExtra(IntentExtras.EXTRA_AREA_ID, areaId);

                if (newAreaId != areaId)
                {
                    areaId = newAreaId;
                    basicHandler.sendEmptyMessage(areaChangedMessage);
                    page = 1;
                    blogs.clear();
                    // The new area pages again: pull-up comes back and the no-more footer goes.
                    listView.getRefreshableView().removeFooterView(footerView);
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    requestBlogs(areaId, page);
                }

            default:
        }
    }

    protected void onDestroy()
    {
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(areaReceiver);
    }

    /**
     * Always requests pageSize items, with a fixed first argument of 3.
     */
    public void requestBlogs(int areaId, int page)
    {
        presenter.loadBlogDataList(3, areaId, page, pageSize);
    }

    /**
     * Adds the error, loading and load-error views on top of the content, all starting GONE.
     */
    public void addStateViews(FrameLayout root, Handler handler)
    {
        // The FrameLayout draws later children on top, so loadErrorView sits above loadingView,
        // which sits above errorView. Each view is hidden right after it is added.
        errorView = SocialActions.createNoNetworkView(this, handler);
        noDataMessage = (TextView)errorView.findViewById(R.id.no_data_message);
        noNetImage = (ImageView)errorView.findViewById(R.id.no_net_image);
        root.addView(errorView);
        errorView.setVisibility(View.GONE);
        loadingView = SocialActions.createLoadingView(this);
        root.addView(loadingView);
        loadingView.setVisibility(View.GONE);
        loadErrorView = SocialActions.createCheckNetView(this, handler);
        root.addView(loadErrorView);
        loadErrorView.setVisibility(View.GONE);
    }

    public void favoriteSuccess(FavoriteItem item)
    {
        super.favoriteSuccess(item);
        refreshAdapter();
    }

    public void cancelFavorite(FavoriteItem item)
    {
        super.cancelFavorite(item);
        refreshAdapter();
    }

    /**
     * Called after the base favorite and subscribe callbacks so that rows redraw with the changed
     * state.
     */
    private void refreshAdapter()
    {
        adapter.notifyDataSetChanged();
    }

    
    /**
     * Builds the area list for the chooser, putting the located city first, then loads its blogs.
     */
    public class LoadAreaListThread extends Thread
    {
        /**
         * Runs off the main thread and writes areaInfos, areaName and areaId, then requests blogs.
         * It appends to areaInfos, so the broadcast clears that list before each start.
         */
        public void run()
        {
            super.run();
            ArrayList<FmAreaInfo> allAreas = new ArrayList<>();
            String locationCity = CityNameUtils.removeAreaSuffix(BlogCityActivity.this, ((TTApplication)getApplication()).getLocationCity());
            int groupCount;

            // When there is no located city, a placeholder with id -1 and sort key "@" comes
            // first, followed by every area with its group's key in upper case, so group "b" gives
            // "B".
            if (locationCity == null || locationCity.equals(""))
            {
                FmAreaInfo placeholder = new FmAreaInfo();
                placeholder.setName(getApplicationContext().getResources().getString(R.string.discover_native_select_area_no_value));
                placeholder.setSortKey("@");
                placeholder.setId(-1);
                areaInfos.add(placeholder);
                groupCount = nativeAreas.size();

                for (int group = 0; group < groupCount; group++)
                {
                    int areaCount = nativeAreas.get(group).list.size();
                    String sortKey = nativeAreas.get(group).c.toUpperCase();

                    for (int index = 0; index < areaCount; index++)
                    {
                        FmAreaInfo area = new FmAreaInfo();
                        area.setId(nativeAreas.get(group).list.get(index).id);
                        area.setName(nativeAreas.get(group).list.get(index).name);
                        area.setSortKey(sortKey);
                        areaInfos.add(area);
                    }
                }
            }
            else
            {
                // Matching areas go straight into areaInfos under sort key "@", while all areas go
                // to allAreas, which is appended afterwards, so matches come first. If several
                // names match, the last one sets areaId and areaName.
                groupCount = nativeAreas.size();

                for (int group = 0; group < groupCount; group++)
                {
                    int areaCount = nativeAreas.get(group).list.size();
                    String sortKey = nativeAreas.get(group).c.toUpperCase();

                    for (int index = 0; index < areaCount; index++)
                    {
                        FmAreaInfo area = new FmAreaInfo();
                        area.setId(nativeAreas.get(group).list.get(index).id);
                        area.setName(nativeAreas.get(group).list.get(index).name);
                        area.setSortKey(sortKey);
                        allAreas.add(area);

                        // Compares exactly, after removeAreaSuffix has trimmed the located name. A
                        // match therefore appears twice: first under "@", then again under its
                        // group key in allAreas.
                        if (locationCity.equals(nativeAreas.get(group).list.get(index).name))
                        {
                            areaName = nativeAreas.get(group).list.get(index).name;
                            areaId = nativeAreas.get(group).list.get(index).id;
                            FmAreaInfo locatedArea = new FmAreaInfo();
                            locatedArea.setId(areaId);
                            locatedArea.setName(areaName);
                            locatedArea.setSortKey("@");
                            areaInfos.add(locatedArea);
                        }
                    }
                }

                areaInfos.addAll(allAreas);
            }

            // Requests the located city's blogs, or the previous area's blogs when nothing
            // matched, at the page the broadcast reset to 1.
            requestBlogs(areaId, page);
        }
    }

    
    public class NativeAreaBrocastReceiver extends BroadcastReceiver
    {
        public void onReceive(Context context, Intent intent)
        {
            // Each broadcast starts a new thread. The area list and the blogs are emptied first, so
            // a repeated location update builds them again instead of appending a second copy. The
            // list starts with pull-down only, so pull-up is turned on here for the later pages, and
            // the no-more footer of an earlier last page goes.
            if (intent.getAction().equals(IntentExtras.ACTION_NATIVE_AREA))
            {
                areaInfos.clear();
                page = 1;
                blogs.clear();
                refreshAdapter();
                listView.getRefreshableView().removeFooterView(footerView);
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                (new LoadAreaListThread()).start();
            }
        }
    }
}
