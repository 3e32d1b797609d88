/*
 * Holds only string constants: identifiers for analytics events and labels, grouped under banner
 * comments by screen or feature such as playback, channels, discovery, search, live radio,
 * downloads and subscriptions. There are no methods and no state. Several constants carry a _2 or
 * _3 suffix yet hold exactly the same string as an earlier one, so the recorded value cannot tell
 * them apart. Each field is a compile-time constant, so its literal is copied into every class
 * that reads it, and a changed value takes effect only once those classes are recompiled.
 */
package com.dalravik.tingting.analytics;

/**
 * Declares no constructor, so Java supplies a public no-argument one; an instance carries no data,
 * and the fields are read statically.
 */
public class AnalyticsEvents {

	/**************回计数************/
	public static final String SHARE = "share";// 分享
	/**
	 * RETRANSMISSION_2 further down holds the same "retransmission" string, so an event sent under
	 * either name is identical.
	 */
	public static final String RETRANSMISSION = "retransmission";// 回传

	/**************页面（播放）************/
	public static final String PLAY_LIVE = "play_live";// 直播

	/**
	 * PLAY_ONLINE ("play_online") and ONLINE ("online") are different strings, as are PLAY_LIVE
	 * and LIVE, so the prefixed and bare forms are separate keys.
	 */
	public static final String PLAY_ONLINE = "play_online";// 在线收听

	/**
	 * Only the event key lives here; the durations named by this key and by PLAY_DURATION are not
	 * computed or stored in this class.
	 */
	public static final String CLICK_TO_PLAY_DURATION = "clickToPlay_duration";// 点击到播放时长
	public static final String PLAY_DURATION = "play_duration";// 播放时长

	public static final String PLAY_ICON = "play_icon";// 音频播放图标
	
	/**
	 * ALBUM_INFORMATION, PROGRAM_INFORMATION and RADIO_INFORMATION are the base of suffixed keys
	 * later on, e.g. ALBUM_INFORMATION_LIST is "album_information" plus "_list"; each value is its
	 * own literal, so editing one does not update the others.
	 */
	public static final String ALBUM_INFORMATION = "album_information";
	
	/**
	 * PROGRAM_INFORMATION_2 in the channel group repeats this exact value.
	 */
	public static final String PROGRAM_INFORMATION = "program_information";
	
	/**
	 * RADIO_INFORMATION_2 repeats this value; ORGANIZATION_INFORMATION and
	 * ORGANIZATION_INFORMATION_2 form a similar pair.
	 */
	public static final String RADIO_INFORMATION = "radio_information";
	
	// 机构详情页：
	public static final String ORGANIZATION_INFORMATION = "organization_information";
	
	// 个人主页
	public static final String PERSONAL_PAGE = "personal_page";
	
	// 私人电台列表
	public static final String PRIVATE_RADIO_LIST = "privateRadio_list";

	// 关注详情
	public static final String ATTENTION_CLICK = "attention_click";

	// 私信详情
	public static final String LETTER_CLICK = "letter_click";

	// 添加私人电台
	public static final String PRIVATE_RADIO_ADD = "privateRadio_add";

	// 搜索类型
	// 点击搜索框
	public static final String SEARCH_CLICK = "search_click";
	// 搜索结果
	public static final String SEARCH_RESULT = "search_result";
	// 无搜索结果
	public static final String SEARCH_NO_RESULT = "search_noResult";
	
	// 话题
	public static final String TOPICS = "topics";
	
	/**
	 * Distinct from PROMOTION_AREA: String.equals compares whole strings, so "promotion" never
	 * matches "promotion_area".
	 */
	public static final String PROMOTION = "promotion";
	
	// 启动推送/通知
	public static final String START_PUSH = "start_push";
	// 推送/通知播放
	public static final String PUSH_PLAY = "push_play";
	// 推送/通知唤起
	public static final String PUSH_NOPLAY = "push_noplay";
	
	//应用推广区域
	public static final String APP = "app";
	//应用推广区域进入次数统计
	public static final String PROMOTION_AREA = "promotion_area";
	
	/**
	 * START_2 also holds "start"; because equal string literals are interned, START == START_2 is
	 * true as well as START.equals(START_2).
	 */
	public static final String START = "start";
	
