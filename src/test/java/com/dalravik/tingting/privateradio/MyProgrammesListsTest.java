/*
 * Exercises a user's programme, podcast and album lists, opened from the "more" rows of that
 * user's page or launched directly with a user id. Each test checks both that the list shows the
 * expected seed titles and that the request to the stub server carried the viewed user's id or the
 * next page number. The last test adds 20 albums and 20 podcasts to the seed, so the first page
 * fills up and a pull up loads a second page that is appended to it.
 */
package com.dalravik.tingting.privateradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.my.AlbumListActivity;
import com.dalravik.tingting.ui.activity.my.BokeListActivity;
import com.dalravik.tingting.ui.activity.my.ForegroundPageActivity;
import com.dalravik.tingting.ui.activity.my.ProgramListActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Shadows;

import apistub.Seed;

/**
 * A user's programmes, podcasts and albums, from the "more" rows of the user's page (the My tab
 * opens the same lists with the user's own id).
 */
public class MyProgrammesListsTest extends PrivateRadioTestBase {

	private ForegroundPageActivity userPage(int userId) throws Exception {
		// The page reads its user from the "userId" extra.
		ForegroundPageActivity page = launch(ForegroundPageActivity.class,
				intent(ForegroundPageActivity.class).putExtra("userId", userId));
		// The page's rows are filled after the user info call, so the test waits for it and lets
		// the UI settle.
		assertTrue(waitFor(() -> lastStubCall("/user/info") != null));
		settle();
		return page;
	}

	@Test
	public void presentersProgrammesAndAlbums() throws Exception {
		login(1, "小雨");
		// User 3 has programmes and albums; user 6, in the next test, has podcasts.
		ForegroundPageActivity page = userPage(3);
		page.findViewById(R.id.my_foreground_program_more).performClick();
		ProgramListActivity programmes = (ProgramListActivity) next(page);
		// exactly "/program/list": "/userfm/program/list" ends the same
		assertTrue(waitFor(() -> stubCalls("/program/list").stream().anyMatch(r -> r.path.equals("/program/list"))));
		// Takes the last exact match and checks that the list was asked for user 3's programmes,
		// not for the signed-in user 1's.
		assertEquals("3", stubCalls("/program/list").stream().filter(r -> r.path.equals("/program/list"))
				.reduce((a, b) -> b).get().params.get("view_userid"));
		assertTrue(waitFor(() -> screenText(programmes).contains("早间新闻")));
		tapRow(((PullToRefreshListView) programmes.findViewById(R.id.plist_my_program)).getRefreshableView(), 0);
		Intent programme = Shadows.shadowOf(programmes).getNextStartedActivity();
		// Strips the package from the short class name, so only the bare activity name is
		// compared.
		assertEquals("ProgramDetailActivity", programme.getComponent().getShortClassName().replaceAll(".*\\.", ""));
		// A missing extra would read as 0, so a positive id shows the row passed its programme.
		assertTrue(programme.getIntExtra("program_id", 0) > 0);

		page.findViewById(R.id.my_foreground_album_more).performClick();
		AlbumListActivity albums = (AlbumListActivity) next(page);
		assertTrue(waitFor(() -> screenText(albums).contains("早间新闻精选")));
	}

	@Test
	public void podcastersPodcasts() throws Exception {
		login(1, "小雨");
		ForegroundPageActivity page = userPage(6);
		page.findViewById(R.id.my_foreground_boke_more).performClick();
		BokeListActivity podcasts = (BokeListActivity) next(page);
		assertTrue(waitFor(() -> lastStubCall("/boke/list") != null));
		// The podcast list asks for the viewed user, 6.
		assertEquals("6", lastStubCall("/boke/list").get("userid"));
		settle();
		assertTrue(screenText(podcasts).contains("王磊说历史"));
	}

	/** A user with more albums and podcasts than a page: pulling up adds the next page below the first. */
	@Test
	public void albumsAndPodcastsAddTheNextPageOnPullUp() throws Exception {
		// Adds 20 albums (type 1, anchor 3) and 20 podcasts (type 3, anchor 6) to what the seed
		// already has.
		for (int i = 1; i <= 20; i++) {
			server.seed.list("albums").add(Seed.map("id", 100 + i, "title", "专辑" + i, "type", 1, "anchor_ids",
					java.util.Arrays.asList(3), "update_time", "2026-01-01 08:00:00"));
			server.seed.list("albums").add(Seed.map("id", 200 + i, "title", "播客" + i, "type", 3, "anchor_ids",
					java.util.Arrays.asList(6), "update_time", "2026-01-01 08:00:00"));
		}
		login(1, "小雨");
		AlbumListActivity albums = launch(AlbumListActivity.class, intent(AlbumListActivity.class).putExtra("userid", 3));
		PullToRefreshListView albumList = (PullToRefreshListView) albums.findViewById(R.id.plist_myalbum_listview);
		// The first page stops at 20 rows, so the seed holds more than one page.
		assertTrue(waitFor(() -> items(albumList.getRefreshableView()) == 20));
		pullUp(albumList);
		// 20 added plus 3 already seeded for anchor 3: the second page appends 3, and the total is
		// 23.
		assertTrue(waitFor(() -> items(albumList.getRefreshableView()) == 23));
		assertEquals("2", lastStubCall("/album/list").get("page"));

		BokeListActivity podcasts = launch(BokeListActivity.class, intent(BokeListActivity.class).putExtra("userid", 6));
		PullToRefreshListView podcastList = (PullToRefreshListView) podcasts.findViewById(R.id.plist_my_program);
		assertTrue(waitFor(() -> items(podcastList.getRefreshableView()) == 20));
		pullUp(podcastList);
		// Likewise the podcasts: 20 plus 2 gives 22 after the pull.
		assertTrue(waitFor(() -> items(podcastList.getRefreshableView()) == 22));
		assertEquals("2", lastStubCall("/boke/list").get("page"));
	}
}
