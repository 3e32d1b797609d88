/*
 * Exercises adding audios to radio 5 of user 1 from the favourites picker: single favourite audios
 * toggled in and out, a favourite album added in one batch, and an audio found by search. Every
 * flow starts from myRadio, which opens the radio while it holds two audios. Each step is checked
 * on the stub server's seed (the radio's audio_ids) and on the last call's path. The flow then
 * walks the result codes back up the chain of screens, from search or batch to picker to detail,
 * and checks that the detail reloads to the new count.
 */
package com.dalravik.tingting.privateradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.my.BatchAddPrivateFMActivity;
import com.dalravik.tingting.ui.activity.privateradio.MyFavoriteVodActivity;
import com.dalravik.tingting.ui.activity.privateradio.PrivateRadioDetailActivity;
import com.dalravik.tingting.ui.activity.search.SearchHomePageActivity;
import com.dalravik.tingting.util.IntentExtras;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Arrays;

import apistub.Seed;

/**
 * Adding audio to my radio from my favourite audios, and a whole favourite album in one batch.
 */
public class AddAudioTest extends PrivateRadioTestBase {

	private PrivateRadioDetailActivity myRadio() throws Exception {
		// Radio 5 belongs to user 1, so it opens in its editable form with the add button that
		// every test here taps.
		login(1, "小雨");
		PrivateRadioDetailActivity detail = launch(PrivateRadioDetailActivity.class, intent(PrivateRadioDetailActivity.class)
				.putExtra(IntentExtras.KEY_USER_FM_ID, 5).putExtra(IntentExtras.KEY_DETAIL_TYPE, 1)
				.putExtra(IntentExtras.KEY_DETAIL_USER_ID, 1));
		// The radio starts with two audios; each test's expected counts are built on that 2.
		assertTrue(waitFor(() -> screenText(detail).contains("播放全部（2）")));
		return detail;
	}

	/** Something user 1 keeps in favourites: type 1 an audio, 2 an album. */
	private void favorite(int type, int id) {
		// Adds a row straight to the stub server's favourites list; it is read when the picker
		// loads.
		server.seed.list("favorites").add(Seed.map("owner", "u1", "type", type, "id", id, "album_id", 0,
				"ctime", "2026-12-0" + id + " 00:00:00"));
	}

	@Test
	public void addAndTakeBackFavouriteAudios() throws Exception {
		favorite(1, 1);
		favorite(1, 2);
		PrivateRadioDetailActivity detail = myRadio();
		detail.findViewById(R.id.my_program_detail_edit_add).performClick();
		MyFavoriteVodActivity picker = (MyFavoriteVodActivity) next(detail);
		ListView list = ((PullToRefreshListView) picker.findViewById(R.id.my_favorite_vod_list)).getRefreshableView();
		// The second favourite's title being shown means both rows are bound and can be tapped.
		assertTrue(waitFor(() -> screenText(picker).contains("早间新闻精选 第2集 国际快讯")));

		// add both, then take the first back
		row(list, 0).findViewById(R.id.my_favorite_item_fav_btn).performClick();
		// Each tap is awaited on the server: 2 + 1 = 3 after the first add.
		assertTrue(waitFor(() -> ids(kept("user_fms", 5), "audio_ids").size() == 3));
		// Lets the row's button redraw as added before the next tap, so tapping row 0 again later
		// removes it rather than adding it twice.
		settle();
		row(list, 1).findViewById(R.id.my_favorite_item_fav_btn).performClick();
		assertTrue(waitFor(() -> ids(kept("user_fms", 5), "audio_ids").size() == 4));
		settle();
		row(list, 0).findViewById(R.id.my_favorite_item_fav_btn).performClick();
		assertTrue(waitFor(() -> ids(kept("user_fms", 5), "audio_ids").size() == 3));
		// The removal must go through the delete call, and it must be the most recent request.
		assertEquals("/userfm/vod/delete", server.calls.get(server.calls.size() - 1).path);

		picker.onBackPressed();
		// Leaving the picker after a change sets this result code, which tells the detail to
		// reload.
		assertEquals(IntentExtras.RESULT_VOD_CHANGED, Shadows.shadowOf(picker).getResultCode());
		returnResult(picker, detail);
		assertTrue(waitFor(() -> screenText(detail).contains("播放全部（3）")));
	}

	@Test
	public void batchAddAFavouriteAlbum() throws Exception {
		favorite(2, 6);
		PrivateRadioDetailActivity detail = myRadio();
		detail.findViewById(R.id.my_program_detail_edit_add).performClick();
		MyFavoriteVodActivity picker = (MyFavoriteVodActivity) next(detail);
		// Waits for the audio tab to finish loading, whether it shows the empty view or an episode
		// row, before switching tabs.
		assertTrue(waitFor(() -> picker.findViewById(R.id.my_favorite_vod_list_empty).isShown() || screenText(picker).contains("第")));
		picker.findViewById(R.id.my_favorite_vod_album_tv).performClick();
		assertTrue(waitFor(() -> screenText(picker).contains("经典老歌回忆录")));
		ListView albums = ((PullToRefreshListView) picker.findViewById(R.id.my_favorite_vod_list)).getRefreshableView();
		tapRow(albums, 0);
		BatchAddPrivateFMActivity batch = (BatchAddPrivateFMActivity) next(picker);
		assertTrue(waitFor(() -> screenText(batch).contains("经典老歌回忆录 第1集")));
		// Computed from the seed, so the expected totals follow however many audios album 6 has.
		int albumSize = Seed.filter(server.seed.list("audios"), "album_id", 6).size();

		batch.findViewById(R.id.batch_all).performClick();
		// Selecting all puts the album size in the add button's label; the screen text is the
		// failure message.
		assertTrue(screenText(batch), screenText(batch).contains("添加（" + albumSize + "）"));
		batch.findViewById(R.id.batch_add_to).performClick();
		assertTrue(waitFor(batch::isFinishing));
		// Adding closes the batch screen, and the radio then holds its two audios plus the whole
		// album.
		assertEquals(2 + albumSize, ids(kept("user_fms", 5), "audio_ids").size());
		// Each screen's result is handed back in turn; the detail only reloads once the picker has
		// returned its result.
		returnResult(batch, picker);
		picker.onBackPressed();
		returnResult(picker, detail);
		assertTrue(waitFor(() -> screenText(detail).contains("播放全部（" + (2 + albumSize) + "）")));
		// The detail stays open after the reload; only the screens above it close.
		assertFalse(detail.isFinishing());
	}

