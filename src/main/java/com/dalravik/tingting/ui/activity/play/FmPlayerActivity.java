/*
 * Drives the player screen: it picks a play type from a push intent or from AppPrefs, builds
 * playerDelegate through PlayFactory, and either starts a fresh load or redisplays the cached play
 * index. The seek bar state lives in four fields that are mirrored into PlayerDataCacheManager, so
 * it survives pause, resume and new intents. A countdown timer stored in AppPrefs is redrawn by
 * handler message 3001 once a second. Share, forward and download requests go through basicHandler
 * to processMessage. Favorite and subscribe results come back through callbacks that read
 * pendingOperation to decide which view to update.
 */
package com.dalravik.tingting.ui.activity.play;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.DownloadAudioListInfo;
import com.dalravik.tingting.bean.LiveTimeBlock;
import com.dalravik.tingting.bean.playentity.SimilarVodInfo;
import com.dalravik.tingting.bean.playentity.TodaySelectInfo;
import com.dalravik.tingting.category.FastBlur;
import com.dalravik.tingting.category.ShareType;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.common.config.MessageCodes;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.common.dialog.LoadingDialog;
import com.dalravik.tingting.download.AlbumDownloadTask;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.listener.OnCompleteListener;
import com.dalravik.tingting.listener.OnMoreWindowListener;
import com.dalravik.tingting.miniplayer.PopMenuDialog;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.play.EnumPAOperation;
import com.dalravik.tingting.play.lib.EventConstants;
import com.dalravik.tingting.play.listener.OnOperationListener;
import com.dalravik.tingting.play.moudle.PlayFactory;
import com.dalravik.tingting.play.moudle.PlayStoreInfo;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.play.operator.PlayParams;
import com.dalravik.tingting.play.operator.PlayerDataCacheManager;
import com.dalravik.tingting.play.operator.PlayerDataOperator;
import com.dalravik.tingting.play.widget.FlingViewGroup;
import com.dalravik.tingting.presenter.SelectionLoader;
import com.dalravik.tingting.presenter.PlayDataPresenter;
import com.dalravik.tingting.presenter.anchor.CountPresenter;
import com.dalravik.tingting.presenter.anchor.TodaySelectPresenter;
import com.dalravik.tingting.response.SimilarResponse;
import com.dalravik.tingting.ui.activity.base.AbstractActivity;
import com.dalravik.tingting.ui.activity.base.ActivityStack;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.ui.adapter.PlayerSelectionAdapter;
import com.dalravik.tingting.ui.view.CountView;
import com.dalravik.tingting.ui.view.PlayDataView;
import com.dalravik.tingting.ui.view.TodaySelectView;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.ImageUrlUtil;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.NetworkUtil;
import com.dalravik.tingting.util.ShareUtil;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.TimeUtils;
import com.dalravik.tingting.view.PlayerAnchorView;
import com.dalravik.tingting.view.SelectLinearLayout;
import com.dalravik.tingting.view.SwitchIndicateView;
import com.dalravik.tingting.view.advert.AdvertSeekPoint;
import com.dalravik.tingting.view.seekbar.GeniusSeekBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;

import java.util.List;

/**
 * Player screen for every play type. It registers with AudioServiceController between onResume and
 * onPause and receives playback events through IAudioPlayer. View changes go through
 * runOnUiThread runnables, so those events can arrive on any thread. Most actions are ignored
 * while playType is PLAYTYPE_NONE.
 */
public class FmPlayerActivity extends AbstractActivity implements OnMoreWindowListener, OnCompleteListener, OnOperationListener, CountView, PlayDataView, TodaySelectView {
    public static final String TAG = "TTFM/FmPlayer >>> ";
    /**
     * Intent extra key. The value "push" makes readIntentExtras read ids from the intent and makes
     * onResume take the push loading path.
     */
    static final String EXTRA_SOURCE = "source";
    AudioServiceController audioService;
    /**
     * Remembers which user action a later favorite or subscribe callback belongs to. The result
     * handlers branch on it and then reset it to OPERATION_NONE.
     */
    private EnumPAOperation pendingOperation;
    private int fmId;
    private int vodId;
    /**
     * Numeric play type taken from a push intent; setPlayTypeByCode maps it, and it is read only
     * while sourceTag is "push".
     */
    private int pushPlayType;
    /**
     * Set to -1 when the extra is absent. A value of 1 makes readIntentExtras read the programId
     * extra and makes onResume use the "program_" prefix; 2 or 3 give the "album_" prefix.
     */
    private int albumType;
    private int albumOrProgramId;
    private String playlistId;
    private String sourceTag;
    private String playerKey;
    /**
     * Copied from AppPrefs by updateTimerDisplay. The start is compared with
     * System.currentTimeMillis, and timerDuration is multiplied by 1000 before being added to it.
     */
    private long timerStartTime;
    private int timerDuration;
    /**
     * Row of the similar list that the last onOperation call targeted; it stays -1 until the first
     * call. The subscribe callbacks use it to find the row to redraw.
     */
    private int selectedPosition = -1;
    private PlayerSimilarAdapter similarAdapter;
    private PlayerSelectionAdapter selectionAdapter;
    private Animation rotateAnimation;
    LoadingDialog loadingDialog;
    SelectionLoader presenter;
    BasePlayerPresenter playerDelegate;
    SimilarResponse similarResponse;
    private List<TodaySelectInfo> todaySelectList;
    /**
     * Live schedule date. onResume clears it to null when the stored value is empty or belongs to
     * another day, and completion clears it before a live reload.
     */
    String playDate;
    boolean liveTimeReset;
    boolean guessLoaded = false;
    boolean selectionLoaded = false;
    /**
     * This is only a starting value, because onResume overwrites it from the push code or from
     * AppPrefs before building playerDelegate.
     */
    EnumPlayType playType = EnumPlayType.PLAYTYPE_DEMAND;

    AdapterView.OnItemClickListener defaultItemClickListener = new FmTypeItemClickListener(this);
    UMShareListener shareListener = new ShareResultListener(this);
    AdapterView.OnItemClickListener similarItemClickListener = new GuessItemClickListener(this);
    AdapterView.OnItemClickListener selectionItemClickListener = new TodaySelectItemClickListener(this);

    private int pendingSeekPosition = 0;
    boolean shouldResume = false;
    /**
     * Page index that onResume restores into mFlingViewGroup each time; it starts at page 1.
     */
    int flingPosition = 1;
    int playIndex = 0;
    /**
     * A value of -1 means no live reload index; completion resets it to -1.
     */
    int liveReloadIndex = -1;
    int liveTimeIndex = -1;
    private long lastSeekTime = 0L;
    /**
     * seekBarPosition, seekBarStart, programMaxLength and seekBarEnd form the seek bar state.
     * setSeekBarInfo writes them, resetSeekBarState zeroes them in both places,
     * restoreSeekBarState reads them back from PlayerDataCacheManager, and SeekBarUpdater draws
     * them.
     */
    int seekBarPosition = 0;
    long seekBarStart = 0L;
    int programMaxLength = 0;
    String seekBarEnd = "00:00:00";
    List<AdvertSeekPoint> advertPoints;
    /**
     * Together with audioService.hasMedia, this flag decides isPlayerIdle.
     */
    boolean isPlayerStopped = false;
    /**
     * Cleared by readIntentExtras for push intents and by onDestroy. While it is false, onResume
     * starts a fresh load instead of only redisplaying the cached index.
     */
    boolean isLoaded = false;
    Bitmap coverBitmap;
    private Bitmap blurredBitmap;
    private TextView forwardToastView;
    private PopupWindow forwardPopup;
    private PlayerListWindow playerListWindow;