	/**
	 * These plain category labels continue at RADIO through EDUCATION below; each of them except
	 * RADIO and RECOMMEND has a "type_"-prefixed counterpart, e.g. TYPE_OPERA is "type_opera", so
	 * a plain label and its prefixed form are different keys.
	 */
	public static final String OPERA = "opera";
	public static final String BUSINESS = "business";
	public static final String TECHNOLOGY = "technology";
	public static final String SPORTS = "sports";
	public static final String SOUNDTRACK = "soundtrack";
	// 接口
	public static final String ID = "ID";// 其他接口
	/**
	 * ID_2 repeats ID's value "ID". Unlike most values here it is upper case, and String.equals is
	 * case-sensitive, so "id" would not match.
	 */
	public static final String ID_2 = "ID";// 直播接口
	public static final String CHANNEL_NNNN = "channel_NNNN";// 频道接口(1，三级频道；2，检索频道)
	public static final String RADIO_NNNN = "radio_NNNN";// 电台详情
	public static final String MUSIC_NNNN = "music_NNNN；";// 歌曲详情
	
	
		/**************频道************/
		// 同时要记录channelID
		public static final String HOME = "home";

		/**
		 * PLAYER_PROGRAM_LIST further down is this value with "_program_list" appended.
		 */
		public static final String PLAYER = "player";

		public static final String GUESS = "guess";

		// 点击点播tab统计点击发现区域的具体信息
		public static final String DISCOVER = "discover";
		public static final String INFORMATION = "information";
		/**
		 * Same "topics" string as TOPICS, while TOPIC in the left-menu group is the singular
		 * "topic", a different key.
		 */
		public static final String TOPICS_2 = "topics";
		
		// 点击发现区域的话题统计
		public static final String DISCOVER_TOPICS = "discover_topics";
		
		// 个人主页
		public static final String PERSONAL_PAGE_2 = "personal_page";
		// 私人电台列表
		public static final String PRIVATE_RADIO_LIST_2 = "privateRadio_list";

		// 节目详情
		public static final String PROGRAM_INFORMATION_2 = "program_information";

		// 私人电台详情
		public static final String PRIVATE_RADIO_INFORMATION = "privateRadio_information";
		
		//首页电台统计
		public static final String HOME_RADIO = "home_radio";
		
		//24小时直播--->直播列表
		public static final String PROGRAM_LIST = "program_list";
		
		//添加私人电台
		public static final String ADD_RADIO = "add_radio";
		
		//搜索电台
		public static final String SEARCH_RADIO = "search_radio";
		
		
	/**************分类点击统计************/

		/**************响应当前频道点击和二级频道点击************/
		//当前频道点击
		public static final String LOCAL = "local";
		//二级频道点击
		public static final String CHANNEL_CLICK = "channelClick";
		
	/**************标签（LAB）点击************/
		public static final String LABEL = "label";
		
	/**************二级频道点击************/
		public static final String SUB_CHANNEL = "subChannel";
		
	
	// 退到后台点播的统计编码
	public static final String BACK_START = "back_start";
	
	
	//点播页面播放区域第二次进入次数统计。
	public static final String SECOND_START = "second_start";

	// 对当前所有分类标签进行统一下
	public static final String START_2 = "start";
	/**
	 * RADIO_2 in the left-menu group holds the same "radio" string.
	 */
	public static final String RADIO = "radio";
	public static final String RECOMMEND = "recommend";
	public static final String NEWS = "news";
	public static final String MUSIC = "music";
	public static final String SHOW = "show";
	public static final String EMOTION = "emotion";
	public static final String NOVEL = "novel";
	public static final String ENTERTAINMENT = "entertainment";
	public static final String TALK = "talk";
	public static final String HEALTH = "health";
	public static final String LECTURE = "lecture";
	public static final String HISTORY = "history";
	public static final String PHILOSOPHY = "philosophy";
	/**
	 * Kept upper case; TYPE_TV likewise ends in "TV" and FM_COLLECTION starts with "FM", so these
	 * values must be matched with their exact case.
	 */
	public static final String TV = "TV";
	public static final String TRAVEL = "travel";
	public static final String JOKE = "joke";
	public static final String SERVICE = "service";
	public static final String CHILD = "child";
	public static final String RELIGION = "religion";
	public static final String STORYTELLING = "storytelling";
	public static final String EDUCATION = "education";

	public static final String USER = "user";
	/**
	 * "privateRadio" in camel case is repeated by PRIVATE_RADIO_2 and PRIVATE_RADIO_3, while
	 * PRIVATE_RADIO_FLAG is "private_radio" with an underscore, a different key.
	 */
	public static final String PRIVATE_RADIO = "privateRadio";
	public static final String SPEECH = "speech";
	
