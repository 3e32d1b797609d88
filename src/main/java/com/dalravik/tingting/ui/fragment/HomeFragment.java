/*
 * Runs the home feed screen: a horizontal row of category tabs above a pull-to-refresh list of
 * recommended items, with tip, empty-data and no-network panels that take the list's place.
 * initData decides between cached and network loading and posts MESSAGE_LOAD_LOCAL or
 * MESSAGE_LOAD_NET to the handler. MESSAGE_UPDATE rebuilds the adapter from HomeDataCache, so
 * results reach the list through that message. Network results are written by HomeSaveTask into
 * LocalCacheDao and read back a page at a time by LocalLoadTask, using lastItemId and listOffset
 * as the cursor. Categories come from the database, are requested from the server when they are
 * missing or not from today, and become tabs through columnMap and columnNames. One-shot boolean
 * flags keep loads from starting twice, and onResume and setUserVisibleHint reset them together
 * before a full reload.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.account.HomeDataCache;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.CategoryItem;
import com.dalravik.tingting.bean.FunctionBean;
import com.dalravik.tingting.bean.HomeInfoItem;
import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.bean.Tags;
import com.dalravik.tingting.category.CategoryItemWrapper;
import com.dalravik.tingting.category.CategoryKeys;
import com.dalravik.tingting.util.ContentType;
import com.dalravik.tingting.category.SelectionState;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.common.util.DensityUtil;
import com.dalravik.tingting.common.util.ScreenUtil;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.listener.OnChildClickListener;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.receiver.push.PushDialogHelper;
import com.dalravik.tingting.receiver.push.PushMessageParser;
import com.dalravik.tingting.request.AdvertRequest;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.request.HomeRequest;
import com.dalravik.tingting.request.RecommendRequest;
import com.dalravik.tingting.response.AdvertResponse;
import com.dalravik.tingting.response.CategoryInfoItem;
import com.dalravik.tingting.response.HomeItemInfo;
import com.dalravik.tingting.response.HomeReadCategoryResponse;
import com.dalravik.tingting.response.HomeResponse;
import com.dalravik.tingting.ui.activity.base.ActivityStack;
import com.dalravik.tingting.ui.activity.fm.TopicsListActivity;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.ui.activity.home.HomeChannelActivity;
import com.dalravik.tingting.ui.adapter.HomeOtherAdapter;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.JsonUtils;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.TimeUtils;
import com.dalravik.tingting.util.ToastUtil;
import com.dalravik.tingting.util.ViewFactory;
import com.dalravik.tingting.view.CategoryManagerView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the list's scroll listener so that onScroll can toggle the host activity's
 * back-to-top button. As the click listener it serves the add button, the no-network panel, the
 * tip bar and its close view.
 */
public class HomeFragment extends BaseAudioFragment implements View.OnClickListener,AbsListView.OnScrollListener {
    /**
     * Handler message codes handled in onMessage. MESSAGE_UPDATE is the step that pushes
     * HomeDataCache content into the list and adjusts the footer.
     */
    public static final int MESSAGE_LOAD_LOCAL = 0;
    public static final int MESSAGE_LOAD_NET = 1;
    public static final int MESSAGE_UPDATE = 2;

    /**
     * These flags are static, so every instance shares them. initialized becomes true at the end
     * of initData. When setUserVisibleHint finds refreshPending true, it clears the flag and
     * reloads the feed from scratch.
     */
    public static boolean initialized = false;
    public static boolean refreshPending = false;
    //HOME页面栏目
    protected int currentPosition;
    /**
     * playerData and currentPosition are handed to SocialActions.unLike for message 17. Message
     * 4101 then removes homeItems[removePosition] and deletes the cache row keyed by
     * currentPosition.
     */
    protected ContentType playerData;
    protected int removePosition;
    LinearLayout.LayoutParams contentLayoutParams;
    ArrayList<RecommendInfo> recommendInfos;
    @Bind(R.id.channel_frameLayout)
    FrameLayout mChannelLayout;
    @Bind(R.id.horizontal_view)
    HorizontalScrollView mHorizontalScrollView;
    @Bind(R.id.horizontal_content_view)
    LinearLayout mHorizontalViewContent;
    /**
     * x offset of each tab's left edge, in pixels, rebuilt by buildColumnTabs. It holds one more
     * entry than there are columns, for the trailing tab added by createMoreTab.
     */
    List<Integer> tabPositions = new ArrayList<>();
    // ( TAB栏TIPS)
    @Bind(R.id.home_tip_layout)
    protected LinearLayout mTipLayout;
    @Bind(R.id.notify_view)
    protected RelativeLayout mNotifyLayout;
    @Bind(R.id.notify_view_text)
    protected TextView mNotifyTextView;
    @Bind(R.id.tip_notify_view)
    protected RelativeLayout mNoTipLayout;
    @Bind(R.id.home_tip_message)
    protected TextView mTipMessage;
    @Bind(R.id.notify_view_close)
    protected View mTipCloseView;


    @Bind(R.id.empty_data_view)
    protected View mEmptyDataView;
    @Bind(R.id.home_listview)
    protected PullToRefreshListView mListView;
    @Bind(R.id.home_no_net_layout)
    protected View mNoNetLayout;
    @Bind(R.id.no_data_message)
    protected TextView mNoNetMessage;
    @Bind(R.id.no_net_image)
    protected ImageView mNoNetImage;

    @Bind(R.id.home_add)
    ImageView homeAdd;

    /**
     * contentView and rootLayout let the screen swap content: the home_add click replaces
     * contentView inside rootLayout with the category manager view, and messages 256 and 145 put
     * contentView back.
     */
    private View contentView;
    private LinearLayout rootLayout;
    String listKey;
    protected String homeType;
    LocalCacheDao homeDbHelper;
    private HomeOtherAdapter adapter;
    private CategoryManagerView categoryManagerView;
    ArrayList<CategoryItem> categoryItems;
    /**
     * Keyed by category name, so categories sharing a name share one wrapper. Entries are added or
     * updated in initColumnData and cleared in onDestroy.
     */
    private Map<String, CategoryItemWrapper> columnMap = new HashMap<>();
    /**
     * Tab labels in the order set by buildColumnList; buildColumnTabs creates one TextView per
     * entry.
     */
    private List<String> columnNames = new ArrayList<>();
    private ArrayList<CategoryItemWrapper> columnEntries = new ArrayList<>();
    int tabIndex = 0;
    boolean categoryLoaded = true;
    /**
     * Cleared before a category request starts, so further calls to requestCategories do nothing
     * while it stays false.
     */
    boolean categoryRequestAllowed = true;
    boolean networkRetryEnabled = true;
    /**
     * true until a network save finishes; onResume resets the day's state only once this has gone
     * false, so a load still in progress is not restarted.
     */
    protected boolean initialLoadPending = true;
    protected boolean loadCompleted = false;
    /**
     * Once true, loadAdvert sends no more advert requests until a reset sets it false again.
     */
    protected boolean advertLoaded = false;
    /**
     * true when the home cache written today is present; it selects local over network loading and
     * decides whether a network save wipes the old cache first.
     */
    protected boolean hasCachedHome = false;
    /**
     * Set by loadMoreFromDb from the size of the last page read; MESSAGE_UPDATE uses it to add or
     * remove the end-of-list footer.
     */
    protected boolean hasMorePages = true;
    protected int pageIndex = 0;
    LinkedList<HomeItemInfo> homeItems = null;
    protected boolean forceNetRequest = false;
    protected boolean cacheEmpty = true;
    protected ArrayList<AdvertResponse.AdvertBase> adverts = null;
    private FunctionBean functionBean = null;
    /**
     * Cleared when a home network request starts, so repeated MESSAGE_LOAD_NET messages send only
     * one request until a reset sets it true again.
     */
    protected boolean canLoadHome = true;
    /**
     * Lets loadLocalData read adverts from the database only on its first run; loadNetworkData
     * also clears it.
     */
    protected boolean localLoadPending = true;

