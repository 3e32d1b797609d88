/*
 * Shows a user's profile page for the id passed in the "userId" intent extra. handleCreate reads
 * the id and starts an asynchronous ForegroundPageUserInfoCallback request. Message 0 then reaches
 * processMessage, which calls bindUserInfo. bindUserInfo chooses between the own-page and
 * other-user header and hands off to applyAccountStyle, which picks the album, program and podcast
 * sections by account type and fills their lists. Follow and unfollow taps go through
 * SocialActions, whose results (4097, 4098) trigger a reload without a progress dialog. onResume
 * also reloads the page when the logged-in account's nickname, sign or face URL differs from what
 * is shown.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.UserAlbumInfo;
import com.dalravik.tingting.request.UserInfoReadRequest;
import com.dalravik.tingting.response.FollowResponse;
import com.dalravik.tingting.response.UserInfoReadResponse;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.ForegroundAlbumAdapter;
import com.dalravik.tingting.ui.adapter.ForegroundProgramAdapter;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.ToastUtil;
import com.dalravik.tingting.view.FullListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Fills the BaseOtherActivity hooks: initContentView supplies the layout, handleCreate starts
 * loading and processMessage receives the results on the activity's handler.
 */
public class ForegroundPageActivity extends BaseOtherActivity {

    @Bind(R.id.my_foreground_all_layout)
    LinearLayout mAllLayout;//内容区域

    @Bind(R.id.my_foreground_head_background)
    RelativeLayout mHeadBackground;//head部分背景
    @Bind(R.id.my_foreground_head_icon)
    ImageView mHeadIcon;//用户头像

    @Bind(R.id.my_foreground_head_level)
    ImageView mHeadLevel;//用户等级
    @Bind(R.id.my_foreground_head_name)
    TextView mHeadTitle;//用户名字/电台名字
    @Bind(R.id.my_foreground_info_guanzhu_rela)
    RelativeLayout mHeadGuanzhuRela;//他人页面关注按钮
    @Bind(R.id.my_foregound_head_guanzhu)
    TextView mHeadGuanzhu;//关注
    @Bind(R.id.my_foregound_head_line1)
    View mHeadLine1;

    @Bind(R.id.my_foregound_head_fans)
    TextView mHeadFans;//粉丝
    @Bind(R.id.my_foregound_head_line2)
    View mHeadLine2;
    @Bind(R.id.my_foregound_head_other)
    TextView mHeadOther;//其他

    @Bind(R.id.my_foreground_info_guanzhu_img)
    ImageView mHeadGuanzhuImag;
    @Bind(R.id.my_foreground_remark)
    TextView mHeadRemark;//个性签名

    @Bind(R.id.my_foreground_clip_line)
    View mHeadLine3;
    @Bind(R.id.my_foreground_edit_info)
    Button mHeadEditInfo;//编辑信息按钮
    @Bind(R.id.my_foreground_guanzhu)
    TextView mHeadAuth; //关注或取消关注

    @Bind(R.id.my_foreground_info_linear)
    LinearLayout mHeadLinear;//他人页面关注或私信部分
    @Bind(R.id.my_foreground_info_letter_rela)
    RelativeLayout mHeadLetterRela;//他人页面私信按钮

    @Bind(R.id.my_foreground_boke_layout)
    LinearLayout mLayoutBoke;//播客区域
    @Bind(R.id.my_foreground_boke_title)
    TextView mBokeTitle;//播客title
    @Bind(R.id.my_foreground_boke_empty)
    TextView mBokeEmptyList;//播客空列表提示语
    @Bind(R.id.my_foreground_boke_more)
    TextView mBokeMore;//播客查看更多
    @Bind(R.id.my_foreground_boke_listview)
    FullListView mBokeListView; // 播客listView

