/*
 * Drives a radio station's detail screen: a list whose header shows the station's title, operator,
 * favourite and comment controls, and whose rows switch between a day's programme schedule, host
 * entries and intro entries. handleCreate reads fm_id, binds one DetailAudioFrequencyAdapter to
 * the shared lists and starts the detail request. Two matching tab rows, one in the header and one
 * sticky copy shown by onScroll, reach the same customOnClick cases. A day picked in the bottom
 * menu arrives as handler message 10001–10007, which copies that day's programmes and posts
 * MSG_REFRESH_LIST. A tapped row goes through listenerMethod to onProgrammeClicked, which plays,
 * asks, or saves or deletes an appointment.
 */
package com.dalravik.tingting.ui.activity.infopage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.PlayerState;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.AnchorBean;
import com.dalravik.tingting.bean.AppointmentInfo;
import com.dalravik.tingting.bean.FrequencyBean;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.bean.PopWindowMenu;
import com.dalravik.tingting.bean.RadioFrequency;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.common.util.DensityUtil;
import com.dalravik.tingting.common.util.ScreenUtil;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.mview.XListView;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.request.DetialRadioFrequencyRequest;
import com.dalravik.tingting.request.RadioFrequencyDetailRequest;
import com.dalravik.tingting.response.DetailRadioFrequencyResponse;
import com.dalravik.tingting.response.RadioFrequencyDetailResponse;
import com.dalravik.tingting.ui.activity.base.AbstractActivity;
import com.dalravik.tingting.ui.adapter.DetailAudioFrequencyAdapter;
import com.dalravik.tingting.ui.adapter.MenuDayAdapter;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.TimeUtils;
import com.dalravik.tingting.view.MiniPlayerView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 电台详情
 * 
 */
