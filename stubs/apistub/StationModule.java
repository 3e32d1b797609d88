/*
 * Part of the API server stand-in (see ApiStubServer): radio stations and their day schedules (live
 * play, replays of past slots), station lists by area / type / popularity, anchors, broadcasters,
 * area and filter lists, albums and programmes with their audios, the on-demand playlists, the
 * download lists and the "similar" list of the player.
 */
package apistub;

import apistub.ApiStubServer.ApiError;
import apistub.ApiStubServer.Req;
import net.sourceforge.pinyin4j.PinyinHelper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class StationModule {

	private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

	private final ApiStubServer server;
	private final StationModuleData d;
	private final StationModuleShapes s;

	private StationModule(ApiStubServer server) {
		this.server = server;
		this.d = new StationModuleData(server);
		this.s = new StationModuleShapes(d);
	}

	static void register(ApiStubServer server) {
		server.seed.load("seed-station.json");
		StationModule m = new StationModule(server);
		// station lists
		server.route("/fm/central", m::centralFm);
		server.route("/fm/hot", m::hotFm);
		server.route("/fm/area", m::areaFm);
		server.route("/fm/type", m::sectFm);
		server.route("/fm/network", m::networkFm);
		server.route("/native/area/fm", m::nativeAreaFm);
		server.route("/fm/programme", m::programmeRadio);
		// one station, its schedule and live play
		server.route("/fm/detail", m::fmDetail);
		server.route("/fm/programme/days", m::fmDays);
		server.route("/play/live", m::playLive);
		server.route("/play/vod", m::playVod);
		server.route("/similar", m::similar);
		// anchors and broadcasters
		server.route("/anchor", m::anchor);
		server.route("/anchor/by_id", m::anchorsByType);
		server.route("/anchor/by_fm", m::anchorsByFm);
		server.route("/anchor/by_area", m::anchorsByArea);
		server.route("/anchor/areas", m::anchorAreas);
		server.route("/frequency/agency", m::frequencyAgency);
		server.route("/institution/detail", m::institutionDetail);
		server.route("/institution/anchor", m::institutionAnchors);
		// areas and filters
		server.route("/native/area", req -> m.areaIndex(m.cityAreas()));
		server.route("/native/area/list", req -> m.areaIndex(m.cityAreas()));
		server.route("/radio/conditions", m::conditions);
		server.route("/radio/country", req -> Seed.map("country_list", m.idNames(server.seed.list("countries"), "country")));
		server.route("/radio/language", req -> Seed.map("lang_list", m.idNames(server.seed.list("languages"), "lang")));
		server.route("/radio/content_type", m::contentTypes);
		// "add radio"
		server.route("/addradio/area", m::addRadioAreas);
		server.route("/addradio/recommend", m::addRadioRecommend);
		server.route("/addradio/by_area", m::addRadioByArea);
		server.route("/addradio/net", m::addRadioNet);
		// albums and programmes
		server.route("/album/list", m::albumList);
		server.route("/album/audio/list", m::albumAudioList);
		server.route("/album/detail", m::albumDetail);
		server.route("/album/audio/order", m::audioOrder);
		server.route("/program/list", m::programList);
		server.route("/program/all", m::programAll);
		server.route("/program/recommend", m::programRecommend);
		server.route("/program/detail", m::programDetail);
		server.route("/program/audio/list", m::programAudioList);
		// downloads
		server.route("/download/album", m::downloadAlbum);
		server.route("/download/programme", req -> m.downloadProgramme(req, false));
		server.route("/download/programme/audio", req -> m.downloadProgramme(req, true));
	}

	// ---- station lists ----

	/** CENTRAL_FM → TheCentralFmResponse: the central stations, grouped by broadcaster. */
	private Object centralFm(Req req) {
		List<Map<String, Object>> central = Seed.filter(d.fms(), "level", StationModuleData.LEVEL_CENTRAL);
		central.sort(Comparator.comparingInt((Map<String, Object> f) -> Seed.num(f.get("institution_id"))));
		Map<String, Object> ans = Seed.map("area_name", d.centralArea().get("name"));
		List<Map<String, Object>> page = StationModuleShapes.paged(ans, central, req);
		List<Map<String, Object>> groups = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> f : page) {
			int inst = Seed.num(f.get("institution_id"));
			Map<String, Object> i = d.institution(inst);
			groupOf(groups, inst, i == null ? "" : Seed.str(i.get("name"))).add(s.radioInfo(f, req));
		}
		ans.put("fm_list", groups);
		return ans;
	}

	/** The fm_list of the last group when it has the id, else of a new group {area_id, area_name}. */
	@SuppressWarnings("unchecked")
	private static List<Object> groupOf(List<Map<String, Object>> groups, int id, String name) {
		Map<String, Object> last = groups.isEmpty() ? null : groups.get(groups.size() - 1);
		if (last == null || Seed.num(last.get("area_id")) != id) {
			last = Seed.map("area_id", id, "area_name", name, "fm_list", new ArrayList<Object>());
			groups.add(last);
		}
		return (List<Object>) last.get("fm_list");
	}

	/** FM_BY_HOT_URL → FmByHotResponse: an area's stations, most listened first. */
	private Object hotFm(Req req) {
		int area = req.getInt("area_id", 0);
		return stationPage(Seed.map("area_name", d.areaName(area)), StationModuleData.byListeners(d.stationsIn(area)), req);
	}

	/** NATIVE_AREA_FM_URL → NativeAreaFmResponse: the stations of a city (or province). */
	private Object nativeAreaFm(Req req) {
		return hotFm(req);
	}

	/** FM_BY_SECT_URL → FmBySectResponse: the stations of a type. */
	private Object sectFm(Req req) throws ApiError {
		int type = req.getInt("fm_content_class_id", 0);
		Map<String, Object> t = StationModuleData.found(d.radioType(type), "分类");
		return stationPage(Seed.map("fm_content_class_name", t.get("name")),
				StationModuleData.byListeners(Seed.filter(d.fms(), "type_id", type)), req);
	}

	/** FM_BY_NETWORK_URL → FmByNetWorkResponse: the network stations. */
	private Object networkFm(Req req) {
		return stationPage(Seed.map("page_name", "网络电台"),
				StationModuleData.byListeners(Seed.filter(d.fms(), "level", StationModuleData.LEVEL_NETWORK)), req);
	}

	/** A page of stations as RadioInfo under fm_list, with the paging fields. */
	private Object stationPage(Map<String, Object> ans, List<Map<String, Object>> fms, Req req) {
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> f : StationModuleShapes.paged(ans, fms, req)) {
			list.add(s.radioInfo(f, req));
		}
		ans.put("fm_list", list);
		return ans;
	}

	/**
	 * FM_BY_AREA_URL → FmByAreaResponse: an area's stations grouped by city (by province for the
	 * whole country).
	 */
	private Object areaFm(Req req) {
		int area = req.getInt("area_id", 0);
		String key = area == 0 ? "province_id" : "city_id";
		List<Map<String, Object>> fms = d.stationsIn(area);
		fms.sort(Comparator.comparingInt((Map<String, Object> f) -> Seed.num(f.get(key))));
		Map<String, Object> ans = Seed.map("area_name", d.areaName(area));
		List<Map<String, Object>> groups = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> f : StationModuleShapes.paged(ans, fms, req)) {
			int id = Seed.num(f.get(key));
			groupOf(groups, id, d.areaName(id)).add(s.radioInfo(f, req));
		}
		ans.put("fm_list", groups);
		return ans;
	}

	/** PROGRAMME_RADIO → ProgrammeRadioResponse: stations with the programme on air and the next. */
	private Object programmeRadio(Req req) {
		Map<String, Object> ans = new LinkedHashMap<String, Object>();
		List<Map<String, Object>> fms = StationModuleData.byListeners(d.fms());
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> f : Seed.page(fms, req)) {
			list.add(s.playbillRadio(f, req));
		}
		ans.put("fm_list", list);
		ans.put("total", fms.size());
		ans.put("total_page", Seed.pages(fms, req));
		return ans;
	}

	// ---- one station ----

	/** RADIO_FREQUENCY_DETAIL → RadioFrequencyDetailResponse */
	private Object fmDetail(Req req) throws ApiError {
		Map<String, Object> fm = d.fm(req.getInt("fm_id", 0));
		int id = Seed.num(fm.get("id"));
		List<Object> anchors = new ArrayList<Object>();
		for (Map<String, Object> u : d.anchorsOfFm(id)) {
			anchors.add(s.anchorBean(u, id));
		}
		boolean fav = d.favorite(req, StationModuleData.FAV_FM, id);
		return Seed.map("fm_info", s.frequencyBean(fm), "anchor_list", anchors, "user_info",
				Seed.map("if_login", req.user() != null, "userid", String.valueOf(req.userId()), "is_favorite",
						fav ? 1 : 0, "is_fans", fav));
	}

	/**
	 * DETAIL_RADIO_FREQUENCY_URL → DetailRadioFrequencyResponse: the schedule of today (first) and
	 * the 6 days before, past slots with their replay's vod_id; start and end as HH:mm:ss, which
	 * the app cuts to HH:mm to show (/play/live sends HH:mm).
	 */
	private Object fmDays(Req req) throws ApiError {
		Map<String, Object> fm = d.fm(req.getInt("fm_id", 0));
		int id = Seed.num(fm.get("id"));
		List<Object> days = new ArrayList<Object>();
		for (int back = 0; back < 7; back++) {
			LocalDate day = StationModuleData.today().minusDays(back);
			List<Object> rows = new ArrayList<Object>();
			for (Map<String, Object> p : d.programmes(id)) {
				Map<String, Object> album = d.albumOfProgramme(Seed.num(p.get("id")));
				Map<String, Object> replay = d.replayIfOver(p, day);
				rows.add(Seed.map("name", p.get("name"), "duration_fmt",
						replay == null ? "" : StationModuleData.duration(Seed.num(replay.get("duration"))), "album_id",
						album == null ? 0 : album.get("id"), "section_name", p.get("st") + "-" + p.get("et"),
						"cover_base_url", album == null ? fm.get("cover") : album.get("cover"), "vod_id",
						replay == null ? 0 : replay.get("id"), "program_id", p.get("id"), "end_time", p.get("et") + ":00",
						"start_time", p.get("st") + ":00", "is_subscribe",
						album != null && d.subscribed(req, Seed.num(album.get("id"))) ? 1 : 0, "fm_id", id));
			}
			days.add(Seed.map("week_no", String.valueOf(day.getDayOfWeek().getValue()), "day",
					day.format(StationModuleData.DAY), "programme", rows));
		}
		return Seed.map("fm_programme_list", days);
	}

	/**
	 * PLAY_LIVE → PlayLiveResponse: the live address (kt_live_url; the app adds "m3u8live:") and
	 * the programmes of program_list_date (today when absent), past ones with their replay, and
	 * the 7 days that can be picked (today last).
	 */
	private Object playLive(Req req) throws ApiError {
		Map<String, Object> fm = d.fm(req.getInt("fm_id", 0));
		int id = Seed.num(fm.get("id"));
		LocalDate day = StationModuleData.day(req.get("program_list_date"));
		Map<String, Object> inst = d.institution(Seed.num(fm.get("institution_id")));
		List<Object> rows = new ArrayList<Object>();
		for (Map<String, Object> p : d.programmes(id)) {
			Map<String, Object> album = d.albumOfProgramme(Seed.num(p.get("id")));
			Map<String, Object> replay = d.replayIfOver(p, day);
			Map<String, Object> vod = replay == null
					? Seed.map("vod_id", 0, "audio_name", p.get("name"), "duration", 0, "play_url", "", "play_hls", "",
							"ad_area", new ArrayList<Object>())
					: Seed.map("vod_id", replay.get("id"), "audio_name", replay.get("title"), "duration",
							replay.get("duration"), "play_url", replay.get("play_url"), "play_hls", "", "ad_area",
							new ArrayList<Object>());
			rows.add(Seed.map("program_id", p.get("id"), "program_name", p.get("name"), "is_subscribe",
					album != null && d.subscribed(req, Seed.num(album.get("id"))), "cover_base_url",
					album == null ? fm.get("cover") : album.get("cover"), "album_id", album == null ? 0 : album.get("id"),
					"fm_program_vod_info", vod, "anchors_info_list", s.anchorsList(p.get("anchor_ids")), "start_time",
					p.get("st"), "end_time", p.get("et"), "dislike", 0, "album_type", 1, "is_current_program",
					StationModuleData.status(day, p) == 0 ? 1 : 0));
		}
		List<Object> dates = new ArrayList<Object>();
		for (int back = 6; back >= 0; back--) {
			LocalDate x = StationModuleData.today().minusDays(back);
			String label = back == 0 ? "今天" : back == 1 ? "昨天" : WEEK[x.getDayOfWeek().getValue() - 1];
			dates.add(Seed.map("date", x.format(StationModuleData.DAY), "title",
					label + " " + x.format(DateTimeFormatter.ofPattern("MM-dd"))));
		}
		return Seed.map("fm_id", id, "radio_name", inst == null ? "" : inst.get("name"), "frequency",
				fm.get("frequency"), "fm_name", fm.get("name"), "fm_cover_base_url", fm.get("cover"), "play_times",
				fm.get("listen_num"), "kt_live_url", fm.get("live_url"), "live_status", 1, "source_name",
				inst == null ? "" : inst.get("name"), "is_favorite",
				d.favorite(req, StationModuleData.FAV_FM, id) ? 1 : 0, "fm_program_list", rows,
				"available_dates_list", dates);
	}

	// ---- on-demand playlists ----

	/**
	 * PLAY_VOD_NEW → PlayNewVodResponse: the playlist "album_<id>" (the album's audios) or
	 * "program_<id>" (the programme's album audios and replays of the last 7 days); without a
	 * playlist, the one vod_id is in (an album, or the programme of a replay).
	 */
	private Object playVod(Req req) throws ApiError {
		String playlist = req.get("playlist_id", "");
		int vodId = req.getInt("vod_id", 0);
		List<Integer> tail = StationModuleData.ids(playlist.substring(playlist.lastIndexOf('_') + 1));
		int listId = tail.isEmpty() ? 0 : tail.get(0);
		if (playlist.startsWith("program")) {
			return programmePlaylist(StationModuleData.found(d.programme(listId), "节目"), req);
		}
		if (playlist.startsWith("album")) {
			return albumPlaylist(StationModuleData.found(d.album(listId), "专辑"), req);
		}
		Map<String, Object> audio = d.audio(vodId);
		if (audio != null) {
			return albumPlaylist(StationModuleData.found(d.album(Seed.num(audio.get("album_id"))), "专辑"), req);
		}
		Map<String, Object> replay = StationModuleData.found(d.replayById(vodId), "节目");
		return programmePlaylist(StationModuleData.found(d.programme(Seed.num(replay.get("program_id"))), "节目"), req);
	}

	private Map<String, Object> albumPlaylist(Map<String, Object> album, Req req) {
		List<Object> vods = new ArrayList<Object>();
		for (Map<String, Object> a : d.audiosOf(Seed.num(album.get("id")))) {
			vods.add(s.playVodInfo(a, album, req));
		}
		return Seed.map("album_list", Collections.singletonList(playAlbumInfo(album, Seed.num(album.get("program_id")),
				album.get("title"), album.get("cover"), album.get("desc"))), "vod_list", vods);
	}

	private Map<String, Object> programmePlaylist(Map<String, Object> p, Req req) {
		int pid = Seed.num(p.get("id"));
		Map<String, Object> album = d.albumOfProgramme(pid);
		Map<String, Object> fm = Seed.byId(d.fms(), Seed.num(p.get("fm_id")));
		List<Object> vods = new ArrayList<Object>();
		for (Map<String, Object> a : programmeAudios(p)) {
			Map<String, Object> v = s.playVodInfo(a, album, req);
			if (album == null) {
				v.put("anchors_info_list", s.anchorsList(p.get("anchor_ids")));
			}
			vods.add(v);
		}
		Map<String, Object> info = album != null
				? playAlbumInfo(album, pid, album.get("title"), album.get("cover"), album.get("desc"))
				: Seed.map("belong_program_id", pid, "belong_album_id", 0, "belong_album_title", p.get("name"),
						"belong_album_recommendation", fm == null ? "" : fm.get("name"), "belong_album_cover_base_url",
						fm == null ? "" : fm.get("cover"), "belong_album_type", 1, "if_can_download", 1);
		return Seed.map("album_list", Collections.singletonList(info), "vod_list", vods);
	}

	/** PlayNewVodResponse.PlayAlbumInfo */
	private static Map<String, Object> playAlbumInfo(Map<String, Object> album, int programId, Object title,
			Object cover, Object desc) {
		return Seed.map("belong_program_id", programId, "belong_album_id", album.get("id"), "belong_album_title", title,
				"belong_album_recommendation", desc, "belong_album_cover_base_url", cover, "belong_album_type",
				album.get("type"), "if_can_download", Seed.num(album.get("if_can_download")));
	}

	/** A programme's audios: its album's episodes, then the replays of the last 7 days, oldest first. */
	private List<Map<String, Object>> programmeAudios(Map<String, Object> p) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		Map<String, Object> album = d.albumOfProgramme(Seed.num(p.get("id")));
		if (album != null) {
			out.addAll(d.audiosOf(Seed.num(album.get("id"))));
		}
		for (int back = 6; back >= 0; back--) {
			Map<String, Object> r = d.replayIfOver(p, StationModuleData.today().minusDays(back));
			if (r != null) {
				out.add(s.replayAsAudio(r));
			}
		}
		return out;
	}

	/**
	 * bJ (/similar?vod_id= | ?fm_id=), read as raw text by SimilarTask: {data: {list: [...]}} of
	 * typed entries. For an audio: other albums of its category and more episodes of its album; for
	 * a station (or a replay): other stations of its type and what is on air on the others of its
	 * area.
	 */
	private Object similar(Req req) {
		List<Object> list = new ArrayList<Object>();
		int vodId = req.getInt("vod_id", 0);
		Map<String, Object> audio = vodId == 0 ? null : d.audio(vodId);
		Map<String, Object> replay = vodId == 0 || audio != null ? null : d.replayById(vodId);
		if (audio != null) {
			Map<String, Object> album = d.album(Seed.num(audio.get("album_id")));
			int category = album == null ? 0 : Seed.num(album.get("category_id"));
			List<Map<String, Object>> albums = Seed.filter(d.seed.list("albums"), "category_id", category);
			albums.sort(Comparator.comparingInt((Map<String, Object> a) -> -Seed.num(a.get("play_num"))));
			for (Map<String, Object> a : albums) {
				if (a != album) {
					list.add(similarAlbum(a, req));
				}
			}
			for (Map<String, Object> a : d.audiosOf(Seed.num(audio.get("album_id")))) {
				if (a != audio && list.size() < 10) {
					list.add(similarVod(a, req));
				}
			}
		} else {
			Map<String, Object> fm = Seed.byId(d.fms(), replay != null ? Seed.num(replay.get("fm_id")) : req.getInt("fm_id", 0));
			if (fm != null) {
				for (Map<String, Object> f : StationModuleData.byListeners(d.fms())) {
					if (f != fm && Seed.same(f.get("type_id"), fm.get("type_id"))) {
						list.add(similarFm(f, req));
					}
				}
				for (Map<String, Object> f : StationModuleData.byListeners(d.fms())) {
					Map<String, Object> now = d.current(Seed.num(f.get("id")));
					if (f != fm && now != null && Seed.same(f.get("province_id"), fm.get("province_id"))) {
						list.add(similarProgram(f, now, req));
					}
				}
			}
		}
		return new ApiStubServer.Raw(server.envelope(0, "", Seed.map("list", list)), "application/json; charset=utf-8");
	}

	/** SimilarAlbumInfo */
	private Map<String, Object> similarAlbum(Map<String, Object> a, Req req) {
		int id = Seed.num(a.get("id"));
		List<Map<String, Object>> speakers = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> u : d.users(a.get("anchor_ids"))) {
			speakers.add(Seed.map("anchor_name", u.get("nickname")));
		}
		return Seed.map("type", "album", "cover_base_url", a.get("cover"), "name", a.get("title"),
				"speaker_status_name", "主播", "play_times", a.get("play_num"), "album_id", id, "album_type",
				a.get("type"), "program_id", Seed.num(a.get("program_id")), "is_end", StationModuleData.isEnd(a),
				"is_subscribe", d.subscribed(req, id) ? 1 : 0, "is_fav",
				d.favorite(req, StationModuleData.FAV_ALBUM, id) ? 1 : 0, "speaker_list", speakers);
	}

	/** SimilarVodInfo */
	private Map<String, Object> similarVod(Map<String, Object> a, Req req) {
		int id = Seed.num(a.get("id"));
		return Seed.map("type", "vod", "cover_base_url", a.get("cover"), "name", a.get("title"), "duration_fmt",
				StationModuleData.duration(Seed.num(a.get("duration"))), "vod_id", id, "if_can_download", 1, "is_fav",
				d.favorite(req, StationModuleData.FAV_AUDIO, id) ? 1 : 0, "album_id", a.get("album_id"));
	}

	/** SimilarFmInfo */
	private Map<String, Object> similarFm(Map<String, Object> f, Req req) {
		int id = Seed.num(f.get("id"));
		Map<String, Object> now = d.current(id);
		Map<String, Object> type = d.radioType(Seed.num(f.get("type_id")));
		return Seed.map("type", "fm", "name", f.get("name"), "fm_id", id, "cover_base_url", f.get("cover"), "program_id",
				now == null ? 0 : now.get("id"), "program_name", now == null ? "" : now.get("name"), "genre_id",
				f.get("type_id"), "genre_name", type == null ? "" : type.get("name"), "recommendation", f.get("desc"),
				"frequency", f.get("frequency"), "is_fav", d.favorite(req, StationModuleData.FAV_FM, id) ? 1 : 0);
	}

	/** SimilarProgramInfo ("fm_live"): a programme on air now. */
	private Map<String, Object> similarProgram(Map<String, Object> f, Map<String, Object> p, Req req) {
		Map<String, Object> album = d.albumOfProgramme(Seed.num(p.get("id")));
		List<String> speakers = new ArrayList<String>();
		for (Map<String, Object> u : d.users(p.get("anchor_ids"))) {
			speakers.add(Seed.str(u.get("nickname")));
		}
		return Seed.map("type", "fm_live", "cover_base_url", album == null ? f.get("cover") : album.get("cover"), "name",
				f.get("name"), "speaker_list", speakers, "program_id", p.get("id"), "program_name", p.get("name"),
				"is_subscribe", album != null && d.subscribed(req, Seed.num(album.get("id"))) ? 1 : 0, "album_type", 1,
				"album_id", album == null ? 0 : album.get("id"), "fm_id", f.get("id"));
	}

	// ---- anchors and broadcasters ----

	/**
	 * ANCHOR → AnchorResponse: the anchors of a programme, of an album and of an audio (its album's,
	 * or its programme's for a replay).
	 */
	private Object anchor(Req req) {
		Map<String, Object> audio = d.audio(req.getInt("vod_id", 0));
		Map<String, Object> replay = audio == null ? d.replayById(req.getInt("vod_id", 0)) : null;
		Map<String, Object> album = d.album(req.getInt("album_id", 0));
		if (album == null && audio != null) {
			album = d.album(Seed.num(audio.get("album_id")));
		}
		int pid = req.getInt("program_id", 0);
		if (pid == 0 && album != null) {
			pid = Seed.num(album.get("program_id"));
		}
		if (pid == 0 && replay != null) {
			pid = Seed.num(replay.get("program_id"));
		}
		Map<String, Object> p = d.programme(pid);
		Object vodAnchors = null;
		if (audio != null) {
			Map<String, Object> a = d.album(Seed.num(audio.get("album_id")));
			vodAnchors = a == null ? null : a.get("anchor_ids");
		} else if (replay != null) {
			Map<String, Object> rp = d.programme(Seed.num(replay.get("program_id")));
			vodAnchors = rp == null ? null : rp.get("anchor_ids");
		}
		return Seed.map("vod_anchors_list", s.anchorInfos(d.users(vodAnchors)), "program_anchors_list",
				s.anchorInfos(d.users(p == null ? null : p.get("anchor_ids"))), "album_anchors_list",
				s.anchorInfos(d.users(album == null ? null : album.get("anchor_ids"))));
	}

	/** ANCHOR_BY_ID → AnchorResultResponse: the users of a kind (vip_level; 0 for every kind). */
	private Object anchorsByType(Req req) {
		int type = req.getInt("anchor_type", 0);
		List<Map<String, Object>> users = new ArrayList<Map<String, Object>>();
		synchronized (server.users) {
			for (Map<String, Object> u : server.users) {
				int level = Seed.num(u.get("vip_level"));
				if (type == 0 ? level > 0 : level == type) {
					users.add(u);
				}
			}
		}
		return anchorResults(users, req);
	}

	/** ANCHOR_BY_FM_ID → AnchorResultResponse: the anchors of a station. */
	private Object anchorsByFm(Req req) throws ApiError {
		return anchorResults(d.anchorsOfFm(Seed.num(d.fm(req.getInt("fm_id", 0)).get("id"))), req);
	}

	/** ANCHOR_BY_AREA_ID → AnchorResultResponse: the anchors of an area's stations. */
	private Object anchorsByArea(Req req) {
		return anchorResults(d.anchorsOfFms(d.stationsIn(req.getInt("area_id", 0))), req);
	}

	private List<Object> anchorResults(List<Map<String, Object>> users, Req req) {
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> u : Seed.page(users, req)) {
			out.add(s.anchorResult(u, req));
		}
		return out;
	}

	/** ANCHOR_AREA_URL → GetAreaByAnchorResponse: the central area and provinces with their anchor count. */
	private Object anchorAreas(Req req) {
		List<Map<String, Object>> areas = new ArrayList<Map<String, Object>>();
		areas.add(d.centralArea());
		areas.addAll(d.seed.list("areas"));
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> a : areas) {
			int id = Seed.num(a.get("id"));
			out.add(Seed.map("id", id, "name", a.get("name"), "num", d.anchorsOfFms(d.stationsIn(id)).size()));
		}
		return out;
	}

	/** aa → GetFrequencyAgencyResponse: an area's stations with their anchor count. */
	private Object frequencyAgency(Req req) {
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> f : d.stationsIn(req.getInt("area_id", 0))) {
			int id = Seed.num(f.get("id"));
			list.add(Seed.map("id", id, "name", f.get("name") + " " + f.get("frequency"), "num",
					d.anchorsOfFm(id).size()));
		}
		return Seed.map("list", list, "total", list.size());
	}

	/** INSTITUTION_DETAIL_URL → InstitutionDetailResponse: a broadcaster and its stations. */
	private Object institutionDetail(Req req) throws ApiError {
		Map<String, Object> inst = StationModuleData.found(d.institution(req.getInt("radio_id", 0)), "机构");
		List<Object> fms = new ArrayList<Object>();
		int fans = 0;
		boolean fan = false;
		for (Map<String, Object> f : Seed.filter(d.fms(), "institution_id", inst.get("id"))) {
			int id = Seed.num(f.get("id"));
			fms.add(s.institutionFrequency(f));
			fans += d.countFavorites(null, StationModuleData.FAV_FM, id);
			fan |= d.favorite(req, StationModuleData.FAV_FM, id);
		}
		return Seed.map("fm_list", fms, "user_info",
				Seed.map("if_login", req.user() != null, "userid", req.userId(), "is_fans", fan), "radio_info",
				Seed.map("show_name", inst.get("name"), "radio_id", inst.get("id"), "intro", inst.get("desc"), "fans_num",
						fans, "msg_num", 0, "covers_url", inst.get("cover")));
	}

	/** INSTITUTION_ANCHOR_URL → InstitutionAnchorResponse: a page of a broadcaster's anchors. */
	private Object institutionAnchors(Req req) throws ApiError {
		Map<String, Object> inst = StationModuleData.found(d.institution(req.getInt("radio_id", 0)), "机构");
		Map<String, Object> ans = new LinkedHashMap<String, Object>();
		List<Object> anchors = new ArrayList<Object>();
		for (Map<String, Object> u : StationModuleShapes.paged(ans,
				d.anchorsOfFms(Seed.filter(d.fms(), "institution_id", inst.get("id"))), req)) {
			anchors.add(s.anchorBean(u, 0));
		}
		ans.put("anchor_list", anchors);
		return ans;
	}

	// ---- areas and filters ----

	/** A copy of a seed list, to go through while other calls may change it. */
	private List<Map<String, Object>> all(String key) {
		return new ArrayList<Map<String, Object>>(d.seed.list(key));
	}

	/** Every city of the seed's provinces, named as the server lists them: without 市 or 县. */
	private List<Map<String, Object>> cityAreas() {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> p : all("areas")) {
			for (Map<String, Object> c : StationModuleData.cities(p)) {
				out.add(Seed.map("id", c.get("id"), "name", Seed.str(c.get("name")).replaceAll("[市县]$", "")));
			}
		}
		return out;
	}

	/**
	 * NATIVE_AREA_URL (cities) and NATIVE_AREA_LIST_URL (podcast cities, the ids the podcast list of a
	 * city, BLOG_DATA_LIST_TYPE3_URL, takes) → NativeAreaResponse: the
	 * areas grouped under the first letter of their pinyin (c), the same groups under area_list
	 * and list.
	 */
	private Object areaIndex(List<Map<String, Object>> areas) {
		TreeMap<String, List<Object>> byLetter = new TreeMap<String, List<Object>>();
		for (Map<String, Object> a : areas) {
			byLetter.computeIfAbsent(initial(Seed.str(a.get("name"))), k -> new ArrayList<Object>())
					.add(Seed.map("name", a.get("name"), "id", a.get("id")));
		}
		List<Object> groups = new ArrayList<Object>();
		for (Map.Entry<String, List<Object>> e : byLetter.entrySet()) {
			groups.add(Seed.map("c", e.getKey(), "list", e.getValue()));
		}
		return Seed.map("area_list", groups, "list", groups);
	}

	/** The upper-case first letter of a name's pinyin, "#" when it has none. */
	static String initial(String name) {
		if (name.isEmpty()) {
			return "#";
		}
		char c = name.charAt(0);
		if (Character.isLetter(c) && c < 128) {
			return String.valueOf(Character.toUpperCase(c));
		}
		String[] py = PinyinHelper.toHanyuPinyinStringArray(c);
		return py == null || py.length == 0 ? "#" : py[0].substring(0, 1).toUpperCase();
	}

	/** [{<prefix>_id, <prefix>_name}] of a list of {id, name}. */
	private List<Object> idNames(List<Map<String, Object>> list, String prefix) {
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> m : list) {
			out.add(Seed.map(prefix + "_id", m.get("id"), prefix + "_name", m.get("name")));
		}
		return out;
	}

	/**
	 * aN → GetTypeResponse: the station types, the music types (tag "yinyue") as children of the
	 * music class of seed-station.json.
	 */
	private Object contentTypes(Req req) {
		List<Object> top = new ArrayList<Object>();
		List<Object> music = new ArrayList<Object>();
		for (Map<String, Object> t : all("radio_types")) {
			Map<String, Object> m = Seed.map("content_class_id", t.get("id"), "content_class_name", t.get("name"));
			if ("yinyue".equals(t.get("tag"))) {
				music.add(m);
			} else {
				m.put("children", new ArrayList<Object>());
				top.add(m);
			}
		}
		Map<String, Object> mc = d.seed.obj("music_class");
		top.add(Seed.map("content_class_id", mc.get("id"), "content_class_name", mc.get("name"), "children", music));
		return Seed.map("content_class_list", top);
	}

	/** ah → GetConditionsResponse: the filters of the programme guide. */
	private Object conditions(Req req) {
		List<Object> areas = new ArrayList<Object>();
		for (Map<String, Object> p : all("areas")) {
			List<Object> sub = new ArrayList<Object>();
			for (Map<String, Object> c : StationModuleData.cities(p)) {
				sub.add(Seed.map("name", c.get("name"), "isClick", false, "isClickAble", true));
			}
			areas.add(Seed.map("id", p.get("id"), "name", p.get("name"), "sub", sub));
		}
		List<Object> langs = new ArrayList<Object>();
		for (Map<String, Object> l : all("languages")) {
			langs.add(Seed.map("id", l.get("id"), "name", l.get("name"), "sub", new ArrayList<Object>(), "isClickAble",
					true));
		}
		List<Object> classes = new ArrayList<Object>();
		for (Map<String, Object> c : all("categories")) {
			classes.add(Seed.map("id", c.get("id"), "name", c.get("name"), "isClick", false));
		}
		List<Object> fmClasses = new ArrayList<Object>();
		for (Map<String, Object> t : all("radio_types")) {
			fmClasses.add(Seed.map("id", t.get("id"), "name", t.get("name"), "isClick", false));
		}
		List<Object> days = new ArrayList<Object>();
		for (int back = 6; back >= 0; back--) {
			days.add(StationModuleData.today().minusDays(back).format(StationModuleData.DAY));
		}
		return Seed.map("area_list", areas, "fm_lang_list", langs, "programme_class_list", classes,
				"programme_lang_list", langs, "day_list", days, "fm_class_list", fmClasses);
	}

	// ---- "add radio" ----

	/**
	 * ADD_RADIO_AREA → AddRadioAreaResponse: provinces (shengshi), the central area (zhongyang) and
	 * the countries abroad (guowai).
	 */
	private Object addRadioAreas(Req req) {
		List<Object> provinces = new ArrayList<Object>();
		for (Map<String, Object> p : all("areas")) {
			provinces.add(Seed.map("id", p.get("id"), "name", p.get("name")));
		}
		Map<String, Object> c = d.centralArea();
		List<Object> abroad = new ArrayList<Object>();
		for (Map<String, Object> x : all("countries")) {
			if (Seed.num(x.get("abroad")) == 1) {
				abroad.add(Seed.map("id", x.get("id"), "name", x.get("name")));
			}
		}
		return Seed.map("zhongyang", Seed.map("id", 1, "name", "中央", "sub",
				Collections.singletonList(Seed.map("id", c.get("id"), "name", c.get("name")))), "shengshi",
				Seed.map("id", 2, "name", "省市", "sub", provinces), "guowai",
				Seed.map("id", 3, "name", "国外", "sub", abroad));
	}

	/** ADD_RADIO_RECOMMEND → AddRadioRecommendResponse: stations by listeners. */
	private Object addRadioRecommend(Req req) {
		Map<String, Object> ans = new LinkedHashMap<String, Object>();
		List<Object> list = new ArrayList<Object>();
		List<Map<String, Object>> page = StationModuleShapes.paged(ans, StationModuleData.byListeners(d.fms()), req);
		int pos = (Math.max(1, req.getInt("page", 1)) - 1) * Seed.pageSize(req);
		for (Map<String, Object> f : page) {
			int id = Seed.num(f.get("id"));
			Map<String, Object> now = d.current(id);
			Map<String, Object> type = d.radioType(Seed.num(f.get("type_id")));
			list.add(Seed.map("content_type", "fm", "fm_id", id, "covers_url", f.get("cover"), "program_id",
					now == null ? 0 : now.get("id"), "program_name", now == null ? "" : now.get("name"), "title",
					f.get("name"), "frequency", f.get("frequency"), "week_play_times", Seed.num(f.get("listen_num")) / 7,
					"total_play_times", f.get("listen_num"), "content_class_name", type == null ? "" : type.get("name"),
					"fm_content_class_id", f.get("type_id"), "pos_index", String.valueOf(++pos), "is_favorite",
					d.favorite(req, StationModuleData.FAV_FM, id)));
		}
		ans.put("recmmend_list", list);
		return ans;
	}

	/** ADD_RADIO_BY_AREA_LIST → AddRadioByAreaListResponse: a page of an area's stations. */
	private Object addRadioByArea(Req req) {
		return addRadioItems(StationModuleData.byListeners(d.stationsIn(req.getInt("area", 0))), req);
	}

	/** ADD_RADIO_NET → AddRadioNetResponse: a page of the network stations. */
	private Object addRadioNet(Req req) {
		return Seed.map("page", Math.max(1, req.getInt("page", 1)), "limit", Seed.pageSize(req), "fm_list",
				addRadioItems(StationModuleData.byListeners(Seed.filter(d.fms(), "level", StationModuleData.LEVEL_NETWORK)),
						req));
	}

	/** FmByAreaListInfo / FmNetInfo entries of a page of stations. */
	private List<Object> addRadioItems(List<Map<String, Object>> fms, Req req) {
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> f : Seed.page(fms, req)) {
			int id = Seed.num(f.get("id"));
			Map<String, Object> now = d.current(id);
			out.add(Seed.map("fm_id", id, "fm_name", f.get("name"), "cover_url", f.get("cover"), "program_id",
					now == null ? 0 : now.get("id"), "program_name", now == null ? "" : now.get("name"),
					"week_play_times", Seed.num(f.get("listen_num")) / 7, "total_play_times", f.get("listen_num"),
					"frequency", f.get("frequency"), "is_fav", d.favorite(req, StationModuleData.FAV_FM, id)));
		}
		return out;
	}

	// ---- albums ----

	/** ALBUM_LIST → AlbumListResponse: the albums a user presents. */
	private Object albumList(Req req) {
		int uid = req.getInt("userid", 0);
		List<Map<String, Object>> albums = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> a : all("albums")) {
			if (StationModuleData.containsId(a.get("anchor_ids"), uid)) {
				albums.add(a);
			}
		}
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> a : Seed.page(albums, req)) {
			int id = Seed.num(a.get("id"));
			list.add(Seed.map("album_id", id, "title", a.get("title"), "cover_base_url", a.get("cover"), "vod_num",
					d.audiosOf(id).size(), "update_vod_time", StationModuleData.epoch(a.get("update_time"))));
		}
		return Seed.map("album_num", albums.size(), "album_list", list);
	}

	/** ALBUM_AUDIO_LIST → AlbumAudioListResponse: a page of an album's audios (sequence 2: last first). */
	private Object albumAudioList(Req req) throws ApiError {
		Map<String, Object> album = StationModuleData.found(d.album(req.getInt("album_id", 0)), "专辑");
		List<Map<String, Object>> audios = d.audiosOf(Seed.num(album.get("id")));
		if (req.getInt("sequence", 1) == 2) {
			Collections.reverse(audios);
		}
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> a : Seed.page(audios, req)) {
			int id = Seed.num(a.get("id"));
			out.add(Seed.map("vod_id", id, "audio_name", a.get("title"), "is_favo",
					d.favorite(req, StationModuleData.FAV_AUDIO, id), "play_times", a.get("play_num"), "mtime",
					StationModuleData.epoch(a.get("create_time")), "duration", a.get("duration"), "play_url",
					a.get("play_url"), "if_can_download", Seed.num(album.get("if_can_download"))));
		}
		return out;
	}

	/** ALBUM_AUDIO_DETAIL → AlbumAudioDetailResponse */
	private Object albumDetail(Req req) throws ApiError {
		Map<String, Object> album = StationModuleData.found(d.album(req.getInt("album_id", 0)), "专辑");
		int id = Seed.num(album.get("id"));
		Map<String, Object> category = Seed.byId(d.seed.list("categories"), Seed.num(album.get("category_id")));
		List<Object> tags = new ArrayList<Object>();
		List<Object> tagIds = new ArrayList<Object>();
		Map<String, Object> sub = category == null ? null
				: Seed.byId(StationModuleData.maps(category.get("sub")), Seed.num(album.get("sub_id")));
		if (sub != null) {
			tags.add(Seed.map("tag_id", sub.get("id"), "tag_name", sub.get("name")));
			tagIds.add(sub.get("id"));
		}
		List<Object> related = new ArrayList<Object>();
		List<Integer> relatedIds = new ArrayList<Integer>();
		for (Map<String, Object> a : Seed.filter(d.seed.list("albums"), "category_id", album.get("category_id"))) {
			if (a != album) {
				related.add(s.albumInfo2(a, req));
				relatedIds.add(Seed.num(a.get("id")));
			}
		}
		List<Map<String, Object>> audios = d.audiosOf(id);
		int comments = d.countComments(3, id);
		for (Map<String, Object> a : audios) {
			comments += Seed.num(a.get("comment_num")) + d.countComments(2, Seed.num(a.get("id")));
		}
		List<Map<String, Object>> anchors = d.users(album.get("anchor_ids"));
		List<Object> speakers = new ArrayList<Object>();
		for (Map<String, Object> u : anchors) {
			speakers.add(Seed.map("id", u.get("id"), "name", u.get("nickname")));
		}
		int isEnd = StationModuleData.isEnd(album);
		return Seed.map("program_id", Seed.num(album.get("program_id")), "album_id", id, "title", album.get("title"),
				"content_class_id", album.get("category_id"), "content_class_name",
				category == null ? "" : category.get("name"), "intro", album.get("desc"), "tags", tags, "tags_list",
				tagIds, "recommendation", album.get("desc"), "cover_url", album.get("cover"), "vod_num", audios.size(),
				"sequence", isEnd == 1 ? 1 : 2, "userid", anchors.isEmpty() ? 0 : anchors.get(0).get("id"), "is_end",
				isEnd, "album_type", album.get("type"), "subscribe_times", Seed.num(album.get("subscribe_num")),
				"is_subscribe", d.subscribed(req, id) ? 1 : 0, "play_times", album.get("play_num"), "share_times", 0,
				"comment_num", comments, "is_favo", d.favorite(req, StationModuleData.FAV_ALBUM, id),
				"related_album_list", related, "realted_albums", relatedIds, "nickname",
				anchors.isEmpty() ? "" : anchors.get(0).get("nickname"), "performer", s.performer(album),
				"speakers_name_list", speakers, "speaker_status_name", "主播", "if_can_download",
				Seed.num(album.get("if_can_download")));
	}

	/**
	 * AUDIO_ORDER → AudioOrderResponse: the place of each audio of vod_id_list in its list, the
	 * audios not in it left out. subject_type 1: an album (episode numbers), 2: a station
	 * programme (subject_id = program_id), 3: a private radio, 4: a private radio's programme.
	 */
	private Object audioOrder(Req req) {
		int type = req.getInt("subject_type", 1);
		int subject = req.getInt("subject_id", 0);
		List<Integer> order = new ArrayList<Integer>();
		if (type == 2) {
			Map<String, Object> p = d.programme(subject);
			for (Map<String, Object> a : p == null ? new ArrayList<Map<String, Object>>() : programmeAudios(p)) {
				order.add(Seed.num(a.get("id")));
			}
		} else if (type == 3 || type == 4) {
			Map<String, Object> h = Seed.byId(d.seed.list(type == 3 ? "user_fms" : "user_fm_programmes"), subject);
			for (Object id : StationModuleData.list(h == null ? null : h.get("audio_ids"))) {
				order.add(Seed.num(id));
			}
		}
		List<Object> list = new ArrayList<Object>();
		for (int id : StationModuleData.ids(req.get("vod_id_list"))) {
			Map<String, Object> a = d.audio(id);
			int place = type == 1 ? (a != null && Seed.num(a.get("album_id")) == subject ? Seed.num(a.get("order")) : 0)
					: order.indexOf(id) + 1;
			if (place > 0) {
				list.add(Seed.map("vod_id", id, "order", place));
			}
		}
		return Seed.map("list", list);
	}

	// ---- programmes ----

	/** PROGRAM_LIST → ProgramListResponse: the programmes a user presents. */
	private Object programList(Req req) {
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> p : d.programmesOf(req.getInt("view_userid", 0))) {
			int fmId = Seed.num(p.get("fm_id"));
			Map<String, Object> fm = Seed.byId(d.fms(), fmId);
			Map<String, Object> album = d.albumOfProgramme(Seed.num(p.get("id")));
			list.add(Seed.map("album_id", album == null ? 0 : album.get("id"), "name", p.get("name"), "album_type", 1,
					"is_showing", StationModuleData.status(StationModuleData.today(), p) == 0 ? 1 : 0, "kt_live_url",
					fm.get("live_url"), "cover_base_url", album == null ? fm.get("cover") : album.get("cover"),
					"total_play_times", album == null ? fm.get("listen_num") : album.get("play_num"), "frequency",
					fm.get("frequency"), "program_id", p.get("id"), "fm_id", fmId, "fm_name", fm.get("name")));
		}
		return Seed.map("program_list", list, "program_total", list.size());
	}

	/**
	 * PROGRAM_ALL → ProgramAllResponse: the slots of a day (day, today by default) by starting hour
	 * h_0..h_23, of the stations of a type (class_id), area (area_id) and language (lang_id), 0
	 * meaning any; with h and direction "up"/"down", only the hours before / after h.
	 */
	private Object programAll(Req req) {
		LocalDate day = StationModuleData.day(req.get("day"));
		int type = req.getInt("class_id", 0);
		int area = req.getInt("area_id", 0);
		int lang = req.getInt("lang_id", 0);
		List<Map<String, Object>> fms = d.stationsIn(area);
		List<Map<String, Object>> slots = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> f : fms) {
			if ((type == 0 || Seed.num(f.get("type_id")) == type) && (lang == 0 || s.lang(f) == lang)) {
				slots.addAll(d.programmes(Seed.num(f.get("id"))));
			}
		}
		int h = req.getInt("h", -1);
		String dir = req.get("direction", "");
		Map<String, Object> ans = byHour(slots, day, req, hour -> h < 0 || dir.isEmpty()
				|| ("up".equals(dir) ? hour < h : "down".equals(dir) ? hour > h : true));
		return Seed.map("programme", ans.get("programme"), "lang_id", lang, "area_id", area, "class_id", type,
				"programme_num", ans.get("num"), "day", day.format(StationModuleData.DAY), "max_hour",
				ans.get("max"), "today_week", WEEK[day.getDayOfWeek().getValue() - 1], "min_hour", ans.get("min"),
				"is_leaf", 1);
	}

	/** PROGRAM_RECOMMEND → ProgramRecommendResponse: today's slots not yet over, by starting hour. */
	private Object programRecommend(Req req) {
		List<Map<String, Object>> slots = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> f : StationModuleData.byListeners(d.fms())) {
			for (Map<String, Object> p : d.programmes(Seed.num(f.get("id")))) {
				if (StationModuleData.status(StationModuleData.today(), p) >= 0) {
					slots.add(p);
				}
			}
		}
		return Seed.map("programme", byHour(slots, StationModuleData.today(), req, hour -> true).get("programme"));
	}

	/** {programme: {h_0..h_23: [Program]}, num, min, max} of the slots whose hour passes. */
	private Map<String, Object> byHour(List<Map<String, Object>> slots, LocalDate day, Req req,
			java.util.function.IntPredicate hours) {
		Map<String, Object> guide = new LinkedHashMap<String, Object>();
		for (int i = 0; i < 24; i++) {
			guide.put("h_" + i, new ArrayList<Object>());
		}
		int num = 0;
		int min = 23;
		int max = 0;
		for (Map<String, Object> p : slots) {
			int hour = StationModuleData.minutes(p.get("st")) / 60;
			if (hour >= 0 && hour < 24 && hours.test(hour)) {
				@SuppressWarnings("unchecked")
				List<Object> l = (List<Object>) guide.get("h_" + hour);
				l.add(s.program(p, day, req));
				num++;
				min = Math.min(min, hour);
				max = Math.max(max, hour);
			}
		}
		return Seed.map("programme", guide, "num", num, "min", num == 0 ? 0 : min, "max", max);
	}

	/** PROGRAM_DETAIL → ProgramDetailResponse: a station programme, its slots of the week and anchors. */
	private Object programDetail(Req req) throws ApiError {
		Map<String, Object> p = StationModuleData.found(d.programme(req.getInt("program_id", 0)), "节目");
		int pid = Seed.num(p.get("id"));
		int fmId = Seed.num(p.get("fm_id"));
		Map<String, Object> fm = d.fm(fmId);
		Map<String, Object> album = d.albumOfProgramme(pid);
		int albumId = album == null ? 0 : Seed.num(album.get("id"));
		Map<String, Object> type = d.radioType(Seed.num(fm.get("type_id")));
		List<Object> anchors = new ArrayList<Object>();
		for (Map<String, Object> u : d.users(p.get("anchor_ids"))) {
			anchors.add(s.anchorBean(u, fmId));
		}
		Map<String, Object> week = new LinkedHashMap<String, Object>();
		for (int i = 1; i <= 7; i++) {
			week.put(String.valueOf(i), Collections.singletonList(Seed.map("start_time", p.get("st"), "end_time", p.get("et"))));
		}
		int vods = programmeAudios(p).size();
		List<Object> tags = new ArrayList<Object>();
		if (type != null) {
			tags.add(type.get("name"));
		}
		Object cover = album == null ? fm.get("cover") : album.get("cover");
		Object intro = album == null ? fm.get("name") + " " + p.get("st") + "-" + p.get("et") : album.get("desc");
		boolean fav = d.favorite(req, StationModuleData.FAV_ALBUM, albumId);
		return Seed.map("program_info", Seed.map("program_id", pid, "album_id", albumId, "fm_id", fmId, "fm_info",
				s.institutionFrequency(fm), "intro", intro, "name", p.get("name"), "covers_url", cover,
				"anchors_info_list", anchors, "broadcast_time_count", 7, "content_class_name",
				type == null ? "" : type.get("name"), "count_program_vod", vods, "fans_num",
				album == null ? 0 : Seed.num(album.get("subscribe_num")), "is_subscribe", d.subscribed(req, albumId),
				"msg_num", 0, "broadcast_time", week, "cover_base_url", cover, "if_can_download", 1, "comment_num",
				d.countComments(3, albumId),
				"vod_num", vods, "play_times", album == null ? fm.get("listen_num") : album.get("play_num"),
				"subscribe_times", album == null ? 0 : Seed.num(album.get("subscribe_num")), "tags_list", tags,
				"recommendation", intro), "user_info", Seed.map("if_login", req.user() != null, "userid",
				String.valueOf(req.userId()), "is_favorite", fav ? 1 : 0, "is_fans", fav));
	}

	/**
	 * PROGRAM_AUDIO_LIST → ProgramAudioListResponse: a page of a programme's audios (its album's
	 * episodes and its replays; sequence 2: last first).
	 */
	private Object programAudioList(Req req) throws ApiError {
		Map<String, Object> p = StationModuleData.found(d.programme(req.getInt("program_id", 0)), "节目");
		List<Map<String, Object>> audios = programmeAudios(p);
		if (req.getInt("sequence", 1) == 2) {
			Collections.reverse(audios);
		}
		Map<String, Object> ans = new LinkedHashMap<String, Object>();
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> a : StationModuleShapes.paged(ans, audios, req)) {
			list.add(s.audioBean(a, Seed.num(p.get("id")), Seed.num(p.get("fm_id")), req));
		}
		ans.put("program_vod_list", list);
		return ans;
	}

	// ---- downloads ----

	/**
	 * DOWNLOAD_ALBUM_URL → DownLoadObjResponse: an album and the audios of vod_id_list to download
	 * (all its audios when the list is empty); album_id 0 takes the album of the first audio.
	 */
	private Object downloadAlbum(Req req) throws ApiError {
		List<Integer> ids = StationModuleData.ids(req.get("vod_id_list"));
		Map<String, Object> album = d.album(req.getInt("album_id", 0));
		List<Map<String, Object>> audios = new ArrayList<Map<String, Object>>();
		for (int id : ids) {
			Map<String, Object> a = d.audio(id);
			Map<String, Object> r = a == null ? d.replayById(id) : null;
			if (a != null || r != null) {
				audios.add(a != null ? a : s.replayAsAudio(r));
			}
		}
		if (album == null && !audios.isEmpty()) {
			album = d.album(Seed.num(audios.get(0).get("album_id")));
		}
		album = StationModuleData.found(album, "专辑");
		if (ids.isEmpty()) {
			audios = d.audiosOf(Seed.num(album.get("id")));
		}
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> a : audios) {
			list.add(StationModuleShapes.downloadInfo(a));
		}
		return Seed.map("album_info", s.albumInfo2(album, req), "list", list);
	}

	/**
	 * bp / bq → DownLoadProgramResponse: the audios of a programme to download (bq: only audio_id,
	 * with the programme that holds it). The programme is one of a private radio
	 * ("user_fm_programmes"), a private radio itself ("user_fms"; {name, cover, audio_ids, aliases}
	 * of the private-radio calls) or else a station programme.
	 */
	private Object downloadProgramme(Req req, boolean one) throws ApiError {
		int pid = req.getInt("fm_programme_id", 0);
		int audioId = req.getInt("audio_id", 0);
		Map<String, Object> own = null;
		for (String key : new String[] {"user_fm_programmes", "user_fms"}) {
			Map<String, Object> h = Seed.byId(d.seed.list(key), pid);
			if (own == null && h != null && (!one || StationModuleData.containsId(h.get("audio_ids"), audioId))) {
				own = h;
			}
		}
		String name;
		Object cover;
		List<Map<String, Object>> audios = new ArrayList<Map<String, Object>>();
		if (own != null) {
			name = Seed.str(own.get("name"));
			cover = own.get("cover");
			Object aliases = own.get("aliases");
			for (Object id : StationModuleData.list(own.get("audio_ids"))) {
				Map<String, Object> a = d.audio(Seed.num(id));
				if (a != null) {
					Object alias = aliases instanceof Map ? ((Map<?, ?>) aliases).get(String.valueOf(Seed.num(id))) : null;
					a = new LinkedHashMap<String, Object>(a);
					if (alias != null) {
						a.put("title", alias);
					}
					audios.add(a);
				}
			}
		} else {
			Map<String, Object> p = StationModuleData.found(d.programme(pid), "节目");
			Map<String, Object> album = d.albumOfProgramme(pid);
			Map<String, Object> fm = Seed.byId(d.fms(), Seed.num(p.get("fm_id")));
			name = Seed.str(p.get("name"));
			cover = album != null ? album.get("cover") : fm == null ? "" : fm.get("cover");
			audios = programmeAudios(p);
		}
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> a : audios) {
			if (!one || Seed.num(a.get("id")) == audioId) {
				list.add(StationModuleShapes.downloadInfo(a));
			}
		}
		if (one && list.isEmpty()) {
			throw new ApiError(ApiStubServer.ERR_NOT_FOUND, "音频不存在");
		}
		return Seed.map("cover_url", cover, "fm_programme_id", pid, "programme_name", name, "list", list);
	}
}
