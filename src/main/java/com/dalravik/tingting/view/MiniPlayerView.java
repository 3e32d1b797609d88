/*
 * A mini player bar that shows the state of the shared AudioServiceController: a play/pause icon,
 * a rotating refresh spinner while loading, title and description text, and a progress bar. Player
 * callbacks (IAudioPlayer, OnRequestStateListener, OnCompleteListener) arrive only after
 * registerPlayEvent, and unregisterPlayEvent stops them. Most view changes go through
 * MiniPlayerHandler messages or posted runnables. The loading and refreshed flags are mirrored
 * into PlayerDataCacheManager, so setIsChange can rebuild the same UI from that cache. Only the
 * two-argument constructor inflates the layout and binds views; the other two leave the views and
 * context null.
 */
package com.dalravik.tingting.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.account.PlayCache;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.LiveTimeBlock;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.listener.OnCompleteListener;
import com.dalravik.tingting.listener.OnLoadListener;
import com.dalravik.tingting.miniplayer.MiniPlayerPopup;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.play.PlayEvent;
import com.dalravik.tingting.play.interfaces.IAudioPlayer;
import com.dalravik.tingting.play.lib.EventConstants;
import com.dalravik.tingting.play.listener.OnRequestStateListener;
import com.dalravik.tingting.play.moudle.PlayStoreInfo;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.play.operator.PlayerDataCacheManager;
import com.dalravik.tingting.play.operator.PlayerDataOperator;
import com.dalravik.tingting.ui.activity.play.PlayerListWindow;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.NetworkUtil;
import com.dalravik.tingting.util.TimeUtils;

import java.util.List;

/**
 * MiniPlayer
 */
