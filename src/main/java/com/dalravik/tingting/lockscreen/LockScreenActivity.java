/*
 * Shows a lock screen above the keyguard with the current item's title, artwork, a blurred
 * background, the date and a ticking clock, plus previous, play/pause and next buttons. onCreate
 * builds the views and starts a one-second Timer whose ClockTask posts to the shared handler;
 * LockScreenView posts MSG_CLOSE to the same handler once it has been slid far enough. Between
 * onResume and onPause the activity is registered with AudioServiceController as an IAudioPlayer,
 * so updateState can refresh the text and buttons when playback info changes. The buttons send
 * broadcast intents rather than calling the controller, and the shown state is later resynced from
 * the controller.
 */
package com.dalravik.tingting.lockscreen;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.category.FastBlur;
import com.dalravik.tingting.util.StatusBarTintManager;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.TimeUtils;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.play.lib.EventConstants;
import com.dalravik.tingting.play.interfaces.IAudioPlayer;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Timer;
import java.util.TimerTask;

/**
 * lockscreen
 */
public class LockScreenActivity extends Activity implements View.OnClickListener, IAudioPlayer {
	/**
	 * log标签
	 */
	private static String TAG = "TTFM/LockScreenActivity >>> ";

	/**
	 * Handler message codes: LockScreenHandler finishes the activity on MSG_CLOSE and redraws the
	 * clock on MSG_UPDATE_CLOCK.
	 */
	public static final int MSG_CLOSE = 1;
	public static final int MSG_UPDATE_CLOCK = 2;

	/**
	 * Created during construction on the thread that builds the activity, so messages posted from
	 * the Timer thread and from LockScreenView are handled there and can touch views.
	 */
	Handler handler = new LockScreenHandler(this);

	private TextView titleView, subTitleView;

	/**
	 * 界面背景
	 */
	private ImageView backgroundImage;

	/**
	 * 专辑图
	 */
	ImageView albumImage;

	/**
	 * 控制按钮和播放动画
	 */
	private ImageView previousButton, pauseButton, nextButton, playAnimationView;

	/**
	 * 滑动view
	 */
	private LockScreenView slideView;

	/**
	 * 滑动中的view
	 */
	private RelativeLayout slideLayout;

	/**
	 * 当前日期
	 */
	private TextView dateView;

	/**
	 * 当前时间
	 */
	TextView timeView;

	/**
	 * 定时器
	 */
	private Timer clockTimer;

	private AudioServiceController audioController;

	/**
	 * True while the play icon is shown; onClick toggles it and updatePlayState overwrites it from
	 * the controller.
	 */
	private boolean isPaused = false;

