/*
 * Runs the app's background audio playback as a bound Service: the IAudioService.Stub handed out
 * by onBind accepts a media list, plays items by index and exposes seek, pause, navigation and
 * item details, while the service drives a PlayerEngine taken from MediaCore and receives its
 * prepared, buffering, info, error and completion callbacks. The fields mCurrentIndex, mPrevIndex
 * and mNextIndex track the position in the list and are recomputed by determinePrevAndNextIndices
 * after each move, and isSort swaps which neighbour next and previous use. A normal start runs
 * load, playIndex, restartPlayer, startPlay, playProcUrl and prepareAsync, then onPrepared posts
 * the foreground notification, takes audio focus, applies any pending seek and starts the engine.
 * Registered AudioPlayerCallback clients hear each change through the execute methods, and a
 * broadcast receiver maps notification buttons, headset, noisy-audio and sleep broadcasts onto the
 * same play, pause, next and stop methods.
 */
package com.dalravik.tingting.play;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.RemoteException;
import android.support.v4.app.NotificationCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.dalravik.tingting.AudioPlayerCallback;
import com.dalravik.tingting.IAudioService;
import com.dalravik.tingting.Media;
import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.account.PlayCache;
import com.dalravik.tingting.bean.AdvertPointInfo;
import com.dalravik.tingting.bean.LiveTimeBlock;
import com.dalravik.tingting.bean.PlayHistoryBean;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.play.lib.EventConstants;
import com.dalravik.tingting.play.lib.LibMediaException;
import com.dalravik.tingting.play.lib.MediaCore;
import com.dalravik.tingting.play.lib.MediaList;
import com.dalravik.tingting.play.lib.WeakHandler;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.play.operator.PlayerDataCacheManager;
import com.dalravik.tingting.ui.activity.SplashActivity;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.NetworkUtil;
import com.dalravik.tingting.util.TimeUtils;
import com.dalravik.tingting.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.evlarex.PlayerEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements all six PlayerEngine listener interfaces so that playProcUrl can register this one
 * object for every engine callback.
 */
