/*
 * Part of the API server stand-in (see ApiStubServer): the item shapes HomeModule answers with,
 * made from the seed's albums, audios, stations (with their day's schedule) and specials. One
 * method per bean of the app; the maps hold the union of the fields the beans that share a shape
 * read (Gson skips the others).
 */
package apistub;

import apistub.ApiStubServer.Req;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class HomeModuleItems {

	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	final Seed seed;
	/** Favourites and subscriptions, kept by the list module's calls. */
	final ListModuleData lists;

	HomeModuleItems(ApiStubServer server) {
		seed = server.seed;
		lists = new ListModuleData(server);
	}

	// ---- look-ups ----

	List<Map<String, Object>> all(String key) {
		return ListModuleData.snapshot(seed.list(key));
	}

	Map<String, Object> byId(String key, int id) {
		return Seed.byId(seed.list(key), id);
	}

	/** The entry, or ApiError not found. */
	Map<String, Object> need(String key, int id, String what) throws ApiStubServer.ApiError {
		Map<String, Object> m = byId(key, id);
		if (m == null) {
			throw new ApiStubServer.ApiError(ApiStubServer.ERR_NOT_FOUND, what + "不存在");
		}
		return m;
	}

	/** The list sorted by a number field, largest first. */
	static List<Map<String, Object>> top(List<Map<String, Object>> list, String field) {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>(list);
		l.sort(Comparator.comparingInt((Map<String, Object> m) -> Seed.num(m.get(field))).reversed());
		return l;
	}

	List<Map<String, Object>> audiosOf(int albumId) {
		return lists.audiosOf(albumId);
	}

	/** {id, name} of a category or of a sub-channel (first_class / second_class), never null. */
	Map<String, Object> category(int id) {
		for (Map<String, Object> c : all("categories")) {
			if (Seed.num(c.get("id")) == id) {
				return Seed.map("id", id, "name", c.get("name"));
			}
			for (Map<String, Object> s : ListModuleData.maps(c.get("sub"))) {
				if (Seed.num(s.get("id")) == id) {
					return Seed.map("id", id, "name", s.get("name"));
				}
			}
		}
		return Seed.map("id", id, "name", "");
	}

	/** {id, name} of a station's type. */
	Map<String, Object> radioType(Map<String, Object> fm) {
		Map<String, Object> t = byId("radio_types", Seed.num(fm.get("type_id")));
		return Seed.map("id", Seed.num(fm.get("type_id")), "name", t == null ? "" : t.get("name"));
	}

	boolean isMusic(Map<String, Object> fm) {
		Map<String, Object> t = byId("radio_types", Seed.num(fm.get("type_id")));
		return t != null && "yinyue".equals(t.get("tag"));
	}

	static Map<String, Object> tag(Map<String, Object> idName) {
		return Seed.map("tag_id", idName.get("id"), "tag_name", idName.get("name"));
	}

	// ---- schedules ----

	/** A schedule time "HH:mm" as minutes of the day ("24:00" is 1440). */
	static int minutes(Object hhmm) {
		String[] p = Seed.str(hhmm).split(":");
		try {
			return Integer.parseInt(p[0].trim()) * 60 + Integer.parseInt(p[1].trim());
		} catch (Exception e) {
			return -1;
		}
	}

	static int nowMinutes() {
		LocalTime t = LocalTime.now();
		return t.getHour() * 60 + t.getMinute();
	}

	/** Whether the programme airs at the minute of the day. */
	static boolean airs(Map<String, Object> p, int minute) {
		int st = minutes(p.get("st"));
		int et = minutes(p.get("et"));
		return et > st ? st <= minute && minute < et : minute >= st || minute < et;
	}

	List<Map<String, Object>> programmes(int fmId) {
		Map<String, Object> s = Seed.find(seed.list("schedules"), "fm_id", fmId);
		return s == null ? new ArrayList<Map<String, Object>>() : ListModuleData.maps(s.get("programs"));
	}

	/** The programme at the minute of the day, or null. */
	Map<String, Object> programmeAt(int fmId, int minute) {
		for (Map<String, Object> p : programmes(fmId)) {
			if (airs(p, minute)) {
				return p;
			}
		}
		return null;
	}

	/** The programme after this one (the day repeats). */
	Map<String, Object> nextProgramme(int fmId, Map<String, Object> p) {
		List<Map<String, Object>> l = programmes(fmId);
		int i = l.indexOf(p);
		return i < 0 || l.isEmpty() ? null : l.get((i + 1) % l.size());
	}

	/** The album of a station's programme (album type 1), or null. */
	Map<String, Object> albumOfProgramme(int programId) {
		return programId == 0 ? null : Seed.find(seed.list("albums"), "program_id", programId);
	}

	/** The station of a programme, or null. */
	Map<String, Object> fmOfProgramme(int programId) {
		return programId == 0 ? null : lists.fmOfProgram(programId);
	}

	/** Today's start or end of a slot as "yyyy-MM-dd HH:mm:ss" ("24:00" is tomorrow's 00:00). */
	static String today(Object hhmm) {
		return LocalDate.now().atStartOfDay().plusMinutes(Math.max(0, minutes(hhmm))).format(TIME);
	}

	/**
	 * bean.CurrentProgram, LiveProgramInfo and ProgarmByRadio in one: the slot, its anchors and
	 * (when withNext) the next slot.
	 */
	Map<String, Object> programme(int fmId, Map<String, Object> p, boolean withNext) {
		if (p == null) {
			return null;
		}
		int pid = Seed.num(p.get("id"));
		Map<String, Object> album = albumOfProgramme(pid);
		List<Map<String, Object>> anchors = new ArrayList<Map<String, Object>>();
		StringBuilder names = new StringBuilder();
		for (Object uid : ListModuleData.list(p.get("anchor_ids"))) {
			String name = lists.nickname(Seed.num(uid));
			anchors.add(Seed.map("anchor_id", Seed.num(uid), "userid", Seed.num(uid), "anchor_name", name));
			names.append(name).append(' ');
		}
		return Seed.map("fm_id", fmId, "program_id", pid, "program_name", p.get("name"), "album_id",
				album == null ? 0 : album.get("id"), "album_type", album == null ? 0 : 1, "st", p.get("st"), "et",
				p.get("et"), "anchors_list", ListModuleData.intList(p.get("anchor_ids")), "anchors_info_list", anchors,
				"anchorStr", names.toString(), "next_program_info",
				withNext ? programme(fmId, nextProgramme(fmId, p), false) : null);
	}

	/** The station's programme on air now with the next one (bean.CurrentProgram). */
	Map<String, Object> living(int fmId) {
		return programme(fmId, programmeAt(fmId, nowMinutes()), true);
	}

	// ---- albums ----

	/** "program_<id>" for a programme's album, "album_<id>" for the others (PlayOperationHelper). */
	static String playlistId(Map<String, Object> album) {
		return Seed.num(album.get("type")) == 1 ? "program_" + Seed.num(album.get("program_id"))
				: "album_" + Seed.num(album.get("id"));
	}

	List<Map<String, Object>> speakers(Map<String, Object> album) {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (Integer uid : ListModuleData.intList(album.get("anchor_ids"))) {
			l.add(Seed.map("id", uid, "name", lists.nickname(uid)));
		}
		return l;
	}

	/** RecommendInfo.Speaker */
	List<Map<String, Object>> speakerInfos(Map<String, Object> album) {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (Integer uid : ListModuleData.intList(album.get("anchor_ids"))) {
			l.add(Seed.map("userid", uid, "anchor_id", uid, "anchor_name", lists.nickname(uid)));
		}
		return l;
	}

	/** The station's programme of the id, or null. */
	Map<String, Object> programmeOf(int fmId, int programId) {
		return Seed.find(programmes(fmId), "id", programId);
	}

	/** The slot of a programme's album as show_times [{st, et}] (empty for other albums). */
	List<Map<String, Object>> showTimes(Map<String, Object> album) {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		int pid = Seed.num(album.get("program_id"));
		Map<String, Object> fm = fmOfProgramme(pid);
		if (fm != null) {
			Map<String, Object> p = programmeOf(Seed.num(fm.get("id")), pid);
			if (p != null) {
				l.add(Seed.map("st", p.get("st"), "et", p.get("et")));
			}
		}
		return l;
	}

	/** The plays counted for the id (HomeModule's play counters of the kind). */
	int plays(String kind, int id) {
		Object counts = seed.obj("play_counters").get(kind);
		return counts instanceof Map ? Seed.num(((Map<?, ?>) counts).get(String.valueOf(id))) : 0;
	}

	/** How many owners favourited the item. */
	int favorites(int type, int id) {
		int n = 0;
		for (Map<String, Object> f : all("favorites")) {
			n += Seed.num(f.get("type")) == type && Seed.num(f.get("id")) == id ? 1 : 0;
		}
		return n;
	}

	boolean albumFav(Req req, int albumId) {
		return lists.isFavorite(ListModuleData.owner(req), ListModuleData.FAV_ALBUM, albumId);
	}

	boolean subscribed(Req req, int albumId) {
		return lists.isSubscribed(ListModuleData.owner(req), albumId);
	}

	/** The fields of an album the item shapes share. */
	Map<String, Object> albumFields(Map<String, Object> a, Req req) {
		int id = Seed.num(a.get("id"));
		int type = Seed.num(a.get("type"));
		int pid = Seed.num(a.get("program_id"));
		Map<String, Object> fm = fmOfProgramme(pid);
		List<Map<String, Object>> audios = audiosOf(id);
		List<Integer> anchors = ListModuleData.intList(a.get("anchor_ids"));
		long updated = ListModuleData.epoch(a.get("update_time"));
		String cover = Seed.str(a.get("cover"));
		Map<String, Object> m = Seed.map("title", a.get("title"), "name", a.get("title"), "img", cover, "face_url",
				cover, "img_url", cover, "img1_url", cover, "img2_url", cover, "img3_url", cover, "cover_base_url",
				cover, "program_cover_url", cover, "num", String.valueOf(audios.size()), "vod_num", audios.size(),
				"is_end", 0, "album_id", id, "album_type", type, "belong_album_id", id, "belong_album_type", type,
				"belong_title", a.get("title"), "program_id", pid, "belong_program_id", pid, "belong_fm_id",
				fm == null ? 0 : fm.get("id"), "fm_name", fm == null ? "" : fm.get("name"), "playlist_id",
				playlistId(a), "playtimes", Seed.num(a.get("play_num")), "fans_num", Seed.num(a.get("subscribe_num")),
				"recommendation", a.get("desc"), "genre_id", Seed.num(a.get("category_id")), "first_class",
				category(Seed.num(a.get("category_id"))), "second_class", category(Seed.num(a.get("sub_id"))),
				"speaker_status_name", type == 1 ? "主持人" : "主播", "speakers_info_list", speakers(a),
				"speaker_info_list", speakerInfos(a), "anchor_id", anchors.isEmpty() ? 0 : anchors.get(0), "user_id",
				anchors.isEmpty() ? 0 : anchors.get(0), "if_can_download", Seed.num(a.get("if_can_download")),
				"last_time", updated, "published_time", updated, "update_vod_time", updated, "is_subscribe",
				subscribed(req, id) ? 1 : 0, "is_fav", albumFav(req, id) ? 1 : 0, "show_times", showTimes(a));
		if (fm != null) {
			Map<String, Object> now = programmeAt(Seed.num(fm.get("id")), nowMinutes());
			m.put("is_showing", now != null && Seed.num(now.get("id")) == pid ? 1 : 0);
			m.put("living_program", living(Seed.num(fm.get("id"))));
			Map<String, Object> own = programmeOf(Seed.num(fm.get("id")), pid);
			m.put("program", own == null ? "" : own.get("name"));
		}
		if (!audios.isEmpty()) {
			Map<String, Object> last = audios.get(audios.size() - 1);
			m.put("name_1", last.get("title"));
			m.put("name_2", Seed.str(last.get("create_time")).split(" ")[0]);
		}
		return m;
	}

	/** The fields of an on-demand audio, with its album's. */
	Map<String, Object> vodFields(Map<String, Object> v, Req req) {
		Map<String, Object> a = byId("albums", Seed.num(v.get("album_id")));
		Map<String, Object> m = a == null ? Seed.map() : albumFields(a, req);
		m.put("title", v.get("title"));
		m.put("name", v.get("title"));
		m.put("duration", Seed.num(v.get("duration")));
		m.put("playtimes", Seed.num(v.get("play_num")));
		m.put("published_time", ListModuleData.epoch(v.get("create_time")));
		m.put("is_fav", lists.isFavorite(ListModuleData.owner(req), ListModuleData.FAV_AUDIO, Seed.num(v.get("id"))) ? 1 : 0);
		return m;
	}

	/** The fields of a station with its programme on air. */
	Map<String, Object> fmFields(Map<String, Object> fm, Req req) {
		int id = Seed.num(fm.get("id"));
		String cover = Seed.str(fm.get("cover"));
		Map<String, Object> living = living(id);
		return Seed.map("title", fm.get("name"), "name", fm.get("name"), "fm_name", fm.get("name"), "img", cover,
				"face_url", cover, "img_url", cover, "img1_url", cover, "img2_url", cover, "img3_url", cover,
				"kt_live_url", cover, "cover_base_url", cover, "frequency", fm.get("frequency"), "belong_fm_id", id,
				"belong_program_id", living == null ? 0 : living.get("program_id"), "program", living == null ? ""
						: living.get("program_name"), "living_program", living, "is_showing", living == null ? 0 : 1,
				"playtimes", Seed.num(fm.get("listen_num")), "recommendation", fm.get("desc"), "first_class",
				radioType(fm), "is_fav", lists.isFavorite(ListModuleData.owner(req), ListModuleData.FAV_FM, id) ? 1 : 0);
	}

	/** The fields of a special topic. */
	Map<String, Object> specialFields(Map<String, Object> s, Req req) {
		String cover = Seed.str(s.get("cover"));
		int id = Seed.num(s.get("id"));
		return Seed.map("title", s.get("title"), "name", s.get("title"), "img", cover, "face_url", cover, "img_url",
				cover, "img1_url", cover, "img2_url", cover, "img3_url", cover, "cover_base_url", cover,
				"recommendation", s.get("desc"), "num", String.valueOf(ListModuleData.list(s.get("items")).size()),
				"playtimes", specialPlays(s), "first_class", category(1000001), "is_end", 1, "is_fav",
				lists.isFavorite(ListModuleData.owner(req), ListModuleData.FAV_SPECIAL, id) ? 1 : 0);
	}

	/** The plays of a special: the sum of its items'. */
	int specialPlays(Map<String, Object> s) {
		int n = 0;
		for (Map<String, Object> it : ListModuleData.maps(s.get("items"))) {
			Map<String, Object> e = entity(Seed.str(it.get("type")), Seed.num(it.get("id")));
			n += e == null ? 0 : Seed.num(e.containsKey("listen_num") ? e.get("listen_num") : e.get("play_num"));
		}
		return n;
	}

	/** The seed entry of an item type ("album", "vod", "fm", "special"), or null. */
	Map<String, Object> entity(String type, int id) {
		switch (type) {
		case "album":
			return byId("albums", id);
		case "vod":
			return byId("audios", id);
		case "fm":
			return byId("fms", id);
		case "special":
			return byId("specials", id);
		default:
			return null;
		}
	}

	/** The shared fields of an item of the type. */
	Map<String, Object> fields(String type, Map<String, Object> e, Req req) {
		switch (type) {
		case "album":
			return albumFields(e, req);
		case "vod":
			return vodFields(e, req);
		case "fm":
			return fmFields(e, req);
		default:
			return specialFields(e, req);
		}
	}

	// ---- the beans ----

	/** response.HomeItemInfo: a feed row. */
	Map<String, Object> homeItem(String type, Map<String, Object> e, int tpl, Req req) {
		Map<String, Object> f = fields(type, e, req);
		@SuppressWarnings("unchecked")
		Map<String, Object> first = (Map<String, Object>) f.get("first_class");
		@SuppressWarnings("unchecked")
		Map<String, Object> second = (Map<String, Object>) f.get("second_class");
		List<Map<String, Object>> tags = new ArrayList<Map<String, Object>>();
		if (second != null) {
			tags.add(tag(second));
		}
		return Seed.map("id", e.get("id"), "tpl", tpl, "type", type, "is_fav", f.get("is_fav"), "type_tag",
				first == null ? null : tag(first), "tag_list", tags, "recommend_data", f);
	}

	/** bean.RecommendInfo: a row of a recommendation list. */
	Map<String, Object> recommendInfo(String type, Map<String, Object> e, int tpl, String label, Req req) {
		Map<String, Object> f = fields(type, e, req);
		f.put("id", e.get("id"));
		f.put("type", type);
		f.put("tpl", tpl);
		@SuppressWarnings("unchecked")
		Map<String, Object> second = (Map<String, Object>) f.get("second_class");
		List<Map<String, Object>> tags = new ArrayList<Map<String, Object>>();
		if (second != null) {
			tags.add(tag(second));
		}
		f.put("tag_list", tags);
		f.put("recommendLabelName", label);
		return f;
	}

	/** bean.RecommendInfo of a station's programme: live now (tpl 1) or later today (tpl 6). */
	Map<String, Object> liveInfo(Map<String, Object> fm, Map<String, Object> p, String label, Req req) {
		boolean now = airs(p, nowMinutes());
		Map<String, Object> f = recommendInfo("fm", fm, now ? 1 : 6, label, req);
		Map<String, Object> prog = programme(Seed.num(fm.get("id")), p, true);
		Map<String, Object> album = albumOfProgramme(Seed.num(p.get("id")));
		f.put("title", p.get("name"));
		f.put("living_program", prog);
		f.put("belong_program_id", p.get("id"));
		f.put("belong_album_id", album == null ? 0 : album.get("id"));
		f.put("belong_album_type", album == null ? 0 : 1);
		f.put("show_times", java.util.Collections.singletonList(Seed.map("st", p.get("st"), "et", p.get("et"))));
		f.put("begin_time", today(p.get("st")));
		f.put("end_time", today(p.get("et")));
		f.put("foreshow_time", today(p.get("st")));
		f.put("is_showing", now ? 1 : 0);
		f.put("name_1", prog.get("anchorStr"));
		f.put("name_2", p.get("st") + "-" + p.get("et"));
		return f;
	}

	/** response.HomeSecInfo and bean.BlogInfo: an album row of a channel or podcast list. */
	Map<String, Object> albumRow(Map<String, Object> a, Req req) {
		Map<String, Object> f = albumFields(a, req);
		List<Map<String, Object>> tags = new ArrayList<Map<String, Object>>();
		tags.add(tag(category(Seed.num(a.get("sub_id")))));
		Map<String, Object> cat = category(Seed.num(a.get("category_id")));
		return Seed.map("album_id", f.get("album_id"), "album_type", f.get("album_type"), "program_id",
				f.get("program_id"), "title", f.get("title"), "cover_base_url", f.get("cover_base_url"), "vod_num",
				f.get("vod_num"), "is_subscribe", f.get("is_subscribe"), "is_fav", f.get("is_fav"), "playtimes",
				f.get("playtimes"), "is_end", f.get("is_end"), "update_vod_time", f.get("update_vod_time"),
				"recommendation", f.get("recommendation"), "tag_list", tags, "speakers_info_list",
				f.get("speakers_info_list"), "speaker_status_name", f.get("speaker_status_name"), "podcast_type",
				cat.get("id"), "podcast_type_name", cat.get("name"));
	}

	/** bean.RadioInfo and PlaybillRadio: a station row with its programme on air. */
	Map<String, Object> radioInfo(Map<String, Object> fm, Req req) {
		int id = Seed.num(fm.get("id"));
		Map<String, Object> type = radioType(fm);
		Map<String, Object> area = byId("areas", Seed.num(fm.get("province_id")));
		Map<String, Object> living = living(id);
		int plays = Seed.num(fm.get("listen_num"));
		return Seed.map("id", id, "fm_id", id, "radio_id", id, "name", fm.get("name"), "fm_name", fm.get("name"),
				"radio_name", fm.get("name"), "frequency", fm.get("frequency"), "fm_frequency", fm.get("frequency"),
				"cover_base_url", fm.get("cover"), "cover", fm.get("cover"), "total_play_times", plays,
				"week_play_times", plays / 7, "favorite_times", favorites(ListModuleData.FAV_FM, id),
				"is_music", isMusic(fm) ? 1 : 0, "fm_content_class_id", type.get("id"), "fm_content_class_name",
				type.get("name"), "area_id", fm.get("province_id"), "area_name", area == null ? "" : area.get("name"),
				"is_collection", lists.isFavorite(ListModuleData.owner(req), ListModuleData.FAV_FM, id) ? 1 : 0,
				"is_fav", lists.isFavorite(ListModuleData.owner(req), ListModuleData.FAV_FM, id) ? 1 : 0,
				"recommendation", fm.get("desc"), "fm_current_program", living, "program", living);
	}

	/** bean.LiveRecommendInfo: a programme of a station's day. */
	Map<String, Object> liveRow(Map<String, Object> fm, Map<String, Object> p, int classId, String className, Req req) {
		int pid = Seed.num(p.get("id"));
		Map<String, Object> album = albumOfProgramme(pid);
		Map<String, Object> type = radioType(fm);
		return Seed.map("st", p.get("st"), "et", p.get("et"), "fm_id", fm.get("id"), "fm_frequency",
				fm.get("frequency"), "fm_name", fm.get("name"), "radio_id", fm.get("id"), "radio_name", fm.get("name"),
				"cover", fm.get("cover"), "cover_url", fm.get("cover"), "album_id", album == null ? 0 : album.get("id"),
				"album_type", album == null ? 0 : 1, "program_name", p.get("name"), "program_id", pid,
				"recommendation", fm.get("desc"), "is_subscribe", album != null && subscribed(req, Seed.num(album.get("id")))
						? 1 : 0, "class_id", classId, "class_name", className, "vod_id", 0, "lang_id", 0, "content_class_id",
				type.get("id"), "tags", new ArrayList<Object>(), "program_total_play_times", plays("live_program", pid));
	}

	/** bean.Topic: a special topic in the topics list. */
	Map<String, Object> topic(Map<String, Object> s, long time, Req req) {
		Map<String, Object> f = specialFields(s, req);
		return Seed.map("special_id", s.get("id"), "title", s.get("title"), "cover_url", s.get("cover"),
				"playtimes", f.get("playtimes"), "last_time", time, "last_date",
				ListModuleData.timeText(time).substring(0, 10), "is_fav", f.get("is_fav"), "recommendation",
				s.get("desc"), "first_class", f.get("first_class"), "tag_list", new ArrayList<Object>());
	}
}
