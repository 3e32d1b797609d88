/*
 * Drives one channel tab of the home screen: a list of home items, a recommend block and adverts,
 * filled from a local database cache or from the network. initData uses the channel's date stamp
 * to decide whether today's database copy can be used, and loadData then sends a handler message
 * for an update, a local load or a network load. Network results go through HomeRequestCallback
 * into HomeDetailSaveTask, which keeps one page in HomeDataCache and writes every item to the
 * database; HomeCachePageTask reads further pages back. refreshList builds the adapter from
 * HomeDataCache, and flags inherited from HomeMenuFragment are shared with the background tasks
 * and callback classes.
 */
package com.dalravik.tingting.ui.fragment;

import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.account.HomeDataCache;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.HomeInfoItem;
import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.category.CategoryKeys;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.listener.OnDataChangedListener;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.request.HomeRequest;
import com.dalravik.tingting.request.RecommendRequest;
import com.dalravik.tingting.response.HomeItemInfo;
import com.dalravik.tingting.response.HomeResponse;
import com.dalravik.tingting.ui.adapter.HomeOtherAdapter;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.JsonUtils;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.TimeUtils;
import com.dalravik.tingting.util.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 频道 Tab Fragment（加载频道列表、推荐列表数据）
 */
public class HomeOtherFragment extends HomeMenuFragment implements OnDataChangedListener {
    /**
     * Created lazily by refreshList and set back to null by initData and saveState, so the next
     * refreshList builds a new adapter and attaches it to mListView.
     */
    private HomeOtherAdapter adapter;

    /**
     * Set true by HomeRequestCallback on a response and false on its errors. When it or
     * isDataLoaded is set, loadNetData passes 0 rather than 1 to HomeRequest.
     */
    protected boolean homeLoaded = false;
    /**
     * Title of the recommend block, filled by RecommendRequestCallback and handed to the adapter
     * on every refreshList.
     */
    String recommendLabel;

    /**
     * Last item reported by the adapter through onDataChanged; its type decides whether bindItem
     * and onLoadResult search recommendItems or homeItems.
     */
    private Object currentItem;

    /**
     * Reloaded from HomeDataCache in refreshList. When it is null or empty, loadData goes to local
     * or network loading instead of sending a plain update.
     */
    private LinkedList<HomeItemInfo> homeItems = null;
    ArrayList<RecommendInfo> recommendItems = null;

    /**
     * Does nothing when channelText is empty. The database cache counts only if the channel's date
     * stamp is today: a stamp from an earlier day sets isDataLoaded false and clears the channel's
     * in-memory items, so the network load starts from nothing.
     */
    @Override
    void initData() {

        if (!TextUtils.isEmpty(channelText)) {
            adapter = null;

            if (!AppPrefs.isDateStampToday(channelTitle)) {
                isDataLoaded = false;
            } else {
                isDataLoaded = LocalCacheDao.getInstance(activity)
                        .hasHomeCache(channelTitle);
            }
            if (isDataLoaded) {
                homeItems = HomeDataCache.getInstance().getItems(channelTitle);
                recommendItems = HomeDataCache.getInstance().getRecommends(channelTitle);

                // Cached data exists, so loadMoreFromDb may now page from the database; it reads
                // nothing while isFirstNetData is true.
                isFirstNetData = false;
            } else {
                HomeDataCache.getInstance().clearItems(channelTitle);
            }
        }
    }

    /**
     * With items already in memory it only requests an update, and fetches adverts for the tab
     * first if none are held. Otherwise it sends message 3, then picks local or network loading by
     * isDataLoaded.
     */
    @Override
    protected void loadData() {
        if (homeItems != null && homeItems.size() != 0) {
            if (advertList == null || advertList.size() == 0) {
                isLoading = true;
                loadCurrentTabPage();
            }

            handler.obtainMessage(MESSAGE_UPDATE).sendToTarget();
        } else {
            handler.obtainMessage(3).sendToTarget();
            if (isDataLoaded) {
                handler.obtainMessage(MESSAGE_LOAD_LOCAL).sendToTarget();
            } else {
                handler.obtainMessage(MESSAGE_LOAD_NET).sendToTarget();
            }
        }
    }

