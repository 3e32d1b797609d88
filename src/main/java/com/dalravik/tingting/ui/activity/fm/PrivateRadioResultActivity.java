/*
 * Lists private radio users in a pull-to-refresh list that three tab buttons sort as recommended,
 * newest or hottest. Every load goes through loadUsers with the current sortType and categoryId.
 * The first load, tab switches and pull-down ask for page 1, while pull-up asks for currentPage +
 * 1. The set-up icon opens a full-screen dialog for logged-in users, and an OK result for
 * REQUEST_PRIVATE_LIST opens PrivateRadioListActivity.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.request.PrivateRadioResultRequest;
import com.dalravik.tingting.response.PrivateRadioResultResponse;
import com.dalravik.tingting.ui.activity.privateradio.PrivateRadioListActivity;
import com.dalravik.tingting.ui.adapter.PrivateRadioResultAdapter;
import com.dalravik.tingting.util.IntentExtras;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * @Description 私有电台列表
 */
public class PrivateRadioResultActivity extends DiscoverBaseActivity implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {
    /**
     * Given userList again in onResume when both the adapter and users exist.
     */
    PrivateRadioResultAdapter adapter;
    // 推荐
    private RadioButton recommendRadio;
    // 最新
    private RadioButton newRadio;
    // 最热
    private RadioButton hotRadio;
    // 设置
    private ImageView setUpButton;
    // 标签ID
    private int categoryId = -1;
    // 当前最新和最热排序 初次进来默认为推荐
    private final int TYPE_NEW = 1;
    private final int TYPE_HOT = 2;
    private final int TYPE_RECOMMEND = 3;
    /**
     * sortType is sent with every request. selectedSort tracks the active tab as -1 recommend, 0
     * new and 1 hot. Both start on recommend, so tapping the recommend tab first only restyles it.
     */
    private int sortType = TYPE_RECOMMEND;
    // 默认选择推荐
    private int selectedSort = -1;
    // 结果列表
    ArrayList<PrivateRadioResultResponse.PrivateUser> userList = new ArrayList<PrivateRadioResultResponse.PrivateUser>();
    // 私有电台列表界面
    private final int REQUEST_PRIVATE_LIST = 409;

    @Override
    public View initContentView() {
        // Inflated without a parent. The three tabs and the set-up icon all use this activity as
        // their click listener, and onCustomClick tells them apart by id.
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_private_radio_result, null);
        // 推荐
        recommendRadio = (RadioButton) contentView.findViewById(R.id.user_by_privte_radio_recomment);
        recommendRadio.setOnClickListener(this);
        // 最新
        newRadio = (RadioButton) contentView.findViewById(R.id.user_by_privte_radio_new);
        newRadio.setOnClickListener(this);
        // 最热
        hotRadio = (RadioButton) contentView.findViewById(R.id.user_by_privte_radio_hot);
        hotRadio.setOnClickListener(this);
        setUpButton = (ImageView) contentView.findViewById(R.id.user_by_privte_radio_set_up);
        setUpButton.setOnClickListener(this);