	// 首页直播
	public static final String HOME_LIVE = "home_live";

	// 首页推荐
	public static final String HOME_RECOMMENDATION = "home_recommendation";

	// 电台详情
	public static final String RADIO_INFORMATION_PROGRAM = "radio_information_program";// 节目列表
	public static final String RADIO_INFORMATION_PLAYING = "radio_information_playing";// 播放中的collect和download

	// 机构详情页：
	public static final String ORGANIZATION_INFORMATION_2 = "organization_information";

	// 发现
	//本地电台
	public static final String DISCOVER_LOCAL = "discover_local";
	// 相对但本地发现的相应资料
	public static final String DISCOVER_CENTRE = "discover_centre";

	/**
	 * Like DISCOVER_LOCAL and DISCOVER_CENTRE, each value from here to DISCOVER_SCHOOL is
	 * "discover_" followed by a plain value defined separately, e.g. DISCOVER_FOREIGN_LANGUAGES
	 * equals "discover_" + FOREIGN_LANGUAGES. The pairs are separate literals, not derived from
	 * one another.
	 */
	public static final String DISCOVER_PROVINCES = "discover_provinces";

	public static final String DISCOVER_FOREIGN = "discover_foreign";

	public static final String DISCOVER_NETWORK = "discover_network";

	public static final String DISCOVER_FOREIGN_LANGUAGES = "discover_foreign_languages";

	public static final String DISCOVER_DIALECT = "discover_dialect";

	public static final String DISCOVER_SCHOOL = "discover_school";
	
	//24小时直播--->直播列表--->节目
	public static final String PROGRAM_LIST_PROGRAM = "program_list_program";
	
	//24小时直播--->直播列表--->电台
	public static final String PROGRAM_LIST_RADIO = "program_list_radio";

	/**************本页面同其他页面的跳转************/
	// 我的电台
	public static final String MY_RADIO = "myradio";
	// 播放历史
	public static final String PLAY_HISTORY = "play_history";
	// 首页频道展示
	public static final String HOME_CHANNEL = "home_channel";

	// 对于点击最新资讯声音播放图标后，专辑列表信息统计如下
	public static final String ALBUM_INFORMATION_LIST = "album_information_list";
	public static final String ALBUM_INFORMATION_PLAY = "album_information_play";
	// 对于点击最新资讯声音播放图标后，节目列表信息统计如下
	public static final String PROGRAM_INFORMATION_LIST = "program_information_list";
	public static final String PROGRAM_INFORMATION_PLAY = "program_information_play";

	// 点播类型
	public static final String TYPE_NEWS = "type_news";//资讯
	/**
	 * TYPE_NEWS and TYPE_MUSIC start the "type_" series that resumes at TYPE_SHOW; NEWS and MUSIC
	 * hold the unprefixed forms.
	 */
	public static final String TYPE_MUSIC = "type_music";//音乐
	/**
	 * CENTRE through SCHOOL are the unprefixed counterparts of the DISCOVER_ values above.
	 */
	public static final String CENTRE = "centre";
	public static final String PROVINCES = "provinces";
	public static final String FOREIGN = "foreign";
	public static final String NETWORK = "network";
	public static final String FOREIGN_LANGUAGES = "foreign_languages";
	public static final String DIALECT = "dialect";
	public static final String SCHOOL = "school";

	// 点播播放器
	public static final String PROGRAM = "program";
	/**
	 * AREA reappears with a "podcast_" prefix as PODCAST_AREA ("podcast_area").
	 */
	public static final String AREA = "area";
	public static final String LIVE = "live";

	// 点播点播封面
	public static final String FRESH = "fresh";
	/**
	 * Only FRESH, HEALING and GOSSIP among these labels have "podcast_" forms (PODCAST_FRESH,
	 * PODCAST_HEALING, PODCAST_GOSSIP); PODCAST_JOKE pairs with JOKE from the category list
	 * instead.
	 */
	public static final String HEALING = "healing";
	public static final String GOSSIP = "gossip";
	public static final String KNOWLEDGE = "knowledge";
	public static final String SWEET = "sweet";
	public static final String SUNSHINE = "sunshine";
	public static final String VICIOUS = "vicious";
	public static final String HUMOR = "humor";
	public static final String WARM = "warm";
	public static final String ART = "art";
	
	// 订阅专辑统计
	public static final String SUBSCRIPTION_ALBUM = "subscription_album";
	
