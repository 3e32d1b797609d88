/*
 * Part of the API server stand-in (see ApiStubServer): users' private radios ("user_fms", a list of
 * audios or, for fm_type 1, of programmes), their programmes, types and styles, and the stations
 * users submit for inclusion ("收录") with their approval lists.
 */
package apistub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ListModuleRadio {

	/** A write to a radio or programme of another user. */
	static final int ERR_NOT_OWNER = 100003;

	private final ListModuleData d;
	private final List<Map<String, Object>> radios;
	private final List<Map<String, Object>> programmes;
	/** Styles: the system ones, and the ones users made (with an owner). */
	private final List<Map<String, Object>> styles;
	private final List<Map<String, Object>> submissions;

	ListModuleRadio(ListModuleData d) {
		this.d = d;
		radios = d.seed.list("user_fms");
		programmes = d.seed.list("user_fm_programmes");
		styles = d.seed.list("user_fm_styles");
		submissions = d.seed.list("radio_submissions");
	}

	void register(ApiStubServer s) {
		s.route("/userfm/tags", req -> d.seed.list("user_fm_types"));
		s.route("/style/system", req -> {
			List<Object> out = new ArrayList<Object>();
			for (Map<String, Object> st : ListModuleData.snapshot(styles)) {
				if (st.get("owner") == null) {
					out.add(Seed.pick(st, "id", "name"));
				}
			}
			return out;
		});
		s.route("/style/create", this::createStyle);
		s.route("/private_radio/result", this::square);
		s.route("/private_radio/recommend", this::recommend);
		s.route("/private_radio/list", this::radioList);
		s.route("/private_radio/add", req -> Seed.map("user_fm_id", Seed.num(createRadio(req).get("id"))));
		s.route("/private_radio/delete", this::deleteRadio);
		s.route("/userfm/update", this::updateRadio);
		s.route("/program/single_to_more", this::singleToMore);
		s.route("/userfm/mine", req -> {
			Map<String, Object> fm = d.need("user_fms", req.getInt("user_fm_id", 0), "电台");
			return Seed.map("user_fm", userFm(fm, req), "owner", owner(Seed.num(fm.get("user_id"))));
		});
		s.route("/userfm/mine/vod", req -> {
			Map<String, Object> fm = d.need("user_fms", req.getInt("user_fm_id", 0), "电台");
			Map<String, Object> out = vodPage(fm, req);
			out.put("maybe", Math.max(1, req.getInt("page", 1)) < Seed.pages(ListModuleData.list(fm.get("audio_ids")), req));
			return out;
		});
		s.route("/userfm/vod/add", req -> editAudios(myRadio(req, req.getInt("user_fm_id", 0)), req.get("audio_list"), true));
		s.route("/userfm/vod/delete",
				req -> editAudios(myRadio(req, req.getInt("user_fm_id", 0)), req.get("audio_list"), false));
		s.route("/userfm/audio", req -> reorder(myRadio(req, req.getInt("user_fm_id", 0)), req.get("audio_list")));
		s.route("/vod/rename",
				req -> rename(myRadio(req, req.getInt("user_fm_id", 0)), req.getInt("audio_id", 0), req.get("alias_name")));
		s.route("/private_radio/program", req -> programmeList(req, false));
		s.route("/userfm/program/list", req -> programmeList(req, true));
		s.route("/program/create", this::createProgramme);
		s.route("/program/update", this::updateProgramme);
		s.route("/program/delete", req -> {
			Map<String, Object> p = myProgramme(req, req.getInt("fm_programme_id", 0));
			programmes.remove(p);
			touch(radioOf(p));
			return ListModuleSubscribe.succ(1);
		});
		s.route("/program/top", req -> {
			Map<String, Object> p = myProgramme(req, req.getInt("fm_programme_id", 0));
			synchronized (programmes) {
				programmes.remove(p);
				programmes.add(0, p);
			}
			return ListModuleSubscribe.succ(1);
		});
		s.route("/userfm/program", req -> {
			Map<String, Object> p = d.need("user_fm_programmes", req.getInt("fm_programme_id", 0), "节目");
			return Seed.map("owner", owner(Seed.num(radioOf(p).get("user_id"))), "programme", programme(p, req));
		});
		s.route("/userfm/vod", req -> vodPage(d.need("user_fm_programmes", req.getInt("fm_programme_id", 0), "节目"), req));
		s.route("/program/vod/add",
				req -> editAudios(myProgramme(req, req.getInt("fm_programme_id", 0)), req.get("audio_list"), true));
		s.route("/program/vod/delete",
				req -> editAudios(myProgramme(req, req.getInt("fm_programme_id", 0)), req.get("audio_list"), false));
		s.route("/userfm/program/audio",
				req -> reorder(myProgramme(req, req.getInt("fm_programme_id", 0)), req.get("audio_list")));
		s.route("/program/vod/rename", req -> rename(myProgramme(req, req.getInt("fm_programme_id", 0)),
				req.getInt("audio_id", 0), req.get("alias_name")));
		s.route("/play/userfm", this::playRadio);
		s.route("/play/userfm/program", this::playProgramme);
		s.route("/collection/radio/add", req -> Seed.map("rec_id", Seed.num(saveSubmission(req, null).get("id"))));
		s.route("/collection/radio/edit", req -> {
			Map<String, Object> sub = d.need("radio_submissions", req.getInt("rec_id", 0), "收录申请");
			if (Seed.num(sub.get("user_id")) != Seed.num(req.requireUser().get("id"))) {
				throw new ApiStubServer.ApiError(ERR_NOT_OWNER, "只能修改自己的申请");
			}
			if (Seed.num(sub.get("status")) == 1) {
				throw new ApiStubServer.ApiError(ApiStubServer.ERR_BAD_PARAM, "已审核通过的电台不能修改");
			}
			return Seed.map("rec_id", Seed.num(saveSubmission(req, sub).get("id")));
		});
		s.route("/collection/radio/result", this::submissionList);
	}

	// ---- ownership ----

	private Map<String, Object> myRadio(ApiStubServer.Req req, int id) throws ApiStubServer.ApiError {
		Map<String, Object> me = req.requireUser();
		Map<String, Object> fm = d.need("user_fms", id, "电台");
		if (Seed.num(fm.get("user_id")) != Seed.num(me.get("id"))) {
			throw new ApiStubServer.ApiError(ERR_NOT_OWNER, "不是你的电台");
		}
		return fm;
	}

	private Map<String, Object> myProgramme(ApiStubServer.Req req, int id) throws ApiStubServer.ApiError {
		Map<String, Object> p = d.need("user_fm_programmes", id, "节目");
		myRadio(req, Seed.num(p.get("user_fm_id")));
		return p;
	}

	private Map<String, Object> radioOf(Map<String, Object> programme) {
		Map<String, Object> fm = Seed.byId(radios, Seed.num(programme.get("user_fm_id")));
		return fm == null ? new LinkedHashMap<String, Object>() : fm;
	}

	private List<Map<String, Object>> programmesOf(Map<String, Object> fm) {
		return Seed.filter(programmes, "user_fm_id", fm.get("id"));
	}

	private static boolean mine(Map<String, Object> fm, ApiStubServer.Req req) {
		return req.userId() != 0 && Seed.num(fm.get("user_id")) == req.userId();
	}

	/** The radio changed now (its list or its programmes). */
	private static void touch(Map<String, Object> fm) {
		fm.put("update_time", ListModuleData.timeText(ListModuleData.now()));
	}

	// ---- shapes ----

	private Map<String, Object> owner(int userId) {
		return Seed.map("userid", userId, "nickname", d.nickname(userId), "face_url", d.avatar(userId));
	}

	private String typeName(Object id) {
		Map<String, Object> t = Seed.byId(d.seed.list("user_fm_types"), Seed.num(id));
		return t == null ? "" : Seed.str(t.get("name"));
	}

	private List<Object> tagsList(Object ids) {
		List<Object> out = new ArrayList<Object>();
		for (int id : ListModuleData.intList(ids)) {
			Map<String, Object> st = Seed.byId(styles, id);
			if (st != null) {
				out.add(Seed.map("tag_id", id, "tag_name", st.get("name")));
			}
		}
		return out;
	}

	private int favoriteTimes(int type, int id) {
		int n = 0;
		for (Map<String, Object> f : ListModuleData.snapshot(d.favorites)) {
			if (Seed.num(f.get("type")) == type && Seed.num(f.get("id")) == id) {
				n++;
			}
		}
		return n;
	}

	private boolean favored(ApiStubServer.Req req, int type, Map<String, Object> m) {
		return d.isFavorite(ListModuleData.owner(req), type, Seed.num(m.get("id")));
	}

	/** The radio's audios: its own list, or those of its programmes for a programme radio. */
	private List<Integer> allAudios(Map<String, Object> fm) {
		if (Seed.num(fm.get("fm_type")) != 1) {
			return ListModuleData.intList(fm.get("audio_ids"));
		}
		List<Integer> out = new ArrayList<Integer>();
		for (Map<String, Object> p : programmesOf(fm)) {
			out.addAll(ListModuleData.intList(p.get("audio_ids")));
		}
		return out;
	}

	/** An audio's name in the list: its alias there, or its title. */
	private static String audioName(Map<String, Object> holder, Map<String, Object> audio) {
		Object alias = holder.get("aliases") instanceof Map ? ((Map<?, ?>) holder.get("aliases")).get(
				String.valueOf(Seed.num(audio.get("id")))) : null;
		return alias != null ? Seed.str(alias) : Seed.str(audio.get("title"));
	}

	/** A radio in the lists of one user's radios. */
	private Map<String, Object> radioValue(Map<String, Object> fm, ApiStubServer.Req req) {
		List<Integer> audios = allAudios(fm);
		List<Map<String, Object>> progs = programmesOf(fm);
		Map<String, Object> last = audios.isEmpty() ? null : Seed.byId(d.seed.list("audios"), audios.get(audios.size() - 1));
		return Seed.map("total_play_times", Seed.num(fm.get("play_num")), "user_fm_id", Seed.num(fm.get("id")), "fm_name",
				fm.get("name"), "cover", ListModuleData.image(fm.get("cover")), "cover_base_url",
				ListModuleData.image(fm.get("cover")), "audio_num", audios.size(), "acl", Seed.num(fm.get("acl")),
				"update_time", ListModuleData.epoch(fm.get("update_time")), "is_favo",
				favored(req, ListModuleData.FAV_USER_FM, fm), "relative_cover_url", Seed.str(fm.get("cover")), "is_permit",
				mine(fm, req) || Seed.num(fm.get("acl")) == 0, "first_programme_name",
				progs.isEmpty() ? "" : Seed.str(progs.get(0).get("name")), "latest_audio_name",
				last == null ? "" : audioName(fm, last), "fm_type", Seed.num(fm.get("fm_type")), "verify_status",
				Seed.num(fm.get("verify_status")), "programme_num", progs.size());
	}

	/** A radio in the square and the recommendations. */
	private Map<String, Object> privateUser(Map<String, Object> fm, ApiStubServer.Req req) {
		int userId = Seed.num(fm.get("user_id"));
		return Seed.map("fm_id", 0, "userid", userId, "album_id", 0, "fm_name", fm.get("name"), "fm_type",
				Seed.num(fm.get("fm_type")), "is_favo", favored(req, ListModuleData.FAV_USER_FM, fm), "nickname",
				d.nickname(userId), "cover", ListModuleData.image(fm.get("cover")), "recommendation", Seed.str(fm.get("intro")),
				"audio_num", allAudios(fm).size(), "total_play_times", Seed.num(fm.get("play_num")), "user_fm_id",
				Seed.num(fm.get("id")), "audio_list_change_time", ListModuleData.epoch(fm.get("update_time")), "programme_num",
				programmesOf(fm).size());
	}

	/** A radio's detail. */
	private Map<String, Object> userFm(Map<String, Object> fm, ApiStubServer.Req req) {
		int id = Seed.num(fm.get("id"));
		return Seed.map("user_fm_id", id, "fm_name", fm.get("name"), "cover_base_url", ListModuleData.image(fm.get("cover")),
				"relative_cover_url", Seed.str(fm.get("cover")), "content_class_id", Seed.num(fm.get("content_class_id")),
				"content_class_name", typeName(fm.get("content_class_id")), "intro", Seed.str(fm.get("intro")),
				"total_play_times", Seed.num(fm.get("play_num")), "favorite_times",
				favoriteTimes(ListModuleData.FAV_USER_FM, id), "is_permit", mine(fm, req) || Seed.num(fm.get("acl")) == 0,
				"verify_status", Seed.num(fm.get("verify_status")), "tags", ListModuleData.intList(fm.get("tag_ids")),
				"tags_list", tagsList(fm.get("tag_ids")), "recommendation", Seed.str(fm.get("intro")), "is_favo",
				favored(req, ListModuleData.FAV_USER_FM, fm), "acl", Seed.num(fm.get("acl")), "fm_type",
				Seed.num(fm.get("fm_type")));
	}

	/** A programme's detail. */
	private Map<String, Object> programme(Map<String, Object> p, ApiStubServer.Req req) {
		int id = Seed.num(p.get("id"));
		Map<String, Object> fm = radioOf(p);
		return Seed.map("fm_programme_id", id, "programme_name", p.get("name"), "cover_url", ListModuleData.image(p.get("cover")),
				"relative_cover_url", Seed.str(p.get("cover")), "play_times", Seed.num(p.get("play_num")), "programme_intro",
				Seed.str(p.get("intro")), "favorite_times", favoriteTimes(ListModuleData.FAV_PROGRAMME, id),
				"content_class_id", Seed.num(p.get("content_class_id")), "content_class_name",
				typeName(p.get("content_class_id")), "tags", ListModuleData.intList(p.get("tag_ids")), "tags_list",
				tagsList(p.get("tag_ids")), "recommendation", Seed.str(p.get("intro")), "is_favo",
				favored(req, ListModuleData.FAV_PROGRAMME, p), "verify_status", Seed.num(p.get("verify_status")), "acl",
				Seed.num(p.get("acl")), "user_fm_id", Seed.num(p.get("user_fm_id")), "fm_verify_status",
				Seed.num(fm.get("verify_status")), "fm_name", Seed.str(fm.get("name")), "fm_cover_url",
				ListModuleData.image(fm.get("cover")));
	}

	/** A programme in a radio's programme list (both list shapes read these names). */
	private Map<String, Object> programmeRow(Map<String, Object> p, ApiStubServer.Req req) {
		return Seed.map("fm_programme_id", Seed.num(p.get("id")), "programme_name", p.get("name"), "cover_url",
				ListModuleData.image(p.get("cover")), "audio_num", ListModuleData.list(p.get("audio_ids")).size(),
				"play_times", Seed.num(p.get("play_num")), "acl", Seed.num(p.get("acl")), "is_favo",
				favored(req, ListModuleData.FAV_PROGRAMME, p), "audio_change_time",
				ListModuleData.epoch(p.get("audio_change_time")));
	}

	/** A favourite radio, for the favourites list. */
	Map<String, Object> favoriteRadio(Map<String, Object> fm) {
		int userId = Seed.num(fm.get("user_id"));
		return Seed.map("user_fm_id", Seed.num(fm.get("id")), "fm_name", fm.get("name"), "acl", Seed.num(fm.get("acl")),
				"cover_url", ListModuleData.image(fm.get("cover")), "audio_num", allAudios(fm).size(), "programme_num",
				programmesOf(fm).size(), "total_play_times", Seed.num(fm.get("play_num")), "userid", userId, "nickname",
				d.nickname(userId), "fm_type", Seed.num(fm.get("fm_type")));
	}

	/** A favourite programme, for the favourites list. */
	Map<String, Object> favoriteProgramme(Map<String, Object> p) {
		Map<String, Object> fm = radioOf(p);
		int userId = Seed.num(fm.get("user_id"));
		return Seed.map("user_fm_id", Seed.num(p.get("user_fm_id")), "fm_name", Seed.str(fm.get("name")), "acl",
				Seed.num(p.get("acl")), "cover_url", ListModuleData.image(p.get("cover")), "audio_num",
				ListModuleData.list(p.get("audio_ids")).size(), "play_times", Seed.num(p.get("play_num")), "userid", userId,
				"nickname", d.nickname(userId), "fm_programme_id", Seed.num(p.get("id")), "programme_name", p.get("name"));
	}

	/** One page of a radio's or programme's audios: {list, ids (all), audio_num}. */
	private Map<String, Object> vodPage(Map<String, Object> holder, ApiStubServer.Req req) {
		List<Integer> ids = ListModuleData.intList(holder.get("audio_ids"));
		List<Object> list = new ArrayList<Object>();
		for (int id : ListModuleData.page(ids, req)) {
			Map<String, Object> a = Seed.byId(d.seed.list("audios"), id);
			if (a != null) {
				list.add(Seed.map("vod_id", id, "audio_name", audioName(holder, a), "play_times", Seed.num(a.get("play_num")),
						"duration", Seed.num(a.get("duration")), "play_url", a.get("play_url"), "cover_url", a.get("cover")));
			}
		}
		return Seed.map("list", list, "ids", ids, "audio_num", ids.size());
	}

	/** An audio as the player reads it. */
	private Map<String, Object> playVod(Map<String, Object> holder, Map<String, Object> a, ApiStubServer.Req req) {
		int id = Seed.num(a.get("id"));
		Map<String, Object> album = Seed.byId(d.seed.list("albums"), Seed.num(a.get("album_id")));
		List<Object> anchors = new ArrayList<Object>();
		for (Object uid : ListModuleData.list(album == null ? null : album.get("anchor_ids"))) {
			anchors.add(Seed.map("anchor_name", d.nickname(Seed.num(uid)), "anchor_id", Seed.num(uid), "userid", Seed.num(uid)));
		}
		return Seed.map("audio_name", audioName(holder, a), "belong_album_id", Seed.num(a.get("album_id")), "play_times",
				Seed.num(a.get("play_num")), "ad_area", new ArrayList<Object>(), "dislike", 0, "vod_source", "",
				"duration", Seed.num(a.get("duration")), "is_favorite",
				d.isFavorite(ListModuleData.owner(req), ListModuleData.FAV_AUDIO, id) ? 1 : 0, "if_can_download",
				album == null ? 0 : Seed.num(album.get("if_can_download")), "performer",
				album == null ? "" : d.names(album.get("anchor_ids")), "speaker_status_name",
				album == null ? "" : ListModuleSubscribe.anchorTitle(album), "cover_base_url", a.get("cover"), "duration_fmt",
				duration(Seed.num(a.get("duration"))), "vod_id", id, "play_url", a.get("play_url"), "anchors_info_list",
				anchors, "play_hls", "");
	}

	static String duration(int seconds) {
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	/** The play list of a radio or programme, with what the player shows about it. */
	private Map<String, Object> playInfo(Map<String, Object> fm, Map<String, Object> holder, List<Integer> audioIds,
			ApiStubServer.Req req) {
		int userId = Seed.num(fm.get("user_id"));
		List<Object> vods = new ArrayList<Object>();
		int total = 0;
		for (int id : audioIds) {
			Map<String, Object> a = Seed.byId(d.seed.list("audios"), id);
			if (a != null) {
				vods.add(playVod(holder, a, req));
				total += Seed.num(a.get("duration"));
			}
		}
		List<Object> tags = new ArrayList<Object>();
		for (Object t : tagsList(holder.get("tag_ids"))) {
			tags.add(((Map<?, ?>) t).get("tag_name"));
		}
		int type = holder == fm ? ListModuleData.FAV_USER_FM : ListModuleData.FAV_PROGRAMME;
		return Seed.map("content_class_name", typeName(holder.get("content_class_id")), "fm_name", fm.get("name"),
				"cover_base_url", ListModuleData.image(holder.get("cover")), "recommendation", Seed.str(holder.get("intro")),
				"total_play_times", Seed.num(holder.get("play_num")), "owner_name", d.nickname(userId), "is_favorite",
				favored(req, type, holder) ? 1 : 0, "favorite_times", favoriteTimes(type, Seed.num(holder.get("id"))),
				"tags_list", tags, "user_fm_id", Seed.num(fm.get("id")), "userid", userId, "user_fm_vod_info_list", vods,
				"audio_num", vods.size(), "duration_fmt", duration(total));
	}

	// ---- reads ----

	/** May the caller see the radio: its owner always, others when it is public and approved. */
	private static boolean visible(Map<String, Object> fm, ApiStubServer.Req req) {
		return mine(fm, req) || Seed.num(fm.get("acl")) == 0 && Seed.num(fm.get("verify_status")) == 2;
	}

	/** The radio square: type 1 newest, 2 most played, 3 recommended; tag_id a type or a style. */
	private Object square(ApiStubServer.Req req) {
		int tag = req.getInt("tag_id", 0);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> fm : ListModuleData.snapshot(radios)) {
			if (Seed.num(fm.get("acl")) == 0 && Seed.num(fm.get("verify_status")) == 2 && (tag == 0
					|| Seed.num(fm.get("content_class_id")) == tag || ListModuleData.intList(fm.get("tag_ids")).contains(tag))) {
				list.add(fm);
			}
		}
		switch (req.getInt("type", 3)) {
		case 1:
			list.sort(Comparator.comparingLong(fm -> -ListModuleData.epoch(fm.get("create_time"))));
			break;
		case 2:
			list.sort(Comparator.comparingInt(fm -> -Seed.num(fm.get("play_num"))));
			break;
		default:
			list.sort(Comparator.comparingInt((Map<String, Object> fm) -> -Seed.num(fm.get("recommend")))
					.thenComparingInt(fm -> -Seed.num(fm.get("play_num"))));
		}
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> fm : ListModuleData.page(list, req)) {
			out.add(privateUser(fm, req));
		}
		return out;
	}

	/** Radios of the style (style_id), most played first; style 0: the recommended ones. */
	private Object recommend(ApiStubServer.Req req) {
		int style = req.getInt("style_id", 0);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> fm : ListModuleData.snapshot(radios)) {
			if (Seed.num(fm.get("acl")) == 0 && Seed.num(fm.get("verify_status")) == 2 && (style == 0
					? Seed.num(fm.get("recommend")) == 1 : ListModuleData.intList(fm.get("tag_ids")).contains(style))) {
				list.add(fm);
			}
		}
		list.sort(Comparator.comparingInt(fm -> -Seed.num(fm.get("play_num"))));
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> fm : ListModuleData.page(list, req)) {
			out.add(privateUser(fm, req));
		}
		return out;
	}

	/** A user's radios (userid, 0: the caller's), newest change first. */
	private Object radioList(ApiStubServer.Req req) throws ApiStubServer.ApiError {
		int userId = req.getInt("userid", 0);
		if (userId == 0) {
			userId = Seed.num(req.requireUser().get("id"));
		} else if (d.user(userId) == null) {
			throw new ApiStubServer.ApiError(ApiStubServer.ERR_NOT_FOUND, "用户不存在");
		}
		List<Map<String, Object>> list = Seed.filter(radios, "user_id", userId);
		list.sort(Comparator.comparingLong(fm -> -ListModuleData.epoch(fm.get("update_time"))));
		List<Map<String, Object>> page = ListModuleData.page(list, req);
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> fm : page) {
			out.add(radioValue(fm, req));
		}
		return Seed.map("owner", Seed.map("nickname", d.nickname(userId), "userid", userId), "maybe",
				Math.max(1, req.getInt("page", 1)) < Seed.pages(list, req), "total", list.size(), "user_fm_list", out);
	}

	/** A radio's programmes; others see only the public ones; rows: only those with audios. */
	private Object programmeList(ApiStubServer.Req req, boolean nonEmptyOnly) throws ApiStubServer.ApiError {
		Map<String, Object> fm = d.need("user_fms", req.getInt("user_fm_id", 0), "电台");
		boolean restrict = nonEmptyOnly && req.getInt("empty_restrict", 0) == 1;
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> p : programmesOf(fm)) {
			if ((mine(fm, req) || Seed.num(p.get("acl")) == 0) && !(restrict && ListModuleData.list(p.get("audio_ids")).isEmpty())) {
				list.add(p);
			}
		}
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> p : ListModuleData.page(list, req)) {
			out.add(programmeRow(p, req));
		}
		return Seed.map("total", list.size(), "programme_list", out);
	}

	/** Playing a radio: its play list; counts a play. */
	private Object playRadio(ApiStubServer.Req req) throws ApiStubServer.ApiError {
		Map<String, Object> fm = d.need("user_fms", req.getInt("user_fm_id", 0), "电台");
		if (!visible(fm, req)) {
			throw new ApiStubServer.ApiError(ERR_NOT_OWNER, "这个电台暂不公开");
		}
		fm.put("play_num", Seed.num(fm.get("play_num")) + 1);
		Map<String, Object> out = playInfo(fm, fm, allAudios(fm), req);
		out.put("audio_num", String.valueOf(out.get("audio_num")));
		return out;
	}

	/** Playing a programme (program_id) of a radio: its play list; counts a play. */
	private Object playProgramme(ApiStubServer.Req req) throws ApiStubServer.ApiError {
		Map<String, Object> p = d.need("user_fm_programmes", req.getInt("program_id", 0), "节目");
		Map<String, Object> fm = radioOf(p);
		if (Seed.num(fm.get("id")) != req.getInt("user_fm_id", Seed.num(fm.get("id")))) {
			throw new ApiStubServer.ApiError(ApiStubServer.ERR_NOT_FOUND, "电台里没有这个节目");
		}
		if (!visible(fm, req) || !mine(fm, req) && Seed.num(p.get("acl")) != 0) {
			throw new ApiStubServer.ApiError(ERR_NOT_OWNER, "这个节目暂不公开");
		}
		p.put("play_num", Seed.num(p.get("play_num")) + 1);
		fm.put("play_num", Seed.num(fm.get("play_num")) + 1);
		Map<String, Object> out = playInfo(fm, p, ListModuleData.intList(p.get("audio_ids")), req);
		out.put("program_id", Seed.num(p.get("id")));
		out.put("program_name", p.get("name"));
		return out;
	}

	// ---- writes ----

	private static String name(ApiStubServer.Req req, String field) throws ApiStubServer.ApiError {
		String name = req.get(field, "").trim();
		if (name.isEmpty()) {
			throw new ApiStubServer.ApiError(ApiStubServer.ERR_BAD_PARAM, "名称不能为空");
		}
		return name;
	}

	/** Checks the audios exist; answers their ids. */
	private List<Integer> audios(String list) throws ApiStubServer.ApiError {
		List<Integer> ids = ListModuleData.ids(list);
		for (int id : ids) {
			d.need("audios", id, "音频");
		}
		return ids;
	}

	private Map<String, Object> createRadio(ApiStubServer.Req req) throws ApiStubServer.ApiError {
		Map<String, Object> me = req.requireUser();
		Map<String, Object> fm = Seed.map("id", d.seed.newId(), "user_id", Seed.num(me.get("id")), "name", name(req, "fm_name"),
				"cover", req.get("cover", "${base}/media/img/userfm_default.png"), "intro", req.get("intro", ""), "content_class_id",
				req.getInt("content_class_id", 0), "tag_ids", ListModuleData.ids(req.get("tag_id_list")), "acl",
				req.getInt("acl", 0), "fm_type", req.getInt("fm_type", 0) == 1 ? 1 : 0, "verify_status", 2, "play_num", 0,
				"recommend", 0, "audio_ids", audios(req.get("audio_id_list")), "aliases", new LinkedHashMap<String, Object>(),
				"create_time", ListModuleData.timeText(ListModuleData.now()));
		touch(fm);
		radios.add(fm);
		return fm;
	}

	/** Edits a radio (user_fm_id), or makes a new one when the id is 0. */
	private Object updateRadio(ApiStubServer.Req req) throws ApiStubServer.ApiError {
		int id = req.getInt("user_fm_id", 0);
		if (id == 0) {
			createRadio(req);
			return ListModuleSubscribe.succ(1);
		}
		Map<String, Object> fm = myRadio(req, id);
		fm.put("name", name(req, "fm_name"));
		fm.put("content_class_id", req.getInt("content_class_id", Seed.num(fm.get("content_class_id"))));
		fm.put("cover", req.get("cover", Seed.str(fm.get("cover"))));
		fm.put("acl", req.getInt("acl", Seed.num(fm.get("acl"))));
		fm.put("intro", req.get("intro") == null ? fm.get("intro") : req.get("intro"));
		if (req.get("tag_id_list") != null) {
			fm.put("tag_ids", ListModuleData.ids(req.get("tag_id_list")));
		}
		touch(fm);
		return ListModuleSubscribe.succ(1);
	}

	private Object deleteRadio(ApiStubServer.Req req) throws ApiStubServer.ApiError {
		Map<String, Object> fm = myRadio(req, req.getInt("user_fm_id", 0));
		synchronized (programmes) {
			programmes.removeIf(p -> Seed.num(p.get("user_fm_id")) == Seed.num(fm.get("id")));
		}
		radios.remove(fm);
		return ListModuleSubscribe.succ(1);
	}

	/** Makes a radio of audios one of programmes: its audios become its first programme. */
	private Object singleToMore(ApiStubServer.Req req) throws ApiStubServer.ApiError {
		Map<String, Object> fm = myRadio(req, req.getInt("user_fm_id", 0));
		if (Seed.num(fm.get("fm_type")) != 1) {
			List<Integer> ids = ListModuleData.intList(fm.get("audio_ids"));
			if (!ids.isEmpty()) {
				programmes.add(newProgramme(fm, Seed.str(fm.get("name")), Seed.str(fm.get("intro")), ids, fm.get("aliases")));
			}
			fm.put("fm_type", 1);
			fm.put("audio_ids", new ArrayList<Object>());
			fm.put("aliases", new LinkedHashMap<String, Object>());
			touch(fm);
		}
		return ListModuleSubscribe.succ(1);
	}

	private Map<String, Object> newProgramme(Map<String, Object> fm, String name, String intro, List<Integer> audioIds,
			Object aliases) {
		return Seed.map("id", d.seed.newId(), "user_fm_id", Seed.num(fm.get("id")), "name", name, "cover", fm.get("cover"),
				"intro", intro, "content_class_id", Seed.num(fm.get("content_class_id")), "tag_ids",
				ListModuleData.intList(fm.get("tag_ids")), "acl", Seed.num(fm.get("acl")), "verify_status", 2, "play_num", 0,
				"audio_ids", new ArrayList<Object>(audioIds), "aliases", aliases instanceof Map ? aliases
						: new LinkedHashMap<String, Object>(), "audio_change_time", ListModuleData.timeText(ListModuleData.now()));
	}

	private Object createProgramme(ApiStubServer.Req req) throws ApiStubServer.ApiError {
		Map<String, Object> fm = myRadio(req, req.getInt("user_fm_id", 0));
		if (Seed.num(fm.get("fm_type")) != 1) {
			throw new ApiStubServer.ApiError(ApiStubServer.ERR_BAD_PARAM, "单集电台不能建节目");
		}
		Map<String, Object> p = newProgramme(fm, name(req, "programme_name"), req.get("programme_intro", ""),
				audios(req.get("audio_id_list")), null);
		if (req.get("cover", "").length() > 0) {
			p.put("cover", req.get("cover"));
		}
		if (req.getInt("content_class_id", 0) != 0) {
			p.put("content_class_id", req.getInt("content_class_id", 0));
		}
		if (req.get("tag_id_list", "").length() > 0) {
			p.put("tag_ids", ListModuleData.ids(req.get("tag_id_list")));
		}
		p.put("acl", req.getInt("acl", Seed.num(p.get("acl"))));
		programmes.add(p);
		touch(fm);
		return Seed.map("user_fm_id", Seed.num(fm.get("id")), "fm_programme_id", Seed.num(p.get("id")));
	}

	private Object updateProgramme(ApiStubServer.Req req) throws ApiStubServer.ApiError {
		Map<String, Object> p = myProgramme(req, req.getInt("fm_programme_id", 0));
		p.put("name", name(req, "programme_name"));
		p.put("intro", req.get("programme_intro") == null ? p.get("intro") : req.get("programme_intro"));
		p.put("content_class_id", req.getInt("content_class_id", Seed.num(p.get("content_class_id"))));
		if (req.get("tag_id_list") != null) {
			p.put("tag_ids", ListModuleData.ids(req.get("tag_id_list")));
		}
		p.put("cover", req.get("cover", Seed.str(p.get("cover"))));
		p.put("acl", req.getInt("acl", Seed.num(p.get("acl"))));
		return ListModuleSubscribe.succ(1);
	}

	/** Adds the audios to the end of the list (skipping those in it), or removes them. */
	private Object editAudios(Map<String, Object> holder, String list, boolean add) throws ApiStubServer.ApiError {
		if (add && holder.containsKey("fm_type") && Seed.num(holder.get("fm_type")) == 1) {
			throw new ApiStubServer.ApiError(ApiStubServer.ERR_BAD_PARAM, "请把音频加到节目里");
		}
		List<Integer> ids = add ? audios(list) : ListModuleData.ids(list);
		if (ids.isEmpty()) {
			throw new ApiStubServer.ApiError(ApiStubServer.ERR_BAD_PARAM, "没有选择音频");
		}
		synchronized (holder) {
			List<Integer> now = ListModuleData.intList(holder.get("audio_ids"));
			for (Integer id : ids) {
				if (!add) {
					now.remove(id);
				} else if (!now.contains(id)) {
					now.add(id);
				}
			}
			holder.put("audio_ids", now);
		}
		changed(holder);
		return ListModuleSubscribe.succ(1);
	}

	/** The listed audios first, in that order, then the others as they were. */
	private Object reorder(Map<String, Object> holder, String list) {
		synchronized (holder) {
			List<Integer> now = ListModuleData.intList(holder.get("audio_ids"));
			List<Integer> order = new ArrayList<Integer>();
			for (Integer id : ListModuleData.ids(list)) {
				if (now.contains(id) && !order.contains(id)) {
					order.add(id);
				}
			}
			for (Integer id : now) {
				if (!order.contains(id)) {
					order.add(id);
				}
			}
			holder.put("audio_ids", order);
		}
		changed(holder);
		return Seed.map("suss", 1);
	}

	@SuppressWarnings("unchecked")
	private Object rename(Map<String, Object> holder, int audioId, String alias) throws ApiStubServer.ApiError {
		if (!ListModuleData.intList(holder.get("audio_ids")).contains(audioId)) {
			throw new ApiStubServer.ApiError(ApiStubServer.ERR_NOT_FOUND, "列表里没有这个音频");
		}
		if (!(holder.get("aliases") instanceof Map)) {
			holder.put("aliases", new LinkedHashMap<String, Object>());
		}
		Map<String, Object> aliases = (Map<String, Object>) holder.get("aliases");
		if (alias == null || alias.trim().isEmpty()) {
			aliases.remove(String.valueOf(audioId));
		} else {
			aliases.put(String.valueOf(audioId), alias.trim());
		}
		return ListModuleSubscribe.succ(1);
	}

	/** A radio's or programme's audio list changed. */
	private void changed(Map<String, Object> holder) {
		if (holder.containsKey("fm_type")) {
			touch(holder);
		} else {
			holder.put("audio_change_time", ListModuleData.timeText(ListModuleData.now()));
			touch(radioOf(holder));
		}
	}

	/** A style of that name: the one there is (is_new false), or a new one of the caller's. */
	private Object createStyle(ApiStubServer.Req req) throws ApiStubServer.ApiError {
		Map<String, Object> me = req.requireUser();
		String name = name(req, "tag_name");
		synchronized (styles) {
			for (Map<String, Object> st : styles) {
				if (name.equals(st.get("name")) && (st.get("owner") == null || Seed.same(st.get("owner"), me.get("id")))) {
					return Seed.map("tag_id", Seed.num(st.get("id")), "is_new", false);
				}
			}
			int id = d.seed.newId();
			styles.add(Seed.map("id", id, "name", name, "owner", Seed.num(me.get("id"))));
			return Seed.map("tag_id", id, "is_new", true);
		}
	}

	// ---- station submissions ----

	/**
	 * Saves a new submission (sub null) or the edit of one. It waits for approval (status 0), unless
	 * its address is that of a station there is: then it is approved as that station.
	 */
	private Map<String, Object> saveSubmission(ApiStubServer.Req req, Map<String, Object> sub) throws ApiStubServer.ApiError {
		Map<String, Object> me = req.requireUser();
		String name = name(req, "name");
		String url = req.get("url", "").trim();
		if (url.isEmpty()) {
			throw new ApiStubServer.ApiError(ApiStubServer.ERR_BAD_PARAM, "电台地址不能为空");
		}
		if (sub == null) {
			sub = Seed.map("id", d.seed.newId(), "user_id", Seed.num(me.get("id")), "status", 0, "fm_id", 0);
			submissions.add(0, sub);
		}
		sub.put("name", name);
		sub.put("url", url);
		sub.put("intro", req.get("intro", ""));
		sub.put("country_id", req.getInt("country_id", 0));
		sub.put("lang_id", req.getInt("lang_id", 0));
		sub.put("content_class_id", req.getInt("content_class_id", 0));
		sub.put("frequency", req.get("frequency", ""));
		for (Map<String, Object> fm : ListModuleData.snapshot(d.seed.list("fms"))) {
			if (url.equals(d.server.withBase(Seed.str(fm.get("live_url"))))) {
				sub.put("status", 1);
				sub.put("fm_id", Seed.num(fm.get("id")));
			}
		}
		return sub;
	}

	/** The caller's submissions of the status (1 approved, 0 waiting), newest first. */
	private Object submissionList(ApiStubServer.Req req) throws ApiStubServer.ApiError {
		Map<String, Object> me = req.requireUser();
		int status = req.getInt("status", 1);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> sub : Seed.filter(submissions, "user_id", me.get("id"))) {
			if (Seed.num(sub.get("status")) == status) {
				list.add(sub);
			}
		}
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> sub : ListModuleData.page(list, req)) {
			int fmId = Seed.num(sub.get("fm_id"));
			out.add(Seed.map("rec_id", Seed.num(sub.get("id")), "fm_id", String.valueOf(fmId), "name", sub.get("name"), "intro",
					Seed.str(sub.get("intro")), "url", sub.get("url"), "country_id", Seed.num(sub.get("country_id")),
					"country_name", pickName(sub.get("country_id"), "countries"), "lang_id",
					Seed.num(sub.get("lang_id")), "lang_name", pickName(sub.get("lang_id"), "languages"),
					"content_class_id", Seed.num(sub.get("content_class_id")), "content_class_name",
					contentClass(Seed.num(sub.get("content_class_id"))), "is_favorite",
					fmId != 0 && d.isFavorite(ListModuleData.owner(req), ListModuleData.FAV_FM, fmId) ? 1 : 0, "frequency",
					Seed.str(sub.get("frequency"))));
		}
		return Seed.map("total_records", list.size(), "total_page", Seed.pages(list, req), "page",
				Math.max(1, req.getInt("page", 1)), "limit", Seed.pageSize(req), "live_clue_list", out);
	}

	/** The name of a country or language of the pickers' lists ({id, name}). */
	private String pickName(Object id, String list) {
		Map<String, Object> m = Seed.byId(d.seed.list(list), Seed.num(id));
		return m == null ? "" : Seed.str(m.get("name"));
	}

	/**
	 * A station content type as {name, children}, as the type picker offers them: the station types,
	 * the music types ("yinyue") under the music class.
	 */
	private Map<String, Object> contentClass(int id) {
		Map<String, Object> music = d.seed.obj("music_class");
		Map<String, Object> t = Seed.byId(d.seed.list("radio_types"), id);
		List<Object> children = new ArrayList<Object>();
		String name = "";
		if (t != null && "yinyue".equals(t.get("tag"))) {
			name = Seed.str(music.get("name"));
			children.add(Seed.str(t.get("name")));
		} else if (t != null) {
			name = Seed.str(t.get("name"));
		} else if (id != 0 && id == Seed.num(music.get("id"))) {
			name = Seed.str(music.get("name"));
		}
		return Seed.map("name", name, "children", children);
	}
}
