/*
 * Builds every server address by joining one base URL with a fixed path and stores the results in
 * static fields that the rest of the app reads directly. The static block runs init() when the
 * class is first initialized, so the fields are filled before other code reads them. A later call
 * to init() overwrites them all from the base URL current at that moment. The fields are not
 * final, and any field that copies another must be assigned after it, as init() does.
 */
package com.dalravik.tingting.common.config;

/**
 * API addresses. Each address is Platform.baseUrl plus a path, with no query string. Two names
 * for the same call share one value. init() recomputes them all when the base URL changes.
 */
public class ApiUrls {

	/** The default key of the version update, not an address */
	public static final String UPDATE_KEY = "tingting";

	// App store
	public static String APP_STORE_MAIN_URL;
	/**
	 * Holds a copy of APP_STORE_MAIN_URL made in init(), not a link to it, so assigning one later
	 * leaves the other as it was; APP_STORE_DETAIL and APP_STORE_SUCCESS pair with their _URL
	 * fields the same way.
	 */
	public static String APP_STORE_LIST;
	public static String APP_STORE_DETAIL_URL;
	public static String APP_STORE_DETAIL;
	public static String APP_STORE_SUCCESS_URL;
	public static String APP_STORE_SUCCESS;

	// Home
	public static String HOME_HOST_URL;
	public static String HOME_ALT_HOST_URL;
	public static String HOME_URL;
	public static String HOME_READ_CATEGORY_URL;
	public static String HOME_SEC_NEW_HOT_URL;
	public static String HOME_SEC_RECOMMEND_URL;
	/**
	 * ADVERT_URL and advertUrl receive this same string in init(); ADVERT_START has its own path,
	 * /advert/start, beside /advert/list.
	 */
	public static String ADVERT;
	public static String ADVERT_URL;
	public static String advertUrl;
	public static String ADVERT_START;
	public static String HOME_FM_RANGE_URL;
	public static String GLOBAL_CONFIG_URL;
	public static String RECOMMEND;
	public static String TODAY_SELECTION;
	public static String SPECIAL_TOPICS;
	/**
	 * SAVE_CATEGORY is built from /category/save, not from the /home/category path of
	 * HOME_READ_CATEGORY_URL.
	 */
	public static String SAVE_CATEGORY;
	/**
	 * MUSIC_RECOMMENT_URL and POP_MUSIC share the /music prefix.
	 */
	public static String MUSIC_RECOMMENT_URL;
	public static String POP_MUSIC;