	// 订阅点击“我的订阅”统计
	public static final String MY_SUBSCRIPTION = "my_subscription";
	
	// 订阅点击搜索框
	public static final String SUBSCRIPTION_SEARCH = "subscription_search";
	
	// 节目列表页
	public static final String PLAYER_PROGRAM_LIST = "player_program_list";
	
	
	
		
	/**
	 * AUDIO and ALBUM are repeated with identical values by AUDIO_2 and ALBUM_2 in the newer
	 * group.
	 */
	public static final String AUDIO = "audio";// 分项
	public static final String ALBUM = "album";// 分项
		
	/**
	 * The "podcast_" keys here and at PODCAST_AREA through PODCAST_PHILOSOPHY prefix plain labels
	 * such as ENTERTAINMENT or NEWS; PODCAST and PODCAST_2 hold the bare "podcast".
	 */
	public static final String PODCAST_ENTERTAINMENT = "podcast_entertainment";// 娱乐 【左侧二级频道】
	public static final String PODCAST_EDUCATION = "podcast_education";// 教育 【左侧二级频道】
	public static final String PODCAST_LIVE = "podcast_live";// 直播 【左侧二级频道】
	public static final String PODCAST_NEWS = "podcast_news";// 资讯 【左侧二级频道】
	public static final String PODCAST_FRESH = "podcast_fresh";// 清新 【封面切换美化】
	public static final String PODCAST_HEALING = "podcast_healing";// 治愈 【封面切换美化】
	public static final String PODCAST_JOKE = "podcast_joke";// 搞笑 【封面切换美化】
	public static final String PODCAST_GOSSIP = "podcast_gossip";// 八卦 【封面切换美化】
		
		
	// 申请私人电台
	public static final String DISCOVER_PRIVATE_RADIO = "discover_private_radio";
	
	// 我的收藏进入次数
	public static final String MY_COLLECTION = "myCollection";
	
	// 离线下载页进入次数
	public static final String DOWNLOAD = "download";
	
	// 点播订阅页进入次数
	public static final String SUBSCRIPTION = "subscription";
	
	// 24小时直播回传按钮次数统计
	public static final String RETRANSMISSION_2 = "retransmission";
	
	// 24小时直播中搜索按钮进入次数统计
	public static final String SEARCH = "search";
	
	// 在线
	public static final String ONLINE = "online";
	
	// 专辑预览中相关专辑点击次数统计
	public static final String RELEVANT_ALBUM = "relevant_album";
	
	
	// 线下电台（ID，电台ID）
	public static final String RADIO_INFORMATION_2 = "radio_information";

	// 直播-我的
	public static final String MY = "my";

	// 直播-关注
	public static final String FOCUS = "focus";

	// 中转，禁入频道，退入频道
	public static final String BACK_GROUND = "back_ground";
	
	// 直播-前台
	public static final String FRONT_PAGE = "front_page";
	
	// 详情展示页，电台信息展示
	public static final String DISPLAY_PAGE = "display_page";
	
	// 直播的主播栏目(电台ID)
	public static final String DISCOVER_ANCHOR = "discover_anchor";
	
	// 我的电台
	public static final String MY_RADIO_2 = "myradio";
	
	// 私人电台
	public static final String PRIVATE_RADIO_2 = "privateRadio";
	
	
	// 点播搜索热词
	public static final String HOT_WORDS = "hot_words";

	
	/**************以下是新考评的项目(只用了显示ID统计，没有显示名称统计)************/
		/**************频道点击************/
		public static final String TYPE_SHOW = "type_show";//生活
		public static final String TYPE_EMOTION = "type_emotion";//情感
		public static final String TYPE_NOVEL = "type_novel";//小说
		public static final String TYPE_ENTERTAINMENT = "type_entertainment";//娱乐
		public static final String TYPE_TALK = "type_talk";//谈论
		public static final String TYPE_HEALTH = "type_health";//健康
		public static final String TYPE_LECTURE = "type_lecture";//讲座
		public static final String TYPE_HISTORY = "type_history";//历史
		public static final String TYPE_PHILOSOPHY = "type_philosophy";//人文
		public static final String TYPE_TV = "type_TV";//电视
		public static final String TYPE_TRAVEL = "type_travel";//旅游
		public static final String TYPE_JOKE = "type_joke";//搞笑
		public static final String TYPE_SERVICE = "type_service";//服务
		public static final String TYPE_CHILD = "type_child";//儿童
		public static final String TYPE_RELIGION = "type_religion";//宗教
		public static final String TYPE_STORYTELLING = "type_storytelling";//故事
		public static final String TYPE_EDUCATION = "type_education";//教育
		public static final String TYPE_OPERA = "type_opera";//戏曲
		public static final String TYPE_BUSINESS = "type_business";//商业
		public static final String TYPE_TECHNOLOGY = "type_technology";//科技
		public static final String TYPE_SPORTS = "type_sports";//体育
		public static final String TYPE_SOUNDTRACK = "type_soundtrack";//原声
		