    @Bind(R.id.retreat)
    ImageView mRetreat;

    @Bind(R.id.player_left_are_view)
    SelectLinearLayout mLeftAreView;

    @Bind(R.id.player_right_are_view)
    FrameLayout mRightAreView;

    @Bind(R.id.title_content2)
    TextView mTvTopBarTitle;

    @Bind(R.id.title_sub_content2)
    TextView mTvTopBarSource;

    @Bind(R.id.title_right2)
    ImageView mIvTopBarRightView;

    @Bind(R.id.player_fun_layout_bg)
    ImageView mFunLayoutBg;

    @Bind(R.id.player_hold_scale_view)
    View mHoldScaleView;

    @Bind(R.id.player_switch_flag_view)
    SwitchIndicateView mSwitchView;

    @Bind(R.id.player_anim_layout)
    RelativeLayout mAnimLayout;

    @Bind(R.id.player_top_bottom_layout)
    RelativeLayout mBottomContentLayout;

    @Bind(R.id.content)
    FlingViewGroup mFlingViewGroup;

    @Bind(R.id.player_album_image)
    ImageView mCenterAlbumImage;

    @Bind(R.id.player_txt_title)
    TextView mContentMainTitle;

    @Bind(R.id.player_txt_anchor)
    PlayerAnchorView mContentAnchor;

    @Bind(R.id.player_fun_layout_favorite)
    TextView mTvFavorite;

    @Bind(R.id.player_fun_layout_type)
    TextView mTvFunType;

    @Bind(R.id.player_fun_layout_timer)
    TextView mTvTimer;

    @Bind(R.id.player_fun_layout_list)
    TextView mTvPlayList;

    @Bind(R.id.player_comment_num)
    TextView mTvCommentNum;

    @Bind(R.id.time)
    TextView mTvSeekBarTime;

    @Bind(R.id.length)
    TextView mTvSeekBarLength;

    @Bind(R.id.timeline)
    GeniusSeekBar mSeekBar;

    @Bind(R.id.play_pause)
    ImageView mIvPlayPause;

    @Bind(R.id.next)
    ImageView mIvPlayNext;

    @Bind(R.id.previous)
    ImageView mIvPlayPrevious;

    @Bind(R.id.play_refresh)
    ImageView mIvPlayRefresh;

    @Bind(R.id.forward)
    ImageView mForWard;

    @Bind(R.id.listview_player_selection)
    GridView mTodayGridView;

    @Bind(R.id.listview_player_similar)
    ListView mSimilarListView;

    @Bind(R.id.play_listview_empty)
    TextView mEmptyView;

    @Bind(R.id.player_bg)
    ImageView mPlayBackground;

    @Bind(R.id.player_bg_zhezhao)
    ImageView mPlayBackgroundMask;

    @Bind(R.id.play_right_loading)
    LinearLayout mGuessLoveLoad;

    /**
     * The order matters here. The activity first registers for playback events and restores and
     * redraws the cached seek bar. It then reads the cached refresh flag, index and date, decides
     * playType, and only then builds the delegate. After that one of three paths runs: a fresh
     * load when isLoaded is false, a new live request when a live playlist reload is flagged, or
     * otherwise a redisplay of playIndex.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideSoftInput(mTvSeekBarTime);
        LogUtil.debug(TAG + " : onResume");

        if (audioService != null) {
            audioService.addAudioPlayer(this);
        }
        mFlingViewGroup.setPosition(flingPosition);
        restoreSeekBarState();
        refreshAllViews();
        // isRefreshed must match the cached flag before funToRefersh can act, since a refresh is
        // only allowed while the refresh control is shown.
        isRefreshed = PlayerDataCacheManager.getInstance().isRefershed();
        playIndex = PlayerDataCacheManager.getInstance().getPlayIndex();
        playDate = PlayerDataCacheManager.getInstance().getPlayDate();
        // A push intent carries its own type code. A code outside 1 to 6 leaves playType at
        // whatever value it held before.
        if ("push".equals(sourceTag)) {
            setPlayTypeByCode(pushPlayType);
        } else {
            playType = AppPrefs.getPlayType();
        }
        LogUtil.debug(TAG + " onResume currentPlayType : " + playType + " \n mCurrentPlayPosition: " + playIndex + " \n is live reload >> : "
                + liveReloadIndex + " \n isLoad : " + isLoaded);
        // The delegate is rebuilt on every resume so that it always matches the playType chosen
        // just above.
        playerDelegate = PlayFactory.getObject(this, playType);
        refreshPlayerViews();

        if (!isLoaded) {
            if ("push".equals(sourceTag)) {
                if (playType == EnumPlayType.PLAYTYPE_LIVE) {
                    PlayParams params = new PlayParams.Builder()
                            .setPlayType(playType)
                            .setMainId(fmId)
                            .build();
                    // A new live request is made only when PlayOperationHelper.isEqual reports
                    // that these params differ.
                    if (!PlayOperationHelper.isEqual(params)) {
                        PlayDataPresenter presenter = new PlayDataPresenter(params, this);
                        presenter.playLive();
                    }
                } else if (playType == EnumPlayType.PLAYTYPE_DEMAND) {
                    // Example: albumType 2 with albumOrProgramId 57 gives "album_57", and
                    // albumType 1 with 57 gives "program_57". Any other albumType leaves the empty
                    // string. Unlike the live and vod branches, the demand branch always sends a
                    // request.
                    String playListIdValue = "";
                    if (this.albumType == 1) {
                        playListIdValue = "program_" + this.albumOrProgramId;
                    } else if (this.albumType == 2 || this.albumType == 3) {
                        playListIdValue = "album_" + this.albumOrProgramId;
                    }
                    PlayParams params = new PlayParams.Builder()
                            .setPlayType(playType)
                            .setPlayListId(playListIdValue)
                            .build();
                    PlayDataPresenter presenter = new PlayDataPresenter(params, this);
                    presenter.playVod();
                } else if (playType == EnumPlayType.PLAYTYPE_VOD) {
                    PlayParams params = new PlayParams.Builder()
                            .setPlayType(playType)
                            .setPlayListId(playlistId)
                            .setVodId(vodId)
                            .build();
                    if (!PlayOperationHelper.isEqual(params)) {
                        PlayDataPresenter presenter = new PlayDataPresenter(params, this);
                        presenter.playVod();
                    }
                }
            } else {
                if (playType == EnumPlayType.PLAYTYPE_LIVE) {
                    playDate = AppPrefs.getStringValue("cur_date");
                    // A stored live date from another day is dropped
                    if (TextUtils.isEmpty(playDate) || TimeUtils.isDateChanged(AppPrefs.getServerTime(), playDate)) {
                        playDate = null;
                        liveTimeReset = false;
                        liveTimeIndex = -1;
                    }
                    LogUtil.debug(TAG + " : onresume/mCurrentLiveTime: " + playDate);
                }
                // Non-push first loads hand off to the delegate, which starts from the saved type
                // and, for live, the date that was just checked.
                if (playerDelegate != null) {
                    playerDelegate.startPlayback();
                }
            }
        } else if (playType == EnumPlayType.PLAYTYPE_LIVE && AppPrefs.isBoolValueAlt("reload_playlist")) {
            // The reload needs the current channel id, so it is skipped until the delegate and its
            // playBase exist.
            if (playerDelegate != null && playerDelegate.playBase != null) {
                PlayParams params = new PlayParams.Builder()
                        .setPlayType(playType)
                        .setMainId(playerDelegate.playBase.getId())
                        .build();
                PlayDataPresenter presenter = new PlayDataPresenter(params, this);
                presenter.playLive();
            }
        } else {
            // Already loaded and no reload flagged: redisplay the cached index. loadPlayerAt posts
            // the work to the UI thread.
            loadPlayerAt(playIndex);
        }

        MobclickAgent.onPageStart("FmPlayer");
        MobclickAgent.onResume(this);

        // onPause removed the pending 3001 tick, so it is rescheduled here if a timer is still
        // running.
        updateTimerDisplay();

        requestFavoriteStatus();

        // A playlist window left open from before is told that the index may have changed.
        if (playerListWindow != null) {
            playerListWindow.onIndexUpdated();
        }
    }

    /**
     * Three cases. A zero start or zero duration shows the default label. A timer that has already
     * expired is cleared. Otherwise the remaining time is shown and a tick is scheduled. Example:
     * start 100,000 ms and duration 600 give an end of 700,000; at 650,000 the timer ticks, and at
     * 800,000 it resets.
     */
    public void updateTimerDisplay() {
        timerStartTime = AppPrefs.getPlayTimerStart();
        timerDuration = AppPrefs.getPlayTimerRange();
        if (timerStartTime == 0L || timerDuration == 0) {
            mTvTimer.setText(R.string.timing);
        } else if (timerStartTime + timerDuration * 1000 < System.currentTimeMillis()) {
            resetTimer();
        } else {
            refreshTimerText();
            // Pending ticks are removed before a new one is sent, so repeated calls leave at most
            // one 3001 message queued.
            basicHandler.removeMessages(3001);
            basicHandler.sendEmptyMessageDelayed(3001, 1000L);
        }
    }