public class RadioFrequencyDetailActivity extends AbstractActivity implements
		AbsListView.OnScrollListener, OnTingTingListener {

	/**
	 * Handler message that rebinds the programme list; its value stays apart from the day ids
	 * 10001–10007 and the appointment ids 10008 and 10009, so processMessage can tell them apart.
	 */
	private static final int MSG_REFRESH_LIST = 1;

	/**
	 * Header inflated separately and added to the list, so it scrolls with the rows; most header
	 * controls are looked up from it rather than from the root view.
	 */
	private View headView;
	private TextView headDateText;
	private TextView dateText;
	/**
	 * Station detail used by the header, favourite, comment and appointment code; the click
	 * handlers check it for null, while updateHeader and buildAppointment dereference it directly.
	 */
	RadioFrequencyDetailResponse.RadioFrequencyDetailInfo detailInfo;
	private TextView performerText;
	private TextView commentCountText;
	private TextView commentIconText;
	private TextView favoriteText;
	private XListView listView;
	private RelativeLayout commentLayout;
	DetailAudioFrequencyAdapter adapter;
	private RelativeLayout titleBar;
	/**
	 * Copy of the tab row outside the list, made visible by onScroll once the header's own tabs
	 * reach the title bar.
	 */
	private RelativeLayout stickyTabLayout;
	private TextView playAllText;
	private TextView headPlayAllText;
	private TextView titleText;
	private TextView onPlayText;
	private ImageView backButton;
	private RelativeLayout playLayout;
	private Context context;
	private RelativeLayout dateLayout;
	private RelativeLayout tabLayout;
	private Dialog menuDialog;
	private ListView menuListView;
	private MenuDayAdapter menuAdapter;
	/**
	 * Scratch values written by the date menu loop; after the loop they hold the values for
	 * dayList index 0.
	 */
	private int weekDay;
	private String selectedDay;
	private TextView leftTab;
	private TextView centerTab;
	private TextView rightTab;
	private TextView programTab;
	private TextView hostTab;
	private TextView introTab;
	/**
	 * Height of the header tab row, read in onWindowFocusChanged; it stays 0 until the window
	 * first gains focus, so onScroll before then compares against the title bar's top alone.
	 */
	private int tabLayoutHeight;
	/**
	 * Last tab clicked, from either row; customOnClick compares it against both views of a pair,
	 * so pressing the same tab again in either row does not rebind the adapter.
	 */
	private View selectedTabView;
	/**
	 * Rows for the chosen day; the adapter is pointed at this same list, and processMessage
	 * refills it in place with clear and addAll.
	 */
	ArrayList<RadioFrequency> programmes = new ArrayList<RadioFrequency>();
	/**
	 * One entry per day, each with a yyyy-MM-dd day string and its programme list; the label
	 * helpers compare against the exact String objects at index 0 and 1.
	 */
	ArrayList<DetailRadioFrequencyResponse.DetailRadioFrequency> dayList = new ArrayList<DetailRadioFrequencyResponse.DetailRadioFrequency>();
	/**
	 * Replaced in handleCreate by the list from LocalCacheDao after the adapter has been given the
	 * initial empty list; later setAppointments calls hand the adapter the loaded one.
	 */
	private List<AppointmentInfo> appointments = new ArrayList<AppointmentInfo>();
	ArrayList<FrequencyBean> introList = new ArrayList<FrequencyBean>();
	ArrayList<AnchorBean> hostList = new ArrayList<AnchorBean>();
	/**
	 * Indices shared by setTopTabSelected and setSubTabSelected so both tab rows stay in step.
	 */
	private final int TAB_LEFT = 0;
	private final int TAB_CENTER = 1;
	private final int TAB_RIGHT = 2;
	/**
	 * Overwritten in handleCreate with the fm_id extra, or 0 when the extra is absent, whenever
	 * the intent is non-null.
	 */
	int fmId = 47;
	/**
	 * Day string of the shown schedule, compared by equals with today's yyyy-MM-dd date, so it
	 * must be non-null before onProgrammeClicked or the scroll-to-now step of MSG_REFRESH_LIST
	 * runs.
	 */
	String currentDay;
	/**
	 * Index into dayList read by the 10001–10007 messages; it must be in range when one of them is
	 * handled.
	 */
	int selectedIndex;
	/**
	 * These continue after the day-menu ids, so they never clash with weekday plus 10000.
	 */
	private final int MSG_ORDER_SUCCESS = 10008;
	private final int MSG_CANCEL_ORDER_SUCCESS = 10009;
	private Calendar calendar=Calendar.getInstance();

	/**
	 * Stores this activity as context before initViews, since later click handlers and requests
	 * use that field.
	 */
	@Override
	public View initContentView() {
		context = this;
		View rootView = this.getContentView(R.layout.activity_detail_frequency);
		initViews(rootView);
		return rootView;
	}

	/**
	 * Finds all views and wires one click listener, this activity, to every clickable one; both
	 * copies of each paired control (tabs, play-all, date) are registered, so either copy reaches
	 * the same customOnClick case. Pull refresh, pull load and dragging are switched off, so the
	 * list only scrolls.
	 */
	private void initViews(View rootView) {
		miniPlayerView= (MiniPlayerView) rootView.findViewById(R.id.mini_player_frequency);
		headView = this.getContentView(R.layout.frequency_detail_head);
		listView = (XListView) rootView.findViewById(R.id.xlist_detail_frequency);
		View shareLayout = rootView.findViewById(R.id.title_right1);
		shareLayout.setVisibility(View.INVISIBLE);
		// On API 19 and later the header block gets a fixed 255dp height and 96dp top padding.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			RelativeLayout frequencyLayout = (RelativeLayout)headView.findViewById(R.id.frequency_detail_rela01);
			RelativeLayout.LayoutParams frequencyParams = (RelativeLayout.LayoutParams) frequencyLayout.getLayoutParams();
			frequencyParams.height = DensityUtil.dp2px(this,255f);
			frequencyLayout.setPadding(0, DensityUtil.dp2px(this, 96f),0,  0);
			frequencyLayout.setLayoutParams(frequencyParams);
		}
		// The header is added here, before handleCreate calls setAdapter; on older platform
		// versions ListView rejects headers added after an adapter.
		listView.addHeaderView(headView);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOnScrollListener(this);
		listView.setDragEnabled(false);
		headPlayAllText = (TextView) headView.findViewById(R.id.detail_frequency_count_layout_play);
		playAllText = (TextView) rootView.findViewById(R.id.txt_radio_play_all);
		dateLayout = (RelativeLayout) headView.findViewById(R.id.detail_radio_frequency_rela);
		headDateText = (TextView) headView.findViewById(R.id.detail_radio_frequency_date);
		dateText = (TextView) rootView.findViewById(R.id.txt_radio_date);
		performerText = (TextView) headView.findViewById(R.id.detail_frequency_performer);
		favoriteText = (TextView) headView.findViewById(R.id.detail_frequency_favorite);
		leftTab = (TextView) headView.findViewById(R.id.frequency_select_option_left);
		centerTab = (TextView) headView.findViewById(R.id.frequency_select_option_center);
		rightTab = (TextView) headView.findViewById(R.id.frequency_select_option_right);
		tabLayout = (RelativeLayout) headView.findViewById(R.id.frequency_detail_tab_layout_01);
		backButton = (ImageView) rootView.findViewById(R.id.title_left1);
		titleText = (TextView) rootView.findViewById(R.id.title_content);
		programTab = (TextView) rootView.findViewById(R.id.txt_frequency_select_program);
		hostTab = (TextView) rootView.findViewById(R.id.txt_frequency_select_host);
		introTab = (TextView) rootView.findViewById(R.id.txt_frequency_select_intro);
		commentLayout = (RelativeLayout) headView.findViewById(R.id.txt_detail_frequency_comment);
		commentCountText = (TextView) headView.findViewById(R.id.txt_comment_num);
		commentIconText = (TextView) headView.findViewById(R.id.txt_comment_ic);
		titleBar = (RelativeLayout) rootView.findViewById(R.id.include_frequncy_title);
		stickyTabLayout = (RelativeLayout) rootView.findViewById(R.id.rlayout_frequency_tab);
		onPlayText = (TextView) rootView.findViewById(R.id.txt_frequency_onplay);
		playLayout = (RelativeLayout) rootView.findViewById(R.id.rlayout_radio_play);
		leftTab.setOnClickListener(this);
		programTab.setOnClickListener(this);
		centerTab.setOnClickListener(this);
		hostTab.setOnClickListener(this);
		rightTab.setOnClickListener(this);
		introTab.setOnClickListener(this);
		backButton.setOnClickListener(this);
		headDateText.setOnClickListener(this);
		dateText.setOnClickListener(this);
		favoriteText.setOnClickListener(this);
		performerText.setOnClickListener(this);
		headPlayAllText.setOnClickListener(this);
		playAllText.setOnClickListener(this);
		onPlayText.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
	}

	/**
	 * Forwards results to the share SDK so share callbacks complete; super is not called.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Order matters: the adapter is attached with the still-empty programmes list and a null
	 * currentDay, then the stored appointments are loaded and the detail request started, and
	 * finally both tab rows are painted as if the programme tab were selected. selectedTabView
	 * stays null, so until MSG_REFRESH_LIST runs, the first tab click always rebinds.
	 */
	@Override
	public void handleCreate() {
		isTransparent = true;
		if(getIntent()!=null){
			// A missing extra yields 0, replacing the field's initial 47.
			fmId = getIntent().getIntExtra("fm_id", 0);
		}
		adapter = new DetailAudioFrequencyAdapter(this);
		adapter.setOnTingTingListener(RadioFrequencyDetailActivity.this);
		adapter.setDataWithDate(programmes, currentDay, 0);
		adapter.setAppointments(appointments);
	    listView.setAdapter(adapter);
	    appointments = LocalCacheDao.getInstance(this).getAppointments();
	    loadDetail(fmId);
	    setTopTabSelected(0);
		setSubTabSelected(0);
	}
	
	//点击获取设置 收听节目
 
	
	private void onProgrammeClicked(RadioFrequency frequency, int position,
			String buttonLabel) {
		// Acts on a tapped schedule row. For today's schedule it branches on
		// TimeUtils.compareWithNow: -1 with a nonzero vod_id plays the recording for currentDay, 0
		// plays the live stream, and 1 with a positive album_id toggles an appointment; in the
		// first two cases a button label equal to the order or cancel-order string opens the
		// dialog instead of playing. For other days it plays only when album_id is positive and
		// vod_id nonzero. Any other compareWithNow result does nothing.
		int points = TimeUtils.compareWithNow(frequency.start_time,
				frequency.end_time);
		// Today's date in the same format as currentDay, so equals decides whether the tapped row
		// belongs to today.
		String nowTime=new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		if(currentDay.equals(nowTime)){	
		switch (points) {
		case -1:
			if(frequency.vod_id!=0){
			if (buttonLabel
					.equals(getResources()
							.getString(R.string.detail_order))||buttonLabel
							.equals(getResources()
									.getString(R.string.detail_cancel_order))) {
				showPlayOrCancelDialog(frequency.fm_id, frequency.vod_id,
						-1);
			} else {
				PlayOperationHelper.toPlayLive(frequency.fm_id,
						frequency.vod_id,currentDay);
				EventTracker.getInstance().trackPlayLive(RadioFrequencyDetailActivity.this, "radio_information_program");	
				
			}
			}
			break;
		case 0:
			if (!buttonLabel.equals(getResources().getString(
					R.string.detail_order))&&!buttonLabel.equals(getResources().getString(
							R.string.detail_cancel_order))) {
				PlayOperationHelper.toPlayLive(frequency.fm_id);
			} else {
				showPlayOrCancelDialog(frequency.fm_id, 0,0);
			}
			break;
		case 1:
			if(frequency.album_id>0){
			// pendingAppointment is read later by the MSG_ORDER_SUCCESS or
			// MSG_CANCEL_ORDER_SUCCESS handler, so the storage call and the in-memory update use
			// the same object. contains and the later remove depend on AppointmentInfo.equals
			// matching a freshly built copy.
			pendingAppointment = buildAppointment(frequency);
			if (appointments.contains(buildAppointment(frequency))) {
				LocalCacheDao.getInstance(RadioFrequencyDetailActivity.this)
						.deleteAppointment(pendingAppointment);
				// The database changes now; the in-memory list and the toast follow when the
				// handler processes the message from the main thread's queue.
				basicHandler.sendEmptyMessage(MSG_CANCEL_ORDER_SUCCESS);
			} else {
				LocalCacheDao.getInstance(RadioFrequencyDetailActivity.this)
						.saveAppointment(buildAppointment(frequency));
				basicHandler.sendEmptyMessage(MSG_ORDER_SUCCESS);
				}
			}
			break;
		}

 
		
	}else{
		// On other days only rows with both a positive album_id and a recording can play; the rest
		// are ignored.
		if(frequency.album_id>0&&frequency.vod_id != 0){
				PlayOperationHelper.toPlayLive(frequency.fm_id,
						frequency.vod_id,currentDay);
				EventTracker.getInstance().trackPlayLive(RadioFrequencyDetailActivity.this, "radio_information_program");
            }
	    }
	}
	/**
	 * Each tab case pairs a header tab with its sticky twin. Play bar and date bar visibility is
	 * set on every click, but the adapter is rebound only when the clicked tab is outside
	 * selectedTabView's pair. For example, tapping programTab while leftTab is selected changes
	 * only visibility.
	 */
	@Override
	protected void customOnClick(View v) {
		switch (v.getId()) {
		case R.id.txt_frequency_select_program:
		case R.id.frequency_select_option_left:
			playLayout.setVisibility(View.VISIBLE);
			dateLayout.setVisibility(View.VISIBLE);
			if (null == selectedTabView
					|| !(selectedTabView == leftTab || selectedTabView == programTab)) {
				// An empty schedule shows the on-air prompt over a grey list background instead of
				// rows.
				if(programmes.size()==0){
				    onPlayText.setVisibility(View.VISIBLE);
					listView.setBackgroundColor(getResources().getColor(
							R.color.color_e3e3e3));
				}else {
					listView.setBackgroundColor(getResources().getColor(
							R.color.color_fcfcfc));
					onPlayText.setVisibility(View.GONE);
				}
				adapter.setDataWithDate(programmes, currentDay, 0);
				adapter.setAppointments(appointments);
				setTopTabSelected(TAB_LEFT);
				setSubTabSelected(TAB_LEFT);
				selectedTabView = v;
				LogUtil.log("RadioGroup  click left");
			}
 
			break;
		case R.id.txt_frequency_select_host:
		case R.id.frequency_select_option_center:
			playLayout.setVisibility(View.GONE);
			dateLayout.setVisibility(View.GONE);
			if (null == selectedTabView
					|| !(selectedTabView == centerTab || selectedTabView == hostTab)) {
				// The host tab installs the anchor item listener; the adapter receives mode 1 for
				// hosts, 2 for intro and 0 for programmes.
				listView.setOnItemClickListener(itemClickListener);
				listView.setBackgroundColor(getResources().getColor(
						R.color.color_fcfcfc));
				adapter.setData(hostList, 1);
				adapter.setAppointments(appointments);
				onPlayText.setVisibility(View.GONE);
				setTopTabSelected(TAB_CENTER);
				setSubTabSelected(TAB_CENTER);
				selectedTabView = v;
				LogUtil.log("RadioGroup  click right");
			}


			break;
		case R.id.txt_frequency_select_intro:
		case R.id.frequency_select_option_right:
			playLayout.setVisibility(View.GONE);
			dateLayout.setVisibility(View.GONE);
			if (null == selectedTabView
					|| !(selectedTabView == rightTab || selectedTabView == introTab)) {
				listView.setBackgroundColor(getResources().getColor(
						R.color.color_fcfcfc));
				adapter.setData(introList, 2);
				adapter.setAppointments(appointments);
				onPlayText.setVisibility(View.GONE);
				setTopTabSelected(TAB_RIGHT);
				setSubTabSelected(TAB_RIGHT);
				selectedTabView = v;
				LogUtil.log("RadioGroup  click right");
			}

			break;
		// 播放全部节目
		case R.id.txt_radio_play_all:
		case R.id.detail_frequency_count_layout_play:
			// Play-all ignores the chosen day and starts the station's live stream by fmId.
			PlayOperationHelper.toPlayLive(fmId);
			 EventTracker.getInstance().trackPlayLive(RadioFrequencyDetailActivity.this, "radio_information_playing");
			break;
		case R.id.txt_radio_date:
		case R.id.detail_radio_frequency_date:
			// Builds menu entries from the last day back to the first. Each entry id is weekday
			// plus 10000, so a Wednesday (weekday 3) gives 10003 and comes back to processMessage
			// as that message. A parse failure stops the loop, and the menu shows only the entries
			// added before it.
			ArrayList<PopWindowMenu> popList = new ArrayList<PopWindowMenu>();
			try {
				for (int i = dayList.size(); i > 0; i--) {
					weekDay = getWeekDayIndex(dayList.get(i - 1).day);
					selectedDay = dayList.get(i - 1).day;
					popList.add(new PopWindowMenu(weekDay + 10000, 0,
							getWeekdayLabel(weekDay, selectedDay)));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The dialog is shown even if popList ended up empty.
			showDayMenu(RadioFrequencyDetailActivity.this, popList,
					basicHandler);
			break;
		case R.id.txt_frequency_onplay:
			PlayOperationHelper.toPlayLive(fmId);
			break;
		case R.id.detail_frequency_performer:
			if (detailInfo != null) {
				ActivityLauncher.openInstitutionFrequency(this,detailInfo.fm_info.getRadio_id());
				EventTracker.getInstance().trackOrganizationInformation(context, "radio_information");			
			}

			break;
		case R.id.detail_frequency_favorite:
			if (detailInfo != null) {
				detailInfo.setFavorite(context, basicHandler);
			}
			break;
		case R.id.txt_detail_frequency_comment:
			if (detailInfo != null) {
				// The type argument is the literal "1" and the id is the station's fm_id as text.
				SocialActions.openComment(this,
						"1", detailInfo.fm_info.getName(),
						String.valueOf(detailInfo.fm_info.getFm_id()));
			}
			break;
		case R.id.title_left1:
			finish();
			break;
		}
	}

	/**
	 * Gives the long label for a day. It compares by reference, so "today" and "yesterday" match
	 * only when dayString is the same String object held at dayList index 0 or 1. dayList needs at
	 * least two entries. weekday runs 1 Monday to 7 Sunday; other values give "".
	 */
	private String getWeekdayLabel(int weekday, String dayString) {
		String weekdayString = "";
		if(dayString==dayList.get(0).day){
			weekdayString =getString(R.string.today);
			return weekdayString;
		}
		if(dayString==dayList.get(1).day){
			weekdayString =getString(R.string.yesterday);
			return weekdayString;
		}
		// The long weekday strings take dayString as a format argument, so the label includes the
		// date.
		switch (weekday) {
		case 1:
			weekdayString = getString(R.string.monday, dayString);
			break;

		case 2:
			weekdayString = getString(R.string.tuesday, dayString);
			break;
		case 3:
			weekdayString = getString(R.string.wednesday, dayString);
			break;
		case 4:
			weekdayString = getString(R.string.thursday, dayString);
			break;
		case 5:
			weekdayString = getString(R.string.friday, dayString);
			break;
		case 6:
			weekdayString = getString(R.string.saturday, dayString);
			break;
		case 7:
			weekdayString = getString(R.string.sunday, dayString);
			break;

		}

		return weekdayString;
	}
	
	/**
	 * Short form of getWeekdayLabel: the same reference checks against dayList index 0 and 1, then
	 * a weekday name without the date; a weekday outside 1 to 7 returns the empty string. The
	 * 10001–10007 handlers pass the menu id minus 10000 as weekday.
	 */
	private String getShortWeekdayLabel(int weekday, String dayString) {
		String weekdayString = "";	
		if(dayString==dayList.get(0).day){
			weekdayString =getString(R.string.today);
			return weekdayString;
			}
		
		if(dayString==dayList.get(1).day){
			weekdayString =getString(R.string.yesterday);
			return weekdayString;
		    }
		
		switch (weekday) {
		case 1:
			weekdayString = getString(R.string.monday1);
			break;

		case 2:
			weekdayString = getString(R.string.tuesday1);
			break;
		case 3:
			weekdayString = getString(R.string.wednesday1);
			break;
		case 4:
			weekdayString = getString(R.string.thursday1);
			break;
		case 5:
			weekdayString = getString(R.string.friday1);
			break;
		case 6:
			weekdayString = getString(R.string.saturday1);
			break;
		case 7:
			weekdayString = getString(R.string.sunday1);
			break;

		}

		return weekdayString;
	}

	/**
	 * Paints the header tab row: the chosen tab gets the pressed background and white text, the
	 * others the normal background and blue text. An index other than the three constants leaves
	 * the row unchanged.
	 */
	private void setTopTabSelected(int tabIndex) {
		switch (tabIndex) {
		case TAB_LEFT:
			leftTab.setBackgroundResource(R.drawable.search_options_left_pressed);
			leftTab.setTextColor(getResources().getColor(R.color.color_ffffff));
			centerTab.setBackgroundResource(R.color.color_ffffff);
			centerTab.setTextColor(getResources().getColor(
					R.color.color_ff1fa7cb));
			rightTab.setBackgroundResource(R.drawable.search_options_right_normal);
			rightTab.setTextColor(getResources()
					.getColor(R.color.color_ff1fa7cb));
			break;
		case TAB_CENTER:
			leftTab.setBackgroundResource(R.drawable.search_options_left_normal);
			leftTab.setTextColor(getResources()
					.getColor(R.color.color_ff1fa7cb));
			centerTab.setBackgroundResource(R.color.color_ff1fa7cb);
			centerTab.setTextColor(getResources().getColor(R.color.color_ffffff));
			rightTab.setBackgroundResource(R.drawable.search_options_right_normal);
			rightTab.setTextColor(getResources()
					.getColor(R.color.color_ff1fa7cb));
			break;
		case TAB_RIGHT:
			leftTab.setBackgroundResource(R.drawable.search_options_left_normal);
			leftTab.setTextColor(getResources()
					.getColor(R.color.color_ff1fa7cb));
			centerTab.setBackgroundResource(R.color.color_ffffff);
			centerTab.setTextColor(getResources().getColor(
					R.color.color_ff1fa7cb));
			rightTab.setBackgroundResource(R.drawable.search_options_right_pressed);
			rightTab.setTextColor(getResources()
					.getColor(R.color.color_ffffff));
			break;
		}
	}

	/**
	 * Same styling as setTopTabSelected, applied to the sticky row; every caller invokes both with
	 * the same index, so the two rows match.
	 */
	private void setSubTabSelected(int tabIndex) {
		switch (tabIndex) {
		case TAB_LEFT:
			programTab.setBackgroundResource(R.drawable.search_options_left_pressed);
			programTab.setTextColor(getResources()
					.getColor(R.color.color_ffffff));
			hostTab.setBackgroundResource(R.color.color_ffffff);
			hostTab.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
			introTab.setBackgroundResource(R.drawable.search_options_right_normal);
			introTab.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
			break;
		case TAB_CENTER:
			programTab.setBackgroundResource(R.drawable.search_options_left_normal);
			programTab.setTextColor(getResources()
					.getColor(R.color.color_ff1fa7cb));
			hostTab.setBackgroundResource(R.color.color_ff1fa7cb);
			hostTab.setTextColor(getResources().getColor(R.color.color_ffffff));
			introTab.setBackgroundResource(R.drawable.search_options_right_normal);
			introTab.setTextColor(getResources()
					.getColor(R.color.color_ff1fa7cb));
			break;
		case TAB_RIGHT:
			programTab.setBackgroundResource(R.drawable.search_options_left_normal);
			programTab.setTextColor(getResources()
					.getColor(R.color.color_ff1fa7cb));
			hostTab.setBackgroundResource(R.color.color_ffffff);
			hostTab.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
			introTab.setBackgroundResource(R.drawable.search_options_right_pressed);
			introTab.setTextColor(getResources()
					.getColor(R.color.color_ffffff));
			break;
		}
	}

	/**
	 * Starts the station detail request for fmId; the callback receives this activity and runs the
	 * request itself, so nothing is returned here.
	 */
	private void loadDetail(int fmId) {
		RadioFrequencyDetailRequest request = new RadioFrequencyDetailRequest(
				fmId);
		RadioFrequencyDetailCallback callback = new RadioFrequencyDetailCallback(
				this, context);
		callback.execute(request);
	}

	/**
	 * Starts the per-day schedule request against ApiUrls.DETAIL_RADIO_FREQUENCY_URL, with this
	 * activity passed to the callback.
	 */
	final void loadDayDetail(int fmId) {
		DetialRadioFrequencyRequest request = new DetialRadioFrequencyRequest(
				fmId);
		RadioFrequencyProgrammeCallback callback = new RadioFrequencyProgrammeCallback(
				this, context, ApiUrls.DETAIL_RADIO_FREQUENCY_URL);
		callback.execute(request);
	}

	/**
	 * Runs on the main thread through basicHandler after the base class has handled the message.
	 * Day messages 10001–10007 update currentDay, both date labels and programmes, then post
	 * MSG_REFRESH_LIST rather than rebinding directly.
	 */
	@Override
	protected void processMessage(Message msg) {
		super.processMessage(msg);
		switch (msg.what) {

		// Resets both tab rows to the programme tab and records leftTab as selected, so a later
		// tap on the programme tab does not rebind again.
		case MSG_REFRESH_LIST:
			selectedTabView = leftTab;
			setTopTabSelected(TAB_LEFT);
			setSubTabSelected(TAB_LEFT);
            if(programmes.size()==0){
            	onPlayText.setVisibility(View.VISIBLE);
			    listView.setBackgroundColor(getResources().getColor(
					R.color.color_e3e3e3));
            }else {
			    onPlayText.setVisibility(View.GONE);
				listView.setBackgroundColor(getResources().getColor(
						R.color.color_fcfcfc));
			}
			adapter.setDataWithDate(programmes, currentDay, 0);
			adapter.setAppointments(appointments);
			adapter.notifyDataSetChanged();
			String nowTime=new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			// With more than four rows and today's schedule, each on-air row causes the adapter to
			// be set again and the list to select two rows above it; for an on-air row at index 6
			// the list calls setSelection(4).
			if(programmes.size()>4){
				for (int i = 0; i < programmes.size(); i++) {
					if(currentDay.equals(nowTime)){	
						int timePoints = TimeUtils.compareWithNow(programmes.get(i).start_time,
								programmes.get(i).end_time);
						if (timePoints==0) {
						    listView.setAdapter(adapter);
					     	listView.setSelection(i-2);
						}
				}
			}
		}
			break;
		case 10001:
			// The weekday from the message id is used only for the label; the programmes come from
			// dayList at selectedIndex.
			currentDay = dayList.get(selectedIndex).day;
			headDateText.setText(getShortWeekdayLabel(1, dayList.get(selectedIndex).day));
			dateText.setText(getShortWeekdayLabel(1, dayList.get(selectedIndex).day));
			programmes.clear();
			programmes.addAll(dayList.get(selectedIndex).programme);
			// Posted instead of handled inline, so the refresh runs after this message returns.
			basicHandler.obtainMessage(MSG_REFRESH_LIST).sendToTarget();
			break;
		case 10002:
			currentDay = dayList.get(selectedIndex).day;
			headDateText.setText(getShortWeekdayLabel(2, dayList.get(selectedIndex).day));
			dateText.setText(getShortWeekdayLabel(2, dayList.get(selectedIndex).day));
			programmes.clear();
			programmes.addAll(dayList.get(selectedIndex).programme);
			basicHandler.obtainMessage(MSG_REFRESH_LIST).sendToTarget();
			break;
		case 10003:
			currentDay = dayList.get(selectedIndex).day;
			headDateText.setText(getShortWeekdayLabel(3, dayList.get(selectedIndex).day));
			dateText.setText(getShortWeekdayLabel(3, dayList.get(selectedIndex).day));
			programmes.clear();
			programmes.addAll(dayList.get(selectedIndex).programme);
			basicHandler.obtainMessage(MSG_REFRESH_LIST).sendToTarget();
			break;
		case 10004:
			currentDay = dayList.get(selectedIndex).day;
			headDateText.setText(getShortWeekdayLabel(4, dayList.get(selectedIndex).day));
			dateText.setText(getShortWeekdayLabel(4, dayList.get(selectedIndex).day));
			programmes.clear();
			programmes.addAll(dayList.get(selectedIndex).programme);
			basicHandler.obtainMessage(MSG_REFRESH_LIST).sendToTarget();
			break;
		case 10005:
			currentDay = dayList.get(selectedIndex).day;
			headDateText.setText(getShortWeekdayLabel(5, dayList.get(selectedIndex).day));
			dateText.setText(getShortWeekdayLabel(5, dayList.get(selectedIndex).day));
			programmes.clear();
			programmes.addAll(dayList.get(selectedIndex).programme);
			basicHandler.obtainMessage(MSG_REFRESH_LIST).sendToTarget();
			break;
		case 10006:
			currentDay = dayList.get(selectedIndex).day;
			headDateText.setText(getShortWeekdayLabel(6, dayList.get(selectedIndex).day));
			dateText.setText(getShortWeekdayLabel(6, dayList.get(selectedIndex).day));
			programmes.clear();
			programmes.addAll(dayList.get(selectedIndex).programme);
			basicHandler.obtainMessage(MSG_REFRESH_LIST).sendToTarget();
			break;
		case 10007:
			currentDay = dayList.get(selectedIndex).day;
			headDateText.setText(getShortWeekdayLabel(7, dayList.get(selectedIndex).day));
			dateText.setText(getShortWeekdayLabel(7, dayList.get(selectedIndex).day));
			programmes.clear();
			programmes.addAll(dayList.get(selectedIndex).programme);
			basicHandler.obtainMessage(MSG_REFRESH_LIST).sendToTarget();
			break;
			//预约节目
		case MSG_ORDER_SUCCESS:
			// Mirrors the database change in the shared list the adapter holds, then redraws the
			// rows.
			appointments.add(pendingAppointment);
			adapter.notifyDataSetChanged();
			showToast(R.string.detail_order_success);
			break;
			//取消预约
		case MSG_CANCEL_ORDER_SUCCESS:
			appointments.remove(pendingAppointment);
			adapter.notifyDataSetChanged();
			showToast(R.string.detail_cancel_order_success);
			// After a cancel the shake service is started again, the same call onResume makes.
			SocialActions.startShakeService(this);
			break;
		}
	}

	/**
	 * Updates the favourite button from the item's own state and sets PlayerState loading; unlike
	 * cancelFavorite it does not call the base implementation.
	 */
	@Override
	public void favoriteSuccess(FavoriteItem item) {
		PlayerState.getInstance().setLoading(true);
		updateFavoriteState(item.isFavorite());
		showToast(R.string.favorite_my_radio);		
	}

	@Override
	public void cancelFavorite(FavoriteItem item) {
		super.cancelFavorite(item);
		updateFavoriteState(item.isFavorite());
		PlayerState.getInstance().setLoading(true);
		
	}
	
	/**
	 * Fills the header from detailInfo, which must be non-null because fm_info is read before the
	 * later null check. The title is the name and frequency joined with no separator; the operator
	 * line shows only when radio_name is non-null, and the comment count only when it is nonzero.
	 */
	void updateHeader(boolean isFavor) {
		updateFavoriteState(isFavor);
		titleText.setText( detailInfo.fm_info.getName()+detailInfo.fm_info.getFrequency());
		if(detailInfo.fm_info.getRadio_name()!=null){
			performerText.setVisibility(View.VISIBLE);
		}else{		
			performerText.setVisibility(View.GONE);
		}
		performerText.setText(detailInfo.fm_info.getRadio_name());
		
		if ((null != detailInfo)&& (0 != detailInfo.fm_info.getComment_num())) {
			setCommentIcon(R.drawable.ic_comment_num);
			commentCountText.setVisibility(View.VISIBLE);
			commentCountText.setText(String.valueOf(detailInfo.fm_info.getComment_num()));
		} else {
			setCommentIcon(R.drawable.ic_comment);
			commentCountText.setVisibility(View.GONE);
		}
	}

	/**
	 * Parses a yyyy-MM-dd string in the default time zone and maps Calendar's Sunday-first week
	 * (Sunday 1 to Saturday 7) to Monday 1 through Sunday 7: Monday's 2 becomes 1, Saturday's 7
	 * becomes 6, and Sunday's 1 becomes 7. A string that does not parse throws ParseException.
	 */
	private int getWeekDayIndex(String dateString) throws Exception {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date date;
		Calendar calendar = Calendar.getInstance();
		date = simpleDateFormat.parse(dateString);
		calendar.setTime(date);
		if (calendar.get(Calendar.DAY_OF_WEEK) != 1) {
			return calendar.get(Calendar.DAY_OF_WEEK) - 1;
		} else {
			return 7;
		}
	}

	/**
	 * Creates a new dialog on each call, pins it to the bottom of the screen at full screen width,
	 * and lets it be cancelled. Menu clicks are routed to basicHandler together with the list of
	 * entries.
	 */
	public void showDayMenu(Context context, ArrayList<PopWindowMenu> popList,
			Handler basicHandler) {

		menuDialog = new Dialog(context, R.style.defind_dialog);
		View view = LayoutInflater.from(context).inflate(
				R.layout.subscribe_menu_popwindow, null);
		setupMenu(context, view, popList, basicHandler);
		menuDialog.getWindow().setGravity(Gravity.BOTTOM);
		menuDialog.setCancelable(true);
		menuDialog.setContentView(view);
		WindowManager.LayoutParams lp = menuDialog.getWindow()
				.getAttributes();
		lp.width = ScreenUtil.getScreenWidth();
		menuDialog.getWindow().setAttributes(lp);
		menuDialog.show();

	}

	/**
	 * The second MenuDayAdapter replaces the first, so the adapter in use is built with dateText's
	 * current label.
	 */
	private void setupMenu(Context context, View view,
			ArrayList<PopWindowMenu> popList, Handler basicHandler) {
		menuListView = (ListView) view.findViewById(R.id.menu_listview);
		bindMenuDismiss(view);
		menuAdapter = new MenuDayAdapter(context, popList, headDateText.getText()
				.toString());
	    menuAdapter = new MenuDayAdapter(context, popList, dateText.getText()
				.toString());
		menuListView.setAdapter(menuAdapter);
		menuListView.setOnItemClickListener(new RadioFrequencyMenuItemClickListener(this,basicHandler, popList));

	}

	/**
	 * Attaches a RadioFrequencyClickListener, holding this activity, to the menu's outer layout.
	 */
	private void bindMenuDismiss(View view) {
		LinearLayout mainLayout = (LinearLayout) view
				.findViewById(R.id.menu_linearlayout);
		mainLayout.setOnClickListener(new RadioFrequencyClickListener(this));
	}

	/**
	 * menuDialog is null until the menu has been opened once, hence the check.
	 */
	public void dismissMenu() {
		if (menuDialog != null) {
			menuDialog.dismiss();
		}
	}

	/**
	 * The header tab row has no height before layout, so it is measured once the window has focus.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus){
			tabLayoutHeight = tabLayout.getHeight();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/**
	 * Shows the sticky tabs when the header's tab row reaches the title bar. Both positions are
	 * window coordinates: with the title bar at y 0 and tabLayoutHeight 120, a tab row at y 100
	 * satisfies 100 <= 120, so the title bar and status bar turn blue and the sticky row shows.
	 * Otherwise both turn transparent and the sticky row hides. This runs on every scroll
	 * callback.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		int[] locationTab = new int[2];
		int[] locationTitle = new int[2];
		tabLayout.getLocationInWindow(locationTab);
		titleBar.getLocationInWindow(locationTitle);
		if (locationTab[1] <= locationTitle[1] + tabLayoutHeight) {
			if (tintManager != null) {
				tintManager.setStatusBarTintResource(R.color.color_1fa7cb);
			}
			titleBar.setBackgroundColor(getResources().getColor(
					R.color.color_1fa7cb));
		    stickyTabLayout.setVisibility(View.VISIBLE);
		} else {
			if (tintManager != null) {
				tintManager.setStatusBarTintResource(R.color.transparent);
			}
			titleBar.setBackgroundColor(getResources().getColor(
					R.color.transparent));
			stickyTabLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Registers with the audio controller, undone by removeAudioPlayer in onPause, and starts the
	 * page timing that onPause ends.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (mAudioController != null) {		
			miniPlayerView.setIsChange(false);
			mAudioController.addAudioPlayer(this);
		}
		SocialActions.startShakeService(this);
		MobclickAgent.onPageStart("RadioFrequencyDetailActivity");		 
		MobclickAgent.onResume(this);
	}

	/**
	 * Swaps the favourite button's top drawable and label; setBounds is needed because
	 * setCompoundDrawables draws with the bounds already set rather than intrinsic ones.
	 */
	private void updateFavoriteState(boolean isFavorite) {
		if (isFavorite) {
			Drawable topDrawable = getResources().getDrawable(
					R.drawable.ic_favorited_pressed);
			topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(),
					topDrawable.getMinimumHeight());
			favoriteText.setCompoundDrawables(null, topDrawable, null, null);
			favoriteText.setText(R.string.my_private_radio_detail_favorited);
		} else {
			Drawable topDrawable = getResources().getDrawable(
					R.drawable.ic_favorite_nomal);
			topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(),
					topDrawable.getMinimumHeight());
			favoriteText.setCompoundDrawables(null, topDrawable, null, null);
			favoriteText.setText(R.string.my_private_radio_detail_favorite);
		}
	}

	/**
	 * Places the drawable above the comment text, with bounds set from its minimum size so
	 * setCompoundDrawables can draw it.
	 */
	private void setCommentIcon(int resId) {
		Drawable leftDrawable = getResources().getDrawable(resId);
		leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(),
				leftDrawable.getMinimumHeight());
		commentIconText.setCompoundDrawables(null, leftDrawable, null, null);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mAudioController != null) {
			mAudioController.removeAudioPlayer(this);
		}
		MobclickAgent.onPageEnd("RadioFrequencyDetailActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Created with the activity instance; the host tab installs it on the list.
	 */
	AdapterView.OnItemClickListener itemClickListener = new RadioFrequencyAnchorItemClickListener(this);

	@Override
	public void listenerMethod(int position, String content, int buttonId) {
		// position is a row index into programmes. It is valid only while the programme list is in
		// the adapter.
		onProgrammeClicked(programmes.get(position), position, content);
	}

	/**
	 * Builds the play-or-cancel dialog into mAlertDialog and shows it. The positive button receives
	 * points, fmId and vodId, with vodId 0 for a programme on air.
	 */
	private void showPlayOrCancelDialog(int fmId, int vodId, int points) {
		 // mAlertDialog is inherited, so each call replaces the base class's reference with the
		 // new dialog.
		 mAlertDialog = new CommonDialog.Builder(this)
					.setTitle(getResources().getString(R.string.play_or_cancel))
					.setPositiveButton(getResources().getString(R.string.detail_play),
							new RadioFrequencyDetailClickListener(this,points,fmId,vodId))
							
					.setNegativeButton(getResources().getString(R.string.cancel),
							new RadioFrequencyDialogListener(this)).create(); 
		 mAlertDialog.show();
	}

	/**
	 * Appointment last built by onProgrammeClicked, handed to the handler messages that add it to
	 * or remove it from appointments.
	 */
	private AppointmentInfo pendingAppointment;

	/**
	 * Combines station fields from detailInfo, which must be non-null, with the row's programme
	 * fields; the start and end dates are both currentDay.
	 */
	private AppointmentInfo buildAppointment(RadioFrequency frequency) {
		AppointmentInfo appointment = new AppointmentInfo();
		appointment.setFmId(detailInfo.fm_info.getFm_id());
		appointment.setFmName(detailInfo.fm_info.getName());
		appointment.setFrequency(detailInfo.fm_info.getFrequency());
		appointment.setCoverUrl(frequency.cover_base_url);
		appointment.setProgramId(frequency.program_id);
		appointment.setProgramName(frequency.name);
		appointment.setEndTime(frequency.end_time);
		appointment.setStartTime(frequency.start_time);
		appointment.setStartData(currentDay);
		appointment.setEndData(currentDay);
		appointment.setType(AppointmentInfo.AppointmentType.APPOINTMENT_2);
		return appointment;
	}

	/**
	 * Share listener bound to this activity.
	 */
	private UMShareListener shareListener = new RadioShareListener(this);
}
