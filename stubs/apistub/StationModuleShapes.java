/*
 * Part of the API server stand-in (see ApiStubServer): the JSON shapes StationModule answers with,
 * one method per bean of the app (named after it), filled from the seed entries.
 */
package apistub;

import apistub.ApiStubServer.Req;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns seed entries into the map answers of the station calls, each method reading fields of a
 * station, programme, anchor, album or audio through the shared StationModuleData and returning a
 * Seed.map. Per-caller flags such as favourites, subscriptions and follows are looked up for the
 * Req passed in, and paged writes the paging fields into the answer before returning the requested
 * slice. currentProgram nests the following programme one level deep by calling itself with
 * withNext false. program calls replayIfOver, so building a guide entry for a slot that is over
 * adds a replay to the seed's replays list the first time it is asked for.
 */
class StationModuleShapes {

	final StationModuleData d;

	StationModuleShapes(StationModuleData d) {
		this.d = d;
	}

	/** Adds page, limit, total_records and total_page to the answer and returns the call's page. */
	static <T> List<T> paged(Map<String, Object> answer, List<T> all, Req req) {
		answer.put("page", Math.max(1, req.firstInt(1, "page")));
		answer.put("limit", Seed.pageSize(req));
		answer.put("total_records", all.size());
		answer.put("total_page", Seed.pages(all, req));
		return Seed.page(all, req);
	}

	// ---- stations ----

	/** bean.RadioInfo */
	Map<String, Object> radioInfo(Map<String, Object> fm, Req req) {
		int id = Seed.num(fm.get("id"));
		Map<String, Object> type = d.radioType(Seed.num(fm.get("type_id")));
		Map<String, Object> now = d.current(id);
		Map<String, Object> album = now == null ? null : d.albumOfProgramme(Seed.num(now.get("id")));
		return Seed.map("fm_id", id, "id", id, "userid", 0, "album_id", album == null ? 0 : album.get("id"), "name",
				fm.get("name"), "frequency", fm.get("frequency"), "cover_base_url", fm.get("cover"), "radio_id",
				fm.get("institution_id"), "total_play_times", Seed.num(fm.get("listen_num")), "week_play_times",
				Seed.num(fm.get("listen_num")) / 7, "is_music", type != null && "yinyue".equals(type.get("tag")) ? 1 : 0,
				"fm_content_class_id", fm.get("type_id"), "fm_content_class_name", type == null ? "" : type.get("name"),
				"is_collection", d.favorite(req, StationModuleData.FAV_FM, id) ? 1 : 0, "recommendation",
				fm.get("desc"), "fm_current_program", currentProgram(id, now, true));
	}

	/** bean.CurrentProgram: a programme with its slot, anchors and (one level) the next one. */
	Map<String, Object> currentProgram(int fmId, Map<String, Object> p, boolean withNext) {
		if (p == null) {
			return null;
		}
		Map<String, Object> album = d.albumOfProgramme(Seed.num(p.get("id")));
		List<Map<String, Object>> anchors = anchorsList(p.get("anchor_ids"));
		StringBuilder names = new StringBuilder();
		for (Map<String, Object> a : anchors) {
			names.append(names.length() > 0 ? " " : "").append(a.get("anchor_name"));
		}
		return Seed.map("program_name", p.get("name"), "program_id", p.get("id"), "album_id",
				album == null ? 0 : album.get("id"), "st", p.get("st"), "et", p.get("et"), "next_program_info",
				withNext ? currentProgram(fmId, d.next(fmId, p), false) : null, "anchors_info_list", anchors,
				"anchorStr", names.toString());
	}