        // Pull events go to onPullDownToRefresh and onPullUpToRefresh, and item clicks go to
        // onItemClick.
        pullToRefreshList = (PullToRefreshListView) contentView.findViewById(R.id.list_user_by_privte_radio);
        pullToRefreshList.setOnRefreshListener(this);
        listView = pullToRefreshList.getRefreshableView();
        listView.setOnItemClickListener(this);
        return contentView;
    }

    @Override
    public void handleCreate() {
        pageBundle = getIntent().getExtras();
        // categoryId is set to 0 here, so the -1 field default never reaches a request once this
        // has run. The first load asks for recommended users, page 1, with isShowDialog true.
        categoryId = 0;
        loadUsers(sortType, categoryId, 1, true);
    }

    @Override
    protected void processMessage(Message msg) {
        super.processMessage(msg);
    }

    private void loadUsers(int sortType, int categoryId, int pageNumber, boolean isShowDialog) {
        // All four values plus PAGE_SIZE go into the request, which the callback also keeps.
        PrivateRadioResultRequest request = new PrivateRadioResultRequest(sortType, categoryId, pageNumber, PAGE_SIZE);
        PrivateRadioResultLoadCallback callback = new PrivateRadioResultLoadCallback(this, this, isShowDialog, request);
        callback.execute(request);

    }

    @Override
    protected void onCustomClick(View view) {
        switch (view.getId()) {
            // Each tab restyles all three backgrounds on every tap but reloads only when it isn't
            // already selected. On a reload, pull mode goes back to BOTH, page 1 is requested and
            // the list scrolls to the top. Example: from hot (selectedSort 1), tapping new sets
            // selectedSort to 0 and sortType to 1.
            case R.id.user_by_privte_radio_recomment:
                recommendRadio.setBackgroundResource(R.drawable.search_private_radio_rb_selector);
                newRadio.setBackgroundResource(R.drawable.search_private_radio_rb_nomal_selector);
                hotRadio.setBackgroundResource(R.drawable.search_private_radio_rb_nomal_selector);
                if (selectedSort != -1) {
                    pullToRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
                    selectedSort = -1;
                    sortType = TYPE_RECOMMEND;
                    loadUsers(sortType, categoryId, 1, true);
                    if (listView != null) {
                        listView.setSelection(0);
                    }
                }
                break;
            case R.id.user_by_privte_radio_new:
                newRadio.setBackgroundResource(R.drawable.search_private_radio_rb_selector);
                recommendRadio.setBackgroundResource(R.drawable.search_private_radio_rb_nomal_selector);
                hotRadio.setBackgroundResource(R.drawable.search_private_radio_rb_nomal_selector);
                if (selectedSort != 0) {
                    pullToRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
                    selectedSort = 0;
                    sortType = TYPE_NEW;
                    loadUsers(sortType, categoryId, 1, true);
                    if (listView != null) {
                        listView.setSelection(0);
                    }
                }
                break;
            case R.id.user_by_privte_radio_hot:
                newRadio.setBackgroundResource(R.drawable.search_private_radio_rb_nomal_selector);
                recommendRadio.setBackgroundResource(R.drawable.search_private_radio_rb_nomal_selector);
                hotRadio.setBackgroundResource(R.drawable.search_private_radio_rb_selector);
                if (selectedSort != 1) {
                    pullToRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
                    selectedSort = 1;
                    sortType = TYPE_HOT;
                    loadUsers(sortType, categoryId, 1, true);
                    if (listView != null) {
                        listView.setSelection(0);
                    }
                }
                break;
            case R.id.user_by_privte_radio_set_up:
                // The set-up dialog needs a logged-in account; otherwise only a toast is shown.
                if (AccountManager.isLogin()) {
                    showSetUpDialog();
                } else {
                    showToast(R.string.discover_add_no_login);
                }

                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (userList.get(position - 1).fm_type == 0) {
        }

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down restores both pull directions before reloading page 1.
        pullToRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        loadUsers(sortType, categoryId, 1, true);

    }

    /**
     * 加载更多
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up asks for the page after currentPage with the same sort and category.
        loadUsers(sortType, categoryId, currentPage + 1, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null && userList.size() > 0) {
            adapter.setUsers(userList);
        }
        MobclickAgent.onPageStart("PrivateRadioResultActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PrivateRadioResultActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * 设置弹出框
     */
    @SuppressLint("InflateParams")
    private void showSetUpDialog() {
        // The dialog uses a full-screen style and its content fills it; each of the three
        // listeners gets this activity and the dialog.
        Dialog dialog = new Dialog(this, R.style.dialog_Fullscreen);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_private_fm_set_up, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        TextView createTV = (TextView) view.findViewById(R.id.dialog_set_up_fm);
        TextView programListTV = (TextView) view.findViewById(R.id.dialog_set_up_program);
        ImageView closeIV = (ImageView) view.findViewById(R.id.dialog_set_up_closed);

        createTV.setOnClickListener(new PrivateRadioResultControlClickListener(this, dialog));
        programListTV.setOnClickListener(new PrivateRadioResultListClickListener(this, dialog));
        closeIV.setOnClickListener(new PrivateRadioResultDismissClickListener(this, dialog));
        dialog.setContentView(view);
        dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check which request we're responding to
        switch (requestCode) {
            // Only an OK result opens the list screen, and its list type value is passed on
            // unchanged. super runs after the switch for every request code.
            case REQUEST_PRIVATE_LIST:
                // Make sure the request was successful
                if (resultCode == Activity.RESULT_OK) {
                    Intent intent = new Intent(this, PrivateRadioListActivity.class);
                    intent.putExtra(IntentExtras.KEY_LIST_TYPE, 69906);
                    startActivity(intent);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
