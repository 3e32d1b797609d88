/*
 * Lets the user browse radio stations under six tabs and add or remove them as favorites.
 * handleCreate wires the views, starts the recommended and area requests and registers a local
 * broadcast receiver. Results reach processMessage as MSG_* messages, which become radiolist and a
 * new or refreshed adapter. favoriteStates, keyed by station id, overrides each station's own
 * favorite flag. onPositionChanged records pendingFavoriteId so that the later favoriteSuccess or
 * cancelFavorite updates the right entry, and any toggle sets favoriteChanged, which becomes
 * RESULT_FAVORITE_CHANGED when the screen is left.
 */
package com.dalravik.tingting.ui.activity.my;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.FavoritePrefs;
import com.dalravik.tingting.account.PlayerState;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.FavoriteMyFmBase;
import com.dalravik.tingting.bean.FmAreaInfo;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.favorite.FavoriteHelper;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.FavoriteType;
import com.dalravik.tingting.listener.OnPositionChangedListener;
import com.dalravik.tingting.request.AddRadioAreaRequest;
import com.dalravik.tingting.request.AddRadioByAreaListRequest;
import com.dalravik.tingting.request.AddRadioNetRequest;
import com.dalravik.tingting.request.AddRadioRecommendRequest;
import com.dalravik.tingting.request.NativeAreaRequest;
import com.dalravik.tingting.response.AddRadioAreaResponse;
import com.dalravik.tingting.response.NativeAreaResponse;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.AddRadioAreaAdapter;
import com.dalravik.tingting.ui.adapter.AddRadioByAreaListAdapter;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.IntentExtras;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddRadioActivity extends BaseOtherActivity implements OnPositionChangedListener {

    /**
     * Each source has a FIRST message, which replaces radiolist and builds a new adapter, and a
     * MORE message, which appends a page to radiolist and ends the pull-to-refresh.
     */
    private final static int MSG_RECOMMEND_FIRST = 1;
    private final static int MSG_RECOMMEND_MORE = 2;

    private final static int MSG_AREA_FIRST = 3;
    private final static int MSG_AREA_MORE = 4;

    private final static int MSG_NET_FIRST = 5;
    private final static int MSG_NET_MORE = 6;

    private final static int MSG_FAVORITE_LIST = 7;

    /**
     * Posted by AreaLoadThread once it has chosen the area id.
     */
    final static int MSG_AREA_NAME_LOADED = 8;

    /**
     * 有收藏或者取消收藏的操作
     */
    public static final int RESULT_FAVORITE_CHANGED = 2;

    /**
     * Registered in handleCreate and unregistered in onDestroy. The receiver acts only on
     * ACTION_NATIVE_AREA.
     */
    private android.support.v4.content.LocalBroadcastManager mLocalBroadcastManager;
    private NativeAreaRadioBrocastReceiver mAreaReceiver;

    @Bind(R.id.rbtn_fm_add_recommended)
    RadioButton mRecommended;
    @Bind(R.id.rbtn_fm_add_local)
    RadioButton mLocal;
    @Bind(R.id.rbtn_fm_add_city)
    RadioButton mCity;
    @Bind(R.id.rbtn_fm_add_abroad)
    RadioButton mAbroad;
    @Bind(R.id.rbtn_fm_add_central)
    RadioButton mCentral;
    @Bind(R.id.rbtn_fm_add_net)
    RadioButton mNet;

    @Bind(R.id.txt_fm_add_name)
    TextView mArea;
    @Bind(R.id.rlayout_fm_add_area)
    RelativeLayout mRela;

    @Bind(R.id.group_fm_add)
    RadioGroup tabGroup;

    Resources resources;
    AddRadioAreaAdapter areaAdapter;
    AddRadioByAreaListAdapter frendAdatper;


    @Bind(R.id.plist_fm_add)
    PullToRefreshListView mListView;

    @Bind(R.id.plist_fm_add_list1)
    PullToRefreshListView mFMListView;

    /**
     * Set by every successful toggle and never reset. Both exit paths turn it into
     * RESULT_FAVORITE_CHANGED.
     */
    private boolean favoriteChanged = false;
    /**
     * Maps a station id to its favorite flag. It is filled from each loaded page and updated by
     * toggles, and entries from earlier tabs stay because the map is never cleared.
     */
    private Map<Integer, Boolean> favoriteStates = new HashMap<Integer, Boolean>();

    Context context;

    ColorStateList selectedTextColor;
    ColorStateList normalTextColor;

    /**
     * Stations shown in mFMListView. It is replaced by each FIRST message, extended by each MORE
     * message and read by position in onPositionChanged.
     */
    List<FavoriteMyFmBase> radiolist = new ArrayList<FavoriteMyFmBase>();
    AdapterView.OnItemClickListener fmItemClickListener = new AddRadioItemClickListener(this);

    /**
     * Area lists for the city, central and abroad tabs. OnClick hands one of them to areaAdapter,
     * chosen by currentTab.
     */
    ArrayList<AddRadioAreaResponse.AreaInfo> cityAreaList = new ArrayList<AddRadioAreaResponse.AreaInfo>();
    ArrayList<AddRadioAreaResponse.AreaInfo> centralAreaList = new ArrayList<AddRadioAreaResponse.AreaInfo>();
    ArrayList<AddRadioAreaResponse.AreaInfo> abroadAreaList = new ArrayList<AddRadioAreaResponse.AreaInfo>();

    List<NativeAreaResponse.NativeAreaList> nativelist = new ArrayList<NativeAreaResponse.NativeAreaList>();
    private ArrayList<FmAreaInfo> areaInfoList = new ArrayList<FmAreaInfo>();
    /**
     * Initial area id. AreaLoadThread sets it back to this value when no city name is available.
     */
    int areaid = 1005;
    /**
     * Paging values sent with every recommend, area-station and net request.
     */
    int pagesize = 20;
    int pageIndex = 1;

    /**
     * Selects which of cityAreaList..abroadAreaList the area header shows. 0 keeps the header hidden in
     * loadAreaRadios.
     */
    int currentTab = 1;


    Handler handler = new AddRadioHandler(this);

    @Override
    protected void onCustomClick(View sourceView) {

    }

    AdapterView.OnItemClickListener cityItemClickListener = new CityItemClickListener(this);

    AdapterView.OnItemClickListener centralItemClickListener = new CentralItemClickListener(this);

    AdapterView.OnItemClickListener abroadItemClickListener = new AbroadItemClickListener(this);

    @Override
    public View initContentView() {
        // context is set here and later passed to every request callback and adapter this activity
        // creates.
        context = this;
        resources = context.getResources();
        selectedTextColor = resources.getColorStateList(R.color.color_1fa7cb);
        normalTextColor = resources.getColorStateList(R.color.color_555555);
        return getContentView(R.layout.activity_fm_add);
    }

    @Override
    public void handleCreate() {

        // The views are set up before the first requests start, so mFMListView is visible and has
        // its item listener when results come back.
        setupViews();
        setCenterViewContent(R.string.add_radio);
        setLeftTextVisibility(View.VISIBLE);
        setLeftTextContent(R.string.edit_finish);

        // Both first requests go out together and neither waits for the other: recommended
        // stations with page type 3, and the area lists.
        loadRecommended(3);
        loadAreas(pageIndex);
        mFMListView.setOnRefreshListener(new RecommendPullListener(this));

        // areaAdapter starts on cityAreaList, the same list object that OnClick passes for tab 1.
        areaAdapter = new AddRadioAreaAdapter(context, cityAreaList);
        mListView.setAdapter(areaAdapter);
        // The receiver is registered with the local broadcast manager, so only broadcasts sent
        // through it inside this process arrive.
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction(IntentExtras.ACTION_NATIVE_AREA);
        mAreaReceiver = new NativeAreaRadioBrocastReceiver();
        mLocalBroadcastManager = android.support.v4.content.LocalBroadcastManager
                .getInstance(this);
        mLocalBroadcastManager.registerReceiver(mAreaReceiver, localIntentFilter);
    }

    public void launchActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(context, clz);
        // Extras are added only when a bundle is given. A null bundle starts the activity with a
        // bare intent.
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in handleCreate. Without it, the receiver would stay
        // registered after the activity ends.
        mLocalBroadcastManager.unregisterReceiver(mAreaReceiver);
    }

    @Override
    protected void onRightImageClick() {
        ActivityLauncher.openSearchHome(this, 4354);

        EventTracker.getInstance().trackSearchClick(this, "myradio");
    }

    @Override
    protected void onLeftTextClick() {
        super.onLeftTextClick();
        // The caller gets RESULT_FAVORITE_CHANGED only after at least one successful toggle.
        // Otherwise no result is set here.
        if (favoriteChanged) {
            setResult(RESULT_FAVORITE_CHANGED);
        }
        finish();
    }

    @OnClick(R.id.rlayout_fm_add_area)
    void OnClick() {
        // Tabs 1 to 3 map to cityAreaList to abroadAreaList. Any other value leaves both lists as they are but
        // still hides the header.
        switch (currentTab) {
            case 1:
                // Each area tab hides the station list and shows the area picker in mListView. The
                // stations stay hidden until loadAreaRadios switches back.
                mFMListView.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                areaAdapter.setAreaList(cityAreaList);
                break;
            case 2:
                mFMListView.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                areaAdapter.setAreaList(centralAreaList);
                break;
            case 3:
                mFMListView.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                areaAdapter.setAreaList(abroadAreaList);
                break;

        }
        mRela.setVisibility(View.GONE);
    }


    private void setupViews() {

        // The area picker has no paging, so pull-to-refresh is turned off, and the station list
        // starts in front.
        mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mListView.setVisibility(View.GONE);
        mFMListView.setVisibility(View.VISIBLE);
        mFMListView.setOnItemClickListener(fmItemClickListener);
        tabGroup.setOnCheckedChangeListener(new RadioCheckedListener(this));

    }


    private void loadAreas(int pageIndex) {
        AddRadioAreaRequest request = new AddRadioAreaRequest();
        CityAreaCallback cityAreaCallback = new CityAreaCallback(this, context, ApiUrls.ADD_RADIO_AREA);
        cityAreaCallback.execute(request);
    }

    final void loadRecommended(int pageType) {
        AddRadioRecommendRequest request = new AddRadioRecommendRequest(pageIndex, pagesize);
        RecommendCallback recommendCallback = new RecommendCallback(this, context, ApiUrls.ADD_RADIO_RECOMMEND, pageType);
        recommendCallback.execute(request);
    }

    void loadAreaRadios(int areaid, int pageType) {
        if (currentTab != 0)
            mRela.setVisibility(View.VISIBLE);
        // The view switches from the area picker back to the station list before the request goes
        // out, so the loaded page shows in mFMListView.
        mListView.setVisibility(View.GONE);
        mFMListView.setVisibility(View.VISIBLE);
        // The areaid parameter picks the area, not the field of the same name. Paging comes from
        // the shared pageIndex and pagesize.
        AddRadioByAreaListRequest request = new AddRadioByAreaListRequest(areaid, pageIndex, pagesize);
        AddRadioCallback addRadioCallback = new AddRadioCallback(this, context, ApiUrls.ADD_RADIO_BY_AREA_LIST, pageType);
        addRadioCallback.execute(request);
    }

    final void loadNetRadios(int pageType) {
        AddRadioNetRequest request = new AddRadioNetRequest(pageIndex, pagesize);
        FmListCallback fmListCallback = new FmListCallback(this, context, ApiUrls.ADD_RADIO_NET, pageType);
        fmListCallback.execute(request);
    }

    final void setLoadMoreListener(int pageType) {
        // This replaces the listener set in handleCreate, so later pulls on mFMListView go to an
        // AreaPullListener for pageType.
        mFMListView.setOnRefreshListener(new AreaPullListener(this, pageType));
    }

    final void loadNativeAreas() {
        // A progress dialog is shown while the native area list loads.
        showProgressDlg(R.string.empty_loading);
        NativeAreaRequest request = new NativeAreaRequest();
        NativeAreaCallback nativeAreaCallback = new NativeAreaCallback(this, context, false);
        nativeAreaCallback.execute(request);
    }


    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {

            case MSG_RECOMMEND_FIRST:
                // radiolist is replaced by the new page, and each station's own flag is copied
                // into favoriteStates, overwriting any state already stored for the same id. The
                // fresh adapter registers this activity as its OnPositionChangedListener.
                radiolist = (List<FavoriteMyFmBase>) msg.obj;
                for (int i = 0; i < radiolist.size(); ++i) {
                    FavoriteMyFmBase base = radiolist.get(i);
                    favoriteStates.put(base.getFmId(), base.getIsFavorite());
                }
                frendAdatper = new AddRadioByAreaListAdapter(context, radiolist, favoriteStates);
                frendAdatper.setListener(this);
                mFMListView.setAdapter(frendAdatper);
                break;
            case MSG_RECOMMEND_MORE:
                List<FavoriteMyFmBase> morebaseList = (List<FavoriteMyFmBase>) msg.obj;
                // A null page leaves radiolist unchanged but still refreshes the adapter and
                // completes the pull, so the refresh indicator stops.
                if (morebaseList != null) {
                    radiolist.addAll(morebaseList);
                    // Earlier pages were recorded when they arrived. This loop records only the
                    // page just appended.
                    for (int i = radiolist.size() - morebaseList.size(); i < radiolist.size(); ++i) {
                        favoriteStates.put(radiolist.get(i).getFmId(), radiolist.get(i).getIsFavorite());
                    }
                }
                if (null != frendAdatper) {
                    frendAdatper.notifyDataSetChanged();
                }

                mFMListView.onRefreshComplete();
                break;
            case MSG_AREA_FIRST:
                // This is the same as MSG_RECOMMEND_FIRST, for the first page of an area's
                // stations.
                radiolist = (List<FavoriteMyFmBase>) msg.obj;
                for (int i = 0; i < radiolist.size(); ++i) {
                    FavoriteMyFmBase base = radiolist.get(i);
                    favoriteStates.put(base.getFmId(), base.getIsFavorite());
                }
                frendAdatper = new AddRadioByAreaListAdapter(context, radiolist, favoriteStates);
                frendAdatper.setListener(this);
                mFMListView.setAdapter(frendAdatper);
                break;
            case MSG_AREA_MORE:
                List<FavoriteMyFmBase> morelist = (List<FavoriteMyFmBase>) msg.obj;
                if (morelist != null) {
                    radiolist.addAll(morelist);
                    // Example: with 20 stations shown and a page of 20 appended, the size becomes
                    // 40 and i runs from 20 to 39.
                    for (int i = radiolist.size() - morelist.size(); i < radiolist.size(); ++i) {
                        favoriteStates.put(radiolist.get(i).getFmId(), radiolist.get(i).getIsFavorite());
                    }
                }
                if (null != frendAdatper) {
                    frendAdatper.notifyDataSetChanged();
                }
                mFMListView.onRefreshComplete();
                break;
            case MSG_NET_FIRST:
                radiolist = (List<FavoriteMyFmBase>) msg.obj;
                for (int i = 0; i < radiolist.size(); ++i) {
                    FavoriteMyFmBase base = radiolist.get(i);
                    favoriteStates.put(base.getFmId(), base.getIsFavorite());
                }
                frendAdatper = new AddRadioByAreaListAdapter(context, radiolist, favoriteStates);
                frendAdatper.setListener(this);
                mFMListView.setAdapter(frendAdatper);
                break;
            case MSG_NET_MORE:
                List<FavoriteMyFmBase> netList = (List<FavoriteMyFmBase>) msg.obj;
                if (netList != null) {
                    radiolist.addAll(netList);
                    for (int i = radiolist.size() - netList.size(); i < radiolist.size(); ++i) {
                        favoriteStates.put(radiolist.get(i).getFmId(), radiolist.get(i).getIsFavorite());
                    }
                }
                if (null != frendAdatper) {
                    frendAdatper.notifyDataSetChanged();
                }
                mFMListView.onRefreshComplete();
                break;

            case MSG_AREA_NAME_LOADED:
                radiolist = (List<FavoriteMyFmBase>) msg.obj;
                frendAdatper = new AddRadioByAreaListAdapter(context, radiolist, favoriteStates);
                mFMListView.setAdapter(frendAdatper);
                break;
        }
    }

    /**
     * Set by onPositionChanged before each toggle and read by favoriteSuccess and cancelFavorite.
     * Those two therefore apply their answer to the most recently toggled station.
     */
    private int pendingFavoriteId = 0;

    @Override
    public void favoriteSuccess(FavoriteItem item) {
        super.favoriteSuccess(item);
        favoriteChanged = true;
        PlayerState.getInstance().setLoading(true);
        // The stored true now wins over the station's loaded flag in isFavorite, and the redraw
        // shows the new state.
        favoriteStates.put(pendingFavoriteId, true);
        frendAdatper.notifyDataSetChanged();
    }

    @Override
    public void cancelFavorite(FavoriteItem item) {
        super.cancelFavorite(item);
        favoriteChanged = true;
        PlayerState.getInstance().setLoading(true);
        // As in favoriteSuccess, but it stores false for the pending station.
        favoriteStates.put(pendingFavoriteId, false);
        frendAdatper.notifyDataSetChanged();
    }

    @Override
    public void onPositionChanged(int position) {
        // The current state is read from favoriteStates first, so a station already toggled on
        // this screen is judged by its latest state and not by the flag it was loaded with.
        pendingFavoriteId = radiolist.get(position).getFmId();
        boolean isFavorite = isFavorite(pendingFavoriteId, radiolist
                .get(position).getIsFavorite());

        FavoriteItem item = new FavoriteItem();
        item.setId(pendingFavoriteId);
        // The item carries the state before the toggle and the row position as its sort order.
        item.setSortOrder(position);


        item.setFavorite(isFavorite);
        item.setType(FavoriteType.FAVORITETYPE_FM);

        FavoriteHelper.toggleFavoriteAsync(this, item, basicHandler, false);

        // The event is recorded only when the station was not a favorite before this toggle.
        if (!isFavorite) {
            EventTracker.getInstance().trackFmCollection(this, "add_radio");
        }
    }

    /**
     * Falls back to defaultValue only when the id has no entry, so a stored false still wins over
     * a true default. For example, with {7: false} in the map, isFavorite(7, true) returns false.
     */
    public boolean isFavorite(int id, boolean defaultValue) {
        return favoriteStates.get(id) != null ? favoriteStates.get(id) : defaultValue;
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (null != frendAdatper) {
            favoriteStates.put(FavoritePrefs.getFmFavCount(), FavoritePrefs.isFmFav());
            frendAdatper.notifyDataSetChanged();
        }
        // onPageStart here and onPageEnd in onPause use the same page name, so MobclickAgent
        // measures the time the screen is visible.
        MobclickAgent.onPageStart("AddRadioActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AddRadioActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        // Follows the same result rule as onLeftTextClick, applied before super finishes the
        // activity.
        if (favoriteChanged) {
            setResult(RESULT_FAVORITE_CHANGED);
        }
        super.onBackPressed();
    }

  public class NativeAreaRadioBrocastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(IntentExtras.ACTION_NATIVE_AREA)) {

                // The area work runs on a new thread, so onReceive returns at once.
                new AreaLoadThread().start();
            }

        }

    }

    public class AreaLoadThread extends Thread {
        @SuppressLint("DefaultLocale")
        @Override
        public void run() {
            super.run();
            String cityName = ((TTApplication) getApplication()).getCityName();
            // When the city name ends with either suffix resource, only its last character is
            // dropped, so a suffix is removed whole only if it is one character long.
            if (cityName != null && !cityName.equals("") && (cityName.endsWith(getApplicationContext().getResources().getString(R.string.discover_native_area_name_end_value_shi)) || cityName.endsWith(getApplicationContext().getResources().getString(R.string.discover_native_area_name_end_value_xian)))) {
                cityName = cityName.substring(0, cityName.length() - 1);
            }
            if (cityName != null && !cityName.equals("")) {
                FmAreaInfo currentCityInfo = new FmAreaInfo();
                currentCityInfo.setName(cityName);
                // The current city is appended before the letter groups, with the sort key "@"
                // instead of a letter.
                currentCityInfo.setSortKey("@");
                areaInfoList.add(currentCityInfo);
                int len = nativelist.size();
                for (int i = 0; i < len; i++) {
                    int groupSize = nativelist.get(i).list.size();
                    // Each group's upper-cased letter becomes the sort key of every area in that
                    // group. An area whose name equals the trimmed city name sets areaid, and if
                    // several match, the last one wins.
                    String letterKey = nativelist.get(i).c.toUpperCase();
                    for (int j = 0; j < groupSize; j++) {
                        FmAreaInfo areaInfo = new FmAreaInfo();
                        areaInfo.setId(nativelist.get(i).list.get(j).id);
                        areaInfo.setName(nativelist.get(i).list.get(j).name);
                        areaInfo.setSortKey(letterKey);
                        areaInfoList.add(areaInfo);
                        if (cityName.equals(nativelist.get(i).list.get(j).name)) {
                            areaid = nativelist.get(i).list.get(j).id;
                        }
                    }
                }
            } else {
                // Without a city name no area entries are added, and areaid returns to its
                // default.
                areaid = 1005;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putInt("areaid", areaid);
            handler.obtainMessage(MSG_AREA_NAME_LOADED, bundle).sendToTarget();
        }
    }

}
