/*
 * Part of the API server stand-in (see ApiStubServer): searches by keyword (everything, audios for a
 * private radio, stations, albums to subscribe), suggestions, hot words (ranked by what is searched),
 * albums by interest or tag, the invited podcasts and a user's podcasts.
 */
package apistub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ListModuleSearch {

	private final ListModuleData d;
	/** How often each keyword was searched. */
	private final Map<String, Object> counts;

	ListModuleSearch(ListModuleData d) {
		this.d = d;
		counts = d.seed.obj("search_counts");
	}

	void register(ApiStubServer s) {
		s.route("/search/keyword", this::keyword);
		s.route("/search/suggest", this::suggest);
		s.route("/search/hot_words", req -> hotWords());
		s.route("/search/vod", this::vods);
		s.route("/search/radio", this::stations);
		s.route("/search/subscribe", this::albums);
		s.route("/search/type", req -> typeResults(req, interestAlbums(req.getInt("did", 0), false), req.get("order", "")));
		s.route("/search/type/all", req -> typeResults(req, interestAlbums(req.getInt("did", 0), true), "new"));
		s.route("/invitational", req -> typeResults(req, Seed.filter(d.seed.list("albums"), "type", 3), req.get("sort", "new")));
		s.route("/search/tag", this::tag);
		s.route("/boke/list", this::podcasts);
	}

	/** The keyword of a search, counted once per search (its first page). */
	private String word(ApiStubServer.Req req) throws ApiStubServer.ApiError {
		String kw = req.get("keyword", "").trim();
		if (kw.isEmpty()) {
			throw new ApiStubServer.ApiError(ApiStubServer.ERR_BAD_PARAM, "请输入关键词");
		}
		if (req.getInt("page", 1) <= 1) {
			synchronized (counts) {
				counts.put(kw, Seed.num(counts.get(kw)) + 1);
			}
		}
		return kw;
	}

	private List<Map<String, Object>> albumsOf(String kw) {
		return Seed.search(d.seed.list("albums"), kw, "title", "desc");
	}

	private List<Map<String, Object>> audiosOf(String kw) {
		return Seed.search(d.seed.list("audios"), kw, "title");
	}

	private List<Map<String, Object>> fmsOf(String kw) {
		return Seed.search(d.seed.list("fms"), kw, "name", "frequency");
	}

	private List<Map<String, Object>> usersOf(String kw) {
		return Seed.search(d.server.users, kw, "nickname");
	}

	/** Everything of the type (all, album, vod, radio = stations and broadcasters, user) that matches. */
	private Object keyword(ApiStubServer.Req req) throws ApiStubServer.ApiError {
		String kw = word(req);
		String type = req.get("type", "all");
		boolean all = "all".equals(type);
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		if (all || "album".equals(type)) {
			for (Map<String, Object> a : albumsOf(kw)) {
				out.add(result(Seed.num(a.get("id")), "album", a.get("title"), a.get("cover"), a, 0));
			}
		}
		if (all || "vod".equals(type)) {
			for (Map<String, Object> v : audiosOf(kw)) {
				out.add(result(Seed.num(v.get("id")), "vod", v.get("title"), v.get("cover"),
						Seed.byId(d.seed.list("albums"), Seed.num(v.get("album_id"))), 0));
			}
		}
		if (all || "radio".equals(type)) {
			for (Map<String, Object> f : fmsOf(kw)) {
				out.add(result(Seed.num(f.get("id")), "fm", f.get("name"), f.get("cover"), null, 0));
			}
			for (Map<String, Object> i : Seed.search(d.seed.list("institutions"), kw, "name")) {
				out.add(result(Seed.num(i.get("id")), "radio", i.get("name"), i.get("cover"), null, 0));
			}
		}
		if (all || "user".equals(type)) {
			for (Map<String, Object> u : usersOf(kw)) {
				out.add(result(Seed.num(u.get("id")), "user", u.get("nickname"), u.get("avatar"), null,
						Seed.num(u.get("vip_level"))));
			}
		}
		return ListModuleData.page(out, req);
	}

	private static Map<String, Object> result(int id, String type, Object name, Object face, Map<String, Object> album,
			int vipLevel) {
		return Seed.map("id", id, "type", type, "typeName", "", "name", name, "program_id",
				album == null ? 0 : Seed.num(album.get("program_id")), "album_type", album == null ? 0 : Seed.num(album.get("type")),
				"album_id", album == null ? 0 : Seed.num(album.get("id")), "face_url", face, "vip_level", vipLevel);
	}

	/** Names that hold the typed text, from what the screen searches (type). */
	private Object suggest(ApiStubServer.Req req) {
		String kw = req.get("keyword", "").trim();
		String type = req.get("type", "discover");
		Set<String> out = new LinkedHashSet<String>();
		if (kw.isEmpty()) {
			return new ArrayList<String>();
		}
		if ("discover".equals(type) || "subscribe".equals(type) || "forward".equals(type)) {
			addNames(out, albumsOf(kw), "title");
		}
		if ("discover".equals(type) || "userfm".equals(type) || "forward".equals(type)) {
			addNames(out, audiosOf(kw), "title");
		}
		if ("discover".equals(type) || "favorite_fm".equals(type)) {
			addNames(out, fmsOf(kw), "name");
		}
		if ("discover".equals(type)) {
			addNames(out, usersOf(kw), "nickname");
		}
		List<String> list = new ArrayList<String>(out);
		return list.subList(0, Math.min(10, list.size()));
	}

	private static void addNames(Set<String> out, List<Map<String, Object>> list, String field) {
		for (Map<String, Object> m : list) {
			out.add(Seed.str(m.get(field)));
		}
	}

	/** The seeded hot words and the words searched more than once, the most searched first, by scope. */
	private Object hotWords() {
		List<String> words = new ArrayList<String>();
		for (Map<String, Object> w : ListModuleData.snapshot(d.seed.list("hot_words"))) {
			words.add(Seed.str(w.get("word")));
		}
		synchronized (counts) {
			for (Map.Entry<String, Object> e : counts.entrySet()) {
				if (Seed.num(e.getValue()) > 1 && !words.contains(e.getKey()) && matches(e.getKey())) {
					words.add(e.getKey());
				}
			}
		}
		List<String> ranked = new ArrayList<String>(words);
		ranked.sort(Comparator.comparingInt(w -> -Seed.num(counts.get(w))));
		List<String> album = new ArrayList<String>();
		List<String> vod = new ArrayList<String>();
		List<String> radio = new ArrayList<String>();
		List<String> user = new ArrayList<String>();
		for (String w : ranked) {
			if (!albumsOf(w).isEmpty()) {
				album.add(w);
			}
			if (!audiosOf(w).isEmpty()) {
				vod.add(w);
			}
			if (!fmsOf(w).isEmpty() || !Seed.search(d.seed.list("institutions"), w, "name").isEmpty()) {
				radio.add(w);
			}
			if (!usersOf(w).isEmpty()) {
				user.add(w);
			}
		}
		List<Map<String, Object>> hosts = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> u : ListModuleData.snapshot(d.server.users)) {
			if (Seed.num(u.get("vip_level")) >= 2) {
				hosts.add(u);
			}
		}
		hosts.sort(Comparator.comparingInt(u -> -ListModuleData.list(u.get("fans_ids")).size()));
		for (Map<String, Object> u : hosts) {
			if (!user.contains(Seed.str(u.get("nickname")))) {
				user.add(Seed.str(u.get("nickname")));
			}
		}
		return Seed.map("all", top(ranked), "album", top(album), "vod", top(vod), "radio", top(radio), "user", top(user));
	}

	private boolean matches(String w) {
		return !albumsOf(w).isEmpty() || !audiosOf(w).isEmpty() || !fmsOf(w).isEmpty() || !usersOf(w).isEmpty();
	}

	private static List<String> top(List<String> l) {
		return new ArrayList<String>(l.subList(0, Math.min(10, l.size())));
	}

	/** Audios for a private radio or programme, with whether they are in it already. */
	private Object vods(ApiStubServer.Req req) throws ApiStubServer.ApiError {
		String kw = word(req);
		Map<String, Object> fm = Seed.byId(d.seed.list("user_fms"), req.getInt("user_fm_id", 0));
		Map<String, Object> prog = Seed.byId(d.seed.list("user_fm_programmes"), req.getInt("fm_programme_id", 0));
		List<Integer> inFm = fm == null ? new ArrayList<Integer>() : ListModuleData.intList(fm.get("audio_ids"));
		List<Integer> inProg = prog == null ? new ArrayList<Integer>() : ListModuleData.intList(prog.get("audio_ids"));
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> v : ListModuleData.page(audiosOf(kw), req)) {
			int id = Seed.num(v.get("id"));
			Map<String, Object> a = Seed.byId(d.seed.list("albums"), Seed.num(v.get("album_id")));
			out.add(Seed.map("id", id, "title", v.get("title"), "album_title", a == null ? "" : a.get("title"), "mtime",
					String.valueOf(ListModuleData.epoch(v.get("create_time"))), "play_times", Seed.num(v.get("play_num")),
					"duration", Seed.num(v.get("duration")), "img", v.get("cover"), "in_userfm", inFm.contains(id) ? 1 : 0,
					"in_userfm_programme", inProg.contains(id) ? 1 : 0));
		}
		return out;
	}

	/** Stations by name or frequency, with the programme on air and the caller's favourite mark. */
	private Object stations(ApiStubServer.Req req) throws ApiStubServer.ApiError {
		String owner = ListModuleData.owner(req);
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> f : ListModuleData.page(fmsOf(word(req)), req)) {
			int id = Seed.num(f.get("id"));
			Map<String, Object> p = d.onAir(id);
			out.add(Seed.map("id", id, "title", f.get("name"), "img", f.get("cover"), "total_play_times",
					Seed.num(f.get("listen_num")), "week_play_times", Seed.num(f.get("listen_num")) / 10, "is_fav",
					d.isFavorite(owner, ListModuleData.FAV_FM, id), "playing", p == null ? null : Seed.map("st", p.get("st"),
							"et", p.get("et"), "program_id", Seed.num(p.get("id")), "program_name", p.get("name"),
							"anchors_list", ListModuleData.intList(p.get("anchor_ids")))));
		}
		return out;
	}

	/** Albums to subscribe: the ongoing ones, or all with end_type "all". */
	private Object albums(ApiStubServer.Req req) throws ApiStubServer.ApiError {
		String owner = ListModuleData.owner(req);
		boolean all = "all".equals(req.get("end_type"));
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> a : albumsOf(word(req))) {
			if (all || Seed.num(a.get("is_end")) != 1) {
				list.add(a);
			}
		}
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> a : ListModuleData.page(list, req)) {
			int id = Seed.num(a.get("id"));
			out.add(Seed.map("id", id, "title", a.get("title"), "img", a.get("cover"), "is_subscribe",
					d.isSubscribed(owner, id) ? 1 : 0, "program_id", Seed.num(a.get("program_id")), "album_type",
					Seed.num(a.get("type")), "album_id", id, "vod_num", d.audiosOf(id).size(), "play_times",
					Seed.num(a.get("play_num")), "mtime", ListModuleData.epoch(a.get("update_time"))));
		}
		return out;
	}

	/** The albums of an interest: a sub-channel's, or a channel's (all = the whole channel only). */
	private List<Map<String, Object>> interestAlbums(int did, boolean all) {
		List<Map<String, Object>> l = all ? new ArrayList<Map<String, Object>>() : Seed.filter(d.seed.list("albums"), "sub_id", did);
		return l.isEmpty() ? Seed.filter(d.seed.list("albums"), "category_id", did) : l;
	}

	/** Albums in the shape of the interest lists, ordered "hot" (most played) or "new". */
	private Object typeResults(ApiStubServer.Req req, List<Map<String, Object>> albums, String order) {
		String owner = ListModuleData.owner(req);
		if ("hot".equals(order)) {
			albums.sort(Comparator.comparingInt(a -> -Seed.num(a.get("play_num"))));
		} else if ("new".equals(order)) {
			albums.sort(Comparator.comparingLong(a -> -ListModuleData.epoch(a.get("update_time"))));
		}
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> a : ListModuleData.page(albums, req)) {
			int id = Seed.num(a.get("id"));
			Map<String, Object> fm = d.fmOfProgram(Seed.num(a.get("program_id")));
			List<Object> anchors = ListModuleData.list(a.get("anchor_ids"));
			out.add(Seed.map("fm_id", fm == null ? 0 : Seed.num(fm.get("id")), "userid",
					anchors.isEmpty() ? 0 : Seed.num(anchors.get(0)), "album_id", id, "vod_num", d.audiosOf(id).size(),
					"recommendation", Seed.str(a.get("desc")), "title", a.get("title"), "album_type", Seed.num(a.get("type")),
					"playtimes", Seed.num(a.get("play_num")), "mtime", ListModuleData.epoch(a.get("update_time")), "is_end",
					Seed.num(a.get("is_end")), "is_fav", d.isFavorite(owner, ListModuleData.FAV_ALBUM, id) ? 1 : 0, "img",
					a.get("cover"), "program_id", Seed.num(a.get("program_id")), "speaker", d.names(anchors), "is_subscribe",
					d.isSubscribed(owner, id) ? 1 : 0));
		}
		return out;
	}

	/** The albums of a tag: tags are the channels' sub-channels. */
	private Object tag(ApiStubServer.Req req) throws ApiStubServer.ApiError {
		int tagId = req.getInt("tag_id", 0);
		Map<String, Object> sub = null;
		Map<String, Object> cat = null;
		for (Map<String, Object> c : ListModuleData.snapshot(d.seed.list("categories"))) {
			Map<String, Object> s = Seed.byId(ListModuleData.maps(c.get("sub")), tagId);
			if (s != null) {
				sub = s;
				cat = c;
			}
		}
		if (sub == null) {
			throw new ApiStubServer.ApiError(ApiStubServer.ERR_NOT_FOUND, "标签不存在");
		}
		String owner = ListModuleData.owner(req);
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> a : ListModuleData.page(Seed.filter(d.seed.list("albums"), "sub_id", tagId), req)) {
			int id = Seed.num(a.get("id"));
			List<Object> speakers = new ArrayList<Object>();
			for (Object uid : ListModuleData.list(a.get("anchor_ids"))) {
				speakers.add(Seed.map("id", Seed.num(uid), "name", d.nickname(Seed.num(uid))));
			}
			List<Map<String, Object>> audios = d.audiosOf(id);
			Map<String, Object> fm = d.fmOfProgram(Seed.num(a.get("program_id")));
			out.add(Seed.map("id", id, "type", "album", "img", a.get("cover"), "name", a.get("title"), "title", a.get("title"),
					"published_time", ListModuleData.epoch(a.get("update_time")), "album_id", id, "album_type",
					Seed.num(a.get("type")), "playtimes", Seed.num(a.get("play_num")), "speakers_info_list", speakers,
					"recommendation", Seed.str(a.get("desc")), "vod_num", audios.size(), "is_subscribe",
					d.isSubscribed(owner, id) ? 1 : 0, "is_fav", d.isFavorite(owner, ListModuleData.FAV_ALBUM, id) ? 1 : 0,
					"program_id", Seed.num(a.get("program_id")), "last_time", audios.isEmpty() ? 0
							: ListModuleData.epoch(audios.get(audios.size() - 1).get("create_time")), "speaker_status_name",
					ListModuleSubscribe.anchorTitle(a), "if_can_download", Seed.num(a.get("if_can_download")), "is_end",
					Seed.num(a.get("is_end")), "first_class", Seed.map("id", Seed.num(cat.get("id")), "name", cat.get("name")),
					"second_class", Seed.map("id", tagId, "name", sub.get("name")), "tag_list",
					Collections.singletonList(Seed.map("tag_id", tagId, "tag_name", sub.get("name"))), "belong_fm_id",
					fm == null ? 0 : Seed.num(fm.get("id")), "fm_name", fm == null ? "" : Seed.str(fm.get("name"))));
		}
		return Seed.map("tag_name", sub.get("name"), "list", out);
	}

	/** A user's podcasts (userid, 0: the caller's). */
	private Object podcasts(ApiStubServer.Req req) throws ApiStubServer.ApiError {
		int userId = req.getInt("userid", 0);
		if (userId == 0) {
			userId = Seed.num(req.requireUser().get("id"));
		}
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> a : Seed.filter(d.seed.list("albums"), "type", 3)) {
			if (ListModuleData.intList(a.get("anchor_ids")).contains(userId)) {
				list.add(a);
			}
		}
		list.sort(Comparator.comparingLong(a -> -ListModuleData.epoch(a.get("update_time"))));
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> a : ListModuleData.page(list, req)) {
			int id = Seed.num(a.get("id"));
			List<Map<String, Object>> audios = d.audiosOf(id);
			out.add(Seed.map("album_id", id, "title", a.get("title"), "cover_base_url", a.get("cover"), "vod_num", audios.size(),
					"update_vod_time", audios.isEmpty() ? ListModuleData.epoch(a.get("update_time"))
							: ListModuleData.epoch(audios.get(audios.size() - 1).get("create_time"))));
		}
		return Seed.map("album_num", list.size(), "album_list", out);
	}
}
