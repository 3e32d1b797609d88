/*
 * Part of the API server stand-in (see ApiStubServer): subscriptions to albums, favourites of every
 * kind (with the sync after login), and the interest survey ("likes") with dislikes.
 */
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ListModuleSubscribe {

	/** The app takes these as "done already": favourite added twice, album subscribed twice. */
	static final int ERR_ALREADY_FAVORITE = 105008;
	static final int ERR_ALREADY_SUBSCRIBED = 106003;
	/** A dislike sent twice; the app takes it as done. */
	static final int ERR_ALREADY_DISLIKED = -1;

	private final ListModuleData d;
	private final ListModuleRadio radio;
	/** {owner, ids: "3,5"} per owner that answered the survey. */
	private final List<Map<String, Object>> likes;
	/** {owner, type, type_id, tags} */
	private final List<Map<String, Object>> dislikes;

	ListModuleSubscribe(ListModuleData d, ListModuleRadio radio) {
		this.d = d;
		this.radio = radio;
		likes = d.seed.list("likes");
		dislikes = d.seed.list("dislikes");
	}

	void register(ApiStubServer s) {
		s.route("/subscribe/list", this::subscribeList);
		s.route("/subscribe/get", this::subscribeGet);
		s.route("/subscribe/type", req -> subscribeTypes());
		s.route("/subscribe/recommend", this::subscribeRecommend);
		s.route("/subscribe/album/by_type", this::albumsByType);
		s.route("/subscribe/album/info", this::albumAudios);
		s.route("/subscribe/add", this::subscribe);
		s.route("/subscribe/cancel", this::unsubscribe);
		s.route("/collect/add", this::markRead);
		s.route("/favorite/list", this::favoriteList);
		s.route("/favorite/add", this::addFavorite);
		s.route("/favorite/cancel", this::cancelFavorite);
		s.route("/favorite/cancel/type", req -> {
			d.removeFavorites(ListModuleData.owner(req), req.getInt("favorite_type", -1), 0);
			return succ(1);
		});
		s.route("/favorite/cancel/all", req -> {
			req.requireUser();
			d.removeFavorites(ListModuleData.owner(req), 0, 0);
			return succ(1);
		});
		s.route("/favorite/sync", this::syncFavorites);
		s.route("/favorite/fm/ids", req -> Seed.map("ids", favoriteIds(ListModuleData.owner(req), ListModuleData.FAV_FM)));
		s.route("/favorite/fm/list", this::favoriteFms);
		s.route("/like/show", req -> Seed.map("is_show", likesOf(ListModuleData.owner(req)) == null ? 1 : 0));
		s.route("/like/get", req -> {
			Map<String, Object> l = likesOf(ListModuleData.owner(req));
			List<String> out = new ArrayList<String>();
			for (Integer id : ListModuleData.ids(l == null ? "" : Seed.str(l.get("ids")))) {
				out.add(String.valueOf(id));
			}
			return out;
		});
		s.route("/like/search", req -> {
			saveLikes(ListModuleData.owner(req), ListModuleData.joinIds(ListModuleData.ids(req.get("like_ids"))));
			return succ(1);
		});
		s.route("/like/sync", this::syncLikes);
		s.route("/like/cancel", this::dislike);
	}

	static Map<String, Object> succ(int succ) {
		return Seed.map("succ", succ);
	}

	// ---- subscriptions ----

	/** The owner's subscriptions made after the timestamp (0: all), newest first. */
	private Object subscribeList(ApiStubServer.Req req) {
		String owner = ListModuleData.owner(req);
		long since = req.getInt("timestamp", 0);
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> sub : ListModuleData.snapshot(d.subscriptions)) {
			if (owner.equals(sub.get("owner")) && Seed.num(sub.get("timestamp")) > since) {
				out.add(0, Seed.map("album_id", Seed.num(sub.get("album_id")), "timestamp", Seed.num(sub.get("timestamp")),
						"new_vod_num", d.newVodNum(sub)));
			}
		}
		return out;
	}

	/** The albums of album_id_list, in that order, with the owner's subscription state. */
	private Object subscribeGet(ApiStubServer.Req req) {
		String owner = ListModuleData.owner(req);
		List<Object> out = new ArrayList<Object>();
		for (int id : ListModuleData.ids(req.get("album_id_list"))) {
			Map<String, Object> a = Seed.byId(d.seed.list("albums"), id);
			if (a == null) {
				continue;
			}
			Map<String, Object> sub = d.subscription(owner, id);
			Map<String, Object> fm = d.fmOfProgram(Seed.num(a.get("program_id")));
			List<Object> speakers = new ArrayList<Object>();
			for (Object uid : ListModuleData.list(a.get("anchor_ids"))) {
				speakers.add(Seed.map("id", Seed.num(uid), "name", d.nickname(Seed.num(uid))));
			}
			out.add(Seed.map("cover_url", a.get("cover"), "title", a.get("title"), "album_id", id, "album_type",
					Seed.num(a.get("type")), "fm_id", fm == null ? 0 : Seed.num(fm.get("id")), "fm_name",
					fm == null ? "" : Seed.str(fm.get("name")), "is_end", Seed.num(a.get("is_end")), "timestamp",
					sub == null ? 0 : Seed.num(sub.get("timestamp")), "new_vod_num", sub == null ? 0 : d.newVodNum(sub),
					"performer", d.names(a.get("anchor_ids")), "speakers_name_list", speakers, "program_id",
					Seed.num(a.get("program_id")), "speaker_status_name", anchorTitle(a), "if_can_download",
					Seed.num(a.get("if_can_download"))));
		}
		return out;
	}

	/** "主播" for a station programme's album, "播客" for a podcast, else "主讲". */
	static String anchorTitle(Map<String, Object> album) {
		int type = Seed.num(album.get("type"));
		return type == 1 ? "主播" : type == 3 ? "播客" : "主讲";
	}

	/** The categories that hold albums, in their order. */
	private Object subscribeTypes() {
		List<Map<String, Object>> cats = ListModuleData.snapshot(d.seed.list("categories"));
		cats.sort(Comparator.comparingInt(c -> Seed.num(c.get("order"))));
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> c : cats) {
			if (Seed.find(d.seed.list("albums"), "category_id", c.get("id")) != null) {
				out.add(Seed.map("id", Seed.num(c.get("id")), "name", c.get("name")));
			}
		}
		return out;
	}

	/** Albums by subscriber count, less the ones the owner disliked. */
	private Object subscribeRecommend(ApiStubServer.Req req) {
		String owner = ListModuleData.owner(req);
		List<Map<String, Object>> albums = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> a : ListModuleData.snapshot(d.seed.list("albums"))) {
			if (!disliked(owner, "album", Seed.num(a.get("id")))) {
				albums.add(a);
			}
		}
		albums.sort(Comparator.comparingInt(a -> -Seed.num(a.get("subscribe_num"))));
		int page = Math.max(1, req.getInt("page", 1));
		int limit = Seed.pageSize(req);
		List<Object> items = new ArrayList<Object>();
		int pos = (page - 1) * limit;
		for (Map<String, Object> a : ListModuleData.page(albums, req)) {
			int id = Seed.num(a.get("id"));
			Map<String, Object> cat = Seed.byId(d.seed.list("categories"), Seed.num(a.get("category_id")));
			List<Object> performer = new ArrayList<Object>();
			for (Object uid : ListModuleData.list(a.get("anchor_ids"))) {
				performer.add(Seed.map("id", Seed.num(uid), "name", d.nickname(Seed.num(uid))));
			}
			items.add(Seed.map("album_id", id, "covers_url", a.get("cover"), "content_type", "album", "content_class_name",
					cat == null ? "" : cat.get("name"), "content_class_id", Seed.num(a.get("category_id")), "performer_type",
					anchorTitle(a), "performer", performer, "program_id", Seed.num(a.get("program_id")), "host",
					d.names(a.get("anchor_ids")), "is_subscribe", d.isSubscribed(owner, id), "pos_index", ++pos, "title",
					a.get("title"), "subscribe_times", Seed.num(a.get("subscribe_num")), "album_type", Seed.num(a.get("type"))));
		}
		return Seed.map("page", page, "total_records", albums.size(), "total_page", Seed.pages(albums, req), "limit", limit,
				"recmmend_list", items);
	}

	/** The albums of a category (type), newest first. */
	private Object albumsByType(ApiStubServer.Req req) {
		String owner = ListModuleData.owner(req);
		List<Map<String, Object>> albums = Seed.filter(d.seed.list("albums"), "category_id", req.getInt("type", -1));
		albums.sort(Comparator.comparingLong(a -> -ListModuleData.epoch(a.get("update_time"))));
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> a : ListModuleData.page(albums, req)) {
			int id = Seed.num(a.get("id"));
			Map<String, Object> fm = d.fmOfProgram(Seed.num(a.get("program_id")));
			out.add(Seed.map("album_id", id, "album_type", Seed.num(a.get("type")), "cover_url", a.get("cover"),
					"is_subscribe", d.isSubscribed(owner, id), "title", a.get("title"), "fm_id",
					fm == null ? 0 : Seed.num(fm.get("id")), "fm_name", fm == null ? "" : Seed.str(fm.get("name")), "is_end",
					Seed.num(a.get("is_end")), "subscribe_times", Seed.num(a.get("subscribe_num")), "program_id",
					Seed.num(a.get("program_id"))));
		}
		return out;
	}

	/** A subscribed album's episodes, newest first. */
	private Object albumAudios(ApiStubServer.Req req) throws ApiStubServer.ApiError {
		Map<String, Object> a = d.need("albums", req.getInt("album_id", 0), "专辑");
		String owner = ListModuleData.owner(req);
		List<Map<String, Object>> audios = d.audiosOf(Seed.num(a.get("id")));
		Collections.reverse(audios);
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> v : ListModuleData.page(audios, req)) {
			int id = Seed.num(v.get("id"));
			out.add(Seed.map("mtime", ListModuleData.epoch(v.get("create_time")), "vod_id", id, "audio_name", v.get("title"),
					"duration", Seed.num(v.get("duration")), "play_times", Seed.num(v.get("play_num")), "play_url",
					v.get("play_url"), "is_favo", d.isFavorite(owner, ListModuleData.FAV_AUDIO, id), "if_can_download",
					Seed.num(a.get("if_can_download"))));
		}
		return out;
	}

	private Object subscribe(ApiStubServer.Req req) throws ApiStubServer.ApiError {
		Map<String, Object> a = d.need("albums", req.getInt("album_id", 0), "专辑");
		int id = Seed.num(a.get("id"));
		String owner = ListModuleData.owner(req);
		synchronized (d.subscriptions) {
			if (d.isSubscribed(owner, id)) {
				throw new ApiStubServer.ApiError(ERR_ALREADY_SUBSCRIBED, "已经订阅过了");
			}
			d.subscriptions.add(Seed.map("owner", owner, "album_id", id, "timestamp", ListModuleData.now(), "seen",
					d.audiosOf(id).size()));
		}
		a.put("subscribe_num", Seed.num(a.get("subscribe_num")) + 1);
		return succ(1);
	}

	private Object unsubscribe(ApiStubServer.Req req) {
		int id = req.getInt("album_id", 0);
		String owner = ListModuleData.owner(req);
		boolean removed;
		synchronized (d.subscriptions) {
			removed = d.subscriptions.removeIf(s -> owner.equals(s.get("owner")) && Seed.num(s.get("album_id")) == id);
		}
		Map<String, Object> a = Seed.byId(d.seed.list("albums"), id);
		if (removed && a != null) {
			a.put("subscribe_num", Math.max(0, Seed.num(a.get("subscribe_num")) - 1));
		}
		return succ(1);
	}

	/** The owner opened the subscribed album: its new episodes are no longer new. */
	private Object markRead(ApiStubServer.Req req) throws ApiStubServer.ApiError {
		int id = req.getInt("album_id", 0);
		Map<String, Object> sub = d.subscription(ListModuleData.owner(req), id);
		if (sub == null) {
			throw new ApiStubServer.ApiError(ApiStubServer.ERR_NOT_FOUND, "没有订阅这个专辑");
		}
		sub.put("seen", d.audiosOf(id).size());
		return succ(1);
	}

	// ---- favourites ----

	/** The list the favourite's id belongs to, by type. */
	private static String listOf(int type) {
		switch (type) {
		case ListModuleData.FAV_AUDIO:
			return "audios";
		case ListModuleData.FAV_ALBUM:
			return "albums";
		case ListModuleData.FAV_USER_FM:
			return "user_fms";
		case ListModuleData.FAV_SPEECH:
			return "comments";
		case ListModuleData.FAV_FM:
			return "fms";
		case ListModuleData.FAV_PROGRAMME:
			return "user_fm_programmes";
		case ListModuleData.FAV_SPECIAL:
			return "specials";
		default:
			return null;
		}
	}

	private Object addFavorite(ApiStubServer.Req req) throws ApiStubServer.ApiError {
		int type = req.getInt("favorite_type", 0);
		int id = req.getInt("favorite_id", 0);
		String list = listOf(type);
		if (list == null) {
			throw new ApiStubServer.ApiError(ApiStubServer.ERR_BAD_PARAM, "收藏类型错误");
		}
		Map<String, Object> item = d.need(list, id, "收藏的内容");
		int albumId = req.getInt("album_id", 0);
		if (!d.addFavorite(ListModuleData.owner(req), type, id, albumId != 0 ? albumId : Seed.num(item.get("album_id")))) {
			throw new ApiStubServer.ApiError(ERR_ALREADY_FAVORITE, "已经收藏过了");
		}
		return succ(1);
	}

	private Object cancelFavorite(ApiStubServer.Req req) {
		int id = req.getInt("favorite_id", 0);
		if (id != 0) {
			d.removeFavorites(ListModuleData.owner(req), req.getInt("favorite_type", -1), id);
		}
		return succ(1);
	}

	/** Adds the favourites kept on the device (favorite_list, vod2album "vod,album;...") to the owner's. */
	private Object syncFavorites(ApiStubServer.Req req) throws ApiStubServer.ApiError {
		String owner = ListModuleData.owner(req);
		Map<Integer, Integer> vodAlbum = new HashMap<Integer, Integer>();
		for (String pair : req.get("vod2album", "").split(";")) {
			List<Integer> p = ListModuleData.ids(pair);
			if (p.size() == 2) {
				vodAlbum.put(p.get(0), p.get(1));
			}
		}
		JsonElement list;
		try {
			list = d.server.json(req.get("favorite_list", "[]"));
		} catch (RuntimeException e) {
			throw new ApiStubServer.ApiError(ApiStubServer.ERR_BAD_PARAM, "favorite_list 格式错误");
		}
		if (!list.isJsonArray()) {
			throw new ApiStubServer.ApiError(ApiStubServer.ERR_BAD_PARAM, "favorite_list 格式错误");
		}
		for (JsonElement e : list.getAsJsonArray()) {
			JsonObject f = e.getAsJsonObject();
			int type = Seed.num(f.has("favorite_type") ? f.get("favorite_type").getAsString() : "0");
			int id = Seed.num(f.has("favorite_id") ? f.get("favorite_id").getAsString() : "0");
			String of = listOf(type);
			if (of != null && Seed.byId(d.seed.list(of), id) != null) {
				Integer album = vodAlbum.get(id);
				d.addFavorite(owner, type, id, type == ListModuleData.FAV_AUDIO && album != null ? album : 0);
			}
		}
		return succ(1);
	}

	private List<Integer> favoriteIds(String owner, int type) {
		List<Integer> out = new ArrayList<Integer>();
		for (Map<String, Object> f : d.favoritesOf(owner, type)) {
			out.add(Seed.num(f.get("id")));
		}
		return out;
	}

	/** The stations of fm_id_list, in that order, with the programme on air. */
	private Object favoriteFms(ApiStubServer.Req req) {
		List<Object> out = new ArrayList<Object>();
		for (int id : ListModuleData.ids(req.get("fm_id_list"))) {
			Map<String, Object> fm = Seed.byId(d.seed.list("fms"), id);
			if (fm != null) {
				Map<String, Object> p = d.onAir(id);
				out.add(Seed.map("fm_id", id, "name", fm.get("name"), "cover_url", fm.get("cover"), "total_play_times",
						Seed.num(fm.get("listen_num")), "program_id", p == null ? 0 : Seed.num(p.get("id")), "frequency",
						Seed.str(fm.get("frequency")), "program_name", p == null ? "" : Seed.str(p.get("name"))));
			}
		}
		return out;
	}

	/** One page of the owner's favourites of favorite_type, under that type's key. */
	private Object favoriteList(ApiStubServer.Req req) {
		String owner = ListModuleData.owner(req);
		int type = req.getInt("favorite_type", 0);
		List<Object> items = new ArrayList<Object>();
		for (Map<String, Object> f : ListModuleData.page(d.favoritesOf(owner, type), req)) {
			Object item = favoriteItem(owner, f);
			if (item != null) {
				items.add(item);
			}
		}
		return Seed.map(String.valueOf(type), items);
	}

	/** A favourite in the shape the favourites list reads for its type, or null when it is gone. */
	private Object favoriteItem(String owner, Map<String, Object> f) {
		int type = Seed.num(f.get("type"));
		String of = listOf(type);
		Map<String, Object> m = of == null ? null : Seed.byId(d.seed.list(of), Seed.num(f.get("id")));
		if (m == null) {
			return null;
		}
		int id = Seed.num(m.get("id"));
		switch (type) {
		case ListModuleData.FAV_AUDIO: {
			Map<String, Object> a = Seed.byId(d.seed.list("albums"), Seed.num(m.get("album_id")));
			return Seed.map("vod_id", id, "audio_name", m.get("title"), "duration", Seed.num(m.get("duration")), "play_url",
					m.get("play_url"), "album_id", Seed.num(m.get("album_id")), "cover_url", m.get("cover"), "title",
					a == null ? "" : a.get("title"), "play_times", Seed.num(m.get("play_num")), "is_favo", true);
		}
		case ListModuleData.FAV_ALBUM:
			return Seed.map("album_id", id, "title", m.get("title"), "cover_url", m.get("cover"), "play_times",
					Seed.num(m.get("play_num")), "is_end", Seed.num(m.get("is_end")), "vod_num", d.audiosOf(id).size(),
					"program_id", Seed.num(m.get("program_id")), "album_type", Seed.num(m.get("type")));
		case ListModuleData.FAV_USER_FM:
			return radio.favoriteRadio(m);
		case ListModuleData.FAV_SPEECH:
			return speech(m);
		case ListModuleData.FAV_PROGRAMME:
			return radio.favoriteProgramme(m);
		case ListModuleData.FAV_SPECIAL:
			return Seed.map("special_id", id, "title", m.get("title"), "recommendation", Seed.str(m.get("desc")),
					"play_times", Seed.num(m.get("play_num")), "cover_base_url", m.get("cover"), "mtime",
					Seed.num(f.get("ctime")));
		default:
			return Seed.map("fm_id", id, "name", m.get("name"), "cover_url", m.get("cover"));
		}
	}

	/** A favourite comment (voice or text) of the comments list ({user_id, text, objs, digg_users...}). */
	private Object speech(Map<String, Object> c) {
		int userId = Seed.num(c.get("user_id"));
		int replyId = Seed.num(c.get("reply_user_id"));
		return Seed.map("speech_id", Seed.num(c.get("id")), "audio_text", Seed.str(c.get("text")), "audio_url",
				Seed.str(c.get("audio_url")), "userid", userId, "nickname", d.nickname(userId), "face", d.avatar(userId),
				"ctime", Seed.num(c.get("ctime")), "digg", ListModuleData.list(c.get("digg_users")).size(), "egg",
				ListModuleData.list(c.get("egg_users")).size(), "duration", Seed.num(c.get("duration")), "reply_userid",
				replyId, "reply_nickname", replyId == 0 ? "" : d.nickname(replyId), "type_obj_id",
				Seed.num(c.get("id")));
	}

	// ---- likes ----

	private Map<String, Object> likesOf(String owner) {
		return Seed.find(likes, "owner", owner);
	}

	private void saveLikes(String owner, String ids) {
		synchronized (likes) {
			Map<String, Object> l = likesOf(owner);
			if (l == null) {
				likes.add(Seed.map("owner", owner, "ids", ids));
			} else {
				l.put("ids", ids);
			}
		}
	}

	/** After login: a user without survey answers takes the ones given on this device as a guest. */
	private Object syncLikes(ApiStubServer.Req req) throws ApiStubServer.ApiError {
		req.requireUser();
		Map<String, Object> guest = likesOf("c" + req.get("client", ""));
		if (likesOf(ListModuleData.owner(req)) == null && guest != null) {
			saveLikes(ListModuleData.owner(req), Seed.str(guest.get("ids")));
		}
		return succ(1);
	}

	private boolean disliked(String owner, String type, int id) {
		for (Map<String, Object> x : ListModuleData.snapshot(dislikes)) {
			if (owner.equals(x.get("owner")) && type.equals(x.get("type")) && Seed.num(x.get("type_id")) == id) {
				return true;
			}
		}
		return false;
	}

	/** "Not interested" in an item (type audio/vod/album/fm/special): recommendations leave it out. */
	private Object dislike(ApiStubServer.Req req) throws ApiStubServer.ApiError {
		String owner = ListModuleData.owner(req);
		String type = req.get("type", "");
		int id = req.getInt("type_id", 0);
		if (type.isEmpty() || id == 0) {
			throw new ApiStubServer.ApiError(ApiStubServer.ERR_BAD_PARAM, "参数错误");
		}
		synchronized (dislikes) {
			if (disliked(owner, type, id)) {
				throw new ApiStubServer.ApiError(ERR_ALREADY_DISLIKED, "已经标记过了");
			}
			dislikes.add(Seed.map("owner", owner, "type", type, "type_id", id, "tags", req.get("tags", "")));
		}
		return Seed.map("succ", "1", "shuzilm_stock", 0);
	}
}