	// Stations, live
	public static String CENTRAL_FM;
	public static String RADIO_TYPE;
	public static String RADIO_SELECTION;
	public static String RADIO_BY_RECOMMED;
	/**
	 * RADIO_FREQUENCY_DETAIL is built from /fm/detail, while DETAIL_RADIO_FREQUENCY_URL is built
	 * from /fm/programme/days, a sub-path of PROGRAMME_RADIO; despite the alike names they are
	 * different calls.
	 */
	public static String RADIO_FREQUENCY_DETAIL;
	public static String DETAIL_RADIO_FREQUENCY_URL;
	public static String PROGRAMME_RADIO;
	public static String FM_BY_HOT_URL;
	public static String FM_BY_AREA_URL;
	/**
	 * FM_BY_SECT_URL is built from /fm/type; all four FM_BY_* fields sit under /fm.
	 */
	public static String FM_BY_SECT_URL;
	public static String FM_BY_NETWORK_URL;
	/**
	 * PLAY_LIVE and PLAY_VOD_NEW share the /play prefix with PLAY_PRIVATE_FM and
	 * PLAY_PRIVATE_FM_PROGRAM, which are declared among the private radio fields.
	 */
	public static String PLAY_LIVE;
	public static String PLAY_VOD_NEW;
	public static String ANCHOR;
	/**
	 * ANCHOR_BY_ID, ANCHOR_BY_FM_ID, ANCHOR_BY_AREA_ID and ANCHOR_AREA_URL are all sub-paths of
	 * the /anchor path of ANCHOR.
	 */
	public static String ANCHOR_BY_ID;
	public static String ANCHOR_BY_FM_ID;
	public static String ANCHOR_BY_AREA_ID;
	public static String ANCHOR_AREA_URL;
	/**
	 * NATIVE_AREA_LIST_URL and NATIVE_AREA_FM_URL extend the /native/area path of NATIVE_AREA_URL.
	 */
	public static String NATIVE_AREA_URL;
	public static String NATIVE_AREA_LIST_URL;
	public static String NATIVE_AREA_FM_URL;
	public static String INSTITUTION_DETAIL_URL;
	public static String INSTITUTION_ANCHOR_URL;
	public static String FREQUENCY_AGENCY_URL;
	public static String RADIO_CONDITIONS_URL;
	/**
	 * Built from /private_radio/recommend, so it belongs with the PRIVATE_RADIO_* paths even
	 * though it is declared among the station fields.
	 */
	public static String PRIVATE_RADIO_RECOMMEND_URL;
	public static String RADIO_COUNTRY_URL;
	public static String RADIO_LANGUAGE_URL;
	public static String RADIO_CONTENT_TYPE_URL;
	public static String LIVE_SEC_URL;
	public static String LIVE_RECOMMEND_URL;
	/**
	 * LIVE_CATEGORY_CONFIG_URL is built from /live/category, with no config segment.
	 */
	public static String LIVE_CATEGORY_CONFIG_URL;
	public static String TOPICS_LIST_URL;
	/**
	 * The four ADD_RADIO_* addresses share the /addradio prefix.
	 */
	public static String ADD_RADIO_AREA;
	public static String ADD_RADIO_RECOMMEND;
	public static String ADD_RADIO_BY_AREA_LIST;
	public static String ADD_RADIO_NET;

	// Albums, programmes, private radios
	public static String ALBUM_LIST;
	public static String ALBUM_AUDIO_LIST;
	public static String ALBUM_AUDIO_DETAIL;
	/**
	 * AUDIO_ORDER sits under /album/audio, next to ALBUM_AUDIO_LIST; ALBUM_AUDIO_DETAIL, by
	 * contrast, is built from /album/detail.
	 */
	public static String AUDIO_ORDER;
	public static String PROGRAM_LIST;
	public static String PROGRAM_ALL;
	public static String PROGRAM_DETAIL;
	public static String PROGRAM_RECOMMEND;
	public static String PROGRAM_AUDIO_LIST;
	public static String PROGRAM_CHANGE_VOD_NAME;
	public static String UPDATE_PROGRAM;
	public static String UP_TOP_PROGRAM;
	public static String CREATE_PROGRAM_URL;
	public static String DELETE_PROGRAM_URL;
	/**
	 * CREATE_STYLE_URL and SYSTEM_STYLE_URL share /style; CHANGE_VOD_NAME_URL is /vod/rename,
	 * while PROGRAM_CHANGE_VOD_NAME is /program/vod/rename.
	 */
	public static String CREATE_STYLE_URL;
	public static String DEL_VOD_BY_PROGRAM_URL;
	public static String CHANGE_VOD_NAME_URL;
	public static String CHANGE_SINGLE_TO_MORE_URL;
	public static String ADD_VOD_TO_PROGRAM;
	/**
	 * Private radio calls use two prefixes: /userfm for ADD_VOD_INTO_MY_RADIO,
	 * DEL_VOD_FROM_MY_RADIO_URL, MY_PRIVATE_RADIO*, PRIVATE_FM_*, UPDATE_USER_FM and USER_FM_*,
	 * and /private_radio for the PRIVATE_RADIO_* fields.
	 */
	public static String ADD_VOD_INTO_MY_RADIO;
	public static String DEL_VOD_FROM_MY_RADIO_URL;
	public static String MY_PRIVATE_RADIO_URL;
	public static String MY_PRIVATE_RADIO_VOD_URL;
	public static String PRIVATE_FM_PROGRAM;
	public static String PRIVATE_FM_PROGRAM_AUDIO_LIST;
	public static String PRIVATE_FM_AUDIO_LIST;
	public static String PRIVATE_FM_VOD;
	public static String PLAY_PRIVATE_FM_PROGRAM;
	public static String PLAY_PRIVATE_FM;
	public static String PRIVATE_RADIO_LIST;
	public static String PRIVATE_RADIO_LIST_DEL_ITEM;
	public static String PRIVATE_RADIO_ADD_RADIO;
	public static String PRIVATE_RADIO_RESULT;
	public static String UPDATE_USER_FM;
	public static String SYSTEM_STYLE_URL;
	public static String USER_FM_TAGS_URL;
	public static String PRIVATE_RADIO_PROGRAM_URL;
	public static String USER_FM_PROGRAM_LIST_URL;
	/**
	 * BOKE_LIST_URL is built from /boke/list, not from the /blog prefix of the podcast fields;
	 * INVITATIONAL_URL is a one-segment path.
	 */
	public static String BOKE_LIST_URL;
	public static String INVITATIONAL_URL;

