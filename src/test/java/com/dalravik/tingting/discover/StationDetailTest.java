/*
 * Pins the local clock to 17:30 before each test, so station 5's schedule for the day has a fixed
 * live programme and a fixed programme to come; the zone is restored afterwards. The test then
 * walks the page: header and live row, live play, and booking and cancelling a programme, which
 * LocalCacheDao stores as appointments. Last it picks another day from the date dialog, whose
 * replays are requested with that day's date.
 */
package com.dalravik.tingting.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.infopage.RadioFrequencyDetailActivity;

import com.dalravik.tingting.common.database.LocalCacheDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.ZoneOffset;
import java.util.TimeZone;

/** A station's page (RadioFrequencyDetailActivity): the day's schedule, other days, live, replay, booking. */
public class StationDetailTest extends DiscoverTest {

	/**
	 * The default zone before the test, put back in restoreZone so later tests see the real one.
	 */
	private TimeZone zone;

	/** The clock at 17:30, when station 1 plays 新闻纵横 and 晚间焦点 (19:00) is to come. */
	@Before
	public void halfPastFive() {
		zone = TimeZone.getDefault();
		// System time in minutes, modulo one day, is the UTC minute of the day; seconds are
		// dropped.
		long minuteOfDay = System.currentTimeMillis() / 60000L % (24 * 60);
		// The offset is 17:30 minus the UTC minute, in seconds. At 09:00 UTC (540) it is 1050 -
		// 540 = 510 minutes, +08:30, so local time reads 17:30. The result stays between -06:29
		// and +17:30, inside ZoneOffset's ±18 hours.
		TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((int) (17 * 60 + 30 - minuteOfDay) * 60)));
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	@Test
	public void scheduleLiveReplayAndBooking() throws Exception {
		RadioFrequencyDetailActivity station = launch(RadioFrequencyDetailActivity.class, new Intent().putExtra("fm_id", 5));
		settle();
		String shown = screenText(station);
		assertTrue(shown, shown.startsWith("申江经济广播FM93.4\n申江广播集团\n"));
		ListView list = (ListView) station.findViewById(R.id.xlist_detail_frequency);
		// At 17:30 the 12:00-18:00 programme is the one marked live.
		assertTrue(viewText(list), viewText(list).contains("直播中\n12:00-18:00\n股市直播\n"));

		// live
		station.findViewById(R.id.detail_frequency_count_layout_play).performClick();
		assertTrue(waitFor(() -> lastStubCall("/play/live") != null));
		assertEquals("5", lastStubCall("/play/live").get("fm_id"));

		// booking the programme to come, then cancelling it
		rowButton(list, "理财课堂").performClick();
		settle();
		// The booking is kept locally: one appointment, for programme 504.
		assertEquals(1, LocalCacheDao.getInstance(station).getAppointments().size());
		assertEquals(504, LocalCacheDao.getInstance(station).getAppointments().get(0).getProgramId());
		assertTrue(viewText(list), viewText(list).contains("取消预约"));
		rowButton(list, "理财课堂").performClick();
		settle();
		assertEquals(0, LocalCacheDao.getInstance(station).getAppointments().size());

		// another day of the week: its replays
		station.findViewById(R.id.detail_radio_frequency_date).performClick();
		ListView days = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.menu_listview);
		assertEquals(7, days.getAdapter().getCount());
		// Position 5 of the seven days is yesterday, shown as 昨天 on the date button.
		days.performItemClick(days.getChildAt(5), 5, 5);
		settle();
		assertEquals("昨天", ((android.widget.TextView) station.findViewById(R.id.detail_radio_frequency_date)).getText().toString());
		rowButton(list, "理财课堂").performClick();
		// The earlier live call had no program_list_date, so this waits for the new replay
		// request.
		assertTrue(waitFor(() -> lastStubCall("/play/live").get("program_list_date") != null));
		// LocalDate.now() uses the default zone set above, so its yesterday matches the page's
		// yesterday.
		assertEquals(java.time.LocalDate.now().minusDays(1).toString(), lastStubCall("/play/live").get("program_list_date"));
	}

	/** The tap area of a programme's row. */
	private static android.view.View rowButton(ListView list, String programme) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (viewText(list.getChildAt(i)).contains(programme)) {
				return list.getChildAt(i).findViewById(R.id.rlayout_frequency);
			}
		}
		throw new AssertionError("no " + programme + " in\n" + viewText(list));
	}
}
