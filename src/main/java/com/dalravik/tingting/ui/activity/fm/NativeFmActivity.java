/*
 * Shows the radio stations of one area in a pull-to-refresh list and lets the user switch area. On
 * create it requests the area list, or reports no network. While the screen is resumed it listens
 * for a located-area broadcast, whose AreaListLoader thread flattens areaList into areaInfos, may
 * adopt the located city as areaId and areaName, and then asks for page 1. Every page load goes
 * through sendLoadMessage, a MSG_LOAD_FM handler message that sets the title to areaName and
 * starts loadFmPage. Tapping the title opens ChooseAreaActivity with areaInfos, and a returned
 * area that differs from the current one reloads page 1.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.FmAreaInfo;
import com.dalravik.tingting.bean.RadioInfo;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.listener.OnLoadListener;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.request.NativeAreaFmRequest;
import com.dalravik.tingting.request.NativeAreaRequest;
import com.dalravik.tingting.response.NativeAreaResponse;
import com.dalravik.tingting.ui.adapter.FmByAreaAdapter;
import com.dalravik.tingting.util.CityNameUtils;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.util.NetworkUtil;
import com.dalravik.tingting.util.SocialActions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 本地电台主界面
 */
public class NativeFmActivity extends DiscoverBaseActivity implements AdapterView.OnItemClickListener,
        OnLoadListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    /**
     * The handler message ids and the area-chooser request code all sit on top of 4096:
     * MSG_LOAD_FM is 4096|1 = 4097 and REQUEST_CHOOSE_AREA is 4098.
     */
    private static final int MSG_LOAD_FM = 4096 | 1;
    private static final int REQUEST_CHOOSE_AREA = 4096 | 2;
    /**
     * Bundle keys written by sendLoadMessage and read back under MSG_LOAD_FM; both sides must use
     * the same constants.
     */
    private static final String KEY_LOAD_BY_ID = "key_laod_by_id";
    private static final String KEY_LOAD_IS_SHOW_DIALOG = "key_load_is_show_dialog";
    private static final String KEY_LOAD_PAGE_NUMBER = "key_load_page_number";
    /**
     * Result code set by onLeftImageClick and onBackPressed, but only when favoriteChanged is
     * true.
     */
    public static final int RESULT_CHANGED = 0X02;
    FmByAreaAdapter adapter;
    private View footerView;
    private LocalBroadcastManager localBroadcastManager;
    private NativeAreaBrocastReceiver areaReceiver;
    /**
     * Area groups read by AreaListLoader; each group carries a letter c and a list of areas with
     * an id and a name.
     */
    List<NativeAreaResponse.NativeAreaList> areaList = new ArrayList<NativeAreaResponse.NativeAreaList>();
    /**
     * Flattened, sort-keyed areas that AreaListLoader appends to and onCenterViewClick hands to
     * ChooseAreaActivity.
     */
    private ArrayList<FmAreaInfo> areaInfos = new ArrayList<FmAreaInfo>();
    // 当前选择城市ID
    private int areaId = 1005;
    // 当前选择城市名称
    private String areaName = "";

    /**
     * More handler ids on the same 4096 base: (1 << 12) | 3 = 4099 refreshes the adapter, 4103
     * shows the end-of-list footer and 4104 hides it.
     */
    private final int MSG_REFRESH_ADAPTER = (1 << 12) | 3;
    private final int MSG_SHOW_FOOTER = (1 << 12) | 7;
    private final int MSG_HIDE_FOOTER = (1 << 12) | 8;

    @Bind(R.id.activity_nativereceiver_root)
    FrameLayout rootView;

    /**
     * Set by onLoad, favoriteSuccess and cancelFavorite, and read only on exit to decide whether
     * to report RESULT_CHANGED.
     */
    private boolean favoriteChanged = false;

    @Override
    protected void onCustomClick(View view) {

    }

    /**
     * Stations backing the list; onItemClick maps list position p to radioList index p - 1.
     */
    List<RadioInfo> radioList = new ArrayList<RadioInfo>();

    @Override
    public View initContentView() {
        // areaName starts as the default area string, so the first MSG_LOAD_FM has a title even
        // when no area was located or chosen.
        areaName = getString(R.string.discover_native_area_default_value);
        return getContentView(R.layout.activity_radio_location);

    }

    @Override
    public void handleCreate() {
        miniPlayerView.bindActivity(this);
        pullToRefreshList = (PullToRefreshListView) findViewById(R.id.list_native_receiver);
        pullToRefreshList.setOnRefreshListener(this);
        listView = pullToRefreshList.getRefreshableView();
        listView.setOnItemClickListener(this);
        initStateViews(rootView, basicHandler);
        // The compound drawable needs explicit bounds, so the same resource is decoded once as a
        // bitmap only to read its width and height, and the bitmap is then recycled.
        Drawable drawable = getResources().getDrawable(R.drawable.location_more);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.location_more);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getCenTextView().setCompoundDrawables(null, null, drawable, null);
        getCenTextView().setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.dip_5));
        bitmap.recycle();
        loadAreas();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new located-area receiver is created and registered on every resume and unregistered
        // in onPause, so the broadcast is only handled while the screen is in front.
        IntentFilter filter = new IntentFilter();
        filter.addAction(IntentExtras.ACTION_AREA_LOCATED);
        areaReceiver = new NativeAreaBrocastReceiver();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(areaReceiver, filter);
        MobclickAgent.onPageStart("NativeFmActivity");
        MobclickAgent.onResume(this);
        // Redraws the existing rows on return so they reflect any state that changed while paused;
        // this is skipped until both the adapter and the stations exist.
        if (radioList != null && radioList.size() > 0 && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoad() {
        favoriteChanged = true;
        adapter.notifyDataSetChanged();

    }

    /**
     * Posts the load as a MSG_LOAD_FM message instead of loading directly, so the request starts
     * from basicHandler's thread; AreaListLoader calls this from its own thread. Example:
     * sendLoadMessage(areaId, 1, false) asks for the first page of the current area with
     * isShowDialog false.
     */
    public void sendLoadMessage(int fmId, int pageNumber, boolean isShowDialog) {
        Message message = basicHandler.obtainMessage();
        message.what = MSG_LOAD_FM;
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LOAD_BY_ID, fmId);
        bundle.putBoolean(KEY_LOAD_IS_SHOW_DIALOG, isShowDialog);
        bundle.putInt(KEY_LOAD_PAGE_NUMBER, pageNumber);
        message.setData(bundle);
        basicHandler.sendMessage(message);
    }

    private void loadAreas() {
        // Without a network no request is made and ERROR_NO_NET is reported instead; loadData
        // calls this method again.
        if (NetworkUtil.isNetworkAvailable()) {
            NativeAreaRequest request = new NativeAreaRequest();
            NativeAreaLoadCallback callback = new NativeAreaLoadCallback(this, this, false);
            callback.execute(request);
        } else {
            sendErrorMessage(ERROR_NO_NET);
        }
    }

    @Override
    protected void processMessage(Message msg) {
        super.processMessage(msg);
        switch (msg.what) {
            case MSG_LOAD_FM:
                // The title is refreshed on every page load, so it picks up an areaName set by
                // AreaListLoader or onActivityResult.
                setCenterViewContent(areaName);
                Bundle data = msg.getData();
                loadFmPage(data.getInt(KEY_LOAD_BY_ID), data.getInt(KEY_LOAD_PAGE_NUMBER),
                        data.getBoolean(KEY_LOAD_IS_SHOW_DIALOG));
                break;
            case MSG_REFRESH_ADAPTER:
                // 刷新适配器
                adapter.notifyDataSetChanged();
                break;
            // End of list: finishes the refresh animation, adds the empty footer only when none is
            // attached yet so repeated messages don't stack footers, and turns pulling off.
            case MSG_SHOW_FOOTER:
                pullToRefreshList.onRefreshComplete();
                if (footerView == null) {
                    footerView = SocialActions.createEmptyView(this);
                    pullToRefreshList.getRefreshableView().addFooterView(footerView);
                }
                pullToRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
                break;
            // Undoes MSG_SHOW_FOOTER, but pulling is re-enabled from the end only, so pull-down
            // refresh stays off afterwards.
            case MSG_HIDE_FOOTER:
                if (footerView != null) {
                    pullToRefreshList.getRefreshableView().removeFooterView(footerView);
                    footerView = null;
                }
                pullToRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                break;
        }
    }

    @Override
    public void favoriteSuccess(FavoriteItem favoriteItem) {
        showToast(R.string.favorite_my_radio);
        favoriteChanged = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelFavorite(FavoriteItem favoriteItem) {
        showToast(R.string.cancel_favorite);
        favoriteChanged = true;
        adapter.notifyDataSetChanged();
    }

    private void loadFmPage(int areaId, int pageNumber, boolean isShowDialog) {
        // Each request asks for PAGE_SIZE stations of the given area and page, and the callback
        // also keeps the request.
        NativeAreaFmRequest request = new NativeAreaFmRequest(areaId, pageNumber, PAGE_SIZE);
        NativeAreaFmLoadCallback callback = new NativeAreaFmLoadCallback(this, this, isShowDialog, request);
        callback.execute(request);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; because each resume creates a new receiver,
        // this removes the one registered last.
        localBroadcastManager.unregisterReceiver(areaReceiver);
        MobclickAgent.onPageEnd("NativeFmActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // List positions are one ahead of radioList, and a position past its end is ignored.
        // Example: with 3 stations, position 1 plays radioList[0] and position 4 simply returns.
        if (position - 1 >= radioList.size()) {
            return;
        }
        RadioInfo radioInfo = radioList.get(position - 1);
        // Playback starts for every accepted row, but the play event is only tracked when the
        // current program has a name that is neither empty nor the no-program-info text.
        PlayOperationHelper.toPlayLive(radioInfo.fm_id);
        if (radioInfo.fm_current_program.program_name != null
                && !radioInfo.fm_current_program.program_name.equals("")
                && !radioInfo.fm_current_program.program_name.equals(getResources().getString(
                        R.string.desc_no_pragment_info))) {
            //统计从本地发现界面进入播放的次数
            EventTracker.getInstance().trackPlayLive(this, "discover_local");
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down always reloads page 1 of the current area.
        sendLoadMessage(areaId, 1, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (NetworkUtil.isNetworkAvailable()) {
            // Fetches the next page only while pages remain. With currentPage 2 of totalPages 3 it
            // asks for page 3; at 3 of 3 it just stops the refresh. isRefresh is cleared before
            // that request.
            if (currentPage < totalPages) {
                isRefresh = false;
                sendLoadMessage(areaId, currentPage + 1, false);
            } else {
                stopRefreshDelayed();
            }
        } else {
            // Without a network no page is requested, and the loading state is shown on rootView
            // instead.
            showLoading(rootView, basicHandler);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            // Result code 1052929 carries the chosen area, and requestCode is not checked. A
            // missing id extra falls back to areaId, which counts as no change. The name is taken
            // even when the id is unchanged.
            case 1052929:
                areaName = data.getStringExtra(IntentExtras.EXTRA_AREA_NAME);
                int fmId = data.getIntExtra(IntentExtras.EXTRA_AREA_ID, areaId);
                
                // Only a different area triggers a reload. MSG_HIDE_FOOTER is queued before the
                // load message, so the footer is removed and pull-up is restored before page 1 of
                // the new area is requested.
                if (fmId != areaId) {
                    areaId = fmId;
                    basicHandler.sendEmptyMessage(MSG_HIDE_FOOTER);
                    sendLoadMessage(areaId, 1, false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCenterViewClick() {
        super.onCenterViewClick();
        Intent intent = new Intent();
        intent.setClass(this, ChooseAreaActivity.class);
        Bundle bundle = new Bundle();
        // The chooser gets areaInfos as built by AreaListLoader, including any '@' entries; the
        // list stays empty until a located broadcast has been handled.
        bundle.putParcelableArrayList(IntentExtras.EXTRA_AREA_LIST, areaInfos);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CHOOSE_AREA);
    }

    @Override
    public void updateState(int state) {
        super.updateState(state);
        // An album id of -1 or a missing adapter skips the update; otherwise the playing state is
        // set and the redraw is posted through the handler rather than done here.
        int albumId = mAudioController.getAlbumId();
        if (albumId != -1 && adapter != null) {
            adapter.setPlayingState(albumId, mAudioController.isPlaying());
            basicHandler.sendEmptyMessage(MSG_REFRESH_ADAPTER);
        }
    }

    @Override
    public void loadData() {
        loadAreas();
    }

    /**
     * Registered in onResume; on ACTION_AREA_LOCATED it rebuilds the area list on a new
     * AreaListLoader thread instead of on the receiver's thread.
     */
    public class NativeAreaBrocastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(IntentExtras.ACTION_AREA_LOCATED)) {
                // 更新地区列表
                AreaListLoader areaListloader = new AreaListLoader();
                areaListloader.start();

            }
        }
    }

    /**
     * Builds areaInfos from areaList off the main thread, then loads page 1 for areaId. The
     * located city name is compared after CityNameUtils strips its suffix. With no city, a
     * placeholder with id -1 and sort key '@' goes first, followed by every area under its group's
     * upper-cased letter. With a city, each area whose name equals it becomes areaName and areaId
     * and gets an '@' entry ahead of the full list; for example, city X in group b gives [X '@',
     * ..., X 'B', ...].
     */
    public class AreaListLoader extends Thread {

        @Override
        @SuppressLint("DefaultLocale")
        public void run() {
            super.run();
            ArrayList<FmAreaInfo> allAreas = new ArrayList<FmAreaInfo>();
            String areaCity = CityNameUtils.removeAreaSuffix(NativeFmActivity.this,
                    ((TTApplication) getApplication()).getCityName());
            if (areaCity == null || areaCity.equals("")) {
                FmAreaInfo placeholder = new FmAreaInfo();
                placeholder.setName(getApplicationContext().getResources().getString(
                        R.string.discover_native_select_area_no_value));
                placeholder.setSortKey("@");
                placeholder.setId(-1);
                areaInfos.add(placeholder);
                int areaSize = areaList.size();
                for (int i = 0; i < areaSize; i++) {
                    // 获取地区分类,一个地区分类下有n个包含地区
                    int listSize = areaList.get(i).list.size();
                    String sortKey = areaList.get(i).c.toUpperCase();
                    for (int j = 0; j < listSize; j++) {
                        FmAreaInfo area = new FmAreaInfo();
                        area.setId(areaList.get(i).list.get(j).id);
                        area.setName(areaList.get(i).list.get(j).name);
                        area.setSortKey(sortKey);
                        areaInfos.add(area);
                    }

                }
            } else {

                int areaSize = areaList.size();
                for (int i = 0; i < areaSize; i++) {
                    // 获取地区分类,一个地区分类下有n个包含地区
                    int listSize = areaList.get(i).list.size();
                    String sortKey = areaList.get(i).c.toUpperCase();
                    for (int j = 0; j < listSize; j++) {
                        FmAreaInfo area = new FmAreaInfo();
                        area.setId(areaList.get(i).list.get(j).id);
                        area.setName(areaList.get(i).list.get(j).name);
                        area.setSortKey(sortKey);
                        allAreas.add(area);
                        // This is an exact name match; if several areas match, the last one sets
                        // areaId and areaName, and each match adds its own '@' entry.
                        if (areaCity.equals(areaList.get(i).list.get(j).name)) {
                            areaName = areaList.get(i).list.get(j).name;
                            areaId = areaList.get(i).list.get(j).id;
                            FmAreaInfo locatedArea = new FmAreaInfo();
                            locatedArea.setId(areaId);
                            locatedArea.setName(areaName);
                            locatedArea.setSortKey("@");
                            areaInfos.add(locatedArea);
                        }
                    }
                }

                // allAreas is appended only after the scan, so the '@' matches stay in front of
                // the full list.
                areaInfos.addAll(allAreas);

            }
            // Runs in both branches; if no name matched, the areaId already held is loaded.
            sendLoadMessage(areaId, 1, false);

        }
    }

    @Override
    protected void onLeftImageClick() {
        // Both exits report RESULT_CHANGED only after a favorite change; otherwise no result is
        // set here.
        if (favoriteChanged) {
            setResult(RESULT_CHANGED);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (favoriteChanged) {
            setResult(RESULT_CHANGED);
        }
        super.onBackPressed();
    }
}