    private boolean openSettingsPending = false;
    protected int homeItemCount = 0;
    /**
     * Paging cursor into the home cache. The first network save sets it to the value returned by
     * saveHomeItemsToDb, and each page read moves it to the id of the last row in that page.
     */
    protected int lastItemId = 0; // 0 - default
    /**
     * Offset given to getHomeCache on the next local read. After a first network save it is the
     * number of items shown minus one, and each LocalLoadTask sets it back to 0.
     */
    protected int listOffset = 0;
    /**
     * Number of rows per cache page, and the most items a network response places in memory.
     */
    protected final int pageSize = 20;
    private View footerView;

    private boolean scrollToTopPending = false;
    boolean pageVisible = false;
    private OnChildClickListener itemActionListener = new UnLikeClickListener(this);

    private Object placeholderTag;

    @Override
    public View createView(LayoutInflater inflater) {
        // The outer layout is inflated separately from the home content so that contentView can be
        // removed and re-added without inflating it again.
        rootLayout = (LinearLayout) inflater.inflate(R.layout.fragment_home_and_sec_layout, null);
        contentView = inflater.inflate(R.layout.fragment_home, null);
        // Binding runs against contentView, where the @Bind ids live, and must happen before
        // initViews or onMessage touch any bound field.
        ButterKnife.bind(this, contentView);
        contentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rootLayout.addView(contentView, contentLayoutParams);
        return rootLayout;
    }

    @Override
    void initViews() {
        homeAdd.setOnClickListener(this);
        mNoTipLayout.setOnClickListener(this);
        mListView.setOnScrollListener(this);
        // This footer is added to the list by MESSAGE_UPDATE once hasMorePages is false.
        footerView = ViewFactory.createEmptyView(getActivity());
        // 设置列表刷新参数
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new HomeRefreshListener(this));