    @Bind(R.id.my_foreground_program_layout)
    LinearLayout mLayoutProgram;//直播的节目区域
    @Bind(R.id.my_foreground_program_title)
    TextView mProgramTitle;//节目title
    @Bind(R.id.my_foreground_program_empty)
    TextView mProgramEmptyList;//节目单空列表提示语
    @Bind(R.id.my_foreground_program_more)
    TextView mProgramMore;//节目查看更多
    @Bind(R.id.my_foreground_program_listview)
    FullListView mProgramListView;// 节目单listView

    @Bind(R.id.my_foreground_album_layout)
    LinearLayout mLayoutAlbum;//专辑区域
    @Bind(R.id.my_foreground_album_title)
    TextView mAlbumTitle;//专辑title
    @Bind(R.id.my_foreground_album_empty)
    TextView mAlbumEmptyList;//专辑空列表提示语
    @Bind(R.id.my_foreground_album_more)
    TextView mAlbumMore;//专辑查看更多
    @Bind(R.id.my_foreground_album_listview)
    FullListView mAlbumListView;//专辑listView

    @Bind(R.id.my_foreground_introduction_layout)
    LinearLayout mLayoutInro;//直播主介绍区域
    @Bind(R.id.my_foreground_introduction)
    TextView mIntro;//吧主的简介


    /**
     * This is also the value getIntExtra returns when the intent carries no "userId". The own-page
     * checks in bindUserInfo and onResume require userId to be different from it.
     */
    private static final int UNSET_USER_ID = 0;
    /**
     * Set once in handleCreate. It is sent as the "userid" extra to every screen opened from here
     * and as the target of the follow calls.
     */
    private int userId; // 待加载用户的userId

    /**
     * The response currently on screen. Nothing in this class assigns it, and bindUserInfo,
     * OnClick and the onResume comparison all read from it. onResume is the only place that checks
     * it for null.
     */
    UserInfoReadResponse.UserAllInfo userInfo;
    /**
     * The album and program adapters are created on the first bind and reused after that.
     * bokeAdapter is rebuilt on every bind.
     */
    private ForegroundAlbumAdapter albumAdapter;
    private ForegroundAlbumAdapter bokeAdapter;
    private ForegroundProgramAdapter programAdapter;

    /**
     * Sent to EditUserDataActivity as the "pageType" extra so that screen knows which page opened
     * it.
     */
    private String pageName = "ForegroundPageActivity";//请求页面

    /**
     * The base-class click hook is empty here. This screen's buttons reach OnClick through the
     * binder's listeners.
     */
    @Override
    protected void onCustomClick(View v) {
    }