	@SuppressLint("NewApi")
	protected StatusBarTintManager tintManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(1);
		// Together with FLAG_SHOW_WHEN_LOCKED this lets the window appear over the keyguard and
		// dismiss it.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		setContentView(R.layout.lockscreen_main);
		initViews();
		// FLAG_TRANSLUCENT_STATUS exists only from API 19 (KITKAT), so the translucent bar and
		// tint are set up only on those versions.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
			tintManager = new StatusBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setStatusBarTintResource(R.color.transparent);
		}
	}
	@SuppressLint("NewApi")
	@TargetApi(19)
	private void setTranslucentStatus(boolean on) {
		// Sets or clears only the translucent-status bit, keeping the window's other flags;
		// setAttributes is needed for the change to take effect.
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}


	private void initViews() {
		// The slide view needs its sliding layout and handler before any touch arrives, because it
		// uses both without null checks.
		slideView = (LockScreenView) findViewById(R.id.lockscreenmaskview);
		slideLayout = (RelativeLayout) findViewById(R.id.lockscreen_relativeLayout);
		slideView.setSlidingLayout(slideLayout);
		slideView.setEventHandler(handler);
		dateView = (TextView) findViewById(R.id.lockscreen_date);
		timeView = (TextView) findViewById(R.id.lockscreen_time);
		titleView = (TextView) findViewById(R.id.lockscreen_title2);
		subTitleView = (TextView) findViewById(R.id.lockscreen_title1);
		backgroundImage = (ImageView) findViewById(R.id.lockscreen_bg);
		albumImage = (ImageView) findViewById(R.id.lockscreen_url);

		previousButton = (ImageView) findViewById(R.id.lockscreen_previous);
		pauseButton = (ImageView) findViewById(R.id.lockscreen__pause);
		nextButton = (ImageView) findViewById(R.id.lockscreen_next);

		playAnimationView = (ImageView) findViewById(R.id.play_animation);
		// The play_animation background must be an AnimationDrawable, or this cast fails.
		AnimationDrawable animationDrawable = (AnimationDrawable) playAnimationView.getBackground();
		animationDrawable.start();

		previousButton.setOnClickListener(this);
		pauseButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);

		// The date is set once here, while the timer updates only the time text.
		updateDate();
		startClock();

		// audioController must be assigned before refreshInfo, which reads from it.
		audioController = AudioServiceController.getInstance();
		refreshInfo();
	}

	/**
	 * 刷新界面数据
	 */
	private void refreshInfo() {
		// Reads the title, subtitle and picture URL afresh from the controller on each call;
		// horizontal scrolling keeps a long title on one line.
		loadPicture(audioController.getPictureUrl());
		subTitleView.setText(audioController.getSubTitle());
		titleView.setText(audioController.getTitle());
		titleView.setHorizontallyScrolling(true);
	}

	/**
	 * 加载专辑图
	 * 
	 * @param pictureUrl
	 */
	private void loadPicture(String pictureUrl) {
		// A null or empty URL puts the default album art in place and leaves the background
		// unchanged; otherwise the loaded bitmap reaches the album view and background through
		// PictureLoadListener.
		if(TextUtils.isEmpty(pictureUrl)) {
			albumImage.setImageResource(R.drawable.play_album_bg);
		} else {
			ImageLoader.getInstance().displayImage(pictureUrl, backgroundImage, new PictureLoadListener(LockScreenActivity.this));
		}
	}

	void applyBlurBackground(Bitmap bkg) {
		@SuppressWarnings("deprecation")
		Bitmap overlay = Bitmap
				.createBitmap(bkg.getWidth() / 8, bkg.getWidth() / 8, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(overlay);

		Paint paint = new Paint();
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);

		canvas.drawBitmap(bkg, new Rect(0, 0, bkg.getWidth(), bkg.getHeight()), new Rect(0, 0, overlay.getWidth(), overlay.getHeight()),
				paint);
		float blurRadius = 5f;
		Bitmap output = FastBlur.blur(overlay, (int) blurRadius);

		backgroundImage.setImageBitmap(output);
	}

	/**
	 * 开启时间更新
	 */
	private void startClock() {
		// A non-daemon Timer whose first tick runs at once and then every 1000 ms; its thread
		// keeps running until stopClock cancels it.
		clockTimer = new Timer(false);
		TimerTask clockTask = new ClockTask(this);
		clockTimer.schedule(clockTask, 0, 1000);
	}

	/**
	 * 更新日期
	 */
	private void updateDate() {
		String[] dateTime = TimeUtils.getDateParts(this);
		// The three date parts fill the placeholders of the lockscreen_date string.
		dateView.setText(this.getString(R.string.lockscreen_date, dateTime[0], dateTime[1], dateTime[2]));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registers for controller callbacks and resyncs the text and buttons, since playback may
		// have changed while the activity was not in front.
		if (audioController != null) {
			audioController.addAudioPlayer(this);
			refreshInfo();
			updatePlayState();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (audioController != null) {
			// Unregisters so controller updates stop reaching the activity while it is not in
			// front.
			audioController.removeAudioPlayer(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopClock();
	}

	/**
	 * 停止计时
	 */
	private void stopClock() {
		// Nulling the field makes a second call do nothing.
		if (clockTimer != null) {
			clockTimer.cancel();
			clockTimer = null;
		}
	}

	/**
	 * 屏蔽返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed, so the screen closes by sliding.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.lockscreen_previous:
			sendBroadcast(new Intent("com.tingtingfm.radio.remote.Backward"));
			break;
		// The icon flips at once; the remote action itself is carried out by whatever receives the
		// broadcast.
		case R.id.lockscreen__pause:
			Intent intent = new Intent("com.tingtingfm.radio.remote.PlayPause");
			// The icon flips before the broadcast is sent. updatePlayState later sets it and
			// isPaused from the controller.
			if (isPaused) {
				pauseButton.setImageResource(R.drawable.lock_pause);
				isPaused = false;
			} else {
				pauseButton.setImageResource(R.drawable.lock_play);
				isPaused = true;
			}
			sendBroadcast(intent);
			break;
		case R.id.lockscreen_next:
			sendBroadcast(new Intent("com.tingtingfm.radio.remote.Forward"));
			break;
		}
	}

	/**
	 * Of the IAudioPlayer callbacks, only updateState acts; the others are intentionally empty.
	 */
	@Override
	public void bufferingUpdate(int percent) {

	}

	@Override
	public void completion() {
	}

	@Override
	public void updateUI() {
	}

	@Override
	public void prepared() {
	}

	@Override
	public void startPrepare() {
	}

	@Override
	public void updateState(int state) {
		// 12288: 播放信息已更新
		if (state == EventConstants.MediaUpdateState) {
			refreshInfo();
			updatePlayState();
		}
	}

	/**
	 * 更新播放状态
	 */
	private void updatePlayState() {
		if (audioController != null) {
			// The pause icon shows while playing and the play icon otherwise, with isPaused kept
			// in step.
			if (audioController.isPlaying()) {
				pauseButton.setImageResource(R.drawable.lock_pause);
				isPaused = false;
			} else {
				pauseButton.setImageResource(R.drawable.lock_play);
				isPaused = true;
			}

			// For live play type both skip buttons are disabled; otherwise each is enabled from
			// hasNext or hasPrevious.
			if (AppPrefs.getPlayType() == EnumPlayType.PLAYTYPE_LIVE) {
				previousButton.setEnabled(false);
				nextButton.setEnabled(false);
			} else {
				if (audioController.hasNext())
					nextButton.setEnabled(true);
				else
					nextButton.setEnabled(false);

				if (audioController.hasPrevious())
					previousButton.setEnabled(true);
				else
					previousButton.setEnabled(false);
			}
			LogUtil.debug(TAG + "changeDisplayPlayState mPrevious:" + previousButton.isEnabled() + " ...mNext:"
					+ nextButton.isEnabled());
		}
	}

}
