/*
 * Part of the API server stand-in (see ApiStubServer): the lookups of StationModule over the seed
 * (stations, areas, day schedules, anchors, albums and audios), the replays of past programme
 * slots, and what the calling user has favourited, subscribed and followed.
 */
package apistub;

import apistub.ApiStubServer.ApiError;
import apistub.ApiStubServer.Req;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class StationModuleData {

	static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
	/** Favourite types of CancelFavoriteRequest.favorite_type. */
	static final int FAV_AUDIO = 1, FAV_ALBUM = 2, FAV_FM = 5;
	/** Station levels of the seed. */
	static final int LEVEL_CENTRAL = 1, LEVEL_NETWORK = 4;

	final ApiStubServer server;
	final Seed seed;

	StationModuleData(ApiStubServer server) {
		this.server = server;
		this.seed = server.seed;
	}

	// ---- stations and areas ----

	List<Map<String, Object>> fms() {
		return seed.list("fms");
	}

	Map<String, Object> fm(int id) throws ApiError {
		return found(Seed.byId(fms(), id), "电台");
	}

	static Map<String, Object> found(Map<String, Object> m, String what) throws ApiError {
		if (m == null) {
			throw new ApiError(ApiStubServer.ERR_NOT_FOUND, what + "不存在");
		}
		return m;
	}

	/** The stations sorted by listeners, most first. */
	static List<Map<String, Object>> byListeners(List<Map<String, Object>> list) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>(list);
		out.sort(Comparator.comparingInt((Map<String, Object> m) -> -Seed.num(m.get("listen_num"))));
		return out;
	}

	Map<String, Object> province(int id) {
		return Seed.byId(seed.list("areas"), id);
	}

	/** The city of the id, or null. */
	Map<String, Object> city(int id) {
		for (Map<String, Object> p : seed.list("areas")) {
			Map<String, Object> c = Seed.byId(cities(p), id);
			if (c != null) {
				return c;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> cities(Map<String, Object> province) {
		Object c = province.get("cities");
		return c instanceof List ? (List<Map<String, Object>>) c : new ArrayList<Map<String, Object>>();
	}

	/** The central pseudo-area of seed-station.json: the stations of level 1. */
	Map<String, Object> centralArea() {
		return seed.obj("central_area");
	}

	/** Name of a province, city or the central area; "全国" for 0. */
	String areaName(int area) {
		Map<String, Object> a = province(area);
		if (a == null) {
			a = city(area);
		}
		if (a == null && area == Seed.num(centralArea().get("id"))) {
			a = centralArea();
		}
		return a == null ? (area == 0 ? "全国" : "") : Seed.str(a.get("name"));
	}

	/**
	 * The stations of an area: a province, a city, the central area, or all for 0; none for
	 * another id (a country: no station of the seed is abroad).
	 */
	List<Map<String, Object>> stationsIn(int area) {
		if (area == 0) {
			return new ArrayList<Map<String, Object>>(fms());
		}
		if (province(area) != null) {
			return Seed.filter(fms(), "province_id", area);
		}
		if (city(area) != null) {
			return Seed.filter(fms(), "city_id", area);
		}
		if (area == Seed.num(centralArea().get("id"))) {
			return Seed.filter(fms(), "level", LEVEL_CENTRAL);
		}
		return new ArrayList<Map<String, Object>>();
	}

	Map<String, Object> institution(int id) {
		return Seed.byId(seed.list("institutions"), id);
	}

	Map<String, Object> radioType(int id) {
		return Seed.byId(seed.list("radio_types"), id);
	}

	// ---- schedules ----

	/** A station's programmes of a day, each a copy with fm_id added. */
	List<Map<String, Object>> programmes(int fmId) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		Map<String, Object> s = Seed.find(seed.list("schedules"), "fm_id", fmId);
		if (s != null) {
			for (Map<String, Object> p : maps(s.get("programs"))) {
				Map<String, Object> c = new LinkedHashMap<String, Object>(p);
				c.put("fm_id", fmId);
				out.add(c);
			}
		}
		return out;
	}

	/** Every programme of every station (copies with fm_id). */
	List<Map<String, Object>> allProgrammes() {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> s : new ArrayList<Map<String, Object>>(seed.list("schedules"))) {
			out.addAll(programmes(Seed.num(s.get("fm_id"))));
		}
		return out;
	}

	/** The programme of the id (with fm_id), or null. */
	Map<String, Object> programme(int id) {
		return Seed.byId(allProgrammes(), id);
	}

	/** The album that records a station programme (type 1 with program_id), or null. */
	Map<String, Object> albumOfProgramme(int programId) {
		for (Map<String, Object> a : Seed.filter(seed.list("albums"), "program_id", programId)) {
			if (Seed.num(a.get("type")) == 1) {
				return a;
			}
		}
		return null;
	}

	static int minutes(Object hhmm) {
		String[] p = Seed.str(hhmm).split(":");
		try {
			return Integer.parseInt(p[0].trim()) * 60 + Integer.parseInt(p[1].trim());
		} catch (Exception e) {
			return -1;
		}
	}

	static LocalDate today() {
		return LocalDate.now();
	}

	/** The day of "yyyy-MM-dd"; today when empty or unreadable. */
	static LocalDate day(String text) {
		try {
			return text == null || text.isEmpty() ? today() : LocalDate.parse(text.trim(), DAY);
		} catch (Exception e) {
			return today();
		}
	}

	/** A slot on a day relative to now: -1 over, 0 on air, 1 still to come. */
	static int status(LocalDate date, Map<String, Object> programme) {
		int cmp = date.compareTo(today());
		if (cmp != 0) {
			return cmp < 0 ? -1 : 1;
		}
		LocalTime now = LocalTime.now();
		int m = now.getHour() * 60 + now.getMinute();
		if (m < minutes(programme.get("st"))) {
			return 1;
		}
		return m >= minutes(programme.get("et")) ? -1 : 0;
	}

	/** The programme on air now, or null. */
	Map<String, Object> current(int fmId) {
		for (Map<String, Object> p : programmes(fmId)) {
			if (status(today(), p) == 0) {
				return p;
			}
		}
		return null;
	}

	/** The programme after the given one (the first of the day after the last). */
	Map<String, Object> next(int fmId, Map<String, Object> programme) {
		List<Map<String, Object>> ps = programmes(fmId);
		for (int i = 0; i < ps.size(); i++) {
			if (Seed.same(ps.get(i).get("id"), programme.get("id"))) {
				return ps.get((i + 1) % ps.size());
			}
		}
		return null;
	}

	/**
	 * The recording of a programme slot that is over, kept in the "replays" list so that its id
	 * stays the same on later calls: {id, fm_id, program_id, date, title, duration, play_url,
	 * cover}.
	 */
	Map<String, Object> replay(Map<String, Object> programme, LocalDate date) {
		List<Map<String, Object>> replays = seed.list("replays");
		String day = date.format(DAY);
		synchronized (replays) {
			for (Map<String, Object> r : replays) {
				if (Seed.same(r.get("program_id"), programme.get("id")) && day.equals(r.get("date"))) {
					return r;
				}
			}
			int fmId = Seed.num(programme.get("fm_id"));
			Map<String, Object> fm = Seed.byId(fms(), fmId);
			Map<String, Object> r = Seed.map("id", seed.newId(), "fm_id", fmId, "program_id", programme.get("id"),
					"date", day, "title", Seed.str(programme.get("name")) + " " + day.substring(5), "duration", 5,
					"play_url", "${base}/media/audio/replay_" + programme.get("id") + "_" + day + ".wav", "cover",
					fm == null ? "" : fm.get("cover"));
			replays.add(r);
			return r;
		}
	}

	/** The replay of the slot when it is over, else null. */
	Map<String, Object> replayIfOver(Map<String, Object> programme, LocalDate date) {
		return status(date, programme) < 0 ? replay(programme, date) : null;
	}

	Map<String, Object> replayById(int id) {
		return Seed.byId(seed.list("replays"), id);
	}

	// ---- anchors, albums, audios ----

	Map<String, Object> user(int id) {
		return Seed.byId(server.users, id);
	}

	/** The users of the ids that exist. */
	List<Map<String, Object>> users(Object ids) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Object id : list(ids)) {
			Map<String, Object> u = user(Seed.num(id));
			if (u != null && !out.contains(u)) {
				out.add(u);
			}
		}
		return out;
	}

	/** The anchors of a station's programmes, in schedule order. */
	List<Map<String, Object>> anchorsOfFm(int fmId) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> p : programmes(fmId)) {
			for (Map<String, Object> u : users(p.get("anchor_ids"))) {
				if (!out.contains(u)) {
					out.add(u);
				}
			}
		}
		return out;
	}

	/** The anchors of the stations, in station order. */
	List<Map<String, Object>> anchorsOfFms(List<Map<String, Object>> fms) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> fm : fms) {
			for (Map<String, Object> u : anchorsOfFm(Seed.num(fm.get("id")))) {
				if (!out.contains(u)) {
					out.add(u);
				}
			}
		}
		return out;
	}

	/** The programmes (with fm_id) an anchor presents. */
	List<Map<String, Object>> programmesOf(int userId) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> p : allProgrammes()) {
			if (containsId(p.get("anchor_ids"), userId)) {
				out.add(p);
			}
		}
		return out;
	}

	Map<String, Object> album(int id) {
		return Seed.byId(seed.list("albums"), id);
	}

	Map<String, Object> audio(int id) {
		return Seed.byId(seed.list("audios"), id);
	}

	/** An album's audios in episode order. */
	List<Map<String, Object>> audiosOf(int albumId) {
		List<Map<String, Object>> out = Seed.filter(seed.list("audios"), "album_id", albumId);
		out.sort(Comparator.comparingInt((Map<String, Object> m) -> Seed.num(m.get("order"))));
		return out;
	}

	/** An album is over (type 2) or still adding episodes (programmes and podcasts). */
	static int isEnd(Map<String, Object> album) {
		return album.containsKey("is_end") ? Seed.num(album.get("is_end")) : Seed.num(album.get("type")) == 2 ? 1 : 0;
	}

	/** Seconds since 1970 of "yyyy-MM-dd HH:mm:ss" (0 when unreadable). */
	static long epoch(Object dateTime) {
		try {
			return java.time.LocalDateTime.parse(Seed.str(dateTime), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
					.atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
		} catch (Exception e) {
			return 0;
		}
	}

	/** Seconds as "mm:ss", "H:mm:ss" from an hour. */
	static String duration(int seconds) {
		return seconds >= 3600 ? String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
				: String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	// ---- the calling user ----

	/**
	 * Who a call's favourites and subscriptions belong to, as the list module keeps them: "u<id>"
	 * for a user, "c<client>" for a guest device.
	 */
	static String owner(Req req) {
		Map<String, Object> u = req.user();
		return u != null ? "u" + Seed.num(u.get("id")) : "c" + req.get("client", "");
	}

	/** Whether the call's owner favourited the item ("favorites": {owner, type, id, ...}). */
	boolean favorite(Req req, int type, int id) {
		return id != 0 && countFavorites(owner(req), type, id) > 0;
	}

	/** How many favourites of the item (of one owner, or of all for null). */
	int countFavorites(String owner, int type, int id) {
		int n = 0;
		List<Map<String, Object>> favs = seed.list("favorites");
		synchronized (favs) {
			for (Map<String, Object> f : favs) {
				if ((owner == null || owner.equals(f.get("owner"))) && Seed.num(f.get("type")) == type
						&& Seed.num(f.get("id")) == id) {
					n++;
				}
			}
		}
		return n;
	}

	/** Whether the call's owner subscribed to the album ("subscriptions": {owner, album_id, ...}). */
	boolean subscribed(Req req, int albumId) {
		if (albumId == 0) {
			return false;
		}
		String owner = owner(req);
		List<Map<String, Object>> subs = seed.list("subscriptions");
		synchronized (subs) {
			for (Map<String, Object> s : subs) {
				if (owner.equals(s.get("owner")) && Seed.num(s.get("album_id")) == albumId) {
					return true;
				}
			}
		}
		return false;
	}

	/** The comments written on an object ("comments": {objs: [{type, id}]}; 1 station, 2 audio, 3 album). */
	int countComments(int type, int id) {
		int n = 0;
		List<Map<String, Object>> comments = seed.list("comments");
		synchronized (comments) {
			for (Map<String, Object> c : comments) {
				for (Map<String, Object> o : maps(c.get("objs"))) {
					if (Seed.num(o.get("type")) == type && Seed.num(o.get("id")) == id) {
						n++;
						break;
					}
				}
			}
		}
		return n;
	}

	/** Whether the calling user follows the other user. */
	boolean follows(Req req, Map<String, Object> other) {
		Map<String, Object> u = req.user();
		return u != null && containsId(u.get("follow_ids"), Seed.num(other.get("id")));
	}

	/** Whether the other user follows the calling user. */
	boolean followedBy(Req req, Map<String, Object> other) {
		int uid = req.userId();
		return uid != 0 && containsId(other.get("follow_ids"), uid);
	}

	static int fans(Map<String, Object> user) {
		return list(user.get("fans_ids")).size();
	}

	// ---- small helpers ----

	@SuppressWarnings("unchecked")
	static List<Object> list(Object v) {
		return v instanceof List ? (List<Object>) v : Collections.emptyList();
	}

	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> maps(Object v) {
		return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<Map<String, Object>>();
	}

	static boolean containsId(Object ids, int id) {
		for (Object o : list(ids)) {
			if (Seed.num(o) == id) {
				return true;
			}
		}
		return false;
	}

	/** The ids of a comma list ("11,12,13"), the numbers only. */
	static List<Integer> ids(String commaList) {
		List<Integer> out = new ArrayList<Integer>();
		if (commaList != null) {
			for (String s : commaList.split(",")) {
				try {
					out.add(Integer.parseInt(s.trim()));
				} catch (NumberFormatException e) {
					// not an id
				}
			}
		}
		return out;
	}
}
