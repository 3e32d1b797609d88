/*
 * Part of the API server stand-in (see ApiStubServer): what the list module's calls share, i.e. the
 * owner of a call (a user, or a guest device), look-ups in the seed, and the state the module keeps:
 * favourites, subscriptions, likes and dislikes, as lists of the Seed.
 */
package apistub;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class ListModuleData {

	/** Favourite types, as the app numbers them (FavoriteType and its sync tables). */
	static final int FAV_AUDIO = 1;
	static final int FAV_ALBUM = 2;
	static final int FAV_USER_FM = 3;
	static final int FAV_SPEECH = 4;
	static final int FAV_FM = 5;
	static final int FAV_PROGRAMME = 6;
	static final int FAV_SPECIAL = 7;

	static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	final ApiStubServer server;
	final Seed seed;
	/** {owner, type, id, album_id, ctime}: newest first. */
	final List<Map<String, Object>> favorites;
	/** {owner, album_id, timestamp, seen}: seen is the album's audio count when last opened. */
	final List<Map<String, Object>> subscriptions;

	ListModuleData(ApiStubServer server) {
		this.server = server;
		this.seed = server.seed;
		favorites = seed.list("favorites");
		subscriptions = seed.list("subscriptions");
	}

	/** Whose state a call reads and writes: the session's user, or else the guest device (client). */
	static String owner(ApiStubServer.Req req) {
		Map<String, Object> u = req.user();
		return u != null ? "u" + Seed.num(u.get("id")) : "c" + req.get("client", "");
	}

	// ---- look-ups ----

	Map<String, Object> need(String list, int id, String what) throws ApiStubServer.ApiError {
		Map<String, Object> m = Seed.byId(seed.list(list), id);
		if (m == null) {
			throw new ApiStubServer.ApiError(ApiStubServer.ERR_NOT_FOUND, what + "不存在");
		}
		return m;
	}

	Map<String, Object> user(int id) {
		return Seed.byId(server.users, id);
	}

	String nickname(int userId) {
		Map<String, Object> u = user(userId);
		return u == null ? "" : Seed.str(u.get("nickname"));
	}

	String avatar(int userId) {
		Map<String, Object> u = user(userId);
		return u == null ? "" : Seed.str(u.get("avatar"));
	}

	/** An album's audios in episode order. */
	List<Map<String, Object>> audiosOf(int albumId) {
		List<Map<String, Object>> l = Seed.filter(seed.list("audios"), "album_id", albumId);
		l.sort(Comparator.comparingInt(a -> Seed.num(a.get("order"))));
		return l;
	}

	/** The station whose day holds the programme, or null. */
	Map<String, Object> fmOfProgram(int programId) {
		for (Map<String, Object> s : snapshot(seed.list("schedules"))) {
			for (Map<String, Object> p : maps(s.get("programs"))) {
				if (Seed.num(p.get("id")) == programId) {
					return Seed.byId(seed.list("fms"), Seed.num(s.get("fm_id")));
				}
			}
		}
		return null;
	}

	/** The programme on air now at the station, or null. */
	Map<String, Object> onAir(int fmId) {
		Map<String, Object> s = Seed.find(seed.list("schedules"), "fm_id", fmId);
		if (s == null) {
			return null;
		}
		String now = LocalTime.now(ZONE).toString().substring(0, 5);
		for (Map<String, Object> p : maps(s.get("programs"))) {
			if (Seed.str(p.get("st")).compareTo(now) <= 0 && now.compareTo(Seed.str(p.get("et"))) < 0) {
				return p;
			}
		}
		return null;
	}

	/** The names of the users, joined by "、". */
	String names(Object userIds) {
		StringBuilder sb = new StringBuilder();
		for (Object id : list(userIds)) {
			sb.append(sb.length() > 0 ? "、" : "").append(nickname(Seed.num(id)));
		}
		return sb.toString();
	}

	// ---- favourites ----

	Map<String, Object> favorite(String owner, int type, int id) {
		synchronized (favorites) {
			for (Map<String, Object> f : favorites) {
				if (owner.equals(f.get("owner")) && Seed.num(f.get("type")) == type && Seed.num(f.get("id")) == id) {
					return f;
				}
			}
		}
		return null;
	}

	boolean isFavorite(String owner, int type, int id) {
		return favorite(owner, type, id) != null;
	}

	/** Adds the favourite; false when the owner has it already. */
	boolean addFavorite(String owner, int type, int id, int albumId) {
		synchronized (favorites) {
			if (isFavorite(owner, type, id)) {
				return false;
			}
			favorites.add(0, Seed.map("owner", owner, "type", type, "id", id, "album_id", albumId, "ctime", now()));
			return true;
		}
	}

	void removeFavorites(String owner, int type, int id) {
		synchronized (favorites) {
			favorites.removeIf(f -> owner.equals(f.get("owner")) && (type == 0 || Seed.num(f.get("type")) == type)
					&& (id == 0 || Seed.num(f.get("id")) == id));
		}
	}

	/** The owner's favourites of the type, newest first. */
	List<Map<String, Object>> favoritesOf(String owner, int type) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> f : snapshot(favorites)) {
			if (owner.equals(f.get("owner")) && Seed.num(f.get("type")) == type) {
				out.add(f);
			}
		}
		return out;
	}

	// ---- subscriptions ----

	Map<String, Object> subscription(String owner, int albumId) {
		for (Map<String, Object> s : snapshot(subscriptions)) {
			if (owner.equals(s.get("owner")) && Seed.num(s.get("album_id")) == albumId) {
				return s;
			}
		}
		return null;
	}

	boolean isSubscribed(String owner, int albumId) {
		return subscription(owner, albumId) != null;
	}

	/** Episodes added to the album since the owner last opened it. */
	int newVodNum(Map<String, Object> sub) {
		return Math.max(0, audiosOf(Seed.num(sub.get("album_id"))).size() - Seed.num(sub.get("seen")));
	}

	// ---- values ----

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	/** A seed time ("2026-12-01 08:00:00") as seconds since 1970, 0 when there is none. */
	static long epoch(Object time) {
		try {
			return LocalDateTime.parse(Seed.str(time), TIME).atZone(ZONE).toEpochSecond();
		} catch (Exception e) {
			return 0;
		}
	}

	static String timeText(long epochSeconds) {
		return Instant.ofEpochSecond(epochSeconds).atZone(ZONE).toLocalDateTime().format(TIME);
	}

	/** An image the app sent (an upload path) or seeded, as a URL the app can load. */
	static String image(Object path) {
		String p = Seed.str(path);
		if (p.isEmpty() || p.startsWith("http") || p.startsWith("${base}")) {
			return p;
		}
		return p.startsWith("/") ? "${base}" + p : "${base}/files/" + p;
	}

	/** Ids sent as text: "1,2,3" (also with ';' or spaces, or a JSON array). */
	static List<Integer> ids(String text) {
		List<Integer> out = new ArrayList<Integer>();
		if (text == null) {
			return out;
		}
		for (String s : text.replaceAll("[\\[\\]\"]", "").split("[,;\\s]+")) {
			try {
				out.add(Integer.parseInt(s.trim()));
			} catch (NumberFormatException ignored) {
				// not an id
			}
		}
		return out;
	}

	static String joinIds(List<?> ids) {
		StringBuilder sb = new StringBuilder();
		for (Object id : ids) {
			sb.append(sb.length() > 0 ? "," : "").append(id);
		}
		return sb.toString();
	}

	@SuppressWarnings("unchecked")
	static List<Object> list(Object v) {
		return v instanceof List ? (List<Object>) v : new ArrayList<Object>();
	}

	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> maps(Object v) {
		return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<Map<String, Object>>();
	}

	/** A copy to read without holding the list's lock. */
	static <T> List<T> snapshot(List<T> list) {
		synchronized (list) {
			return new ArrayList<T>(list);
		}
	}

	/** The ids of a list field as ints. */
	static List<Integer> intList(Object v) {
		List<Integer> out = new ArrayList<Integer>();
		for (Object o : list(v)) {
			out.add(Seed.num(o));
		}
		return out;
	}

	/** One page of the list by the call's page and limit, counting pages from 1. */
	static <T> List<T> page(List<T> list, ApiStubServer.Req req) {
		return Seed.page(list, req);
	}
}
