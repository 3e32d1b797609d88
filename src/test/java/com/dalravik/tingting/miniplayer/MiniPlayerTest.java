/*
 * Robolectric tests for the mini player bar on the help page. Tapping its left label opens a popup
 * with two tabs: favourite stations served by the stub server, and play history from the local
 * cache. Each test launches the page and seeds data through the stub's seed lists or the local
 * DAO. It then opens the popup and polls with waitFor until the asynchronous load shows. Between
 * clicks, later() advances the main looper so the screen's delayed steps come due, and the @After
 * idle runs whatever the last click queued.
 */
package com.dalravik.tingting.miniplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.PlayHistoryBean;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.ui.activity.my.HelpActivity;
import com.dalravik.tingting.util.DeviceInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import apistub.ApiStubServer;
import apistub.Seed;

/**
 * The mini player bar at the foot of a page and its popup of favourite stations and play history.
 */
public class MiniPlayerTest extends AppTest {

	/** No play history (AppTest puts the device on Wi-Fi and lets the app bind to a running AudioService). */
	@Before
	public void startPlayer() {
		// Clearing first makes row counts exact, e.g. the paging test expects exactly 25 history
		// rows, not 25 plus leftovers.
		LocalCacheDao.getInstance(RuntimeEnvironment.getApplication()).clearPlayHistory();
	}