    /**
     * Branches that read userInfo assume a response has already been bound, because they use its
     * view_user_info fields directly.
     */
    @OnClick({R.id.my_foreground_head_name, R.id.my_foregound_head_guanzhu,
            R.id.my_foregound_head_fans, R.id.my_foreground_info_letter_rela,
            R.id.my_foreground_info_guanzhu_rela, R.id.my_foreground_edit_info,
            R.id.my_foreground_boke_more, R.id.my_foreground_program_more,
            R.id.my_foreground_album_more})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.my_foreground_head_name:
                // Opens the radio page using the fm_id of the displayed user's station, then logs
                // the tap with the "personal_page" source.
                ActivityLauncher.openRadioFrequency(this, userInfo.view_user_info.anchor_fm_info.fm_id);
                EventTracker.getInstance().trackRadioInformation(this, "personal_page");
                break;
            case R.id.my_foregound_head_guanzhu: //关注
                Intent intent = new Intent(ForegroundPageActivity.this, FansAndFollowActivity.class);
                intent.putExtra("userid", userId);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.my_foregound_head_fans: //粉丝
                Intent fansIntent = new Intent(ForegroundPageActivity.this, FansAndFollowActivity.class);
                fansIntent.putExtra("userid", userId);
                fansIntent.putExtra("type", 0);
                startActivity(fansIntent);
                break;
            case R.id.my_foreground_info_letter_rela: //私信
                // A message can only be sent while logged in. The chat screen gets the other
                // user's avatar, nickname, sign and VIP level as extras.
                if (AccountManager.isLoggedIn()) {
                    Intent letterIntent = new Intent(ForegroundPageActivity.this, LetterChatActivity.class);
                    letterIntent.putExtra("userid", userId);
                    letterIntent.putExtra("face_url", userInfo.view_user_info.face_url);
                    letterIntent.putExtra("nickname", userInfo.view_user_info.nickname);
                    letterIntent.putExtra("sign", userInfo.view_user_info.sign);
                    letterIntent.putExtra("vipLever", userInfo.view_user_info.vip_level);
                    letterIntent.putExtra("requestPage", "RoregroundPageActivity");
                    startActivity(letterIntent);
                } else {
                    ToastUtil.show(this, R.string.discover_add_no_login);
                }
                break;
            case R.id.my_foreground_info_guanzhu_rela: //关注或取消关注
                // The progress dialog opened here is dismissed in processMessage when message 0 or
                // 4096 arrives.
                showProgressDlg();
                // An is_follow of 1 means the user is already followed, so the tap unfollows. Only
                // the follow path records the analytics event. Both calls report back through
                // basicHandler.
                if (userInfo.is_follow == 1) {
                    SocialActions.unfollowAlbum(this, userId, basicHandler);
                } else {
                    SocialActions.followAlbum(this, userId, basicHandler);
                    EventTracker.getInstance().trackAttentionClick(this, "personal_page");
                }
                break;
            case R.id.my_foreground_edit_info://编辑信息
                Intent editIntent = new Intent(ForegroundPageActivity.this, EditUserDataActivity.class);
                editIntent.putExtra("userid", userId);
                // The current face URL, nickname and sign are passed in so the edit form starts
                // with the values shown.
                editIntent.putExtra("face_url", userInfo.view_user_info.face_url);
                editIntent.putExtra("nickname", userInfo.view_user_info.nickname);
                editIntent.putExtra("sign", userInfo.view_user_info.sign);
                editIntent.putExtra("pageType",pageName);
                startActivity(editIntent);
                break;
            case R.id.my_foreground_boke_more://播客查看更多
                // Each "more" link opens the full list for this userId. The link is visible only
                // when the section's total is above its preview threshold.
                Intent bokeIntent = new Intent(ForegroundPageActivity.this, BokeListActivity.class);
                bokeIntent.putExtra("userid", userId);
                startActivity(bokeIntent);
                break;
            case R.id.my_foreground_program_more://节目查看更多
                Intent programIntent = new Intent(ForegroundPageActivity.this, ProgramListActivity.class);
                programIntent.putExtra("userid", userId);
                startActivity(programIntent);
                break;
            case R.id.my_foreground_album_more://专辑查看更多
                Intent albumIntent = new Intent(ForegroundPageActivity.this, AlbumListActivity.class);
                albumIntent.putExtra("userid", userId);
                startActivity(albumIntent);
                break;
        }
    }

    @Override
    public View initContentView() {
        // Inflated by the base class. The binder then resolves the @Bind ids against this layout.
        return getContentView(R.layout.my_foreground_info);
    }

    @Override
    public void handleCreate() {
        // An AdapterView shows its empty view in place of the list whenever the adapter has no
        // items, so these texts work as the placeholders for empty lists.
        mBokeListView.setEmptyView(mBokeEmptyList);
        mProgramListView.setEmptyView(mProgramEmptyList);
        mAlbumListView.setEmptyView(mAlbumEmptyList);

        // The item listeners are field initializers, so they already exist when they are attached
        // here.
        mBokeListView.setOnItemClickListener(bokeItemClickListener);
        mProgramListView.setOnItemClickListener(programItemClickListener);
        mAlbumListView.setOnItemClickListener(albumItemClickListener);

        setRightImageVisibility(View.INVISIBLE);
        /**
         * 请求页面各家参数
         */
        if (getIntent() != null) {
            userId = getIntent().getIntExtra("userId", UNSET_USER_ID);
        }
        // Loads with a progress dialog. Reloads caused by follow results pass false instead.
        loadUserInfo(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only on the account's own page after data has loaded. For example, if the account's
        // sign is now "hi" but the page shows "hello", the page reloads with a progress dialog.
        // The equals calls are made on the AccountManager values, so those values must be
        // non-null.
        if (userInfo != null && userId != UNSET_USER_ID && AccountManager.getUserId() == userId) {
            if (!AccountManager.getNickname().equals(userInfo.view_user_info.nickname)
                    || !AccountManager.getSign().equals(userInfo.view_user_info.sign)
                    || !AccountManager.getFaceUrl().equals(userInfo.view_user_info.face_url)) {
                loadUserInfo(true);
            }
        }
        // Paired with onPageEnd and onPause in onPause, so each visible period is reported as one
        // page view.
        MobclickAgent.onPageStart("ForegroundpageActivity");
        MobclickAgent.onResume(this);
    }

    /**
     * 分帐户显示不用界面
     */
    private void applyAccountStyle(UserInfoReadResponse.UserAllInfo response) {
        /**
         * 分帐号等级显示界面
         */
        switch (AccountManager.getAccountType(response.view_user_info.vip_level)) {
            // The account type is derived from vip_level. Every branch sets the section visibility
            // first and binds the lists afterwards, because the bind methods override that
            // visibility from the totals. For example, an ordinary account with album_total 0 ends
            // up with its album section hidden even though showOrdinarySections made it visible.
            case ACCOUNT_ORDINARY:
                hideHeadExtras();
                showOrdinarySections();
                mHeadBackground.setBackgroundResource(R.drawable.person_foreground_normal);
                bindAlbumSection(response.album_total, response.album_list);
                updateAuthBadge(response);
                break;
            case ACCOUNT_PRESENTER:
                hideHeadExtras();
                showPresenterSections();
                mHeadBackground.setBackgroundResource(R.drawable.person_foreground_presenter);
                bindAlbumSection(response.album_total, response.album_list);
                bindProgramSection(response.program_total, response.program_list);
                setTitleDrawable(R.drawable.presenter_vip);
                // Called last in each branch, so its choice for the level icon and header extras
                // is the one that stays.
                updateAuthBadge(response);
                break;
            case ACCOUNT_BOKE:
                hideHeadExtras();
                showBokeSections();
                mHeadBackground.setBackgroundResource(R.drawable.person_foreground_boke);
                bindAlbumSection(response.album_total, response.album_list);
                bindBokeSection(response.podcast_total, response.podcast_album_list);
                setTitleDrawable(R.drawable.boke_vip);
                updateAuthBadge(response);
                break;
            // Any other account type leaves the background and every section exactly as they were
            // before.
            default:
                new IllegalArgumentException("current account status is guess");
                break;
        }
    }

    /**
     * 其他帐号显示处理（认证帐号）
     */
    private void updateAuthBadge(UserInfoReadResponse.UserAllInfo response) {
        // Uses the same getAccountType but feeds it auth_state instead of vip_level. In the shown
        // code, mHeadLevel becomes visible only for verified (auth) accounts.
        if (AccountManager.getAccountType(response.view_user_info.auth_state) == AccountManager.AccountType.ACCOUNT_AUTH) {
            hideHeadExtras();
            mHeadLevel.setVisibility(View.VISIBLE);
            mHeadLevel.setImageResource(R.drawable.auth_vip);
        } else {
            mHeadLevel.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the second divider and the "other" text. Each account branch calls it, and
     * updateAuthBadge calls it again for verified accounts.
     */
    private void hideHeadExtras() {
        mHeadLine2.setVisibility(View.GONE);
        mHeadOther.setVisibility(View.GONE);
    }

    private void showOrdinarySections() {
        mLayoutBoke.setVisibility(View.GONE);
        mLayoutProgram.setVisibility(View.GONE);
        mLayoutInro.setVisibility(View.GONE);
        mLayoutAlbum.setVisibility(View.VISIBLE);
    }

    private void showBokeSections() {
        mLayoutBoke.setVisibility(View.VISIBLE);
        mLayoutProgram.setVisibility(View.GONE);
        mLayoutInro.setVisibility(View.GONE);
        mLayoutAlbum.setVisibility(View.VISIBLE);
    }

    private void showPresenterSections() {
        mLayoutBoke.setVisibility(View.GONE);
        mLayoutProgram.setVisibility(View.VISIBLE);
        mLayoutInro.setVisibility(View.VISIBLE);
        mLayoutAlbum.setVisibility(View.VISIBLE);
    }

    private void loadUserInfo(boolean showProgress) {
        // The second constructor argument, 1, is passed through unchanged. The thread-pool
        // executor lets this request run alongside other AsyncTasks instead of waiting in the
        // default serial queue.
        UserInfoReadRequest userInfoReadRequest = new UserInfoReadRequest(userId, 1);
        new ForegroundPageUserInfoCallback(this, this, showProgress).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userInfoReadRequest);
    }

    private void bindUserInfo() {
        // On the account's own page the follow and message row and its divider are hidden and the
        // edit button is shown. Any other page gets the reverse and sets the follow button from
        // is_follow.
        if (userId != UNSET_USER_ID && AccountManager.getUserId() == userId) {
            mHeadLine3.setVisibility(View.GONE);
            mHeadEditInfo.setVisibility(View.VISIBLE);
            mHeadLinear.setVisibility(View.GONE);
            //埋点
            EventTracker.getInstance().trackPersonalPage(this, "front_page");
        } else {
            mHeadLine3.setVisibility(View.VISIBLE);
            mHeadEditInfo.setVisibility(View.GONE);
            mHeadLinear.setVisibility(View.VISIBLE);
            //埋点
            EventTracker.getInstance().trackPersonalPage(this, "display_page");
            updateFollowButton(userInfo.is_follow);
        }

        // The content area is made visible here, only after data has arrived.
        mAllLayout.setVisibility(View.VISIBLE);

        applyAccountStyle(userInfo);

        setCenterViewContent(userInfo.view_user_info.nickname);

        // The follow and fan totals are passed through CountFormatter before being placed into
        // their string resources.
        mHeadGuanzhu.setText(getString(R.string.my_foreground_guanzhu, CountFormatter.format(userInfo.follow_total)));
        mHeadFans.setText(getString(R.string.my_foreground_fans, CountFormatter.format(userInfo.fans_total)));

        if (!TextUtils.isEmpty(userInfo.view_user_info.anchor_fm_info.name)) {
            mHeadTitle.setVisibility(View.VISIBLE);
            // The station name and frequency are joined with no separator, so a name "City FM"
            // with frequency "98.6" shows as "City FM98.6". When the name is empty, INVISIBLE
            // keeps the header's spacing in place.
            mHeadTitle.setText(userInfo.view_user_info.anchor_fm_info.name + userInfo.view_user_info.anchor_fm_info.frequency); //FM name
        } else {
            mHeadTitle.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(userInfo.view_user_info.sign)) {
            mHeadRemark.setText(userInfo.view_user_info.sign);
        } else {
            // An empty sign is replaced by a label resource, so the remark line is never left
            // blank.
            mHeadRemark.setText(R.string.label_my_sign);
        }

        // With an empty URL no load starts, and the icon keeps whatever it showed before.
        if (!TextUtils.isEmpty(userInfo.view_user_info.face_url)) {
            ImageLoader.getInstance().displayAvatar(userInfo.view_user_info.face_url, mHeadIcon);
        }

        // Overrides the account-type choice. Any account with a non-empty intro shows it, ordinary
        // ones included, and a presenter with an empty intro has the section hidden.
        if (userInfo.view_user_info.anchor_intro.equals("")) {
            mLayoutInro.setVisibility(View.GONE);
        } else {
            mLayoutInro.setVisibility(View.VISIBLE);
            mIntro.setText(userInfo.view_user_info.anchor_intro);
        }
    }

    /**
     * A total of 0 hides the section. The "more" link appears only above 5, so a total of 6 shows
     * it and a total of 5 does not.
     */
    private void bindAlbumSection(int totalCount, ArrayList<UserAlbumInfo> albumInfos) {
        if (totalCount == 0) {
            mLayoutAlbum.setVisibility(View.GONE);
        } else {
            mLayoutAlbum.setVisibility(View.VISIBLE);
        }
        // Other users' pages get the ta_ strings. The account's own page, or an unset userId, gets
        // the my_ strings.
        if (userId != UNSET_USER_ID && AccountManager.getUserId() != userId) {
            mAlbumTitle.setText(getString(R.string.ta_foreground_album_num, totalCount));
            mAlbumEmptyList.setText(R.string.ta_album_empty);
        } else {
            mAlbumTitle.setText(getString(R.string.my_foreground_album_num, totalCount));
            mAlbumEmptyList.setText(R.string.my_album_empty);
        }
        if (totalCount > 5) {
            mAlbumMore.setVisibility(View.VISIBLE);
        } else {
            mAlbumMore.setVisibility(View.GONE);
        }
        // The first call creates the adapter and attaches it to the list. Later calls swap in the
        // new list and notify the adapter, so the list view keeps the same adapter instance.
        if (albumAdapter == null) {
            albumAdapter = new ForegroundAlbumAdapter(this);
            albumAdapter.setData(albumInfos);
            mAlbumListView.setAdapter(albumAdapter);
        } else {
            albumAdapter.setData(albumInfos);
            albumAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The podcast section uses a threshold of 3 for "more", so a total of 4 shows the link.
     */
    private void bindBokeSection(int totalCount, ArrayList<UserAlbumInfo> albumInfos) {
        if (totalCount == 0) {
            mLayoutBoke.setVisibility(View.GONE);
        } else {
            mLayoutBoke.setVisibility(View.VISIBLE);
        }
        if (userId != UNSET_USER_ID && AccountManager.getUserId() != userId) {
            mBokeTitle.setText(getString(R.string.ta_boke1, totalCount));
            mBokeEmptyList.setText(R.string.ta_boke_empty);
        } else {
            mBokeTitle.setText(getString(R.string.my_boke1, totalCount));
            mBokeEmptyList.setText(R.string.my_boke_empty);
        }
        if (totalCount > 3) {
            mBokeMore.setVisibility(View.VISIBLE);
        } else {
            mBokeMore.setVisibility(View.GONE);
        }

        // Because the field is cleared first, every call builds a new adapter and sets it on the
        // list.
        bokeAdapter = null;
        if (bokeAdapter == null) {
            bokeAdapter = new ForegroundAlbumAdapter(this);
            bokeAdapter.setData(albumInfos);
            mBokeListView.setAdapter(bokeAdapter);
        } else {
            bokeAdapter.setData(albumInfos);
            bokeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The program section also uses a threshold of 3: a total of 3 hides the link and 4 shows it.
     */
    private void bindProgramSection(int totalCount, ArrayList<UserInfoReadResponse.ProgramInfo> programInfos) {
        if (totalCount == 0) {
            mLayoutProgram.setVisibility(View.GONE);
        } else {
            mLayoutProgram.setVisibility(View.VISIBLE);
        }
        if (userId != UNSET_USER_ID && AccountManager.getUserId() != userId) {
            mProgramTitle.setText(getString(R.string.his_program, totalCount));
            mProgramEmptyList.setText(R.string.ta_program_empty);
        } else {
            mProgramTitle.setText(getString(R.string.my_program, totalCount));
            mProgramEmptyList.setText(R.string.my_program_empty);
        }
        if (totalCount > 3) {
            mProgramMore.setVisibility(View.VISIBLE);
        } else {
            mProgramMore.setVisibility(View.GONE);
        }
        if (programAdapter == null) {
            programAdapter = new ForegroundProgramAdapter(this);
            programAdapter.setData(programInfos);
            mProgramListView.setAdapter(programAdapter);
        } else {
            programAdapter.setData(programInfos);
            programAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 1 shows the "followed" text in grey with the plus icon hidden. Any other value shows the
     * follow text in white with the icon visible. The background drawable swaps along with them.
     */
    private void updateFollowButton(int follow) {
        if (follow == 1) {
            mHeadAuth.setText(R.string.my_foreground_edit_yiguanzhu);
            mHeadGuanzhuRela.setBackgroundResource(R.drawable.my_foreground_guanzhu_bg);
            mHeadAuth.setTextColor(getResources().getColor(R.color.color_666666));
            mHeadGuanzhuImag.setVisibility(View.GONE);
        } else {
            mHeadGuanzhuImag.setVisibility(View.VISIBLE);
            mHeadAuth.setText(R.string.my_foreground_edit_guanzhu);
            mHeadAuth.setTextColor(getResources().getColor(R.color.color_ffffff));
            mHeadGuanzhuRela.setBackgroundResource(R.drawable.my_foreground_yiguanzhu_bg);
        }
    }

    @Override
    protected void processMessage(Message msg) {
        // The base class handles the message first. This method then acts only on the codes listed
        // below.
        super.processMessage(msg);

        switch (msg.what) {
            case 0: //用户信息返回
                dismissDlg();
                bindUserInfo();
                break;
            case 4096:
                dismissDlg();
                break;
            case 4097: //关注结果
                // msg.obj must be a FollowResultInfo. The page reloads quietly only when the
                // result confirms is_follow 1. That reload ends in message 0, which dismisses the
                // dialog opened in OnClick.
                FollowResponse.FollowResultInfo followResult = (FollowResponse.FollowResultInfo) msg.obj;
                if (followResult.is_follow == 1) {
                    loadUserInfo(false);
                }
                break;
            case 4098: //取消关注结果
                FollowResponse.FollowResultInfo unfollowResult = (FollowResponse.FollowResultInfo) msg.obj;
                // Mirrors the follow case: the page reloads only when the result confirms
                // is_follow 0, and any other result leaves the page unchanged.
                if (unfollowResult.is_follow == 0) {
                    loadUserInfo(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The podcast list uses the play listener, while the album and program lists use their own
     * item-click listeners.
     */
    AdapterView.OnItemClickListener albumItemClickListener = new ForegroundPageAlbumItemClickListener(ForegroundPageActivity.this);
    AdapterView.OnItemClickListener programItemClickListener = new ForegroundPageProgramItemClickListener(ForegroundPageActivity.this);
    AdapterView.OnItemClickListener bokeItemClickListener = new ForegroundPageAlbumPlayClickListener(ForegroundPageActivity.this);

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page period opened in onResume, under the same page name.
        MobclickAgent.onPageEnd("ForegroundpageActivity");
        MobclickAgent.onPause(this);
    }

    private void setTitleDrawable(int res) {
        Drawable drawable = getResources().getDrawable(res);
        // setCompoundDrawables draws using the drawable's current bounds, so they are set to its
        // minimum size first. Without that step the badge would have empty bounds. The padding of
        // 5 is in pixels.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        getCenterContentView().setCompoundDrawables(null, null, drawable, null);
        getCenterContentView().setCompoundDrawablePadding(5);
    }
}
