/*
 * Part of the API server stand-in (see ApiStubServer): the start and home screens (global config,
 * the home feed and its channels, adverts, recommendations, topics), the radio and live tabs, the
 * podcast (blog) pages, the version check, data collection, play counters and push registration.
 * Items come from the core seed (HomeModuleItems makes their shapes); seed-home.json adds what only
 * this module needs (the app's icons and cache version, the radio groups, live labels, push tasks).
 */
package apistub;

import apistub.ApiStubServer.ApiError;
import apistub.ApiStubServer.Req;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class HomeModule {

	final ApiStubServer server;
	final Seed seed;
	final HomeModuleItems items;
	/** When the seeded selection of stations was made (the server's start). */
	final long startedAt = System.currentTimeMillis() / 1000;

	HomeModule(ApiStubServer server) {
		this.server = server;
		this.seed = server.seed;
		seed.load("seed-home.json");
		items = new HomeModuleItems(server);
	}

	static void register(ApiStubServer server) {
		HomeModule m = new HomeModule(server);
		server.route("/config/global", m::globalConfig);
		server.route("/home/host", m::homeFeed);
		server.route("/home/host/alt", m::homeFeed);
		server.route("/home/category", m::categories);
		server.route("/category/save", m::saveCategory);
		server.route("/home/sec/newhot", m::secNewHot);
		server.route("/home/sec/recommend", m::secRecommend);
		server.route("/advert/list", m::adverts);
		server.route("/advert/start", m::advertStart);
		server.route("/home/fm/range", m::fmRange);
		server.route("/recommend", m::recommend);
		server.route("/today/selection", m::todaySelection);
		server.route("/special/topics", m::specialTopics);
		server.route("/music/recommend", m::musicRecommend);
		server.route("/music/pop", m::popMusic);
		server.route("/radio/type", m::radioTypes);
		server.route("/radio/selection", m::radioSelection);
		server.route("/radio/recommend", m::radioByRecommend);
		server.route("/live/sec", m::liveSec);
		server.route("/live/recommend", m::liveRecommend);
		server.route("/live/category", m::liveCategory);
		server.route("/topics/list", m::topicsList);
		server.route("/topics/recommend", m::topicsRecommend);
		server.route("/blog/area", req -> Seed.map("list", idNames(m.items.all("blog_areas"))));
		server.route("/blog/second", req -> Seed.map("list", idNames(m.podcastTypes())));
		server.route("/blog/recommend", m::blogRecommend);
		server.route("/blog/sec_channel", m::blogSecChannel);
		for (int type = 1; type <= 3; type++) {
			final int t = type;
			server.route("/blog/data/type" + type, req -> m.blogData(req, t));
		}
		server.route("/version/update", m::version);
		for (String kind : new String[] {"install", "active", "connect", "heartbeat"}) {
			server.route("/record/" + kind, req -> m.collect(req, kind));
		}
		server.route("/counter/live", req -> m.count(req, "live", "fm_id", "fms", "listen_num"));
		server.route("/counter/live_program", req -> m.count(req, "live_program", "program_id", null, null));
		server.route("/counter/vod", req -> m.count(req, "vod", "vod_id", "audios", "play_num"));
		server.route("/counter/userfm", req -> m.count(req, "userfm", "user_fm_id", null, null));
		server.route("/counter/userfm_program", req -> m.count(req, "userfm_program", "fm_programme_id", null, null));
		server.route("/push/bind_device", req -> m.bind(req, "device"));
		server.route("/push/bind_user", req -> m.bind(req, "user"));
		server.route("/push/bind_user/direct", req -> m.bind(req, "guest"));
		server.route("/push/unbind_user", req -> m.bind(req, "unbind"));
		server.route("/push/channel_id", m::channelId);
		server.route("/push/on", req -> m.toggle(req, 1));
		server.route("/push/off", req -> m.toggle(req, 0));
		server.route("/push/record_open", req -> m.pushRecord(req, "arrive"));
		server.route("/push/record_open/secondary", req -> m.pushRecord(req, "open"));
	}

	// ---- small helpers ----

	Map<String, Object> cfg() {
		return seed.obj("home_config");
	}

	static List<Map<String, Object>> idNames(List<Map<String, Object>> list) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> m : list) {
			out.add(Seed.pick(m, "id", "name"));
		}
		return out;
	}

	static ApiError badParam() {
		return new ApiError(ApiStubServer.ERR_BAD_PARAM, "参数错误");
	}

	/** The required text parameter. */
	static String need(Req req, String name) throws ApiError {
		String v = req.get(name, "");
		if (v.isEmpty()) {
			throw badParam();
		}
		return v;
	}

	/** Whether the caller marked the item "not interested" (the list module's dislikes). */
	boolean disliked(String owner, String type, int id) {
		for (Map<String, Object> d : items.all("dislikes")) {
			String t = Seed.str(d.get("type"));
			if (owner.equals(d.get("owner")) && Seed.num(d.get("type_id")) == id
					&& (t.equals(type) || "vod".equals(type) && "audio".equals(t))) {
				return true;
			}
		}
		return false;
	}

	/** An item to show: a type of "album", "vod", "fm", "special" and its seed entry. */
	static final class Entry {
		final String type;
		final Map<String, Object> e;

		Entry(String type, Map<String, Object> e) {
			this.type = type;
			this.e = e;
		}
	}

	/** The buckets taken one item each in turn (album, audio, station, special, album, ...). */
	static List<Entry> interleave(List<List<Entry>> buckets) {
		List<Entry> out = new ArrayList<Entry>();
		for (int i = 0; ; i++) {
			boolean any = false;
			for (List<Entry> b : buckets) {
				if (i < b.size()) {
					out.add(b.get(i));
					any = true;
				}
			}
			if (!any) {
				return out;
			}
		}
	}

	static List<Entry> entries(String type, List<Map<String, Object>> list) {
		List<Entry> out = new ArrayList<Entry>();
		for (Map<String, Object> m : list) {
			out.add(new Entry(type, m));
		}
		return out;
	}

	/** The albums of a category or of one of its sub-channels. */
	List<Map<String, Object>> albumsOfChannel(int channel) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> a : items.all("albums")) {
			if (Seed.num(a.get("category_id")) == channel || Seed.num(a.get("sub_id")) == channel) {
				out.add(a);
			}
		}
		return out;
	}

	/** The latest episode of each album. */
	List<Map<String, Object>> latestAudios(List<Map<String, Object>> albums) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> a : albums) {
			List<Map<String, Object>> l = items.audiosOf(Seed.num(a.get("id")));
			if (!l.isEmpty()) {
				out.add(l.get(l.size() - 1));
			}
		}
		return out;
	}

	/** The specials that hold one of the albums. */
	List<Map<String, Object>> specialsWith(List<Map<String, Object>> albums) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> s : items.all("specials")) {
			for (Map<String, Object> it : ListModuleData.maps(s.get("items"))) {
				if ("album".equals(it.get("type")) && Seed.find(albums, "id", it.get("id")) != null) {
					out.add(s);
					break;
				}
			}
		}
		return out;
	}

	// ---- start: global config, categories ----

	/** GlobalConfigResponse: the icons, tag colours (category ids by colour 1-7) and cache version. */
	Object globalConfig(Req req) {
		Map<String, Object> colors = new LinkedHashMap<String, Object>();
		for (int i = 1; i <= 7; i++) {
			colors.put(String.valueOf(i), new ArrayList<Object>());
		}
		List<Map<String, Object>> cats = items.all("categories");
		for (int i = 0; i < cats.size(); i++) {
			ListModuleData.list(colors.get(String.valueOf(i % 7 + 1))).add(Seed.num(cats.get(i).get("id")));
		}
		Map<String, Object> c = cfg();
		return Seed.map("icon_config", c.get("icon_config"), "color_config", colors, "delete_client_cache",
				Seed.str(c.get("delete_client_cache")), "activity", c.get("activity"));
	}

	/** One CategoryInfoItem. */
	static Map<String, Object> categoryItem(Object id, Object name, int special, int order, List<Object> sub) {
		return Seed.map("channel_id", id, "channel_name", name, "is_special", special, "orderId", order, "sub", sub);
	}

	/**
	 * HomeReadCategoryResponse: channels (red 0) in the caller's saved order (SAVE_CATEGORY), then
	 * the rest in seed order; the special channels (red 1) apart.
	 */
	Object categories(Req req) {
		List<Integer> saved = ListModuleData.intList(seed.obj("category_settings").get(ListModuleData.owner(req)));
		List<Map<String, Object>> cats = items.all("categories");
		cats.sort(Comparator.comparingInt((Map<String, Object> c) -> {
			int i = saved.indexOf(Seed.num(c.get("id")));
			return i < 0 ? saved.size() : i;
		}).thenComparingInt(c -> Seed.num(c.get("order"))));
		List<Object> channels = new ArrayList<Object>();
		List<Object> specials = new ArrayList<Object>();
		for (Map<String, Object> c : cats) {
			List<Object> sub = new ArrayList<Object>();
			for (Map<String, Object> s : ListModuleData.maps(c.get("sub"))) {
				sub.add(categoryItem(s.get("id"), s.get("name"), 0, sub.size(), new ArrayList<Object>()));
			}
			int red = Seed.num(c.get("red"));
			List<Object> into = red == 1 ? specials : channels;
			into.add(categoryItem(c.get("id"), c.get("name"), red, into.size(), sub));
		}
		return Seed.map("channel_list", channels, "special_list", specials);
	}

	/** SaveCategoryResponse: keeps the caller's channel order (ids as a JSON array or "1,2,3"). */
	Object saveCategory(Req req) throws ApiError {
		String setting = need(req, "setting");
		List<Integer> ids = new ArrayList<Integer>();
		try {
			for (JsonElement e : server.json(setting).getAsJsonArray()) {
				ids.add(e.isJsonObject() ? e.getAsJsonObject().get(e.getAsJsonObject().has("id") ? "id" : "channel_id")
						.getAsInt() : e.getAsInt());
			}
		} catch (RuntimeException notJson) {
			ids = ListModuleData.ids(setting);
		}
		List<Object> kept = new ArrayList<Object>();
		List<Integer> order = new ArrayList<Integer>();
		for (Integer id : ids) {
			Map<String, Object> c = items.byId("categories", id);
			if (c != null && !order.contains(id)) {
				order.add(id);
				kept.add(Seed.map("id", id, "name", c.get("name")));
			}
		}
		if (order.isEmpty()) {
			throw badParam();
		}
		seed.obj("category_settings").put(ListModuleData.owner(req), order);
		return Seed.map("succ", 1, "setting", kept);
	}

	// ---- home feed ----

	/**
	 * HomeResponse: the next batch of the feed of the home page (channel_id -1) or of a channel
	 * (a category or sub-channel, 1000001 the specials), of the accepted types, without what the
	 * caller marked "not interested". is_firsttime 1 starts over; later calls go on where the last
	 * batch ended (per caller and channel), round the feed.
	 */
	Object homeFeed(Req req) {
		int channel = req.getInt("channel_id", -1);
		String accept = req.get("accept_types", "album,vod,special,fm");
		String owner = ListModuleData.owner(req);
		List<Map<String, Object>> albums = channel <= 0 ? items.all("albums")
				: channel == 1000001 ? new ArrayList<Map<String, Object>>() : albumsOfChannel(channel);
		albums = HomeModuleItems.top(albums, "play_num");
		List<List<Entry>> buckets = new ArrayList<List<Entry>>();
		buckets.add(entries("album", albums));
		buckets.add(entries("vod", latestAudios(albums)));
		buckets.add(entries("fm", channel <= 0 ? HomeModuleItems.top(items.all("fms"), "listen_num")
				: new ArrayList<Map<String, Object>>()));
		buckets.add(entries("special", channel <= 0 || channel == 1000001 ? items.all("specials") : specialsWith(albums)));
		List<Entry> pool = new ArrayList<Entry>();
		for (Entry en : interleave(buckets)) {
			if ((',' + accept + ',').contains(',' + en.type + ',') && !disliked(owner, en.type, Seed.num(en.e.get("id")))) {
				pool.add(en);
			}
		}
		Map<String, Object> cursors = seed.obj("home_cursors");
		String key = owner + "|" + channel;
		int start = req.getInt("is_firsttime", 0) == 1 || !cursors.containsKey(key) ? 0 : Seed.num(cursors.get(key));
		int n = Math.min(pool.size(), Math.max(1, Seed.num(cfg().get("home_batch"))));
		List<Object> list = new ArrayList<Object>();
		for (int i = 0; i < n; i++) {
			Entry en = pool.get((start + i) % pool.size());
			list.add(items.homeItem(en.type, en.e, "album".equals(en.type) && (start + i) % 5 == 4 ? 4 : 0, req));
		}
		cursors.put(key, pool.isEmpty() ? 0 : (start + n) % pool.size());
		return Seed.map("top_list", new ArrayList<Object>(), "list", list);
	}

	/** HomeSecNewHotResponse: a sub-channel's albums, newest ("new") or most played ("hot"). */
	Object secNewHot(Req req) {
		boolean hot = "hot".equals(req.get("order", "new"));
		List<Map<String, Object>> albums = albumsOfChannel(req.getInt("channel_id", 0));
		albums.sort(hot ? Comparator.comparingInt((Map<String, Object> a) -> Seed.num(a.get("play_num"))).reversed()
				: Comparator.comparing((Map<String, Object> a) -> Seed.str(a.get("update_time"))).reversed());
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> a : Seed.page(albums, req)) {
			list.add(items.albumRow(a, req));
		}
		int page = Math.max(1, req.getInt("page", 1));
		return Seed.map("list", list, "last_page", page >= Seed.pages(albums, req) ? 1 : 0);
	}

	/** HomeSecRecommendResponse: a sub-channel's albums, most subscribed first, with the totals. */
	Object secRecommend(Req req) {
		List<Map<String, Object>> albums = HomeModuleItems.top(albumsOfChannel(req.getInt("channel_id", 0)),
				"subscribe_num");
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> a : Seed.page(albums, req)) {
			list.add(items.albumRow(a, req));
		}
		return Seed.map("total_page", Seed.pages(albums, req), "total", albums.size(), "list", list);
	}

	// ---- adverts ----

	/** The seed's adverts of a page the app names ("hp_<channel>" is the seed's "sp_<channel>", "music_radio" its "music"). */
	List<Map<String, Object>> advertsOf(String page) {
		String alias = page.matches("hp_\\d+") ? "sp_" + page.substring(3) : page.replaceFirst("_radio$", "");
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> a : items.all("adverts")) {
			if (page.equals(a.get("page_name")) || alias.equals(a.get("page_name"))) {
				out.add(a);
			}
		}
		return out;
	}

	/**
	 * AdvertTask's raw "data": slots "1" to "4", one per style of the page's adverts (in seed
	 * order), each with its pictures as the app's JsonUtils.parseAdvert reads them.
	 */
	Object adverts(Req req) throws ApiError {
		Map<String, Map<String, Object>> slots = new LinkedHashMap<String, Map<String, Object>>();
		for (Map<String, Object> a : advertsOf(need(req, "page_name"))) {
			String style = Seed.str(a.get("style_name"));
			Map<String, Object> slot = slots.computeIfAbsent(style, s -> Seed.map("style_name", s, "title", a.get("title"),
					"tags", new ArrayList<Object>(), "list", new ArrayList<Object>()));
			ListModuleData.list(slot.get("list")).add(Seed.map("img", a.get("image"), "is_commerce", 0, "prod_id",
					a.get("id"), "prod_name", "url", "prod_url", a.get("url"), "title", a.get("title"), "recommendation",
					a.get("title"), "is_show_recommendation", 0, "album_id", 0, "album_type", 0, "program_id", 0,
					"first_class", Seed.map("id", 0, "name", ""), "second_class", Seed.map("id", 0, "name", "")));
		}
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		for (Map<String, Object> slot : slots.values()) {
			if (data.size() < 4) {
				data.put(String.valueOf(data.size() + 1), slot);
			}
		}
		return data;
	}

	/** AdvertStartResponse: the newest splash advert, its image sized for the screen sent; null when none. */
	Object advertStart(Req req) {
		List<Map<String, Object>> l = advertsOf("start");
		if (l.isEmpty()) {
			return null;
		}
		Map<String, Object> a = HomeModuleItems.top(l, "id").get(0);
		int w = req.getInt("client_width", 0);
		int h = req.getInt("client_height", 0);
		String img = Seed.str(a.get("image"));
		if (w > 0 && h > 0) {
			img = img.replaceFirst("_\\d+x\\d+(\\.\\w+)$", "_" + w + "x" + h + "$1");
		}
		return Seed.map("type", "url", "content", a.get("url"), "img", img, "status", 1);
	}

	// ---- recommendations ----

	/** RecommendResponse by page_key: see the branches. */
	Object recommend(Req req) throws ApiError {
		String key = need(req, "page_key");
		String owner = ListModuleData.owner(req);
		String label = Seed.str(seed.obj("recommend_labels").get(key));
		List<Object> list = new ArrayList<Object>();
		List<Map<String, Object>> albums = new ArrayList<Map<String, Object>>();
		if ("sp_general".equals(key)) {
			// the home page: the top albums, the top station live now and a special
			albums = HomeModuleItems.top(items.all("albums"), "play_num");
			albums = albums.subList(0, Math.min(3, albums.size()));
			for (Map<String, Object> fm : HomeModuleItems.top(items.all("fms"), "listen_num")) {
				Map<String, Object> p = items.programmeAt(Seed.num(fm.get("id")), HomeModuleItems.nowMinutes());
				if (p != null && !disliked(owner, "fm", Seed.num(fm.get("id")))) {
					list.add(items.liveInfo(fm, p, label, req));
					break;
				}
			}
			for (Map<String, Object> s : items.all("specials")) {
				if (!disliked(owner, "special", Seed.num(s.get("id")))) {
					list.add(items.recommendInfo("special", s, 2, label, req));
					break;
				}
			}
		} else if (key.matches("sp_\\d+")) {
			// a channel page: its most played albums (the specials for the topics channel)
			int id = Integer.parseInt(key.substring(3));
			Map<String, Object> cat = items.byId("categories", id);
			label = cat == null ? "" : cat.get("name") + "推荐";
			if (id == 1000001) {
				for (Map<String, Object> s : items.all("specials")) {
					list.add(items.recommendInfo("special", s, 3, label, req));
				}
			} else {
				albums = HomeModuleItems.top(albumsOfChannel(id), "play_num");
			}
		} else if ("fm_index".equals(key)) {
			// the radio tab: the most listened stations with what they play now
			for (Map<String, Object> fm : HomeModuleItems.top(items.all("fms"), "listen_num")) {
				Map<String, Object> p = items.programmeAt(Seed.num(fm.get("id")), HomeModuleItems.nowMinutes());
				if (p != null && list.size() < 4 && !disliked(owner, "fm", Seed.num(fm.get("id")))) {
					list.add(items.liveInfo(fm, p, label, req));
				}
			}
		} else if ("playing_index".equals(key)) {
			// the live tab: live now (tpl 1), then what starts next today (tpl 6)
			List<Object> later = new ArrayList<Object>();
			int now = HomeModuleItems.nowMinutes();
			for (Map<String, Object> fm : HomeModuleItems.top(items.all("fms"), "listen_num")) {
				int fmId = Seed.num(fm.get("id"));
				Map<String, Object> p = items.programmeAt(fmId, now);
				if (p != null) {
					list.add(items.liveInfo(fm, p, label, req));
					Map<String, Object> next = items.nextProgramme(fmId, p);
					if (next != null && HomeModuleItems.minutes(next.get("st")) > now) {
						later.add(items.liveInfo(fm, next, label, req));
					}
				}
			}
			list.addAll(later);
		} else {
			// a live label ("game", "variety"): its programmes on air or still to come today
			for (Map<String, Object> l : items.all("live_labels")) {
				if (key.equals(l.get("key"))) {
					label = Seed.str(l.get("name"));
					list.addAll(labelled(ListModuleData.list(l.get("words")), label, req));
				}
			}
		}
		List<Object> head = new ArrayList<Object>();
		for (Map<String, Object> a : albums) {
			if (!disliked(owner, "album", Seed.num(a.get("id")))) {
				head.add(items.recommendInfo("album", a, head.isEmpty() ? 4 : 3, label, req));
			}
		}
		list.addAll(0, head);
		return Seed.map("recommend_label_name", label, "recommend_list", list);
	}

	/** The programmes (of all stations) whose name or station holds a word, on air or later today. */
	List<Object> labelled(List<Object> words, String label, Req req) {
		List<Object> out = new ArrayList<Object>();
		int now = HomeModuleItems.nowMinutes();
		for (Map<String, Object> fm : items.all("fms")) {
			for (Map<String, Object> p : items.programmes(Seed.num(fm.get("id")))) {
				String text = Seed.str(p.get("name")) + Seed.str(fm.get("name"));
				boolean match = false;
				for (Object w : words) {
					match |= text.contains(Seed.str(w));
				}
				if (match && (HomeModuleItems.airs(p, now) || HomeModuleItems.minutes(p.get("st")) > now)) {
					out.add(items.liveInfo(fm, p, label, req));
				}
			}
		}
		return out;
	}

	/** TodaySelectionResponse: today's picks (they change with the day): albums, episodes and a station. */
	Object todaySelection(Req req) {
		int day = LocalDate.now().getDayOfYear();
		List<Map<String, Object>> albums = HomeModuleItems.top(items.all("albums"), "play_num");
		List<Map<String, Object>> fms = HomeModuleItems.top(items.all("fms"), "listen_num");
		List<Object> list = new ArrayList<Object>();
		for (int i = 0; i < Math.min(3, albums.size()); i++) {
			Map<String, Object> a = albums.get((day + i) % albums.size());
			Map<String, Object> f = items.albumFields(a, req);
			list.add(Seed.map("id", a.get("id"), "name", a.get("title"), "type", "album", "cover_base_url", a.get("cover"),
					"album_type", a.get("type"), "is_live", Seed.num(f.get("is_showing")), "fm_id", f.get("belong_fm_id"),
					"playlist_id", f.get("playlist_id")));
		}
		for (Map<String, Object> v : latestAudios(albums.subList(0, Math.min(2, albums.size())))) {
			Map<String, Object> a = items.byId("albums", Seed.num(v.get("album_id")));
			list.add(Seed.map("id", v.get("id"), "name", v.get("title"), "type", "vod", "cover_base_url", v.get("cover"),
					"album_type", a.get("type"), "is_live", 0, "fm_id", 0, "playlist_id", HomeModuleItems.playlistId(a)));
		}
		if (!fms.isEmpty()) {
			Map<String, Object> fm = fms.get(day % fms.size());
			list.add(Seed.map("id", fm.get("id"), "name", fm.get("name"), "type", "fm", "cover_base_url", fm.get("cover"),
					"album_type", 0, "is_live", 1, "fm_id", fm.get("id"), "playlist_id", ""));
		}
		return Seed.map("list", list);
	}

	// ---- specials and topics ----

	/** SpecialTopicsResponse: a special's detail and a page of its items. */
	Object specialTopics(Req req) throws ApiError {
		Map<String, Object> s = items.need("specials", req.getInt("special_id", 0), "专题");
		int sid = Seed.num(s.get("id"));
		List<Object> all = new ArrayList<Object>();
		for (Map<String, Object> it : ListModuleData.maps(s.get("items"))) {
			String type = Seed.str(it.get("type"));
			Map<String, Object> e = items.entity(type, Seed.num(it.get("id")));
			if (e != null) {
				all.add(specialItem(sid, type, e, req));
			}
		}
		Map<String, Object> f = items.specialFields(s, req);
		String cover = Seed.str(s.get("cover"));
		String time = ListModuleData.timeText(specialTime(s));
		return Seed.map("page_num", Math.max(1, req.getInt("page", 1)), "page_limit", Seed.pageSize(req), "total",
				all.size(), "is_favorite", f.get("is_fav"), "list", Seed.page(all, req), "special_detail", Seed.map(
						"special_id", sid, "title", s.get("title"), "recommendation", s.get("desc"), "intro",
						s.get("desc"), "style_id", 3, "style_name", "list", "publish_admin_name", "听听编辑",
						"play_times", f.get("playtimes"), "mtime", time, "publish_time", time, "cover_base_url", cover,
						"small_cover_base_url", cover));
	}

	/** SpecialTopicsInfo: an item of a special ("fm" is "frequency" there). */
	Map<String, Object> specialItem(int sid, String type, Map<String, Object> e, Req req) {
		Map<String, Object> f = items.fields(type, e, req);
		int id = Seed.num(e.get("id"));
		Map<String, Object> info = Seed.pick(f, "is_subscribe", "speaker_status_name", "belong_album_id",
				"if_can_download", "album_type", "is_showing", "belong_program_id", "belong_album_type", "vod_num",
				"belong_title", "is_end", "program_id", "is_fav", "first_class", "second_class", "speakers_info_list",
				"show_times", "cover_base_url");
		info.put("id", id);
		info.put("album_title", f.get("belong_title"));
		info.put("play_times", f.get("playtimes"));
		info.put("duration_fmt", "vod".equals(type) ? String.format("%02d:%02d", Seed.num(e.get("duration")) / 60,
				Seed.num(e.get("duration")) % 60) : "");
		info.put("fm_id", "fm".equals(type) ? id : Seed.num(f.get("belong_fm_id")));
		info.put("tag_list", new ArrayList<Object>());
		Map<String, Object> m = Seed.map("type", "fm".equals(type) ? "frequency" : type, "content_id", id, "pub_id", id,
				"special_id", sid, "title", f.get("title"), "name", f.get("name"), "recommendation", f.get("recommendation"),
				"cover_base_url", f.get("img"), "num", f.get("num"), "genre_id", Seed.num(f.get("genre_id")), "first_class",
				f.get("first_class"), "vod_album_id", "vod".equals(type) ? e.get("album_id") : 0, "is_fav", f.get("is_fav"),
				"ctime", Seed.str(e.get("create_time")), "mtime", Seed.str(e.get("update_time")), "info", info);
		m.put("program", f.get("living_program"));
		return m;
	}

	/** When a special came out: the seed has none, so a day per id after the first of December 2026. */
	static long specialTime(Map<String, Object> s) {
		return ListModuleData.epoch("2026-12-01 08:00:00") + Seed.num(s.get("id")) * 86400L;
	}

	/** GetAllTopicsResponse: specials newest first, after the cursor last_time (0 the first page). */
	Object topicsList(Req req) {
		long last = req.getInt("last_time", 0);
		List<Map<String, Object>> specials = items.all("specials");
		specials.sort(Comparator.comparingLong(HomeModule::specialTime).reversed());
		List<Object> list = new ArrayList<Object>();
		long cursor = last;
		for (Map<String, Object> s : specials) {
			long t = specialTime(s);
			if ((last == 0 || t < last) && list.size() < Seed.pageSize(req)) {
				list.add(items.topic(s, t, req));
				cursor = t;
			}
		}
		return Seed.map("last_time", cursor, "list", list);
	}

	/** GetRecommTopicsResponse: a page of the specials, most played first. */
	Object topicsRecommend(Req req) {
		List<Map<String, Object>> specials = items.all("specials");
		specials.sort(Comparator.comparingInt(items::specialPlays).reversed());
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> s : Seed.page(specials, req)) {
			list.add(items.topic(s, specialTime(s), req));
		}
		return Seed.map("list", list);
	}

	// ---- radio tab ----

	/** HomeFMRangeResponse: what the stations of fm_ids ("5,9") play now and next. */
	Object fmRange(Req req) throws ApiError {
		List<Object> list = new ArrayList<Object>();
		for (Integer id : ListModuleData.ids(need(req, "fm_ids"))) {
			if (items.byId("fms", id) != null) {
				Map<String, Object> now = items.living(id);
				list.add(Seed.map("fm_id", id, "current_program_info", now, "next_program_info",
						now == null ? null : now.get("next_program_info")));
			}
		}
		return Seed.map("fm_program_info_list", list);
	}

	List<Object> radioInfos(List<Map<String, Object>> fms, Req req) {
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> fm : fms) {
			out.add(items.radioInfo(fm, req));
		}
		return out;
	}

	List<Map<String, Object>> musicStations() {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> fm : HomeModuleItems.top(items.all("fms"), "listen_num")) {
			if (items.isMusic(fm)) {
				out.add(fm);
			}
		}
		return out;
	}

	/** MusicRecommentResponse: the music stations, most listened first. */
	Object musicRecommend(Req req) {
		return Seed.map("fm_list", radioInfos(musicStations(), req));
	}

	/** PopMusicResponse: a page of the music stations of one music type (genre_id; 0 all of them). */
	Object popMusic(Req req) throws ApiError {
		int genre = req.getInt("genre_id", 0);
		Map<String, Object> type = genre == 0 ? null : items.need("radio_types", genre, "分类");
		List<Map<String, Object>> fms = musicStations();
		if (type != null) {
			fms = Seed.filter(fms, "type_id", genre);
		}
		return Seed.map("page_name", type == null ? "推荐" : type.get("name"), "page", Math.max(1, req.getInt("page", 1)),
				"limit", Seed.pageSize(req), "total_records", fms.size(), "total_page", Seed.pages(fms, req), "fm_list",
				radioInfos(Seed.page(fms, req), req));
	}

	/**
	 * RadioTypeResponse: the radio tab's groups (seed-home radio_groups) with their tags: the
	 * provinces for "shengshi", the station types for "leixing", the music types for "yinyue".
	 */
	Object radioTypes(Req req) {
		List<Object> groups = new ArrayList<Object>();
		for (Map<String, Object> g : items.all("radio_groups")) {
			String key = Seed.str(g.get("key"));
			List<Map<String, Object>> tags = new ArrayList<Map<String, Object>>();
			if ("shengshi".equals(key)) {
				tags = idNames(items.all("areas"));
			} else if ("leixing".equals(key) || "yinyue".equals(key)) {
				tags = idNames(Seed.filter(seed.list("radio_types"), "tag", "yinyue".equals(key) ? "yinyue" : "fm"));
			}
			Map<String, Object> m = Seed.pick(g, "id", "name", "key", "type");
			m.put("tags", tags);
			groups.add(m);
		}
		return Seed.map("guangbo", groups);
	}

	/**
	 * RadioSelectionResponse: the selected stations (those of area_id first, then by listeners).
	 * A caller whose last_request_time is older than the selection gets all of it with clear 1;
	 * one that has it already gets nothing new.
	 */
	Object radioSelection(Req req) {
		int area = req.getInt("area_id", 0);
		long last = req.getInt("last_request_time", 0);
		List<Map<String, Object>> fms = HomeModuleItems.top(items.all("fms"), "listen_num");
		fms.sort(Comparator.comparingInt((Map<String, Object> fm) -> inArea(fm, area) ? 0 : 1));
		boolean fresh = last < startedAt;
		return Seed.map("clear", fresh ? 1 : 0, "fm_list", fresh ? radioInfos(fms, req) : new ArrayList<Object>());
	}

	static boolean inArea(Map<String, Object> fm, int area) {
		return Seed.num(fm.get("province_id")) == area || Seed.num(fm.get("city_id")) == area;
	}

	/** RadioByRecommedResponse: the stations of an area (area_id) and type (class_id), 0 for any. */
	Object radioByRecommend(Req req) {
		int area = req.getInt("area_id", 0);
		int cls = req.getInt("class_id", 0);
		List<Map<String, Object>> fms = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> fm : HomeModuleItems.top(items.all("fms"), "listen_num")) {
			if ((area == 0 || inArea(fm, area)) && (cls == 0 || Seed.num(fm.get("type_id")) == cls)) {
				fms.add(fm);
			}
		}
		return Seed.map("fm_list", radioInfos(fms, req), "area_id", area, "class_id", cls, "lang_id",
				req.getInt("lang_id", 0), "is_leaf", 1);
	}

	// ---- live tab ----

	/**
	 * LiveCategoryConfigResponse: the live tabs, the areas and the last seven days (today first,
	 * then yesterday: the filter's days, which the app labels so). The areas go
	 * by their short names (北京, 广东), which the app finds in the user's province, after 全部
	 * (id 0, any area).
	 */
	Object liveCategory(Req req) {
		List<Object> days = new ArrayList<Object>();
		for (int i = 0; i < 7; i++) {
			days.add(LocalDate.now().minusDays(i).toString());
		}
		List<Object> areas = new ArrayList<Object>();
		areas.add(Seed.map("id", 0, "name", "全部"));
		for (Map<String, Object> a : items.all("areas")) {
			areas.add(Seed.map("id", a.get("id"), "name", Seed.str(a.get("name")).replaceAll("(省|市|自治区)$", "")));
		}
		return Seed.map("class_list", idNames(items.all("live_categories")), "area_list", areas, "day_list", days);
	}

	/** The station types a live tab stands for (by name, e.g. 音乐 the music types); empty for any. */
	List<Integer> typesOfLiveClass(Map<String, Object> cls) {
		List<Integer> out = new ArrayList<Integer>();
		String name = cls == null ? "" : Seed.str(cls.get("name"));
		for (Map<String, Object> t : items.all("radio_types")) {
			String tn = Seed.str(t.get("name"));
			if (!name.isEmpty() && (tn.contains(name) || name.contains(tn))) {
				out.add(Seed.num(t.get("id")));
			}
		}
		return out;
	}

	/**
	 * LiveSecResponse (read by hand): a day's programmes of the stations of the area (area_id) and
	 * live tab (class_id), hour by hour from start_h to end_h. Today's first call shows the hours
	 * round now; "up" adds later hours, "down" earlier ones; another day shows all of it. A
	 * programme shows at the hour it starts, or at start_h when it began before.
	 */
	Object liveSec(Req req) {
		int area = req.getInt("area_id", 0);
		int classId = req.getInt("class_id", 0);
		Map<String, Object> cls = items.byId("live_categories", classId);
		List<Integer> types = typesOfLiveClass(cls);
		LocalDate day = LocalDate.now();
		try {
			day = LocalDate.parse(req.get("day", day.toString()).trim());
		} catch (RuntimeException notADay) {
			// today
		}
		int cur = LocalTime.now().getHour();
		int start = req.getInt("start_h", 0);
		int end = req.getInt("end_h", 0);
		String dir = req.get("direction", "");
		if (!day.equals(LocalDate.now())) {
			start = 0;
			end = 23;
		} else if ("up".equals(dir)) {
			end = Math.min(23, end + 3);
		} else if ("down".equals(dir)) {
			start = Math.max(0, start - 3);
		} else {
			start = Math.max(0, cur - 1);
			end = Math.min(23, cur + 2);
		}
		Map<String, Object> programme = new LinkedHashMap<String, Object>();
		for (int h = start; h <= end; h++) {
			programme.put("h_" + h, new ArrayList<Object>());
		}
		for (Map<String, Object> fm : HomeModuleItems.top(items.all("fms"), "listen_num")) {
			if ((area != 0 && !inArea(fm, area)) || (!types.isEmpty() && !types.contains(Seed.num(fm.get("type_id"))))) {
				continue;
			}
			for (Map<String, Object> p : items.programmes(Seed.num(fm.get("id")))) {
				int st = HomeModuleItems.minutes(p.get("st")) / 60;
				int et = (HomeModuleItems.minutes(p.get("et")) - 1) / 60;
				if (et >= start && st <= end) {
					ListModuleData.list(programme.get("h_" + Math.max(st, start)))
							.add(items.liveRow(fm, p, classId, cls == null ? "" : Seed.str(cls.get("name")), req));
				}
			}
		}
		return Seed.map("area_id", area, "class_id", classId, "week_no", day.getDayOfWeek().getValue(), "start_h",
				start, "end_h", end, "current_h", cur, "day", day.toString(), "programme", programme);
	}

	/** LiveRecommendResponse (read by hand): the programmes on air in each hour of the day, h_0 to h_23. */
	Object liveRecommend(Req req) {
		Map<String, Object> hours = new LinkedHashMap<String, Object>();
		List<Map<String, Object>> fms = HomeModuleItems.top(items.all("fms"), "listen_num");
		for (int h = 0; h < 24; h++) {
			List<Object> l = new ArrayList<Object>();
			for (Map<String, Object> fm : fms) {
				Map<String, Object> p = items.programmeAt(Seed.num(fm.get("id")), h * 60 + 30);
				if (p != null) {
					l.add(items.liveRow(fm, p, 0, "", req));
				}
			}
			hours.put("h_" + h, l);
		}
		return hours;
	}

	// ---- podcasts (blog) ----

	List<Map<String, Object>> podcasts() {
		return Seed.filter(seed.list("albums"), "type", 3);
	}

	/** The categories that hold podcasts (the podcast types). */
	List<Map<String, Object>> podcastTypes() {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> c : items.all("categories")) {
			if (Seed.find(podcasts(), "category_id", c.get("id")) != null) {
				out.add(c);
			}
		}
		return out;
	}

	List<Object> albumRows(List<Map<String, Object>> albums, Req req) {
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> a : albums) {
			out.add(items.albumRow(a, req));
		}
		return out;
	}

	/** BlogRecommendResponse: each podcast type with its most played podcasts. */
	Object blogRecommend(Req req) {
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> c : podcastTypes()) {
			List<Map<String, Object>> l = HomeModuleItems.top(Seed.filter(podcasts(), "category_id", c.get("id")), "play_num");
			list.add(Seed.map("podcast_type", c.get("id"), "podcast_type_name", c.get("name"), "list",
					albumRows(l.subList(0, Math.min(4, l.size())), req)));
		}
		return Seed.map("list", list);
	}

	/** BlogSecChannelResponse: a page of a podcast type's podcasts: type 1 most subscribed, 2 newest, 3 most played. */
	Object blogSecChannel(Req req) {
		int podcastType = req.getInt("podcast_type", 0);
		int type = req.getInt("type", 1);
		List<Map<String, Object>> l = podcastType == 0 ? podcasts() : Seed.filter(podcasts(), "category_id", podcastType);
		l = type == 2 ? HomeModuleItems.top(l, "id") : HomeModuleItems.top(l, type == 3 ? "play_num" : "subscribe_num");
		if (type == 2) {
			l.sort(Comparator.comparing((Map<String, Object> a) -> Seed.str(a.get("update_time"))).reversed());
		}
		Map<String, Object> c = items.byId("categories", podcastType);
		return Seed.map("podcast_type", podcastType, "podcast_type_name", c == null ? "" : c.get("name"), "type", type,
				"list", albumRows(Seed.page(l, req), req));
	}

	/**
	 * BlogDataListResponse: a page of podcasts; type 1 all, type 2 those of a podcast area
	 * (blog_areas), type 3 those of a city or province (areas) - by their anchors' city.
	 */
	Object blogData(Req req, int kind) {
		int area = req.getInt("area_id", 0);
		String place = null;
		if (kind == 2) {
			Map<String, Object> a = items.byId("blog_areas", area);
			place = a == null ? "?" : Seed.str(a.get("name"));
		} else if (kind == 3) {
			place = "?";
			for (Map<String, Object> p : items.all("areas")) {
				if (Seed.num(p.get("id")) == area) {
					place = Seed.str(p.get("name"));
				}
				for (Map<String, Object> city : ListModuleData.maps(p.get("cities"))) {
					if (Seed.num(city.get("id")) == area) {
						place = Seed.str(city.get("name"));
					}
				}
			}
			place = place.replaceFirst("[省市]$", "");
		}
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> a : HomeModuleItems.top(podcasts(), "play_num")) {
			boolean in = place == null;
			for (Integer uid : ListModuleData.intList(a.get("anchor_ids"))) {
				Map<String, Object> u = Seed.byId(server.users, uid);
				in |= u != null && place != null && Seed.str(u.get("city")).startsWith(place);
			}
			if (in) {
				l.add(a);
			}
		}
		return Seed.map("area_id", area, "list", albumRows(Seed.page(l, req), req));
	}

	// ---- version, data collection, counters ----

	/**
	 * UpdateVersionResponse: the caller's own version (version "android_<name>"), or a newer one
	 * when the system property apistub.version says so: "newer", "force" (newer and forced), or a
	 * version name to answer. The package is served under /files/.
	 */
	Object version(Req req) {
		String current = req.get("version", "").replaceFirst("^android_", "");
		String setting = System.getProperty("apistub.version", "");
		String v = current;
		if ("newer".equals(setting) || "force".equals(setting)) {
			v = newer(current);
		} else if (!setting.isEmpty() && !"same".equals(setting)) {
			v = setting;
		}
		String file = "tingting_" + v + ".apk";
		server.uploads.putIfAbsent(file, ("tingting " + v).getBytes(StandardCharsets.UTF_8));
		return Seed.map("new_versions", Seed.map("v", v, "url", "${base}/files/" + file, "force",
				"force".equals(setting) ? 1 : 0, "intro", cfg().get("update_intro")));
	}

	/** The version name with its last number one up ("1.2.3" to "1.2.4"; "" to "1.0.1"). */
	static String newer(String v) {
		Matcher m = Pattern.compile("(\\d+)(\\D*)$").matcher(v);
		if (!m.find()) {
			return v.isEmpty() ? "1.0.1" : v + ".1";
		}
		return v.substring(0, m.start()) + (Long.parseLong(m.group(1)) + 1) + m.group(2);
	}

	/**
	 * SuccessResponse of a data-collection report (install, active, connect, heartbeat): kept in
	 * "collect_records". The hash is not checked (the app's salt is not known). shuzilm_stock is 1
	 * for a device that was installed before; active needs an install.
	 */
	Object collect(Req req, String kind) throws ApiError {
		String client = need(req, "client");
		need(req, "hash");
		List<Map<String, Object>> records = seed.list("collect_records");
		int installs = 0;
		for (Map<String, Object> r : ListModuleData.snapshot(records)) {
			installs += "install".equals(r.get("kind")) && client.equals(r.get("client")) ? 1 : 0;
		}
		if ("active".equals(kind) && installs == 0) {
			throw new ApiError(ApiStubServer.ERR_BAD_PARAM, "设备未安装");
		}
		records.add(Seed.map("kind", kind, "client", client, "client_platform", req.get("client_platform"),
				"product_id", req.getInt("product_id", 0), "scid", req.get("scid"), "version", req.get("version"), "hash",
				req.get("hash"), "time", System.currentTimeMillis() / 1000));
		return Seed.map("succ", 1, "shuzilm_stock", "install".equals(kind) && installs > 0 ? 1 : 0);
	}

	/**
	 * A play counter (SuccessResponse, with play_times): counts per id in "play_counters", and adds
	 * one to the seed entry's plays when the id names one.
	 */
	Object count(Req req, String kind, String param, String list, String field) throws ApiError {
		int id = req.getInt(param, 0);
		if (id <= 0) {
			throw badParam();
		}
		@SuppressWarnings("unchecked")
		Map<String, Object> counts = (Map<String, Object>) seed.obj("play_counters")
				.computeIfAbsent(kind, k -> new ConcurrentHashMap<String, Object>());
		int n = Seed.num(counts.merge(String.valueOf(id), 1, (a, b) -> Seed.num(a) + Seed.num(b)));
		Map<String, Object> e = list == null ? null : items.byId(list, id);
		if (e != null) {
			synchronized (e) {
				e.put(field, (long) Seed.num(e.get(field)) + 1);
			}
		}
		return Seed.map("succ", 1, "play_times", e == null ? n : e.get(field));
	}

	// ---- push ----

	/** The push registration of the channel, made when new: {channel_id, client, user_id, push_on}. */
	Map<String, Object> device(String channel, Req req) {
		List<Map<String, Object>> devices = seed.list("push_devices");
		synchronized (devices) {
			Map<String, Object> d = Seed.find(devices, "channel_id", channel);
			if (d == null) {
				Object on = seed.obj("push_toggles").get(req.get("client", ""));
				d = Seed.map("channel_id", channel, "client", req.get("client", ""), "user_id", 0, "push_on",
						on == null ? 1 : on, "time", System.currentTimeMillis() / 1000);
				devices.add(d);
			}
			return d;
		}
	}

	/**
	 * SuccessResponse of a push binding: "device" binds the channel to the device (client),
	 * "user" to the session's user, "guest" to no user, "unbind" takes the user off it.
	 */
	Object bind(Req req, String how) throws ApiError {
		String channel = need(req, "channel_id");
		Map<String, Object> user = "user".equals(how) || "unbind".equals(how) ? req.requireUser() : null;
		Map<String, Object> d = device(channel, req);
		synchronized (d) {
			if (!req.get("client", "").isEmpty()) {
				d.put("client", req.get("client"));
			}
			if ("user".equals(how)) {
				d.put("user_id", Seed.num(user.get("id")));
			} else if ("guest".equals(how) || "unbind".equals(how) && Seed.num(d.get("user_id")) == Seed.num(user.get("id"))) {
				d.put("user_id", 0);
			}
		}
		return Seed.map("succ", 1);
	}

	/** PushGetChannelIdResponse: the channel bound to the device (client) or else to the user. */
	Object channelId(Req req) throws ApiError {
		int uid = req.userId();
		String client = req.get("client", "");
		Map<String, Object> found = null;
		for (Map<String, Object> d : ListModuleData.snapshot(seed.list("push_devices"))) {
			if (!client.isEmpty() && client.equals(d.get("client")) || found == null && uid != 0 && Seed.num(d.get("user_id")) == uid) {
				found = d;
			}
		}
		if (found == null) {
			throw new ApiError(ApiStubServer.ERR_NOT_FOUND, "设备未绑定");
		}
		return Seed.map("channel_id", found.get("channel_id"));
	}

	/** SuccessResponse of push on / off for the device (client): kept in "push_toggles" and its registrations. */
	Object toggle(Req req, int on) throws ApiError {
		String client = need(req, "client");
		seed.obj("push_toggles").put(client, on);
		for (Map<String, Object> d : ListModuleData.snapshot(seed.list("push_devices"))) {
			if (client.equals(d.get("client"))) {
				d.put("push_on", on);
			}
		}
		return Seed.map("succ", 1);
	}

	/**
	 * PushRecordResponse of the arrival (PUSH_RECORD_OPEN) or opening (the secondary path) of
	 * pushes: task_id holds the ids ("3,5"); those of sent pushes (seed-home push_tasks) are kept in
	 * "push_records" (once per channel), the others fail and are listed, as the app re-sends them.
	 */
	Object pushRecord(Req req, String kind) throws ApiError {
		String[] ids = need(req, "task_id").split(",");
		String channel = req.get("channel_id", "");
		List<Map<String, Object>> records = seed.list("push_records");
		List<String> fail = new ArrayList<String>();
		int succ = 0;
		for (String raw : ids) {
			String id = raw.trim();
			Map<String, Object> task = id.matches("\\d+") ? items.byId("push_tasks", Integer.parseInt(id)) : null;
			if (task == null) {
				fail.add(id);
				continue;
			}
			succ++;
			synchronized (records) {
				boolean known = false;
				for (Map<String, Object> r : records) {
					known |= kind.equals(r.get("kind")) && channel.equals(r.get("channel_id")) && Seed.same(r.get("task_id"), task.get("id"));
				}
				if (!known) {
					records.add(Seed.map("kind", kind, "task_id", task.get("id"), "channel_id", channel, "client",
							req.get("client", ""), "user_id", req.userId(), "time", System.currentTimeMillis() / 1000));
				}
			}
		}
		return Seed.map("succ", succ, "total", ids.length, "fail", fail);
	}
}