		/**************点播点击************/
		public static final String PODCAST = "podcast";//点击子频道区域的类型数量
		public static final String PODCAST_AREA = "podcast_area";//国内
		public static final String PODCAST_MUSIC = "podcast_music";//音乐
		public static final String PODCAST_EMOTION = "podcast_emotion";//情感
		public static final String PODCAST_PHILOSOPHY = "podcast_philosophy";//人文
		
		/**************搜索************/
		public static final String HOME_2 = "home";//点击搜索框的次数
		/**
		 * HOME_2 is the same "home" string as HOME in the channel group, so a value built from
		 * either constant looks alike.
		 */
		public static final String SEARCH_HISTORY = "search_history";//搜索历史
		public static final String SEARCH_FOLLOW = "search_follow";//搜索结果关注
		public static final String USER_INPUT = "user_input";//搜索用户输入
		
		/**************关注************/
		public static final String HOST = "host";//主播关注
		
		/**************扫一扫************/
		public static final String QR_CODE = "qr_code";//扫一扫跨频道播放
		
		/**************看点************/
		public static final String AUDIO_2 = "audio";
		public static final String ALBUM_2 = "album";
		/**
		 * PROGRAM_2 repeats PROGRAM's "program".
		 */
		public static final String PROGRAM_2 = "program";
	/**************以上是新考评的项目************/

		
			
	/**************对左侧菜单点击的统计*************/
	// 私人电台
	public static final String PRIVATE_RADIO_FLAG = "private_radio";
	
	// 电台
	public static final String RADIO_2 = "radio";
	
	// 点播
	public static final String AUDIO_COLLECTION = "audio_collection";
	
	// 话题
	public static final String TOPIC = "topic";
	
	
	/**************24小时直播收藏的统计*************/
	public static final String ALBUM_COLLECTION = "album_collection";
	public static final String PRIVATE_RADIO_COLLECTION = "privateRadio_collection";
	public static final String PRIVATE_PROGRAM_COLLECTION = "privateProgram_collection";
	public static final String FM_COLLECTION = "FM_collection";
	
	/**************推送************/
	public static final String PUSH = "push";//点击推送的次数
	public static final String URL = "URL";//hashmap 的关键字
	
	
	/**************主频道************/
	public static final String HOME_CHANNEL_2 = "home_channel";//点击主频道的数量统计
	
	/**************我的电台************/
	public static final String MY_RADIO_3 = "myradio";//我的电台（点击各个分类标签进入各个分类栏目）
	
	/**************我的主播************/
	public static final String CHANNEL = "channel";
	public static final String REFRESH_CHANNEL = "refresh_channel";
	
	/**************我的收藏************/
	public static final String DISLIKE = "dislike";//点击点播区域的“不喜欢”次数统计
	
	/**************离线下载************/
	public static final String DOWNLOAD_ADD = "download_add";//点击添加下载按钮的次数统计
	/**
	 * DOWNLOAD_START, DOWNLOAD_SUCCESS and DOWNLOAD_FAIL share the "download_" prefix with
	 * DOWNLOAD_ADD but are distinct from the bare DOWNLOAD key.
	 */
	public static final String DOWNLOAD_START = "download_start";//下载开始
	public static final String DOWNLOAD_SUCCESS = "download_success";//下载成功
	public static final String DOWNLOAD_FAIL = "download_fail";//下载失败
	
	
	/**************点播订阅************/
	public static final String SUBSCRIPTION_ADD = "subscription_add";
	
	
	// 发现
	public static final String DISCOVER_2 = "discover";
	// 电台列表
	public static final String RADIO_LIST = "radio_list";
	// 节目列表
	public static final String PROGRAM_LIST_2 = "program_list";
	// 分类
	public static final String TYPE = "type";
	// 点播
	public static final String PODCAST_2 = "podcast";
	// 主播
	public static final String ANCHOR = "anchor";
	// 私人电台
	public static final String PRIVATE_RADIO_3 = "privateRadio";
}
