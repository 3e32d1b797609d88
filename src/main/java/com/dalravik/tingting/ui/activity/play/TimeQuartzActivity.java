/*
 * Sleep timer screen: the user picks a preset duration and toggles a countdown that ends in a
 * broadcast alarm. Starting a countdown saves the start time and duration in AppPrefs and sets the
 * alarm through AlarmManager. restoreState reads the saved values back on create, and onResume
 * redraws the on/off state and restarts one-second ticks. Each tick, a TimerTask posts to the main
 * handler, which shows the remaining time and hides the list and label once it runs out.
 * handleCreate must run first because it loads the preset arrays.
 */
package com.dalravik.tingting.ui.activity.play;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.util.TimeUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class TimeQuartzActivity extends BaseOtherActivity {

	@Bind(R.id.time_sleep_listview)
	ListView timeListView;
	@Bind(R.id.time_sleep_icon)
	ImageView timeSleepIcon;
	@Bind(R.id.time_sleep_time)
	TextView showTime;
	
	/**
	 * 选择项
	 */
	int selectedIndex = 0;

	/**
	 * 可选时间数据
	 */
	private int[] presetDurations;
	/**
	 * Parallel to presetDurations: label i names the duration in seconds at index i, so both
	 * arrays need the same length and order.
	 */
	private String[] sleepTimeLabels;

	/**
	 * 适配器
	 */
	private SleepTimeAdapter timeAdapter;

	/**
	 * 计时器标示位
	 */
	private boolean timerActive = false;

	/**
	 * 更新状态
	 */
	private long startTime;
	/**
	 * Length in seconds. startTime is a wall-clock time in milliseconds, so the end is startTime +
	 * durationSeconds * 1000.
	 */
	private int durationSeconds;
	/**
	 * One timer thread serves the whole activity and is cancelled in onDestroy; only its tasks are
	 * replaced.
	 */
	private final Timer timer = new Timer();
	private TimerTask countdownTask;

    @Override
    protected void onCustomClick(View v) {
    }

    @Override
	public View initContentView() {
		return getContentView(R.layout.time_sleep);
	}

	@Override
	public void handleCreate() {
		setRightImageVisibility(View.GONE);
		setCenterViewContent(R.string.lable_time_close);
		// 初始化可选时间数据
		presetDurations = getResources().getIntArray(R.array.countdown);
		sleepTimeLabels = getResources().getStringArray(R.array.times);

		// 初始化适配器，列表
		timeAdapter = new SleepTimeAdapter(this);
		timeListView = (ListView) findViewById(R.id.time_sleep_listview);
		timeListView.setAdapter(timeAdapter);

		// 恢复状态
		restoreState();
	}

	@OnClick(R.id.time_sleep_icon)
	void clickControlView() {
		// Starting takes the selected preset as the duration and calls startCountdown while
		// timerActive is still false, which startCountdown needs in order to save state and set
		// the alarm. Stopping returns the selection to the first preset and clears the alarm,
		// saved state and ticks. The flag flips only at the end for that reason.
		if (!timerActive) {
			showTime.setVisibility(View.VISIBLE);
			timeListView.setVisibility(View.VISIBLE);
			if (timeAdapter != null) {
				timeAdapter.notifyDataSetChanged();
			}
			timeSleepIcon.setImageResource(R.drawable.open);
			startTime = System.currentTimeMillis();
			durationSeconds = presetDurations[selectedIndex];
			startCountdown();
		} else {
			// 还原选中时间
			selectedIndex = 0;
			cancelAlarm();
			showTime.setVisibility(View.GONE);
			timeListView.setVisibility(View.GONE);
			timeSleepIcon.setImageResource(R.drawable.private_radio_close);
			clearTimer();
		}
		timerActive = !timerActive;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// refreshCountdown may find the time already over and set timerActive to false, so the
		// second check keeps the ticks from restarting then. Because timerActive is true here,
		// startCountdown only restarts the ticks and leaves the saved state and alarm alone.
		if (timerActive) {
			showTime.setVisibility(View.VISIBLE);
			timeListView.setVisibility(View.VISIBLE);
			timeSleepIcon.setImageResource(R.drawable.open);
			refreshCountdown();
			if (timerActive) {
				startCountdown();
			}
		} else {
			showTime.setVisibility(View.GONE);
			timeListView.setVisibility(View.GONE);
			timeSleepIcon.setImageResource(R.drawable.private_radio_close);
		}
		MobclickAgent.onPageStart("TimeQuartzActivity"); //统计页面
		MobclickAgent.onResume(this);
	}

	class SleepTimeAdapter extends BaseAdapter {

		private Context context;
		final TimeQuartzActivity activity = TimeQuartzActivity.this;

		public SleepTimeAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			return sleepTimeLabels.length;
		}

		@Override
		public Object getItem(int position) {
			return sleepTimeLabels[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;

			if (convertView == null) {

				convertView = LayoutInflater.from(context).inflate(
						R.layout.time_sleep_item, null);

				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			holder.title.setText(sleepTimeLabels[position]);

			// A tap on a row's layout goes to TimeQuartzItemClickListener with the row position.
			holder.background.setOnClickListener(new TimeQuartzItemClickListener(this, position));

			// The else branch matters because rows are recycled; only the selected row shows its
			// check icon.
			if (selectedIndex == position) {
				holder.icon.setVisibility(View.VISIBLE);
			} else {
				holder.icon.setVisibility(View.GONE);
			}
			return convertView;
		}

	}

	static class ViewHolder {
		@Bind(R.id.time_sleep_item_layout)
		RelativeLayout background;
		@Bind(R.id.time_sleep_item_title)
		TextView title;
		@Bind(R.id.time_sleep_item_icon)
		ImageView icon;

		public ViewHolder(View rootView) {
			ButterKnife.bind(this, rootView);
		}
	}

	public void restoreState() {
		startTime = AppPrefs.getPlayTimerStart();
		durationSeconds = AppPrefs.getPlayTimerRange();
		
		// A saved duration selects the preset of the same value. If several match, the last wins;
		// if none match, the selection keeps its current value.
		if (0 != durationSeconds) {
			for (int i = 0; i < presetDurations.length; i++) {
				if (durationSeconds == presetDurations[i]) {
					selectedIndex = i;
				}
			}
		}
		
		if (startTime != 0 && durationSeconds != 0) {
			// For example, a start of 1,000,000 ms with 600 s ends at 1,600,000 ms. If now is past
			// that, the countdown expired while the screen was away, so saved state and alarm are
			// cleared; otherwise it is still running.
			if (startTime + durationSeconds * 1000 < System.currentTimeMillis()) {
				timerActive = false;
				clearTimer();
				cancelAlarm();
			} else {
				timerActive = true;
			}
		} else {
			// With either saved value at 0 the timer counts as off, and the alarm is not cancelled
			// here.
			timerActive = false;
			clearTimer();
		}
	}

	final void refreshCountdown() {
		// The remaining time is shown while positive. At or past the end, saved state and ticks
		// are cleared and the screen returns to its off look.
		long endTime = startTime + durationSeconds * 1000;
		long millisLeft = endTime - System.currentTimeMillis();
		if (millisLeft > 0) {
			showTime.setText(TimeUtils.formatDuration(millisLeft));
		} else {
			clearTimer();
			showTime.setVisibility(View.GONE);
			timeListView.setVisibility(View.GONE);
			timeSleepIcon.setImageResource(R.drawable.private_radio_close);
			timerActive = false;
		}
	}

	/**
	 * Zeroes both saved values, which restoreState reads as no timer, and stops the current tick
	 * task; the Timer thread itself keeps running.
	 */
	private void clearTimer() {
		AppPrefs.setPlayTimerStart(0);
		AppPrefs.setPlayTimerRange(0);
		if (null != countdownTask) {
			countdownTask.cancel();
		}
	}
	
	/**
	 * Sets a wake-up alarm at cal's time for the sleep broadcast, or cancels it when cal is null.
	 * Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on each call, so a new
	 * time replaces the earlier alarm and cancel removes it.
	 */
	public static void scheduleAlarm(Calendar cal) {
		AlarmManager am = (AlarmManager) TTApplication.getInstance()
				.getSystemService(Context.ALARM_SERVICE);

		Intent intent = new Intent("com.tingtingfm.radio.SleepIntent");
		PendingIntent pending = PendingIntent.getBroadcast(TTApplication.getInstance(), 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		if (cal != null) {
			am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pending);
		} else {
			am.cancel(pending);
		}

	}

	public static void cancelAlarm() {
		scheduleAlarm(null);
	}

	private void startCountdown() {
		// Only a fresh start saves the start time and duration and sets the alarm for their end; a
		// running countdown just gets its ticks restarted.
		if (!timerActive) {
			AppPrefs.setPlayTimerStart(startTime);

			AppPrefs.setPlayTimerRange(durationSeconds);

			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(startTime + durationSeconds * 1000);
			scheduleAlarm(cal);
		}

		// The previous task is cancelled first so that only one task posts ticks. A cancelled
		// TimerTask cannot be scheduled again, hence a new one each time.
		if (countdownTask != null) {
			countdownTask.cancel();
		}
		countdownTask = new TimerTask() {
			@Override
			public void run() {
				// Runs on the timer thread, so the view update is handed to the handler, which was
				// created on the main thread.
				handler.sendEmptyMessage(0);
			}
		};

		// First tick at once, then every 1000 ms.
		timer.schedule(countdownTask, 0, 1000);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Ticks stop while the screen is hidden; the alarm and saved state stay, and onResume
		// restarts the ticks.
		if (countdownTask != null) {
			countdownTask.cancel();
		}
		MobclickAgent.onPageEnd("TimeQuartzActivity");  //统计页面
        MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}

    Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			refreshCountdown();
		};
	};
	

	/**
	 * Restarts the countdown from now with the selected preset. timerActive is cleared just for
	 * the startCountdown call, so that call saves the new start and duration and replaces the
	 * alarm; the flag is then set back.
	 */
	final void restartCountdown() {
		startTime = System.currentTimeMillis();
		durationSeconds = presetDurations[selectedIndex];
		timerActive = false;
		startCountdown();
		timerActive = true;
	}
}
