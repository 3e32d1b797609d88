package com.dalravik.tingting.ui.activity.home;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.request.PushRecordOpenRequest;
import com.dalravik.tingting.ui.activity.base.AbstractActivity;
import com.dalravik.tingting.ui.adapter.FragmentListPagerAdapter;
import com.dalravik.tingting.ui.fragment.DownloadFragment;
import com.dalravik.tingting.ui.fragment.FragmentTabs;
import com.dalravik.tingting.ui.fragment.RadioFragment;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.update.UpdateManager;
import com.dalravik.tingting.view.MiniPlayerView;

import java.util.ArrayList;

/**
 * The main screen: the four tabs at the bottom (home, discover, downloads, my) are the ViewPager's
 * four pages
 */
public class HomeActivity extends AbstractActivity {

    /**
     * Keyword search, as SearchHomePageActivity.TYPE_KEYWORD
     */
    private static final int SEARCH_TYPE_KEYWORD = 0x1100;

    /**
     * Time allowed between two back presses; after it, two presses are needed again
     */
    private static final long EXIT_INTERVAL = 2000;

    /**
     * The bottom tabs, in the ViewPager's page order
     */
    private static final int[] TAB_IDS = {R.id.bottom_bar_tab_1, R.id.bottom_bar_tab_2,
            R.id.bottom_bar_tab_3, R.id.bottom_bar_tab_4};

    RadioGroup mRadioGroup;
    ViewPager mHomeViewPager;

    /** The second page (discover), loaded when first shown */
    RadioFragment secondPageFragment;
    boolean secondPageLoaded = false;
    /** The third page (downloads), refreshed each time it shows */
    DownloadFragment thirdPageFragment;

    /**
     * True once the home list has scrolled far enough; the home tab then shows the back-to-top
     * button
     */
    public boolean showToTopButton = false;

    Handler handler = new HomeMessageHandler(this);
    Intent lockScreenIntent;
    /** Back has been pressed once */
    boolean exitPending = false;
    /** The global config request is under way */
    boolean pushRequested = false;

    private KeyguardManager keyguardManager;
    private KeyguardManager.KeyguardLock keyguardLock;
    private ScreenOffReceiver screenOffReceiver;
    private HomeNetworkReceiver networkReceiver;

    @Override
    public View initContentView() {
        return getContentView(R.layout.activity_main);
    }

    @Override
    public void handleCreate() {
        miniPlayerView = new MiniPlayerView(this, null);
        ((ViewGroup) findViewById(R.id.home_bottom_layout)).addView(miniPlayerView, 0);

        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Made again (turned, or restored): the pager shows the pages the fragment manager
            // restored under its tags, so those are the ones kept.
            Fragment page = getSupportFragmentManager().findFragmentByTag(
                    "android:switcher:" + R.id.home_viewpager + ":" + i);
            fragments.add(page != null ? page : FragmentTabs.getOrCreateFragment(TAB_IDS[i], this));
        }
        secondPageFragment = (RadioFragment) fragments.get(1);
        thirdPageFragment = (DownloadFragment) fragments.get(2);
        // All four pages stay alive, so the page listener always finds their views.
        mHomeViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mHomeViewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        mHomeViewPager.setOnPageChangeListener(new HomePageChangeListener(this));
        mRadioGroup.setOnCheckedChangeListener(new HomeRadioGroupListener(this));
        // Creating the pages moved the selected tab along; the first page is the one shown.
        FragmentTabs.trackTabClick(0);

        keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        screenOffReceiver = new ScreenOffReceiver(this);
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        networkReceiver = new HomeNetworkReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        loadGlobalConfig();
        commitPushRecords();
        // Silent check: a newer version is offered once a day, a forced one each time.
        UpdateManager.getInstance().checkUpdate(false);
        // The pages are created on the pager's first layout, so the requested page is chosen after
        // it.
        mHomeViewPager.post(new StartPageRunnable());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectStartPage();
    }

    /**
     * Checks the tab named by the "pageIndex" extra (default 0); the radio group listener then
     * switches the page.
     */
    final void selectStartPage() {
        int pageIndex = getIntent().getIntExtra("pageIndex", 0);
        if (pageIndex >= 0 && pageIndex < TAB_IDS.length) {
            mRadioGroup.check(TAB_IDS[pageIndex]);
        }
    }

    private void loadGlobalConfig() {
        if (!pushRequested) {
            pushRequested = true;
            new GlobalConfigCallback(this, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    new BaseRequest());
        }
    }

    /**
     * Sends again the push arrivals and opens whose earlier reports failed.
     */
    private void commitPushRecords() {
        String arriveIds = AppPrefs.getArriveTaskIds();
        if (!TextUtils.isEmpty(arriveIds)) {
            new PushCommitNoticeCallback(this, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    new PushRecordOpenRequest(arriveIds));
        }
        String openIds = AppPrefs.getOpenTaskIds();
        if (!TextUtils.isEmpty(openIds)) {
            new PushClickNoticeCallback(this, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    new PushRecordOpenRequest(openIds));
        }
    }

    /**
     * After a bottom tab is picked: the back-to-top button shows only on the home tab with the list
     * scrolled down
     */
    void onTabChecked(int checkedId) {
        findViewById(R.id.btn_toTop1).setVisibility(
                checkedId == R.id.bottom_bar_tab_1 && showToTopButton ? View.VISIBLE : View.GONE);
    }

    void gotoSearchPager(View view) {
        ActivityLauncher.openSearchHome(this, SEARCH_TYPE_KEYWORD);
    }

    /**
     * Wi-Fi connected: the download queue goes on
     */
    void resumeDownloadForWifi() {
        Intent intent = new Intent("com.dalravik.tingting.DOWNLOADSERVICE");
        intent.setPackage(getPackageName());
        intent.putExtra("sendInfo", "WifiStart");
        startService(intent);
    }

    /**
     * Wi-Fi lost: downloads pause, unless downloading without Wi-Fi is allowed
     */
    void pauseDownloadForWifi() {
        if (!AppPrefs.isAudioDownload()) {
            Intent intent = new Intent("com.dalravik.tingting.DOWNLOADSERVICE");
            intent.setPackage(getPackageName());
            intent.putExtra("sendInfo", "WifiStop");
            startService(intent);
        }
    }

    void disableKeyguard() {
        if (keyguardLock == null) {
            keyguardLock = keyguardManager.newKeyguardLock("HomeActivity");
        }
        keyguardLock.disableKeyguard();
    }

    void acquireKeyguardLock() {
        disableKeyguard();
    }

    void releaseKeyguardLock() {
        if (keyguardLock != null) {
            keyguardLock.reenableKeyguard();
        }
    }

    @Override
    protected void customOnClick(View v) {

    }

    /**
     * The first Back only arms the exit for two seconds; a second Back within that time closes
     * the screen.
     */
    @Override
    public void onBackPressed() {
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            showToast("再按一次退出");
            handler.postDelayed(new HomeFlagResetTask(this), EXIT_INTERVAL);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    /**
     * Posted to the pager so it runs after the pager's first layout has created the pages.
     */
    private class StartPageRunnable implements Runnable {
        @Override
        public void run() {
            selectStartPage();
        }
    }
}