	@Test
	public void addAnAudioFoundBySearch() throws Exception {
		PrivateRadioDetailActivity detail = myRadio();
		detail.findViewById(R.id.my_program_detail_edit_add).performClick();
		MyFavoriteVodActivity picker = (MyFavoriteVodActivity) next(detail);
		settle();
		// Adding by search puts audio 16 in the radio, so the count goes from 2 to 3.
		SearchHomePageActivity search = addBySearch(picker);

		search.onBackPressed();
		assertEquals(IntentExtras.RESULT_VOD_CHANGED, Shadows.shadowOf(search).getResultCode());
		returnResult(search, picker);
		picker.onBackPressed();
		returnResult(picker, detail);
		assertTrue(waitFor(() -> screenText(detail).contains("播放全部（3）")));
	}

	@Test
	public void anAudioAddedBySearchCanBeTakenBackFromTheFavourites() throws Exception {
		// Audio 16 is the only favourite, so it sits at row 0 of the picker.
		favorite(1, 16);
		PrivateRadioDetailActivity detail = myRadio();
		detail.findViewById(R.id.my_program_detail_edit_add).performClick();
		MyFavoriteVodActivity picker = (MyFavoriteVodActivity) next(detail);
		ListView list = ((PullToRefreshListView) picker.findViewById(R.id.my_favorite_vod_list)).getRefreshableView();
		assertTrue(waitFor(() -> screenText(picker).contains("民谣时光 第1集 南方的雨")));
		SearchHomePageActivity search = addBySearch(picker);
		settle();
		search.onBackPressed();
		assertEquals(IntentExtras.RESULT_VOD_CHANGED, Shadows.shadowOf(search).getResultCode());
		// Handing the search result back makes the picker refresh, so its row for audio 16 now
		// shows as added.
		returnResult(search, picker);
		settle();

		// the favourites list now knows it is added: a tap takes it back out
		row(list, 0).findViewById(R.id.my_favorite_item_fav_btn).performClick();
		// A tap on an added row removes the audio and does not add it again.
		assertTrue(waitFor(() -> !ids(kept("user_fms", 5), "audio_ids").contains(16)));
		assertEquals("/userfm/vod/delete", server.calls.get(server.calls.size() - 1).path);
	}

	/** Searches from the picker for 南方的雨 and adds that audio (16) to the radio from the results. */
	private SearchHomePageActivity addBySearch(MyFavoriteVodActivity picker) throws Exception {
		picker.findViewById(R.id.my_favorite_vod_select_titlebar_layout).performClick();
		SearchHomePageActivity search = (SearchHomePageActivity) next(picker);
		settle();
		EditText input = (EditText) search.findViewById(R.id.select_titlebar_text);
		input.setText("南方的雨");
		settle();
		// Sends the search through the keyboard's search action, as the test does not press a
		// search button.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The request is awaited first, then the rows that it fills.
		assertTrue(waitFor(() -> lastStubCall("/search/vod") != null));
		ListView results = ((PullToRefreshListView) search.findViewById(R.id.select_list)).getRefreshableView();
		assertTrue(waitFor(() -> addButton(results, "民谣时光 第1集 南方的雨") != null));
		addButton(results, "民谣时光 第1集 南方的雨").performClick();
		// Waits until the server holds the audio, so callers can return to the picker at once.
		assertTrue(waitFor(() -> ids(kept("user_fms", 5), "audio_ids").contains(16)));
		return search;
	}

	/** The add button of the search result row that shows the audio's title. */
	private static android.view.View addButton(ListView results, String title) {
		// Null until the search has bound an adapter; the caller's waitFor keeps polling.
		if (results.getAdapter() == null) {
			return null;
		}
		for (int i = 0; i < results.getAdapter().getCount(); i++) {
			// Builds a fresh row for each item from the adapter, so items off screen are found
			// too; the button in that row still carries the adapter's click handler.
			android.view.View row = results.getAdapter().getView(i, null, results);
			android.view.View add = row == null ? null : row.findViewById(R.id.my_favorite_item_fav_btn);
			android.widget.TextView name = row == null ? null : (android.widget.TextView) row.findViewById(R.id.my_favorite_item_title);
			if (add != null && name != null && title.contentEquals(name.getText())) {
				return add;
			}
		}
		// No row with that title yet: null, so the wait goes on.
		return null;
	}
}
