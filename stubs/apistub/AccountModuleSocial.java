/*
 * Part of the API server stand-in (see ApiStubServer): the social calls of AccountModule, i.e.
 * comments (text and voice, replies, digg and egg per user), private letters (send, a conversation
 * paged by min_id / max_id, the new-letter list) and forwards. They are kept in the Seed lists
 * "comments", "letters" and "forwards" (seeded by seed-account.json, whose "ago" minutes become
 * ctime at start).
 */
package apistub;

import apistub.ApiStubServer.ApiError;
import apistub.ApiStubServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps comments, private letters and forwards as mutable maps in three seed lists; the
 * constructor fills in any missing ctime from the "ago" minutes and runs summarize on each
 * comment, and routes() registers the handlers with the account module. Handlers that write call
 * requireUser, take new ids from seed.newId and append maps, while reads build response maps that
 * join authors through account.brief and content looked up in other seed lists. Letters carry
 * "listed" and "read" flags: letterUsers sets "listed" on each unseen letter it returns, so it
 * appears in the new list only once, and letterList sets both flags on the caller's received
 * letters in the returned page, which lowers the unreadLetters count.
 */
class AccountModuleSocial {

	/** The receiver's message_acl refuses letters from the sender (LetterChatRetrySendCallback). */
	static final int ERR_LETTER_REFUSED = 109003;

	/** Forward content_type as the app sends it → the number GetUserForwardListTask reads. */
	private static final Map<String, Integer> FORWARD_TYPES = new LinkedHashMap<String, Integer>();

	static {
		FORWARD_TYPES.put("vod", 1);
		FORWARD_TYPES.put("album", 2);
		FORWARD_TYPES.put("program", 3);
		FORWARD_TYPES.put("fm", 4);
		FORWARD_TYPES.put("speech", 5);
		FORWARD_TYPES.put("userfm", 8);
		FORWARD_TYPES.put("userfm_programme", 9);
	}

	private final AccountModule account;
	private final Seed seed;
	private final List<Map<String, Object>> comments;
	private final List<Map<String, Object>> letters;
	private final List<Map<String, Object>> forwards;

	AccountModuleSocial(AccountModule account) {
		this.account = account;
		this.seed = account.seed;
		comments = seed.list("comments");
		letters = seed.list("letters");
		forwards = seed.list("forwards");
		for (List<Map<String, Object>> list : Arrays.asList(comments, letters, forwards)) {
			for (Map<String, Object> m : list) {
				if (!m.containsKey("ctime")) {
					m.put("ctime", AccountModule.now() - Seed.num(m.get("ago")) * 60);
				}
			}
		}
		for (Map<String, Object> c : comments) {
			summarize(c);
		}
	}

	void routes() {
		account.route("/comment/add", this::addComment);
		account.route("/comment/list", this::commentList);
		account.route("/comment/total",
				req -> Seed.map("total", commentsOn(req.getInt("obj_type", 0), req.getInt("obj_id", 0)).size()));
		account.route("/comment/digg", req -> mark(req, "digg_users", "new_digg_data"));
		account.route("/comment/egg", req -> mark(req, "egg_users", "new_egg_data"));
		account.route("/letter/send", this::sendLetter);
		account.route("/letter/list", this::letterList);
		account.route("/letter/users", this::letterUsers);
		account.route("/forward/add", this::addForward);
		account.route("/forward/delete", this::deleteForward);
		account.route("/user/forward/list", this::forwardList);
	}

	// ---- comments ----