public class AudioService extends Service implements PlayerEngine.OnBufferingUpdateListener,
        PlayerEngine.OnCompletionListener, PlayerEngine.OnErrorListener, PlayerEngine.OnInfoListener,
        PlayerEngine.OnPreparedListener, PlayerEngine.OnSeekCompleteListener {

    /**
     * Prefix for log lines; onCreate also uses it as the wake lock tag.
     */
    private static final String TAG = "TTFM/AudioService >>> ";

    public static final String START_FROM_NOTIFICATION = "from_notification";

    /**
     * Broadcast actions handled by serviceReceiver; the notification buttons send BACKWARD,
     * PLAYPAUSE, FORWARD and DESTORY through PendingIntents built in notifiaction.
     */
    public static final String ACTION_REMOTE_BACKWARD = "com.tingtingfm.radio.remote.Backward";
    public static final String ACTION_REMOTE_PLAYPAUSE = "com.tingtingfm.radio.remote.PlayPause";
    public static final String ACTION_REMOTE_PLAY = "com.tingtingfm.radio.remote.Play";
    public static final String ACTION_REMOTE_PAUSE = "com.tingtingfm.radio.remote.Pause";
    public static final String ACTION_REMOTE_STOP = "com.tingtingfm.radio.remote.Stop";
    public static final String ACTION_REMOTE_FORWARD = "com.tingtingfm.radio.remote.Forward";
    /**
     * DESTORY stops playback and then exits the whole application; exitApp sends it too, so both
     * paths end the same way.
     */
    public static final String ACTION_REMOTE_DESTORY = "com.tingtingfm.radio.destory";

    /**
     * The receiver answers it by pausing, with no check of whether anything is playing.
     */
    public static final String ACTION_SLEEP_INTENT = "com.tingtingfm.radio.SleepIntent"; // 时钟关闭广播

    /**
     * Message codes for AudioServiceHandler. SHOW_PROGRESS re-sends itself every second while
     * callbacks are registered, and SHOW_DELAYED schedules SHOW_ERROR one second later.
     */
    private static final int SHOW_PROGRESS = 0;
    private static final int SHOW_TOAST = 1;
    private static final int RE_PLAY = 2;
    private static final int SHOW_ERROR = 3;
    private static final int SHOW_DELAYED = 4;

    /**
     * Registered callbacks mapped to how many times each was added; a callback stays registered
     * until it has been removed as many times as it was added. Notification loops iterate only the
     * keys, so each client is called once per event whatever its count.
     */
    HashMap<AudioPlayerCallback, Integer> mCallback;
    /**
     * Taken from mMediaCore in onCreate; stays null if the media core could not be obtained.
     */
    PlayerEngine mPlayerEngine;
    MediaCore mMediaCore;
    /** 当前的Media index，必须为正数或-1(没有Media) */
    int mCurrentIndex;
    /** 下一个要播放的Media index，

    如果没下一个了， 值为-1 */
    int mNextIndex;
    /** 上一个Media index， 值为-1 */
    int mPrevIndex;

    /**
     * When false, onPrepared prepares the item but does not start it, and the error and tip toasts
     * are not shown; play() and reset() set it back to true.
     */
    boolean isAutoPlay = true;
    /**
     * True walks the list by rising index; false makes next move to mPrevIndex and previous to
     * mNextIndex, and hasNext, hasPrevious, the neighbour titles and getNextMediaType swap the
     * same way.
     */
    boolean isSort = true;
    /**
     * Start position to apply once the next prepare completes; onPrepared consumes it and sets it
     * back to 0, and next and previous clear it so a new item starts from its beginning.
     */
    long seekTime = 0;
    Notification notification;
    /**
     * Last position sampled by executeUpdateProgress for media type 2; playError uses it as the
     * resume point and addToDb stores it in the play history.
     */
    int currentPlayPosition;
    /**
     * Index into the live time block list of the block last matched by calcLivePlayPosition, or -1
     * when none; the next search starts at the entry after it.
     */
    int livePosition = -1;
    private boolean mPausedByTransientLossOfFocus = false;
    /**
     * Lets executeUpdateProgress send MediaUpdateState only once per run of valid positions; it is
     * cleared when the position turns negative so the next valid position reports again.
     */
    private boolean isChanglePlayStatus = false;
    /**
     * Buffered amount derived from the buffering percent in onBufferingUpdate; resetplayer sets it
     * back to 0.
     */
    private int bufferValue = 0;
    /**
     * Set by playError so that the next play() rebuilds the player through restartPlayer rather
     * than calling start on an engine that failed.
     */
    private boolean isError = false;
    /**
     * Retries left for playError. Progress updates and the buffering watchdog set it to 3; load,
     * play, next and previous set it to 0, so a failure straight after a user action reports
     * without retrying.
     */
    int maxRetry = 0;
    NotificationCompat.Builder builder;
    /**
     * Guards calcLivePlayPosition so that only one search thread runs at a time; the thread clears
     * it when done.
     */
    boolean isComple = false;
    /**
     * Becomes true once a valid progress position has been seen after a load; addToDb stores
     * nothing before that.
     */
    boolean isPlaySuccess = false;
    /**
     * Buffering watchdog: startTimer schedules it on the shared Timer and stopTimer cancels it
     * when buffering ends.
     */
    private TimerTask task;
    private final Timer timer = new Timer();

    private PowerManager.WakeLock mWakeLock;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;
    /**
     * True from a successful prepareAsync in playProcUrl until the next resetplayer; while set,
     * playProcUrl does nothing, so one engine never receives a second data source.
     */
    private boolean m_bIsPlayerCreate; // 默认为false

    /**
     * Duration sampled together with currentPlayPosition; addToDb compares the two to decide
     * whether the item was finished.
     */
    private int currentPlayDuration;

    /**
     * Handles every action registered in onCreate, whether it comes from the notification, the
     * system or the sleep timer.
     */
    private final BroadcastReceiver serviceReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            // Only headset plug broadcasts carry this extra; 0 means unplugged and any other value
            // is treated as plugged in.
            int state = intent.getIntExtra("state", 0);

            LogUtil.debug(TAG + "serviceReceiver " + action + "    state[" + state + "]");

            // Nothing can be controlled until onCreate has obtained the media core.
            if (mMediaCore == null) {

                LogUtil.warn(TAG + "serviceReceiver Intent received, but VLC is not loaded, skipping.");

                return;

            }

            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

            // Commands are ignored while a call is ringing or in progress; without a
            // TelephonyManager they are always handled.
            if (tm == null || tm.getCallState() == TelephonyManager.CALL_STATE_IDLE) {

                // Only PLAYPAUSE stores the new state in AppPrefs, and the headset and audio focus
                // handlers read that state to decide whether to resume.
                if (action.equalsIgnoreCase(ACTION_REMOTE_PLAYPAUSE)) {

                    LogUtil.debug(TAG + "serviceReceiver/onReceive/ACTION_REMOTE_PLAYPAUSE");

                    if (mPlayerEngine.isPlaying() && hasCurrentMedia()) {

                        pause();

                        AppPrefs.setCurPlayState(false);

                    } else if (!mPlayerEngine.isPlaying() && hasCurrentMedia()) {

                        play();

                        AppPrefs.setCurPlayState(true);

                    }

                } else if (action.equalsIgnoreCase(ACTION_REMOTE_PLAY)) {

                    LogUtil.debug(TAG + "serviceReceiver/onReceive/ACTION_REMOTE_PLAY");

                    // PLAY and PAUSE, unlike PLAYPAUSE, leave the stored play state unchanged.
                    if (!mPlayerEngine.isPlaying() && hasCurrentMedia()) {
                        play();
                    }

                } else if (action.equalsIgnoreCase(ACTION_REMOTE_PAUSE)) {

                    LogUtil.debug(TAG + "serviceReceiver/onReceive/ACTION_REMOTE_PAUSE");

                    if (mPlayerEngine.isPlaying() && hasCurrentMedia()) {

                        pause();

                    }

                } else if (action.equalsIgnoreCase(ACTION_REMOTE_BACKWARD)) {

                    LogUtil.debug(TAG + "serviceReceiver/onReceive/ACTION_REMOTE_BACKWARD");

                    // previous and next return without change when there is no neighbour in the
                    // current direction.
                    previous();

                } else if (action.equalsIgnoreCase(ACTION_REMOTE_STOP)) {

                    LogUtil.debug(TAG + "serviceReceiver/onReceive/ACTION_REMOTE_STOP");

                    stop();

                } else if (action.equalsIgnoreCase(ACTION_REMOTE_FORWARD)) {

                    LogUtil.debug(TAG + "serviceReceiver/onReceive/ACTION_REMOTE_FORWARD");

                    next();

                } else if (action.equalsIgnoreCase(ACTION_REMOTE_DESTORY)) {

                    LogUtil.debug(TAG + "serviceReceiver/onReceive/ACTION_REMOTE_DESTORY");

                    // stop releases the engine and media core and leaves foreground before the
                    // application is told to exit.
                    stop();

                    TTApplication application = (TTApplication) context.getApplicationContext();

                    application.exit();

                }

                // 当拔掉耳机等拔接口时，暂停播放
                if (action.equalsIgnoreCase(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {

                    LogUtil.debug(TAG + "serviceReceiver/onReceive/ACTION_AUDIO_BECOMING_NOISY");

                    if (mPlayerEngine.isPlaying() && hasCurrentMedia()) {

                        pause();

                    }

                } else if (action.equalsIgnoreCase(Intent.ACTION_HEADSET_PLUG) && state != 0) {

                    LogUtil.debug(TAG + "serviceReceiver/onReceive/ACTION_HEADSET_PLUG");

                    // Resumes on plug-in only when the stored state says playback was on, so a
                    // session the user paused stays paused.
                    if (!mPlayerEngine.isPlaying() && hasCurrentMedia() && AppPrefs.isCurPlayState()) {

                        play();

                    }

                }

                // Tested apart from both chains above, so a sleep broadcast pauses whatever else
                // matched.
                if (action.equalsIgnoreCase(ACTION_SLEEP_INTENT)) {

                    LogUtil.debug(TAG + "serviceReceiver/onReceive/ACTION_SLEEP_INTENT");

                    pause();

                }

            }

        }
    };

    /**
     * Holds the service weakly and runs progress polling, the delayed error message, toasts and
     * notification building on the looper of the thread that constructs the service.
     */
    private final Handler mHandler = new AudioServiceHandler(this);

    /**
     * Stub for interacting with the interface service.
     */
    private final IAudioService.Stub mInterface = new IAudioService.Stub() {
        @Override
        public boolean hasDataSource() throws RemoteException {
            return AudioService.this.hasDataSource();
        }

        @Override
        public void play() throws RemoteException {
            System.out.println("AudioService.play >>> mInterface");
            AudioService.this.play();
        }

        @Override
        public void pause() throws RemoteException {
            AudioService.this.pause();
        }

        @Override
        public void stop() throws RemoteException {
            AudioService.this.stop();
        }

        @Override
        public void next() throws RemoteException {
            AudioService.this.next();
        }

        @Override
        public void previous() throws RemoteException {
            AudioService.this.previous();
        }

        @Override
        public void seekTo(long position) throws RemoteException {
            AudioService.this.seekTo(position);
        }

        @Override
        public void setIsPlay(boolean isPlay) throws RemoteException {
            // Also stores the flag as the current play state, which the headset and audio focus
            // handlers follow.
            AudioService.this.isAutoPlay = isPlay;
            AppPrefs.setCurPlayState(isAutoPlay);
        }

        @Override
        public void setSort(boolean isSort) throws RemoteException {
            AudioService.this.isSort = isSort;
            // Only the direction changes, with the indices left as they are; callbacks are told to
            // refresh so the next and previous titles they show swap.
            executePlayState(EventConstants.MediaUpdateState);
        }

        @Override
        public void setSeekTime(long position) throws RemoteException {
            // Takes effect at the next onPrepared, not immediately.
            AudioService.this.seekTime = position;
        }

        @Override
        public void load(List<Media> mediaUrls, int index) throws RemoteException {
            // Leaves foreground and calls stopSelf before the new list is set up; the next
            // notifiaction starts the service again.
            hideNotification(); // 关掉之前播放的通知栏

            // Clears the engine, retries, live position, list and all indices so the new list
            // starts from a clean state.
            resetplayer();
            maxRetry = 0;
            livePosition = -1;

            mMediaCore.resetMediaList();

            currentPlayPosition = -1;

            isPlaySuccess = false;

            mCurrentIndex = -1;
            mNextIndex = -1;
            mPrevIndex = -1;

            // A null or empty list clears the saved current item, reports MediaNullValue and shows
            // the tip toast, leaving nothing selected.
            if (mediaUrls == null || mediaUrls.size() == 0) {

                LogUtil.debug(TAG + " load >>> play list is null or size == 0");

                PlayCache.saveCurrentPlay("", "", "");

                executePlayState(EventConstants.MediaNullValue);

                showTipToast();

            } else {

                mMediaCore.setMediaList(new MediaList(mediaUrls));

                LogUtil.debug(TAG + "load size: " + mediaUrls.size() + " play position : " + index);

                // Goes through the stub's playIndex, which clamps a bad index.
                playIndex(index);

            }

        }

        @Override
        public void playIndex(int index) throws RemoteException {

            // An out-of-range index falls back to 0 rather than failing, so index 7 on a 5-item
            // list plays item 0. The neighbours are set before the save and restart so hasNext and
            // hasPrevious are already right when callbacks and the notification read them.
            if (mMediaCore != null && mMediaCore.getMediaList() != null && mMediaCore.getMediaList().size() != 0) {

                if (index < 0 || index >= mMediaCore.getMediaList().size()) {

                    LogUtil.warn(TAG + "Warning: index " + index + " out of bounds");

                    mCurrentIndex = 0;

                } else {

                    mCurrentIndex = index;

                }

                determinePrevAndNextIndices();

                saveCurrentMedia();

                restartPlayer();

            } else {

                LogUtil.warn(TAG + "Warning: empty media list, nothing to play !");

            }

        }

        // Keeps the indices on the same item after a removal. With 5 items and current 2: removing
        // 1 shifts current to 1; removing 2 leaves 4 items and plays the new item 2, formerly item
        // 3. With current 4, removing 4 plays item 3. With current 3, removing 4 leaves 4 items
        // and clears mNextIndex.
        @Override
        public void remove(int position) throws RemoteException {

            if (mMediaCore != null && mMediaCore.getMediaList() != null) {

                mMediaCore.getMediaList().remove(position);

                final int size = mMediaCore.getMediaList().size();

                // 当前播放音乐被删除默认进行已经是列表最后一个播放
                if (mCurrentIndex == position) {

                    // position < size means a later item moved into the removed slot, so the same
                    // index now names the item that followed.
                    if (position < size) {

                        // 播放下一个
                        playIndex(mCurrentIndex);

                    } else {

                        playIndex(size - 1);

                    }

                } else if (position == mCurrentIndex + 1 && position == size) {

                    mNextIndex = -1;

                } else if (position < mCurrentIndex) {

                    mCurrentIndex--;

                    determinePrevAndNextIndices();

                }

                executePlayState(EventConstants.MediaUpdateState);

                LogUtil.warn(TAG + "Warning: mCurrentIndex: " + mCurrentIndex + " mNextIndex: " + mNextIndex + " mPrevIndex: " + mPrevIndex);

            }

        }

        @Override
        public void removeLocation(String uri) throws RemoteException {
        }

        @Override
        public List<String> getMediaLocations() throws RemoteException {
            return AudioService.this.getMediaLocations();
        }

        @Override
        public String getCurrentMediaUrl() throws RemoteException {
            return AudioService.this.getCurrentMediaUrl();
        }

        @Override
        public int getCurrentMediaIndex() throws RemoteException {
            return AudioService.this.getCurrentMediaIndex();
        }

        @Override
        public boolean isPlaying() throws RemoteException {
            return AudioService.this.isPlaying();
        }

        @Override
        public boolean hasMedia() throws RemoteException {
            return AudioService.this.hasCurrentMedia();
        }

        @Override
        public boolean hasNext() throws RemoteException {
            return AudioService.this.hasNext();
        }

        @Override
        public boolean hasPrevious() throws RemoteException {
            return AudioService.this.hasPrevious();
        }

        @Override
        public String getTitle() throws RemoteException {
            return AudioService.this.getTitle();
        }

        @Override
        public String getTitlePrev() throws RemoteException {
            return AudioService.this.getTitlePre();
        }

        @Override
        public String getTitleNext() throws RemoteException {
            return AudioService.this.getTitleNext();
        }

        @Override
        public int getCurrentPosition() throws RemoteException {
            return AudioService.this.getCurrentPosition();
        }

        @Override
        public int getDuration() throws RemoteException {
            return AudioService.this.getDuration();
        }

        @Override
        public void addAudioCallback(AudioPlayerCallback callback) throws RemoteException {
            // Adding the same callback twice stores 2; it then takes two removeAudioCallback calls
            // to unregister it.
            Integer count = mCallback.get(callback);

            if (count == null) {
                count = 0;
            }
            mCallback.put(callback, count += 1);
        }

        @Override
        public void removeAudioCallback(AudioPlayerCallback callback) throws RemoteException {
            // A callback that is absent or has a count of 1 is removed outright.
            Integer count = mCallback.get(callback);

            if (count == null) {
                count = 0;
            }
            if (count > 1) {
                mCallback.put(callback, count -= 1);
            } else {
                mCallback.remove(callback);
            }
        }

        @Override
        public void reset() throws RemoteException {
            AudioService.this.reset();
        }

        @Override
        public String getPictureUrl() throws RemoteException {
            return AudioService.this.getPictureUrl();
        }

        @Override
        public String getSubTitle() throws RemoteException {
            return AudioService.this.getSubTitle();
        }

        @Override
        public int getMediaType() throws RemoteException {
            return AudioService.this.getMediaType();
        }

        @Override
        public int getNextMediaType() throws RemoteException {
            return AudioService.this.getNextMediaType();
        }

        @Override
        public void exitApp() throws RemoteException {
            AudioService.this.exitApp();
        }

        @Override
        public int getAlbumId() throws RemoteException {
            // -1 when no item is current.
            return mCurrentIndex != -1 ? mMediaCore.getMediaList().getMedia(mCurrentIndex).getAlbumId() : -1;
        }

        @Override
        public int getVodId() throws RemoteException {
            return mCurrentIndex != -1 ? mMediaCore.getMediaList().getMedia(mCurrentIndex).getVodId() : -1;
        }

        @Override
        public String getFrequency() throws RemoteException {
            return AudioService.this.getFrequency();
        }

    };

    /**
     * Obtains the media core and its engine, sets all indices to -1, creates the wake lock and
     * registers the receiver for all remote, headset, noisy-audio and sleep actions.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        try {

            // On LibMediaException the trace is printed and mMediaCore and mPlayerEngine stay
            // null; the receiver and stop() check for a null core.
            mMediaCore = MediaUtil.getLibVlcInstance();

            if (mMediaCore != null) {
                mPlayerEngine = mMediaCore.getPlayerEngine();
            }

            LogUtil.debug(TAG + "onCreate mPlayerEngine : " + mPlayerEngine.toString() + " mMediaCore : " + mMediaCore.toString());

        } catch (LibMediaException e) {
            e.printStackTrace();
        }

        mCurrentIndex = -1;
        mPrevIndex = -1;
        mNextIndex = -1;
        mCallback = new HashMap<AudioPlayerCallback, Integer>();

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Partial wake lock keeps the CPU running while audio plays with the screen off;
        // onPrepared, play and next acquire it, and pause, completion, error and onDestroy release
        // it.
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);

        IntentFilter filter = new IntentFilter();

        // Highest priority so this receiver is reached first for ordered broadcasts.
        filter.setPriority(Integer.MAX_VALUE);

        filter.addAction(ACTION_REMOTE_BACKWARD);
        filter.addAction(ACTION_REMOTE_PLAYPAUSE);
        filter.addAction(ACTION_REMOTE_PLAY);
        filter.addAction(ACTION_REMOTE_PAUSE);
        filter.addAction(ACTION_REMOTE_STOP);
        filter.addAction(ACTION_REMOTE_DESTORY);
        filter.addAction(ACTION_REMOTE_FORWARD);
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);

        filter.addAction(ACTION_SLEEP_INTENT);

        registerReceiver(serviceReceiver, filter);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * stop() releases the engine and core; cancelling the Timer ends its thread, after which no
     * watchdog can be scheduled on it.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();

        LogUtil.debug(TAG + "onDestory");
        stop();

        timer.cancel();

        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }

        unregisterReceiver(serviceReceiver);

    }

    /**
     * Binding clients receive the stub, and every remote call goes through it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return mInterface;
    }

    /**
     * Requests or abandons music-stream focus with one listener, created lazily and kept so that
     * abandoning passes the same object that was registered. Below API 8 it does nothing.
     */
    @TargetApi(8)
    private void changeAudioFocus(boolean acquire) {

        if (!LibVersionUtil.isFroyoOrLater())
            return; // NOP

        if (audioFocusListener == null) {
            audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {

                @Override
                public void onAudioFocusChange(int focusChange) {

                    // Transient and permanent loss both pause; the duck case is only logged and
                    // playback goes on.
                    switch (focusChange) {

                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:

                        LogUtil.debug(TAG + "AudioManager.AUDIOFOCUS_LOSS_TRANSIENT");

                        if (isPlaying()) {

                            pause();

                        }
                        break;

                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        LogUtil.debug(TAG + "AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                        break;

                    case AudioManager.AUDIOFOCUS_LOSS:

                        LogUtil.debug(TAG + "AudioManager.AUDIOFOCUS_LOSS");
                        if (isPlaying()) {

                            pause();

                        }
                        break;

                    case AudioManager.AUDIOFOCUS_GAIN:

                        LogUtil.debug(TAG + "AUDIOFOCUS_GAIN");
                        // Focus gain resumes only when the stored play state is true, so a paused
                        // session stays paused.
                        if (!isPlaying() && AppPrefs.isCurPlayState()) {

                            play();

                        }

                        break;

                    default:
                        break;

                    }

                }
            };
        }

        AudioManager mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        if (acquire) {

            // Requests lasting focus; the listener above then handles later losses and gains.
            mAudioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } else {
            mAudioManager.abandonAudioFocus(audioFocusListener);
        }

    }

    /**
     * 得到音乐缓冲百分比
     */
    @Override
    public void onBufferingUpdate(PlayerEngine engine, int percent) {
        // 到毫秒
        executeBufferingUpdate(percent);

        // Turns percent into an amount of the duration: a duration of 200000 ms at 40 percent
        // gives 80000. Multiplying before dividing keeps the integer result exact.
        bufferValue = getDuration() * percent / 100;

        LogUtil.debug(TAG + "Buffer=" + bufferValue + " percent : " + percent + " getDuration():" + getDuration());

    }

    /**
     * 表示当前音乐播放完成
     */
    @Override
    public void onCompletion(PlayerEngine engine) {

        // Releases the wake lock, clears the seek and the cached seek bar state, then either stops
        // at the end of the list or moves to the next item.
        LogUtil.debug(TAG + "onCompletion");

        if (mWakeLock != null && mWakeLock.isHeld()) {

            mWakeLock.release();

        }

        seekTime = 0;

        PlayerDataCacheManager.getInstance().setIsReload(false);

        PlayerDataCacheManager.getInstance().resetSeekBarValues();

        // If the stored cur_date is not the same day as the server time, the playlist is flagged
        // for reload; cur_date is then cleared either way.
        String date = AppPrefs.getStringValue("cur_date");

        if (!TextUtils.isEmpty(date)) {

            if (!TimeUtils.isSameDay(AppPrefs.getServerTime(), date)) {

                AppPrefs.setBoolValue("reload_playlist", true);

            }

        }

        AppPrefs.setStringValue("cur_date", "");

        // True when no item follows in the current direction: the state is stored as stopped,
        // history saved, the engine reset and callbacks told. Otherwise callbacks are told first,
        // then history is saved and next() moves on.
        if (!(isSort ? mNextIndex != -1 : mPrevIndex != -1)) {

            AppPrefs.setCurPlayState(false);

            addToDb();

            resetplayer();

            executeCompletion();

        } else {

            executeCompletion();

            if (isSort ? mNextIndex != -1 : mPrevIndex != -1) {

                addToDb();

                next();

            }

        }

    }

    /**
     * 出错时调用的方法
     */
    @Override
    public boolean onError(PlayerEngine engine, int code, int extra) {

        // Codes 200, 300 and 400 go through playError; code 100 only adds the extra code to the
        // log message. The wake lock is released for every code.
        String message = "";

        switch (code) {

        case 200:
        case 300:
        case 400:

            message = "file err;io err, file is absent;mem err;other err";

            playError();

            break;

        case 100:

            message = "net err, no proc";

            if (extra == 101) {

                message += " connect err";

            } else if (extra == 102) {

                message += " http err";

            } else if (extra == 103) {

                message += " download err";

            } else if (extra == 104) {

                message += " other err";

            }

            break;

        }

        LogUtil.debug(TAG + "onError code : " + code + " message : " + message + " seekTime:" + seekTime + " maxRetry: " + maxRetry);

        if (mWakeLock != null && mWakeLock.isHeld()) {

            mWakeLock.release();

        }

        return true;
    }

    /**
     * Pauses, reports, stores a resume point and may retry. Without a network it reports
     * MediaOtherErr and zeroes the retries; with a network it reports only when no retries are
     * left and the play type is not local.
     */
    final void playError() {

        if (getCurrentMedia() != null && getCurrentMedia().getMediaType() == 2) {

            LogUtil.debug(TAG + "getCurrentPosition() : " + getCurrentPosition());

        }

        // pause() also saves history through addToDb before any retry.
        pause();

        if (!NetworkUtil.isNetworkAvailable()) {

            executePlayState(EventConstants.MediaOtherErr);

            if (isAutoPlay) {

                maxRetry = 0;

                showToast();

            }

        } else if (EnumPlayType.PLAYTYPE_LOCAL != AppPrefs.getPlayType() && maxRetry == 0) {
            executePlayState(EventConstants.MediaOtherErr);

            if (isAutoPlay) {

                showToast();
            }

        }

        isError = true;

        // For PLAYTYPE_LIVE the restart begins at 0; any other type resumes at the last sampled
        // position, such as 95000 ms.
        if (AppPrefs.getPlayType() != EnumPlayType.PLAYTYPE_LIVE) {
            seekTime = currentPlayPosition;
        } else {
            seekTime = 0;
        }

        // Same gate as restartPlayer: playing is allowed when play on 4G is enabled, when the
        // network type code is not 2, or when the play type is local. Starting at 3, each failure
        // spends one retry and restarts, so a fourth failure in a row only reports unless progress
        // has reset the count meanwhile.
        if (AppPrefs.isPlayOn4G() || 2 != NetworkUtil.getNetworkType(this)
                || EnumPlayType.PLAYTYPE_LOCAL == AppPrefs.getPlayType()) {

            LogUtil.debug(TAG + "playError maxRetry " + maxRetry);

            if (maxRetry > 0) {

                maxRetry--;

                restartPlayer();

            }

        } else {

            executePlayState(EventConstants.MediaUcan4GPlay);
        }

    }

    /**
     * Replaces any pending watchdog with one due in five seconds. If buffering has not ended by
     * then, it sets three retries and runs playError on the Timer's thread.
     */
    private void startTimer() {

        if (task != null) {
            task.cancel();
        }
        task = new TimerTask() {

            @Override
            public void run() {
                LogUtil.debug(TAG + "onInfo-> startTimer");
                maxRetry = 3;
                playError();

            }
        };
        timer.schedule(task, 5 * 1000);
    }

    /**
     * Cancelling a task that has already run has no effect; the field is left for the next
     * startTimer to replace.
     */
    private void stopTimer() {
        LogUtil.debug(TAG + "onInfo-> stopTimer");
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * Buffering start marks the cached data as refreshing, reports it and arms the watchdog;
     * buffering end undoes each step. Returns false for every code.
     */
    @Override
    public boolean onInfo(PlayerEngine engine, int what, int extra) {
        // Info codes are handled only on API 9 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            LogUtil.debug(TAG + "onInfo->" + what);
            switch (what) {

            case PlayerEngine.MEDIA_INFO_BUFFERING_START:
                LogUtil.debug(TAG + "onInfo->PlayerEngine.MEDIA_INFO_BUFFERING_START");
                PlayerDataCacheManager.getInstance().setIsRefershed(true);
                executePlayState(EventConstants.MediaBufferingStart);
                startTimer();
                break;
            case PlayerEngine.MEDIA_INFO_BUFFERING_END:
                LogUtil.debug(TAG + "onInfo->PlayerEngine.MEDIA_INFO_BUFFERING_END");
                PlayerDataCacheManager.getInstance().setIsRefershed(false);
                executePlayState(EventConstants.MediaBufferingEnd);
                stopTimer();
                break;
            default:
                break;
            }
        }
        return false;
    }

    /**
     * Called when the asynchronous prepare ends. The wake lock, prepared callbacks, first progress
     * push, notification and audio focus all come before the start, so the UI and notification
     * already show the new item.
     */
    @Override
    public void onPrepared(PlayerEngine engine) {

        LogUtil.debug(TAG + "onPrepared");

        if (mWakeLock != null && !mWakeLock.isHeld()) {

            mWakeLock.acquire();

        }

        executePrepared();

        executeUpdateProgress();

        showNotification();

        changeAudioFocus(true);

        // Local copy so an advert can move the start point while the field itself is cleared only
        // after the seek.
        long seekTime = this.seekTime;

        // 开启广告视频点了
        if (AppPrefs.isAdvertPointStatus() && getCurrentMedia() != null) {

            // When the first advert point starts at 0, playback starts after its end. Advert times
            // are multiplied by 1000 to compare with seekTime: with etime 15 and a stored seek of
            // 5000 the start becomes 15000, while a stored seek of 20000 is kept.
            List<AdvertPointInfo> advertPoints = getCurrentMedia().getAdvertPoints();

            if (advertPoints != null && advertPoints.size() > 0) {

                AdvertPointInfo advertPointInfo = advertPoints.get(0);

                if (advertPointInfo != null && advertPointInfo.getBtime() == 0) {

                    if (this.seekTime > advertPointInfo.getEtime() * 1000) {

                        seekTime = this.seekTime;

                    } else seekTime = advertPointInfo.getEtime() * 1000;

                }

            }

        }

        // 更新播放时间
        if (seekTime > 0) {

            // Seeks before starting and clears the field so a later prepare does not seek again.
            seekTo(seekTime);

            this.seekTime = 0;

        }
        // With isAutoPlay false the item stays prepared but does not start.
        if (isAutoPlay)
            engine.start();

    }

    @Override
    public void onSeekComplete(PlayerEngine engine) {
    }

    /**
     * Null when no item is selected or the list is missing.
     */
    final Media getCurrentMedia() {

        return mCurrentIndex != -1 && mMediaCore.getMediaList() != null ? mMediaCore.getMediaList().getMedia(mCurrentIndex) : null;

    }

    /**
     * Checks the index against the current list size, so an index left over after a removal counts
     * as no media.
     */
    final boolean hasCurrentMedia() {

        System.out.println("AudioService.hasCurrentMedia >>> " + mCurrentIndex + " : " + mMediaCore.getMediaList().size());

        return mCurrentIndex >= 0 && mCurrentIndex < mMediaCore.getMediaList().size();

    }

    @TargetApi(16)
    private void showNotification() {

        // Uses the item's picture as the cover when it has a URL and builds the notification after
        // the load ends, with no bitmap if the load failed; without a URL it decodes the bundled
        // album background. Any exception is printed and no notification is posted.
        LogUtil.debug(TAG + "showNotification");

        try {

            final Media currentMedia = getCurrentMedia();

            if (currentMedia != null) {

                LogUtil.debug(TAG + "showNotification " + currentMedia.toString());

                if (!TextUtils.isEmpty(currentMedia.getPictureUrl())) {

                    // loaded for no view: a view held only by the loader's weak reference may be
                    // collected first, and the load then ends without a notification
                    ImageLoader.getInstance().loadImage(currentMedia.getPictureUrl(), new com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String url, View view, Bitmap loadedBitmap) {

                            super.onLoadingComplete(url, view, loadedBitmap);

                            notifiaction(currentMedia, loadedBitmap);

                        }

                        @Override
                        public void onLoadingFailed(String url, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

                            super.onLoadingFailed(url, view, failReason);

                            notifiaction(currentMedia, null);

                        }
                    });

                } else {

                    notifiaction(currentMedia, BitmapFactory.decodeResource(getResources(), R.drawable.play_album_bg));

                }

            }

        } catch (Throwable e) {
            e.printStackTrace();

        }

    }

    /**
     * 通知栏更新界面
     */
    @TargetApi(16)
    final void notifiaction(final Media currentMedia, final Bitmap loadedBitmap) {

        // Work is posted to mHandler so it runs on the handler's looper whichever thread called,
        // including the image loader's callback.
        try {

            mHandler.post(new Runnable() {

                @Override
                public void run() {

                    Context appContext = TTApplication.getAppContext();

                    LogUtil.debug(TAG + "notifiaction");

                    String albumName = currentMedia.getAlbumName();

                    String mediaName = currentMedia.getName();

                    // The builder is created once and reused; each call replaces the content views
                    // on the notification it returns.
                    if (builder == null)
                        builder = new NotificationCompat.Builder(appContext).setSmallIcon(R.drawable.icon);

                    Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
                    notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);

                    notificationIntent.setClass(appContext, SplashActivity.class);
                    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                    // The four broadcast PendingIntents share request code 0 but carry different
                    // actions, so they do not replace one another.
                    PendingIntent pIntent = PendingIntent.getActivity(appContext, 0, notificationIntent, 0);

                    Intent backwardIntent = new Intent(ACTION_REMOTE_BACKWARD);
                    Intent playPauseIntent = new Intent(ACTION_REMOTE_PLAYPAUSE);
                    Intent forwardIntent = new Intent(ACTION_REMOTE_FORWARD);
                    Intent destoryIntent = new Intent(ACTION_REMOTE_DESTORY);

                    PendingIntent piPrevious = PendingIntent.getBroadcast(appContext, 0, backwardIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    PendingIntent piPlayPause = PendingIntent.getBroadcast(appContext, 0, playPauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    PendingIntent piNext = PendingIntent.getBroadcast(appContext, 0, forwardIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    PendingIntent piDestory = PendingIntent.getBroadcast(appContext, 0, destoryIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                    RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification);

                    // 专辑封面
                    if (loadedBitmap != null) {

                        views.setImageViewBitmap(R.id.cover, loadedBitmap);

                    } else {

                        views.setImageViewResource(R.id.cover, R.drawable.play_album_bg);

                    }

                    // The songName view shows the album name and the album view shows the item
                    // name.
                    views.setTextViewText(R.id.songName, albumName);

                    views.setTextViewText(R.id.album, mediaName);

                    // The compact view reads the play state from the engine and the expanded view
                    // reads it from mMediaCore.
                    views.setImageViewResource(R.id.play_pause, isPlaying() ? R.drawable.notification_pause : R.drawable.notification_play);

                    views.setOnClickPendingIntent(R.id.play_pause, piPlayPause);

                    views.setOnClickPendingIntent(R.id.stop, piDestory);

                    views.setOnClickPendingIntent(R.id.content, pIntent);

                    // HI_TYPE_NORMAL_FM items get a disabled forward button with no click target;
                    // other items get a clickable forward only when hasNext, which follows isSort.
                    if (getCurrentMedia() != null && getCurrentMedia().getRecordType() == PlayHistoryBean.EHItemType.HI_TYPE_NORMAL_FM.getValue()) {

                        views.setImageViewResource(R.id.forward, R.drawable.notification_next_invalid);

                    } else {

                        views.setImageViewResource(R.id.forward, hasNext() ? R.drawable.notification_next_normal
                                : R.drawable.notification_next_invalid);

                        if (hasNext()) {

                            views.setOnClickPendingIntent(R.id.forward, piNext);

                        }
                    }

                    // The expanded layout, the only one with a backward button, is attached only
                    // on Jelly Bean or later.
                    if (LibVersionUtil.isJellyBeanOrLater()) {

                        RemoteViews expandedViews = new RemoteViews(getPackageName(), R.layout.notification_expanded);

                        // 专辑封面
                        if (loadedBitmap != null) {

                            expandedViews.setImageViewBitmap(R.id.cover, loadedBitmap);

                        } else {

                            expandedViews.setImageViewResource(R.id.cover, R.drawable.play_album_bg);

                        }
                        expandedViews.setTextViewText(R.id.songName, albumName);

                        expandedViews.setTextViewText(R.id.album, mediaName);

                        expandedViews.setImageViewResource(R.id.play_pause, mMediaCore.isPlaying() ? R.drawable.notification_pause_normal
                                : R.drawable.notification_play_normal);

                        expandedViews.setOnClickPendingIntent(R.id.play_pause, piPlayPause);

                        expandedViews.setOnClickPendingIntent(R.id.stop, piDestory);

                        expandedViews.setOnClickPendingIntent(R.id.content, pIntent);

                        if (getCurrentMedia() != null && getCurrentMedia().getRecordType() == PlayHistoryBean.EHItemType.HI_TYPE_NORMAL_FM.getValue()) {

                            expandedViews.setImageViewResource(R.id.forward, R.drawable.notification_next_invalid);

                            expandedViews.setImageViewResource(R.id.backward, R.drawable.notification_previous_invalid);

                        } else {

                            expandedViews.setImageViewResource(R.id.forward, hasNext() ? R.drawable.notification_next_normal
                                    : R.drawable.notification_next_invalid);

                            expandedViews.setImageViewResource(R.id.backward, hasPrevious() ? R.drawable.notification_previous_normal
                                    : R.drawable.notification_previous_invalid);

                            if (hasNext()) {

                                expandedViews.setOnClickPendingIntent(R.id.forward, piNext);

                            }

                            if (hasPrevious()) {

                                expandedViews.setOnClickPendingIntent(R.id.backward, piPrevious);

                            }

                        }

                        notification = builder.getNotification();

                        notification.contentView = views;

                        notification.bigContentView = expandedViews;

                    } else {

                        notification = builder.getNotification();

                        notification.contentView = views;

                    }

                    // Ongoing and no-clear keep the user from swiping the notification away while
                    // the service runs.
                    notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL | Notification.FLAG_NO_CLEAR;

                    // Starts the service so it is not tied only to bound clients, then enters
                    // foreground with id 3; notify with the same id refreshes the posted
                    // notification.
                    startService(new Intent(appContext, AudioService.class));

                    startForeground(3, notification);

                    NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                    nm.notify(3, notification);

                }
            });

        } catch (Throwable e) {

        }
    }

    /**
     * Leaves foreground and removes the notification; with force_cancel it also calls stopSelf,
     * which ends the started service once no client is bound.
     */
    final void hideNotification() {

        hideNotification(true);
    }

    private void hideNotification(boolean force_cancel) {

        stopForeground(true);

        if (force_cancel) {

            stopSelf();

        }

    }

    /**
     * With 4 items, current 0 gives prev -1 and next 1, current 3 gives prev 2 and next -1, and a
     * one-item list gives -1 for both. The decrement turns the size into the last index.
     */
    final void determinePrevAndNextIndices() {

        // Set index
        mNextIndex = -1;
        mPrevIndex = -1;

        int size = mMediaCore.getMediaList().size();

        if (mCurrentIndex > 0) {

            mPrevIndex = mCurrentIndex - 1;

        }

        if (mCurrentIndex < --size) {

            mNextIndex = mCurrentIndex + 1;

        } else {

            mNextIndex = -1;

        }

    }

    final void restartPlayer() {

        // Does nothing without a valid current item. Records a play count for non-FM items, resets
        // the engine so playProcUrl may set a new source, reports MediaUpdateState and starts only
        // if the network gate allows, else reports MediaUcan4GPlay and waits.
        LogUtil.debug(TAG + "AudioService.restartPlayer");

        if (hasCurrentMedia()) {

            if (getCurrentMedia().getRecordType() != PlayHistoryBean.EHItemType.HI_TYPE_NORMAL_FM.getValue()) {

                // 记录点播的播放频率
                PlayRecordUtils.recordVodCounter(getCurrentMedia().getVodId());

            }

            resetplayer();

            executePlayState(EventConstants.MediaUpdateState);

            if (AppPrefs.isPlayOn4G() || 2 != NetworkUtil.getNetworkType(this) || EnumPlayType.PLAYTYPE_LOCAL == AppPrefs.getPlayType()) {

                startPlay();

            } else {

                executePlayState(EventConstants.MediaUcan4GPlay);

            }

        }

    }

    private void startPlay() {

        // Starts preparing and kicks off the once-a-second progress loop, which keeps going only
        // while callbacks are registered.
        LogUtil.debug(TAG + "AudioService.startPlay");

        playProcUrl(mMediaCore.getMediaList().getMedia(mCurrentIndex).getPlayUrl());

        mHandler.sendEmptyMessage(SHOW_PROGRESS);

    }

    private void playProcUrl(String media) {

        // Does nothing when a source has already been set since the last reset. Callbacks hear
        // startPrepare even for an empty URL, which then reports MediaNullUrl and a toast without
        // touching the engine. Otherwise it sets the source, all six listeners and a download
        // buffer of 1024 × 1024 = 1048576, then prepares asynchronously.
        LogUtil.debug(TAG + "AudioService.playProcUrl >> m_bIsPlayerCreate :" + m_bIsPlayerCreate);

        if (!m_bIsPlayerCreate) {

            executeStartPrepar();

            if (CountFormatter.isEmpty(media)) {

                executePlayState(EventConstants.MediaNullUrl);

                showToast();

            } else {

                mPlayerEngine.setDataSource(media);

                mPlayerEngine.setOnErrorListener(this);

                mPlayerEngine.setOnPreparedListener(this);

                mPlayerEngine.setOnCompletionListener(this);

                mPlayerEngine.setOnBufferingUpdateListener(this);

                mPlayerEngine.setOnSeekCompleteListener(this);

                mPlayerEngine.setOnInfoListener(this);

                mPlayerEngine.setDownBufLen(1024 * 1024);

                mPlayerEngine.prepareAsync();

                m_bIsPlayerCreate = true;
            }

        }

    }

    /**
     * Clearing m_bIsPlayerCreate here is what lets the next playProcUrl load a source.
     */
    final void resetplayer() {

        if (mPlayerEngine != null) {

            mPlayerEngine.reset();

        }

        m_bIsPlayerCreate = false;

        bufferValue = 0;

    }

    final boolean hasDataSource() {

        if (mPlayerEngine != null) {
            return mPlayerEngine.hasDataSource();
        } else {
            return false;
        }

    }

    /**
     * Synchronized on the service. For non-FM items the list index goes to the player cache; every
     * item saves its URL, a title formatted from album name and frequency, and its name as
     * subtitle.
     */
    final synchronized void saveCurrentMedia() {

        if (mCurrentIndex != -1) {

            if (getCurrentMedia().getRecordType() != PlayHistoryBean.EHItemType.HI_TYPE_NORMAL_FM.getValue()) {

                PlayerDataCacheManager.getInstance().setPlayIndex(mCurrentIndex);

            }

            PlayCache.saveCurrentPlay(getCurrentMedia().getPlayUrl(), CountFormatter.formatTitle(getTitle(), getFrequency()), getSubTitle());

        }

    }

    final void exitApp() {

        // Goes through the broadcast so it follows the same path as the notification's close
        // button.
        Intent destoryIntent = new Intent(ACTION_REMOTE_DESTORY);

        sendBroadcast(destoryIntent);

    }

    final void pause() {

        // History is saved after pausing, using the position last sampled by the progress loop.
        LogUtil.debug(TAG + "pause");

        mPlayerEngine.pause();

        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }

        addToDb();

        executePlayState(EventConstants.MediaUpdateState);

    }

    /**
     * Stores nothing until playback has really started. Within 2 seconds of the end the item
     * counts as finished and is saved at 0: position 178500 with duration 180000 gives 180500 ≥
     * 180000, so 0 is stored.
     */
    private void addToDb() {

        if (hasCurrentMedia() && isPlaySuccess) {

            // 距离最后一首少2s
            LogUtil.debug(TAG + " add to db play times: " + currentPlayPosition + " duration : " + currentPlayDuration);

            if (currentPlayPosition + 2000 >= currentPlayDuration) {

                currentPlayPosition = 0;

            }

            AddPlayRecordUtils.addToDb(getCurrentMedia(), currentPlayPosition);

            // The next start restores the session from this position
            AppPrefs.setSeekbarProgram(currentPlayPosition);

        }

    }

    /**
     * Clears the list and indices, stops the engine, destroys the media core, cancels the watchdog
     * and progress loop, gives up focus and leaves foreground with stopSelf. Returns early only
     * when the core was never obtained.
     */
    final void stop() {

        LogUtil.debug(TAG + "stop");

        // LibVLC not initialized
        if (mMediaCore == null)
            return;

        reset();

        if (mPlayerEngine != null) {

            mPlayerEngine.stop();

        }

        mMediaCore.destroy();

        stopTimer();

        mHandler.removeMessages(SHOW_PROGRESS);

        changeAudioFocus(false);

        hideNotification();

    }

    final void play() {

        // An empty current URL, which includes having no current item, goes through SHOW_DELAYED
        // and shows the error a second later. Otherwise the engine is rebuilt when it has no
        // source, rebuilt once after an error, or else the prepared engine resumes directly.
        LogUtil.debug(TAG + "play");

        isAutoPlay = true;

        if (CountFormatter.isEmpty(getCurrentMediaUrl())) {

            mHandler.obtainMessage(SHOW_DELAYED).sendToTarget();

        } else {

            maxRetry = 0;

            AppPrefs.setCurPlayState(true);

            if (hasCurrentMedia()) {

                LogUtil.debug(TAG + "mPlayerEngine.hasDataSource " + mPlayerEngine.hasDataSource());

                if (!mPlayerEngine.hasDataSource() && mCurrentIndex != -1) {

                    restartPlayer();

                } else if (isError) {

                    isError = false;

                    restartPlayer();

                } else {

                    if (mWakeLock != null && !mWakeLock.isHeld()) {
                        mWakeLock.acquire();
                    }

                    mPlayerEngine.start();

                }

                executePlayState(EventConstants.MediaUpdateState);

            }

        }

    }

    final void previous() {

        // Moves toward index 0 when isSort and toward the end otherwise; returns without change
        // when no such neighbour exists. The seek is cleared so the new item starts from its
        // beginning unless an advert moves it.
        maxRetry = 0;

        if (isSort ? mPrevIndex != -1 : mNextIndex != -1) {

            mCurrentIndex = isSort ? mPrevIndex : mNextIndex;

        } else {

            return;

        }

        LogUtil.debug(TAG + "previous " + mCurrentIndex);

        seekTime = 0;

        determinePrevAndNextIndices();

        restartPlayer();

        saveCurrentMedia();

    }

    final void next() {

        // Takes the wake lock before the switch so the CPU stays awake while the next item
        // prepares; onCompletion has just released it.
        LogUtil.debug(TAG + "next");

        if (mWakeLock != null && !mWakeLock.isHeld()) {

            mWakeLock.acquire();

        }

        maxRetry = 0;

        if (isSort ? mNextIndex != -1 : mPrevIndex != -1) {

            mCurrentIndex = isSort ? mNextIndex : mPrevIndex;

        } else {

            return;

        }

        seekTime = 0;

        determinePrevAndNextIndices();

        restartPlayer();

        saveCurrentMedia();

    }

    final void reset() {

        // Unlike stop, it leaves the engine source aside from the reset, the core, the
        // notification and focus in place; only the list, indices, position, auto play and live
        // position go back to their initial values.
        LogUtil.debug(TAG + "reset");

        resetplayer();

        if (mMediaCore != null) {

            mMediaCore.resetMediaList();

        }

        mCurrentIndex = -1;
        mPrevIndex = -1;
        mNextIndex = -1;
        currentPlayPosition = 0;
        isAutoPlay = true;
        livePosition = -1;

    }

    final List<String> getMediaLocations() {

        // Null when there is no core or list.
        return mMediaCore != null && mMediaCore.getMediaList() != null ? mMediaCore.getMediaList().getAllUrl() : null;

    }

    final int getCurrentMediaIndex() {

        return mCurrentIndex;

    }

    final String getCurrentMediaUrl() {

        // Returns an empty string rather than null when no item is current, and play() checks it
        // before anything else.
        Media currentMedia = getCurrentMedia();

        return currentMedia != null ? currentMedia.getPlayUrl() : "";

    }

    final void seekTo(long seektime) {

        // The long is cast to int for the engine.
        LogUtil.debug(TAG + "seekTo : " + seektime);

        if (mPlayerEngine != null) {

            mPlayerEngine.seekTo((int) seektime);

        }

    }

    final boolean isPlaying() {

        return mPlayerEngine != null ? mPlayerEngine.isPlaying() : false;

    }

    final int getDuration() {

        return mPlayerEngine != null ? mPlayerEngine.getDuration() : 0;

    }

    final int getCurrentPosition() {

        return mPlayerEngine != null ? mPlayerEngine.getCurrentPosition() : 0;

    }

    /**
     * Follows the direction: with isSort false the previous item is the one at the higher index.
     */
    final boolean hasPrevious() {

        return isSort ? mPrevIndex != -1 : mNextIndex != -1;

    }

    final boolean hasNext() {

        return isSort ? mNextIndex != -1 : mPrevIndex != -1;

    }

    final String getTitle() {

        // The album name is used as the title and the item name as the subtitle.
        return mCurrentIndex == -1 ? null : mMediaCore.getMediaList().getMedia(mCurrentIndex).getAlbumName();

    }

    final String getTitleNext() {

        // Names the item that next() would play, which depends on isSort.
        if (isSort) {

            return mNextIndex != -1 ? mMediaCore.getMediaList().getMedia(mNextIndex).getAlbumName() : null;

        } else {

            return mPrevIndex != -1 ? mMediaCore.getMediaList().getMedia(mPrevIndex).getAlbumName() : null;

        }

    }

    final String getTitlePre() {

        if (isSort) {

            return mPrevIndex != -1 ? mMediaCore.getMediaList().getMedia(mPrevIndex).getAlbumName() : null;

        } else {

            return mNextIndex != -1 ? mMediaCore.getMediaList().getMedia(mNextIndex).getAlbumName() : null;

        }

    }

    final String getPictureUrl() {

        return mCurrentIndex == -1 ? null : mMediaCore.getMediaList().getMedia(mCurrentIndex).getPictureUrl();

    }

    final String getSubTitle() {

        return mCurrentIndex == -1 ? null : mMediaCore.getMediaList().getMedia(mCurrentIndex).getName();

    }

    /**
     * 0 when no item is current.
     */
    final int getMediaType() {
        int mediaType = 0;

        if (mCurrentIndex != -1) {

            LogUtil.debug(TAG + "getMediaType >> mCurrentIndex : " + mCurrentIndex);

            mediaType = mMediaCore.getMediaList().getMedia(mCurrentIndex).getMediaType();

        }

        return mediaType;
    }

    final int getNextMediaType() {
        int mediaType = 0;

        // Looks up the item next() would move to, returning 0 when there is none.
        if (isSort) {

            if (mNextIndex != -1) {

                LogUtil.debug(TAG + "getNextMediaType >> mNextIndex : " + mNextIndex);

                mediaType = mMediaCore.getMediaList().getMedia(mNextIndex).getMediaType();

            }

        } else if (mPrevIndex != -1) {

            LogUtil.debug(TAG + "getNextMediaType >> mPrevIndex : " + mPrevIndex);

            mediaType = mMediaCore.getMediaList().getMedia(mPrevIndex).getMediaType();

        }

        return mediaType;
    }

    /**
     * Empty string when no item is current; saveCurrentMedia combines it with the title.
     */
    public String getFrequency() {

        return mCurrentIndex == -1 ? "" : mMediaCore.getMediaList().getMedia(mCurrentIndex).getFmFrequency();
    }

    /**
     * Holds the service weakly, so messages that arrive after the service has been collected are
     * dropped.
     */
    private static class AudioServiceHandler extends WeakHandler<AudioService> {

        public AudioServiceHandler(AudioService owner) {
            super(owner);
        }

        public void handleMessage(Message msg) {

            AudioService service = getOwner();

            if (service != null) {

                switch (msg.what) {

                case SHOW_PROGRESS:

                    // Polling stops by itself once no callback is registered, and only a new
                    // SHOW_PROGRESS from startPlay restarts it. removeMessages keeps two chains
                    // from running when the message is sent again.
                    if (service.mCallback.size() > 0) {

                        removeMessages(SHOW_PROGRESS);

                        service.executeUpdateProgress();

                        sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
                    }

                    break;
                case RE_PLAY:

                    LogUtil.debug(TAG + "handleMessage --》 RE_PLAY");
                    service.restartPlayer();

                    break;

                case SHOW_ERROR:
                    LogUtil.debug(TAG + "mMediaCore = play mHandler.postDelayed(new Runnable() {");

                    // The error is reported and shown only while isAutoPlay is true.
                    if (service.isAutoPlay) {

                        service.executePlayState(EventConstants.MediaNullUrl);

                        service.showToast();

                    }
                    break;
                // play() sends this, which schedules SHOW_ERROR one second later.
                case SHOW_DELAYED:
                    sendEmptyMessageDelayed(SHOW_ERROR, 1000);
                    break;

                default:
                    break;
                }

            }

        }

    }

    private void showToast() {

        // The play_error toast is posted to the handler's looper and shown only while isAutoPlay
        // is true.
        LogUtil.debug(TAG + " showToast >>>>>>>>>>> isAutoPlay : " + isAutoPlay);

        if (isAutoPlay) {

            mHandler.post(new Runnable() {

                @Override
                public void run() {

                    LogUtil.debug(TAG + " showToast");

                    ToastUtil.show(TTApplication.getAppContext(), TTApplication.getInstance().getString(R.string.play_error));
                }
            });

        }

    }

    final void showTipToast() {

        // Shows the play_vod_lose toast after an empty list is loaded, again only while isAutoPlay
        // is true.
        LogUtil.debug(TAG + " showTipToast >>>>>>>>>>>>> isAutoPlay: " + isAutoPlay);

        if (isAutoPlay) {

            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    LogUtil.debug(TAG + " showTipToast");

                    ToastUtil.show(TTApplication.getAppContext(), TTApplication.getInstance().getString(R.string.play_vod_lose));
                }
            });

        }

    }

    private void calcLivePlayPosition() {

        // On a new thread, scans the cached time blocks starting after livePosition for the first
        // block where TimeUtils.compareWithNow returns 0. When livePosition is the last block the
        // scan wraps to 0: with 6 blocks and livePosition 5 it resets to -1 and scans from 0. A
        // match records a play count and stores the index in the player cache.
        if (!isComple) {

            isComple = true;

            new Thread(new VlcRunnable() {

                @Override
                public void run(Object object) {

                    List<LiveTimeBlock> list = PlayerDataCacheManager.getInstance().getTimeBlock();

                    if (list.size() == 0) {

                        livePosition = -1;

                    }

                    if (livePosition + 1 == list.size()) {

                        livePosition = -1;

                    }

                    for (int i = livePosition + 1; i < list.size(); i++) {

                        LiveTimeBlock liveTimeBlock = list.get(i);

                        if (TimeUtils.compareWithNow(liveTimeBlock.getStime(), liveTimeBlock.getEtime()) == 0) {

                            livePosition = i;

                            // 记录直播节目的播放频率
                            PlayRecordUtils.recordLiveProgramCounter(liveTimeBlock.getProgramId());

                            // 用于刷新数据
                            PlayerDataCacheManager.getInstance().setPlayIndex(livePosition);

                            break;
                        }
                    }
                    isComple = false;
                }
            })

            .start();

        }

    }

    private void executeUpdateProgress() {

        // Runs once for each registered callback, so with two callbacks every sample and side
        // effect happens twice per tick. For media type 2 it stores position and duration for
        // history and the seek bar.
        if (mCallback != null) {

            for (AudioPlayerCallback c : mCallback.keySet()) {

                try {
                    int currentPosition = getCurrentPosition();

                    if (currentPosition >= 0 && getCurrentMedia() != null && getCurrentMedia().getMediaType() == 2) {

                        currentPlayPosition = currentPosition;

                        // 用于刷新数据
                        PlayerDataCacheManager.getInstance().setSeekBarPlayPosition(currentPlayPosition);

                        PlayerDataCacheManager.getInstance().setSeekBarMaxLength(getDuration());

                        currentPlayDuration = getDuration();

                        LogUtil.debug("TTFM/AudioService >>> %d----------------------%d", currentPlayPosition, getDuration());
                    }

                    // 由有数据变成无数据的时候（现象是播放主页面播放按钮变为播放状态）
                    if (currentPosition < 0) {

                        // A negative position returns from the whole method, so callbacks later in
                        // the loop are not updated on this tick.
                        isChanglePlayStatus = false;

                        return;
                    }

                    // A valid position proves playback works, so history may be saved and retries
                    // refill to 3.
                    isPlaySuccess = true;

                    maxRetry = 3;

                    if (!isChanglePlayStatus) {

                        isChanglePlayStatus = true;

                        executePlayState(EventConstants.MediaUpdateState);

                    }

                    c.updateUI();

                    if (AppPrefs.isAdvertPointStatus() && getCurrentMedia() != null) {

                        List<AdvertPointInfo> advertPoints = getCurrentMedia().getAdvertPoints();

                        if (advertPoints != null && advertPoints.size() > 0) {

                            for (AdvertPointInfo advertPointInfo : advertPoints) {

                                // 当前时间是指视频进度条时间
                                if (currentPlayPosition <= 0) {

                                    // Returns from the whole method, not just this loop.
                                    return;
                                }

                                // Advert points that do not start at 0 are skipped when the
                                // position is inside them: btime 60, etime 90 and position 75000
                                // seek to 90000. Only the first matching point is handled per
                                // tick.
                                if (advertPointInfo.getBtime() != 0 && currentPlayPosition >= advertPointInfo.getBtime() * 1000
                                        && currentPlayPosition <= advertPointInfo.getEtime() * 1000) {

                                    seekTo(advertPointInfo.getEtime() * 1000);

                                    break;

                                }

                            }
                        }
                    }

                    // HI_TYPE_NORMAL_FM items of media type 1 refresh the live block on every
                    // tick; isComple keeps the searches from overlapping.
                    if (getCurrentMedia() != null && getCurrentMedia().getRecordType() == PlayHistoryBean.EHItemType.HI_TYPE_NORMAL_FM.getValue()
                            && getCurrentMedia().getMediaType() == 1) {

                        calcLivePlayPosition();

                    }

                } catch (RemoteException e) {
                    e.printStackTrace();
                }

            }

        }

    }

    /**
     * Each execute method calls every registered callback in turn; a RemoteException from one
     * client is printed and the rest are still called.
     */
    private void executePrepared() {

        if (mCallback != null) {

            for (AudioPlayerCallback c : mCallback.keySet()) {

                try {

                    c.prepared();

                } catch (RemoteException e) {
                    e.printStackTrace();
                }

            }

        }

    }

    private void executeStartPrepar() {

        if (mCallback != null) {

            for (AudioPlayerCallback c : mCallback.keySet()) {

                try {

                    c.startPrepare();

                } catch (RemoteException e) {
                    e.printStackTrace();
                }

            }

        }

    }

    /**
     * Used for every EventConstants state code the service reports.
     */
    final void executePlayState(int playStatus) {

        if (mCallback != null) {

            for (AudioPlayerCallback c : mCallback.keySet()) {

                try {

                    c.updateState(playStatus);

                } catch (RemoteException e) {
                    e.printStackTrace();
                }

            }

        }

    }

    private void executeCompletion() {

        if (mCallback != null) {

            for (AudioPlayerCallback c : mCallback.keySet()) {

                try {

                    c.completion();

                } catch (RemoteException e) {
                    e.printStackTrace();
                }

            }

        }

    }

    /**
     * Forwards the raw buffering percent, before onBufferingUpdate converts it.
     */
    private void executeBufferingUpdate(int per) {

        if (mCallback != null) {

            for (AudioPlayerCallback c : mCallback.keySet()) {

                try {

                    c.bufferingUpdate(per);

                } catch (RemoteException e) {
                    e.printStackTrace();
                }

            }

        }

    }

}
