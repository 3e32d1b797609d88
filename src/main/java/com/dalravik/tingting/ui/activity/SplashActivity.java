/*
 * Drives the startup splash screen. On the first onResume it reports channel data, starts the
 * global config request and, at most once per day, the radio-type refresh. The config task then
 * calls startDataLoad, which starts the user-info request for a logged-in user and either reuses
 * today's cached home categories or requests them again. Each completion calls onLoadTaskFinished,
 * which counts them and then chooses between the like survey, a splash advert and home. Helper
 * timer tasks, async tasks and a click listener keep a reference to this activity and call its
 * package-private methods and fields.
 */
package com.dalravik.tingting.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.account.AlbumCache;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.account.PlayerState;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.CategoryItem;
import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.common.util.ScreenUtil;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.datacollect.ChannelOperation;
import com.dalravik.tingting.download.DownloadUtil;
import com.dalravik.tingting.mail.LogMailThread;
import com.dalravik.tingting.play.AudioUtil;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.presenter.anchor.DiscoverPresenter;
import com.dalravik.tingting.request.AdvertStartRequest;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.request.ShowLikeRequest;
import com.dalravik.tingting.request.UserInfoReadRequest;
import com.dalravik.tingting.response.CategoryInfoItem;
import com.dalravik.tingting.response.HomeReadCategoryResponse;
import com.dalravik.tingting.response.RadioTypeResponse;
import com.dalravik.tingting.ui.view.DiscoverView;
import com.dalravik.tingting.ui.activity.base.AbstractActivity;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.ui.activity.my.LikeSurveyActivity;
import com.dalravik.tingting.util.JsonUtils;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.SocialActions;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

/**
 * 应用启动初始化
 */
public class SplashActivity extends AbstractActivity implements DiscoverView {

    /**
     * Root view; it is the target of the fade animation and holds the advert ImageView used by
     * showSplashAd.
     */
    private View splashView;
    /**
     * Presenter that loads radio types and reports back through showDiscover.
     */
    private DiscoverPresenter channelHelper;
    private LocalCacheDao dbManager;
    /**
     * 用户信息
     */
    private int userId = 0;
    /**
     * Working list built by applyCategoryInfo and written out by saveCategoriesToDb; each build
     * clears it first.
     */
    private ArrayList<CategoryItem> categoryItems = new ArrayList<CategoryItem>();

    /**
     * 已完成的加载任务数
     */
    private int finishedTasks;
    private AlphaAnimation fadeAnimation;

    /**
     * Set by SplashAdClickListener; SplashExitTimerTask then only finishes this screen, because
     * the click has already opened home.
     */
    boolean advertClicked = false;

    /**
     * Set once the load flow has been started, so a later onResume does not start it again.
     */
    private boolean loadStarted = false;


    /**
     * Keeps the inflated view because startFadeAnimation and showSplashAd both use it.
     */
    @Override
    public View initContentView() {
        EventTracker.getInstance().trackStart(this);
        splashView = getContentView(R.layout.activity_splash);
        return splashView;
    }

    @Override
    public void handleCreate() {
        // Resetting the counter here makes the thresholds in onLoadTaskFinished count only this
        // launch's completions.
        isTransparent = true;
        dbManager = LocalCacheDao.getInstance(this);
        finishedTasks = 0;
        startFadeAnimation();
        channelHelper = new DiscoverPresenter(this);
        SocialActions.startShakeService(this);
    }

    @Override
    protected void customOnClick(View v) {

    }