	/** COMMENT_URL: one comment on each (obj_type_list, obj_id_list) pair whose id is not 0, e.g. "2,3" / "5,2". */
	private Object addComment(Req req) throws ApiError {
		Map<String, Object> me = req.requireUser();
		String[] types = req.get("obj_type_list", "").split(",");
		String[] ids = req.get("obj_id_list", "").split(",");
		List<Object> objs = new ArrayList<Object>();
		for (int i = 0; i < types.length && i < ids.length; i++) {
			int type = toInt(types[i]);
			int id = toInt(ids[i]);
			if (id == 0) {
				continue;
			}
			if (commentTarget(type, id) == null) {
				throw new ApiError(type < 1 || type > 4 ? ApiStubServer.ERR_BAD_PARAM : ApiStubServer.ERR_NOT_FOUND,
						"评论的内容不存在");
			}
			objs.add(Seed.map("type", type, "id", id));
		}
		if (objs.isEmpty()) {
			throw new ApiError(ApiStubServer.ERR_BAD_PARAM, "参数错误");
		}
		int contentType = req.getInt("content_type", 1);
		String text = req.get("audio_text", "");
		String audio = AccountModule.fileUrl(req.get("audio_url", ""));
		if (contentType == 0 ? audio.isEmpty() : text.trim().isEmpty()) {
			throw new ApiError(ApiStubServer.ERR_BAD_PARAM, contentType == 0 ? "语音上传失败" : "评论内容不能为空");
		}
		int replyTo = 0;
		if (req.getInt("reply_type", 0) == 1) {
			Map<String, Object> r = account.user(toInt(req.get("reply_obj", "")));
			if (r == null) {
				throw new ApiError(ApiStubServer.ERR_NOT_FOUND, "回复的用户不存在");
			}
			replyTo = Seed.num(r.get("id"));
		}
		int id = seed.newId();
		int now = AccountModule.now();
		comments.add(summarize(Seed.map("id", id, "objs", objs, "user_id", me.get("id"), "content_type", contentType == 0 ? 0 : 1,
				"text", text, "audio_url", audio, "duration", req.getInt("duration", 0), "reply_user_id", replyTo,
				"client", req.get("client", ""), "ctime", now, "digg_users", new ArrayList<Object>(),
				"egg_users", new ArrayList<Object>())));
		for (Object o : objs) {
			Map<?, ?> pair = (Map<?, ?>) o;
			if (Seed.num(pair.get("type")) == 2) {
				Map<String, Object> audioEntry = Seed.byId(seed.list("audios"), Seed.num(pair.get("id")));
				audioEntry.put("comment_num", Seed.num(audioEntry.get("comment_num")) + 1);
			}
		}
		return Seed.map("speech_id", id, "comment_id", id, "ctime", now);
	}

	/** Sets the plain fields other modules read of a comment: digg and egg counts, obj_type / obj_id of its first object. */
	private static Map<String, Object> summarize(Map<String, Object> c) {
		c.put("digg", AccountModule.ids(c, "digg_users").size());
		c.put("egg", AccountModule.ids(c, "egg_users").size());
		Map<?, ?> first = (Map<?, ?>) AccountModule.ids(c, "objs").get(0);
		c.put("obj_type", Seed.num(first.get("type")));
		c.put("obj_id", Seed.num(first.get("id")));
		return c;
	}

	/** The FM (1), audio (2), album (3) or special (4) a comment is on, or null. */
	private Map<String, Object> commentTarget(int type, int id) {
		String[] lists = {null, "fms", "audios", "albums", "specials"};
		return type < 1 || type > 4 ? null : Seed.byId(seed.list(lists[type]), id);
	}