	/** bean.AnchorsList entries of the anchor ids. */
	List<Map<String, Object>> anchorsList(Object anchorIds) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> u : d.users(anchorIds)) {
			out.add(Seed.map("anchor_name", u.get("nickname"), "anchor_id", u.get("id"), "userid", u.get("id")));
		}
		return out;
	}

	/** bean.PlaybillRadio: a station with the programme on air and the next one. */
	Map<String, Object> playbillRadio(Map<String, Object> fm, Req req) {
		int id = Seed.num(fm.get("id"));
		Map<String, Object> inst = d.institution(Seed.num(fm.get("institution_id")));
		Map<String, Object> now = d.current(id);
		Map<String, Object> m = Seed.map("radio_id", fm.get("institution_id"), "radio_name",
				inst == null ? "" : inst.get("name"), "sortkey", 0, "fm_lang_id", lang(fm), "cover_base_url",
				fm.get("cover"), "cover", fm.get("cover"), "fm_name", fm.get("name"), "fm_content_class_id",
				fm.get("type_id"), "area_id", fm.get("province_id"), "area_name",
				d.areaName(Seed.num(fm.get("province_id"))), "fm_frequency", fm.get("frequency"), "fm_id", id, "is_fav",
				d.favorite(req, StationModuleData.FAV_FM, id) ? 1 : 0, "titleName", fm.get("name"),
				"total_play_times", fm.get("listen_num"), "week_play_times", Seed.num(fm.get("listen_num")) / 7,
				"favorite_times", d.countFavorites(null, StationModuleData.FAV_FM, id), "program", null, "list",
				new ArrayList<Object>());
		if (now != null) {
			Map<String, Object> prog = progarmByRadio(id, now);
			prog.put("next_program_info", progarmByRadio(id, d.next(id, now)));
			m.put("program", prog);
		}
		return m;
	}

	/** bean.ProgarmByRadio (and its NextProgarmByRadio) */
	Map<String, Object> progarmByRadio(int fmId, Map<String, Object> p) {
		Map<String, Object> album = d.albumOfProgramme(Seed.num(p.get("id")));
		return Seed.map("fm_id", fmId, "st", p.get("st"), "et", p.get("et"), "program_name", p.get("name"),
				"anchors_list", p.get("anchor_ids"), "program_id", p.get("id"), "album_id",
				album == null ? 0 : album.get("id"), "album_type", 1);
	}

	/** The language of a station (seed-station.json station_langs; the first language else). */
	int lang(Map<String, Object> fm) {
		Map<String, Object> l = Seed.find(d.seed.list("station_langs"), "fm_id", fm.get("id"));
		return l != null ? Seed.num(l.get("lang_id")) : Seed.num(d.seed.list("languages").get(0).get("id"));
	}

	/** bean.FrequencyBean of the station detail. */
	Map<String, Object> frequencyBean(Map<String, Object> fm) {
		int id = Seed.num(fm.get("id"));
		Map<String, Object> inst = d.institution(Seed.num(fm.get("institution_id")));
		Map<String, Object> type = d.radioType(Seed.num(fm.get("type_id")));
		int favs = d.countFavorites(null, StationModuleData.FAV_FM, id);
		return Seed.map("fm_id", id, "radio_id", fm.get("institution_id"), "frequency", fm.get("frequency"), "name",
				fm.get("name"), "radio_name", inst == null ? "" : inst.get("name"), "covers_url", fm.get("cover"),
				"kt_live_url", fm.get("live_url"), "fans_num", favs, "total_play_times", fm.get("listen_num"),
				"favorite_times", favs, "content_class_name", type == null ? "" : type.get("name"), "msg_num", 0,
				"comment_num", d.countComments(1, id), "intro", fm.get("desc"), "cover_base_url", fm.get("cover"));
	}

	/** bean.InstitutionFrequencyBean */
	Map<String, Object> institutionFrequency(Map<String, Object> fm) {
		int id = Seed.num(fm.get("id"));
		return Seed.map("fm_id", id, "frequency", fm.get("frequency"), "name", fm.get("name"), "total_play_times",
				fm.get("listen_num"), "covers_url", fm.get("cover"), "fm_current_program",
				currentProgram(id, d.current(id), true), "radio_id", fm.get("institution_id"));
	}

	// ---- anchors ----

	/** bean.AnchorBean: a presenter with the programmes they present (of one station when fmId > 0). */
	Map<String, Object> anchorBean(Map<String, Object> u, int fmId) {
		StringBuilder progs = new StringBuilder();
		for (Map<String, Object> p : d.programmesOf(Seed.num(u.get("id")))) {
			if (fmId <= 0 || Seed.num(p.get("fm_id")) == fmId) {
				progs.append(progs.length() > 0 ? "、" : "").append(p.get("name"));
			}
		}
		return Seed.map("anchor_id", u.get("id"), "anchor_name", u.get("nickname"), "user_fans_num",
				StationModuleData.fans(u), "covers_url", u.get("avatar"), "anchor_programs", progs.toString(),
				"anchor_userid", u.get("id"), "userid", u.get("id"), "cover_base_url", u.get("avatar"));
	}

	/** bean.AnchorInfo of the player's anchor list. */
	List<Map<String, Object>> anchorInfos(List<Map<String, Object>> users) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> u : users) {
			out.add(Seed.map("anchor_id", u.get("id"), "anchor_name", u.get("nickname"), "userid", u.get("id"), "fans",
					StationModuleData.fans(u), "face_url", u.get("avatar")));
		}
		return out;
	}

	/**
	 * AnchorResultResponse.Anchor: list = the programmes presented, radio_name = their stations;
	 * is_fans = the caller follows them, is_follow = they follow the caller, as the app reads them.
	 */
	Map<String, Object> anchorResult(Map<String, Object> u, Req req) {
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		List<String> stations = new ArrayList<String>();
		String cover = Seed.str(u.get("avatar"));
		for (Map<String, Object> p : d.programmesOf(Seed.num(u.get("id")))) {
			items.add(Seed.map("id", p.get("id"), "name", p.get("name")));
			Map<String, Object> fm = Seed.byId(d.fms(), Seed.num(p.get("fm_id")));
			if (fm != null && !stations.contains(Seed.str(fm.get("name")))) {
				if (stations.isEmpty()) {
					cover = Seed.str(fm.get("cover"));
				}
				stations.add(Seed.str(fm.get("name")));
			}
		}
		return Seed.map("userid", u.get("id"), "is_follow", d.followedBy(req, u), "is_fans", d.follows(req, u),
				"fans_num", StationModuleData.fans(u), "nickname", u.get("nickname"), "radio_name",
				String.join(" ", stations), "cover_url", cover, "face_url", u.get("avatar"), "list", items, "type",
				stations.isEmpty() ? 1 : 2);
	}

	// ---- albums and audios ----

	/** The anchor names of an album, joined. */
	String performer(Map<String, Object> album) {
		StringBuilder s = new StringBuilder();
		for (Map<String, Object> u : d.users(album.get("anchor_ids"))) {
			s.append(s.length() > 0 ? " " : "").append(u.get("nickname"));
		}
		return s.toString();
	}

	/** bean.FullAlbumInfo (related albums, download album info) */
	Map<String, Object> albumInfo2(Map<String, Object> a, Req req) {
		int id = Seed.num(a.get("id"));
		List<Map<String, Object>> speakers = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> u : d.users(a.get("anchor_ids"))) {
			speakers.add(Seed.map("id", u.get("id"), "name", u.get("nickname")));
		}
		return Seed.map("album_id", id, "title", a.get("title"), "cover_url", a.get("cover"), "vod_num",
				d.audiosOf(id).size(), "update_vod_time", StationModuleData.epoch(a.get("update_time")), "play_times",
				a.get("play_num"), "is_end", StationModuleData.isEnd(a), "program_id", Seed.num(a.get("program_id")),
				"performer", performer(a), "speaker_name_list", speakers, "speaker_status_name", "主播", "is_favo",
				d.favorite(req, StationModuleData.FAV_ALBUM, id), "album_type", a.get("type"), "download_num", 0);
	}

	/** bean.PlayVodInfo of the on-demand playlist (ad_area: the audio's advert ranges, when it has any). */
	Map<String, Object> playVodInfo(Map<String, Object> audio, Map<String, Object> album, Req req) {
		int id = Seed.num(audio.get("id"));
		int duration = Seed.num(audio.get("duration"));
		List<Map<String, Object>> anchors = anchorsList(album == null ? null : album.get("anchor_ids"));
		return Seed.map("vod_id", id, "audio_name", audio.get("title"), "belong_album_id", audio.get("album_id"),
				"play_times", audio.get("play_num"), "ad_area", audio.containsKey("ad_area") ? audio.get("ad_area") : new ArrayList<Object>(), "dislike", 0, "vod_source",
				album == null ? "" : album.get("title"), "duration", duration, "duration_fmt",
				StationModuleData.duration(duration), "is_favorite", d.favorite(req, StationModuleData.FAV_AUDIO, id) ? 1 : 0,
				"if_can_download", album == null ? 1 : Seed.num(album.get("if_can_download")), "performer",
				album == null ? "" : performer(album), "speaker_status_name", "主播", "cover_base_url", audio.get("cover"),
				"play_url", audio.get("play_url"), "anchors_info_list", anchors, "play_hls", "");
	}

	/** A replay as an audio entry (the shape audios have), in the programme's album when it has one. */
	Map<String, Object> replayAsAudio(Map<String, Object> r) {
		Map<String, Object> album = d.albumOfProgramme(Seed.num(r.get("program_id")));
		return Seed.map("id", r.get("id"), "album_id", album == null ? 0 : album.get("id"), "title", r.get("title"),
				"duration", r.get("duration"), "play_url", r.get("play_url"), "cover", r.get("cover"), "play_num", 0,
				"comment_num", 0, "order", 0, "create_time", r.get("date") + " 00:00:00", "program_id",
				r.get("program_id"), "fm_id", r.get("fm_id"));
	}

	/** DownLoadObjResponse.DownLoadInfo: the audio's address and its size in bytes. */
	static Map<String, Object> downloadInfo(Map<String, Object> audio) {
		int seconds = Seed.num(audio.get("duration"));
		return Seed.map("vod_id", audio.get("id"), "audio_name", audio.get("title"), "download_url",
				audio.get("play_url"), "cover_url", audio.get("cover"), "duration", seconds, "play_url",
				audio.get("play_url"), "size", 44 + 8000 * 2 * seconds);
	}

	/** bean.AudioBean of a programme's audio list. */
	Map<String, Object> audioBean(Map<String, Object> audio, int programId, int fmId, Req req) {
		int id = Seed.num(audio.get("id"));
		int duration = Seed.num(audio.get("duration"));
		return Seed.map("vod_id", id, "audio_name", audio.get("title"), "is_favorite",
				d.favorite(req, StationModuleData.FAV_AUDIO, id) ? 1 : 0, "play_times", audio.get("play_num"), "mtime",
				StationModuleData.epoch(audio.get("create_time")), "duration", duration, "play_url", audio.get("play_url"),
				"sequence", audio.get("order"), "program_id", programId, "fm_id", fmId, "source_type", "vod",
				"audio_32_url", audio.get("play_url"), "audio_64_url", audio.get("play_url"), "audio_128_url",
				audio.get("play_url"), "duration_fmt", StationModuleData.duration(duration), "covers_url",
				audio.get("cover"), "down_url", audio.get("play_url"), "if_can_download", 1);
	}

	// ---- schedules ----

	/** bean.Program of the programme guides: a slot of a station on a day. */
	Map<String, Object> program(Map<String, Object> p, LocalDate day, Req req) {
		Map<String, Object> fm = Seed.byId(d.fms(), Seed.num(p.get("fm_id")));
		Map<String, Object> album = d.albumOfProgramme(Seed.num(p.get("id")));
		Map<String, Object> replay = d.replayIfOver(p, day);
		int province = Seed.num(fm.get("province_id"));
		Map<String, Object> inst = d.institution(Seed.num(fm.get("institution_id")));
		return Seed.map("fm_id", fm.get("id"), "state", StationModuleData.status(day, p), "st", p.get("st"), "et",
				p.get("et"), "titleName", fm.get("name"), "program_name", p.get("name"), "timeNum",
				StationModuleData.minutes(p.get("et")) - StationModuleData.minutes(p.get("st")), "program_id", p.get("id"),
				"cover", album == null ? fm.get("cover") : album.get("cover"), "fm_frequency", fm.get("frequency"),
				"program_total_play_times", album == null ? fm.get("listen_num") : album.get("play_num"), "vod_id",
				replay == null ? 0 : replay.get("id"), "is_leaf", 1, "lang_id", lang(fm), "area_id", province,
				"album_id", album == null ? 0 : album.get("id"), "fm_name", fm.get("name"), "album_type", 1, "list",
				new ArrayList<Object>(), "is_subscribe", album != null && d.subscribed(req, Seed.num(album.get("id"))) ? 1 : 0,
				"radio_id", fm.get("institution_id"), "radio_name", inst == null ? "" : inst.get("name"), "sortkey", 0,
				"sortareakey", province,
				"area_name", d.areaName(province));
	}
}
