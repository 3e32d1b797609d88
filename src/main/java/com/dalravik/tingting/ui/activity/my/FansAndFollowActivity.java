/*
 * Shows a paged list of a user's fans (type 0) or followed accounts (type 1), for the "userid" and
 * "type" extras. handleCreate sets up the list and adapter, then loads page 1 through
 * FansListCallback or FollowListCallback. MSG_LOAD_DONE in processMessage ends the refresh, sets
 * the pull mode from hasMore, and redraws from the shared items list. Follow and unfollow taps
 * come in through onFanAction, go out through SocialActions, and return as messages 4097 to 4100.
 * Those messages update the matching item, stored in followPosition, before the redraw.
 */
package com.dalravik.tingting.ui.activity.my;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.bean.FansItemBaseInfo;
import com.dalravik.tingting.request.FansAndFollowRequest;
import com.dalravik.tingting.response.FollowResponse;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.FansAndFollowAdapter;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.SocialActions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 粉丝列表 / 关注列表
 */
public class FansAndFollowActivity extends BaseOtherActivity implements FansAndFollowAdapter.ActionListener {

    /**消息常量标识*/
    static final int MSG_LOAD_DONE = 0;

    /**
     * Pull-to-refresh list whose mode is switched between loading more from the end and disabled.
     */
    @Bind(R.id.plist_myalbum_listview)
    PullToRefreshListView mListView;

    /**如果没有数据，就要显示空数据文本*/
    @Bind(R.id.txt_my_album_empty)
    TextView mNo_data;

    private FansAndFollowAdapter adapter;
    /**
     * The list that refreshUi hands to the adapter. applyFollow and applyUnfollow edit it in
     * place.
     */
    ArrayList<FansItemBaseInfo> items = new ArrayList<FansItemBaseInfo>();

    /**
     * A page returning fewer than PAGE_SIZE items is treated as the last page.
     */
    private int PAGE_SIZE = 20,
            userId;/* 用户id */
    /**列表类型0为粉丝列表、1为关注列表*/
    int listType;
    private boolean hasMore = true;
    /**
     * page starts at 1 and is advanced only by updateHasMore. followPosition holds the id from the
     * last onFanAction until its result arrives.
     */
    private int page = 1,
            followPosition;

    @Override
    protected void onCustomClick(View v) {

    }

    @Override
    public View initContentView() {
        return getContentView(R.layout.activity_myalbum);
    }

    private void initListView(){
        // FansRefreshListener is the list's refresh hook, and the activity itself receives follow
        // actions from the adapter.
        mListView.setOnItemClickListener(new FansItemClickListener(this));
        mListView.setOnRefreshListener(new FansRefreshListener(this));
        adapter = new FansAndFollowAdapter(this);
        adapter.setActionListener(this);
        mListView.setAdapter(adapter);
    }

    @Override
    public void handleCreate() {
        initListView();
        setRightImageVisibility(View.INVISIBLE);
        if (getIntent()!=null){
            // A missing "type" extra reads as 0, so the fans list is the default.
            userId = getIntent().getIntExtra("userid",0);
            listType = getIntent().getIntExtra("type",0);
        }

        if (listType ==0){
            loadFans(true);
        } else {
            loadFollows(true);
        }
    }

    /**
     * 获取粉丝列表信息
     * @param clear
     */
    final void loadFans(boolean clear){
        // Requests the current page for userId. clear is passed on to the callback.
        FansAndFollowRequest request = new FansAndFollowRequest(userId, page);
        if (clear) {
            new FansListCallback(this, this, clear).execute(request);
        }else {
            new FansListCallback(this, this, clear).execute(request);
        }
    }

    /**
     * 获取关注列表信息
     * @param clear
     */
    final void loadFollows(boolean clear){
        // Same as loadFans, but for the followed list.
        FansAndFollowRequest request = new FansAndFollowRequest(userId, page);
        if (clear) {
            new FollowListCallback(this, this, clear).execute(request);
        }else {
            new FollowListCallback(this, this, clear).execute(request);
        }
    }

    /**
     * 是否还有更多页。
     *
     * @param itemCount 列表项个数。
     */
    final void updateHasMore(int itemCount) {
        // For example, with page 1 and 20 items, hasMore stays true and page becomes 2. With 7
        // items, hasMore becomes false and page stays 1.
        if (itemCount < PAGE_SIZE) {
            hasMore = false;
        } else {
            hasMore = true;
            ++page;
        }
    }