	// Downloads
	public static String DOWNLOAD_ALBUM_URL;
	/**
	 * DOWNLOAD_PROGRAMME_AUDIO_URL extends the path of DOWNLOAD_PROGRAMME_URL with /audio.
	 */
	public static String DOWNLOAD_PROGRAMME_URL;
	public static String DOWNLOAD_PROGRAMME_AUDIO_URL;

	// Podcasts
	public static String BLOG_AREA_URL;
	public static String BLOG_RECOMMEND_URL;
	public static String BLOG_SECOND_URL;
	public static String BLOG_SEC_CHANNEL_URL;
	/**
	 * The three BLOG_DATA_LIST_TYPE fields differ only in their last segment, type1 to type3.
	 */
	public static String BLOG_DATA_LIST_TYPE1_URL;
	public static String BLOG_DATA_LIST_TYPE2_URL;
	public static String BLOG_DATA_LIST_TYPE3_URL;

	// Listening, favourites, likes
	public static String SUBSCRIBE;
	public static String SUBSCRIBE_GET;
	public static String SUBSCRIBE_TYPE;
	public static String SUBSCRIBE_RECOMMEND;
	public static String SUBSCRIBE_ALBUM_BY_TYPE;
	public static String SUBSCRIBE_ALBUM_INFO;
	public static String ADD_SUBSCRIBE_URL;
	public static String ADD_SUBSCRIBE;
	public static String CANCEL_SUBSCRIBE_URL;
	/**
	 * ADD_COLLECT uses /collect and the three collection radio fields use /collection/radio;
	 * neither uses the /favorite prefix of the favourite fields.
	 */
	public static String ADD_COLLECT;
	public static String ADD_COLLECTION_RADIO_URL;
	public static String EDIT_COLLECTION_RADIO_URL;
	public static String COLLECTION_RADIO_RESULT_URL;
	/**
	 * COLLECTION_LIST is built from /favorite/list, the same prefix as ADD_FAVORITE_URL and the
	 * other favourite addresses.
	 */
	public static String COLLECTION_LIST;
	public static String ADD_FAVORITE_URL;
	public static String CANCEL_FAVORITE_URL;
	/**
	 * The cancel paths nest: CANCEL_FAVORITE_URL is /favorite/cancel, CANCEL_FAVORITE_TYPE adds
	 * /type to it and CANCEL_FAVORITE adds /all.
	 */
	public static String CANCEL_FAVORITE_TYPE;
	public static String CANCEL_FAVORITE;
	public static String FAVORITE_SYNC_URL;
	public static String FAVORITE_FM_ID_URL;
	public static String FAVORITE_FM_LIST_URL;
	/**
	 * SYNC_LIKE, GET_LIKE_URL, LIKE_SEARCH_URL, SHOW_LIKE and UN_LIKE share /like; UN_LIKE ends in
	 * /cancel.
	 */
	public static String SYNC_LIKE;
	public static String GET_LIKE_URL;
	public static String LIKE_SEARCH_URL;
	public static String SHOW_LIKE;
	public static String UN_LIKE;
	/**
	 * ATTENTION_PERSON is a /user path, not a /follow one.
	 */
	public static String ATTENTION_PERSON;
	/**
	 * Each unfollow address is its follow address plus /cancel, for albums and for live.
	 */
	public static String FOLLOW_ALBUM_URL;
	public static String UNFOLLOW_ALBUM_URL;
	public static String FOLLOW_LIVE_URL;
	public static String UNFOLLOW_LIVE_URL;