    /**
     * homeItems is reloaded from HomeDataCache on every call, but recommendItems only when it is
     * null, so a list set by RecommendRequestCallback is kept. The first call builds and attaches
     * the adapter; later calls feed the same adapter and notify it. Both paths end with message
     * 257 to refresh the play state.
     */
    @Override
    protected synchronized void refreshList() {
        homeItems = HomeDataCache.getInstance().getItems(channelTitle);

        if (recommendItems == null) {
            recommendItems = HomeDataCache.getInstance().getRecommends(channelTitle);
        }

        if (adapter == null) {
            adapter = new HomeOtherAdapter(activity, handler, isHomeTab);
            adapter.setDataChangedListener(this);
            adapter.setBases(advertList);
            adapter.setRecommendTitle(recommendLabel);
            adapter.setData(homeItems, recommendItems);
            if (mListView != null) {
                mListView.setAdapter(adapter);
            }
        } else {
            adapter.setBases(advertList);
            adapter.setRecommendTitle(recommendLabel);
            adapter.setData(homeItems, recommendItems);
            adapter.notifyDataSetChanged();
        }
        handler.sendEmptyMessage(257);
    }

    /**
     * Only the first call loads adverts from the database; when there are none it fetches them
     * from the network, otherwise it sets isAdvertLoading. Every call then reads one page of
     * cached items on a background task.
     */
    @Override
    protected void loadLocalData() {
        if (isFirstLoad) {
            isFirstLoad = false;

            advertList = loadAdvertsFromDb();
            if (advertList.size() == 0) {
                loadCurrentTabPage();
            } else {
                isAdvertLoading = true;
            }
        }

        new HomeCachePageTask().execute();
    }

