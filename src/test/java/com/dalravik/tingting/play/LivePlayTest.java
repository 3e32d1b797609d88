package com.dalravik.tingting.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.AppointmentInfo;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.services.ShakeService;
import com.dalravik.tingting.ui.activity.infopage.RadioFrequencyDetailActivity;
import com.dalravik.tingting.play.operator.PlayerDataCacheManager;
import com.dalravik.tingting.ui.activity.my.PlayHistoryActivity;
import com.dalravik.tingting.ui.activity.play.FmPlayerActivity;
import com.dalravik.tingting.view.seekbar.GeniusSeekBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;
import java.util.TimeZone;

/**
 * Live playback in the player screen (FmPlayerActivity): the station, the programme on now and its
 * anchors, the counters, the replay of a past programme and the reservation of a coming one.
 */
public class LivePlayTest extends AppTest {

	private TimeZone zone;

	/**
	 * The clock is put at 17:30 (app and stand-in read the same default zone): station 1 plays
	 * 新闻纵横 (12:00-19:00) by anchor 3, 午间播报 is over and 晚间焦点 (19:00) is still to come.
	 */
	@Before
	public void halfPastFive() throws Exception {
		zone = TimeZone.getDefault();
		long minuteOfDay = System.currentTimeMillis() / 60000L % (24 * 60);
		TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((int) (17 * 60 + 30 - minuteOfDay) * 60)));
		PlayerTests.reset();
		LocalCacheDao.getInstance(RuntimeEnvironment.getApplication()).clearAppointments();
		LocalCacheDao.getInstance(RuntimeEnvironment.getApplication()).clearPlayHistory();
	}

	@After
	public void restoreZone() throws Exception {
		TimeZone.setDefault(zone);
		PlayerTests.reset();
	}

	@Test
	public void liveStationShowsProgrammeAnchorsAndCounts() throws Exception {
		Activity page = PlayerTests.page();
		PlayOperationHelper.toPlayLive(1);
		AudioServiceController player = AudioServiceController.getInstance();
		assertTrue(waitFor(player::isPlaying));
		FmPlayerActivity screen = PlayerTests.open(page);
		assertTrue(waitFor(() -> screenText(screen).contains("新闻纵横")));
		assertTrue(screenText(screen).contains("声海中央新闻台FM101.1"));
		assertTrue(screenText(screen).contains("林晓"));
		assertEquals("1", lastStubCall("/play/live").get("fm_id"));
		assertEquals("1", lastStubCall("/counter/live").get("fm_id"));
		// the programme on now is counted once the service's clock finds it
		assertTrue(waitFor(() -> {
			advance(1000);
			return lastStubCall("/counter/live_program") != null;
		}));
		assertEquals("104", lastStubCall("/counter/live_program").get("program_id"));
		// live: no seeking, no next or previous
		assertFalse(screen.findViewById(R.id.forward).isEnabled());
		assertFalse(screen.findViewById(R.id.retreat).isEnabled());
		assertFalse(screen.findViewById(R.id.next).isEnabled());
		assertFalse(screen.findViewById(R.id.previous).isEnabled());

		// paused, the station's row in the play history plays it again
		screen.findViewById(R.id.play_pause).performClick();
		settle();
		assertFalse(player.isPlaying());
		PlayHistoryActivity history = launch(PlayHistoryActivity.class, null);
		ListView rows = ((PullToRefreshListView) history.findViewById(R.id.play_history_listview)).getRefreshableView();
		assertTrue(waitFor(() -> rows.getCount() - rows.getFooterViewsCount() == rows.getHeaderViewsCount() + 1));
		rows.performItemClick(rows.getChildAt(rows.getHeaderViewsCount()), rows.getHeaderViewsCount(), 0);
		assertTrue(waitFor(player::isPlaying));
	}

	@Test
	public void pastProgrammeAndOtherDayReplayFromTheList() throws Exception {
		FmPlayerActivity screen = playLive(5);
		Dialog list = openList(screen);
		ListView rows = (ListView) list.findViewById(R.id.player_list_listview);
		assertTrue(waitFor(() -> rows.getChildCount() == 4));
		assertEquals("回听", text(rows.getChildAt(1), R.id.player_list_live_flag));
		assertEquals("直播中", text(rows.getChildAt(2), R.id.player_list_live_flag));

		rows.getChildAt(1).findViewById(R.id.player_list_live_layout).performClick();
		AudioServiceController player = AudioServiceController.getInstance();
		assertTrue(waitFor(() -> player.isPlaying() && player.getMediaType() == 2));
		assertTrue(screen.isReloadStatus());
		// the replay's seek bar can be dragged: a touch at 80% of the 5 s recording seeks to 4 s
		advance(1100);
		PlayerTests.touch((GeniusSeekBar) screen.findViewById(R.id.timeline), 0.8f);
		assertTrue(player.getCurrentPosition() >= 3500);

		// yesterday's schedule from the date picker: every row is a replay
		list.findViewById(R.id.player_list_top_right).performClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		ListView days = (ListView) menu.findViewById(R.id.menu_listview);
		days.performItemClick(days.getChildAt(5), 5, 5);
		String yesterday = LocalDate.now().minusDays(1).toString();
		assertTrue(waitFor(() -> lastStubCall("/play/live").get("program_list_date") != null));
		assertEquals(yesterday, lastStubCall("/play/live").get("program_list_date"));
		assertTrue(waitFor(() -> "昨天".equals(text(list.getWindow().getDecorView(), R.id.player_list_top_right))
				&& rows.getChildCount() == 4 && "回听".equals(text(rows.getChildAt(3), R.id.player_list_live_flag))));
		rows.getChildAt(3).findViewById(R.id.player_list_live_layout).performClick();
		assertTrue(waitFor(() -> player.isPlaying() && player.getCurrentMediaUrl().contains("504")));
		System.out.println(player.getCurrentMediaUrl());
	}

	@Test
	public void upcomingProgrammeIsReservedLocally() throws Exception {
		FmPlayerActivity screen = playLive(5);
		Dialog list = openList(screen);
		ListView rows = (ListView) list.findViewById(R.id.player_list_listview);
		assertTrue(waitFor(() -> rows.getChildCount() == 4));
		assertEquals("预约", text(rows.getChildAt(3), R.id.player_list_live_operation));

		rows.getChildAt(3).findViewById(R.id.player_list_live_layout).performClick();
		assertTrue(waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast())));
		List<AppointmentInfo> saved = LocalCacheDao.getInstance(screen).getAppointments();
		assertEquals(1, saved.size());
		assertEquals(504, saved.get(0).getProgramId());
		// the reminder service is (re)started to raise it
		assertTrue(started(ShakeService.class));
		assertEquals("取消预约", text(rows.getChildAt(3), R.id.player_list_live_operation));

		rows.getChildAt(3).findViewById(R.id.player_list_live_layout).performClick();
		assertTrue(waitFor(() -> "取消预约".equals(ShadowToast.getTextOfLatestToast())));
		assertTrue(LocalCacheDao.getInstance(screen).getAppointments().isEmpty());
	}

	/** A tall screen, so that the station page lays out its whole schedule. */
	@Test
	@Config(qualifiers = "h2000dp")
	public void bookingOnTheStationPageIsTheListsBooking() throws Exception {
		RadioFrequencyDetailActivity station = launch(RadioFrequencyDetailActivity.class, new Intent().putExtra("fm_id", 5));
		settle();
		ListView schedule = (ListView) station.findViewById(R.id.xlist_detail_frequency);
		bookButton(schedule).performClick();
		settle();
		station.findViewById(R.id.detail_frequency_count_layout_play).performClick();
		assertTrue(waitFor(AudioServiceController.getInstance()::isPlaying));
		FmPlayerActivity screen = PlayerTests.open(station);
		settle();
		Dialog list = openList(screen);
		ListView rows = (ListView) list.findViewById(R.id.player_list_listview);
		assertTrue(waitFor(() -> rows.getChildCount() == 4));
		assertEquals("取消预约", text(rows.getChildAt(3), R.id.player_list_live_operation));
		list.dismiss();

		// cancelled on the page, the list's booking is gone too
		bookButton(schedule).performClick();
		settle();
		assertTrue(LocalCacheDao.getInstance(station).getAppointments().isEmpty());
		ListView again = (ListView) openList(screen).findViewById(R.id.player_list_listview);
		assertTrue(waitFor(() -> again.getChildCount() == 4));
		assertEquals("预约", text(again.getChildAt(3), R.id.player_list_live_operation));
	}

	/** The booking button of 理财课堂 (18:00, still to come) in the station page's schedule. */
	private static View bookButton(ListView schedule) {
		for (int i = 0; i < schedule.getChildCount(); i++) {
			if (viewText(schedule.getChildAt(i)).contains("理财课堂")) {
				return schedule.getChildAt(i).findViewById(R.id.rlayout_frequency);
			}
		}
		throw new AssertionError(viewText(schedule));
	}

	/** Plays the station as a station row does, then opens the player from the page. */
	private FmPlayerActivity playLive(int fmId) throws Exception {
		Activity page = PlayerTests.page();
		PlayOperationHelper.toPlayLive(fmId);
		assertTrue(waitFor(AudioServiceController.getInstance()::isPlaying));
		FmPlayerActivity screen = PlayerTests.open(page);
		settle();
		return screen;
	}

	/** Whether a service of the class was started (the queue of started services is used up). */
	private static boolean started(Class<?> type) {
		boolean found = false;
		for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
			found |= i.getComponent() != null && type.getName().equals(i.getComponent().getClassName());
		}
		return found;
	}

	private static Dialog openList(FmPlayerActivity screen) throws Exception {
		screen.findViewById(R.id.player_fun_layout_list).performClick();
		Dialog list = ShadowDialog.getLatestDialog();
		settle();
		return list;
	}

	private static String text(View row, int id) {
		TextView view = (TextView) row.findViewById(id);
		return view.isShown() ? view.getText().toString() : "";
	}
}
