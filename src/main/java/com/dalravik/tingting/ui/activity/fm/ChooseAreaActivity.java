/*
 * Shows a list of areas passed in through the intent and returns the chosen area's id and name to
 * the caller through setResult, then finishes. Entry 0 is a location slot: while its name is the
 * placeholder string, tapping it starts the application's location service (or asks the user to
 * turn on GPS), and a local broadcast with the location result then renames that entry and copies
 * the id of a matching entry. A side bar and a scroll listener move through the list by the first
 * character of each entry's sort key, using getSortKeyAt and getPositionForSortKey. The receiver
 * is registered in handleCreate and unregistered in onDestroy.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.FmAreaInfo;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.ChooseAreaAdapter;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.util.ToastUtil;
import com.dalravik.tingting.view.SideBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ChooseAreaActivity extends BaseOtherActivity implements AdapterView.OnItemClickListener {
    LinearLayout titleLayout;
    TextView titleView;
    /**
     * Replaced in initContentView by the list from the intent, and the adapter wraps it; index 0
     * is read and rewritten as the location entry by onItemClick and the receiver.
     */
    ArrayList<FmAreaInfo> areaList = new ArrayList<FmAreaInfo>();
    ListView listView;
    ChooseAreaAdapter adapter;
    String sortKeyChars = "#ABCDEFGHJKLMNPQRSTWXYZ";
    int selectedIndex = -1;

    /** 侧边面板 **/
    private TextView sideBarDialog;
    private SideBar sideBar;

    /** 定位回调 **/
    private LocalBroadcastManager localBroadcastManager;

    private NativeAreaBrocastReceiver areaReceiver;

    @SuppressLint("InflateParams")
    @Override
    public View initContentView() {
        // The intent needs extras holding EXTRA_AREA_LIST, since getExtras() is dereferenced
        // directly and the list is used without a null check.
        areaList = this.getIntent().getExtras().getParcelableArrayList(IntentExtras.EXTRA_AREA_LIST);
        View view = getContentView(R.layout.activity_choose_area);
        titleLayout = (LinearLayout)view.findViewById(R.id.choose_area_title_layout);
        titleView = (TextView)view.findViewById(R.id.choose_area_title);
        sideBar = (SideBar)view.findViewById(R.id.choose_area_sidrbar);
        sideBarDialog = (TextView)view.findViewById(R.id.choose_area_dialog);
        listView = (ListView)view.findViewById(R.id.list_choose_area_native_choose);
        listView.setOnItemClickListener(this);
        // The side bar writes the touched letter into sideBarDialog and reports section changes to
        // a listener holding this activity.
        sideBar.setTextView(sideBarDialog);
        sideBar.setSectionChangeListener(new AreaSideBarSectionListener(this));

        return view;
    }

    @Override
    public void handleCreate() {
        setCenterViewContent(R.string.discover_native_select_area_center_title_value);
        setRightImageVisibility(View.INVISIBLE);
        adapter = new ChooseAreaAdapter(this, areaList);

        // The receiver only listens for ACTION_LOCATION_RESULT on the local broadcast manager, so
        // only broadcasts sent inside this app reach it.
        final IntentFilter areaFilter = new IntentFilter();
        areaFilter.addAction(IntentExtras.ACTION_LOCATION_RESULT);
        areaReceiver = new NativeAreaBrocastReceiver();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(areaReceiver, areaFilter);
        bindListView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 取消广播注册

        localBroadcastManager.unregisterReceiver(areaReceiver);
    }

    private void bindListView() {
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AreaListScrollListener(this));
    }

    /**
     * Returns the first character of the entry's sort key as an int, so a key "BJ" gives 66; each
     * sort key must be non-empty, or charAt(0) throws.
     */
    public int getSortKeyAt(int position) {
        return areaList.get(position).getSortKey().charAt(0);
    }

    /**
     * Linear scan for the first entry whose sort key starts with sortKey. position is reset to -1
     * after each miss, so a full scan with no match, or an empty list, returns -1. With keys "#",
     * "A", "AB", "B", looking up 'A' (65) returns 1.
     */
    public int getPositionForSortKey(int sortKey) {
        int position = -1;
        int count = areaList.size();
        for (int i = 0; i < count; i++) {
            position = i;
            String currentSortKey = areaList.get(position).getSortKey();
            if (currentSortKey.charAt(0) == sortKey) {
                break;
            }
            position = -1;
        }
        return position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any row other than 0 is an ordinary area: its id and name go back with result code
        // 1052929 and the activity finishes.
        if (position != 0) {
            int cityId = areaList.get(position).getId();
            String cityName = areaList.get(position).getName();
            Intent i = new Intent(ChooseAreaActivity.this, NativeFmActivity.class);
            i.putExtra(IntentExtras.EXTRA_AREA_ID, cityId);
            i.putExtra(IntentExtras.EXTRA_AREA_NAME, cityName);
            ChooseAreaActivity.this.setResult(1052929, i);
            ChooseAreaActivity.this.finish();
        } else if (areaList.get(position).getName()
                .equals(getResources().getString(R.string.discover_native_select_area_no_value))) {
            // 定位
            if (IntentExtras.isGpsEnabled(getApplicationContext())) {
                // This progress dialog is dismissed by the receiver once a location result
                // arrives, whether or not a city name was found.
                showProgressDlg(R.string.discover_native_select_area_loading_get_area);
                ((TTApplication)this.getApplication()).locationService.start();
            } else {
                // GPS 未开启时弹出提示
                showNoGpsDialog();
            }
        } else {
            // Row 0 whose name is no longer the placeholder has already been located, so it is
            // returned just like any other area.
            int cityId = areaList.get(position).getId();
            String cityName = areaList.get(position).getName();
            Intent i = new Intent(ChooseAreaActivity.this, NativeFmActivity.class);
            i.putExtra(IntentExtras.EXTRA_AREA_ID, cityId);
            i.putExtra(IntentExtras.EXTRA_AREA_NAME, cityName);
            ChooseAreaActivity.this.setResult(1052929, i);
            ChooseAreaActivity.this.finish();
        }
    }

    @Override
    protected void onCustomClick(View v) {

    }

    /**
     * The dialog is kept in the inherited mAlertDialog field; the positive button is handled by
     * LocationSettingsClickListener and the negative button by an empty listener.
     */
    private void showNoGpsDialog() {
        mAlertDialog = new CommonDialog.Builder(this)
                .setMessage(getResources().getString(R.string.discover_native_select_area_no_open_gps))
                .setNegativeButton(getResources().getString(R.string.cancel), new EmptyDialogClickListener(this))

                .setPositiveButton(getResources().getString(R.string.ok), new LocationSettingsClickListener(this))

                .create();
        // 调整dialog宽度
        Display display = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        // The width is changed on the dialog window's own layout params after create() and before
        // show(), so the window opens at the new width.
        android.view.WindowManager.LayoutParams pl = mAlertDialog.getWindow().getAttributes();// 获取dialog当前的布局
        // E.g. a screen 1280 px wide gives a dialog 896 px wide.
        pl.width = (int)(display.getWidth() * 0.7); // 宽度为屏幕宽度的0.7倍
        mAlertDialog.getWindow().setAttributes(pl);

        mAlertDialog.show();
    }

    /**
     * Runs on a location result. It rewrites entry 0 of areaList in place and pushes the list back
     * into the adapter.
     */
    public class NativeAreaBrocastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(IntentExtras.ACTION_LOCATION_RESULT)) {
                // Reads the located city name kept by the application; an empty or null name is
                // handled in the else branch.
                String cityName = ((TTApplication)ChooseAreaActivity.this.getApplication()).getLocationCity();

                if (!TextUtils.isEmpty(cityName)) {
                    // 结尾是"市"或者"县"，去除结尾的字
                    if (cityName.endsWith(ChooseAreaActivity.this.getApplicationContext().getResources()
                            .getString(R.string.discover_native_area_name_end_value_shi))
                            || cityName.endsWith(ChooseAreaActivity.this.getApplicationContext().getResources()
                                    .getString(R.string.discover_native_area_name_end_value_xian))) {
                        // Drops exactly one trailing character when the name ends with either
                        // suffix string, so the name can match the list entries in the loop below.
                        cityName = cityName.substring(0, cityName.length() - 1);
                    }
                    // The loop also visits entry 0, which now has the same name, so a match on it
                    // only copies its own id. The last matching entry wins, and with no other
                    // match entry 0 keeps its old id.
                    areaList.get(0).setName(cityName);
                    for (FmAreaInfo area : areaList) {
                        if (cityName.equals(area.getName())) {
                            areaList.get(0).setId(area.getId());
                        }
                    }

                    adapter.setData(areaList);
                } else {
                    // An empty city name is treated as a location failure: the list is left
                    // unchanged and a toast is shown.
                    ToastUtil.show(ChooseAreaActivity.this, R.string.gps_no_permission);
                }

                dismissDlg();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page analytics start here and end in onPause, so each visible period is counted once.
        MobclickAgent.onPageStart("ChooseAreaActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ChooseAreaActivity");
        MobclickAgent.onPause(this);
    }
}