	// Search
	public static String SEARCH_BY_KEY_WORD;
	public static String SEARCH_BY_SUGGEST_WORD;
	public static String SEARCH_BY_VOD_WORD;
	public static String SEARCH_RADIO;
	public static String SEARCH_SUBSCRIBE;
	public static String HOT_WORDS;
	/**
	 * TYPE_ALL_RESULT is the path of TYPE_RESULT with /all added.
	 */
	public static String TYPE_RESULT;
	public static String TYPE_ALL_RESULT;
	public static String SEARCH_TAG;
	/**
	 * SIMILAR_URL is the one search-block address outside /search.
	 */
	public static String SIMILAR_URL;

	// Comments, letters, forwards
	public static String COMMENT_URL;
	public static String COMMENT_LIST_URL;
	public static String COMMENT_TOTAL_URL;
	public static String COMMENTDIGG_URL;
	public static String COMMENT_EGG_URL;
	/**
	 * COMMENT_CHAT_URL is built from /letter/send, so it shares the /letter prefix with the two
	 * letter list fields rather than /comment.
	 */
	public static String COMMENT_CHAT_URL;
	public static String LETTER_CHAT_LIST_URL;
	public static String LETTER_USERS_URL;
	public static String FORWARD_URL;
	public static String FORWARD_FOLLOWERS_URL;
	public static String DELETE_FORWARD_ITEM_URL;
	public static String USER_FORWARD_LIST_URL;
	public static String USER_NOTICE_URL;
	/**
	 * TOPICS_RECOMMEND_URL shares /topics with TOPICS_LIST_URL; USER_FANS and USER_FOLLOW are
	 * /user paths.
	 */
	public static String TOPICS_RECOMMEND_URL;
	public static String USER_FANS;
	public static String USER_FOLLOW;
	/**
	 * Both upload addresses sit under /upload: /file and /audio.
	 */
	public static String UPLOAD_URL;
	public static String AUDIO_UPLOAD_URL;

	// Account
	public static String REGISTER;
	public static String PHONE_LOGIN_URL;
	/**
	 * QQ_LOGIN and SINA_WEIBO are sub-paths of /user/login, the path of PHONE_LOGIN_URL.
	 */
	public static String QQ_LOGIN;
	public static String SINA_WEIBO;
	/**
	 * GET_CODE_URL and CHECK_IF_CODE_URL share /user/code; UPDATE_CODE goes to
	 * /user/password/reset.
	 */
	public static String GET_CODE_URL;
	public static String CHECK_IF_CODE_URL;
	public static String UPDATE_CODE;
	public static String USER_INFO_READ;
	public static String UPDATE_PER_DATA;

	// Push
	public static String PUSH_BIND_DEVICE;
	public static String PUSH_BIND_USER;
	public static String PUSH_UNBIND_USER;
	/**
	 * PUSH_BIND_USER_DIRECT extends the path of PUSH_BIND_USER with /direct, as
	 * PUSH_RECORD_OPEN_SECONDARY extends the path of PUSH_RECORD_OPEN with /secondary.
	 */
	public static String PUSH_BIND_USER_DIRECT;
	public static String PUSH_GET_CHANNEL_ID;
	public static String PUSH_TOGGLE_ON;
	public static String PUSH_TOGGLE_OFF;
	public static String PUSH_RECORD_OPEN;
	public static String PUSH_RECORD_OPEN_SECONDARY;