    @Override
    public void onResume() {
        super.onResume();

        // If the date has changed since the channel was stored, and this is not the first pass,
        // every paging and load flag goes back to its initial value. The list is scrolled to the
        // top and the cache is cleared before loadData reloads.
        if (!AppPrefs.isDateStampToday(channelTitle) && !isFirst) {
            recommendItems = null;
            homeItems = null;
            isDataLoaded = false;
            isLoading = false;
            isFirst = true;
            isAdvertLoading = false;
            hasNextPage = true;
            homeLoaded = false;
            isFirstNetData = true;
            isFirstEnter = true;
            isFirstLoad = true;
            retryCount = 0;
            lastItemId = 0;
            offset = 0;

            mListView.getRefreshableView().setSelection(0);
            HomeDataCache.getInstance().clearItems(channelTitle);

            loadData();
        }

        // Registers for play-state callbacks while visible; onPause removes the registration, so
        // the two calls stay paired.
        if (audioController != null) {
            audioController.addAudioPlayer(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the banner gallery's auto-scroll while the fragment is paused.
        if (adapter != null && adapter.gallery != null) {
            adapter.gallery.stopAutoScroll();
        }

        if (audioController != null) {
            audioController.removeAudioPlayer(this);
        }
    }

    /**
     * Fetches recommendations on the thread pool with the key "sp_" plus channelId, e.g. "sp_12"
     * for channel 12; RecommendRequestCallback stores the result in this fragment and in
     * HomeDataCache.
     */
    @Override
    protected synchronized void showAdverts() {
        new RecommendRequestCallback(this, activity).executeOnExecutor(AsyncTask
                .THREAD_POOL_EXECUTOR, new RecommendRequest("sp_" + channelId));
    }

    /**
     * Guarded by isFirstEnter: it is cleared here and set back by HomeRequestCallback on success
     * or error, so a second call before the callback returns does nothing. The channel id is sent
     * only for non-home tabs, and adverts for the tab are fetched alongside the request.
     */
    @Override
    protected synchronized void loadNetData() {
        if (isFirstEnter) {
            isFirstEnter = false;
            HomeRequest request = new HomeRequest(isDataLoaded || homeLoaded ? 0 : 1);

            if (!isHomeTab) {
                request.channel_id = channelId;
            }


            isFirstLoad = false;
            new HomeRequestCallback(this, activity, isHomeTab, false).executeOnExecutor(AsyncTask
                    .THREAD_POOL_EXECUTOR, request);

            loadCurrentTabPage();
        }
    }

    @Override
    void updatePlayState() {
        handler.sendEmptyMessage(257);
    }

    @Override
    public void onDataChanged(Object item) {
        currentItem = item;
    }

    /**
     * Builds database rows in reverse list order: for items A, B, C the rows are C, B, A. Each row
     * holds the item as JSON, keyed by channelTitle and item id, with a URL made from HOME_URL and
     * channelId. Returns the value from saveHomeCache, which HomeDetailSaveTask uses as lastItemId
     * on a first load.
     */
    private synchronized long saveHomeItemsToDb(ArrayList<HomeItemInfo> newItemList) {
        LogUtil.d("addToDB :- " + System.currentTimeMillis() + " --db size =" + newItemList.size());
        ArrayList<HomeInfoItem> newItems = new ArrayList<HomeInfoItem>();
        for (int i = newItemList.size() - 1; i >= 0; i--) {
            HomeInfoItem item = new HomeInfoItem();
            item.setUrl(ApiUrls.HOME_URL + "?index_id=" + channelId);
            item.setContent(JsonUtils.toJson(newItemList.get(i)));
            item.setCreateTime(TimeUtils.getCurrentTime(TimeUtils.TimeFormat.TimeFormat1));
            item.setType(channelTitle);
            item.setItemId(newItemList.get(i).id);
            item.setAddTime(System.currentTimeMillis());
            newItems.add(item);
        }

        long orderId = homeInfoDao.saveHomeCache(newItems, channelTitle);
        LogUtil.d("addToDB :+ " + System.currentTimeMillis());

        return orderId;
    }

    /**
     * Reads at most pageSize rows after lastItemId, starting at startOffset. A full page means
     * more may follow: with pageSize 20, 20 rows keep hasNextPage true and 7 rows set it false.
     * Nothing is read while isFirstNetData is true or hasNextPage is false.
     */
    private void loadMoreFromDb(int startOffset) {
        if (hasNextPage && !isFirstNetData) {
            ArrayList<HomeInfoItem> newItems = homeInfoDao.getHomeCache(channelTitle, pageSize, lastItemId, startOffset);
            if (newItems.size() == pageSize) {
                hasNextPage = true;
            } else {
                hasNextPage = false;
            }

            if (newItems.size() > 0) {
                cacheMoreItems(newItems);
            }
        }
    }

    /**
     * Parses each row's JSON back into HomeItemInfo and appends the batch to HomeDataCache.
     * lastItemId ends as the id of the last row and becomes the cursor for the next page. The
     * local list shadows the field; the field picks up the new items in refreshList.
     */
    private void cacheMoreItems(ArrayList<HomeInfoItem> newItems) {
        ArrayList<HomeItemInfo> homeItems = new ArrayList<HomeItemInfo>();
        HomeItemInfo item;
        for (HomeInfoItem response : newItems) {
            lastItemId = response.getId();

            item = JsonUtils.fromJson(response.getContent(), HomeItemInfo.class);
            homeItems.add(item);
        }
        HomeDataCache.getInstance().appendItems(channelTitle, homeItems);
    }

    /**
     * Compares the channel title with the localized name of the recommend channel.
     */
    private boolean isRecommendChannel() {
        return resources.getString(R.string.home_tuijian).equals(channelTitle);
    }

    /**
     * 257 pushes the current vod id, album id and play state into the adapter, and is skipped
     * until both audioController and adapter exist. 14 and 15 open the program or album detail for
     * the id in arg1 and log the visit.
     */
    @Override
    protected void handleCustomMessage(Message msg) {
        switch (msg.what) {
            case 257:
                if (audioController == null || adapter == null) {
                    return;
                }

                int vodId = AudioServiceController.getInstance().getVodId();
                int albumId = AudioServiceController.getInstance().getAlbumId();
                boolean isPlaying = audioController.isPlaying();
                adapter.setPlayingState(vodId, albumId, isPlaying);
                adapter.notifyDataSetChanged();
                break;
            case 516:
                adapter.notifyDataSetChanged();
                break;
            case 4101:
                homeItems.remove(scrollOffset);
                LocalCacheDao.getInstance(activity).deleteHomeCacheItem(channelTitle, visibleCount);
                handler.obtainMessage(MESSAGE_UPDATE).sendToTarget();
                ToastUtil.show(activity, R.string.close_tuijian_content);
                break;
            case 14:
                ActivityLauncher.openProgramDetail(activity, msg.arg1);
                EventTracker.getInstance().trackProgramInformation(activity, "home");
                break;
            case 15:
                ActivityLauncher.openAlbumDetail(activity, msg.arg1);
                EventTracker.getInstance().trackAlbumInformation(activity, "home");
                break;
            default:
                break;
        }
    }

    /**
     * These four overrides let the base class handle the subscribe or favorite change, then redraw
     * the list so its marks match.
     */
    @Override
    public void subscribeSuccess(SubscribeItem item) {
        super.subscribeSuccess(item);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cancelSubscribe(SubscribeItem item) {
        super.cancelSubscribe(item);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void favoriteSuccess(FavoriteItem item) {
        super.favoriteSuccess(item);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cancelFavorite(FavoriteItem item) {
        super.cancelFavorite(item);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Drops the adapter and the channel's in-memory items, so the next refreshList builds a fresh
     * adapter from whatever HomeDataCache then holds.
     */
    @Override
    protected void saveState() {
        if (adapter != null && adapter.gallery != null) {
            adapter.gallery.stopAutoScroll();
        }
        adapter = null;
        HomeDataCache.getInstance().clearItems(channelTitle);
    }

    /**
     * Returns the index of itemId in recommendItems or homeItems, chosen by currentItem's type. A
     * null or empty list, or an id not found, gives 0, the same result as a match on the first
     * item.
     */
    @Override
    protected int bindItem(int itemId, Object currentItem) {
        int position = 0;

        if (currentItem instanceof RecommendInfo) {
            if (recommendItems == null || recommendItems.size() == 0) {
                return 0;
            }

            for (int i = 0; i < recommendItems.size(); i++) {
                if (recommendItems.get(i).id == itemId) {
                    position = i;
                    break;
                }
            }
        } else {
            if (homeItems == null || homeItems.size() == 0) {
                return 0;
            }

            for (int i = 0; i < homeItems.size(); i++) {
                if (homeItems.get(i).id == itemId) {
                    position = i;
                    break;
                }
            }
        }

        return position;
    }

    /**
     * The recommend channel uses CategoryKeys.hpGeneralTag; any other channel uses "hp_" plus
     * channelId, e.g. "hp_12".
     */
    private void loadCurrentTabPage() {
        loadAdvertsFromNet(isRecommendChannel() ? CategoryKeys.hpGeneralTag : "hp_" + channelId);
    }

    /**
     * Takes the album and content id of the entry at scrollOffset, from recommendItems or
     * homeItems depending on currentItem's type, and returns whether SocialActions holds that
     * pair.
     */
    @Override
    protected boolean onLoadResult(boolean isLoaded) {
        int albumId;
        int contentId;

        if (currentItem instanceof RecommendInfo) {
            RecommendInfo recommendInfo = recommendItems.get(scrollOffset);
            albumId = recommendInfo.belong_album_id;
            contentId = recommendInfo.id;
        } else {
            HomeItemInfo homeItemInfo = homeItems.get(scrollOffset);
            albumId = homeItemInfo.recommend_data.album_id;
            contentId = homeItemInfo.id;
        }

        return SocialActions.isInCache(albumId, contentId);
    }

    /**
     * Reads one database page at the current offset off the main thread, then on the main thread
     * resets offset to 0, requests an update and ends the refresh.
     */
    class HomeCachePageTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... params) {
            loadMoreFromDb(offset);
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            offset = 0;
            handler.obtainMessage(MESSAGE_UPDATE).sendToTarget();
            if (mListView != null) {
                mListView.onRefreshComplete();
            }
            isLoading = true;
        }
    }

    /**
     * Stores a fresh network page. With no cached data the channel's cache and database rows are
     * wiped first. Only the first pageSize items go into memory, but all go to the database: with
     * pageSize 20, 35 items keep 20 in memory and set offset 19, while 8 items keep all 8 and set
     * offset 7. retryCount holds the item count and is passed to fadeOutItem afterwards.
     */
    class HomeDetailSaveTask extends AsyncTask<HomeResponse.HomeDetailItemInfo, Void, Void> {

        @Override
        protected Void doInBackground(HomeResponse.HomeDetailItemInfo... detailItemInfos) {
            retryCount = 0;
            if (!isDataLoaded) {
                clearChannelCache();
                LocalCacheDao.getInstance(activity).deleteHomeCache(channelTitle);
            }

            ArrayList<HomeItemInfo> newItemList = detailItemInfos[0].list;
            ArrayList<HomeItemInfo> dataList = new ArrayList<HomeItemInfo>();

            retryCount = newItemList.size();
            // 内存中只放一页，全部数据写入数据库
            if (newItemList.size() > pageSize) {
                for (int i = 0; i < pageSize; i++) {
                    dataList.add(newItemList.get(i));
                }

                HomeDataCache.getInstance().prependItems(channelTitle, dataList);
                if (!isDataLoaded) {
                    offset = pageSize - 1;
                }
            } else {
                HomeDataCache.getInstance().prependItems(channelTitle, newItemList);
                if (!isDataLoaded) {
                    offset = newItemList.size() - 1;
                }
            }

            long lastId = saveHomeItemsToDb(newItemList);
            if (!isDataLoaded) {
                // Only a first load takes the database's returned id as the paging cursor; later
                // loads keep the existing one.
                lastItemId = (int) lastId;
            }

            isDataLoaded = true;
            isFirstNetData = false;
            // Stamps the channel with today's date, so initData and onResume treat the cache as
            // current.
            AppPrefs.setDateStamp(channelTitle);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Clearing isFirst lets onResume reset all state if the date changes later.
            isFirst = false;

            if (isAdvertLoading) {
                handler.obtainMessage(MESSAGE_UPDATE).sendToTarget();
            }

            if (mListView != null) {
                mListView.onRefreshComplete();
            }

            fadeOutItem(retryCount);
            isLoading = true;
        }
    }

}