    /**
     * With no stored image, or after three showings, home opens after 1 s. Otherwise the count
     * goes up and is stored, and the advert stays for 3 s. Example: a stored count of 2 becomes 3
     * and the advert shows; the next launch reads 3 and skips it. SplashAdvertTask resets the
     * count to 0 when a new image arrives, and startDataLoad does the same on a category refresh.
     */
    private void showSplashAd() {
        String image = AppPrefs.getAdvertImg();
        int count = AppPrefs.getAdvertShowCount();
        if ("".equals(image) || count >= 3) {
            new Timer().schedule(new SplashHomeTimerTask(this), 1000);
        } else {
            ImageView imageView = (ImageView) splashView.findViewById(R.id.splash_advert);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            count++;
            if (count <= 3) {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(image, imageView);
                AppPrefs.setAdvertShowCount(count);
                String urlStr = AppPrefs.getAdvertUrl();
                if (!TextUtils.isEmpty(urlStr)) {
                    // A click listener is attached only when an advert URL is stored, so without
                    // one a tap does nothing.
                    imageView.setOnClickListener(new SplashAdClickListener(this, urlStr));
                }
                new Timer().schedule(new SplashExitTimerTask(this), 3000);
            } else {
                goToHome();
            }
        }
    }

    /**
     * Runs once, on the first onResume. The global config task always ends in startDataLoad,
     * whatever its outcome.
     */
    private void loadConfig() {
        ChannelOperation.active();
        ChannelOperation.install();
        if (!AppPrefs.isFirstUseApp()) {//如果已经使用过了就不走这个接口
            requestShowLike();
        }
        // The key is cleared before the config request because SplashGlobalConfigTask writes it
        // only when the response carries function data; a response without it therefore leaves the
        // key empty.
        AppPrefs.setStringValue("home_function_icon", "");
        new SplashGlobalConfigTask(this, this).execute(new BaseRequest());
        //定时获取电台列表数据
        if (!AppPrefs.isDateStampToday("discover_category_time")) {
            // showDiscover sets this date stamp only after a successful save, so a failed save
            // is retried on the next launch.
            channelHelper.loadTypes();
        }
    }