        mNoNetLayout.setOnClickListener(this);
        setListVisible(hasCachedHome);
        mTipCloseView.setOnClickListener(this);
    }

    // 移动置顶的栏目到栏目列表前面
    final void reorderCategoryItems() {
        ArrayList<CategoryItem> topCategoryItems = new ArrayList<>();
        ArrayList<CategoryItem> otherItems = new ArrayList<>();
        for (int i = 0; i < categoryItems.size(); i++) {
            CategoryItem item = categoryItems.get(i);
            if (1 == item.getRed()) {
                topCategoryItems.add(item);
            } else {
                otherItems.add(item);
            }
        }
        categoryItems.clear();
        categoryItems.addAll(0, topCategoryItems);
        categoryItems.addAll(otherItems);
        for (int i = 0; i < categoryItems.size(); i++) {
            CategoryItem item = categoryItems.get(i);
            item.setOrderId(i);
        }

    }

    @Override
    void onMessage(Message msg) {
        // Dispatches the loading steps and the user actions that the adapter, the audio code and
        // the category manager send through the shared handler.
        switch (msg.what) {
            case MESSAGE_LOAD_LOCAL:
                LogUtil.d("   HomeFragment...MESSAGE_LOAD_LOCAL " + System.currentTimeMillis());
                loadLocalData();
                break;
            case MESSAGE_LOAD_NET:
                LogUtil.d("   HomeFragment...MESSAGE_LOAD_NET " + System.currentTimeMillis());
                loadNetworkData();
                break;
            case MESSAGE_UPDATE:
                LogUtil.d("   HomeFragment...MESSAGE_UPDATE " + System.currentTimeMillis());
                setListVisible(hasCachedHome);
                updateAdapter();
                if (mListView != null) {
                    // Footer counts of 1 or less are treated as footerView not yet present, and a
                    // count of 2 as present. With no more pages the empty footer is appended.
                    // Otherwise both refresh directions are restored and the footer is removed if
                    // more pages exist again.
                    if (!hasMorePages && mListView.getRefreshableView().getFooterViewsCount() <= 1) {
                        mListView.getRefreshableView().addFooterView(footerView);
                    } else {
                        mListView.setMode(PullToRefreshBase.Mode.BOTH);
                        if (hasMorePages && mListView.getRefreshableView().getFooterViewsCount() == 2) {
                            mListView.getRefreshableView().removeFooterView(footerView);
                        }
                    }
                }
                break;
            case 17: // 提交不感兴趣
                // msg.obj carries the update type string, which is forwarded unchanged to
                // SocialActions.unLike along with the item chosen earlier.
                String updateType = (String) msg.obj;
                SocialActions.unLike(activity, playerData, currentPosition, handler, updateType);
                break;
            case 14: // 打开专辑
                ActivityLauncher.openAlbumDetail(activity, msg.arg1);
                EventTracker.getInstance().trackAlbumInformation(activity, "home");
                break;
            case 15: // 打开直播
                PlayOperationHelper.toPlayLive(msg.arg1);
                EventTracker.getInstance().trackPlayLive(activity, "home");
                break;
            // The category manager changed the order, so the new order is saved and the tabs are
            // rebuilt.
            case 144: // 栏目顺序变更
                refreshCategoryOrder();
                break;
            case 256: // 关闭栏目管理
                // An arg1 of 144 means the order changed while the manager was open, so it is
                // saved before contentView replaces the manager view.
                if(msg.arg1 == 144){
                    refreshCategoryOrder();
                }
                rootLayout.removeAllViews();
                rootLayout.addView(contentView,contentLayoutParams);
                break;
            case 145: // 从栏目管理打开频道
                // Tabs are rebuilt before the channel at index arg1 of categoryItems is opened;
                // the home content then replaces the manager view.
                refreshColumns(true);
                openChannel(msg.arg1);
                rootLayout.removeAllViews();
                rootLayout.addView(contentView,contentLayoutParams);
                break;
            case 257: // 同步播放状态
                // Reads the current vod and album ids from the AudioServiceController singleton so
                // that the adapter can mark the matching rows as playing. It is skipped while the
                // adapter or controller does not exist yet.
                if (adapter != null && audioController != null) {
                    int vodId = AudioServiceController.getInstance().getVodId();
                    int albumId = AudioServiceController.getInstance().getAlbumId();
                    adapter.setPlayingState(vodId, albumId, audioController.isPlaying());
                    adapter.notifyDataSetChanged();
                }
                break;
            case 516:
                adapter.notifyDataSetChanged();
                break;
            case 4101: // 不感兴趣，移除该项
                // Removes the item at removePosition from the in-memory list and deletes its cache
                // row, then redraws through MESSAGE_UPDATE before showing the confirmation toast.
                homeItems.remove(removePosition);
                LocalCacheDao.getInstance(activity).deleteHomeCacheItem(homeType, currentPosition);
                handler.obtainMessage(MESSAGE_UPDATE).sendToTarget();
                ToastUtil.show(activity, R.string.close_tuijian_content);
                break;
        }
    }

    /**
     * The subscribe, unsubscribe and favorite overrides let the base class record the change, then
     * redraw the list so row icons reflect it; they expect the adapter to exist.
     */
    @Override
    public void subscribeSuccess(SubscribeItem subscribeItem) {
        super.subscribeSuccess(subscribeItem);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelSubscribe(SubscribeItem subscribeItem) {
        super.cancelSubscribe(subscribeItem);
        adapter.notifyDataSetChanged();
    }

    //刷新栏目项的排序
    private void refreshCategoryOrder() {
        int count = categoryItems.size();
        for (int i = 0; i < count; i++) {
            CategoryItem item = categoryItems.get(i);
            item.setOrderId(i);
        }
        homeDbHelper.clearHomeCategories();
        homeDbHelper.saveHomeCategories(categoryItems);
        refreshColumns(true);
    }

    @Override
    void initData() {
        homeDbHelper = LocalCacheDao.getInstance(activity);
        homeType = activity.getResources().getString(R.string.home_tuijian);
        adapter = null;
        if (!AppPrefs.isDateStampToday(homeType)) {
            hasCachedHome = false;
        } else {
            hasCachedHome = LocalCacheDao.getInstance(getActivity()).hasHomeCache(homeType);
        }
        if (hasCachedHome) {
            // get HomeItems from memory
            homeItems = HomeDataCache.getInstance().getItems(homeType);
            recommendInfos = HomeDataCache.getInstance().getRecommends(homeType);
            cacheEmpty = false;
        } else {
            HomeDataCache.getInstance().clearItems(homeType);
        }
        // get Categories from db
        categoryItems = homeDbHelper.getHomeCategories();
        if (!AppPrefs.isDateStampToday("category_time")) {
            mChannelLayout.setVisibility(View.GONE);
            requestCategories();
        } else {
            reorderCategoryItems();
            LogUtil.info("HomeFragment mSelectLists.size = " + categoryItems.size());
            if (categoryItems.size() == 0) {
                mChannelLayout.setVisibility(View.GONE);
                categoryLoaded = false;
                requestCategories();
            } else {
                refreshColumns(true);
            }
        }
        loadHomeData();
        initialized = true;
    }

    /**
     * With no items in memory, recommendations are requested and a local or network load is posted
     * according to hasCachedHome. With items already present, only a missing advert list triggers
     * a request before the list is redrawn.
     */
    protected void loadHomeData() {
        if (homeItems == null || homeItems.size() == 0) {
            // 加载头推荐
            loadRecommendData();
            if (hasCachedHome) {
                handler.obtainMessage(MESSAGE_LOAD_LOCAL).sendToTarget();
            } else {
                handler.obtainMessage(MESSAGE_LOAD_NET).sendToTarget();
            }
        } else {
            // check advert caches
            if (adverts == null || adverts.size() == 0) {
                // No feed load will run on this path, so the load is marked complete here.
                loadCompleted = true;
                loadDefaultAdvert();
            }
            handler.obtainMessage(MESSAGE_UPDATE).sendToTarget();
        }
    }

    /**
     * Reads the function icon JSON from preferences; an empty value yields a default FunctionBean
     * instead of a parse.
     */
    private void loadFunctionBean() {
        String iconJson = AppPrefs.getStringValue("home_function_icon");
        if (TextUtils.isEmpty(iconJson)) {
            functionBean = new FunctionBean();
        } else {
            functionBean = JsonUtils.fromJson(iconJson, FunctionBean.class);
        }
    }

    /**
     * Runs on every MESSAGE_UPDATE. Items are re-read from HomeDataCache each time, while
     * recommendInfos is only filled when null. The adapter is created and attached once; later
     * calls reset its data and notify it. Only on those later calls is a pending scroll to the top
     * honoured. Message 257 then syncs the playing state into the new rows.
     */
    protected synchronized void updateAdapter() {
        loadFunctionBean();
        homeItems = HomeDataCache.getInstance().getItems(homeType);
        if (recommendInfos == null) {
            recommendInfos = HomeDataCache.getInstance().getRecommends(homeType);
        }
        if (adapter == null) {
            adapter = new HomeOtherAdapter(activity, handler,true);
            adapter.setBases(adverts);
            adapter.setChildClickListener(itemActionListener);
            adapter.setFunction(functionBean);
            adapter.setRecommendTitle(listKey);
            adapter.setData(homeItems, recommendInfos);
            mListView.setAdapter(adapter);
        } else {
            adapter.setBases(adverts);
            adapter.setFunction(functionBean);
            adapter.setRecommendTitle(listKey);
            adapter.setData(homeItems, recommendInfos);
            adapter.notifyDataSetChanged();
            if (scrollToTopPending) {
                scrollToTopPending = false;
                mListView.getRefreshableView().setSelection(0);
            }
        }
        // 同步播放状态到列表项
        handler.sendEmptyMessage(257);
    }

    /**
     * true shows the list and hides the tip layout, false does the reverse. Each view is
     * null-checked, since this can run while they are not bound.
     */
    protected void setListVisible(boolean visible) {
        if (!visible) {
            if (mTipLayout != null) {
                mTipLayout.setVisibility(View.VISIBLE);
            }
            if (mListView != null) {
                mListView.setVisibility(View.GONE);
            }
        } else {
            if (mTipLayout != null) {
                mTipLayout.setVisibility(View.GONE);
            }
            if (mListView != null) {
                mListView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * On the first call of a cycle, adverts come from the database; an empty result falls back to
     * a network advert request, and a non-empty one marks adverts as loaded. The cache page itself
     * is read off the main thread by LocalLoadTask.
     */
    protected void loadLocalData() {
        if (localLoadPending) {
            localLoadPending = false;
            adverts = loadAdvertsFromDb();
            if (adverts.size() == 0) {
                // 读取广告位失败
                loadDefaultAdvert();
            } else {
                advertLoaded = true;
            }
        }
        new LocalLoadTask().execute();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            if (adapter.gallery != null) {
                adapter.gallery.stopAutoScroll();
            }
        }
        ActivityStack.getInstance().setHomeActive(false);
    }


    /**
     * Each call starts a new recommendation request on the shared thread pool; no flag limits
     * repeats.
     */
    final synchronized void loadRecommendData() {
        RecommendLoadCallback recommendCallback = new RecommendLoadCallback(this, activity);
        recommendCallback.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new RecommendRequest("sp_general"));
    }

    /**
     * Only one request runs per reset, because canLoadHome is cleared first. The request flag is 1
     * when there is no cache and no forced request, else 0; for example, the first load of the day
     * has hasCachedHome false and forceNetRequest false, so it sends 1. Clearing localLoadPending
     * stops a later local load from re-reading database adverts.
     */
    protected synchronized void loadNetworkData() {
        if (canLoadHome) {
            canLoadHome = false;
            HomeRequest homeRequest = new HomeRequest(
                    !hasCachedHome && !forceNetRequest ? 1 : 0);
            localLoadPending = false;
            HomeLoadCallback homeCallback = new HomeLoadCallback(this, activity, true, false);
            homeCallback.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, homeRequest);
            loadDefaultAdvert();
        }
    }


    /**
     * Walks the response backwards, so the last item is handed to the database first. Each row
     * stores the item as JSON with the page index in its url, homeType as type and the item's id.
     * The returned long comes from saveHomeCache, and HomeSaveTask uses it as the paging cursor
     * after a first save.
     */
    private synchronized long saveHomeItemsToDb(ArrayList<HomeItemInfo> homeItemInfos) {
        LogUtil.d("addToDB :- " + System.currentTimeMillis() + " --db size =" + homeItemInfos.size());
        ArrayList<HomeInfoItem> infoItems = new ArrayList<>();
        for (int i = homeItemInfos.size() - 1; i >= 0; i--) {
            HomeInfoItem infoItem = new HomeInfoItem();
            infoItem.setUrl(ApiUrls.HOME_URL + "?index_id=" + pageIndex);
            infoItem.setContent(JsonUtils.toJson(homeItemInfos.get(i)));
            infoItem.setCreateTime(TimeUtils.getCurrentTime(TimeUtils.TimeFormat.TimeFormat1));
            infoItem.setType(homeType);
            infoItem.setItemId(homeItemInfos.get(i).id);
            infoItem.setAddTime(System.currentTimeMillis());
            infoItems.add(infoItem);
        }
        long itemId = homeDbHelper.saveHomeCache(infoItems, homeType);
        LogUtil.d("addToDB :+ " + System.currentTimeMillis());
        return itemId;
    }

    /**
     * Reads nothing once paging has ended or the cache is known to be empty. A full page of 20
     * rows means more may follow, while fewer, say 7, end paging; any rows read are appended to
     * the memory cache.
     */
    private void loadMoreFromDb(int offset) {
        if (hasMorePages && !cacheEmpty) {
            ArrayList<HomeInfoItem> dbItems = homeDbHelper.getHomeCache(
                    homeType, pageSize, lastItemId, offset);
            if (dbItems.size() == pageSize) {
                hasMorePages = true;
            } else {
                hasMorePages = false;
            }
            if (dbItems.size() > 0) {
                parseCachedItems(dbItems);
            }
        }
    }

    /**
     * Leaves lastItemId at the id of the last row in the batch, which becomes the cursor for the
     * next read, and appends the parsed items to HomeDataCache in row order.
     */
    private void parseCachedItems(ArrayList<HomeInfoItem> cachedItems) {
        ArrayList<HomeItemInfo> moreItems = new ArrayList<>();
        HomeItemInfo homeItemInfo;
        for (HomeInfoItem cacheItem : cachedItems) {
            lastItemId = cacheItem.getId();
            homeItemInfo = JsonUtils.fromJson(cacheItem.getContent(), HomeItemInfo.class);
            moreItems.add(homeItemInfo);
        }
        HomeDataCache.getInstance().appendItems(homeType, moreItems);
    }

    /**
     * Builds the reason tags offered when the user dislikes an item. fm items get only tags 100
     * and 102. special gets 104 and 100, vod gets 100 and 101, and any other type gets 103 and
     * 100. Non-fm items are then extended with the optional type tag and all of the item's
     * tag_list, which must not be null there because addAll would throw.
     */
    ArrayList<Tags> buildUnlikeTags(HomeItemInfo homeItem) {
        ArrayList<Tags> list = new ArrayList<Tags>();
        String type = homeItem.type;
        if ("fm".equals(type)) {
            Tags con = new Tags();
            con.tag_id = 100;
            con.tag_name = resources.getString(R.string.home_unlike_tags_con);
            Tags wif = new Tags();
            wif.tag_id = 102;
            wif.tag_name = getResources().getString(R.string.home_unlike_tags_wif);
            list.add(con);
            list.add(wif);
        } else {
            if ("special".equals(type)) {
                Tags spe = new Tags();
                spe.tag_id = 104;
                spe.tag_name = getResources().getString(R.string.home_unlike_tags_special);
                Tags con = new Tags();
                con.tag_id = 100;
                con.tag_name = getResources().getString(R.string.home_unlike_tags_con);
                list.add(spe);
                list.add(con);
            } else if ("vod".equals(type)) {
                Tags con = new Tags();
                con.tag_id = 100;
                con.tag_name = getResources().getString(R.string.home_unlike_tags_con);
                Tags vod = new Tags();
                vod.tag_id = 101;
                vod.tag_name = getResources().getString(R.string.home_unlike_tags_vod);
                list.add(con);
                list.add(vod);
            } else {// 普通专辑
                Tags wif = new Tags();
                wif.tag_id = 103;
                wif.tag_name = getResources().getString(R.string.home_unlike_tags_album);
                Tags con = new Tags();
                con.tag_id = 100;
                con.tag_name = getResources().getString(R.string.home_unlike_tags_con);
                list.add(wif);
                list.add(con);
            }
            addTypeTag(list, homeItem);
            list.addAll(homeItem.tag_list);
        }
        return list;
    }

    /**
     * Adds a copy of the item's type tag only when recommend_data is present and the tag has a
     * non-empty name.
     */
    private void addTypeTag(ArrayList<Tags> list, HomeItemInfo homeItem) {
        if (homeItem.recommend_data != null) {
            Tags type_tag = homeItem.type_tag;
            if (type_tag != null && !TextUtils.isEmpty(type_tag.tag_name)) {
                Tags type_tags = new Tags();
                type_tags.tag_id = type_tag.tag_id;
                type_tags.tag_name = type_tag.tag_name;
                list.add(type_tags);
            }
        }
    }

    @Override
    public void favoriteSuccess(FavoriteItem favoItem) {
        super.favoriteSuccess(favoItem);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelFavorite(FavoriteItem favoItem) {
        super.cancelFavorite(favoItem);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns 0 both for a match at index 0 and for no match or an empty list. RecommendInfo is
     * matched by id and title, and param.title must be non-null. Other objects are feed items,
     * matched by id and type (an album and a station may share an id), and the first match wins.
     */
    protected int findItemPosition(int itemId, Object item) {
        int position = 0;
        if (item instanceof RecommendInfo) {
            if (recommendInfos == null || recommendInfos.size() == 0) {
                return position;
            }
            RecommendInfo param = (RecommendInfo) item;
            for (int i = 0; i < recommendInfos.size(); i++) {
                RecommendInfo recommendInfo = recommendInfos.get(i);
                if (recommendInfo.id == itemId && param.title.equals(recommendInfo.title)) {
                    position = i;
                    break;
                }
            }
        } else {
            if (homeItems == null || homeItems.size() == 0) {
                return position;
            }
            for (int i = 0; i < homeItems.size(); i++) {
                HomeItemInfo homeItem = homeItems.get(i);
                if (homeItem.id == itemId && homeItem.type.equals(((HomeItemInfo) item).type)) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    private void loadDefaultAdvert() {
        loadAdvert(CategoryKeys.hpGeneralTag);
    }

    /**
     * Skipped once adverts are loaded; otherwise it requests adverts for placeTag, passing the
     * screen width and height.
     */
    protected void loadAdvert(String placeTag) {
        if (!advertLoaded) {
            AdvertLoadCallback callback = new AdvertLoadCallback(this, activity);
            callback.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new AdvertRequest(placeTag, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight()));
        }
    }

    protected void clearAdvertCache() {
        homeDbHelper.deleteHomeAdvert(homeType);
    }

    /**
     * Deletes every stored advert for homeType first, so the table afterwards holds only this
     * batch. Each row gets item id 0, and the returned value is whatever saveHomeAdvert reports.
     */
    protected synchronized long saveAdvertsToDb(ArrayList<AdvertResponse.AdvertBase> adverts) {
        //while save to db,delete all advert first.
        clearAdvertCache();
        LogUtil.d("addAdvertToDB :- " + System.currentTimeMillis());
        ArrayList<HomeInfoItem> infoItems = new ArrayList<>();
        for (int i = 0; i < adverts.size(); i++) {
            HomeInfoItem infoItem = new HomeInfoItem();
            infoItem.setUrl(ApiUrls.ADVERT_URL + "?page_name=" + pageIndex);
            infoItem.setContent(JsonUtils.toJson(adverts.get(i)));
            infoItem.setCreateTime(TimeUtils.getCurrentTime(TimeUtils.TimeFormat.TimeFormat1));
            infoItem.setType(homeType);
            infoItem.setItemId(0);
            infoItems.add(infoItem);
        }
        long count = homeDbHelper.saveHomeAdvert(infoItems);
        LogUtil.d("addAdvertToDB :+ " + System.currentTimeMillis());
        return count;
    }

    /**
     * Rows whose content fails JSON parsing are logged and skipped, so the list can be shorter
     * than the stored rows. With no rows it is empty, which makes loadLocalData request adverts
     * from the network.
     */
    protected ArrayList<AdvertResponse.AdvertBase> loadAdvertsFromDb() {
        ArrayList<HomeInfoItem> infoItems = homeDbHelper.getHomeAdvert(homeType);
        ArrayList<AdvertResponse.AdvertBase> localAdverts = new ArrayList<>();
        for (HomeInfoItem item : infoItems) {
            try {
                JSONObject json = new JSONObject(item.getContent());
                AdvertResponse.AdvertBase advert = JsonUtils.parseAdvert(json);
                localAdverts.add(advert);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return localAdverts;
    }

    /**
     * Reads the next cache page in the background. Afterwards it resets listOffset to 0 so that
     * later pages rely on the lastItemId cursor alone, redraws the list, ends the pull-to-refresh
     * animation and marks the load complete. The Boolean result is not used.
     */
    class LocalLoadTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... voids) {
            loadMoreFromDb(listOffset);
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            listOffset = 0;
            handler.obtainMessage(MESSAGE_UPDATE).sendToTarget();
            if (mListView != null) {
                mListView.onRefreshComplete();
            }
            loadCompleted = true;
        }

    }

    class HomeSaveTask extends AsyncTask<HomeResponse.HomeDetailItemInfo, Void, Void> {
        @Override
        protected Void doInBackground(HomeResponse.HomeDetailItemInfo... homeInfo) {
            return saveHomeItems(homeInfo);
        }

        @Override
        protected void onPostExecute(Void param) {
            onSaveFinished(param);
        }

        /**
         * On the first save of the day the old adverts and home cache are wiped first. At most
         * pageSize items go into the memory cache, but every item is written to the database.
         * Example: 35 items puts 20 in memory, sets listOffset to 19 and stores all 35; 12 items
         * puts all 12 in memory and sets listOffset to 11. The date stamp lets a later initData
         * today use this cache.
         */
        protected Void saveHomeItems(HomeResponse.HomeDetailItemInfo... homeInfo) {
            homeItemCount = 0;
            if (!hasCachedHome) {
                clearAdvertCache();
                // clear last home cache
                LocalCacheDao.getInstance(activity).deleteHomeCache(homeType);
            }
            ArrayList<HomeItemInfo> homeItems = homeInfo[0].list;
            ArrayList<HomeItemInfo> tinyList = new ArrayList<HomeItemInfo>();
            homeItemCount = homeItems.size();
            if (homeItems.size() > pageSize) {
                for (int i = 0; i < pageSize; i++) {
                    tinyList.add(homeItems.get(i));
                }
                HomeDataCache.getInstance().prependItems(homeType, tinyList);
                if (!hasCachedHome) {
                    listOffset = pageSize - 1;
                }
            } else {
                HomeDataCache.getInstance().prependItems(homeType, homeItems);
                if (!hasCachedHome) {
                    listOffset = homeItems.size() - 1;
                }
            }

            int minId = (int) saveHomeItemsToDb(homeItems);
            if (!hasCachedHome) {
                lastItemId = minId;
            }
            hasCachedHome = true;
            cacheEmpty = false;
            AppPrefs.setDateStamp(homeType);
            return null;
        }

        /**
         * Runs on the main thread after the save. The list is redrawn here only when adverts are
         * already loaded. The refresh animation is ended and the notice animation is started with
         * the number of items received.
         */
        protected void onSaveFinished(Void param) {
            super.onPostExecute(param);
            initialLoadPending = false;
            if (advertLoaded) {
                handler.obtainMessage(MESSAGE_UPDATE).sendToTarget();
            }
            if (mListView != null) {
                mListView.onRefreshComplete();
            }
            animateRemoveItem(homeItemCount);
            loadCompleted = true;
        }
    }

    /**
     * Replaces the tip layout with the empty-data view, which retries loading when tapped.
     */
    protected void showEmptyView() {
        if (mTipLayout != null) {
            mTipLayout.setVisibility(View.GONE);
        }
        if (mEmptyDataView != null) {
            mEmptyDataView.setVisibility(View.VISIBLE);
            mEmptyDataView.setOnClickListener(new RetryClickListener(this));
        }
    }

    /**
     * Builds a one-second set that slides up 100 pixels while fading out, and posts it with the
     * item count to NotifyShowRunnable with no delay.
     */
    protected void animateRemoveItem(int count) {
        AnimationSet set = new AnimationSet(true);
        Animation translateAnim = new TranslateAnimation(0, 0, 0, -100);
        Animation alphaAnim = new AlphaAnimation(1, 0);
        translateAnim.setDuration(1000);
        alphaAnim.setDuration(1000);
        set.addAnimation(translateAnim);
        set.addAnimation(alphaAnim);
        handler.postDelayed(new NotifyShowRunnable(this, set, count), 0);
    }


    /**
     * noSignal picks between the no-network text and image and the server-error text and image;
     * the list and tip layout are hidden either way.
     */
    protected void showNoNetView(boolean noSignal) {
        if (mTipLayout != null) {
            mTipLayout.setVisibility(View.GONE);
        }
        if (mListView != null) {
            mListView.setVisibility(View.GONE);
        }
        if (mNoNetLayout != null) {
            mNoNetLayout.setVisibility(View.VISIBLE);
            if (noSignal) {
                mNoNetMessage.setText(R.string.no_net);
                mNoNetImage.setBackgroundResource(R.drawable.no_net);
            } else {
                mNoNetMessage.setText(R.string.net_error);
                mNoNetImage.setBackgroundResource(R.drawable.no_server_error);
            }
        }
    }

    /**
     * API levels above 13 open the general settings screen, older ones the wireless settings. The
     * flag makes onResume reload on return; if starting the activity throws, the exception is
     * ignored and the flag stays false.
     */
    private void openNetworkSettings() {
        try {
            if (Build.VERSION.SDK_INT > 13) {
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            } else {
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
            openSettingsPending = true;
        } catch (Exception ignored) {
        }
    }

    // 获取栏目项信息，列表重排序
    void refreshColumns(boolean isReload) {
        if (isReload) {
            initColumnData();
        }
        buildColumnTabs();
    }

    // 1.解析栏目列表, 初始化列表内栏目名称的Key,NameList
    private void initColumnData() {
        if (categoryItems == null || categoryItems.size() == 0) {
            return;
        }
        LogUtil.d("HomeFragment...initColumnData : " + categoryItems.size());
        for (CategoryItem categoryItem : categoryItems) {
            String tabKey = categoryItem.getName();
            if (!columnMap.containsKey(tabKey)) {
                CategoryItemWrapper info = new CategoryItemWrapper(categoryItem, 4);
                columnMap.put(tabKey, info);
            } else {
                CategoryItemWrapper info = columnMap.get(tabKey);
                info.setOrder(categoryItem.getOrderId());
            }
        }
        // 2.重排Key，Name List位置
        buildColumnList();
    }

    // 3.初始化列表内栏目列表项的控件
    private void buildColumnTabs() {
        int itemTabLeft;
        tabPositions.clear();
        mHorizontalViewContent.removeAllViews();
        final int size = columnNames.size();
        int columnPaddingLeftRight = DensityUtil.dip2px(activity, 5.0f);
        int scrollViewCurrentX = 0;
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                tabPositions.add(0);
            } else {
                tabPositions.add(scrollViewCurrentX);
            }
            LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            itemLayoutParams.leftMargin = columnPaddingLeftRight;
            itemLayoutParams.rightMargin = columnPaddingLeftRight;
            TextView itemTab = new TextView(getActivity());
            itemTab.setTextAppearance(getActivity(), R.style.top_category_scroll_view_item_text);
            itemTab.setGravity(Gravity.CENTER);
            itemTab.setPadding(DensityUtil.dip2px(activity, 8), DensityUtil.dip2px(activity, 1.7f), DensityUtil.dip2px(activity, 8), DensityUtil.dip2px(activity, 2));
            itemTab.setId(i);
            itemTab.setText(columnNames.get(i));
            itemTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_44));

            if (categoryItems.get(i).getSelected() == 1000 && categoryItems.get(i).getRed() == 1) {
                itemTab.setTextColor(getActivity().getResources().getColorStateList(R.color.top_category_scroll_text_color_red_day));
            } else {
                itemTab.setTextColor(getActivity().getResources().getColorStateList(R.color.top_category_scroll_text_color_day));
            }

            // 计算itemTab宽度
            int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // The tab is measured with UNSPECIFIED specs before layout so that its natural width
            // can feed the running offset.
            itemTab.measure(width, width);
            itemTabLeft = itemTab.getMeasuredWidth() + 2 * columnPaddingLeftRight;
            scrollViewCurrentX += itemTabLeft;
            itemTab.setOnClickListener(new HorizontalTabClickListener(this));
            mHorizontalViewContent.addView(itemTab, i, itemLayoutParams);
            // 在末尾追加一个标签
            if (i == size - 1) {
                TextView moreTab = createMoreTab(columnPaddingLeftRight, scrollViewCurrentX);
                mHorizontalViewContent.addView(moreTab, i + 1, itemLayoutParams);
            }
        }//for
        mHorizontalScrollView.postDelayed(new ScrollToSelectedRunnable(this), 50);
    }

    /**
     * Records the trailing tab's left offset as the last tabPositions entry and returns a
     * white-text tab measured like the others; the caller adds it with its own layout params.
     */
    private TextView createMoreTab(int columnPaddingLeftRight, int scrollViewCurrentX) {
        tabPositions.add(scrollViewCurrentX);
        LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        itemLayoutParams.leftMargin = columnPaddingLeftRight;
        itemLayoutParams.rightMargin = columnPaddingLeftRight;
        TextView itemTab = new TextView(getActivity());
        itemTab.setTextAppearance(getActivity(), R.style.top_category_scroll_view_item_text);
        itemTab.setGravity(Gravity.CENTER);
        itemTab.setText(getString(R.string.home_tuijian));
        itemTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_44));
        itemTab.setTextColor(getActivity().getResources().getColor(R.color.color_ffffff));
        // 计算itemTab宽度
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        itemTab.measure(width, width);
        return itemTab;
    }

    /**
     * position must be a valid index into categoryItems. The topic id 1000001 opens the topics
     * list, and any other id opens the channel screen with the id and name as extras; the click
     * event is logged in both cases.
     */
    void openChannel(int position) {
        CategoryItem item = categoryItems.get(position);
        if (item != null) {
            if (1000001 == item.getId()) { //专题
                Intent intent = new Intent(activity, TopicsListActivity.class);
                startActivity(intent);
            } else {//其他频道
                Intent channel = new Intent(activity, HomeChannelActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getId());
                bundle.putString("title", item.getName());
                channel.putExtras(bundle);
                startActivity(channel);
            }
            MobclickAgent.onEvent(activity, "channelClick","ID");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_no_net_layout:
                checkCategoryReload();
                loadRecommendData();
                mTipLayout.setVisibility(View.VISIBLE);
                mNoNetLayout.setVisibility(View.GONE);
                handler.obtainMessage(MESSAGE_LOAD_NET).sendToTarget();
                break;
            case R.id.tip_notify_view:
                if (networkRetryEnabled) {
                    checkCategoryReload();
                    loadRecommendData();
                    handler.obtainMessage(MESSAGE_LOAD_NET).sendToTarget();
                } else {
                    openNetworkSettings();
                }
                break;
            case R.id.notify_view_close:
                mNoTipLayout.setVisibility(View.GONE);
                break;
            case R.id.home_add:
                if(categoryItems.size()>0){
                    EventTracker.getInstance().trackChannel(activity);
                    if (categoryManagerView == null) {
                        categoryManagerView = new CategoryManagerView(activity, categoryItems, handler, 1);
                    } else {
                        categoryManagerView.setCategoryItems(categoryItems);
                    }
                    rootLayout.removeAllViews();
                    rootLayout.addView(categoryManagerView.getView(),contentLayoutParams);
                }else if(categoryItems.size() == 0){
                    requestCategories();
                }

                break;
        }

    }

    /**
     * Requests categories when their date stamp is not today or the last load found none;
     * requestCategories still drops the call while a request is blocked.
     */
    final void checkCategoryReload() {
        if (!AppPrefs.isDateStampToday("category_time") || !categoryLoaded) {
            requestCategories();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.trace("HomeFragment onResume");
        String message = AppPrefs.getPushMessage();
        LogUtil.trace("HomeFragment onResume push message : " + message);
        if (!TextUtils.isEmpty(message)
                && SelectionState.getInstance().isSelected(1)) {
            PushDialogHelper.showPushDialog(PushMessageParser.parse(message));
            AppPrefs.setPushMessage("");
        }

        checkCategoryReload();
        if (openSettingsPending) {
            mTipLayout.setVisibility(View.VISIBLE);
            mNoNetLayout.setVisibility(View.GONE);
            loadRecommendData();
            handler.obtainMessage(MESSAGE_LOAD_NET).sendToTarget();
            openSettingsPending = false;
        }
        if (!AppPrefs.isDateStampToday(homeType) && !initialLoadPending) {
            recommendInfos = null;
            homeItems = null;
            hasCachedHome = false;
            loadCompleted = false;
            refreshPending = false;
            scrollToTopPending = true;
            initialLoadPending = true;
            advertLoaded = false;
            hasMorePages = true;
            forceNetRequest = false;
            cacheEmpty = true;
            canLoadHome = true;
            localLoadPending = true;
            homeItemCount = 0;
            lastItemId = 0;
            listOffset = 0;
            HomeDataCache.getInstance().clearItems(homeType);
            loadHomeData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("HomeFragment onDestroy");
        columnMap.clear();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.d("HomeFragment setUserVisibleHint isVisibleToUser : " + isVisibleToUser);
        if (isVisibleToUser) {
            handler.post(new ResumeFlagRunnable(this));
            MobclickAgent.onPageStart("HomeFragment");
            EventTracker.getInstance().trackHome(activity);
            String message;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            checkCategoryReload();
            if (refreshPending) {
                homeItems = null;
                hasCachedHome = false;
                loadCompleted = false;
                refreshPending = false;
                scrollToTopPending = true;
                initialLoadPending = true;
                advertLoaded = false;
                hasMorePages = true;
                forceNetRequest = false;
                cacheEmpty = true;
                canLoadHome = true;
                localLoadPending = true;
                homeItemCount = 0;
                lastItemId = 0;
                listOffset = 0;
                loadHomeData();
            }
            message = AppPrefs.getPushMessage();
            LogUtil.trace("HomeFragment setUserVisibleHint push message : " + message);
            if (!TextUtils.isEmpty(message) && ActivityStack.getInstance().getCurrentActivity() != null) {
                PushDialogHelper.showPushDialog(PushMessageParser.parse(message));
                AppPrefs.setPushMessage("");
            }
        } else {
            pageVisible = false;
            MobclickAgent.onPageEnd("HomeFragment");
        }
    }

    private void requestCategories() {
        if (categoryRequestAllowed) {
            categoryRequestAllowed = false;
            CategoryLoadCallback callback = new CategoryLoadCallback(this, activity, false);
            callback.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new BaseRequest());
        }
    }

    /**
     * Clears categoryItems first, so updObject must be a different list. Saved items are split by
     * red flag and the rest are sorted; the server's special list is then merged with the red
     * saved items as red 1, and its channel list with the rest as red 0.
     */
    void applyCategoryInfo(List<CategoryItem> updObject, HomeReadCategoryResponse.CategoryInfo mCategoryInfo) {
        categoryItems.clear();
        ArrayList<CategoryItem> topCategoryItems = new ArrayList<>();
        ArrayList<CategoryItem> restCategoryItems = new ArrayList<>();
        for (int i = 0; i < updObject.size(); i++) {
            CategoryItem item = updObject.get(i);
            if (1 == item.getRed()) {
                topCategoryItems.add(item);
            } else {
                restCategoryItems.add(item);
            }
        }
        mergeCategoryItems(mCategoryInfo.special_list, topCategoryItems, 1);
        Collections.sort(restCategoryItems);
        mergeCategoryItems(mCategoryInfo.channel_list, restCategoryItems, 0);
    }

    /**
     * Each server category becomes a new item with order j and red taken from the argument. If the
     * same id was saved, it keeps the saved order, and sub-categories still on the server keep
     * their saved order (matched with CategoryInfoItem.equals). New server subs follow with
     * orderId set to the server sub count. Example: server [a, b, c] and saved [b, x, a] give [b,
     * a, c], c has orderId 3, then the recommend sub is put in front. After each call the whole
     * categoryItems list is re-sorted.
     */
    private void mergeCategoryItems(ArrayList<CategoryInfoItem> infoList, ArrayList<CategoryItem> originList, int red) {
        for (int j = 0; j < infoList.size(); j++) {
            CategoryInfoItem categoryInfoItem = infoList.get(j);
            ArrayList<CategoryInfoItem> subList = categoryInfoItem.sub;
            CategoryItem item = new CategoryItem(categoryInfoItem.channel_id, categoryInfoItem.channel_name, j, red, 0, null);
            int orginPosition = -1;
            for (int i = 0; i < originList.size(); i++) {
                if (originList.get(i).getId() == item.getId()) {
                    orginPosition = i;
                    break;
                }
            }
            if (orginPosition >= 0) {
                CategoryItem savedItem = originList.get(orginPosition);
                item.setOrderId(savedItem.getOrderId());
                if (subList != null && subList.size() > 0) {
                    ArrayList<CategoryInfoItem> savedSubList = (ArrayList<CategoryInfoItem>) JsonUtils.fromJson(savedItem.getSub(),
                            new CategoryListTypeToken(this).getType());
                    if (savedSubList.size() > 0) {
                        final int insertPosition = subList.size();
                        savedSubList.retainAll(subList);
                        subList.removeAll(savedSubList);
                        for (int orderId = 0; orderId < subList.size(); orderId++) {
                            subList.get(orderId).orderId = insertPosition;
                        }
                        savedSubList.addAll(subList);
                        subList.clear();
                        subList.addAll(savedSubList);
                        addRecommendSubItem(subList);
                    } else {
                        addRecommendSubItem(subList);
                        for (int orderId = 0; orderId < subList.size(); orderId++) {
                            subList.get(orderId).orderId = orderId;
                        }
                    }
                } else {
                    if (subList == null) {
                        subList = new ArrayList<>();
                    }
                    addRecommendSubItem(subList);
                }
            } else {
                if (subList == null) {
                    subList = new ArrayList<>();
                }
                addRecommendSubItem(subList);
                for (int k = 0; k < subList.size(); k++) {
                    subList.get(k).orderId = k;
                }
            }
            String subString = JsonUtils.toJson(subList);
            item.setSub(subString);
            categoryItems.add(item);
        }
        Collections.sort(categoryItems);
    }

    /**
     * Builds categories straight from server data without any saved order; a null info leaves the
     * list empty.
     */
    void setCategoryFromInfo(HomeReadCategoryResponse.CategoryInfo mCategoryInfo) {
        categoryItems.clear();
        if ((null == mCategoryInfo)) {
            return;
        }
        addCategoryItems(mCategoryInfo.special_list, 1);
        addCategoryItems(mCategoryInfo.channel_list, 0);
    }

    /**
     * Each server sub list must be non-null, since the recommend entry is inserted into it. The
     * subs are then numbered 0..n, and the category gets order j and the given red flag.
     */
    private void addCategoryItems(ArrayList<CategoryInfoItem> infoList, int red) {
        for (int j = 0; j < infoList.size(); j++) {
            CategoryInfoItem categoryInfoItem = infoList.get(j);
            ArrayList<CategoryInfoItem> subList = categoryInfoItem.sub;
            addRecommendSubItem(subList);
            for (int orderId = 0; orderId < subList.size(); orderId++) {
                subList.get(orderId).orderId = orderId;
            }
            String subString = JsonUtils.toJson(subList);
            LogUtil.d("name=" + categoryInfoItem.channel_name +
                    "--id=" + categoryInfoItem.channel_id + "---sub=" + subString);
            categoryItems.add(new CategoryItem(
                    categoryInfoItem.channel_id,
                    categoryInfoItem.channel_name, j, red, 0, subString));
        }
    }

    /**
     * Puts a recommend sub-category at index 0 with channel id 1 and orderId 0, shifting the
     * existing entries down.
     */
    private void addRecommendSubItem(ArrayList<CategoryInfoItem> subList) {
        CategoryInfoItem categoryInfoItem = new CategoryInfoItem();// 新增一个推荐分类
        categoryInfoItem.channel_id = 1;
        categoryInfoItem.channel_name = getResources().getString(R.string.home_tuijian);
        categoryInfoItem.is_special = 0;
        categoryInfoItem.orderId = 0;
        subList.add(0, categoryInfoItem);
    }


    /**
     * Null or empty lists are ignored; otherwise the save runs on a new plain thread so that the
     * caller is not blocked.
     */
    void saveCategoriesAsync(List<CategoryItem> categories) {
        if (categories == null || categories.size() == 0) {
            return;
        }
        Runnable runnable = new SaveCategoriesRunnable(this, categories);
        new Thread(runnable).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * columnNames is rebuilt from every wrapper in comparator order, while columnEntries ends up
     * holding only the first wrapper in that order. The map has at least one entry whenever this
     * runs, so next() has an element.
     */
    private void buildColumnList() {
        List<Map.Entry<String, CategoryItemWrapper>> columnInfoIdList = new LinkedList<Map.Entry<String, CategoryItemWrapper>>();
        columnInfoIdList.addAll(columnMap.entrySet());
        // Tab order follows ChannelCountComparator, not categoryItems order. Labels come from each
        // wrapper's getTitle() result.
        Collections.sort(columnInfoIdList, new ChannelCountComparator(this));
        columnNames.clear();
        columnEntries.clear();
        String keyNames;
        Map.Entry<String, CategoryItemWrapper> temp;
        for (Map.Entry<String, CategoryItemWrapper> anInfoList : columnInfoIdList) {
            CategoryItemWrapper itemWrapper = anInfoList.getValue();
            keyNames = itemWrapper.getTitle();
            columnNames.add(keyNames);
        }
        if (columnInfoIdList.iterator() != null) {
            temp = columnInfoIdList.iterator().next();
            columnEntries.add(temp.getValue());
        }
    }


    @Override
    public void updatePlayState() {
        handler.sendEmptyMessage(257);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (SelectionState.getInstance().isSelected(1)) {
            // 检查ListView第一个Item
            View chileView = view.getChildAt(0);
            if (chileView != null) {
                // 计算认为是上滑了多少距离
                int scorllHeight = -chileView.getTop() + view.getFirstVisiblePosition() * chileView.getHeight();
                // 设置滑多远距离出现回到头部按钮
                final int ScorllHeight = 8;
                int scrollDelta = chileView.getHeight() * ScorllHeight;
                if (getActivity() instanceof HomeActivity) {
                    HomeActivity activity = (HomeActivity) getActivity();
                    // 设置滑动距离大于某一个Item后显示回到头部按钮,且不是VIP用户
                    if (scorllHeight > scrollDelta && scrollDelta != 0 && !AccountManager.isVip()) {
                        //显示按钮回到首页
                        activity.showToTopButton = true;
                        activity.findViewById(R.id.btn_toTop1).setVisibility(View.VISIBLE);
                    } else {
                        if (firstVisibleItem == 0) {
                            activity.showToTopButton = false;
                            activity.findViewById(R.id.btn_toTop1).setVisibility(View.GONE);
                        }
                    }
                    View btnToTop1 = activity.findViewById(R.id.bottom_bar_tab_1);
                    btnToTop1.setOnClickListener(new ScrollToTopClickListener(this, activity));
                }
            }
        }
    }

}