	/** Runs what the last click left queued (the views' shared click guard is let go there). */
	@After
	public void idle() {
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void popupShowsBothTabsAndTapPlaysStation() throws Exception {
		HelpActivity page = launch(HelpActivity.class, null);
		// Favourite station 3 goes to the stub and history station 2 to the local cache, so each
		// tab holds one distinct row.
		favorite(3);
		history(2, "FM90.0");
		Dialog popup = openPopup(page);

		ListView list = list(popup);
		// The popup opens on the left (favourites) tab, so the first row is station 3, titled from
		// the stub's station data rather than a seeded frequency.
		assertTrue(waitFor(() -> "京华交通广播FM99.6".equals(title(list))));
		popup.findViewById(R.id.mini_player_pop_top_right).performClick();
		assertTrue(waitFor(() -> "FM90.0".equals(title(list))));
		popup.findViewById(R.id.mini_player_pop_top_left).performClick();
		assertTrue(waitFor(() -> "京华交通广播FM99.6".equals(title(list))));

		// Header views are counted in list positions, so the first data row sits at index
		// getHeaderViewsCount() both as a child and as a position.
		list.performItemClick(list.getChildAt(list.getHeaderViewsCount()), list.getHeaderViewsCount(), 0);
		assertFalse(popup.isShowing());
		assertTrue(waitFor(() -> lastStubCall("/play/live") != null));
		// fm_id 3, not 2, shows it was the favourite row that played, not the history row.
		assertEquals("3", lastStubCall("/play/live").get("fm_id"));
		AudioServiceController player = AudioServiceController.getInstance();
		assertTrue(waitFor(() -> screenText(page).contains("京华交通广播 FM99.6") && player.isPlaying()));

		// Each play-button tap is preceded by later() so the guard left by the previous click has
		// been let go; otherwise the tap could be ignored.
		later();
		page.findViewById(R.id.mini_player_right_iv_play).performClick();
		// Pausing is checked at once, while resuming is polled because it goes through the
		// asynchronous play path.
		assertFalse(player.isPlaying());
		later();
		page.findViewById(R.id.mini_player_right_iv_play).performClick();
		assertTrue(waitFor(player::isPlaying));
	}

	@Test
	public void deleteRowsAfterConfirm() throws Exception {
		HelpActivity page = launch(HelpActivity.class, null);
		favorite(3);
		history(2, "FM90.0");
		Dialog popup = openPopup(page);
		ListView list = list(popup);
		// One data row besides headers and footers means the favourites load has finished.
		assertTrue(waitFor(() -> list.getChildCount() == list.getHeaderViewsCount() + 1 + list.getFooterViewsCount()));

		list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.mini_player_pop_item_close).performClick();
		// The row is removed only after the confirmation AlertDialog's positive button is pressed.
		confirm();
		assertTrue(waitFor(() -> popup.findViewById(R.id.mini_player_pop_empty).isShown()));
		assertEquals("3", lastStubCall("/favorite/cancel").get("favorite_id"));
		assertTrue(server.seed.list("favorites").isEmpty());

		popup.findViewById(R.id.mini_player_pop_top_right).performClick();
		// After the tab switch, the list must be shown again with the single history row before it
		// can be tapped.
		assertTrue(waitFor(() -> list.isShown() && list.getChildCount() == list.getHeaderViewsCount() + 1 + list.getFooterViewsCount()));
		list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.mini_player_pop_item_close).performClick();
		confirm();
		assertTrue(waitFor(() -> popup.findViewById(R.id.mini_player_pop_empty).isShown()));
		// History deletion never reaches the stub, so it is checked on the first DAO page of 20.
		assertTrue(LocalCacheDao.getInstance(page).getPlayHistories(1, 20).isEmpty());
	}

	@Test
	public void emptyHistoryOpensHomeAndTabIsRemembered() throws Exception {
		HelpActivity page = launch(HelpActivity.class, null);
		TextView left = (TextView) page.findViewById(R.id.mini_player_left_tv);
		// With nothing remembered yet, the label shows the favourites tab name.
		assertEquals("我的电台", left.getText().toString());
		Dialog popup = openPopup(page);
		popup.findViewById(R.id.mini_player_pop_top_right).performClick();
		assertTrue(waitFor(() -> popup.findViewById(R.id.mini_player_pop_empty).isShown()));
		assertEquals("还没有播放记录", text(popup, R.id.mini_player_pop_empty_msg_1));

		popup.findViewById(R.id.mini_player_pop_empty_go).performClick();
		assertFalse(popup.isShowing());
		assertTrue(waitFor(() -> "播放记录".equals(left.getText().toString())));
		// The home screen is started after a delay, so the looper must advance before the started
		// intent can be read.
		later();
		Intent home = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		assertEquals(0, home.getIntExtra("pageIndex", -1));

		// Reopening lands straight on the empty history tab, proving the last tab was remembered.
		Dialog again = openPopup(page);
		assertTrue(waitFor(() -> again.findViewById(R.id.mini_player_pop_empty).isShown()));
		assertEquals("还没有播放记录", text(again, R.id.mini_player_pop_empty_msg_1));
	}

	@Test
	public void historyLoadsTwentyRowsThenTheRestOnPullUp() throws Exception {
		HelpActivity page = launch(HelpActivity.class, null);
		// Stations 101..125 with frequencies FM1..FM25: the first page shows 20 and pulling up
		// adds the remaining 5.
		for (int i = 1; i <= 25; i++) {
			history(100 + i, "FM" + i);
		}
		Dialog popup = openPopup(page);
		popup.findViewById(R.id.mini_player_pop_top_right).performClick();
		ListView list = list(popup);
		// getCount counts adapter items, headers and footers included, unlike getChildCount, which
		// counts only laid-out views.
		assertTrue(waitFor(() -> list.getCount() == list.getHeaderViewsCount() + 20 + list.getFooterViewsCount()));

		pullUp((PullToRefreshListView) popup.findViewById(R.id.mini_player_pop_listview));
		assertTrue(waitFor(() -> list.getCount() == list.getHeaderViewsCount() + 25 + list.getFooterViewsCount()));
	}

	@Test
	public void favouritesErrorIsShownAndLoadingEnds() throws Exception {
		// Every favourites-id request fails with the not-logged-in error, whose message should
		// surface as a toast.
		server.route("/favorite/fm/ids", req -> {
			throw new ApiStubServer.ApiError(ApiStubServer.ERR_NOT_LOGGED_IN, "请先登录");
		});
		HelpActivity page = launch(HelpActivity.class, null);
		Dialog popup = openPopup(page);
		assertTrue(waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
		// The latest dialog is not the popup, since the popup still shows; its closing means
		// loading ended despite the error.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(popup.isShowing());
	}

	/** A station the stand-in keeps as this device's favourite. */
	private void favorite(int fmId) {
		// The owner "c" plus the client id ties the favourite to this device rather than to a
		// logged-in user.
		server.seed.list("favorites").add(Seed.map("owner", "c" + DeviceInfo.getClientId(), "type", 5, "id", fmId,
				"album_id", 0, "ctime", "2024-01-01 00:00:00"));
	}

	/** A station listened to before, in the device's play history. */
	private static void history(int fmId, String frequency) {
		PlayHistoryBean bean = new PlayHistoryBean();
		bean.setFm_id(fmId);
		bean.setFm_frequency(frequency);
		bean.setHistory_item_type(PlayHistoryBean.EHItemType.HI_TYPE_NORMAL_FM.getValue());
		LocalCacheDao.getInstance(RuntimeEnvironment.getApplication()).savePlayHistory(bean);
	}

	private static Dialog openPopup(HelpActivity page) throws Exception {
		page.findViewById(R.id.mini_player_left_tv).performClick();
		// Read before later(), so any dialog shown during loading is not returned in place of the
		// popup.
		Dialog popup = ShadowDialog.getLatestDialog();
		later();
		return popup;
	}

	/** Lets the screen's delayed steps (tab switch, click guard, opening home) come due. */
	private static void later() throws Exception {
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		settle();
	}

	private static ListView list(Dialog popup) {
		return (ListView) popup.findViewById(android.R.id.list);
	}

	private static void confirm() throws Exception {
		// The cast assumes the newest dialog is the confirmation AlertDialog raised by the last
		// tap.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** The title of the list's first row, or "" while the list is hidden or empty. */
	private static String title(ListView list) {
		// Checking isShown avoids reading a stale row while the list is hidden during a tab
		// switch.
		return list.isShown() && list.getChildCount() > list.getHeaderViewsCount()
				? ((TextView) list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.mini_player_pop_item_title)).getText().toString() : "";
	}

	private static String text(Dialog popup, int id) {
		return ((TextView) popup.findViewById(id)).getText().toString();
	}
}