    /**
     * Zeroes both prefs so that the next updateTimerDisplay takes the default-label case, and
     * stops the ticks.
     */
    private void resetTimer() {
        AppPrefs.setPlayTimerStart(0L);
        AppPrefs.setPlayTimerRange(0);
        basicHandler.removeMessages(3001);
        mTvTimer.setText(R.string.timing);
    }

    /**
     * Called on each 3001 tick. Example: start 100,000, duration 600 and now 640,000 leave 60,000
     * ms, which is formatted as a countdown; a remaining time of 0 or less resets the timer.
     */
    private void refreshTimerText() {
        long remaining = timerStartTime + timerDuration * 1000 - System.currentTimeMillis();
        if (remaining > 0L) {
            mTvTimer.setText(TimeUtils.formatCountdown(remaining));
        } else {
            resetTimer();
        }
    }

    /**
     * Unregisters from playback events and saves the seek bar start and end text into the cache,
     * so the next onResume can restore them. It also stops the countdown ticks while the screen is
     * hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("onPause");

        if (audioService != null) {
            audioService.removeAudioPlayer(this);
        }

        PlayerDataCacheManager.getInstance().setSeekBarStartStr(seekBarStart);
        PlayerDataCacheManager.getInstance().setSeekBarEndStr(seekBarEnd);

        basicHandler.removeMessages(3001);

        MobclickAgent.onPageEnd("FmPlayer");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The album, background and background-mask images are released. The seek bar thumb bitmap
        // is recycled when a thumb is set.
        super.onDestroy();
        isLoaded = false;
        layoutInitialized = false;
        releaseImageView(mPlayBackground);
        releaseImageView(mPlayBackgroundMask);
        releaseImageView(mCenterAlbumImage);
        if (mSeekBar.getThumb() != null) {
            mSeekBar.getThumb().getBitmap().recycle();
        }
    }

    /**
     * Null input is ignored.
     */
    public void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    /**
     * The view binding works against this layout, so every id bound in the ViewBinder must exist
     * in activity_player.
     */
    @Override
    public View initContentView() {
        return getContentView(R.layout.activity_player);
    }

    /**
     * Only a "push" source reads ids from the intent; any other source keeps the values already
     * held. Setting isLoaded to false forces the next onResume through the first-load path.
     */
    private void readIntentExtras() {
        sourceTag = getIntent().getStringExtra(EXTRA_SOURCE);
        if ("push".equals(sourceTag)) {
            fmId = getIntent().getIntExtra("fmId", 0);
            vodId = getIntent().getIntExtra("vod_id", 0);
            pushPlayType = getIntent().getIntExtra("playType", 0);
            albumType = getIntent().getIntExtra("albumType", -1);
            if (albumType == 1) {
                albumOrProgramId = getIntent().getIntExtra("programId", 0);
            } else {
                albumOrProgramId = getIntent().getIntExtra("albumId", 0);
            }
            playlistId = getIntent().getStringExtra("playlist_id");
            isLoaded = false;
        }
    }

    /**
     * Maps codes 1 to 6 to DEMAND, LIVE, PRIVATE_FM, LOCAL, PRIVATE_PROGRAM_FM and VOD. Any other
     * code is ignored.
     */
    private void setPlayTypeByCode(int code) {
        if (code == 1) {
            playType = EnumPlayType.PLAYTYPE_DEMAND;
        } else if (code == 2) {
            playType = EnumPlayType.PLAYTYPE_LIVE;
        } else if (code == 3) {
            playType = EnumPlayType.PLAYTYPE_PRIVATE_FM;
        } else if (code == 4) {
            playType = EnumPlayType.PLAYTYPE_LOCAL;
        } else if (code == 5) {
            playType = EnumPlayType.PLAYTYPE_PRIVATE_PROGRAM_FM;
        } else if (code == 6) {
            playType = EnumPlayType.PLAYTYPE_VOD;
        }
    }

    /**
     * readIntentExtras runs first so that sourceTag is set before the first onResume. Both
     * adapters are installed here. The similar adapter gets this activity as its
     * OnOperationListener, so its row actions arrive in onOperation.
     */
    @Override
    public void handleCreate() {
        LogUtil.debug(TAG + "handleCreate");
        readIntentExtras();
        presenter = new TodaySelectPresenter(this);
        mTvTopBarTitle.setFocusable(true);
        mTvTopBarTitle.setFocusableInTouchMode(true);
        mTvTopBarTitle.requestFocus();
        mIvTopBarRightView.setImageResource(R.drawable.ic_player_more);
        mFlingViewGroup.setOnViewSwitchedListener(viewSwitchListener);
        mTodayGridView.setEmptyView(mEmptyView);
        mSimilarListView.setOnItemClickListener(similarItemClickListener);
        isTransparent = true;
        setVolumeControlStream(3);
        initRotateAnimation();
        audioService = AudioServiceController.getInstance();

        selectionAdapter = new PlayerSelectionAdapter(this);
        mTodayGridView.setAdapter(selectionAdapter);
        mTodayGridView.setOnItemClickListener(selectionItemClickListener);

        similarAdapter = new PlayerSimilarAdapter(this);
        similarAdapter.setOperationListener(this);
        mSimilarListView.setAdapter(similarAdapter);
    }

