/*
 * Part of the API server stand-in (see ApiStubServer): accounts (SMS codes, register, phone / QQ /
 * Weibo login, password reset, profile), uploads, fans and follows, the privacy of letters, the
 * user page and notices. Comments, letters and forwards are in AccountModuleSocial. Users, follows
 * and what is written are kept in the server's Seed (users, live_follows and the lists of
 * seed-account.json), the SMS codes sent in this module.
 */
package apistub;

import apistub.ApiStubServer.ApiError;
import apistub.ApiStubServer.Part;
import apistub.ApiStubServer.Req;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AccountModule {

	/** The phone has no account (login, reset, code for a reset). */
	public static final int ERR_NOT_REGISTERED = 101001;
	/** Wrong password at login. */
	public static final int ERR_WRONG_PASSWORD = 101002;
	/** No code was sent to the phone, or another one. */
	public static final int ERR_WRONG_CODE = 101003;
	/** The code is older than CODE_VALID_SECONDS. */
	public static final int ERR_CODE_EXPIRED = 101004;
	/** The phone has an account already (register, code for a register). */
	public static final int ERR_REGISTERED = 101005;

	/** How long a code may be used. */
	static final int CODE_VALID_SECONDS = 600;

	/** The key the app's ParamEncryptor shares with the server (pass_encrypt 1: AES/ECB, URL-safe Base64). */
	private static final String PARAM_KEY = "TingTingParamKey";

	/** The last code sent to each phone, over all servers of this process, for tests. */
	private static final Map<String, String> LAST_CODES = new ConcurrentHashMap<String, String>();

	private static final SecureRandom RANDOM = new SecureRandom();

	final ApiStubServer server;
	final Seed seed;
	final List<Map<String, Object>> users;
	final List<Map<String, Object>> liveFollows;
	/** Codes sent, by phone: {code, type, time}. */
	private final Map<String, Map<String, Object>> codes = new ConcurrentHashMap<String, Map<String, Object>>();
	AccountModuleSocial social;

	private AccountModule(ApiStubServer server) {
		this.server = server;
		this.seed = server.seed;
		this.users = server.users;
		seed.load("seed-account.json");
		this.liveFollows = seed.list("live_follows");
	}

	static void register(ApiStubServer server) {
		AccountModule m = new AccountModule(server);
		m.social = new AccountModuleSocial(m);
		m.routes();
		m.social.routes();
	}

	/** The last SMS code sent to the phone (the app never reads it from the answer), or null. */
	public static String lastCode(String phone) {
		return LAST_CODES.get(phone);
	}

	/** Routes a path; calls run one at a time, as they change shared lists and maps. */
	void route(String path, ApiStubServer.Handler handler) {
		server.route(path, req -> {
			synchronized (this) {
				return handler.handle(req);
			}
		});
	}

	private void routes() {
		route("/user/code/send", this::sendCode);
		route("/user/code/check", req -> {
			checkCode(req.get("mobile"), req.getInt("code_type", 1), req.get("code"), false);
			return Seed.map("succ", 1);
		});
		route("/user/register", this::registerUser);
		route("/user/login", this::phoneLogin);
		route("/user/login/qq", req -> tokenLogin(req, "qq_token", req.get("tencent_token"), "QQ用户"));
		route("/user/login/weibo", req -> tokenLogin(req, "weibo_token", req.get("weibo_token"), "微博用户"));
		route("/user/password/reset", this::resetPassword);
		route("/user/info", this::userPage);
		route("/user/update", this::updateProfile);
		route("/upload/file", this::upload);
		route("/upload/audio", this::upload);
		route("/user/fans", this::fansList);
		route("/user/follow", req -> followList(req, false));
		route("/forward/followers", req -> followList(req, true));
		route("/user/attention", this::setMessageAcl);
		route("/follow/album", req -> followUser(req, true));
		route("/follow/album/cancel", req -> followUser(req, false));
		route("/follow/live", req -> followLive(req, true));
		route("/follow/live/cancel", req -> followLive(req, false));
		route("/user/notice", req -> {
			int me = Seed.num(req.requireUser().get("id"));
			return Seed.map("notice", social.mentions(me), "message", social.unreadLetters(me));
		});
	}

	// ---- codes, register, login ----

	private Object sendCode(Req req) throws ApiError {
		String phone = phone(req);
		int type = req.getInt("code_type", 1);
		Map<String, Object> u = Seed.find(users, "phone", phone);
		if (type == 1 && u != null) {
			throw new ApiError(ERR_REGISTERED, "该手机号已注册");
		}
		if (type != 1 && u == null) {
			throw new ApiError(ERR_NOT_REGISTERED, "该手机号未注册");
		}
		String code = String.format("%04d", RANDOM.nextInt(10000));
		int time = now();
		codes.put(phone, Seed.map("code", code, "type", type, "time", time));
		LAST_CODES.put(phone, code);
		return Seed.map("mobile", phone, "timestamp", time);
	}

	/** Throws unless the code is the one last sent to the phone for this purpose and still valid. */
	private void checkCode(String phone, int type, String code, boolean use) throws ApiError {
		Map<String, Object> sent = phone == null ? null : codes.get(phone);
		if (sent == null || Seed.num(sent.get("type")) != type || !Seed.str(sent.get("code")).equals(code)) {
			throw new ApiError(ERR_WRONG_CODE, "验证码错误");
		}
		if (now() - Seed.num(sent.get("time")) > CODE_VALID_SECONDS) {
			throw new ApiError(ERR_CODE_EXPIRED, "验证码已过期，请重新获取");
		}
		if (use) {
			codes.remove(phone);
		}
	}

	private Object registerUser(Req req) throws ApiError {
		String phone = phone(req);
		String password = password(req);
		if (Seed.find(users, "phone", phone) != null) {
			throw new ApiError(ERR_REGISTERED, "该手机号已注册");
		}
		checkCode(phone, 1, req.get("code"), true);
		String nickname = req.get("nickname", "听友" + phone.substring(phone.length() - 4));
		Map<String, Object> u = newUser(nickname);
		u.put("phone", phone);
		u.put("password", password);
		return loggedIn(u, true);
	}

	private Object phoneLogin(Req req) throws ApiError {
		String phone = phone(req);
		String password = password(req);
		Map<String, Object> u = Seed.find(users, "phone", phone);
		if (u == null) {
			throw new ApiError(ERR_NOT_REGISTERED, "该手机号未注册");
		}
		if (!password.equals(Seed.str(u.get("password")))) {
			throw new ApiError(ERR_WRONG_PASSWORD, "密码错误");
		}
		return loggedIn(u, false);
	}

	/** Signs in with a platform token (the Umeng stand-in gives one per platform): its user, made on first use. */
	private Object tokenLogin(Req req, String field, String token, String namePrefix) throws ApiError {
		if (token == null || token.isEmpty()) {
			throw new ApiError(ApiStubServer.ERR_BAD_PARAM, "授权失败");
		}
		Map<String, Object> u = Seed.find(users, field, token);
		boolean isNew = u == null;
		if (isNew) {
			u = newUser(namePrefix);
			u.put("nickname", namePrefix + u.get("id"));
			u.put(field, token);
		}
		return loggedIn(u, isNew);
	}

	private Object resetPassword(Req req) throws ApiError {
		String phone = phone(req);
		String password = password(req);
		Map<String, Object> u = Seed.find(users, "phone", phone);
		if (u == null) {
			throw new ApiError(ERR_NOT_REGISTERED, "该手机号未注册");
		}
		checkCode(phone, 2, req.get("code"), true);
		u.put("password", password);
		return Seed.map("succ", 1);
	}

	private static String phone(Req req) throws ApiError {
		String phone = req.get("mobile", "").trim();
		if (!phone.matches("1\\d{10}")) {
			throw new ApiError(ApiStubServer.ERR_BAD_PARAM, "手机号格式不正确");
		}
		return phone;
	}

	/** The password as typed: decrypted as ParamEncryptor encrypts it when pass_encrypt is 1. */
	private static String password(Req req) throws ApiError {
		String password = req.get("password", "");
		if (!"1".equals(req.get("pass_encrypt"))) {
			return password;
		}
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(PARAM_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
			return new String(cipher.doFinal(Base64.getUrlDecoder().decode(password.trim())), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new ApiError(ApiStubServer.ERR_BAD_PARAM, "密码格式错误");
		}
	}

	private Map<String, Object> newUser(String nickname) {
		Map<String, Object> u = Seed.map("id", seed.newId(), "nickname", nickname, "phone", "", "password", "",
				"avatar", "", "signature", "", "sex", 0, "vip_level", 0, "auth_state", 0, "city", "",
				"fans_ids", new ArrayList<Object>(), "follow_ids", new ArrayList<Object>(), "message_acl", 0);
		users.add(u);
		return u;
	}

	/** A new session for the user, answered as the UserInfo the app stores. */
	private Map<String, Object> loggedIn(Map<String, Object> u, boolean isNew) {
		String key = UUID.randomUUID().toString().replace("-", "");
		server.sessions.put(key, Seed.num(u.get("id")));
		Map<String, Object> info = userInfo(u);
		info.put("fans_total", fans(Seed.num(u.get("id"))).size());
		info.put("follow_total", followTotal(u));
		info.put("is_new_user", isNew ? 1 : 0);
		info.put("session_key", key);
		return info;
	}

	// ---- profile, uploads ----

	/** The fields of UserInfo the user page and the login answer share. */
	Map<String, Object> userInfo(Map<String, Object> u) {
		int id = Seed.num(u.get("id"));
		int level = Seed.num(u.get("vip_level"));
		Map<String, Object> fm = anchorFm(id);
		return Seed.map("userid", id, "nickname", Seed.str(u.get("nickname")), "face_url", Seed.str(u.get("avatar")),
				"gender", Seed.num(u.get("sex")), "location", Seed.str(u.get("city")),
				"sign", Seed.str(u.get("signature")), "anchor_intro", Seed.str(u.get("anchor_intro")),
				"message_acl", Seed.num(u.get("message_acl")), "vip_level", level,
				"auth_state", Seed.num(u.get("auth_state")), "anchor_id", level == 2 ? id : 0,
				"anchor_fm_info", Seed.map("display", fm == null ? 0 : 1,
						"frequency", fm == null ? "" : Seed.str(fm.get("frequency")),
						"name", fm == null ? "" : Seed.str(fm.get("name")), "fm_id", fm == null ? 0 : Seed.num(fm.get("id"))));
	}

	/** {userid, nickname, face_url} of a user, empty values for none. */
	Map<String, Object> brief(Map<String, Object> u) {
		return Seed.map("userid", u == null ? 0 : Seed.num(u.get("id")), "nickname", u == null ? "" : Seed.str(u.get("nickname")),
				"face_url", u == null ? "" : Seed.str(u.get("avatar")));
	}

	Map<String, Object> user(int id) {
		return Seed.byId(users, id);
	}

	/** The user page (read by hand in UserInfoReadTask): counts, view_user_info and, with list_detail 1, the lists. */
	private Object userPage(Req req) throws ApiError {
		int viewer = req.userId();
		int id = req.getInt("view_userid", 0);
		Map<String, Object> u = user(id == 0 ? viewer : id);
		if (u == null) {
			throw new ApiError(ApiStubServer.ERR_NOT_FOUND, "用户不存在");
		}
		id = Seed.num(u.get("id"));
		List<Map<String, Object>> albums = new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> podcasts = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> a : seed.list("albums")) {
			if (has(a.get("anchor_ids"), id)) {
				(Seed.num(a.get("type")) == 3 ? podcasts : albums).add(albumItem(a));
			}
		}
		List<Map<String, Object>> programs = programs(id);
		List<Map<String, Object>> radios = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> fm : Seed.filter(seed.list("user_fms"), "user_id", id)) {
			radios.add(radioItem(fm, viewer));
		}
		List<Map<String, Object>> forwards = social.forwardsOf(id);
		Map<String, Object> page = Seed.map("can_send_message", viewer != 0 && viewer != id && mayWrite(user(viewer), u) ? 1 : 0,
				"is_follow", viewer != 0 && follows(user(viewer), id) ? 1 : 0, "is_fans", follows(u, viewer) ? 1 : 0,
				"follow_total", followTotal(u), "fans_total", fans(id).size(), "album_total", albums.size(),
				"podcast_total", podcasts.size(), "program_total", programs.size(), "user_fm_total", radios.size(),
				"forward_total", forwards.size(), "view_user_info", userInfo(u));
		if (req.getInt("list_detail", 1) == 1) {
			page.put("album_list", albums.subList(0, Math.min(5, albums.size())));
			page.put("podcast_album_list", podcasts.subList(0, Math.min(3, podcasts.size())));
			page.put("program_list", programs.subList(0, Math.min(3, programs.size())));
			page.put("user_fm_list", radios.subList(0, Math.min(3, radios.size())));
			page.put("forward_list", forwards.subList(0, Math.min(10, forwards.size())));
		}
		return page;
	}

	/** An album of the user page (UserAlbumInfo). */
	private Map<String, Object> albumItem(Map<String, Object> a) {
		return Seed.map("album_id", Seed.num(a.get("id")), "title", Seed.str(a.get("title")),
				"cover_base_url", Seed.str(a.get("cover")),
				"vod_num", Seed.filter(seed.list("audios"), "album_id", a.get("id")).size(),
				"update_vod_time", epoch(Seed.str(a.get("update_time"))));
	}

	/** A private radio of the user page (MyPrivateRadioValue), from ListModule's "user_fms" and "user_fm_programmes". */
	private Map<String, Object> radioItem(Map<String, Object> fm, int viewer) {
		List<Map<String, Object>> progs = Seed.filter(seed.list("user_fm_programmes"), "user_fm_id", fm.get("id"));
		List<Object> audios = new ArrayList<Object>(ids(fm, "audio_ids"));
		for (Map<String, Object> p : progs) {
			audios.addAll(ids(p, "audio_ids"));
		}
		Map<String, Object> last = audios.isEmpty() ? null : Seed.byId(seed.list("audios"), Seed.num(audios.get(audios.size() - 1)));
		return Seed.map("user_fm_id", Seed.num(fm.get("id")), "fm_name", Seed.str(fm.get("name")),
				"cover_base_url", Seed.str(fm.get("cover")), "audio_num", audios.size(), "programme_num", progs.size(),
				"acl", Seed.num(fm.get("acl")), "update_time", epoch(Seed.str(fm.get("update_time"))),
				"is_permit", Seed.num(fm.get("acl")) == 0 || Seed.same(fm.get("user_id"), viewer),
				"total_play_times", Seed.num(fm.get("play_num")),
				"first_programme_name", progs.isEmpty() ? "" : Seed.str(progs.get(0).get("name")),
				"latest_audio_name", last == null ? "" : Seed.str(last.get("title")), "fm_type", Seed.num(fm.get("fm_type")),
				"verify_status", Seed.num(fm.get("verify_status")));
	}

	/** The station programmes the user presents (UserInfoReadResponse.ProgramInfo), once each. */
	private List<Map<String, Object>> programs(int userId) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		String hm = clock("HH:mm", System.currentTimeMillis());
		for (Map<String, Object> s : seed.list("schedules")) {
			Map<String, Object> fm = Seed.byId(seed.list("fms"), Seed.num(s.get("fm_id")));
			for (Object o : (List<?>) s.get("programs")) {
				@SuppressWarnings("unchecked")
				Map<String, Object> p = (Map<String, Object>) o;
				if (fm == null || !has(p.get("anchor_ids"), userId)) {
					continue;
				}
				Map<String, Object> album = Seed.find(seed.list("albums"), "program_id", p.get("id"));
				boolean on = hm.compareTo(Seed.str(p.get("st"))) >= 0 && hm.compareTo(Seed.str(p.get("et"))) < 0;
				out.add(Seed.map("program_id", Seed.num(p.get("id")), "name", Seed.str(p.get("name")),
						"cover_base_url", album != null ? Seed.str(album.get("cover")) : Seed.str(fm.get("cover")),
						"fm_id", Seed.num(fm.get("id")), "fm_name", Seed.str(fm.get("name")),
						"frequency", Seed.str(fm.get("frequency")), "kt_live_url", Seed.str(fm.get("live_url")),
						"album_type", album == null ? 0 : Seed.num(album.get("type")), "is_showing", on ? 1 : 0,
						"album_id", album == null ? 0 : Seed.num(album.get("id")),
						"total_play_times", album == null ? 0 : Seed.num(album.get("play_num"))));
			}
		}
		return out;
	}

	/** The first station on which the user presents a programme, or null. */
	private Map<String, Object> anchorFm(int userId) {
		for (Map<String, Object> s : seed.list("schedules")) {
			for (Object p : (List<?>) s.get("programs")) {
				if (has(((Map<?, ?>) p).get("anchor_ids"), userId)) {
					return Seed.byId(seed.list("fms"), Seed.num(s.get("fm_id")));
				}
			}
		}
		return null;
	}

	private Object updateProfile(Req req) throws ApiError {
		Map<String, Object> u = req.requireUser();
		if (!req.get("face", "").isEmpty()) {
			u.put("avatar", fileUrl(req.get("face")));
		}
		if (req.get("nickname") != null) {
			u.put("nickname", req.get("nickname"));
		}
		if (req.get("sign") != null) {
			u.put("signature", req.get("sign"));
		}
		return Seed.map("succ", 1);
	}

	/** A multipart upload (AudioUploadTask: type, sub, file): kept under a new name and served under /files/. */
	private Object upload(Req req) throws ApiError {
		req.requireUser();
		Part file = req.files.get("file");
		if (file == null || file.data.length == 0) {
			throw new ApiError(ApiStubServer.ERR_BAD_PARAM, "没有上传文件");
		}
		String type = req.get("type", "audio");
		String sub = req.get("sub", "x");
		int dot = file.fileName == null ? -1 : file.fileName.lastIndexOf('.');
		String ext = dot >= 0 ? file.fileName.substring(dot) : "pic".equals(type) ? ".jpg" : ".amr";
		String name = sub.replaceAll("[^A-Za-z0-9]", "") + "_" + seed.newId() + ext.replaceAll("[^A-Za-z0-9.]", "");
		server.uploads.put(name, file.data);
		return Seed.map("path", type + "/" + sub + "/" + name, "url", "${base}/files/" + name);
	}

	/** The address of an uploaded file from the path the upload answered (a full address stays as it is). */
	static String fileUrl(String path) {
		if (path == null || path.isEmpty() || path.startsWith("http") || path.startsWith("${base}")) {
			return path == null ? "" : path;
		}
		return "${base}/files/" + path.substring(path.lastIndexOf('/') + 1);
	}

	// ---- fans, follows, privacy ----

	@SuppressWarnings("unchecked")
	static List<Object> ids(Map<String, Object> u, String key) {
		Object v = u.get(key);
		if (!(v instanceof List)) {
			v = new ArrayList<Object>();
			u.put(key, v);
		}
		return (List<Object>) v;
	}

	static boolean has(Object list, int id) {
		if (list instanceof List) {
			for (Object o : (List<?>) list) {
				if (Seed.num(o) == id) {
					return true;
				}
			}
		}
		return false;
	}

	boolean follows(Map<String, Object> u, int id) {
		return u != null && id != 0 && has(u.get("follow_ids"), id);
	}

	/** The users who follow the user. */
	List<Map<String, Object>> fans(int id) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		synchronized (users) {
			for (Map<String, Object> u : users) {
				if (follows(u, id)) {
					out.add(u);
				}
			}
		}
		return out;
	}

	private int followTotal(Map<String, Object> u) {
		return ids(u, "follow_ids").size() + Seed.filter(liveFollows, "user_id", u.get("id")).size();
	}

	/** Whether the sender may write to the receiver under the receiver's message_acl (0 all, 1 who follow him, 2 mutual). */
	boolean mayWrite(Map<String, Object> sender, Map<String, Object> receiver) {
		int from = Seed.num(sender.get("id"));
		int to = Seed.num(receiver.get("id"));
		switch (Seed.num(receiver.get("message_acl"))) {
			case 1:
				return follows(sender, to);
			case 2:
				return follows(sender, to) && follows(receiver, from);
			default:
				return true;
		}
	}

	/** A row of the fans or follow lists (FansItemInfo / FollowItemInfo / FollwersInfo) for a user. */
	private Map<String, Object> userRow(Map<String, Object> u, Map<String, Object> viewer) {
		int id = Seed.num(u.get("id"));
		int me = viewer == null ? 0 : Seed.num(viewer.get("id"));
		return Seed.map("userid", id, "id", id, "nickname", Seed.str(u.get("nickname")), "name", Seed.str(u.get("nickname")),
				"gender", Seed.num(u.get("sex")), "type", "user", "face_url", Seed.str(u.get("avatar")), "covers_url", "",
				"follow_ta", follows(viewer, id) ? 1 : 0, "follow_me", follows(u, me) ? 1 : 0, "fans_total", fans(id).size());
	}

	private Object fansList(Req req) throws ApiError {
		Map<String, Object> viewer = req.user();
		List<Map<String, Object>> all = fans(viewedId(req));
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> u : Seed.page(all, req)) {
			rows.add(userRow(u, viewer));
		}
		return Seed.map("page", req.getInt("page", 1), "limit", Seed.pageSize(req), "fans_user_list", rows,
				"fans_total", all.size());
	}

	/** Who the user follows: users, then (unless only users are asked for) stations, albums and programmes. */
	private Object followList(Req req, boolean usersOnly) throws ApiError {
		Map<String, Object> viewer = req.user();
		Map<String, Object> u = user(viewedId(req));
		if (u == null) {
			throw new ApiError(ApiStubServer.ERR_NOT_FOUND, "用户不存在");
		}
		List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
		for (Object id : ids(u, "follow_ids")) {
			Map<String, Object> f = user(Seed.num(id));
			if (f != null) {
				all.add(userRow(f, viewer));
			}
		}
		if (!usersOnly) {
			for (Map<String, Object> lf : Seed.filter(liveFollows, "user_id", u.get("id"))) {
				Map<String, Object> row = objectRow(Seed.str(lf.get("object_type")), Seed.num(lf.get("object_id")), viewer);
				if (row != null) {
					all.add(row);
				}
			}
		}
		return Seed.map("page", req.getInt("page", 1), "limit", Seed.pageSize(req), "follow_list", Seed.page(all, req),
				"follow_total", all.size());
	}

	/** view_userid, or the caller when it is absent. */
	private static int viewedId(Req req) throws ApiError {
		int id = req.getInt("view_userid", 0);
		return id != 0 ? id : Seed.num(req.requireUser().get("id"));
	}

	/** A followed station / album / programme as a follow row, or null when it is gone. */
	private Map<String, Object> objectRow(String type, int id, Map<String, Object> viewer) {
		Map<String, Object> o = liveObject(type, id);
		if (o == null) {
			return null;
		}
		int followers = 0;
		boolean mine = false;
		synchronized (liveFollows) {
			for (Map<String, Object> lf : liveFollows) {
				if (type.equals(lf.get("object_type")) && Seed.num(lf.get("object_id")) == id) {
					followers++;
					mine |= viewer != null && Seed.same(lf.get("user_id"), viewer.get("id"));
				}
			}
		}
		return Seed.map("id", id, "name", Seed.str(o.get(o.containsKey("title") ? "title" : "name")), "type", type,
				"face_url", "", "covers_url", Seed.str(o.get("cover")), "follow_ta", mine ? 1 : 0, "follow_me", 0,
				"fans_total", followers);
	}

	/** The station ("fm"), album ("album") or programme ("program", with its station's cover) of a live follow. */
	private Map<String, Object> liveObject(String type, int id) {
		if ("fm".equals(type)) {
			return Seed.byId(seed.list("fms"), id);
		}
		if ("album".equals(type)) {
			return Seed.byId(seed.list("albums"), id);
		}
		Map<String, Object> p = "program".equals(type) ? program(id) : null;
		if (p != null) {
			return Seed.map("name", p.get("name"), "cover", Seed.byId(seed.list("fms"), Seed.num(p.get("fm_id"))).get("cover"));
		}
		return null;
	}

	/** A station programme of the schedules with its fm_id added, or null. */
	@SuppressWarnings("unchecked")
	Map<String, Object> program(int id) {
		for (Map<String, Object> s : seed.list("schedules")) {
			for (Object p : (List<?>) s.get("programs")) {
				if (Seed.num(((Map<?, ?>) p).get("id")) == id && Seed.byId(seed.list("fms"), Seed.num(s.get("fm_id"))) != null) {
					Map<String, Object> copy = Seed.pick((Map<String, Object>) p);
					copy.put("fm_id", s.get("fm_id"));
					return copy;
				}
			}
		}
		return null;
	}

	/** FOLLOW_ALBUM_URL / UNFOLLOW_ALBUM_URL: SocialActions follows a USER with them (follow_userid). */
	private Object followUser(Req req, boolean follow) throws ApiError {
		Map<String, Object> me = req.requireUser();
		int myId = Seed.num(me.get("id"));
		Map<String, Object> other = user(req.getInt("follow_userid", 0));
		if (other == null) {
			throw new ApiError(ApiStubServer.ERR_NOT_FOUND, "用户不存在");
		}
		int otherId = Seed.num(other.get("id"));
		if (otherId == myId) {
			throw new ApiError(ApiStubServer.ERR_BAD_PARAM, "不能关注自己");
		}
		setMember(ids(me, "follow_ids"), otherId, follow);
		setMember(ids(other, "fans_ids"), myId, follow);
		return Seed.map("is_follow", follow ? 1 : 0, "is_fans", follows(other, myId) ? 1 : 0);
	}

	private static void setMember(List<Object> ids, int id, boolean in) {
		if (in && !has(ids, id)) {
			ids.add((long) id);
		} else if (!in) {
			ids.removeIf(o -> Seed.num(o) == id);
		}
	}

	/** FOLLOW_LIVE_URL / UNFOLLOW_LIVE_URL: a station, album or programme (object_type, object_id). */
	private Object followLive(Req req, boolean follow) throws ApiError {
		Map<String, Object> me = req.requireUser();
		String type = req.get("object_type", "");
		int id = req.getInt("object_id", 0);
		if (liveObject(type, id) == null) {
			throw new ApiError(ApiStubServer.ERR_NOT_FOUND, "关注的内容不存在");
		}
		synchronized (liveFollows) {
			liveFollows.removeIf(lf -> Seed.same(lf.get("user_id"), me.get("id")) && type.equals(lf.get("object_type"))
					&& Seed.num(lf.get("object_id")) == id);
			if (follow) {
				liveFollows.add(Seed.map("user_id", Seed.num(me.get("id")), "object_type", type, "object_id", id));
			}
		}
		return Seed.map("is_follow", follow ? 1 : 0, "is_fans", 0);
	}

	private Object setMessageAcl(Req req) throws ApiError {
		Map<String, Object> u = req.requireUser();
		int acl = req.getInt("message_acl", -1);
		if (acl < 0 || acl > 2) {
			throw new ApiError(ApiStubServer.ERR_BAD_PARAM, "参数错误");
		}
		u.put("message_acl", acl);
		return Seed.map("succ", 1);
	}

	// ---- time ----

	static int now() {
		return (int) (System.currentTimeMillis() / 1000);
	}

	/** "yyyy-MM-dd HH:mm:ss" (Beijing time) in seconds, 0 when unreadable. */
	static long epoch(String time) {
		try {
			return format("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000;
		} catch (ParseException e) {
			return 0;
		}
	}

	/** The time in the pattern, Beijing time. */
	static String clock(String pattern, long millis) {
		return format(pattern).format(new Date(millis));
	}

	private static SimpleDateFormat format(String pattern) {
		SimpleDateFormat f = new SimpleDateFormat(pattern);
		f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
		return f;
	}
}
