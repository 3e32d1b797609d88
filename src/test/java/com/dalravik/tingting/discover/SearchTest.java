/*
 * Drives SearchHomePageActivity through its title-bar input. Typing shows suggestions, submitting
 * runs /search/keyword and fills the pull-to-refresh result list, and clearing the input shows the
 * history. The mode comes from the KEY_SEARCH_TYPE extra: 0x1100 for keyword search, while 0x1101
 * and 0x1102 give the scoped searches, which call other paths. The type and submit helpers settle
 * after each step so the request has answered before the screen is read. Being an AppTest rather
 * than a DiscoverTest, the class borrows DiscoverTest's static login and rowWith.
 */
package com.dalravik.tingting.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.infopage.AlbumDetailActivity;
import com.dalravik.tingting.ui.activity.search.SearchHomePageActivity;
import com.dalravik.tingting.util.IntentExtras;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Shadows;

/** Keyword search (SearchHomePageActivity) as the main screen's search bar opens it. */
public class SearchTest extends AppTest {

	private static Intent keywordSearch() {
		return new Intent().putExtra(IntentExtras.KEY_SEARCH_TYPE, 0x1100);
	}

	/**
	 * Results sit in the ListView inside the pull-to-refresh wrapper, with header and footer views
	 * around the adapter's items.
	 */
	private static ListView results(Activity search) {
		return ((PullToRefreshListView) search.findViewById(R.id.select_list)).getRefreshableView();
	}

	/** The rows' texts of the result list (header rows included). */
	private static String rows(Activity search) {
		ListView list = results(search);
		StringBuilder out = new StringBuilder();
		// Positions run from the first index after the header views to the last one before the
		// footer views, and each item's toString() becomes one line, so two calls can be compared
		// as prefixes.
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			out.append(list.getAdapter().getItem(i)).append('\n');
		}
		return out.toString();
	}

	/**
	 * setText alone triggers the suggestion lookup; settle waits for its answer.
	 */
	private static void type(Activity search, String text) throws Exception {
		EditText input = (EditText) search.findViewById(R.id.select_titlebar_text);
		input.setText(text);
		settle();
	}

	/**
	 * onEditorAction with the search action imitates the keyboard's search key, reaching the
	 * input's editor-action listener.
	 */
	private static void submit(Activity search) throws Exception {
		((EditText) search.findViewById(R.id.select_titlebar_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		settle();
	}

	@Test
	public void hotWordsSuggestionsResultsAndHistory() throws Exception {
		SearchHomePageActivity search = launch(SearchHomePageActivity.class, keywordSearch());
		settle();
		String shown = screenText(search);
		// Hot words are listed under their heading before anything is typed.
		assertTrue(shown, shown.contains("热门搜索\n相声\n"));

		type(search, "民谣");
		assertTrue(screenText(search), screenText(search).contains("民谣时光"));

		submit(search);
		// An unfiltered keyword search is sent with type=all.
		assertEquals("all", lastStubCall("/search/keyword").get("type"));
		ListView list = results(search);
		assertTrue(screenText(search).contains("民谣时光\n专辑"));
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent opened = Shadows.shadowOf(search).getNextStartedActivity();
		assertEquals(AlbumDetailActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(5, opened.getIntExtra("albumid", 0));

		// the filter reruns the search for albums only
		search.findViewById(R.id.select_option_user).performClick();
		settle();
		// Tapping the user option runs the same keyword again with type=user.
		assertEquals("user", lastStubCall("/search/keyword").get("type"));

		// an emptied input shows the history, newest first
		type(search, "相声");
		submit(search);
		search.findViewById(R.id.select_titlebar_clear_btn).performClick();
		settle();
		shown = screenText(search);
		assertTrue(shown, shown.contains("搜索历史\n相声\n民谣\n"));
		search.findViewById(R.id.select_help_path_history_clear_iamge).performClick();
		settle();
		// The clear icon empties the history, and its heading disappears with it.
		assertTrue(!screenText(search).contains("搜索历史"));
	}

	/** Pulling up asks for the next page and appends it; a search that finds nothing shows the empty view. */
	@Test
	public void nextPageIsAppendedAndNoResultShowsEmptyView() throws Exception {
		SearchHomePageActivity search = launch(SearchHomePageActivity.class, keywordSearch());
		settle();
		// The single character 第 matches enough items to have a second page.
		type(search, "第");
		submit(search);
		ListView list = results(search);
		int first = list.getAdapter().getCount();
		String firstRows = rows(search);
		// The pull-up callback is called directly, with null for the view argument.
		search.onPullUpToRefresh(null);
		settle();
		assertEquals("2", lastStubCall("/search/keyword").get("page"));
		assertTrue(list.getAdapter().getCount() > first);
		// page 2 follows page 1, which stays on top
		assertTrue(rows(search), rows(search).startsWith(firstRows));

		type(search, "不存在的词");
		submit(search);
		// With no results the adapter holds no items and the empty-view text is shown.
		assertEquals(0, items(list));
		assertTrue(screenText(search), screenText(search).contains("没有找到相关内容"));
	}

	/** The scoped searches: albums to subscribe, stations to favourite (audios for my radio: AddAudioTest). */
	@Test
	public void scopedSearches() throws Exception {
		login(1);
		// With the 0x1101 extra the search goes to /search/subscribe with the keyword, and each
		// row has a subscribe button.
		SearchHomePageActivity albums = launch(SearchHomePageActivity.class, new Intent().putExtra(IntentExtras.KEY_SEARCH_TYPE, 0x1101));
		settle();
		type(albums, "三国");
		// Here the search button submits, not the keyboard action.
		albums.findViewById(R.id.select_titlebar_search_btn).performClick();
		settle();
		assertEquals("三国", lastStubCall("/search/subscribe").get("keyword"));
		assertTrue(screenText(albums).contains("三国演义评书\n"));
		rowWith(albums, "三国演义评书").findViewById(R.id.item_search_subscribe_subscribe_btn).performClick();
		settle();
		assertEquals("7", lastStubCall("/subscribe/add").get("album_id"));
		advance(600);

		// With 0x1102 the rows are stations showing what is playing, each with a favourite button;
		// 京华交通广播 is favourite id 3.
		SearchHomePageActivity stations = launch(SearchHomePageActivity.class, new Intent().putExtra(IntentExtras.KEY_SEARCH_TYPE, 0x1102));
		settle();
		type(stations, "交通");
		stations.findViewById(R.id.select_titlebar_search_btn).performClick();
		settle();
		assertTrue(screenText(stations), screenText(stations).contains("京华交通广播\n正在播："));
		rowWith(stations, "京华交通广播").findViewById(R.id.item_search_radio_subscribe_btn).performClick();
		settle();
		assertEquals("3", lastStubCall("/favorite/add").get("favorite_id"));
	}

	/** The result row that shows the text. */
	private static android.view.View rowWith(Activity search, String holding) {
		return DiscoverTest.rowWith(results(search), holding);
	}

	/**
	 * Uses the server field inherited from AppTest, as DiscoverTest's instance login does.
	 */
	private void login(int userId) {
		DiscoverTest.login(server, userId);
	}
}