    /**
     * setIntent must come before readIntentExtras so that the new extras are read. Resetting the
     * seek bar state also zeroes the cache, so the next onResume restores an empty bar instead of
     * the previous item's position.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        LogUtil.debug(TAG + "onNewIntent");
        liveTimeReset = false;
        readIntentExtras();
        resetSeekBarState();
    }

    @Override
    protected void customOnClick(View view) {
    }

    @OnClick(R.id.title_left2)
    void funTopBarLeftView() {
        onBackPressed();
    }

    /**
     * Opens the more window with the current playType; choices come back through onMoreSelected.
     */
    @OnClick(R.id.title_right2)
    void funTopBarRightView() {
        if (playType != EnumPlayType.PLAYTYPE_NONE) {
            FmMoreWindow window = new FmMoreWindow(this, playType);
            window.setMoreListener(this);
            window.show();
        }
    }

    @OnClick(R.id.player_fun_layout_share)
    void funToShare() {
        if (playType != EnumPlayType.PLAYTYPE_NONE) {
            basicHandler.obtainMessage(PopMenuDialog.SHARE).sendToTarget();
        }
    }

    /**
     * Skips 30 seconds ahead, capped at the duration, and a negative position skips the seek.
     * Example: at 100,000 ms with a duration of 110,000, 130,000 is past the end, so the seek goes
     * to 110,000.
     */
    @OnClick(R.id.forward)
    void funToForward() {
        if (playType != EnumPlayType.PLAYTYPE_NONE) {
            long position = audioService.getCurrentPosition();
            if (position >= 0L) {
                long duration = audioService.getDuration();
                audioService.seekTo(position + 30000L < duration ? position + 30000L : duration);
            }
        }
    }

    /**
     * Skips 15 seconds back, floored at 0. Example: 40,000 ms goes to 25,000 and 10,000 goes to 0;
     * a negative position is ignored.
     */
    @OnClick(R.id.retreat)
    void funToRetreat() {
        if (playType != EnumPlayType.PLAYTYPE_NONE) {
            long position = audioService.getCurrentPosition();
            if (position >= 0L) {
                audioService.seekTo(position > 15000L ? position - 15000L : 0L);
            }
        }
    }

    @OnClick(R.id.player_fun_layout_timer)
    void funToTimer() {
        startActivity(new Intent(this, TimeQuartzActivity.class));
    }

    /**
     * pendingOperation is set before the call so that the favorite callback routes to
     * updateFavoriteButton. This requires playerDelegate.playBase to be set.
     */
    @OnClick(R.id.player_fun_layout_favorite)
    void funToFavorite() {
        if (playType != EnumPlayType.PLAYTYPE_NONE && playerDelegate != null) {
            pendingOperation = EnumPAOperation.OPERATION_FAVORITE;
            playerDelegate.playBase.favorite(this, basicHandler);
        }
    }

    @OnClick(R.id.player_fun_layout_type)
    void funToDetail() {
        if (playType != EnumPlayType.PLAYTYPE_NONE && playerDelegate != null) {
            playerDelegate.playBase.toDetail(this);
        }
    }

    @OnClick(R.id.player_fun_layout_list)
    void funToPlayList() {
        if (playType != EnumPlayType.PLAYTYPE_NONE && playerDelegate != null && playerDelegate.playBase != null) {
            playerListWindow = new PlayerListWindow(this);
            playerListWindow.show();
        }
    }

    @OnClick(R.id.player_comment_layout)
    void funToComment() {
        if (playType != EnumPlayType.PLAYTYPE_NONE && playerDelegate != null) {
            playerDelegate.playBase.toComment(this);
        }
    }

    /**
     * The intended state is stored in AppPrefs before the service is toggled, so the saved state
     * matches the action even before any playback event arrives.
     */
    @OnClick(R.id.play_pause)
    void funToPlayPause() {
        if (playType != EnumPlayType.PLAYTYPE_NONE && playerDelegate != null) {
            if (audioService.isPlaying()) {
                AppPrefs.setCurPlayState(false);
                audioService.pause();
            } else {
                AppPrefs.setCurPlayState(true);
                audioService.play();
            }
        }
    }

    /**
     * The similar list is marked as not loaded and the seek bar is zeroed and redrawn before the
     * service moves on, so the old item's progress is not shown during the switch.
     */
    @OnClick(R.id.next)
    void funToNext() {
        if (playType != EnumPlayType.PLAYTYPE_NONE && playerDelegate != null) {
            guessLoaded = false;
            resetSeekBarState();
            refreshAllViews();
            audioService.next();
        }
    }

    @OnClick(R.id.previous)
    void funToPrevious() {
        if (playType != EnumPlayType.PLAYTYPE_NONE && playerDelegate != null) {
            guessLoaded = false;
            resetSeekBarState();
            refreshAllViews();
            audioService.previous();
        }
    }

    /**
     * Acts only while the refresh control is shown (isRefreshed). refreshRequested blocks repeated
     * taps until setRefreshVisibility(true) clears it.
     */
    @OnClick(R.id.play_refresh)
    void funToRefersh() {
        if (playType != EnumPlayType.PLAYTYPE_NONE && playerDelegate != null && !refreshRequested && isRefreshed && playType != EnumPlayType.PLAYTYPE_NONE) {
            refreshRequested = true;
            audioService.play();
        }
    }

    void refreshPlayerViews() {
        runOnUiThread(new FunTypeLabelUpdater(this));
    }

    /**
     * In live reload status a request to disable is turned into enable, so both seek buttons stay
     * usable.
     */
    void setSeekButtonsEnabled(boolean enabled) {
        if (!enabled && isReloadStatus()) {
            enabled = true;
        }
        mRetreat.setEnabled(enabled);
        mForWard.setEnabled(enabled);
    }

    void showPageInfo() {
        if (playType != EnumPlayType.PLAYTYPE_NONE && playerDelegate != null) {
            LogUtil.debug(TAG + "showPageInfo currentSeekBarPlayPosition = " + seekBarPosition + " " + playerDelegate.playBase.getContentTitle());
            runOnUiThread(new PlayerUiRefresher(this));
        }
    }

    void updateProgramInfo() {
        if (playType != EnumPlayType.PLAYTYPE_NONE && playerDelegate != null) {
            runOnUiThread(new PlayerTitleUpdater(this));
        }
    }

    /**
     * Titles for non-live types are wrapped by the label_player_default_prefix string; live titles
     * are shown as they are.
     */
    void setMainTitle(String title) {
        String displayTitle = playType != EnumPlayType.PLAYTYPE_LIVE ? getString(R.string.label_player_default_prefix, title) : title;
        mContentMainTitle.setText(displayTitle);
    }

    void updateAnchorInfo() {
        mContentAnchor.setAnchorInfo(playerDelegate.playBase.getPerformerName(), playerDelegate.playBase.getAnchorList());
    }

    final void updatePlayStatus() {
        LogUtil.debug(TAG + "updatePlayStatus");
        runOnUiThread(new FmPlayStateUpdater(this));
    }

    public void loadPlayerAt(int position) {
        LogUtil.debug(TAG + "updateUiAndLoadPlayer position : " + position);
        runOnUiThread(new FmPlayStartTask(this, position));
    }