    /**
     * Also runs the push toggle request once, until SplashPushToggleTask records success.
     * Categories are refreshed when the category date stamp is not today or the local table is
     * empty; otherwise this step counts as finished at once. userId is set here before any task
     * finishes because onLoadTaskFinished reads it to pick its threshold.
     */
    final void startDataLoad() {
        if (!AppPrefs.isPushFlag()) {
            new SplashPushToggleTask(this, this, false, 0).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR, new BaseRequest());
        }
        userId = AccountManager.getUserId();
        if (0 != userId) {
            final UserInfoReadRequest request = new UserInfoReadRequest(userId, 0);
            new UserInfoTask(this, this, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    request);
            int count = dbManager.getHomeCategoryCount();
            System.out.println("mDbManager.getAllCategoryCount() : " + count);
            if (!AppPrefs.isDateStampToday("category_time") || 0 == count) {
                // A category refresh sets the advert show count back to 0, so the stored advert
                // can again be shown up to three times.
                AppPrefs.setAdvertShowCount(0);
                loadDiscoverInfo();
            } else {
                onLoadTaskFinished();
            }
        } else {
            LogUtil.info("SplashActivity------ : " + System.currentTimeMillis());
            int count = dbManager.getHomeCategoryCount();
            System.out.println("mDbManager.getAllCategoryCount() : " + count);
            if (!AppPrefs.isDateStampToday("category_time") || 0 == count) {
                AppPrefs.setAdvertShowCount(0);
                loadDiscoverInfo();
            } else {
                onLoadTaskFinished();
            }
        }
        restoreParams();
        // 清理下载文件
        DownloadUtil.removeStaleDownloadFiles(this);
    }

    /**
     * Uses the thread-pool executor, so it runs alongside the user-info request rather than
     * queuing behind it.
     */
    private void loadDiscoverInfo() {
        final CategoryResponseCallback task = new CategoryResponseCallback(this, this, false);
        final BaseRequest request = new BaseRequest();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
    }

    /**
     * Loads the album path map from the local database into AlbumCache.cache; putAll keeps entries
     * already there whose keys are not in the map.
     */
    private void restoreParams() {
        AlbumCache.cache.putAll(LocalCacheDao.getInstance(this).getAlbumVodPathMap());
    }

    private void startFadeAnimation() {
        // Fades from 30% to full opacity over one second.
        fadeAnimation = new AlphaAnimation(0.3f, 1f);
        fadeAnimation.setDuration(1000);
        splashView.startAnimation(fadeAnimation);
        fadeAnimation.setAnimationListener(new SplashAnimationListener(this));
    }

    /**
     * With an empty local table, categories come from the server data alone; otherwise the server
     * data is merged with the local rows so local ordering survives. Either way the result ends up
     * in categoryItems for saveCategoriesToDb.
     */
    void applyCategoryInfo(HomeReadCategoryResponse.CategoryInfo data) {
        List<CategoryItem> list = dbManager.getHomeCategories();
        if (0 == list.size()) {// 本地数据库不存在首页分类数据
            buildCategories(data);
        } else {
            mergeCategories(list, data);
        }
    }

    /**
     * Local rows are split by their red flag: red rows are matched against the server's special
     * list (done 1) and the others against the channel list (done 0).
     */
    private void mergeCategories(List<CategoryItem> list, HomeReadCategoryResponse.CategoryInfo data) {
        categoryItems.clear();
        ArrayList<CategoryItem> redList = new ArrayList<CategoryItem>();
        ArrayList<CategoryItem> ordinaryList = new ArrayList<CategoryItem>();
        for (int i = 0; i < list.size(); i++) {
            CategoryItem categoryItem = list.get(i);
            if (1 == categoryItem.getRed()) {
                redList.add(categoryItem);
            } else {
                ordinaryList.add(categoryItem);
            }
        }
        buildMergedTree(data.special_list, redList, 1);
        Collections.sort(ordinaryList);
        buildMergedTree(data.channel_list, ordinaryList, 0);

    }

    /**
     * Each server category starts with orderId listData.size() - 1 and takes the local orderId
     * when a local row has the same id. When both sides have sub-categories, local order is kept
     * for those still on the server, and new ones go last with orderId equal to the server's sub
     * count. Example: local [A,B], server [B,C] gives retainAll [B], leftover [C] with orderId 2,
     * then [B,C], and after the recommend item is added, [rec,B,C]. Matching uses
     * CategoryInfoItem.equals.
     */
    private void buildMergedTree(ArrayList<CategoryInfoItem> listData,
                                 ArrayList<CategoryItem> localList, int done) {
        for (int i = 0; i < listData.size(); i++) {
            CategoryInfoItem data = listData.get(i);
            ArrayList<CategoryInfoItem> subData = null != data.sub ? data.sub
                    : new ArrayList<CategoryInfoItem>();
            CategoryItem tmpCategoryItem = new CategoryItem(data.channel_id, data.channel_name,
                    listData.size() - 1, done, 0, null);
            int localIndex = -1;
            for (int l = 0; l < localList.size(); l++) {
                if (localList.get(l).getId() == tmpCategoryItem.getId()) {
                    localIndex = l;
                    break;
                }
            }
            if (0 <= localIndex) {// 本地存在此直播类型
                CategoryItem categoryItem = localList.get(localIndex);
                tmpCategoryItem.setOrderId(categoryItem.getOrderId());

                if (null != subData && subData.size() > 0) {// 服务器返回二级分类
                    final List<CategoryInfoItem> localSubList = JsonUtils.fromJson(
                            categoryItem.getSub(), new CategoryListTypeToken(this).getType());
                    if (localSubList.size() > 0) {// 本地存在二级分类
                        int oldSize = subData.size();
                        localSubList.retainAll(subData);// 获取需要修改排序
                        subData.removeAll(localSubList);
                        for (int l = 0; l < subData.size(); l++) {
                            subData.get(l).orderId = oldSize;
                        }
                        localSubList.addAll(subData);
                        subData.clear();
                        subData.addAll(localSubList);
                        insertRecommendItem(subData);
                    } else {
                        insertRecommendItem(subData);
                        for (int l = 0; l < subData.size(); l++) {
                            subData.get(l).orderId = l;
                        }

                    }
                } else {
                    insertRecommendItem(subData);
                }
            } else {
                insertRecommendItem(subData);
                for (int l = 0; l < subData.size(); l++) {
                    subData.get(l).orderId = l;
                }

            }
            tmpCategoryItem.setSub(JsonUtils.toJson(subData));
            categoryItems.add(tmpCategoryItem);
        }
        // The sort runs after each pass, so after the channel pass the special and channel items
        // are sorted together as one list.
        Collections.sort(categoryItems);
    }

    /**
     * Puts a fixed recommend entry (channel id 1, orderId 0) at index 0 of the given list,
     * changing that list in place.
     */
    private void insertRecommendItem(ArrayList<CategoryInfoItem> list) {
        CategoryInfoItem categoryInfoItem = new CategoryInfoItem();
        categoryInfoItem.channel_id = 1;
        categoryInfoItem.channel_name = getResources().getString(R.string.home_tuijian);
        categoryInfoItem.is_special = 0;
        categoryInfoItem.orderId = 0;
        list.add(0, categoryInfoItem);
    }

    /**
     * Used when no local categories exist; special categories are built first with done 1, then
     * channels with done 0. Null data leaves the list empty.
     */
    private void buildCategories(HomeReadCategoryResponse.CategoryInfo data) {
        categoryItems.clear();
        if (data != null) {
            buildCategoryTree(data.special_list, 1);
            buildCategoryTree(data.channel_list, 0);
        }
    }

    /**
     * The orderId is the index within its own list, so both the special and the channel numbering
     * start at 0. Sub-categories get the recommend item first and are then numbered by position;
     * e.g. server subs [X,Y] become [rec 0, X 1, Y 2]. A non-null data.sub is changed in place.
     */
    private void buildCategoryTree(ArrayList<CategoryInfoItem> list, int done) {
        for (int i = 0; i < list.size(); i++) {
            CategoryInfoItem data = list.get(i);
            ArrayList<CategoryInfoItem> subData = null != data.sub ? data.sub
                    : new ArrayList<CategoryInfoItem>();
            insertRecommendItem(subData);
            for (int l = 0; l < subData.size(); l++) {
                subData.get(l).orderId = l;
            }
            String strSub = JsonUtils.toJson(subData);
            LogUtil.debug("name=" + data.channel_name + "--id=" + data.channel_id + "---sub="
                    + strSub);
            CategoryItem tmpCategoryItem = new CategoryItem(data.channel_id, data.channel_name, i,
                    done, 0, strSub);
            categoryItems.add(tmpCategoryItem);
        }
    }

    /**
     * Clearing before saving makes the table hold exactly this build; the cache flag is set after
     * the save.
     */
    final void saveCategoriesToDb() {
        dbManager.clearHomeCategories();
        dbManager.saveHomeCategories(categoryItems);
        AppPrefs.setCacheEnabled(true);
    }


    private String getStringRes(int id) {
        return getResources().getString(id);
    }

    /**
     * A logged-in launch waits for two completions (user info and the category step); an anonymous
     * one waits for one. Example: with userId 0 the first call moves on.
     */
    final void onLoadTaskFinished() {
        finishedTasks++;
        if (0 == userId) {
            if (finishedTasks >= 1) {
                goToNextScreen();
            }
        } else {
            if (finishedTasks >= 2) {
                goToNextScreen();
            }
        }
    }

    /**
     * When isFirstUseApp is false, the first-use time is recorded and the user tracked, and the
     * like survey opens if the like flag is unset. Otherwise the splash advert path runs.
     * requestStartAdvert is called on every path, so the stored advert data is refreshed for a
     * later showSplashAd.
     */
    private void goToNextScreen() {
        if (!AppPrefs.isFirstUseApp()) {
            AppPrefs.setFirstUseTime(System.currentTimeMillis());
            EventTracker.getInstance().trackUser(this);
            if (!AppPrefs.isLike()) {
                Intent intent = new Intent(this, LikeSurveyActivity.class);
                startActivity(intent);
                finish();
            } else {
                showSplashAd();
                // A non-zero stored time is reported once as the elapsed duration and then cleared
                // to 0, so later launches do not report it again.
                long startTime = AppPrefs.getFirstUseTime();
                if (0 != startTime) {
                    long delta = System.currentTimeMillis() - startTime;
                    AppPrefs.setFirstUseTime(0);
                    EventTracker.getInstance().trackSecondStartDuration(this, delta);
                }
            }
        } else {
            showSplashAd();
            long startTime = AppPrefs.getFirstUseTime();
            if (0 != startTime) {
                long delta = System.currentTimeMillis() - startTime;
                AppPrefs.setFirstUseTime(0);
                EventTracker.getInstance().trackSecondStartDuration(this, delta);
            }
        }
        requestStartAdvert();
    }

    /**
     * The response sets the like flag that goToNextScreen reads; execute() queues this on
     * AsyncTask's serial executor.
     */
    private void requestShowLike() {
        ShowLikeRequest showLikeRequest = new ShowLikeRequest();
        new SplashShowLikeTask(this, this, false).execute(showLikeRequest);
    }

    /**
     * Requests an advert size chosen by screen width: up to 480 gives 480x660, up to 720 gives
     * 720x1062, and anything wider gives 1080x1595; e.g. a 1440-wide screen asks for 1080x1595.
     */
    private void requestStartAdvert() {
        int width = 480;
        int height = 660;
        int winWidth = ScreenUtil.getScreenWidth();
        if (winWidth <= 480) {
            width = 480;
            height = 660;
        } else if (winWidth <= 720) {
            width = 720;
            height = 1062;
        } else {
            width = 1080;
            height = 1595;
        }
        AdvertStartRequest request = new AdvertStartRequest(width, height);
        new SplashAdvertTask(this, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
    }

    /**
     * Reached from showSplashAd and from both timer tasks; the player state is marked not playing
     * after this screen is finished.
     */
    final void goToHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
        PlayerState.getInstance().setPlaying(false);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // loadStarted keeps the load flow to the first resume; the statements after this block run
        // on every resume.
        if (!loadStarted) {
            loadStarted = true;
            loadConfig();
        }
        ChannelOperation.requestNet();
        if (LogUtil.isEnabled()) {
            LogMailThread thread = new LogMailThread(TTApplication.getAppContext());
            thread.start();
        }
        // Each resume starts a new cleanup thread.
        new Thread(new OldFileCleanupRunnable()).start();
        MobclickAgent.onPageStart("SplashActivity"); //统计页面
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SplashActivity");
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void showError(String type, String prompt) {

    }

    @Override
    public void showRecommend(List<RecommendInfo> recommendInfos) {

    }

    /**
     * Adds a recommend tag (id 0) at the front of the "yinyue" broadcast group, merges tags
     * through the presenter, and stores the JSON under the key "unique". If guangbo is null,
     * nothing is saved and no date stamp is set.
     */
    @Override
    public void showDiscover(RadioTypeResponse.DiscoverInfo discoverInfo) {
        if (null != discoverInfo.guangbo) {
            for (int i = 0; i < discoverInfo.guangbo.size(); i++) {
                RadioTypeResponse.GuangboItem item = discoverInfo.guangbo.get(i);
                if (item.key.equals("yinyue")) {
                    RadioTypeResponse.GuangboItemTags tagItem = new RadioTypeResponse.GuangboItemTags();
                    tagItem.id = 0;
                    tagItem.name = getResources().getString(R.string.home_tuijian);
                    item.tags.add(0, tagItem);
                }
            }
            channelHelper.mergeTags(this, discoverInfo);
            Gson gson = new Gson();
            String json = gson.toJson(discoverInfo);
            LocalCacheDao dbManager = LocalCacheDao.getInstance(this);
            if (dbManager.saveDiscoverContent(json, "unique")) {
                AppPrefs.setDateStamp("discover_category_time");
            }
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }


    /**
     * Runs off the main thread; when AudioUtil reports a play file, the stored play type is reset
     * to none.
     */
    private class OldFileCleanupRunnable implements Runnable {
        @Override
        public void run() {
            LogUtil.verbose("SplashActivity >>> oldfileRunnale >>> run");
            if (AudioUtil.hasPlayFile()) {
                AppPrefs.setPlayType(EnumPlayType.PLAYTYPE_NONE);
            }
        }
    }


}