	/** The comments on the object, newest first. */
	private List<Map<String, Object>> commentsOn(int type, int id) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		synchronized (comments) {
			for (Map<String, Object> c : comments) {
				for (Object o : (List<?>) c.get("objs")) {
					if (Seed.num(((Map<?, ?>) o).get("type")) == type && Seed.num(((Map<?, ?>) o).get("id")) == id) {
						out.add(c);
						break;
					}
				}
			}
		}
		out.sort(Comparator.comparing((Map<String, Object> c) -> Seed.num(c.get("ctime")))
				.thenComparing(c -> Seed.num(c.get("id"))).reversed());
		return out;
	}

	/** COMMENT_LIST_URL: type 1 all comments on the object, type 2 those by or in reply to the user "subject". */
	private Object commentList(Req req) {
		List<Map<String, Object>> all = commentsOn(req.getInt("obj_type", 0), req.getInt("obj_id", 0));
		if (req.getInt("type", 1) == 2) {
			int subject = req.getInt("subject", 0);
			all.removeIf(c -> Seed.num(c.get("user_id")) != subject && Seed.num(c.get("reply_user_id")) != subject);
		}
		String owner = req.userId() != 0 ? "u" + req.userId() : "c" + req.get("client", "");
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> c : Seed.page(all, req)) {
			list.add(commentItem(c, owner));
		}
		return Seed.map("comment_num", all.size(), "list", list);
	}

	/**
	 * A comment as GetCommentListResponse.CommentInfoN (speech_id and comment_id are the same id); is_favo
	 * from ListModule's "favorites" ({owner "u<id>" / "c<client>", type 4 speech, id}).
	 */
	private Map<String, Object> commentItem(Map<String, Object> c, String owner) {
		boolean favo = false;
		List<Map<String, Object>> favorites = seed.list("favorites");
		synchronized (favorites) {
			for (Map<String, Object> f : favorites) {
				favo |= owner.equals(f.get("owner")) && Seed.num(f.get("type")) == 4 && Seed.same(f.get("id"), c.get("id"));
			}
		}
		Map<String, Object> author = account.brief(account.user(Seed.num(c.get("user_id"))));
		Map<String, Object> reply = account.user(Seed.num(c.get("reply_user_id")));
		return Seed.map("speech_id", c.get("id"), "comment_id", c.get("id"), "ctime", c.get("ctime"),
				"client", Seed.str(c.get("client")), "userid", author.get("userid"), "nickname", author.get("nickname"),
				"face_url", author.get("face_url"), "reply_userid", reply == null ? 0 : reply.get("id"),
				"reply_nickname", reply == null ? "" : Seed.str(reply.get("nickname")), "duration", Seed.num(c.get("duration")),
				"audio_full_url", Seed.str(c.get("audio_url")), "digg", AccountModule.ids(c, "digg_users").size(),
				"egg", AccountModule.ids(c, "egg_users").size(), "audio_text", Seed.str(c.get("text")),
				"audio_ori_type", Seed.num(c.get("content_type")) == 0 ? 2 : 1, "is_favo", favo);
	}

	/** COMMENTDIGG_URL / COMMENT_EGG_URL (id): counts once per user (per client for guests); answers the new count. */
	private Object mark(Req req, String field, String answerKey) throws ApiError {
		Map<String, Object> c = Seed.byId(comments, req.getInt("id", 0));
		if (c == null) {
			throw new ApiError(ApiStubServer.ERR_NOT_FOUND, "评论不存在");
		}
		String who = req.userId() != 0 ? "u" + req.userId() : "c" + req.get("client", "");
		List<Object> marks = AccountModule.ids(c, field);
		if (!marks.contains(who)) {
			marks.add(who);
		}
		summarize(c);
		return Seed.map(answerKey, marks.size());
	}

	// ---- letters ----

	/** COMMENT_CHAT_URL: receive_userid, message_type 1 text (audio_text) / 2 voice (audio_url, duration). */
	private Object sendLetter(Req req) throws ApiError {
		Map<String, Object> me = req.requireUser();
		Map<String, Object> to = account.user(req.getInt("receive_userid", 0));
		if (to == null) {
			throw new ApiError(ApiStubServer.ERR_NOT_FOUND, "用户不存在");
		}
		if (to == me) {
			throw new ApiError(ApiStubServer.ERR_BAD_PARAM, "不能给自己发私信");
		}
		if (!account.mayWrite(me, to)) {
			throw new ApiError(ERR_LETTER_REFUSED, "对方设置了私信权限，无法发送");
		}
		int type = req.getInt("message_type", 1);
		String text = req.get("audio_text", "");
		String audio = AccountModule.fileUrl(req.get("audio_url", ""));
		if (type == 2 ? audio.isEmpty() : type != 1 || text.trim().isEmpty()) {
			throw new ApiError(ApiStubServer.ERR_BAD_PARAM, "私信内容不能为空");
		}
		int id = seed.newId();
		letters.add(Seed.map("id", id, "from", me.get("id"), "to", to.get("id"), "type", type, "text", text,
				"audio_url", type == 2 ? audio : "", "duration", type == 2 ? req.getInt("duration", 0) : 0,
				"ctime", AccountModule.now(), "listed", false, "read", false));
		return Seed.map("succ", 1, "message_id", id, "audio_full_url", type == 2 ? audio : "", "audio_text", text);
	}

	/**
	 * LETTER_CHAT_LIST_URL: the conversation with another_userid in ascending ids; max_id gives the limit
	 * older than it, min_id the first limit newer than it, neither the latest limit. Letters to the caller
	 * that it gets count as read.
	 */
	private Object letterList(Req req) throws ApiError {
		int me = Seed.num(req.requireUser().get("id"));
		int other = req.getInt("another_userid", 0);
		int limit = req.getInt("limit", 10) > 0 ? req.getInt("limit", 10) : 10;
		int minId = req.getInt("min_id", 0);
		int maxId = req.getInt("max_id", 0);
		List<Map<String, Object>> conv = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> l : sortedLetters()) {
			int from = Seed.num(l.get("from"));
			int to = Seed.num(l.get("to"));
			int id = Seed.num(l.get("id"));
			if ((from == me && to == other || from == other && to == me) && (maxId > 0 ? id < maxId : id > minId)) {
				conv.add(l);
			}
		}
		List<Map<String, Object>> page = maxId > 0 || minId <= 0 ? conv.subList(Math.max(0, conv.size() - limit), conv.size())
				: conv.subList(0, Math.min(limit, conv.size()));
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> l : page) {
			if (Seed.num(l.get("to")) == me) {
				l.put("read", true);
				l.put("listed", true);
			}
			int from = Seed.num(l.get("from"));
			list.add(Seed.map("another_userid", from == me ? l.get("to") : from, "send_userid", from, "own_userid", me,
					"message_id", l.get("id"), "send_time", l.get("ctime"), "audio_text", Seed.str(l.get("text")),
					"audio_full_url", Seed.str(l.get("audio_url")), "message_type", Seed.num(l.get("type")),
					"duration", Seed.num(l.get("duration")), "sendflag", 0));
		}
		return Seed.map("message_list", list);
	}

	/**
	 * ci: one entry per letter to the caller not yet listed or read (the app adds 1 to the sender's unread
	 * count per entry), oldest first; they are listed once.
	 */
	private Object letterUsers(Req req) throws ApiError {
		int me = Seed.num(req.requireUser().get("id"));
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> l : sortedLetters()) {
			if (Seed.num(l.get("to")) != me || Boolean.TRUE.equals(l.get("listed")) || Boolean.TRUE.equals(l.get("read"))) {
				continue;
			}
			l.put("listed", true);
			Map<String, Object> from = account.user(Seed.num(l.get("from")));
			Map<String, Object> row = account.brief(from);
			row.put("audio_text", Seed.str(l.get("text")));
			row.put("send_time", l.get("ctime"));
			row.put("vip_level", from == null ? 0 : Seed.num(from.get("vip_level")));
			row.put("message_type", Seed.num(l.get("type")));
			list.add(row);
		}
		return Seed.map("new_message_num", list.size(), "new_list", list);
	}

	private List<Map<String, Object>> sortedLetters() {
		List<Map<String, Object>> all;
		synchronized (letters) {
			all = new ArrayList<Map<String, Object>>(letters);
		}
		all.sort(Comparator.comparing(l -> Seed.num(l.get("id"))));
		return all;
	}

	/** Letters to the user not read in a conversation yet (the "message" of /user/notice). */
	int unreadLetters(int me) {
		int n = 0;
		for (Map<String, Object> l : Seed.filter(letters, "to", me)) {
			n += Boolean.TRUE.equals(l.get("read")) ? 0 : 1;
		}
		return n;
	}

	/** Forwards that @ the user (the "notice" of /user/notice). */
	int mentions(int me) {
		int n = 0;
		synchronized (forwards) {
			for (Map<String, Object> f : forwards) {
				n += AccountModule.has(f.get("at_users"), me) ? 1 : 0;
			}
		}
		return n;
	}

	// ---- forwards ----

	/** FORWARD_URL: content_type (vod, album, program, fm, speech, userfm, userfm_programme), content_id, text, at_users "1,2". */
	private Object addForward(Req req) throws ApiError {
		Map<String, Object> me = req.requireUser();
		Integer type = FORWARD_TYPES.get(req.get("content_type", ""));
		int id = req.getInt("content_id", 0);
		if (type == null || id == 0) {
			throw new ApiError(ApiStubServer.ERR_BAD_PARAM, "参数错误");
		}
		if (Seed.num(content(type, id).get("is_delete")) == 1) {
			throw new ApiError(ApiStubServer.ERR_NOT_FOUND, "转发的内容不存在");
		}
		List<Object> at = new ArrayList<Object>();
		for (String s : req.get("at_users", "").split(",")) {
			if (account.user(toInt(s)) != null && !AccountModule.has(at, toInt(s))) {
				at.add(toInt(s));
			}
		}
		forwards.add(Seed.map("id", seed.newId(), "user_id", me.get("id"), "content_type", type, "content_id", id,
				"album_id", req.getInt("album_id", 0), "audio_type", req.getInt("audio_type", 1),
				"audio_text", req.get("audio_text", ""), "audio_url", AccountModule.fileUrl(req.get("audio_url", "")),
				"duration", req.getInt("duration", 0), "at_users", at, "ctime", AccountModule.now()));
		return Seed.map("succ", 1);
	}

	/** DELETE_FORWARD_ITEM_URL: the caller's forward forward_id, or (the app sends no id) all the caller's forwards. */
	private Object deleteForward(Req req) throws ApiError {
		Map<String, Object> me = req.requireUser();
		int id = req.firstInt(0, "forward_id", "id");
		if (id != 0) {
			Map<String, Object> f = Seed.byId(forwards, id);
			if (f == null) {
				throw new ApiError(ApiStubServer.ERR_NOT_FOUND, "转发不存在");
			}
			if (!Seed.same(f.get("user_id"), me.get("id"))) {
				throw new ApiError(ApiStubServer.ERR_BAD_PARAM, "只能删除自己的转发");
			}
			forwards.remove(f);
		} else {
			forwards.removeIf(f -> Seed.same(f.get("user_id"), me.get("id")));
		}
		return Seed.map("succ", 1);
	}

	/** cF (read by hand in GetUserForwardListTask): data.list of view_userid's forwards, paged by page / limit. */
	private Object forwardList(Req req) throws ApiError {
		int id = req.getInt("view_userid", 0);
		List<Map<String, Object>> all = forwardsOf(id != 0 ? id : Seed.num(req.requireUser().get("id")));
		return Seed.map("list", Seed.page(all, req), "total", all.size());
	}

	/** The user's forwards, newest first, in the shape GetUserForwardListTask.parseForwardList reads. */
	List<Map<String, Object>> forwardsOf(int userId) {
		List<Map<String, Object>> mine = Seed.filter(forwards, "user_id", userId);
		mine.sort(Comparator.comparing((Map<String, Object> f) -> Seed.num(f.get("ctime")))
				.thenComparing(f -> Seed.num(f.get("id"))).reversed());
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> f : mine) {
			int type = Seed.num(f.get("content_type"));
			int id = Seed.num(f.get("content_id"));
			List<Object> atInfo = new ArrayList<Object>();
			for (Object at : AccountModule.ids(f, "at_users")) {
				atInfo.add(account.brief(account.user(Seed.num(at))));
			}
			Map<String, Object> info = content(type, id);
			out.add(Seed.map("forward_id", f.get("id"), "send_userid", f.get("user_id"), "content_id", id,
					"content_type", type, "audio_type", Seed.num(f.get("audio_type")), "audio_text", Seed.str(f.get("audio_text")),
					"audio_url", Seed.str(f.get("audio_url")), "duration", Seed.num(f.get("duration")), "ctime", f.get("ctime"),
					"at_users", AccountModule.ids(f, "at_users"), "at_users_info", atInfo,
					"user_info", account.brief(account.user(Seed.num(info.get("userid")))),
					"send_user_info", account.brief(account.user(Seed.num(f.get("user_id")))), "content_info", info));
		}
		return out;
	}

	/** The content_info of a forward by its type; is_delete 1 when the content is gone. */
	private Map<String, Object> content(int type, int id) {
		Map<String, Object> audio = type == 1 ? Seed.byId(seed.list("audios"), id) : null;
		Map<String, Object> album = Seed.byId(seed.list("albums"), type == 1 && audio != null ? Seed.num(audio.get("album_id")) : id);
		switch (type) {
			case 1:
				return withOwner(audio == null ? null : album, Seed.map("album_id", album == null ? 0 : album.get("id"),
						"album_name", album == null ? "" : Seed.str(album.get("title")), "vod_id", id,
						"audio_name", audio == null ? "" : Seed.str(audio.get("title")),
						"cover_base_url", audio == null ? "" : Seed.str(audio.get("cover")),
						"play_url", audio == null ? "" : Seed.str(audio.get("play_url")), "is_delete", audio == null ? 1 : 0));
			case 2:
				return withOwner(album, Seed.map("album_id", id, "title", album == null ? "" : Seed.str(album.get("title")),
						"cover_base_url", album == null ? "" : Seed.str(album.get("cover")), "is_delete", album == null ? 1 : 0));
			case 3: {
				Map<String, Object> p = account.program(id);
				Map<String, Object> fm = p == null ? null : Seed.byId(seed.list("fms"), Seed.num(p.get("fm_id")));
				Map<String, Object> pa = Seed.find(seed.list("albums"), "program_id", id);
				Map<String, Object> info = Seed.map("program_id", id, "fm_id", fm == null ? 0 : fm.get("id"),
						"album_id", pa == null ? 0 : pa.get("id"), "cover_base_url", fm == null ? "" : Seed.str(fm.get("cover")),
						"name", p == null ? "" : Seed.str(p.get("name")), "fm_name", fm == null ? "" : Seed.str(fm.get("name")),
						"frequency", fm == null ? "" : Seed.str(fm.get("frequency")), "is_delete", p == null ? 1 : 0);
				info.put("userid", p == null ? 0 : firstId(p.get("anchor_ids")));
				return info;
			}
			case 4: {
				Map<String, Object> fm = Seed.byId(seed.list("fms"), id);
				Map<String, Object> inst = fm == null ? null
						: Seed.byId(seed.list("institutions"), Seed.num(fm.get("institution_id")));
				return Seed.map("fm_id", id, "name", fm == null ? "" : Seed.str(fm.get("name")),
						"frequency", fm == null ? "" : Seed.str(fm.get("frequency")), "radio_id", inst == null ? 0 : inst.get("id"),
						"radio_name", inst == null ? "" : Seed.str(inst.get("name")),
						"cover_base_url", fm == null ? "" : Seed.str(fm.get("cover")), "is_delete", fm == null ? 1 : 0,
						"userid", 0, "face_url", "", "nickname", "");
			}
			case 5: {
				Map<String, Object> c = Seed.byId(comments, id);
				Map<String, Object> author = account.brief(c == null ? null : account.user(Seed.num(c.get("user_id"))));
				return Seed.map("speech_id", id, "audio_ori_type", c != null && Seed.num(c.get("content_type")) == 0 ? 2 : 1,
						"audio_text", c == null ? "" : Seed.str(c.get("text")),
						"audio_full_url", c == null ? "" : Seed.str(c.get("audio_url")),
						"duration", c == null ? 0 : Seed.num(c.get("duration")), "is_delete", c == null ? 1 : 0,
						"userid", author.get("userid"), "face_url", author.get("face_url"), "nickname", author.get("nickname"));
			}
			case 8: {
				Map<String, Object> fm = Seed.byId(seed.list("user_fms"), id);
				Map<String, Object> info = Seed.map("user_fm_id", id, "fm_name", fm == null ? "" : Seed.str(fm.get("name")),
						"cover_base_url", fm == null ? "" : Seed.str(fm.get("cover")),
						"fm_type", fm == null ? 0 : Seed.num(fm.get("fm_type")),
						"is_delete", fm == null ? 1 : 0);
				info.putAll(account.brief(fm == null ? null : account.user(Seed.num(fm.get("user_id")))));
				return info;
			}
			default: {
				Map<String, Object> p = type == 9 ? Seed.byId(seed.list("user_fm_programmes"), id) : null;
				Map<String, Object> fm = p == null ? null : Seed.byId(seed.list("user_fms"), Seed.num(p.get("user_fm_id")));
				Map<String, Object> info = Seed.map("fm_programme_id", id, "user_fm_id", fm == null ? 0 : Seed.num(fm.get("id")),
						"user_fm_name", fm == null ? "" : Seed.str(fm.get("name")),
						"programme_name", p == null ? "" : Seed.str(p.get("name")),
						"cover_base_url", p == null ? "" : Seed.str(p.get("cover")), "is_delete", p == null || fm == null ? 1 : 0);
				info.putAll(account.brief(fm == null ? null : account.user(Seed.num(fm.get("user_id")))));
				return info;
			}
		}
	}

	/** Adds userid / nickname / face_url of the album's first anchor to the content info. */
	private Map<String, Object> withOwner(Map<String, Object> album, Map<String, Object> info) {
		Map<String, Object> owner = account.brief(album == null ? null : account.user(firstId(album.get("anchor_ids"))));
		info.putAll(owner);
		return info;
	}

	private static int firstId(Object ids) {
		return ids instanceof List && !((List<?>) ids).isEmpty() ? Seed.num(((List<?>) ids).get(0)) : 0;
	}

	private static int toInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