    public void refreshMediaInfo() {
        dismissLoadingDialog();
        if (playType == EnumPlayType.PLAYTYPE_LIVE) {
            updateProgramInfo();
        }
    }

    /**
     * The placeholder is shown first so that an old cover is not seen while loading. If no URL is
     * chosen, the placeholder itself is blurred into both backgrounds with different scales and
     * radii.
     */
    final void loadAlbumImage() {
        mCenterAlbumImage.setImageResource(R.drawable.play_album_bg);
        String vodImageUrl = playerDelegate.playBase.getVodImageUrl();
        String imageUrl = ImageUrlUtil.selectImageUrl(playerDelegate.playBase.getAlbumImageUrl(), vodImageUrl, playType);

        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().displayImage(imageUrl, mCenterAlbumImage, false, new FmAlbumImageLoadListener(this));
        } else {
            mCenterAlbumImage.setImageResource(R.drawable.play_album_bg);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.play_album_bg);
            setBlurredBackground(bitmap, 2.4F, 20.0F, 4, mPlayBackground);
            setBlurredBackground(bitmap, 1.4F, 20.0F, 5, mFunLayoutBg);
        }
    }

    /**
     * Draws a scaled copy into a small square bitmap and blurs that. The target side is width
     * divided by divisor, and width is used for both sides. Example: a 480-pixel-wide source with
     * divisor 20 gives a 24x24 target, so FastBlur runs over 576 pixels rather than the full
     * image.
     */
    final void setBlurredBackground(Bitmap bitmap, float scale, float divisor, int radius, ImageView view) {
        Bitmap target = Bitmap.createBitmap((int) (bitmap.getWidth() / divisor), (int) (bitmap.getWidth() / divisor), Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(scaled, new Rect(0, 0, scaled.getWidth(), scaled.getHeight()), new Rect(0, 0, target.getWidth(), target.getHeight()), paint);
        view.setImageBitmap(FastBlur.blur(target, radius));
    }

    final void refreshSeekBarViews() {
        runOnUiThread(new AdvertPointsUpdater(this));
    }

    /**
     * Hides the loading row and marks the similar list as loaded before the adapter redraws with
     * the new response.
     */
    void showSimilarList(SimilarResponse response) {
        similarResponse = response;
        guessLoaded = true;
        mGuessLoveLoad.setVisibility(View.GONE);
        similarAdapter.setSimilarResponse(similarResponse);
        similarAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the operation and row first, because the subscribe and favorite callbacks that arrive
     * later read both to find the row they must redraw.
     */
    @Override
    public void onOperation(EnumPAOperation operation, final int position) {
        if (playType != EnumPlayType.PLAYTYPE_NONE) {
            pendingOperation = operation;
            selectedPosition = position;
            switch (pendingOperation) {
                case OPERATIOIN_GUESS_SUBSCRIBE:
                    if (similarResponse != null) {
                        similarResponse.guessList.get(position).favoriteOrSubscribe(this, position, basicHandler);
                    }
                    break;
                case OPERATION_DOWNLOAD_VOD:
                    // Only vod entries can be downloaded; an item already found by
                    // SocialActions.isInCache shows a toast instead of starting AlbumDownloadTask.
                    if (similarResponse != null && similarResponse.guessList.get(position) instanceof SimilarVodInfo) {
                        SimilarVodInfo info = (SimilarVodInfo) similarResponse.guessList.get(position);
                        if (SocialActions.isInCache(info.album_id, info.vod_id)) {
                            Toast.makeText(this, R.string.download_downloaded_audio, Toast.LENGTH_SHORT).show();
                        } else {
                            new AlbumDownloadTask(this, basicHandler).setParams(info.album_id, "" + info.vod_id);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The player counts as idle when it was marked stopped or the service has no media.
     */
    final boolean isPlayerIdle() {
        return isPlayerStopped || !audioService.hasMedia();
    }

    /**
     * Message 516 only redraws the similar list. Message 3001 is the countdown tick, and the
     * others come from menu and pause actions.
     */
    @Override
    protected void processMessage(Message message) {
        super.processMessage(message);
        switch (message.what) {
            case 516:
                similarAdapter.notifyDataSetChanged();
                break;
            case 3001:
                // Countdown timer tick, once per second
                refreshTimerText();
                basicHandler.sendEmptyMessageDelayed(3001, 1000L);
                break;
            // Demand, vod and today share the vod link built from getSubId. Local items share
            // without a recommendation text and use the raw cover URL when the album type is -1 or
            // -2. Live shares the name, a slash and the frequency with the live link.
            case PopMenuDialog.SHARE:
                if (playType == EnumPlayType.PLAYTYPE_DEMAND || playType == EnumPlayType.PLAYTYPE_VOD || playType == EnumPlayType.PLAYTYPE_TODAY) {
                    ShareUtil.share(ShareType.ShareVod, this, playerDelegate.playBase.getSubName(), playerDelegate.playBase.getRecommendation(), ImageUrlUtil.getShareImageUrl(getCoverImageUrl()), ApiUrls.VOD_SHARE_URL + playerDelegate.playBase.getSubId(), shareListener);
                } else if (playType == EnumPlayType.PLAYTYPE_LOCAL) {
                    String imageUrl = getCoverImageUrl();
                    DownloadAudioListInfo currentPlayItemObject = (DownloadAudioListInfo) playerDelegate.playBase.getCurrentPlayItemObject();
                    String shareImageUrl = currentPlayItemObject.getAlbumType() != -1 && currentPlayItemObject.getAlbumType() != -2 ? ImageUrlUtil.getShareImageUrl(imageUrl) : getCoverImageUrl();
                    ShareUtil.share(ShareType.ShareVod, this, playerDelegate.playBase.getSubName(), null, shareImageUrl, ApiUrls.VOD_SHARE_URL + playerDelegate.playBase.getSubId(), shareListener);
                } else if (playType == EnumPlayType.PLAYTYPE_LIVE) {
                    ShareUtil.share(ShareType.ShareLive, this, playerDelegate.playBase.getName() + "/" + playerDelegate.playBase.getFrequency(), "", ImageUrlUtil.getShareImageUrl(getCoverImageUrl()), ApiUrls.LIVE_SHARE_URL + playerDelegate.playBase.getId(), shareListener);
                }
                break;
            // Requires login. pendingOperation is set to OPERATION_FAVORITE so that the resulting
            // favorite callback updates the favorite button.
            case PopMenuDialog.FORWARD:
                if (AccountManager.isLogin()) {
                    pendingOperation = EnumPAOperation.OPERATION_FAVORITE;
                    playerDelegate.playBase.forward(this);
                } else {
                    Toast.makeText(this, R.string.discover_add_no_login, Toast.LENGTH_LONG).show();
                }
                break;
            case PopMenuDialog.DOWNLOAD:
                if (playType == EnumPlayType.PLAYTYPE_DEMAND || playType == EnumPlayType.PLAYTYPE_LOCAL || playType == EnumPlayType.PLAYTYPE_VOD || playType == EnumPlayType.PLAYTYPE_TODAY) {
                    playerDelegate.playBase.download(this, basicHandler);
                }
                break;
            case MessageCodes.PAUSE_PLAYER:
                pausePlayer();
                break;
            default:
                break;
        }
    }

    /**
     * Redraws the row in place when it is on screen: the child index is selectedPosition minus the
     * first visible position. Example: row 7 with first visible row 5 redraws child 2. Rows above
     * the window are skipped.
     */
    @Override
    public void subscribeSuccess(SubscribeItem item) {
        super.subscribeSuccess(item);
        if (pendingOperation == EnumPAOperation.OPERATIOIN_GUESS_SUBSCRIBE) {
            similarResponse.guessList.get(selectedPosition).updateStatusValue();
            int firstVisiblePosition = mSimilarListView.getFirstVisiblePosition();
            if (selectedPosition - firstVisiblePosition >= 0) {
                View childAt = mSimilarListView.getChildAt(selectedPosition - firstVisiblePosition);
                similarAdapter.refreshItem(childAt, selectedPosition);
            }
        }
        pendingOperation = EnumPAOperation.OPERATION_NONE;
    }

    /**
     * Same row redraw as subscribeSuccess, but for a cancelled subscription.
     */
    @Override
    public void cancelSubscribe(SubscribeItem item) {
        super.cancelSubscribe(item);
        if (pendingOperation == EnumPAOperation.OPERATIOIN_GUESS_SUBSCRIBE) {
            similarResponse.guessList.get(selectedPosition).updateStatusValue();
            int firstVisiblePosition = mSimilarListView.getFirstVisiblePosition();
            if (selectedPosition - firstVisiblePosition >= 0) {
                View childAt = mSimilarListView.getChildAt(selectedPosition - firstVisiblePosition);
                similarAdapter.refreshItem(childAt, selectedPosition);
            }
        }
        pendingOperation = EnumPAOperation.OPERATION_NONE;
    }

    @Override
    public void cancelFavorite(FavoriteItem item) {
        super.cancelFavorite(item);
        handleFavoriteResult(item);
    }

    @Override
    public void favoriteSuccess(FavoriteItem item) {
        super.favoriteSuccess(item);
        handleFavoriteResult(item);
    }

    /**
     * Unlike the subscribe callbacks, this uses the position carried by the item, not
     * selectedPosition. pendingOperation is reset in every case, so an unexpected callback clears
     * any pending operation.
     */
    private void handleFavoriteResult(FavoriteItem item) {
        int position = item.getPosition();
        if (pendingOperation == EnumPAOperation.OPERATION_FAVORITE) {
            updateFavoriteButton(item.isFavorite());
        } else if (pendingOperation == EnumPAOperation.OPERATIOIN_GUESS_SUBSCRIBE) {
            similarResponse.guessList.get(position).updateStatusValue();
            int firstVisiblePosition = mSimilarListView.getFirstVisiblePosition();
            if (position - firstVisiblePosition >= 0) {
                View childAt = mSimilarListView.getChildAt(position - firstVisiblePosition);
                similarAdapter.refreshItem(childAt, position);
            }
        }
        pendingOperation = EnumPAOperation.OPERATION_NONE;
    }

    void updateFavoriteButton(boolean favorite) {
        runOnUiThread(new FavoriteButtonUpdater(this, favorite));
    }

    /**
     * Clears the comment count to 0 first, so a stale number never remains while loading. It
     * requests a count only when the chosen id is greater than 0.
     */
    private void requestFavoriteStatus() {
        showCount(0);
        if (playerDelegate != null && playerDelegate.getPlayBase() != null) {
            // Live programs are counted by channel id, everything else by sub id
            int type = 2;
            int subId = playerDelegate.getPlayBase().getSubId();
            if (playType == EnumPlayType.PLAYTYPE_LIVE) {
                type = 1;
                subId = playerDelegate.getPlayBase().getId();
            }
            if (subId > 0) {
                CountPresenter presenter = new CountPresenter(this);
                presenter.loadCount(type, subId);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void showLoadingDialog() {
        runOnUiThread(new LoadingDialogShower(this));
    }

    /**
     * Builds the dialog only when none is showing, so repeated 4G events do not stack dialogs.
     */
    private void showPlayFlagDialog() {
        if (mAlertDialog == null || !mAlertDialog.isShowing()) {
            mAlertDialog = new CommonDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.set_play_flag))
                    .setNegativeButton(getResources().getString(R.string.cancel), new DialogStopClickListener(this))
                    .setPositiveButton(getResources().getString(R.string.lable_mobile_set), new SettingsDialogClickListener(this)).create();
            mAlertDialog.show();
        }
    }

    /**
     * Requires mAlertDialog to be non-null; the field is cleared so that showPlayFlagDialog can
     * build a new dialog next time.
     */
    final void dismissPlayFlagDialog() {
        mAlertDialog.dismiss();
        mAlertDialog = null;
    }

    public void dismissLoadingDialog() {
        runOnUiThread(new LoadingDialogDismisser(this));
    }

    /**
     * If the popup is already showing, only its text changes. Otherwise a fresh 170 by 30 dp text
     * layout is built, the existing popup is reused with that content or a new one is created, and
     * it is centered over the seek bar.
     */
    void showForwardToast(long position, long duration) {
        if (forwardPopup != null && forwardPopup.isShowing()) {
            forwardToastView.setText(getString(R.string.programtoast, TimeUtils.formatTime(position), TimeUtils.formatTime(duration)));
        } else {
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 170.0F, getResources().getDisplayMetrics());
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0F, getResources().getDisplayMetrics());
            LinearLayout layout = new LinearLayout(this);
            layout.removeAllViews();
            forwardToastView = new TextView(this);
            forwardToastView.setText(getString(R.string.programtoast, TimeUtils.formatTime(position), TimeUtils.formatTime(duration)));
            forwardToastView.setTextColor(getResources().getColor(R.color.white));
            forwardToastView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_48));
            forwardToastView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.gravity = Gravity.CENTER;
            layout.addView(forwardToastView, params);
            if (forwardPopup == null) {
                forwardPopup = new PopupWindow(layout, width, height);
                forwardPopup.setFocusable(true);
                forwardPopup.setOutsideTouchable(true);
                forwardPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.forward_alpha_layer));
            } else {
                forwardPopup.setContentView(layout);
            }
            forwardPopup.showAtLocation(mSeekBar, Gravity.CENTER, 0, 0);
        }
    }

    final void dismissForwardToast() {
        if (forwardPopup != null && forwardPopup.isShowing()) {
            forwardPopup.dismiss();
        }
    }

    /**
     * The vod image is preferred and the album image is used when it is empty; the result is null
     * while playBase is null.
     */
    private String getCoverImageUrl() {
        String imageUrl;
        if (playerDelegate.playBase == null) {
            imageUrl = null;
        } else {
            imageUrl = playerDelegate.playBase.getVodImageUrl();
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = playerDelegate.playBase.getAlbumImageUrl();
            }
        }
        return imageUrl;
    }

    private void resetLiveReloadIndex() {
        liveReloadIndex = -1;
    }

    @Override
    public void bufferingUpdate(int percent) {
    }

    /**
     * Fills the seek bar to the full length and refreshes before resetting the state. For live
     * with the reload flag set, the flag is cleared before the request so the reload runs once.
     */
    @Override
    public void completion() {
        LogUtil.info(TAG + "completion");
        seekBarEnd = TimeUtils.formatTime((long) programMaxLength);
        seekBarPosition = programMaxLength;
        refreshAllViews();
        updatePlayStatus();
        guessLoaded = false;
        resetLiveReloadIndex();
        resetSeekBarState();
        if (audioService != null && playType == EnumPlayType.PLAYTYPE_LIVE) {
            if (AppPrefs.isBoolValueAlt("reload_playlist")) {
                playDate = null;
                liveTimeReset = false;
                liveTimeIndex = -1;
                AppPrefs.setBoolValue("reload_playlist", false);
                PlayParams params = new PlayParams.Builder()
                        .setPlayType(EnumPlayType.PLAYTYPE_LIVE)
                        .setData(null)
                        .setMainId(playerDelegate.playBase.getId())
                        .build();
                PlayDataPresenter presenter = new PlayDataPresenter(params, this);
                presenter.playLive();
            } else if (audioService.getNextMediaType() == 1) {
                playIndex = playerDelegate.playBase.getCurrentPlayItem(0);
            }
        }
    }

    /**
     * Recomputes the seek bar from the service on each tick. Demand-like types span 0 to duration,
     * and a live reload starts at the block's start time. A normal live block starts at the
     * current time of day minus the elapsed time; for example, 37,800,000 ms into the day with
     * 1,800,000 elapsed gives 36,000,000. A negative position skips everything.
     */
    @Override
    public void updateUI() {
        int currentPosition = audioService.getCurrentPosition();
        int duration = audioService.getDuration();
        LogUtil.debug(TAG + "updateUI   current play time =" + currentPosition);
        if (currentPosition >= 0) {
            if (playType == EnumPlayType.PLAYTYPE_DEMAND || playType == EnumPlayType.PLAYTYPE_LOCAL || playType == EnumPlayType.PLAYTYPE_VOD || playType == EnumPlayType.PLAYTYPE_TODAY) {
                PlayStoreInfo.time = currentPosition;
                // Dragging is enabled only here and in live reload status; the other live cases
                // set a null listener, so the bar cannot be dragged.
                mSeekBar.setOnSeekBarChangeListener(seekBarListener);
                setSeekBarInfo(0L, TimeUtils.formatTime((long) duration), currentPosition, duration);
            } else if (playType == EnumPlayType.PLAYTYPE_LIVE) {
                List<LiveTimeBlock> timeBlock = PlayerDataCacheManager.getInstance().getTimeBlock();
                int blockIndex = PlayerDataCacheManager.getInstance().getPlayIndex();
                if (timeBlock.size() == 0) {
                    // No program schedule: the bar spans the whole day
                    mSeekBar.setOnSeekBarChangeListener((GeniusSeekBar.OnSeekBarChangeListener) null);
                    setSeekBarInfo(0L, "23:59:59", TimeUtils.getSecondsOfDay() * 1000, 86399000);
                } else {
                    String stime = timeBlock.get(blockIndex).getStime();
                    String etime = timeBlock.get(blockIndex).getEtime();
                    if (isReloadStatus()) {
                        LogUtil.debug(TAG + "updateUI isReloadStatus");
                        mSeekBar.setOnSeekBarChangeListener(seekBarListener);
                        setSeekBarInfo(TimeUtils.parseTime(stime), etime + ":00", currentPosition, duration);
                    } else {
                        LogUtil.debug(TAG + "updateUI is live >>> st: " + stime + "  >>> et : " + etime);
                        mSeekBar.setOnSeekBarChangeListener((GeniusSeekBar.OnSeekBarChangeListener) null);
                        TimeUtils.ProgramTimeInfo programInfo = TimeUtils.getProgramTimeInfo(stime, etime);
                        LogUtil.debug(TAG + "programInfo = " + programInfo.toString());
                        setSeekBarInfo(TimeUtils.getSecondsOfDay() * 1000 - programInfo.elapsed, etime + ":00", programInfo.elapsed, programInfo.duration);
                        PlayerDataOperator.refershLiveInfo(stime, etime, this);
                    }
                }
            }
            refreshAllViews();
        }
    }

    @Override
    public void prepared() {
        LogUtil.debug(TAG + "prepared");
        resetSeekBarState();
        refreshAllViews();
    }

    /**
     * When the service reports media type 2, playIndex is taken from the service, except for live,
     * and the page info is redrawn. Media type 1 disables the seek buttons unless live reload
     * status keeps them enabled.
     */
    @Override
    public void startPrepare() {
        LogUtil.debug(TAG + "startPrepare");
        if (audioService != null) {
            if (audioService.getMediaType() == 2) {
                if (EnumPlayType.PLAYTYPE_LIVE != playType) {
                    playIndex = audioService.getCurrentMediaIndex();
                    playerDelegate.playBase.setCurrentPosition(playIndex);
                }
                showPageInfo();
            } else if (audioService.getMediaType() == 1) {
                setSeekButtonsEnabled(false);
            }
            if (playerListWindow != null) {
                playerListWindow.onIndexUpdated();
            }
        }
    }

    @Override
    public void updateState(int state) {
        // Each state toggles the refresh control, and showing it also clears the pending refresh
        // request. The end of buffering updates the play status after a 300 ms delay.
        LogUtil.info(TAG + "updateState : " + state);
        if (audioService != null) {
            switch (state) {
                case EventConstants.MediaUpdateState:
                    // This case only acts while the refresh control is hidden, so an update does
                    // not override a visible error state.
                    if (!isRefreshed) {
                        setRefreshVisibility(false);
                        updatePlayStatus();
                        showPageInfo();
                    }
                    break;
                case EventConstants.MediaBufferingStart:
                    setRefreshVisibility(true);
                    break;
                case EventConstants.MediaBufferingEnd:
                    setRefreshVisibility(false);
                    basicHandler.postDelayed(new PlayerRefreshRunnable(this), 300L);
                    break;
                case EventConstants.MediaOtherErr:
                    setRefreshVisibility(true);
                    break;
                case EventConstants.MediaUcan4GPlay:
                    // On a mobile network without permission to play, pause and ask the user
                    if (!AppPrefs.isPlayOn4G() && 2 == NetworkUtil.getNetworkType(this) && playType != EnumPlayType.PLAYTYPE_LOCAL) {
                        audioService.pause();
                        showPlayFlagDialog();
                    }
                    setRefreshVisibility(true);
                    break;
                case EventConstants.MediaNullValue:
                    setRefreshVisibility(true);
                    showPageInfo();
                    break;
                case EventConstants.MediaNullUrl:
                    setRefreshVisibility(true);
                    showPageInfo();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Mirrors the cached refresh flag; it is true while the refresh control is shown.
     */
    boolean isRefreshed = false;
    private boolean refreshRequested = false;

    /**
     * Keeps the field and the cache flag in step, so a new activity instance reads the same value
     * on resume.
     */
    private void setRefreshVisibility(boolean visible) {
        LogUtil.info(TAG + "setRefershViewVisibity : " + visible);
        isRefreshed = visible;
        PlayerDataCacheManager.getInstance().setIsRefershed(visible);
        updateRefreshView(visible);
        if (visible) {
            refreshRequested = false;
        }
    }

    private void initRotateAnimation() {
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.play_rotate_anim);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(interpolator);
    }

    final void updateRefreshView(boolean visible) {
        runOnUiThread(new PlayPauseVisibilityUpdater(this, visible));
    }

    /**
     * Media loading runs on a new background thread, not on the UI thread.
     */
    void start(int playListIndex, int startPosition) {
        new Thread(new MediaLoadRunnable(this, playListIndex, startPosition)).start();
    }

    public void resetPlayer() {
        if (audioService != null) {
            audioService.reset();
        }
    }

    /**
     * Reload status applies to live only; every other type returns false.
     */
    public boolean isReloadStatus() {
        return playType == EnumPlayType.PLAYTYPE_LIVE ? PlayerDataCacheManager.getInstance().isReload() : false;
    }

    /**
     * When the player is the only activity on the stack, back opens HomeActivity with CLEAR_TOP
     * and finishes this one. Any exception thrown during the check or the navigation is dropped.
     */
    @Override
    public void onBackPressed() {
        try {
            // The player as the only screen left goes back to the home screen
            if (ActivityStack.getInstance().getTopActivity().getClass().equals(FmPlayerActivity.class) && ActivityStack.getInstance().size() == 1) {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                super.onBackPressed();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Zeroes the fields and writes all four values to the cache, so restoreSeekBarState afterwards
     * yields an empty bar.
     */
    private void resetSeekBarState() {
        seekBarStart = 0L;
        seekBarEnd = "00:00:00";
        seekBarPosition = 0;
        programMaxLength = 0;
        PlayerDataCacheManager.getInstance().setSeekBarStartStr(seekBarStart);
        PlayerDataCacheManager.getInstance().setSeekBarEndStr(seekBarEnd);
        PlayerDataCacheManager.getInstance().setSeekBarPlayPosition(seekBarPosition);
        PlayerDataCacheManager.getInstance().setSeekBarMaxLength(programMaxLength);
    }

    public void restoreSeekBarState() {
        seekBarStart = PlayerDataCacheManager.getInstance().getSeekBarStartStr();
        seekBarEnd = PlayerDataCacheManager.getInstance().getSeekBarEndStr();
        seekBarPosition = PlayerDataCacheManager.getInstance().getSeekBarPlayPosition();
        programMaxLength = PlayerDataCacheManager.getInstance().getSeekBarMaxLength();
    }

    /**
     * Sets the fields only; refreshAllViews must run afterwards to draw them.
     */
    private void setSeekBarInfo(long start, String end, int position, int max) {
        LogUtil.info(TAG + "[startTime =" + start + " endTime = " + end + " program = " + position + "  programMax = " + max + " ]");
        seekBarStart = start;
        seekBarEnd = end;
        seekBarPosition = position;
        programMaxLength = max;
    }

    final void refreshAllViews() {
        runOnUiThread(new SeekBarUpdater(this));
    }

    /**
     * Called when a PlayDataPresenter request succeeds. playType is read back from AppPrefs rather
     * than kept from the request, and the delegate is rebuilt and started only for a type other
     * than NONE.
     */
    @Override
    public void onPlayDataSuccess() {
        restoreSeekBarState();
        refreshAllViews();
        playType = AppPrefs.getPlayType();
        if (playType != EnumPlayType.PLAYTYPE_NONE) {
            playerDelegate = PlayFactory.getObject(this, playType);
            playerDelegate.startPlayback();
            requestFavoriteStatus();
        }
    }

    @Override
    public void showCount(int count) {
        runOnUiThread(new CommentCountUpdater(this, count));
    }

    @Override
    public void showLoading() {
        LogUtil.debug(TAG + " showLoading");
        showProgressDlg();
    }

    @Override
    public void hideLoading() {
        LogUtil.debug(TAG + " hideLoading");
        dismissDlg();
    }

    /**
     * Only refreshes playType from AppPrefs; nothing is shown to the user.
     */
    @Override
    public void showError(String message, String extra) {
        playType = AppPrefs.getPlayType();
        LogUtil.debug(TAG + " showFailedError " + playType);
    }

    /**
     * Takes the index from the cache, points playBase at it and redisplays it, then updates an
     * open playlist window.
     */
    @Override
    public void onComplete() {
        if (playType != EnumPlayType.PLAYTYPE_NONE && playerDelegate != null) {
            playIndex = PlayerDataCacheManager.getInstance().getPlayIndex();
            playerDelegate.playBase.setCurrentPosition(playIndex);
            loadPlayerAt(playIndex);
            if (playerListWindow != null) {
                playerListWindow.onIndexUpdated();
            }
        }
    }

    private boolean layoutInitialized = false;
    int bottomOverlayHeight = 0;
    float scaleFactor = 0.0F;

    /**
     * View heights are known only once the window is laid out, so the padding is computed once
     * here. Example: bottom content 600 px and anim layout 200 px give 400 px of bottom padding on
     * both side areas.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!layoutInitialized) {
            layoutInitialized = true;
            bottomOverlayHeight = mAnimLayout.getHeight();
            int height = mBottomContentLayout.getHeight();
            mLeftAreView.setPadding(0, 0, 0, height - bottomOverlayHeight);
            mLeftAreView.invalidate();
            mRightAreView.setPadding(0, 0, 0, height - bottomOverlayHeight);
            mRightAreView.invalidate();
        }
    }

    public FlingViewGroup.ViewSwitchListener viewSwitchListener = new PlayerViewSwitchListener(this);

    @Override
    public void showTodaySelect(List<TodaySelectInfo> list) {
        selectionLoaded = true;
        selectionAdapter.setData(list);
        selectionAdapter.notifyDataSetChanged();
    }

    /**
     * Index 0 opens the radio frequency page. Index 1 handles anchors except for today: one anchor
     * with a nonzero id opens that user's page, several open AnchorActivity with live or non-live
     * extras, and none does nothing. Index 2 opens feedback.
     */
    @Override
    public void onMoreSelected(int index, FmMoreWindow window) {
        switch (index) {
            case 0:
                if (playType != EnumPlayType.PLAYTYPE_NONE && playerDelegate != null) {
                    window.onclickCloseView();
                    ActivityLauncher.openRadioFrequency(this, playerDelegate.playBase.getId());
                    EventTracker.getInstance().trackRadioInformation(this, "player");
                }
                break;
            case 1:
                if (playType != EnumPlayType.PLAYTYPE_TODAY && playType != EnumPlayType.PLAYTYPE_NONE && playerDelegate != null) {
                    int size = playerDelegate.playBase.getAnchorList().size();
                    if (size > 0) {
                        if (size == 1) {
                            int id = playerDelegate.playBase.getAnchorList().get(0).getId();
                            if (id != 0) {
                                window.onclickCloseView();
                                ActivityLauncher.openUserForeground(this, id);
                            }
                        } else {
                            window.onclickCloseView();
                            Intent intent = new Intent(this, AnchorActivity.class);
                            if (playType == EnumPlayType.PLAYTYPE_LIVE) {
                                intent.putExtra("programId", playerDelegate.playBase.getSubId());
                                intent.putExtra("title", playerDelegate.playBase.getSubName());
                            } else {
                                intent.putExtra("title", playerDelegate.playBase.getContentTitle());
                                intent.putExtra("albumId", playerDelegate.playBase.getId());
                                intent.putExtra("vodId", playerDelegate.playBase.getSubId());
                            }
                            startActivity(intent);
                        }
                    }
                }
                break;
            case 2:
                window.onclickCloseView();
                ActivityLauncher.openFeedback(this);
                break;
            default:
                break;
        }
    }

    GeniusSeekBar.OnSeekBarChangeListener seekBarListener = new PlayerSeekBarListener(this);

    private long lastStatusTime = 0L;
}