    /**
     * Picks the title and empty text, then pushes items to the adapter.
     */
    private void refreshUi() {
        LogUtil.d("updateUi--- " + System.currentTimeMillis());
        int currentUserID = AccountManager.getUserId();
        // The "my" titles are used only when a signed-in user (id not 0) views their own list.
        // Otherwise the "TA" titles are used.
        if (currentUserID!=0&&currentUserID==userId) {
            if (listType==0){
                setCenterViewContent(R.string.my_fans_title);
            }else {
                setCenterViewContent(R.string.my_follow_title);
            }
        } else {
            if (listType==0){
                setCenterViewContent(R.string.ta_fans_title);
            }else {
                setCenterViewContent(R.string.ta_follow_title);
            }
        }

        if (items.size() > 0) {
            mNo_data.setVisibility(View.GONE);
        } else {
            mNo_data.setVisibility(View.VISIBLE);
            if (listType==0){
                mNo_data.setText(R.string.no_fans);
            }else {
                mNo_data.setText(R.string.Follwers_not);
            }
        }
        adapter.setData(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * position is stored as followPosition and later compared with item user ids, not list
     * indexes. action 1 means unfollow. An album_type other than empty or "user" goes to the live
     * follow calls, and anything else goes to the album calls.
     */
    @Override
    public void onFanAction(int position, int action,String album_type) {
        LogUtil.d("click time " + System.currentTimeMillis());
        followPosition = position;
        showProgressDlg();
        if ((album_type != null && !TextUtils.isEmpty(album_type)) && !album_type.equals("user")) {
            if (1==action) {
                SocialActions.unfollowLive(this,album_type,position,basicHandler);
            } else {
                SocialActions.followLive(this,album_type,position,basicHandler);
            }
        } else {
            if (1==action) {
                SocialActions.unfollowAlbum(this, position, basicHandler);
            } else {
                SocialActions.followAlbum(this, position, basicHandler);
            }
        }
    }

    @Override
    protected void processMessage(Message msg) {
        super.processMessage(msg);
        switch (msg.what) {
            // Runs after a page load and after each successful follow change, so it also closes
            // the progress dialog opened in onFanAction.
            case MSG_LOAD_DONE:
                dismissDlg();
                mListView.onRefreshComplete();
                if (!hasMore) {
                    mListView.setMode(PullToRefreshBase.Mode.DISABLED);
                } else {
                    mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                }
                refreshUi();
                break;
            case 4096:
                dismissDlg();
                break;
            // follow results
            case 4097:
            case 4099:
                FollowResponse.FollowResultInfo followResultInfo = (FollowResponse.FollowResultInfo) msg.obj;
                if (followResultInfo.is_follow == 1) {
                    applyFollow(followPosition, followResultInfo);
                    basicHandler.sendEmptyMessage(MSG_LOAD_DONE);
                } else {
                    LogUtil.error("follow fail");
                }
                break;
            // unfollow results
            case 4098:
            case 4100:
                FollowResponse.FollowResultInfo followResultInfouf = (FollowResponse.FollowResultInfo) msg.obj;
                if (followResultInfouf.is_follow == 0) {
                    applyUnfollow(followPosition, followResultInfouf);
                    basicHandler.sendEmptyMessage(MSG_LOAD_DONE);
                } else {
                    LogUtil.error("cancel follow fail");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every item whose user id matches gets the new follow flag, and its fan count goes up by one.
     */
    public void applyFollow(int position, FollowResponse.FollowResultInfo followResultInfo) {
        for (FansItemBaseInfo albumInfo : items) {
            if (albumInfo.getUserId() == position) {
                albumInfo.setFollow_ta(followResultInfo.is_follow);
                albumInfo.setFans_total(albumInfo.getFans_total() + 1);
            }
        }
    }

    /**
     * In the fans list the row stays, with its flag updated and its count lowered by one. In the
     * follow list the row is removed.
     */
    public void applyUnfollow(int position, FollowResponse.FollowResultInfo followResultInfo) {
        if (listType==0){
            for (FansItemBaseInfo userBaseInfo: items) {
                if (userBaseInfo.getUserId() == position) {
                    userBaseInfo.setFollow_ta(followResultInfo.is_follow);
                    userBaseInfo.setFans_total(userBaseInfo.getFans_total() - 1);
                }
            }
        }else {
            // Removal goes through the iterator, which a for-each loop could not do without a
            // ConcurrentModificationException.
            Iterator<FansItemBaseInfo> iterator = items.iterator();
            while (iterator.hasNext()) {
                FansItemBaseInfo albumInfo =  iterator.next();
                if (position == albumInfo.getUserId()) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking, paired with onPageEnd in onPause.
        MobclickAgent.onPageStart("FansAndFollowActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FansAndFollowActivity");
        MobclickAgent.onPause(this);
    }
}
