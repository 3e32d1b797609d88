/*
 * Shows one program's detail screen from the "program_id" intent extra: a scrolling header with
 * cover, anchors, subscribe, favorite, share and comment actions, above a list whose single
 * ProgramAudioAdapter switches between the audio items in audioList and the intro items in
 * introList. handleCreate starts the detail request, and the callback, listener and request
 * classes it builds are handed this activity, so state such as program, programDetailInfo, the two
 * lists, loadedPage and orderType is package-visible and shared with them. Audio paging goes
 * through XListView load-more to requestAudioList. Scrolling swaps in a floating copy of the tab
 * bar (rlayoutNew) once the header's own tabs (rlayoutHead) reach the title bar, so every tab
 * change updates both copies together.
 */
package com.dalravik.tingting.ui.activity.infopage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalravik.tingting.R;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.AnchorBean;
import com.dalravik.tingting.bean.AnchorIdentityInfo;
import com.dalravik.tingting.bean.AudioBean;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.bean.ProgramBean;
import com.dalravik.tingting.category.FastBlur;
import com.dalravik.tingting.category.ShareType;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.common.util.DensityUtil;
import com.dalravik.tingting.download.AlbumDownloadTask;
import com.dalravik.tingting.download.BaseDownloadTask;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.mview.XListView;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.request.ProgramAudioListRequest;
import com.dalravik.tingting.request.ProgramDetailRequest;
import com.dalravik.tingting.response.ProgramDetailResponse;
import com.dalravik.tingting.ui.activity.base.AbstractActivity;
import com.dalravik.tingting.ui.adapter.AnchorPopAdapter;
import com.dalravik.tingting.ui.adapter.ProgramAudioAdapter;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.ImageUrlUtil;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.ShareUtil;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.view.IdentityView;
import com.dalravik.tingting.view.MiniPlayerView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * The list's scroll callbacks drive the floating tab bar, OnTingTingListener takes download
 * requests from adapter rows, and XListView.OnLoadListener drives audio paging.
 */