public class MiniPlayerView extends RelativeLayout implements OnCompleteListener, MiniPlayerPopup.PopupCallback, IAudioPlayer,
        OnRequestStateListener, PlayerListWindow.OnCloseListener, MiniCenterLayout.OnSwipeListener {

    private static final String TAG = "MiniPlayerView >> ";

    /**
     * Message codes handled by MiniPlayerHandler: refresh the play icon, refresh the
     * title/description, and swap the play icon for the refresh drawable.
     */
    private static final int MSG_UPDATE_PLAY_STATUS = 100;

    private static final int MSG_UPDATE_CENTER_CONTENT = 101;

    private static final int MSG_SHOW_REFRESH = 102;

    static CommonDialog sharedDialog = null;

    @Bind(R.id.mini_player_left_tv)
    TextView tvLeftView;

    @Bind(R.id.mini_player_center_tv_title)
    TextView tvTitle;

    @Bind(R.id.mini_player_center_tv_desc)
    TextView tvDes;

    @Bind(R.id.mini_player_right_iv_play)
    ImageView ivPlay;

    @Bind(R.id.mini_player_center_layout)
    MiniCenterLayout centerLayout;

    @Bind(R.id.mini_player_right_iv_refersh)
    ImageView ivRefersh;

    @Bind(R.id.mini_player_seekbar)
    ProgressBar seekBar;

    private Animation upAnimation;

    private Animation downAnimation;

    /**
     * Starts as NONE and is re-read from AppPrefs in setCenterContent and onTap; every control
     * checks it and does nothing while it is NONE.
     */
    private EnumPlayType playType = EnumPlayType.PLAYTYPE_NONE;

    private AudioServiceController audioController = AudioServiceController.getInstance();

    /**
     * A Handler created without a Looper binds to the looper of the thread that constructs this
     * view; every message and delayed runnable here runs there.
     */
    Handler handler = new MiniPlayerHandler();

    /**
     * Cleared by startPrepare and completion and set by the first updateUI that reads a
     * non-negative position, so the play icon refreshes once per new media.
     */
    private boolean progressStarted = false;

    /**
     * True while the spinner is shown; it blocks the play and refresh buttons and is written
     * through to PlayerDataCacheManager.
     */
    private boolean isLoading = false;

    /**
     * True from requestStart or a buffering start until buffering ends; while it is set,
     * updatePlayStatus changes nothing, so the spinner stays.
     */
    private boolean isRefreshed = false;

    /**
     * Last progress and max passed to the bar; a value of -1 means that side is left unchanged.
     */
    private int seekBarProgress;

    private int seekBarMax;

    private OnLoadListener popupCallback;
    private PlayerListWindow playerListWindow;
    private PlayerListWindow.OnCloseListener playerListListener;

    /**
     * Each debounced handler clears this flag and a runnable posted 200 ms later sets it again, so
     * only the first tap in that window acts.
     */
    boolean clickEnabled = true;  //防止抖动

    /**
     * Set only by the two-argument constructor; the popup, animation and resource calls all need
     * it.
     */
    Context context;

    /**
     * The linear interpolator keeps the spinner turning at constant speed instead of easing in and
     * out each cycle.
     */
    private void initRotateAnimation() {
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.play_rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);

    }

    Animation rotateAnimation;

    /**
     * Leaves context and every bound view null, so any method that touches a view would throw on
     * an instance built this way.
     */
    public MiniPlayerView(Context context) {
        super(context);
    }

    /**
     * The order matters: inflate first so ButterKnife can find the ids, then bind, because
     * initAnimations uses centerLayout and context.
     */
    public MiniPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.common_mini_player, this, true);
        ButterKnife.bind(this);
        initAnimations();
        initRotateAnimation();
    }

    public MiniPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Besides loading the slide animations, this registers the swipe listener and queues an
     * initial refresh of the icon, text and left view, so a new bar shows the current playback at
     * once.
     */
    private void initAnimations() {
        centerLayout.setSwipeListener(this);

        upAnimation = AnimationUtils.loadAnimation(context, R.anim.mini_player_anim_up);
        downAnimation = AnimationUtils.loadAnimation(context, R.anim.mini_player_anim_down);


        // 初始化最新的Mini Player的UI状态
        handler.obtainMessage(MSG_UPDATE_PLAY_STATUS).sendToTarget();
        handler.obtainMessage(MSG_UPDATE_CENTER_CONTENT).sendToTarget();
        refreshLeftView();
    }

    /**
     * Opens the MiniPlayerPopup anchored at the left text view; popupCallback becomes its dismiss
     * listener, so bindActivity must run first or null is passed.
     */
    @OnClick(R.id.mini_player_left_tv)
    void clickLeftView() {
        if (clickEnabled) {

            clickEnabled = false;
            MiniPlayerPopup popup = new MiniPlayerPopup(context);
            popup.setCallback(this);
            popup.setDismissListener(popupCallback);
            popup.showAt(tvLeftView);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickEnabled = true;
                }
            }, 200);
        }
    }

    /**
     * Ignored while loading. If a reload is pending for a real play type, it swaps in the refresh
     * icon and calls play. Otherwise it toggles pause or play when the controller has media, and
     * first records the new intended state in AppPrefs.
     */
    @OnClick(R.id.mini_player_right_iv_play)
    void clickPlayView() {
        if (clickEnabled && !isLoading) {

            clickEnabled = false;

            if (isRefreshed && playType != EnumPlayType.PLAYTYPE_NONE) {
                handler.obtainMessage(MSG_SHOW_REFRESH).sendToTarget();
                audioController.play();
            } else {
                if (playType != EnumPlayType.PLAYTYPE_NONE && audioController.hasMedia()) {
                    if (audioController.isPlaying()) {

                        AppPrefs.setCurPlayState(false);
                        audioController.pause();
                    } else {

                        AppPrefs.setCurPlayState(true);
                        audioController.play();
                    }
                }
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickEnabled = true;
                }
            }, 200);
        }
    }

    /**
     * Shows the spinner (sets isLoading) before calling play, so a second tap is ignored until
     * loading ends.
     */
    @OnClick(R.id.mini_player_right_iv_refersh)
    void clickRefersh() {
        if (playType != EnumPlayType.PLAYTYPE_NONE && !isLoading) {

            setRefershViewState(true);
            audioController.play();
        }
    }

    /**
     * Opens the play list only when something is playing; the window reports closing back through
     * onClose.
     */
    @OnClick(R.id.mini_player_right_iv_list)
    void clickPalyListView() {
        if (clickEnabled) {
            clickEnabled = false;
            if (playType != EnumPlayType.PLAYTYPE_NONE) {
                playerListWindow = new PlayerListWindow(context);

                playerListWindow.setCloseListener(this);

                playerListWindow.show();
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickEnabled = true;
                }
            }, 200);
        }

    }

    /**
     * true plays the slide-down animation, false the slide-up one.
     */
    public void setAnimationMode(boolean hide) {
        startAnimation(hide ? downAnimation : upAnimation);
    }

    /**
     * Posting to tvLeftView's queue runs MiniPlayerLeftViewUpdater on the UI thread, whatever
     * thread calls this.
     */
    public void refreshLeftView() {
        tvLeftView.post(new Runnable() {
            @Override
            public void run() {
                new MiniPlayerLeftViewUpdater(MiniPlayerView.this).run();
            }
        });
    }

    /**
     * Posted so callers on any thread can set the text; the title and description posts run in the
     * order they were made.
     */
    public void setTitleText(final String content) {
        tvTitle.post(new Runnable() {
            @Override
            public void run() {
                tvTitle.setText(content);
            }
        });
    }

    public void setDescriptionText(final String content) {
        tvDes.post(new Runnable() {
            @Override
            public void run() {
                tvDes.setText(content);
            }
        });
    }

    @Override
    public void onChanged() {
        refreshLeftView();
    }

    // 从缓存恢复播放状态并刷新界面
    public void setIsChange(boolean isPlayEventRegister) {
        // Rebuilds the whole bar from PlayerDataCacheManager, for example when this view is shown
        // again after another copy was updating the cache. The argument becomes progressStarted.
        isRefreshed = PlayerDataCacheManager.getInstance().isRefershed();
        isLoading = PlayerDataCacheManager.getInstance().isLoading();
        this.progressStarted = isPlayEventRegister;
        handler.obtainMessage(MSG_UPDATE_PLAY_STATUS).sendToTarget();
        handler.obtainMessage(MSG_UPDATE_CENTER_CONTENT).sendToTarget();
        restoreSeekBarStatus();
        refreshLeftView();
        // Flipping isLoading makes setRefershViewState see a change and re-apply the cached state.
        // Example: cached loading true becomes false, the call passes true, and the spinner is
        // shown; cached false becomes true, the call passes false, and the spinner is hidden.
        if (isRefreshed) {
            // 先取反，保证下面的调用一定会刷新界面
            isLoading = !isLoading;
            setRefershViewState(!isLoading);
        }
    }

    @Override
    public void bufferingUpdate(int percent) {
        LogUtil.debug(TAG + "bufferingUpdate >> " + percent);

    }

    /**
     * Clears the progress flag, restores the bar from the cache and refreshes the icon. For live
     * playback with the reload_playlist pref set, it clears that flag and restarts the live stream
     * for the cached main id, so the restart happens once per set flag.
     */
    @Override
    public void completion() {
        LogUtil.debug(TAG + "completion >> ");
        this.progressStarted = false;
        restoreSeekBarStatus();
        // 界面更新
        handler.obtainMessage(MSG_UPDATE_PLAY_STATUS).sendToTarget();
        if (audioController != null) {
            if (playType == EnumPlayType.PLAYTYPE_LIVE) {
                LogUtil.debug(TAG + "completion >> CON_IS_RELOAD_PLAYLIST =" + AppPrefs.isBoolValueAlt("reload_playlist"));
                if (AppPrefs.isBoolValueAlt("reload_playlist")) {
                    AppPrefs.setBoolValue("reload_playlist", false);
                    PlayOperationHelper.toPlayLive(PlayerDataCacheManager.getInstance().getPlayParams().getMainId());
                }
            }
        }
    }

    /**
     * A negative position means the player is not ready, so nothing changes. On-demand types store
     * the position in PlayStoreInfo and use the player's position and duration. Live playback maps
     * the bar to the current time slot or to the whole day.
     */
    @Override
    public void updateUI() {

        LogUtil.debug(TAG + "updateUI >> ");

        int currentPlayTime = audioController.getCurrentPosition();

        int currentTimeMax = audioController.getDuration();

        LogUtil.verbose(TAG + "updateUI   current play time =" + currentPlayTime);

        if (currentPlayTime >= 0) {
            // 当一切准备就绪时，应当把播放改为按钮
            if (!progressStarted) {
                progressStarted = true;
                handler.obtainMessage(MSG_UPDATE_PLAY_STATUS).sendToTarget();
            }

            // Four play types share one path: the bar follows the media's own position and
            // duration.
            if (playType == EnumPlayType.PLAYTYPE_DEMAND
                    || playType == EnumPlayType.PLAYTYPE_LOCAL
                    || playType == EnumPlayType.PLAYTYPE_VOD
                    || playType == EnumPlayType.PLAYTYPE_TODAY) {
                PlayStoreInfo.time = currentPlayTime;

                updateSeekBarStatus(currentPlayTime, currentTimeMax);
            } else if (playType == EnumPlayType.PLAYTYPE_LIVE) {
                List<LiveTimeBlock> timeBlocks = PlayerDataCacheManager.getInstance().getTimeBlock();
                int playIndex = PlayerDataCacheManager.getInstance().getPlayIndex();

                if (timeBlocks.size() == 0) {
                    // no content list
                    int currentTime = TimeUtils.getSecondsOfDay();
                    // With no schedule the bar spans one day in milliseconds. Example: at 12:00
                    // getSecondsOfDay gives 43200, so progress is 43,200,000 of 86,399,000, about
                    // half.
                    int programMin = currentTime * 1000;
                    int programMax = 86399000; // 一天的毫秒数减去一秒

                    updateSeekBarStatus(programMin, programMax);
                } else {
                    // While the cache says the live list is reloading, the player's own position
                    // and duration are used instead of the schedule.
                    if (PlayerDataCacheManager.getInstance().isReload()) {
                        LogUtil.debug(TAG + "updateUI isReloadStatus");
                        updateSeekBarStatus(currentPlayTime, currentTimeMax);
                    } else {
                        // playIndex is used directly as a list index, so it must be within
                        // timeBlocks; the bar then shows elapsed against duration for that block's
                        // start and end times.
                        String st = timeBlocks.get(playIndex).getStime();
                        String et = timeBlocks.get(playIndex).getEtime();

                        LogUtil.debug(TAG + "updateUI is live >>> st: " + st + "  >>> et : " + et);

                        // 计算当前播放位置
                        TimeUtils.ProgramTimeInfo programTimeInfo = TimeUtils.getProgramTimeInfo(st, et);
                        LogUtil.debug(TAG + "programInfo = " + programTimeInfo.toString());

                        updateSeekBarStatus(programTimeInfo.elapsed, programTimeInfo.duration);

                        PlayerDataOperator.refershLiveInfo(st, et, this);
                    }
                }
            }
        }

    }

    @Override
    public void prepared() {
        // Only refreshes the icon; text and progress are handled in startPrepare and updateUI.
        LogUtil.debug(TAG + "prepared >> ");
        handler.obtainMessage(MSG_UPDATE_PLAY_STATUS).sendToTarget();
    }

    @Override
    public void startPrepare() {

        this.progressStarted = false;
        isRefreshed = PlayerDataCacheManager.getInstance().isRefershed();
        LogUtil.debug(TAG + "startPrepare >> ");
        resetSeekBar();

        handler.obtainMessage(MSG_UPDATE_CENTER_CONTENT).sendToTarget();
        if (audioController != null) {
            if (audioController.getMediaType() == 2) {
                if (EnumPlayType.PLAYTYPE_LIVE != playType) {

                    PlayerDataCacheManager.getInstance().getData().setCurrentPosition(audioController.getCurrentMediaIndex());
                }
                if (null != playerListWindow) {
                    playerListWindow.onIndexUpdated();
                }
            }
        }
    }

    @Override
    public void updateState(int eventFlag) {
        LogUtil.debug(TAG + "updateState >> " + eventFlag);
        if (audioController != null) {
            switch (eventFlag) {
                case EventConstants.MediaUpdateState:
                    handler.obtainMessage(MSG_UPDATE_PLAY_STATUS).sendToTarget();
                    break;
                // Buffering start shows the spinner at once, while the end waits 300 ms, so brief
                // stalls don't flicker the play button.
                case EventConstants.MediaBufferingStart:
                    isRefreshed = true;
                    setRefershViewState(isRefreshed);
                    break;
                case EventConstants.MediaBufferingEnd:
                    isRefreshed = false;
                    // Hiding is delayed 300 ms and reads isRefreshed when it runs, so a MediaBufferingStart
                    // arriving meanwhile keeps the spinner shown.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setRefershViewState(isRefreshed);

                        }
                    }, 300);
                    break;
                case EventConstants.MediaOtherErr:
                    requestCancel();
                    break;
                // Playback pauses only when 4G playback is not allowed, the network type reads 2
                // and the media is not local; requestCancel runs either way.
                case EventConstants.MediaUcan4GPlay:
                    if (!AppPrefs.isPlayOn4G() && NetworkUtil.getNetworkType(context) == 2  && playType != EnumPlayType.PLAYTYPE_LOCAL) {
                        audioController.pause();
                        postPlayStatusRefresh();
                    }
                    requestCancel();
                    break;
                // For missing media or URL, the text falls back to whatever setCenterContent can
                // find, usually the app name and default description.
                case EventConstants.MediaNullValue:
                    setCenterContent();
                    requestCancel();
                    break;
                case EventConstants.MediaNullUrl:
                    setCenterContent();
                    requestCancel();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * true shows the spinner and hides the play button; false does the reverse. A call that
     * matches the current isLoading does nothing. isLoading changes at once, but the view swap and
     * the cache write are posted, and the cache write reads isLoading when it runs, not the
     * argument.
     */
    private void setRefershViewState(final boolean stop) {
        if (isLoading != stop) {
            LogUtil.debug(TAG + " setRefershViewState : " + stop);
            isLoading = stop;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (stop) {
                        ivRefersh.setVisibility(View.VISIBLE);
                        ivRefersh.setAnimation(rotateAnimation);
                        ivPlay.setVisibility(View.GONE);
                    } else {
                        ivRefersh.setAnimation(null);
                        ivRefersh.setVisibility(View.GONE);
                        ivPlay.setVisibility(View.VISIBLE);
                    }
                    PlayerDataCacheManager.getInstance().setIsLoading(isLoading);
                }
            });
        }
    }

    /**
     * Also refreshes playType from AppPrefs, which other handlers then rely on. Starts from the
     * app name and default description. If the URL passes checkUrl, text comes from PlayCache:
     * index 2 is the title and index 1 the description, except live without a schedule, which uses
     * index 1 for both. Otherwise non-live media uses the controller's subtitle and title. Live
     * uses the current block's program name, or the formatted title plus frequency when there is
     * no schedule. An empty description repeats the title.
     */
    private void setCenterContent() {
        LogUtil.debug(TAG + "MiniPlayerView.setCenterContent");
        String title;
        String des;
        playType = AppPrefs.getPlayType();
        title = context.getResources().getString(R.string.app_name);
        des = context.getResources().getString(R.string.default_desc);
        if (EnumPlayType.PLAYTYPE_NONE != playType) {
            String url = audioController.getCurrentMediaUrl();
            if (CountFormatter.checkUrl(url)) {
                List<String> playInfo = PlayCache.getCurrentPlayInfo();
                if (EnumPlayType.PLAYTYPE_LIVE == playType) {
                    List<LiveTimeBlock> timeBlocks = PlayerDataCacheManager.getInstance().getTimeBlock();
                    if (timeBlocks == null || timeBlocks.size() == 0) {
                        title = playInfo.get(1);
                    } else {
                        title = playInfo.get(2);
                    }
                } else {
                    title = playInfo.get(2);
                }
                des = playInfo.get(1);
                if (TextUtils.isEmpty(des)) {
                    des = title;
                }
            } else if (EnumPlayType.PLAYTYPE_LIVE != playType) {
                title = audioController.getSubTitle();
                des = audioController.getTitle();
                if (TextUtils.isEmpty(des)) {
                    des = title;
                }
            } else {
                List<LiveTimeBlock> timeBlocks = PlayerDataCacheManager.getInstance().getTimeBlock();
                if (timeBlocks == null || timeBlocks.size() == 0) {
                    title = CountFormatter.formatTitle(audioController.getTitle(), audioController.getFrequency());
                } else {
                    int index = PlayerDataCacheManager.getInstance().getPlayIndex();
                    LiveTimeBlock liveTimeBlock = timeBlocks.get(index);
                    LogUtil.debug(TAG + " live record index : " + index + " " + liveTimeBlock.toString());
                    title = liveTimeBlock.getProgramName();
                }

                des = CountFormatter.formatTitle(audioController.getTitle(), audioController.getFrequency());
            }
            LogUtil.debug(TAG + "url = " + url + " title :  " + title + " subTitle : " + des);
        }
        setTitleText(title);
        setDescriptionText(des);
    }

    /**
     * Skipped entirely while isRefreshed is set. Otherwise it forces the spinner off, clears the
     * loading flag in both places and picks the pause or play drawable from isPlaying. It touches
     * views directly, so it must run on the handler's thread.
     */
    private void updatePlayStatus() {
        if (!isRefreshed) {
            isLoading = false;
            PlayerDataCacheManager.getInstance().setIsLoading(isLoading);
            ivRefersh.setAnimation(null);
            ivRefersh.setVisibility(View.GONE);
            ivPlay.setVisibility(View.VISIBLE);

            LogUtil.debug(TAG + "updatePlayStatus");
            if (audioController != null) {
                boolean currentState = audioController.isPlaying();
                LogUtil.debug(TAG + " updatePlayStatus isPlay status : " + currentState);
                ivPlay.setImageResource(currentState ? R.drawable.mini_player_pause
                        : R.drawable.mini_player_play_normal);
            }
        }
    }

    /**
     * Posting keeps the icon update on the handler's thread when the caller may be on another one.
     */
    private void postPlayStatusRefresh() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                updatePlayStatus();
            }
        });
    }

    /**
     * Updates the fields and the view but not the cache, so restoreSeekBarStatus can bring back
     * older values than the bar showed.
     */
    private void updateSeekBarStatus(int program, int programMax) {
        LogUtil.verbose(TAG + "updateSeekBarStatus program = " + program + "  programMax = " + programMax);
        this.seekBarProgress = program;
        this.seekBarMax = programMax;
        if (seekBarMax != -1) {
            seekBar.setMax(seekBarMax);
        }
        if (seekBarProgress != -1) {
            seekBar.setProgress(seekBarProgress);
        }
    }

    /**
     * Reloads progress and max from PlayerDataCacheManager; -1 there leaves the bar's current
     * value.
     */
    private void restoreSeekBarStatus() {
        this.seekBarProgress = PlayerDataCacheManager.getInstance().getSeekBarPlayPosition();
        this.seekBarMax = PlayerDataCacheManager.getInstance().getSeekBarMaxLength();
        LogUtil.verbose(TAG + "restoreSeekBarStatus program = " + seekBarProgress + "  programMax = " + seekBarMax);
        if (seekBarMax != -1) {
            seekBar.setMax(seekBarMax);
        }
        if (seekBarProgress != -1) {
            seekBar.setProgress(seekBarProgress);
        }
    }

    /**
     * Writes zeros to the cache as well, so a later restore does not bring back the previous
     * media's progress.
     */
    private void resetSeekBar() {
        this.seekBarProgress = 0;
        this.seekBarMax = 0;
        PlayerDataCacheManager.getInstance().setSeekBarPlayPosition(seekBarProgress);
        PlayerDataCacheManager.getInstance().setSeekBarMaxLength(seekBarMax);
        seekBar.setMax(seekBarMax);
        seekBar.setProgress(seekBarProgress);
    }

    @Override
    public void onComplete() {
        handler.obtainMessage(MSG_UPDATE_CENTER_CONTENT).sendToTarget();
        if (null != playerListWindow) {
            playerListWindow.onIndexUpdated();
        }
    }


    @Override
    public void requestStart() {
        LogUtil.debug(TAG + " requestStart");
        isRefreshed = true;
        setRefershViewState(isRefreshed);
        PlayerDataCacheManager.getInstance().setIsRefershed(true);
        PlayerDataCacheManager.getInstance().setIsLoading(true);

    }

    @Override
    public void requestCancel() {
        LogUtil.debug(TAG + " requestCancel");
        setRefershViewState(false);
        PlayerDataCacheManager.getInstance().setIsRefershed(true);
        PlayerDataCacheManager.getInstance().setIsLoading(false);
    }

    /**
     * The play list is told to update because index changes may have been missed while
     * unregistered.
     */
    public void registerPlayEvent() {

        PlayEvent.getInstance().registerListener(this);

        if (null != playerListWindow) {
            playerListWindow.onIndexUpdated();
        }
    }

    public void unregisterPlayEvent() {
        PlayEvent.getInstance().unRegisterListener(this);
    }

    /**
     * Routes the three message codes to the UI methods; any other code is ignored.
     */
    private class MiniPlayerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_PLAY_STATUS:
                    updatePlayStatus();
                    break;
                case MSG_UPDATE_CENTER_CONTENT:
                    setCenterContent();
                    break;
                case MSG_SHOW_REFRESH:
                    // This drawable stays until updatePlayStatus next runs with isRefreshed false.
                    ivPlay.setImageResource(com.dalravik.tingting.R.drawable.mini_player_refersh);
                    break;
            }
        }
    }

    /**
     * Reads playType fresh from AppPrefs, so a tap works even before setCenterContent has run; it
     * logs the tap and opens the full player.
     */
    @Override
    public void onTap() {
        if (clickEnabled) {
            clickEnabled = false;

            playType = AppPrefs.getPlayType();
            if (playType != EnumPlayType.PLAYTYPE_NONE) {
                EventTracker.getInstance().trackPlayIcon(context);
                PlayOperationHelper.gotoPlayActivity(context, false);
            }

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickEnabled = true;
                }
            }, 200);
        }
    }

    /**
     * Swiping left skips to the next item only when the controller reports one, so at the end of
     * the list the swipe does nothing.
     */
    @Override
    public void onSwipeLeft() {
        if (playType != EnumPlayType.PLAYTYPE_NONE && playType != EnumPlayType.PLAYTYPE_NONE) {
            if (audioController.hasNext()) {
                audioController.next();
            }
        }
    }

    @Override
    public void onSwipeRight() {
        if (playType != EnumPlayType.PLAYTYPE_NONE && playType != EnumPlayType.PLAYTYPE_NONE) {
            if (audioController.hasPrevious()) {
                audioController.previous();
            }
        }
    }

    /**
     * Must be called before the left button is tapped, because clickLeftView hands this listener
     * to the popup.
     */
    public void bindActivity(OnLoadListener popupCallback) {
        this.popupCallback = popupCallback;
    }


    @Override
    public void onClose() {
        if (null != playerListListener) {
            playerListListener.onClose();
        }
    }

    public void attach(PlayerListWindow.OnCloseListener playerListListener) {
        this.playerListListener = playerListListener;
    }
}
