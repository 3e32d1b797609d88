/*
 * Shows the locally cached appointments as a list sorted by start time, with a clear action and a
 * delete confirmation for each row. LoadOrdersTask reads and sorts them off the UI thread, then
 * hands the list to processMessage through basicHandler as messageLoad. processMessage appends the
 * list to appointments, which the adapter displays. The delete and clear prompts are CommonDialog
 * instances whose button listeners are given this activity. The messageDelete and messageClear
 * branches update appointments and the empty state, then call SocialActions.startShakeService.
 */
package com.dalravik.tingting.ui.activity.my;

import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.AppointmentInfo;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.OrderAdapter;
import com.dalravik.tingting.util.SocialActions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrderActivity extends BaseOtherActivity implements OnTingTingListener {
	@Bind(R.id.list_order)
	PullToRefreshListView mListView;
	@Bind(R.id.rlayout_empty_order)
	RelativeLayout emptyLayout;
	/**
	 * Message codes matched in processMessage's switch, so they must stay distinct compile-time
	 * constants.
	 */
	private final int messageLoad = 1;
	final int messageDelete = 2;
	final int messageClear = 3;

	LocalCacheDao appointmentManager;
	private OrderAdapter orderAdapter;
	/**
	 * One list shared with the adapter through setData; delete and clear change it in place and
	 * then only notify the adapter.
	 */
	ArrayList<AppointmentInfo> appointments = new ArrayList<>();

	@Override
	protected void onCustomClick(View v) {

	}

	@Override
	public View initContentView() {
		return getContentView(R.layout.activity_order);
	}

	@Override
	public void handleCreate() {
		// Only the bottom of the list can be pulled, and the load branch ends that gesture with
		// onRefreshComplete.
		mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		setCenterViewContent(R.string.title_my_order);
		setRightTextVisibility(View.VISIBLE);
		setRightTextContent(R.string.title_clear);
		appointmentManager = LocalCacheDao.getInstance(this);
		orderAdapter = new OrderAdapter(this);
		mListView.setAdapter(orderAdapter);
		orderAdapter.setListener(this);
		// Started last, once the adapter and its listener are set, so the loaded rows have an
		// adapter to land in.
		new LoadOrdersTask().execute();
	}

	@Override
	public void listenerMethod(int position, String action, int programId) {
		// programId and action are ignored. Only the adapter-reported position goes to the confirm
		// listener.
		final CommonDialog.Builder customBuilder = new CommonDialog.Builder(OrderActivity.this).setMessage(R.string.title_delete_order)
				.setPositiveButton(R.string.title_true, new OrderConfirmClickListener(this, position)).setNegativeButton(R.string.title_false, new OrderIgnoreClickListener(this));

		customBuilder.create();
		customBuilder.show();
	}

	@Override
	protected void onRightTextClick() {
		final CommonDialog.Builder customBuilder = new CommonDialog.Builder(OrderActivity.this).setMessage(R.string.label_order_clear)
				.setNegativeButton(R.string.title_false, new OrderDismissClickListener(this)).setPositiveButton(R.string.title_true, new OrderClearClickListener(this));
		customBuilder.create();
		customBuilder.show();
	}

	/**
	 * Orders appointments by start times written as hour:minute:second, comparing each field as a
	 * number, so 9:05:00 sorts before 10:00:00 even though the text "9" sorts after "1". A parse
	 * error or a missing field makes the pair compare as equal.
	 */
	class OrderTimeComparator implements Comparator {

		@Override
		public int compare(Object leftObj, Object rightObj) {
			int comparator;
			AppointmentInfo leftInfo = (AppointmentInfo) leftObj;
			AppointmentInfo rightInfo = (AppointmentInfo) rightObj;
			String leftTime = leftInfo.getStartTime();
			String rightTime = rightInfo.getStartTime();
			String[] leftParts = leftTime.split(":");
			String[] rightParts = rightTime.split(":");
			try {
				if (Integer.valueOf(leftParts[0]) <= Integer.valueOf(rightParts[0])) {
					if (Integer.valueOf(leftParts[0]) < Integer.valueOf(rightParts[0])) {
						comparator = -1;
					} else {
						if (Integer.valueOf(leftParts[1]) <= Integer.valueOf(rightParts[1])) {
							if (Integer.valueOf(leftParts[1]) < Integer.valueOf(rightParts[1])) {
								comparator = -1;
							} else {
								if (Integer.valueOf(leftParts[2]) <= Integer.valueOf(rightParts[2])) {
									if (Integer.valueOf(leftParts[2]) < Integer.valueOf(rightParts[2])) {
										comparator = -1;
									} else {
										comparator = 0;
									}
								} else {
									comparator = 1;
								}

							}
						} else {
							comparator = 1;
						}
					}
				} else {
					comparator = 1;
				}
			} catch (Exception e) {
				comparator = 0;
			}
			return comparator;
		}

	}

	/**
	 * 加载数据
	 */
	private void loadAppointments() {
		// 加载并排序
		List<AppointmentInfo> loadAppointments = appointmentManager.getAppointments();
		// Sorting happens on the background thread, so the UI thread receives an already ordered
		// list.
		Collections.sort(loadAppointments, new OrderTimeComparator());
		// 更新
		basicHandler.obtainMessage(messageLoad, loadAppointments).sendToTarget();
	}

	@Override
	protected void processMessage(Message msg) {
		super.processMessage(msg);
		switch (msg.what) {
		case messageLoad:
			mListView.onRefreshComplete();
			// 更新主数据
			ArrayList<AppointmentInfo> loadedAppointments = (ArrayList<AppointmentInfo>) msg.obj;
			// Appends rather than replaces, so a second load would add its rows after the existing
			// ones.
			appointments.addAll(loadedAppointments);
			// 更新adapter
			orderAdapter.setData(appointments);
			orderAdapter.notifyDataSetChanged();
			updateEmptyState();

			break;
		case messageDelete:
			// 更新主数据
			AppointmentInfo appointmentInfo = (AppointmentInfo) msg.obj;
			// Removes the first element equal to msg.obj, as judged by AppointmentInfo's equals.
			appointments.remove(appointmentInfo);
			// 更新adapter
			orderAdapter.notifyDataSetChanged();
			updateEmptyState();
			SocialActions.startShakeService(this);
			break;
		case messageClear:
			// 更新主数据
			appointments.clear();
			// 更新adapter
			orderAdapter.notifyDataSetChanged();
			updateEmptyState();
			SocialActions.startShakeService(this);
			break;
		}
		
	}

	/**
	 * 更新清空按钮和空页面的显示
	 */
	private void updateEmptyState() {
		// An empty list disables the clear text and attaches the empty layout. A non-empty list
		// only re-enables the clear text.
		if (appointments.size() == 0) {
			setRightTextEnable(false);
			emptyLayout.setVisibility(View.VISIBLE);
			mListView.setEmptyView(emptyLayout);
		} else {
			setRightTextEnable(true);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		SocialActions.startShakeService(this);
	}

	/**
	 * 异步任务加载数据
	 */
	private class LoadOrdersTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// Runs on the AsyncTask worker thread; its result reaches the views only through
			// basicHandler.
			loadAppointments();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		}

	}
}