public class ProgramDetailActivity extends AbstractActivity implements
        AbsListView.OnScrollListener, OnTingTingListener, XListView.OnLoadListener {

    /**
     * Handled in processMessage to mark the audio tabs as selected.
     */
    private static final int MSG_INIT_TAB = 1;

    XListView listView;
    ProgramAudioAdapter audioAdapter;
    /**
     * Stays 0 when the intent has no "program_id" extra, and then no detail request is made.
     */
    int programId;

    private ImageView iconImage;
    private IdentityView creatorIdentityView;
    private ImageView coverImage;
    private TextView titleView;

    private TextView commentNumView;
    private TextView commentIconView;
    private RelativeLayout commentLayout;

    private TextView subscribeView;
    private TextView favoriteView;
    private TextView frequencyView;

    /**
     * Lives in the activity content outside the list, so it keeps a fixed position while the
     * header scrolls beneath it.
     */
    private RelativeLayout titleBarLayout;// First loaded titlebar layout
    private RelativeLayout rlayoutHead;// The height of the layout of the first
                                       // load tab
    private RelativeLayout rlayoutNew;// A new tab to pop up
    private View headerView;
    /**
     * Height of the header's tab row, read in onWindowFocusChanged; it is 0 until the window first
     * gains focus, because the row has not been laid out before then.
     */
    private int headTabHeight;

    private TextView audioTab;
    private TextView introTab;
    private TextView audioHeadTab;
    private TextView introHeadTab;
    private ImageView expandArrow;
    /**
     * Either the header copy or the floating copy of the last clicked tab. customOnClick checks
     * both copies, so clicking the same tab in the other bar does nothing.
     */
    private View selectedTabView;
    ArrayList<AudioBean> audioList = new ArrayList<AudioBean>();
    ArrayList<ProgramBean> introList = new ArrayList<ProgramBean>();
    PopupWindow popupWindow;
    /**
     * Blurred cover from blurCover, kept so onDestroy can recycle it.
     */
    private Bitmap bitmap;
    private TextView shareView;
    private TextView playAllView;
    private ImageView orderView;
    private RelativeLayout playCountLayout;

    /**
     * Page number used when the sort order is toggled. Load-more instead counts from loadedPage.
     */
    int currentPage = 1;
    /**
     * Starts equal to currentPage (1), so the first load-more asks for page 2.
     */
    int loadedPage = currentPage;
    private int pageSize = 20;
    /**
     * Values passed as the order argument of ProgramAudioListRequest. The screen starts in
     * descending order.
     */
    private  int ORDER_ASC = 1;
    private int ORDER_DESC =2;
    int orderType = ORDER_DESC;
    ProgramBean program;
    ProgramDetailResponse.ProgramDetailInfo programDetailInfo;
    /**
     * Passed to updateData with every list the adapter shows.
     */
    int listOffset = 0;
    /**
     * Same values as the literal type argument given to updateData: 0 for the audio list, 1 for
     * the intro list.
     */
    private final int TYPE_AUDIO = 0;
    private final int TYPE_INTRO = 1;

    @Override
    public View initContentView() {
        // bindViews must run before handleCreate, which uses views such as playAllView bound
        // there.
        View contentView = getContentView(R.layout.activity_program_detail);
        bindViews(contentView);
        return contentView;
    }

    private void bindViews(View content) {
        miniPlayerView = (MiniPlayerView) content
                .findViewById(R.id.mini_player_detail_program);
        // The header is inflated on its own and added to the list, so it scrolls with the rows
        // instead of staying fixed.
        headerView = getContentView(R.layout.activity_program_detail_head);
        listView = (XListView) content.findViewById(R.id.xlist_detail_program);
        content.findViewById(R.id.title_right1).setVisibility(View.INVISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 透明状态栏时加高头部并下移图标
            FrameLayout viewParent = (FrameLayout) headerView
                    .findViewById(R.id.flayout_detail_program);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewParent.getLayoutParams();
            // Header height and icon margin are given in dp and turned into pixels, so they scale
            // with screen density.
            params.height = DensityUtil.dip2px(this, 308.0F);
            viewParent.setLayoutParams(params);

            ImageView viewLogo = (ImageView) headerView
                    .findViewById(R.id.img_detail_program_icon);
            RelativeLayout.LayoutParams logoParams = (RelativeLayout.LayoutParams) viewLogo
                    .getLayoutParams();
            logoParams.setMargins(0, DensityUtil.dip2px(this, 48.0F), 0, 0);
            viewLogo.setLayoutParams(logoParams);
        }

        // The header is added here, before handleCreate calls setAdapter; older ListView versions
        // reject addHeaderView after an adapter is set.
        listView.addHeaderView(headerView);
        listView.setPullLoadEnable(true);
        // Pull-to-refresh stays off, which is why onRefresh is empty; pull-to-load pages the audio
        // list and is turned off on the intro tab.
        listView.setPullRefreshEnable(false);
        listView.setOnLoadListener(this);
        listView.setOnScrollListener(this);
        listView.setDragEnabled(false);
        content.findViewById(R.id.title_left1).setOnClickListener(this);

        subscribeView = (TextView) headerView
                .findViewById(R.id.txt_detail_program_subc);
        favoriteView = (TextView) headerView
                .findViewById(R.id.txt_detail_program_favorite);
        frequencyView = (TextView) headerView
                .findViewById(R.id.txt_detail_program_frequency);
        creatorIdentityView = (IdentityView) headerView
                .findViewById(R.id.idenview_detail_program_creater);
        rlayoutHead = (RelativeLayout) headerView
                .findViewById(R.id.rlayout_detail_program_tab01);
        shareView = (TextView) headerView
                .findViewById(R.id.txt_detail_program_share);
        audioHeadTab = (TextView) headerView
                .findViewById(R.id.txt_program_head_audio);
        introHeadTab = (TextView) headerView
                .findViewById(R.id.txt_program_head_intro);
        playAllView = (TextView) headerView
                .findViewById(R.id.program_detail_count_layout_play);
        orderView = (ImageView) headerView
                .findViewById(R.id.detail_program_item_order);
        playCountLayout = (RelativeLayout) headerView
                .findViewById(R.id.program_detail_count_layout);
        iconImage = (ImageView) headerView
                .findViewById(R.id.img_detail_program_icon);
        // The title text, title bar, floating tab bar and its two tabs come from the activity
        // content, not from the header.
        titleView = (TextView) content
                .findViewById(R.id.title_content);
        titleBarLayout = (RelativeLayout) content
                .findViewById(R.id.include_detail_program_title);
        rlayoutNew = (RelativeLayout) content
                .findViewById(R.id.rlayout_detail_program__tab);
        audioTab = (TextView) content
                .findViewById(R.id.txt_program_audio);
        introTab = (TextView) content
                .findViewById(R.id.txt_program_intro);
        coverImage = ((ImageView) headerView.findViewById(R.id.img_detail_program));
        expandArrow = (ImageView) headerView.findViewById(R.id.img_drown_arrow);
        commentLayout = (RelativeLayout)headerView.findViewById(R.id.txt_detail_program_comment);
        commentNumView = (TextView)headerView.findViewById(R.id.txt_comment_num);
        commentIconView = (TextView)headerView.findViewById(R.id.txt_comment_ic);

        playAllView.setOnClickListener(this);
        listView.setOnItemClickListener(itemClickListener);
        audioTab.setOnClickListener(this);
        introTab.setOnClickListener(this);
        audioHeadTab.setOnClickListener(this);
        introHeadTab.setOnClickListener(this);
        shareView.setOnClickListener(this);
        subscribeView.setOnClickListener(this);
        frequencyView.setOnClickListener(this);
        // Anchor clicks in the identity view go to the listener object built from this activity,
        // not to customOnClick.
        creatorIdentityView.setListener(identityClickListener);
        expandArrow.setOnClickListener(this);
        orderView.setOnClickListener(this);
        favoriteView.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
    }

    @Override
    public void handleCreate() {
        // Set before the detail request so the base activity treats this screen as drawn under a
        // transparent status bar.
        isTransparent = true;
        // Shows a count of 0 until updateHeaderInfo puts in the program's audio count.
        playAllView.setText(getString(R.string.common_play_all, 0));
        audioAdapter = new ProgramAudioAdapter(this, 0);
        audioAdapter.setListener(this);
        // The adapter starts on the empty audio list, so only the header shows until audio data
        // arrives.
        audioAdapter.updateData(audioList, listOffset, 0);
        listView.setAdapter(audioAdapter);

        if (getIntent() != null) {
            programId = getIntent().getIntExtra("program_id", 0);
        }

        // Ids of 0 or below, including a missing extra, skip the request and leave the header in
        // its initial state.
        if (programId > 0) {
            requestProgramDetail(programId);
        }
        updateTab(0);
        updateHeadTab(0);
    }

    /**
     * Styles the tabs in the scrolling header. 0 highlights the audio tab (pressed left
     * background, white text), 2 highlights the intro tab, 1 leaves both normal; any other value
     * changes nothing. updateTab does the same for the floating tabs, and the two are always
     * called together.
     */
    private void updateHeadTab(int value) {
        switch (value) {
            case 0:
                audioHeadTab.setBackgroundResource(R.drawable.search_options_left_pressed);
                audioHeadTab.setTextColor(getResources().getColor(
                        R.color.color_ffffff));
                introHeadTab.setBackgroundResource(R.drawable.search_options_right_normal);
                introHeadTab.setTextColor(getResources().getColor(
                        R.color.color_ff1fa7cb));
                break;

            case 1:
                audioHeadTab.setBackgroundResource(R.drawable.search_options_right_normal);
                audioHeadTab.setTextColor(getResources().getColor(
                        R.color.color_ff1fa7cb));
                introHeadTab.setBackgroundResource(R.drawable.search_options_right_normal);
                introHeadTab.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
                break;
            case 2:
                audioHeadTab.setBackgroundResource(R.drawable.search_options_left_normal);
                audioHeadTab.setTextColor(getResources().getColor(
                        R.color.color_ff1fa7cb));
                introHeadTab.setBackgroundResource(R.drawable.search_options_right_pressed);
                introHeadTab.setTextColor(getResources().getColor(
                        R.color.color_ffffff));
                break;
        }
    }

    /**
     * Same value rules as updateHeadTab, applied to the floating tab bar.
     */
    private void updateTab(int value) {
        switch (value) {
            case 0:
                audioTab.setBackgroundResource(R.drawable.search_options_left_pressed);
                audioTab.setTextColor(getResources().getColor(R.color.color_ffffff));
                introTab.setBackgroundResource(R.drawable.search_options_right_normal);
                introTab.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
                break;

            case 1:
                audioTab.setBackgroundResource(R.drawable.search_options_right_normal);
                audioTab.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
                introTab.setBackgroundResource(R.drawable.search_options_right_normal);
                introTab.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
                break;
            case 2:
                audioTab.setBackgroundResource(R.drawable.search_options_left_normal);
                audioTab.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
                introTab.setBackgroundResource(R.drawable.search_options_right_pressed);
                introTab.setTextColor(getResources().getColor(R.color.color_ffffff));
                break;
        }
    }

    /**
     * Sends the detail request. The response is handled by ProgramDetailCallback, which gets this
     * activity as both context and owner.
     */
    private void requestProgramDetail(int programId) {
        LogUtil.debug("XXXXXXXXXXXXXXXXXXX  requestAlbumAudioData "
                + System.currentTimeMillis());
        ProgramDetailRequest request = new ProgramDetailRequest(programId);
        ProgramDetailCallback callback = new ProgramDetailCallback(this, this);
        callback.execute(request);
    }

    /**
     * albumId is accepted but not passed into the request; the request carries program, FM id,
     * page, the fixed pageSize of 20 and the order. The request object is also handed to the
     * callback.
     */
    final void requestAudioList(int programId, int fmId, int currentPage, int order, int albumId){
        LogUtil.debug("XXXXXXXXXXXXXXXXXXX  requestAlbumAudioData "
                + System.currentTimeMillis());
        ProgramAudioListRequest request = new ProgramAudioListRequest(programId, fmId, currentPage, pageSize, order);
        ProgramAudioListCallback callback = new ProgramAudioListCallback(
                this, this, request);
        callback.execute(request);
    }

    /**
     * Fills the header from program and the given favorite and subscribe flags; it reads program
     * without a null check for title, play count, FM info and cover, so program must be set first.
     */
    final void updateHeaderInfo(boolean isFavorite, boolean isSubscribed) {

        // A nonzero comment count switches to the numbered icon and shows the count; otherwise the
        // plain icon shows and the count view is removed from layout.
        if(program != null && program.getComment_num() != 0){
            setCommentIcon(R.drawable.ic_comment_num);
            commentNumView.setVisibility(View.VISIBLE);
            commentNumView.setText(String.valueOf(program.getComment_num()));
        } else {
            setCommentIcon(R.drawable.ic_comment);
            commentNumView.setVisibility(View.GONE);
        }

        if(orderType == ORDER_ASC ){
            orderView.setImageResource(R.drawable.common_order_u);
        } else {
            orderView.setImageResource(R.drawable.detail_order_d);
        }

       updateFavoriteState(isFavorite);
        updateSubscribeState(isSubscribed);

        titleView.setText(program.getName());

        // Only the first three anchors fit in the identity view; with more than three, the arrow
        // opens showAnchorPop for the rest. With no anchors the view is made INVISIBLE, so it
        // still takes its space.
        if(program!= null && program.getAnchors_info_list().size() != 0 ){
            creatorIdentityView.setVisibility(View.VISIBLE);
            creatorIdentityView.setTitleAndIdentities(getString(R.string.detail_program_zhujiang),buildAnchorIdentityList());
            if (program.getAnchors_info_list().size() > 3){
                expandArrow.setVisibility(View.VISIBLE);
            } else {
                expandArrow.setVisibility(View.GONE);
            }
        } else {
            creatorIdentityView.setVisibility(View.INVISIBLE);
        }

        playAllView.setText(getString(R.string.common_play_all, program.getCount_program_vod()));
        // The frequency row is hidden when the FM name is null or empty; otherwise it shows the
        // name directly followed by the frequency, with no separator.
        if(program.getFm_info().getName() == null || program.getFm_info().getName().equals("")){
            frequencyView.setVisibility(View.GONE);
        } else {
            frequencyView.setVisibility(View.VISIBLE);
            frequencyView.setText(program.getFm_info().getName() + program.getFm_info().getFrequency());
        }
        // The cover goes into the icon image, and the loaded bitmap is also blurred into the large
        // background image; on failure or cancel the background keeps its current content.
        ImageLoader.getInstance().displayImage(program.getCover_base_url(), iconImage, true, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                blurCover(loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });

    }

    @Override
    protected void customOnClick(View v) {
        switch (v.getId()) {
            case R.id.title_left1:
                finish();
                break;

            // Flips between ascending and descending, clears the audio list and requests page
            // currentPage in the new order. Before program is set nothing happens, since the FM
            // and album ids come from it.
            case R.id.detail_program_item_order:
                if(program != null){
                    if (orderType == ORDER_ASC) {
                        orderType = ORDER_DESC;
                        audioList.clear();
                        orderView.setImageResource(R.drawable.detail_order_d);
                        requestAudioList(programId, program.getFm_id(), currentPage, orderType, program.getAlbum_id());
                    } else if( orderType == ORDER_DESC){
                        orderType = ORDER_ASC;
                        audioList.clear();
                        orderView.setImageResource(R.drawable.common_order_u);
                        requestAudioList(programId, program.getFm_id(), currentPage, orderType, program.getAlbum_id());
                    }
                }
                break;
            case R.id.txt_program_audio:
            case R.id.txt_program_head_audio:
                // The first tab click always applies because selectedTabView starts null; later
                // clicks apply only when the other tab is selected. Both bars and the play-all row
                // are updated together.
                if((selectedTabView == null || selectedTabView != audioTab && selectedTabView != audioHeadTab) && audioAdapter != null){
                    audioAdapter.updateData(audioList, listOffset, 0);
                    listView.setPullLoadEnable(true);
                    playCountLayout.setVisibility(View.VISIBLE);
                    updateTab(0);
                    updateHeadTab(0);
                    selectedTabView = v;
                    LogUtil.debug("RadioGroup  click left");
                }
                break;

            case R.id.txt_program_intro:
            case R.id.txt_program_head_intro:
                // The intro tab reuses the same adapter with introList and type 1, turns off
                // load-more and hides the play-all row.
                if((selectedTabView == null || selectedTabView != introTab && selectedTabView !=  introHeadTab) && audioAdapter != null){
                    audioAdapter.updateData(introList, listOffset, 1);
                    listView.setPullLoadEnable(false);
                    playCountLayout.setVisibility(View.GONE);
                    updateTab(2);
                    updateHeadTab(2);
                    selectedTabView = v;
                    LogUtil.debug("RadioGroup  click right");
                }
               break;

            case R.id.img_drown_arrow:
                showAnchorPop(buildAnchorIdentityList());
                break;

            case R.id.txt_detail_program_frequency:
                if (program != null) {
                    ActivityLauncher.openRadioFrequency(this, program.getFm_id());
                    EventTracker.getInstance().trackProgramInformation(this, "program_information");
                }
                break;

            // These branches change no view themselves. Subscribe and favorite icons change only
            // through updateSubscribeState and updateFavoriteState, called from the result
            // callbacks below and from onResume.
            case R.id.txt_detail_program_subc:
                if (program != null) {
                    programDetailInfo.setSubscribe(this, basicHandler);
                }
                break;

            case R.id.txt_detail_program_share:
                if(program != null){
                    // The share link is SHARE_PROGRAM_URL followed by the program id, and the
                    // image URL comes from ImageUrlUtil; the outcome goes to shareListener.
                    ShareUtil.share(ShareType.ShareAlbum,this, program.getName(), program.getRecommendation(), ImageUrlUtil.getImageUrl(program.getCover_base_url()), ApiUrls.SHARE_PROGRAM_URL + program.getProgram_id(), shareListener);
                }
                break;

            case R.id.txt_detail_program_favorite:
                if (program != null) {
                     programDetailInfo.setFavorite(this, basicHandler);
                }
                break;

            case R.id.txt_detail_program_comment:
                if(program != null){
                    // Opens comments with the literal type "3", the program name and the album id
                    // as a string.
                    SocialActions.openComment(this, "3", program.getName(), String.valueOf(program.getAlbum_id()));
                }
                break;

            case R.id.program_detail_count_layout_play:
                if(program != null){
                    // Starts on-demand play of the whole program, with 1 as the first argument.
                    PlayOperationHelper.toPlayDemand(1, program.getProgram_id());
                    EventTracker.getInstance().trackPlayOnline(this, "program_information_play");
                }
                break;
        }
    }

    @Override
    protected void processMessage(Message msg) {
        super.processMessage(msg);
        switch (msg.what) {
            // Marks only the audio tabs as selected and pressed; the intro tabs keep whatever
            // style they had.
            case MSG_INIT_TAB:
                selectedTabView = audioTab;
                audioTab.setBackgroundResource(R.drawable.search_options_left_pressed);
                audioTab.setTextColor(getResources().getColor(R.color.color_ffffff));
                audioHeadTab.setBackgroundResource(R.drawable.search_options_left_pressed);
                audioHeadTab.setTextColor(getResources().getColor(R.color.color_ffffff));

                audioAdapter.notifyDataSetChanged();
                break;
            // Download progress messages only ask the adapter to redraw its rows.
            case BaseDownloadTask.MSG_REFRESH:
                audioAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void favoriteSuccess(FavoriteItem item) {
        super.favoriteSuccess(item);
        updateFavoriteState(item.isFavorite());
    }

    @Override
    public void cancelFavorite(FavoriteItem item) {
        super.cancelFavorite(item);
        updateFavoriteState(item.isFavorite());
    }

    @Override
    public void subscribeSuccess(SubscribeItem item) {
        super.subscribeSuccess(item);
        updateSubscribeState(true);
    }

    @Override
    public void cancelSubscribe(SubscribeItem item) {
        super.cancelSubscribe(item);
        updateSubscribeState(false);
    }

    /**
     * setCompoundDrawables uses the drawable's own bounds, so setBounds must come first or the
     * icon is drawn with empty bounds.
     */
    private void updateFavoriteState(boolean isFavorite) {
        if (isFavorite) {
            Drawable img;
            img = getResources().getDrawable(
                    R.drawable.ic_favorited_pressed);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            favoriteView.setCompoundDrawables(null, img, null, null);
            favoriteView.setText(R.string.my_private_radio_detail_favorited);
        } else {
            Drawable img;
            img = getResources().getDrawable(
                    R.drawable.ic_favorite_nomal);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            favoriteView.setCompoundDrawables(null, img, null, null);
            favoriteView.setText(R.string.my_private_radio_detail_favorite);
        }
    }

    /**
     * Same pattern as updateFavoriteState: bounds are set from the minimum size before the top
     * drawable is attached.
     */
    private void updateSubscribeState(boolean isSubscribed) {

        if (isSubscribed) {
            Drawable img;
            img = getResources().getDrawable(
                    R.drawable.ic_sub_pressed);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            subscribeView.setCompoundDrawables(null, img, null, null);
            subscribeView.setText(R.string.subscribed);
        } else {
            Drawable img;
            img = getResources().getDrawable(
                    R.drawable.ic_sub_nomal);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            subscribeView.setCompoundDrawables(null, img, null, null);
            subscribeView.setText(R.string.common_subscribe);
        }
    }

    private void setCommentIcon(int drawableId){
        Drawable img;
        img = getResources().getDrawable(drawableId);
        img.setBounds(0, 0, img.getMinimumWidth(),
                img.getMinimumHeight());
        commentIconView.setCompoundDrawables(null,img, null, null);
    }

    /**
     * Returns null, not an empty list, when there is no program or no anchors. Each element is
     * cast to AnchorBean and mapped to its user id and anchor name, all with the same icon type.
     */
    private ArrayList<AnchorIdentityInfo> buildAnchorIdentityList() {
        ArrayList<AnchorIdentityInfo> anchorList = null;
        if(program != null &&  program.getAnchors_info_list() != null &&  program.getAnchors_info_list().size() != 0){
            anchorList = new ArrayList<AnchorIdentityInfo>();
            for(int i = 0; i < program.getAnchors_info_list().size(); i++){
                AnchorIdentityInfo anchor = new AnchorIdentityInfo();
                anchor.setId(((AnchorBean) program.getAnchors_info_list().get(i)).getUserid());
                anchor.setName(((AnchorBean) program.getAnchors_info_list().get(i)).getAnchor_name());
                anchor.setType(AnchorIdentityInfo.AnchorIconType.ICONTYPE_ONE);
                anchorList.add(anchor);
            }
        }
        return anchorList;
    }

    /**
     * The three listeners below are built when the activity object is created and keep a reference
     * to it.
     */
    private UMShareListener shareListener = new ProgramShareListener(this);

    AdapterView.OnItemClickListener itemClickListener = new ProgramAudioItemClickListener(this);

    /**
     * Called by the adapter through OnTingTingListener; code and result are not read here. An
     * audio already in the cache for this program only gets a toast.
     */
    @Override
    public void listenerMethod(int code, String result, int vodId) {

        if (SocialActions.isInCache(programId, vodId)) {
            Toast.makeText(this, R.string.download_downloaded_audio,
                    Toast.LENGTH_SHORT).show();
        } else {
            AlbumDownloadTask task = new AlbumDownloadTask(this, basicHandler);
            task.setParams(program.getAlbum_id(), vodId + "");
            EventTracker.getInstance().trackDownloadAdd(this, "information");
        }
    }

    IdentityView.OnIdentityClickListener identityClickListener = new ProgramIdentityChangeListener(this);

    /**
     * Passes results on to the share SDK so it can report the outcome of a share done in another
     * app.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode , resultCode, data);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        if (program != null) {
            requestAudioList(programId, program.getFm_id(), loadedPage + 1, orderType, program.getAlbum_id());
        } else {
            listView.stopLoadMore();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The tab row height is read here because it is 0 before layout; it is read again on each
        // focus gain.
        if (hasFocus) {
            headTabHeight = rlayoutHead.getHeight();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Both positions are window coordinates, so the comparison holds whatever the scroll
        // state.
        int[] location = new int[2];
        int[] locationFrist = new int[2];
        rlayoutHead.getLocationInWindow(location);
        titleBarLayout.getLocationInWindow(locationFrist);

        // When the header tab row has risen to the title bar plus one tab height, the title bar
        // and status bar turn solid and the floating tabs appear. Example: title bar at y=0,
        // headTabHeight 120, header tabs at y=100: 100 <= 120, so the floating tabs show.
        if (location[1] <= locationFrist[1] + headTabHeight) {
            if (tintManager != null) {
                tintManager.setStatusBarTintResource(R.color.color_1fa7cb);
            }
            titleBarLayout.setBackgroundColor(getResources().getColor(
                    R.color.color_1fa7cb));
            rlayoutNew.setVisibility(View.VISIBLE);
        } else {
            if (tintManager != null) {
                tintManager.setStatusBarTintResource(R.color.transparent);
            }
            titleBarLayout.setBackgroundColor(getResources().getColor(
                    R.color.transparent));
            rlayoutNew.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads favorite and subscribe state each time the screen comes back to the foreground.
        if (programDetailInfo != null) {
            updateFavoriteState(programDetailInfo.isFavorite());
            updateSubscribeState(programDetailInfo.isSubscribed());
        }

        // Registers with the audio controller here and unregisters in onPause, so this screen gets
        // player updates only while it is in the foreground.
        if (mAudioController != null) {
            miniPlayerView.setIsChange(false);
            mAudioController.addAudioPlayer(this);
        }

        MobclickAgent.onPageStart("ProgramDetailActivity");
        MobclickAgent.onResume(this);
        // Redraws rows so they reflect whatever changed while the screen was paused.
        if(audioAdapter != null){
            audioAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Scales the cover down to a square whose side is one twentieth of the source width, then
     * blurs it with radius 10. Example: a 400 px wide cover becomes 20x20 before blurring.
     * FILTER_BITMAP_FLAG smooths the downscale.
     */
    void blurCover(Bitmap bitmap) {
        this.bitmap = Bitmap.createBitmap(
                (int) (bitmap.getWidth() / 20.0f),
                (int) (bitmap.getWidth() / 20.0f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(this.bitmap);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect dst = new Rect(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
        canvas.drawBitmap(bitmap, src, dst, paint);
        this.bitmap = FastBlur.blur(this.bitmap, 10);
        coverImage.setImageBitmap(this.bitmap);
    }

    /**
     * Only anchors after the first three go into the popup: five anchors give a list of indices 3
     * and 4. With three or fewer nothing happens.
     */
    public void showAnchorPop(ArrayList<AnchorIdentityInfo> anchors) {
        if (anchors.size() > 3) {
            List<AnchorIdentityInfo> childList = anchors.subList(3, anchors.size());
            View popView = getLayoutInflater().inflate(
                    R.layout.anchor_pop_window, null);
            ListView listPopMenu = (ListView) popView.findViewById(R.id.pop);
            AnchorPopAdapter adapter = new AnchorPopAdapter(this, childList);
            listPopMenu.setAdapter(adapter);
            int windowWidth = this.getWindowManager().getDefaultDisplay()
                    .getWidth();
            // Half the screen width, and only as tall as its content.
            popupWindow = new PopupWindow(popView, windowWidth / 2,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);// 加上这个popupWindow中的ListView才可以接收点击事件
            popupWindow.setOutsideTouchable(true);
            popView.setFocusableInTouchMode(true);

            // A background drawable is set because PopupWindow needs one to close on outside
            // touches on older Android versions.
            popupWindow.setBackgroundDrawable(new PaintDrawable());
            listPopMenu.setOnItemClickListener(new ProgramAnchorItemClickListener(this));
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                // Placed top-center with a y offset from getAnchorPopY, which puts it just under
                // the anchor identity view.
                popupWindow
                        .showAtLocation(
                                (View) this.findViewById(R.id.idenview_detail_program_creater),
                                Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, getAnchorPopY());
            }
            popView.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // The menu key closes the popup and drops the reference to it.
                    if ((keyCode == KeyEvent.KEYCODE_MENU)
                            && (popupWindow != null && popupWindow.isShowing())) {
                        popupWindow.dismiss();
                        popupWindow = null;
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Screen y of the bottom edge of the anchor identity view: top at 600 with height 80 gives
     * 680.
     */
    private int getAnchorPopY() {
        int[] location = new int[2];
        findViewById(R.id.idenview_detail_program_creater).getLocationOnScreen(location);
        return location[1]
                + findViewById(R.id.idenview_detail_program_creater).getHeight();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the blurred bitmap, and closes any open popup so it does not outlive the activity
        // window.
        ImageUrlUtil.recycleBitmap(bitmap);
        if(popupWindow != null){
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAudioController != null) {
            mAudioController.removeAudioPlayer(this);
        }
        // Paired with onPageStart and onResume in onResume, so page time is counted only while
        // visible.
        MobclickAgent.onPageEnd("ProgramDetailActivity");
        MobclickAgent.onPause(this);
    }
}