	// Counters, version
	public static String HEARTBEAT;
	public static String liveCounterUrl;
	public static String liveProgramCounterUrl;
	public static String vodCounterUrl;
	/**
	 * fmCounterUrl and fmProgramCounterUrl go to /counter/userfm and /counter/userfm_program,
	 * matching the /userfm prefix of the private radio fields.
	 */
	public static String fmCounterUrl;
	public static String fmProgramCounterUrl;
	/**
	 * UPDATE_VERSION is an address; UPDATE_KEY above is a plain key that init() never touches.
	 */
	public static String UPDATE_VERSION;

	// Share pages, web pages
	public static String ALBUM_SHARE_URL;
	public static String VOD_SHARE_URL;
	public static String LIVE_SHARE_URL;
	public static String SPECIAL_SHARE_URL;
	public static String SHARE_PROGRAM_URL;
	public static String SHARE_PRIVATE_FM_URL;
	/**
	 * promotionAreaUrl has no trailing slash, unlike the share fields above it.
	 */
	public static String promotionAreaUrl;

	static {
		// Runs once when the class is first initialized, so the first read of any field finds
		// addresses built from whatever Platform.baseUrl held at that moment; a base set later
		// needs another init() call.
		init();
	}

	/** Computes every address from the current Platform.baseUrl. */
	static void init() {
		// Reads the base once, so every address of one call uses the same base even if
		// Platform.baseUrl changes during the call; a null base makes each address start with the
		// text null. init() is package-private, so only classes in this package can rerun it.
		String base = Platform.baseUrl;
		// App store
		APP_STORE_MAIN_URL = base + "/appstore/list";
		// Must come after APP_STORE_MAIN_URL is set, because it copies the value; copied earlier,
		// it would hold the previous base's address, or null on the first run.
		APP_STORE_LIST = APP_STORE_MAIN_URL;
		APP_STORE_DETAIL_URL = base + "/appstore/detail";
		APP_STORE_DETAIL = APP_STORE_DETAIL_URL;
		APP_STORE_SUCCESS_URL = base + "/appstore/success";
		APP_STORE_SUCCESS = APP_STORE_SUCCESS_URL;
		// Home
		HOME_HOST_URL = base + "/home/host";
		HOME_ALT_HOST_URL = base + "/home/host/alt";
		HOME_URL = base + "/home/index";
		HOME_READ_CATEGORY_URL = base + "/home/category";
		HOME_SEC_NEW_HOT_URL = base + "/home/sec/newhot";
		HOME_SEC_RECOMMEND_URL = base + "/home/sec/recommend";
		ADVERT = base + "/advert/list";
		// ADVERT_URL and advertUrl copy ADVERT, so they must follow its assignment, as the other
		// copies in init() do.
		ADVERT_URL = ADVERT;
		advertUrl = ADVERT;
		ADVERT_START = base + "/advert/start";
		HOME_FM_RANGE_URL = base + "/home/fm/range";
		GLOBAL_CONFIG_URL = base + "/config/global";
		RECOMMEND = base + "/recommend";
		TODAY_SELECTION = base + "/today/selection";
		SPECIAL_TOPICS = base + "/special/topics";
		SAVE_CATEGORY = base + "/category/save";
		MUSIC_RECOMMENT_URL = base + "/music/recommend";
		POP_MUSIC = base + "/music/pop";
		// Stations, live
		CENTRAL_FM = base + "/fm/central";
		RADIO_TYPE = base + "/radio/type";
		RADIO_SELECTION = base + "/radio/selection";
		RADIO_BY_RECOMMED = base + "/radio/recommend";
		RADIO_FREQUENCY_DETAIL = base + "/fm/detail";
		DETAIL_RADIO_FREQUENCY_URL = base + "/fm/programme/days";
		PROGRAMME_RADIO = base + "/fm/programme";
		FM_BY_HOT_URL = base + "/fm/hot";
		FM_BY_AREA_URL = base + "/fm/area";
		FM_BY_SECT_URL = base + "/fm/type";
		FM_BY_NETWORK_URL = base + "/fm/network";
		PLAY_LIVE = base + "/play/live";
		PLAY_VOD_NEW = base + "/play/vod";
		ANCHOR = base + "/anchor";
		ANCHOR_BY_ID = base + "/anchor/by_id";
		ANCHOR_BY_FM_ID = base + "/anchor/by_fm";
		ANCHOR_BY_AREA_ID = base + "/anchor/by_area";
		ANCHOR_AREA_URL = base + "/anchor/areas";
		NATIVE_AREA_URL = base + "/native/area";
		NATIVE_AREA_LIST_URL = base + "/native/area/list";
		NATIVE_AREA_FM_URL = base + "/native/area/fm";
		INSTITUTION_DETAIL_URL = base + "/institution/detail";
		INSTITUTION_ANCHOR_URL = base + "/institution/anchor";
		FREQUENCY_AGENCY_URL = base + "/frequency/agency";
		RADIO_CONDITIONS_URL = base + "/radio/conditions";
		PRIVATE_RADIO_RECOMMEND_URL = base + "/private_radio/recommend";
		RADIO_COUNTRY_URL = base + "/radio/country";
		RADIO_LANGUAGE_URL = base + "/radio/language";
		RADIO_CONTENT_TYPE_URL = base + "/radio/content_type";
		LIVE_SEC_URL = base + "/live/sec";
		LIVE_RECOMMEND_URL = base + "/live/recommend";
		LIVE_CATEGORY_CONFIG_URL = base + "/live/category";
		TOPICS_LIST_URL = base + "/topics/list";
		ADD_RADIO_AREA = base + "/addradio/area";
		ADD_RADIO_RECOMMEND = base + "/addradio/recommend";
		ADD_RADIO_BY_AREA_LIST = base + "/addradio/by_area";
		ADD_RADIO_NET = base + "/addradio/net";
		// Albums, programmes, private radios
		ALBUM_LIST = base + "/album/list";
		ALBUM_AUDIO_LIST = base + "/album/audio/list";
		ALBUM_AUDIO_DETAIL = base + "/album/detail";
		AUDIO_ORDER = base + "/album/audio/order";
		PROGRAM_LIST = base + "/program/list";
		PROGRAM_ALL = base + "/program/all";
		PROGRAM_DETAIL = base + "/program/detail";
		PROGRAM_RECOMMEND = base + "/program/recommend";
		PROGRAM_AUDIO_LIST = base + "/program/audio/list";
		PROGRAM_CHANGE_VOD_NAME = base + "/program/vod/rename";
		UPDATE_PROGRAM = base + "/program/update";
		UP_TOP_PROGRAM = base + "/program/top";
		CREATE_PROGRAM_URL = base + "/program/create";
		DELETE_PROGRAM_URL = base + "/program/delete";
		CREATE_STYLE_URL = base + "/style/create";
		DEL_VOD_BY_PROGRAM_URL = base + "/program/vod/delete";
		CHANGE_VOD_NAME_URL = base + "/vod/rename";
		CHANGE_SINGLE_TO_MORE_URL = base + "/program/single_to_more";
		ADD_VOD_TO_PROGRAM = base + "/program/vod/add";
		ADD_VOD_INTO_MY_RADIO = base + "/userfm/vod/add";
		DEL_VOD_FROM_MY_RADIO_URL = base + "/userfm/vod/delete";
		MY_PRIVATE_RADIO_URL = base + "/userfm/mine";
		MY_PRIVATE_RADIO_VOD_URL = base + "/userfm/mine/vod";
		PRIVATE_FM_PROGRAM = base + "/userfm/program";
		PRIVATE_FM_PROGRAM_AUDIO_LIST = base + "/userfm/program/audio";
		PRIVATE_FM_AUDIO_LIST = base + "/userfm/audio";
		PRIVATE_FM_VOD = base + "/userfm/vod";
		PLAY_PRIVATE_FM_PROGRAM = base + "/play/userfm/program";
		PLAY_PRIVATE_FM = base + "/play/userfm";
		PRIVATE_RADIO_LIST = base + "/private_radio/list";
		PRIVATE_RADIO_LIST_DEL_ITEM = base + "/private_radio/delete";
		PRIVATE_RADIO_ADD_RADIO = base + "/private_radio/add";
		PRIVATE_RADIO_RESULT = base + "/private_radio/result";
		UPDATE_USER_FM = base + "/userfm/update";
		SYSTEM_STYLE_URL = base + "/style/system";
		USER_FM_TAGS_URL = base + "/userfm/tags";
		PRIVATE_RADIO_PROGRAM_URL = base + "/private_radio/program";
		USER_FM_PROGRAM_LIST_URL = base + "/userfm/program/list";
		BOKE_LIST_URL = base + "/boke/list";
		INVITATIONAL_URL = base + "/invitational";
		// Downloads
		DOWNLOAD_ALBUM_URL = base + "/download/album";
		DOWNLOAD_PROGRAMME_URL = base + "/download/programme";
		DOWNLOAD_PROGRAMME_AUDIO_URL = base + "/download/programme/audio";
		// Podcasts
		BLOG_AREA_URL = base + "/blog/area";
		BLOG_RECOMMEND_URL = base + "/blog/recommend";
		BLOG_SECOND_URL = base + "/blog/second";
		BLOG_SEC_CHANNEL_URL = base + "/blog/sec_channel";
		BLOG_DATA_LIST_TYPE1_URL = base + "/blog/data/type1";
		BLOG_DATA_LIST_TYPE2_URL = base + "/blog/data/type2";
		BLOG_DATA_LIST_TYPE3_URL = base + "/blog/data/type3";
		// Listening, favourites, likes
		SUBSCRIBE = base + "/subscribe/list";
		SUBSCRIBE_GET = base + "/subscribe/get";
		SUBSCRIBE_TYPE = base + "/subscribe/type";
		SUBSCRIBE_RECOMMEND = base + "/subscribe/recommend";
		SUBSCRIBE_ALBUM_BY_TYPE = base + "/subscribe/album/by_type";
		SUBSCRIBE_ALBUM_INFO = base + "/subscribe/album/info";
		ADD_SUBSCRIBE_URL = base + "/subscribe/add";
		// Follows ADD_SUBSCRIBE_URL for the same reason as the other copies.
		ADD_SUBSCRIBE = ADD_SUBSCRIBE_URL;
		CANCEL_SUBSCRIBE_URL = base + "/subscribe/cancel";
		ADD_COLLECT = base + "/collect/add";
		ADD_COLLECTION_RADIO_URL = base + "/collection/radio/add";
		EDIT_COLLECTION_RADIO_URL = base + "/collection/radio/edit";
		COLLECTION_RADIO_RESULT_URL = base + "/collection/radio/result";
		COLLECTION_LIST = base + "/favorite/list";
		ADD_FAVORITE_URL = base + "/favorite/add";
		CANCEL_FAVORITE_URL = base + "/favorite/cancel";
		CANCEL_FAVORITE_TYPE = base + "/favorite/cancel/type";
		CANCEL_FAVORITE = base + "/favorite/cancel/all";
		FAVORITE_SYNC_URL = base + "/favorite/sync";
		FAVORITE_FM_ID_URL = base + "/favorite/fm/ids";
		FAVORITE_FM_LIST_URL = base + "/favorite/fm/list";
		SYNC_LIKE = base + "/like/sync";
		GET_LIKE_URL = base + "/like/get";
		LIKE_SEARCH_URL = base + "/like/search";
		SHOW_LIKE = base + "/like/show";
		UN_LIKE = base + "/like/cancel";
		ATTENTION_PERSON = base + "/user/attention";
		FOLLOW_ALBUM_URL = base + "/follow/album";
		UNFOLLOW_ALBUM_URL = base + "/follow/album/cancel";
		FOLLOW_LIVE_URL = base + "/follow/live";
		UNFOLLOW_LIVE_URL = base + "/follow/live/cancel";
		// Search
		SEARCH_BY_KEY_WORD = base + "/search/keyword";
		SEARCH_BY_SUGGEST_WORD = base + "/search/suggest";
		SEARCH_BY_VOD_WORD = base + "/search/vod";
		SEARCH_RADIO = base + "/search/radio";
		SEARCH_SUBSCRIBE = base + "/search/subscribe";
		HOT_WORDS = base + "/search/hot_words";
		TYPE_RESULT = base + "/search/type";
		TYPE_ALL_RESULT = base + "/search/type/all";
		SEARCH_TAG = base + "/search/tag";
		SIMILAR_URL = base + "/similar";
		// Comments, letters, forwards
		COMMENT_URL = base + "/comment/add";
		COMMENT_LIST_URL = base + "/comment/list";
		COMMENT_TOTAL_URL = base + "/comment/total";
		COMMENTDIGG_URL = base + "/comment/digg";
		COMMENT_EGG_URL = base + "/comment/egg";
		COMMENT_CHAT_URL = base + "/letter/send";
		LETTER_CHAT_LIST_URL = base + "/letter/list";
		LETTER_USERS_URL = base + "/letter/users";
		FORWARD_URL = base + "/forward/add";
		FORWARD_FOLLOWERS_URL = base + "/forward/followers";
		DELETE_FORWARD_ITEM_URL = base + "/forward/delete";
		USER_FORWARD_LIST_URL = base + "/user/forward/list";
		USER_NOTICE_URL = base + "/user/notice";
		TOPICS_RECOMMEND_URL = base + "/topics/recommend";
		USER_FANS = base + "/user/fans";
		USER_FOLLOW = base + "/user/follow";
		UPLOAD_URL = base + "/upload/file";
		AUDIO_UPLOAD_URL = base + "/upload/audio";
		// Account
		REGISTER = base + "/user/register";
		PHONE_LOGIN_URL = base + "/user/login";
		QQ_LOGIN = base + "/user/login/qq";
		SINA_WEIBO = base + "/user/login/weibo";
		GET_CODE_URL = base + "/user/code/send";
		CHECK_IF_CODE_URL = base + "/user/code/check";
		UPDATE_CODE = base + "/user/password/reset";
		USER_INFO_READ = base + "/user/info";
		UPDATE_PER_DATA = base + "/user/update";
		// Push
		PUSH_BIND_DEVICE = base + "/push/bind_device";
		PUSH_BIND_USER = base + "/push/bind_user";
		PUSH_UNBIND_USER = base + "/push/unbind_user";
		PUSH_BIND_USER_DIRECT = base + "/push/bind_user/direct";
		PUSH_GET_CHANNEL_ID = base + "/push/channel_id";
		PUSH_TOGGLE_ON = base + "/push/on";
		PUSH_TOGGLE_OFF = base + "/push/off";
		PUSH_RECORD_OPEN = base + "/push/record_open";
		PUSH_RECORD_OPEN_SECONDARY = base + "/push/record_open/secondary";
		// Counters, version
		HEARTBEAT = base + "/record/heartbeat";
		liveCounterUrl = base + "/counter/live";
		liveProgramCounterUrl = base + "/counter/live_program";
		vodCounterUrl = base + "/counter/vod";
		fmCounterUrl = base + "/counter/userfm";
		fmProgramCounterUrl = base + "/counter/userfm_program";
		UPDATE_VERSION = base + "/version/update";
		// Share pages, web pages
		ALBUM_SHARE_URL = base + "/share/album/";
		VOD_SHARE_URL = base + "/share/vod/";
		LIVE_SHARE_URL = base + "/share/live/";
		SPECIAL_SHARE_URL = base + "/share/special/";
		SHARE_PROGRAM_URL = base + "/share/program/";
		SHARE_PRIVATE_FM_URL = base + "/share/userfm/";
		promotionAreaUrl = base + "/promotion/area";
	}
}
