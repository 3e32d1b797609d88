package com.dalravik.tingting.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.subscribe.SubscribeActivity;
import com.dalravik.tingting.ui.activity.subscribe.SubscribeAddActivity;
import com.dalravik.tingting.ui.activity.subscribe.SubscribeAlbumListShowActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mobeta.android.dslv.DragSortListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Subscriptions (SubscribeActivity, from the home page's subscribe tile): add, list, reorder, episodes. */
public class SubscribeTest extends DiscoverTest {

	/** Taps the subscribe mark of an album's row. */
	private static void subscribeRow(ListView list, String album) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (viewText(list.getChildAt(i)).contains(album)) {
				list.getChildAt(i).findViewById(R.id.img_subscribe_selected).performClick();
				done();
				return;
			}
		}
		throw new AssertionError("no " + album + " in\n" + viewText(list));
	}

	/** Lets the subscribe call answer and its guard (kept 500 ms after the answer) go. */
	private static void done() {
		try {
			settle();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		advance(600);
	}

	/** Ends a drag of the row at from onto the row at to, as the list reports it to its drop listener. */
	private static void drop(ListView list, int from, int to) throws Exception {
		java.lang.reflect.Field f = DragSortListView.class.getDeclaredField("dropListener");
		f.setAccessible(true);
		((DragSortListView.DropListener) f.get(list)).drop(from, to);
	}

	/** The album titles of the list's rows, in order. */
	private static String titles(ListView list) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			android.widget.TextView title = (android.widget.TextView) list.getChildAt(i).findViewById(R.id.txt_subscribe_title);
			if (title != null) {
				out.append(out.length() == 0 ? "" : ",").append(title.getText());
			}
		}
		return out.toString();
	}

	@Test
	public void addReorderAndOpenEpisodes() throws Exception {
		login(1);
		ActivityController<SubscribeActivity> screen = Robolectric.buildActivity(SubscribeActivity.class).setup();
		try {
			addReorderAndOpenEpisodes(screen);
		} finally {
			screen.pause().stop().destroy();
		}
	}

	private void addReorderAndOpenEpisodes(ActivityController<SubscribeActivity> screen) throws Exception {
		SubscribeActivity subs = screen.get();
		settle();
		assertTrue(screenText(subs).contains("还没有订阅"));

		// add: from the recommendations, then from a category
		subs.findViewById(R.id.llayout_subscribe_add).performClick();
		Activity add = follow(subs);
		settle();
		ListView albums = ((com.handmark.pulltorefresh.library.PullToRefreshListView) add.findViewById(R.id.xlist_subscribe_right)).getRefreshableView();
		subscribeRow(albums, "三国演义评书");
		settle();
		subscribeRow(albums, "民谣时光");
		settle();
		ListView categories = (ListView) add.findViewById(R.id.list_subscribe_left);
		tapRow(categories, "相声");
		settle();
		assertEquals("4", lastStubCall("/subscribe/album/by_type").get("type"));
		subscribeRow(albums, "相声大会");
		settle();
		assertEquals(3, stubCalls("/subscribe/add").size());
		add.onBackPressed();
		screen.pause().resume();
		settle();

		// the list, newest first
		ListView list = (ListView) subs.findViewById(R.id.xlist_subscribe);
		assertEquals("相声大会,民谣时光,三国演义评书", titles(list));

		// edit: 三国演义评书 dragged to the top; the order is kept for the next visit
		subs.findViewById(R.id.llayout_subscribe_edit).performClick();
		drop(list, 2, 0);
		settle();
		assertEquals("三国演义评书,相声大会,民谣时光", titles(list));
		subs.findViewById(R.id.llayout_subscribe_edit).performClick();
		SubscribeActivity again = launch(SubscribeActivity.class, null);
		settle();
		list = (ListView) again.findViewById(R.id.xlist_subscribe);
		assertEquals("三国演义评书,相声大会,民谣时光", titles(list));

		// a subscription's episodes
		tapRow(list, "相声大会");
		Activity episodes = follow(again);
		assertTrue(episodes instanceof SubscribeAlbumListShowActivity);
		settle();
		ListView audios = (ListView) episodes.findViewById(R.id.xlist_subscribe);
		assertTrue(viewText(audios), viewText(audios).contains("相声大会 12-14"));
		tapRow(audios, "相声大会 12-14");
		assertTrue(waitFor(() -> lastStubCall("/play/vod") != null));
	}

	/** Gives 相声 25 albums: a page of 20 and a second page. */
	private void addCrosstalkAlbums() {
		java.util.List<java.util.Map<String, Object>> albums = server.seed.list("albums");
		for (int id = 101; id <= 124; id++) {
			java.util.Map<String, Object> copy = new java.util.HashMap<String, Object>(apistub.Seed.byId(albums, 2));
			copy.put("id", id);
			albums.add(copy);
		}
	}

	/** Opens the add screen (D14) and returns its album list. */
	private PullToRefreshListView openAdd() throws Exception {
		login(1);
		Activity add = launch(SubscribeAddActivity.class, null);
		settle();
		return (PullToRefreshListView) add.findViewById(R.id.xlist_subscribe_right);
	}

	/** The 12 recommendations end on their one page; 相声, given 25 albums by then, still pulls up its page 2. */
	@Test
	public void categoryAfterTheLastRecommendPagePullsUp() throws Exception {
		PullToRefreshListView albums = openAdd();
		addCrosstalkAlbums();
		tapRow((ListView) albums.getRootView().findViewById(R.id.list_subscribe_left), "相声");
		assertTrue(waitFor(() -> stubCalls("/subscribe/album/by_type").size() == 1));
		settle();
		pullUp(albums);
		assertTrue(waitFor(() -> stubCalls("/subscribe/album/by_type").size() == 2));
	}

	/** Pulling up 相声, with 25 albums, adds its page 2 below page 1. */
	@Test
	public void categoryPullUpLoadsItsNextPage() throws Exception {
		addCrosstalkAlbums();
		PullToRefreshListView albums = openAdd();
		tapRow((ListView) albums.getRootView().findViewById(R.id.list_subscribe_left), "相声");
		assertTrue(waitFor(() -> stubCalls("/subscribe/album/by_type").size() == 1));
		settle();
		pullUp(albums);
		assertTrue(waitFor(() -> stubCalls("/subscribe/album/by_type").size() == 2));
		settle();
		assertEquals("2", lastStubCall("/subscribe/album/by_type").get("page"));
		ListView list = albums.getRefreshableView();
		assertEquals(25, items(list));
	}

	/** Tapping 推荐 again, while it shows, lists the 12 recommendations once. */
	@Test
	public void recommendTappedAgainListsEachAlbumOnce() throws Exception {
		PullToRefreshListView albums = openAdd();
		tapRow((ListView) albums.getRootView().findViewById(R.id.list_subscribe_left), "推荐");
		assertTrue(waitFor(() -> stubCalls("/subscribe/recommend").size() == 2));
		settle();
		ListView list = albums.getRefreshableView();
		assertEquals(12, items(list));
	}

	/** The subscriptions fail to load: the server's error is shown and the loading dialog goes. */
	@Test
	public void failedLoadHidesTheLoadingDialog() throws Exception {
		login(1);
		server.route("/subscribe/list", req -> {
			throw new apistub.ApiStubServer.ApiError(100500, "服务器繁忙");
		});
		launch(SubscribeActivity.class, null);
		settle();
		assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/** The subscribed albums fail to load after their ids came: the loading dialog goes too. */
	@Test
	public void failedAlbumLoadHidesTheLoadingDialog() throws Exception {
		login(1);
		server.seed.list("subscriptions").add(apistub.Seed.map("owner", "u1", "album_id", 5, "timestamp", 1000, "seen", 0));
		server.route("/subscribe/get", req -> {
			throw new apistub.ApiStubServer.ApiError(100500, "服务器繁忙");
		});
		launch(SubscribeActivity.class, null);
		settle();
		assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/** Gives the stand-in albums copied from album 5 up to count, and subscribes user 1 to all of them. */
	private void subscribeTo(int count) {
		java.util.List<java.util.Map<String, Object>> albums = server.seed.list("albums");
		for (int id = 101; albums.size() < count; id++) {
			java.util.Map<String, Object> copy = new java.util.HashMap<String, Object>(apistub.Seed.byId(albums, 5));
			copy.put("id", id);
			albums.add(copy);
		}
		for (java.util.Map<String, Object> a : albums) {
			server.seed.list("subscriptions").add(apistub.Seed.map("owner", "u1", "album_id", a.get("id"), "timestamp", 1000, "seen", 0));
		}
	}

	/** The subscriptions are opened offline: the loading dialog goes and the user is told. */
	@Test
	public void offlineLoadHidesTheLoadingDialog() throws Exception {
		login(1);
		goOffline();
		launch(SubscribeActivity.class, null);
		settle();
		assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/** The next page of subscribed albums is asked for offline: the loading dialog goes too. */
	@Test
	public void offlineNextPageHidesTheLoadingDialog() throws Exception {
		login(1);
		subscribeTo(21);
		SubscribeActivity subs = launch(SubscribeActivity.class, null);
		settle();
		goOffline();
		subs.onLoadMore();
		settle();
		assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/** A subscription with new episodes is opened offline: the user is told that marking them seen failed. */
	@Test
	public void offlineOpenOfNewEpisodesTellsTheUser() throws Exception {
		login(1);
		server.seed.list("subscriptions").add(apistub.Seed.map("owner", "u1", "album_id", 5, "timestamp", 1000, "seen", 0));
		SubscribeActivity subs = launch(SubscribeActivity.class, null);
		settle();
		ListView list = (ListView) subs.findViewById(R.id.xlist_subscribe);
		goOffline();
		ShadowToast.reset();
		tapRow(list, titles(list));
		settle();
		assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
	}

	/** More than a page of subscriptions: the next page comes on pulling up, below the first. */
	@Test
	public void nextPageOfSubscriptionsIsAppended() throws Exception {
		login(1);
		java.util.List<java.util.Map<String, Object>> albums = server.seed.list("albums");
		for (int id = 101; id <= 111; id++) {
			java.util.Map<String, Object> copy = new java.util.HashMap<String, Object>(apistub.Seed.byId(albums, 5));
			copy.put("id", id);
			copy.put("title", "专辑" + id);
			albums.add(copy);
		}
		long time = 1000;
		for (java.util.Map<String, Object> a : new java.util.ArrayList<java.util.Map<String, Object>>(albums)) {
			server.seed.list("subscriptions").add(apistub.Seed.map("owner", "u1", "album_id", a.get("id"), "timestamp", time++, "seen", 0));
		}
		SubscribeActivity subs = launch(SubscribeActivity.class, null);
		settle();
		com.dalravik.tingting.mview.XListView list = (com.dalravik.tingting.mview.XListView) subs.findViewById(R.id.xlist_subscribe);
		assertEquals(20, items(list));
		String first = titles(list).split(",")[0];
		subs.onLoadMore();
		settle();
		assertEquals(23, items(list));
		assertEquals(first, titles(list).split(",")[0]);
	}

	/** D13: 45 subscriptions, loaded to the end by tapping 查看更多; a further tap loads nothing again. */
	@Test
	public void footerTapAfterTheLastPageLoadsNothing() throws Exception {
		login(1);
		subscribeTo(45);
		SubscribeActivity subs = launch(SubscribeActivity.class, null);
		settle();
		ListView list = (ListView) subs.findViewById(R.id.xlist_subscribe);
		android.view.View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		for (int rows : new int[] {40, 45}) {
			footer.performClick();
			settle();
			assertEquals(rows, items(list));
		}
		footer.performClick();
		settle();
		assertEquals(45, items(list));
		assertEquals(3, stubCalls("/subscribe/get").size());
	}
}
