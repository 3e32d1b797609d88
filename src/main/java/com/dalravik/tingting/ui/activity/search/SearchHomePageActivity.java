/*
 * Runs a search screen in one of four modes chosen by the launching intent: a global keyword
 * search with content filters, or a search scoped to subscriptions, radio stations, or audio items
 * (VOD) to add to a user FM or a programme. Each text change sends a suggestion request, and an
 * empty field brings back the search history. Explicit searches go through doSearch, which posts
 * MSG_DO_SEARCH to basicHandler; processMessage then sends the request that fits the mode. In VOD
 * mode, adds and removals are collected in changedVodStates and handed back to the caller on
 * leaving.
 */
package com.dalravik.tingting.ui.activity.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.EnumSearchResultType;
import com.dalravik.tingting.bean.EnumSearchSuggest;
import com.dalravik.tingting.bean.SearchHistoryItem;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.favorite.FavoriteHelper;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.FavoriteType;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.request.HotWordsRequest;
import com.dalravik.tingting.request.SearchByKeyWordRequest;
import com.dalravik.tingting.request.SearchBySuggestWordRequest;
import com.dalravik.tingting.request.SearchByVodWordRequest;
import com.dalravik.tingting.request.SearchRadioRequest;
import com.dalravik.tingting.request.SearchSubscribeRequest;
import com.dalravik.tingting.response.SearchByKeyWordRespone;
import com.dalravik.tingting.response.SearchByVodWordResponse;
import com.dalravik.tingting.response.SearchRadioResponse.RadioResult;
import com.dalravik.tingting.response.SearchSubscribeResultResponse.SubscribeResult;
import com.dalravik.tingting.ui.activity.base.AbstractActivity;
import com.dalravik.tingting.ui.activity.my.BatchAddPrivateFMActivity;
import com.dalravik.tingting.ui.activity.privateradio.MyFavoriteVodActivity;
import com.dalravik.tingting.ui.adapter.SearchHelpAdapter;
import com.dalravik.tingting.ui.adapter.SearchResultAdapter;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.ContentType;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.view.MiniPlayerView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

public class SearchHomePageActivity extends AbstractActivity implements View.OnFocusChangeListener,
		AdapterView.OnItemClickListener, SearchHelpAdapter.HelpSelectListener, SearchResultAdapter.OnFavoriteClickListener,
		 SearchResultAdapter.OnSubItemClickListener, SearchResultAdapter.OnAddClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView> {
	/**
	 * These are the bundle keys under which doSearch packs the keyword, the dialog flag and the
	 * page for MSG_DO_SEARCH. processMessage reads the values back under the same keys.
	 */
	private static final String KEY_SEARCH_WORD       = "key_search_by_word";

	private static final String KEY_SHOW_DIALOG       = "key_search_is_show_dialog";

	private static final String KEY_PAGE_NUMBER       = "key_search_page_number";

	/**
	 * These are the what codes posted to basicHandler, and each one is dispatched in
	 * processMessage.
	 */
	private static final int    MSG_LOAD_HOT_WORDS    = 0x100;

	private static final int    MSG_DO_SEARCH         = 0x101;

	private static final int    MSG_LOAD_SUGGEST      = 0x102;

	private static final int    MSG_REFRESH_COMPLETE  = 0x103;

	/**
	 * Page size sent with every paged request. computeNextPage also uses it as the threshold for
	 * deciding whether another page may exist.
	 */
	private static final int    PAGE_SIZE             = 20;
	/**
	 * Together with currentPage, lastKeyword and lastFilter form the key that searchKeyword,
	 * searchSubscribe and searchRadio compare against to skip a repeated request. Setting
	 * lastKeyword to an empty string forces the next search through.
	 */
	String                      lastKeyword           = "";
	private ContentType         lastFilter            = ContentType.all;

	/**
	 * Content filter sent with keyword searches. The filter buttons set it, and it resets to all
	 * on every text change and whenever a history or suggestion row is picked.
	 */
	public ContentType          currentFilter         = ContentType.all;

	/**
	 * These three flags go into every resultAdapter.updateItems call. isHotWordsMode and
	 * isSuggestMode also decide how onItemClick reads a tapped row.
	 */
	boolean                     isHotWordsMode        = true;

	boolean                     isSuggestMode         = false;

	boolean                     showHeaderFlag        = true;

	private final int                     initialPage        = 1;
	/**
	 * Starts at initialPage. computeNextPage may drop it to 0, after which a pull-up asks for page
	 * 1 again.
	 */
	int                         currentPage           = initialPage;



	// 已选中的ListView Item 位置
	private int                 selectedPosition      = -1;

	// 是否正在加载中标志位
	protected boolean           isLoading             = false;

	/**
	 * Request code for the batch add screen, matched again in onActivityResult.
	 */
	private final int REQUEST_BATCH_ADD = 21;
	/**
	 * widgets
	 */
	@Bind(R.id.tt_search_subscribe_titlebar_back_btn)
	ImageView         mBackImageView;

	//"我的节目搜索声音"，选择喜欢或取消喜欢后返回到“我的节目页面（MyFavoriteVodActivity）”对话框参数设置
	private boolean hasFavoriteChanged = false;

	@Bind(R.id.select_options_layout)
	RelativeLayout    mLayout;

	@Bind(R.id.select_titlebar_text)
	EditText          mSearchEditView;

	@Bind(R.id.select_titlebar_clear_btn)
	ImageView         clearSearchTextBtn;

	@Bind(R.id.select_titlebar_search_btn)
	Button            mSearchBtn;

	@Bind(R.id.select_list)
	PullToRefreshListView mRefreshListView;

	@Bind(R.id.select_option_all)
	RadioButton       allBtn;

	@Bind(R.id.select_option_albums)
	RadioButton       albumBtn;

	@Bind(R.id.select_option_vod)
	RadioButton       vodBtn;

	@Bind(R.id.select_option_radio)
	RadioButton       radioBtn;

	@Bind(R.id.select_option_user)
	RadioButton       userBtn;

	@Bind(R.id.my_search_vod_tv)
	RadioButton       vodTabBtn;

	@Bind(R.id.my_search_vod_album_tv)
	RadioButton       albumTabBtn;

	@Bind(R.id.my_search_vod_layout)
	RadioGroup        vodSearchLayout;

	@Bind(R.id.select_help_path)
	LinearLayout      mHelpLayout;

	@Bind(R.id.select_help_path_history)
	RelativeLayout    historyPath;

	@Bind(R.id.select_help_path_history_clear_iamge)
	ImageView         historyClearBtn;

	@Bind(R.id.select_help_path_hot)
	RelativeLayout    hotPath;

	@Bind(R.id.select_help_path_history_view)
	GridView          mHistoryView;

	@Bind(R.id.select_help_path_hot_view)
	GridView          mHotView;

	/**
	 * internal data field
	 */
	SearchResultAdapter   resultAdapter;

	SearchHelpAdapter   historyAdapter;

	SearchHelpAdapter   hotWordsAdapter;

	private String      suggestType;

	ListView            listView;

	View                emptyView;

	List<String>        historyWords          = new ArrayList<String>();

	List<String>        allHotWords           = new ArrayList<String>();

	List<String>        albumHotWords         = new ArrayList<String>();

	List<String>        vodHotWords           = new ArrayList<String>();

	List<String>        radioHotWords         = new ArrayList<String>();

	List<String>        userHotWords          = new ArrayList<String>();

	List<String>        subscribeHotWords     = new ArrayList<String>();

	List<SearchByKeyWordRespone.SearchResult> keywordResults        = new ArrayList<SearchByKeyWordRespone.SearchResult>();

	List<SubscribeResult> subscribeResults      = new ArrayList<SubscribeResult>();

	List<RadioResult>   radioResults          = new ArrayList<RadioResult>();

	List<SearchHistoryItem> historyItems          = new ArrayList<SearchHistoryItem>();

	List<SearchByVodWordResponse.VodResult> vodResults            = new ArrayList<SearchByVodWordResponse.VodResult>();

	/**
	 * These are the values of EXTRA_SEARCH_MODE. searchMode uses them to choose the input hint,
	 * the suggestion type, the request sent and the back behaviour.
	 */
	static final int    TYPE_KEYWORD          = 0x1100;

	static final int    TYPE_SUBSCRIBE        = 0x1101;

	static final int    TYPE_RADIO            = 0x1102;

	static final int    TYPE_VOD              = 0x1103;

	int                 searchMode            = TYPE_KEYWORD;

	/**
	 * Target ids read from the intent in VOD mode. Both stay -1 when absent, and programmeId is
	 * read only when searchSubType is not TAB_FIRST.
	 */
	private int         userFmId = -1;

	private int         programmeId = -1;

	/**
	 * Holds ADD_TARGET_TYPE from the intent. TAB_FIRST means items are added to user FM userFmId;
	 * any other value means they are added to programme programmeId.
	 */
	int               searchSubType= 1;

	private final int   TAB_FIRST             = 1;

	private final int   TAB_SECOND            = 2;

	private final int   TAB_THIRD             = 3;

	// 1: 热词, 2: 搜索历史, 3: 联想词
	int          clickSource                  = -1;

	/**
	 * True while the VOD tab of vodSearchLayout is chosen; false shows album results from
	 * searchVodAlbums.
	 */
	boolean isVodTabSelected = true;

	/**
	 * 记录操作（添加、删除）过的vod 节目
	 */
	HashMap<Integer, Boolean> changedVodStates = new HashMap<Integer, Boolean>();

	/**
	 * Handler codes for add and remove results. The 0x11 group updates in_userfm and the 0x12
	 * group updates in_userfm_programme, both on the vodResults row at selectedPosition.
	 */
	private static final int MSG_ADD_VOD_SUCCESS = 0x11000000;

	private static final int MSG_ADD_VOD_FAILED = 0x11000001;

	private static final int MSG_DEL_VOD_SUCCESS = 0x11000002;

	private static final int MSG_DEL_VOD_FAILED = 0x11000003;

	private static final int MSG_ADD_PROGRAM_VOD_SUCCESS = 0x12000000;

	private static final int MSG_ADD_PROGRAM_VOD_FAILED = 0x12000001;

	private static final int MSG_DEL_PROGRAM_VOD_SUCCESS = 0x12000002;

	private static final int MSG_DEL_PROGRAM_VOD_FAILED = 0x12000003;

	/*
	 * ------------------------------------------------------------
	 * Activity life circle
	 * ------------------------------------------------------------
	 */

	public SearchHomePageActivity() {
		super();
	}

	@Override
	@SuppressLint("InflateParams")
	public View initContentView() {
		// The mini player is looked up inside the inflated layout so that onResume can use it.
		// emptyView is inflated separately and is not attached here.
		View view = getContentView(R.layout.activity_search);
		miniPlayerView = (MiniPlayerView) view
				.findViewById(R.id.search_mini_player);
		emptyView = getContentView(R.layout.search_by_empty_view);
		return view;
	}

	/**
	 * Registers the activity as the click, focus, editor and list item listener, then hides the
	 * filter bar, the result list and the history panel. Those panels appear only once a search, a
	 * suggestion request or a history load makes them visible.
	 */
	private void setupListeners() {
		mBackImageView.setOnClickListener(this);
		mLayout.setVisibility(View.GONE);

		mSearchEditView.addTextChangedListener(new SearchTextWatcher());
		mSearchEditView.setOnFocusChangeListener(this);
		mSearchEditView.setOnEditorActionListener(new EditorActionHandler());

		clearSearchTextBtn.setOnClickListener(this);
		mSearchBtn.setOnClickListener(this);

		mRefreshListView.setOnRefreshListener(this);
		// Row clicks are set on the inner ListView, so onItemClick receives ListView positions. It
		// maps them to adapter indexes by subtracting one.
		listView = mRefreshListView.getRefreshableView();
		listView.setOnItemClickListener(this);

		allBtn.setOnClickListener(this);
		albumBtn.setOnClickListener(this);
		vodBtn.setOnClickListener(this);
		radioBtn.setOnClickListener(this);
		userBtn.setOnClickListener(this);
		vodTabBtn.setOnClickListener(this);
		albumTabBtn.setOnClickListener(this);

		historyClearBtn.setOnClickListener(this);

		mRefreshListView.setVisibility(View.GONE);
		mHelpLayout.setVisibility(View.GONE);
	}

	@Override
	public void handleCreate() {

		setupListeners();

		// 搜索界面初始化
		 searchMode = this.getIntent().getExtras()
		 .getInt(IntentExtras.EXTRA_SEARCH_MODE, TYPE_KEYWORD);
		// Each mode picks the input hint and the suggestion type that searchBySuggest later sends.
		// Keyword mode, the last else branch, uses the discover type and keeps the default hint.
		if (searchMode == TYPE_SUBSCRIBE) {
			mSearchEditView
					.setHint(R.string.select_selectbar_hint_album);
			suggestType = EnumSearchSuggest.subscribe.toString();
		} else if (searchMode == TYPE_RADIO) {
			mSearchEditView
					.setHint(R.string.select_selectbar_hint_radio);
			suggestType = EnumSearchSuggest.favorite_fm.toString();
		} else if (searchMode == TYPE_VOD) {
			// In VOD mode the target kind decides which ids are read. TAB_FIRST needs only the
			// user FM id; any other value also reads the programme id.
			searchSubType = this.getIntent().getExtras()
					.getInt(IntentExtras.ADD_TARGET_TYPE, TAB_FIRST);
			if (searchSubType == TAB_FIRST) {
				userFmId = this.getIntent().getExtras()
						.getInt(IntentExtras.RADIO_ID, -1);
			} else {
				userFmId = this.getIntent().getExtras()
						.getInt(IntentExtras.RADIO_ID, -1);
				programmeId =this.getIntent().getExtras()
						.getInt(IntentExtras.PROGRAM_ID, -1);
			}
			mSearchEditView
					.setHint(R.string.select_selectbar_hint_audio);
			suggestType = EnumSearchSuggest.userfm.toString();
		} else {
			suggestType = EnumSearchSuggest.discover.toString();
		}

		// In keyword mode there is no back button and the right-hand button reads cancel.
		// customOnClick finishes the activity when that button is pressed in this mode.
		if (searchMode == TYPE_KEYWORD) {
			mBackImageView.setVisibility(View.GONE);
			mSearchBtn.setText(R.string.cancel);
		} else {
			mSearchBtn.setText(R.string.select_title_search_btn);
		}

		// Nothing is searched yet; this call only queues the hot words load.
		requestInitialData();
	}

	public void searchBySuggest(String keyword, String type, boolean isShowDialog) {
		// Shows the result list for suggestions and hides the history panel, the VOD tab bar and
		// the filter bar.
		mHelpLayout.setVisibility(View.GONE);
		mRefreshListView.setVisibility(View.VISIBLE);
		vodSearchLayout.setVisibility(View.GONE);
		mLayout.setVisibility(View.GONE);

		// 搜索Library查询结果
		SearchBySuggestWordRequest request = new SearchBySuggestWordRequest(keyword,
				type);
		SearchSuggestCallback callback = new SearchSuggestCallback(this, this, isShowDialog);
		callback.execute(request);
	}
	@Override
	protected void processMessage(Message msg) {
		// super runs first so the base class still sees every message. Codes not listed below fall
		// through to default.
		super.processMessage(msg);
		switch (msg.what) {
			case MSG_LOAD_HOT_WORDS: {

				loadHotWords(true);
			}
			break;
			case MSG_DO_SEARCH: {
				Bundle bundle = msg.getData();
				// Search parameters travel in the message bundle rather than in fields. A queued
				// search therefore keeps the keyword and page it was posted with, even if the
				// input changes before it runs.
				switch (searchMode) {
					case TYPE_KEYWORD: {

						String keyword = bundle.getString(KEY_SEARCH_WORD);
						boolean isShowDialog = bundle.getBoolean(KEY_SHOW_DIALOG);
						int page = bundle.getInt(KEY_PAGE_NUMBER);
						searchKeyword(keyword, isShowDialog, page);
					}
					break;
					case TYPE_SUBSCRIBE: {
						String keyword = bundle.getString(KEY_SEARCH_WORD);
						boolean isShowDialog = bundle.getBoolean(KEY_SHOW_DIALOG);
						int page = bundle.getInt(KEY_PAGE_NUMBER);
						searchSubscribe(keyword, isShowDialog, page);
					}
					break;
					case TYPE_RADIO: {
						String keyword = bundle.getString(KEY_SEARCH_WORD);
						boolean isShowDialog = bundle.getBoolean(KEY_SHOW_DIALOG);
						int page = bundle.getInt(KEY_PAGE_NUMBER);
						searchRadio(keyword, isShowDialog, page);
					}
					break;

					case TYPE_VOD: {
						// In VOD mode the chosen tab decides between the VOD search and the album
						// search in searchVodAlbums.
						if(isVodTabSelected) {
							if (searchSubType == TAB_FIRST) {
								String keyword = bundle.getString(KEY_SEARCH_WORD);
								boolean isShowDialog = bundle.getBoolean(KEY_SHOW_DIALOG);
								int page = bundle.getInt(KEY_PAGE_NUMBER);
								searchVod(keyword, isShowDialog, page, userFmId, -1);
							} else {
								String keyword = bundle.getString(KEY_SEARCH_WORD);
								boolean isShowDialog = bundle.getBoolean(KEY_SHOW_DIALOG);
								int page = bundle.getInt(KEY_PAGE_NUMBER);
								searchVod(keyword, isShowDialog, page, userFmId, programmeId);
							}
						} else {
							String keyword = bundle.getString(KEY_SEARCH_WORD);
							int page = bundle.getInt(KEY_PAGE_NUMBER);
							boolean isShowDialog = bundle.getBoolean(KEY_SHOW_DIALOG);
							searchVodAlbums(keyword, page, isShowDialog);
						}
					}
					break;

					default:
						break;
				}
			}
			break;
			case MSG_LOAD_SUGGEST: {
				Bundle bundle = msg.getData();
				boolean isShowDialog = bundle.getBoolean(KEY_SHOW_DIALOG);

				// Shows the search history for the current user id in place of the results.
				showEmptyState(AccountManager.getUserId(), isShowDialog);
			}
			break;
			case MSG_REFRESH_COMPLETE: {
				// 结束下拉刷新效果
				mRefreshListView.onRefreshComplete();
			}
			break;

			case MSG_ADD_VOD_SUCCESS:
				// 添加成功
				showToast(R.string.my_private_radio_detail_add_vod_success);
				// Records the id as added so that onBackPressed can report it. A later delete of
				// the same id overwrites this entry with false.
				changedVodStates.put(vodResults.get(selectedPosition).id, true);
				// 修改选中的item中的标记位
				vodResults.get(selectedPosition).in_userfm = 1;
				// 更新数据
				resultAdapter.updateItems(vodResults, isHotWordsMode,
						isSuggestMode, showHeaderFlag, searchMode,searchSubType,isVodTabSelected);
				break;
			case MSG_ADD_VOD_FAILED:
				// 添加失败
				showToast(R.string.my_private_radio_detail_add_vod_failed);
				break;
			case MSG_DEL_VOD_SUCCESS:
				// 删除成功
				showToast(R.string.my_private_radio_detail_delete_vod_success);
				// Records the id as removed, overwriting any earlier add of the same id.
				changedVodStates.put(vodResults.get(selectedPosition).id, false);
				// 修改选中的item中的标记位
				vodResults.get(selectedPosition).in_userfm = 0;
				// 更新数据
				resultAdapter.updateItems(vodResults, isHotWordsMode, isSuggestMode,
						showHeaderFlag, searchMode);
				break;
			case MSG_DEL_VOD_FAILED:
				// 删除失败
				showToast(R.string.my_private_radio_detail_delete_vod_failed);
				break;

			case MSG_ADD_PROGRAM_VOD_SUCCESS:
				// 添加成功
				showToast(R.string.my_private_radio_detail_add_vod_success);
				// Same bookkeeping as for the user FM, but the row flag updated is
				// in_userfm_programme.
				changedVodStates.put(vodResults.get(selectedPosition).id, true);
				// 修改选中的item中的标记位
				vodResults.get(selectedPosition).in_userfm_programme = 1;
				// 更新数据
				resultAdapter.updateItems(vodResults, isHotWordsMode,
						isSuggestMode, showHeaderFlag, searchMode, searchSubType, isVodTabSelected);
				break;
			case MSG_ADD_PROGRAM_VOD_FAILED:
				// 添加失败
				showToast(R.string.my_private_radio_detail_add_vod_failed);
				break;
			case MSG_DEL_PROGRAM_VOD_SUCCESS:
				// 删除成功
				showToast(R.string.my_private_radio_detail_delete_vod_success);
				changedVodStates.put(vodResults.get(selectedPosition).id, false);
				// 修改选中的item中的标记位
				vodResults.get(selectedPosition).in_userfm_programme = 0;
				// 更新数据
				resultAdapter.updateItems(vodResults, isHotWordsMode,
						isSuggestMode,showHeaderFlag, searchMode, searchSubType, isVodTabSelected);
				break;
			case MSG_DEL_PROGRAM_VOD_FAILED:
				// 删除失败
				showToast(R.string.my_private_radio_detail_delete_vod_failed);
				break;
			default:
				break;
		}

	}

	@Override
	public void subscribeSuccess(SubscribeItem item) {
		super.subscribeSuccess(item);

		// selectedPosition, set by onSubItemClick, must still point at the tapped row when this
		// arrives. If another row was tapped in between, that later row is the one marked.
		subscribeResults.get(selectedPosition).is_subscribe = 1;
		resultAdapter.updateItems(subscribeResults, isHotWordsMode,
				isSuggestMode, showHeaderFlag, searchMode);
	}

	@Override
	public void cancelSubscribe(SubscribeItem item) {
		super.cancelSubscribe(item);

		subscribeResults.get(selectedPosition).is_subscribe = 0;
		resultAdapter.updateItems(subscribeResults, isHotWordsMode,
				isSuggestMode, showHeaderFlag, searchMode);
	}

	@Override
	public void favoriteSuccess(FavoriteItem item) {
		// Follows the same rule as the subscribe callbacks: the row updated is the one
		// onFavoriteClick recorded last.
		radioResults.get(selectedPosition).is_fav = true;
		resultAdapter.updateItems(radioResults, isHotWordsMode, isSuggestMode,
				showHeaderFlag, searchMode);
	}

	@Override
	public void cancelFavorite(FavoriteItem item) {
		radioResults.get(selectedPosition).is_fav = false;
		resultAdapter.updateItems(radioResults, isHotWordsMode, isSuggestMode,
				showHeaderFlag, searchMode);
	}

	/**
	 * Runs the album search for the VOD screen's second tab, always with the filter all.
	 * onItemClick reads these rows from subscribeResults and opens the batch add screen for them.
	 */
	private void searchVodAlbums(String keyword, int page, boolean isShowDialog) {
		mHelpLayout.setVisibility(View.GONE);
		mRefreshListView.setVisibility(View.VISIBLE);
		vodSearchLayout.setVisibility(View.VISIBLE);
		// 搜索Library查询结果
		SearchSubscribeRequest request = new SearchSubscribeRequest(keyword, page, PAGE_SIZE, "all");
		SearchSubscribeCallback callback = new SearchSubscribeCallback(this, this, isShowDialog, request);
		callback.execute(request);
	}

	/**
	 * programid is used only for targets other than TAB_FIRST; callers pass -1 otherwise. Unlike
	 * the other searches there is no repeat check, so every call sends a request.
	 */
	private void searchVod(String keyword, boolean isShowDialog, int page, int userfmid, int programid){
		SearchByVodWordRequest request;
		if (searchSubType == TAB_FIRST) {
			request = new SearchByVodWordRequest(keyword, page, PAGE_SIZE, userfmid);
		} else {
			request = new SearchByVodWordRequest(keyword, page, PAGE_SIZE, userfmid, programid);
		}

		vodSearchLayout.setVisibility(View.VISIBLE);

		SearchVodWordCallback callback = new SearchVodWordCallback(this, this, isShowDialog, keyword, page);
		callback.execute(request);
	}

	private void searchRadio(String keyword, boolean isShowDialog, int page) {
		// If keyword, filter and page all match the last ones, this only ends the refresh
		// animation; otherwise it sends a paged radio search.
		if (keyword.equals(lastKeyword) && currentFilter.equals(lastFilter)
				&& currentPage == page) {
			mRefreshListView.onRefreshComplete();
		} else {
			// 搜索Library查询结果
			SearchRadioRequest request = new SearchRadioRequest(keyword, page, PAGE_SIZE);

			SearchRadioCallback callback = new SearchRadioCallback(this, this, isShowDialog, request);
			callback.execute(request);
		}
	}
	public ArrayList<RadioResult> markFavoriteRadios(ArrayList<RadioResult> resultList) {
		// When no user is logged in, the favourite flags come from the local cache. A logged-in
		// user's list is returned as given.
		if (!AccountManager.isLoggedIn()) {
			return LocalCacheDao.getInstance(this).markFavoriteRadios(resultList);
		}else {
			return resultList;
		}
	}
	private void searchSubscribe(String keyword, boolean showDialog,
	                             int page) {
		// Uses the same repeat check as searchRadio, then sends a paged subscription search.
		if (keyword.equals(lastKeyword) && currentFilter.equals(lastFilter)
				&& currentPage == page) {
			mRefreshListView.onRefreshComplete();
		} else {
			// 搜索Library查询结果
			SearchSubscribeRequest request = new SearchSubscribeRequest(keyword, page, PAGE_SIZE);
			SearchSubscribeListCallback callback = new SearchSubscribeListCallback(this, this, showDialog, request);
			callback.execute(request);
		}
	}

	private void showEmptyState(int userId, boolean isShowDialog) {
		// Hides every result panel and starts an asynchronous load of the history for userId.
		vodSearchLayout.setVisibility(View.GONE);
		mLayout.setVisibility(View.GONE);
		mRefreshListView.setVisibility(View.GONE);
		new LoadSearchHistoryTask(this).execute(userId);
	}

	/**
	 * 用户全局搜索
	 */
	private void searchKeyword(String keyword, boolean isShowDialog, int page) {
		// The filter bar is shown only for keyword searches. searchBySuggest and showEmptyState
		// hide it again.
		mLayout.setVisibility(View.VISIBLE);

		if (keyword.equals(lastKeyword) && currentFilter.equals(lastFilter)
				&& currentPage == page) {
			mRefreshListView.onRefreshComplete();
		} else {
			// lastFilter is updated before the request goes out. A second tap on the same filter
			// while the first request is still running is therefore already treated as a repeat,
			// provided keyword and page also match.
			lastFilter = currentFilter;

			// 搜索Library查询结果
			SearchByKeyWordRequest request = new SearchByKeyWordRequest(
					keyword, page, PAGE_SIZE, "" + currentFilter);
			SearchResultCallback callback = new SearchResultCallback(this, this, isShowDialog, request);
			callback.execute(request);
		}
	}

	/*
	 * ------------------------------------------------------------ Internal
	 * Methods ------------------------------------------------------------
	 */
	private void requestInitialData() {
		// Pull-to-refresh stays off at this point. The hot words load goes through the handler
		// rather than being called directly, so it runs after handleCreate returns.
		mRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

		basicHandler.obtainMessage(MSG_LOAD_HOT_WORDS).sendToTarget();
	}

	/**
	 * 加载所有的热词
	 */
	private void loadHotWords(boolean isShowDialog) {
		HotWordsRequest request = new HotWordsRequest();
		HotWordsCallback callback = new HotWordsCallback(
				this, this, isShowDialog);
		callback.execute(request);
	}

	/*
	 * ------------------------------------------------------------ OnClick
	 * handler ------------------------------------------------------------
	 */
	@Override
	protected void customOnClick(View v) {
		int id = v.getId();

		switch (id) {
			// Each filter button sets currentFilter and then does one of two things. In hot words
			// mode with an empty field, it shows that filter's hot word list; otherwise it
			// searches the current text from page 1.
			case R.id.select_option_all: {
				currentFilter = ContentType.all;
				if (isHotWordsMode && mSearchEditView.getText().toString().equals("")) {
					showWordList(allHotWords);

				} else {
					doSearch(mSearchEditView.getText().toString(), true,
							initialPage);
				}
			}
			break;
			case R.id.select_option_albums: {
				currentFilter = ContentType.album;
				if (isHotWordsMode && mSearchEditView.getText().toString().equals("")) {
					showWordList(albumHotWords);
				} else {
					doSearch(mSearchEditView.getText().toString(), true,
							initialPage);
				}
			}
			break;
			case R.id.select_option_vod: {
				currentFilter = ContentType.vod;
				if (isHotWordsMode
						&& mSearchEditView.getText().toString().equals("")) {
					showWordList(vodHotWords);
				} else {
					doSearch(mSearchEditView.getText().toString(), true, initialPage);
				}
			}
			break;
			case R.id.select_option_radio: {
				currentFilter = ContentType.radio;
				if (isHotWordsMode && mSearchEditView.getText().toString().equals("")) {
					showWordList(radioHotWords);
				} else {
					doSearch(mSearchEditView.getText().toString(), true,
							initialPage);
				}
			}
			break;
			case R.id.select_option_user: {
				currentFilter = ContentType.user;
				if (isHotWordsMode && mSearchEditView.getText().toString().equals("")) {
					showWordList(userHotWords);
				} else {
					doSearch(mSearchEditView.getText().toString(), true,
							initialPage);
				}
			}
			break;
			case R.id.my_search_vod_tv: {
				// The two VOD tabs act only when switching, so tapping the tab already chosen
				// sends nothing. The album tab always starts at page 1.
				if(!isVodTabSelected){
					isVodTabSelected = true;
					if (searchSubType == TAB_FIRST) {
						searchVod(mSearchEditView.getText().toString(), true, initialPage,userFmId,-1);
					} else {
						searchVod(mSearchEditView.getText().toString(), true, initialPage,userFmId,programmeId);
					}
				}
			}
			break;
			case R.id.my_search_vod_album_tv: {
				if(isVodTabSelected) {
					isVodTabSelected = false;
					searchVodAlbums(mSearchEditView.getText().toString(), 1, true);
				}
			}
			break;
			case R.id.select_help_path_history_clear_iamge:

				clearSearchHistory();
				break;
			case R.id.select_titlebar_search_btn:
			{
				// In keyword mode this is the cancel button set up in handleCreate, and pressing
				// it closes the screen.
				if (searchMode == TYPE_KEYWORD) {
					finish();
				} else if (!mSearchEditView.getText().toString().equals("")) {
					doSearch(mSearchEditView.getText().toString(), true, initialPage);
					} else {
						showToast(R.string.search_interface_no_key_word);
					}
				}
				break;
			case R.id.tt_search_subscribe_titlebar_back_btn:
					onBackPressed();
				break;
			case R.id.select_titlebar_clear_btn: {

				// setText fires SearchTextWatcher, which sees an empty field, posts
				// MSG_LOAD_SUGGEST and brings back the history. Clearing lastKeyword lets the same
				// word be searched again and saved to history again.
				mSearchEditView.setText("");
				lastKeyword = "";
			}
			break;

			default:
				break;
		}
	}

	private void clearSearchHistory() {
		new ClearHistoryTask(this).execute();
	}

	@Override
	public void onBackPressed() {
		// Only VOD mode with recorded changes returns a result: RESULT_VOD_CHANGED, with the ids
		// from changedVodStates split into addlist and removelist. Every other case uses the
		// default back handling.
		switch (searchMode) {
			case TYPE_KEYWORD:
				super.onBackPressed();
				break;
			case TYPE_SUBSCRIBE:
				super.onBackPressed();
				break;
			case TYPE_RADIO:
				super.onBackPressed();
				break;
			case TYPE_VOD:
				if (hasFavoriteChanged) {
					Intent intent = new Intent(
							SearchHomePageActivity.this,
							MyFavoriteVodActivity.class);
					intent.putExtra("addlist",
							collectAddedIds());
					intent.putExtra("removelist",
							collectRemovedIds());
					setResult(IntentExtras.RESULT_VOD_CHANGED, intent);
					finish();
				} else {
					super.onBackPressed();
				}
				break;
			default:
				super.onBackPressed();
				break;
		}
	}

	/**
	 * Collects the ids whose last recorded state is true. Example: add id 7, remove id 7, add id 9
	 * leaves 7 mapped to false and 9 to true, so this returns [9] and collectRemovedIds returns
	 * [7]. The HashMap keeps no order.
	 */
	private ArrayList<Integer> collectAddedIds() {
		ArrayList<Integer> addList = new ArrayList<Integer>();
		Iterator<Entry<Integer, Boolean>> it = changedVodStates.entrySet()
				.iterator();
		Entry<Integer, Boolean> entry;
		while (it.hasNext()) {
			entry = it.next();
			if (entry.getValue()) {
				addList.add(entry.getKey());
			}
		}
		return addList;
	}

	private ArrayList<Integer> collectRemovedIds() {
		ArrayList<Integer> removeList = new ArrayList<Integer>();
		Iterator<Entry<Integer, Boolean>> it = changedVodStates.entrySet()
				.iterator();
		Entry<Integer, Boolean> entry;
		while (it.hasNext()) {
			entry = it.next();
			if (!entry.getValue()) {
				removeList.add(entry.getKey());
			}
		}
		return removeList;
	}

	private void showWordList(List<String> wordList) {
		// Skips the update when the adapter does not exist yet or already holds an equal list.
		// List.equals compares element by element, so a different list with the same words also
		// counts as equal.
		if (resultAdapter != null && !wordList.equals(resultAdapter.getItems())) {

			resultAdapter.setResultType(currentFilter);
			resultAdapter.updateItems(wordList, isHotWordsMode, isSuggestMode,
					showHeaderFlag, searchMode);
		}
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// Pulling down always reloads page 1 with a dialog.
		doSearch(mSearchEditView.getText().toString(), true,
				initialPage);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// computeNextPage runs first. With a full last page, currentPage stays and page
		// currentPage + 1 is requested; with fewer than PAGE_SIZE rows, currentPage becomes 0 and
		// page 1 is requested. No dialog is shown for this load.
		computeNextPage();
		doSearch(mSearchEditView.getText().toString(), false, currentPage + 1);
	}

	/*
	 * ------------------------------------------------------------ Event
	 * listener ------------------------------------------------------------
	 */
	/**
	 * 监听事件ListView item
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
	                        long id) {
		// The adapter index is the list position minus one, so position 3 reads item 2. The checks
		// run in a fixed order: hot words mode, then the history list, then suggestions, then a
		// real result for the current mode.
		if (isHotWordsMode) {
			// position 为 1 的项不响应点击
			if (position != 1) {
				String word = resultAdapter.getItems().get(position - 1).toString();
				// setText also fires SearchTextWatcher, so a suggestion request goes out before
				// doSearch posts the search.
				mSearchEditView.setText(word);
				doSearch(word, true, initialPage);
				clickSource = TAB_FIRST;
			}
		} else if (resultAdapter.getItems().equals(historyItems)) {
			// The history list is recognised by comparing the adapter's items with historyItems.
			// Both history and suggestion picks reset the filter to all and clear lastKeyword, so
			// the picked word is always searched.
			String word = ((SearchHistoryItem)resultAdapter.getItems().get(position - 1)).getHistory().toString();
			mSearchEditView.setText(word);
			lastKeyword = "";
			currentFilter = ContentType.all;
			resetFilterSelection();
			doSearch(word, true, initialPage);
			clickSource = TAB_SECOND;
		} else if (isSuggestMode) {
			String word = resultAdapter.getItems().get(position - 1).toString();
			mSearchEditView.setText(word);
			lastKeyword = "";
			currentFilter = ContentType.all;
			resetFilterSelection();
			doSearch(word, true, initialPage);
			clickSource = TAB_THIRD;
		} else {
			switch (searchMode) {
				case TYPE_KEYWORD:
					openKeywordResult(keywordResults.get(position - 1));
					break;
				case TYPE_SUBSCRIBE:

					// album_type 1 opens a program detail by program_id; any other value opens an
					// album detail by album_id. Both use request code 8.
					if (subscribeResults.get(position - 1).album_type == 1) {
						ActivityLauncher.openProgramDetailForResult(this,
								subscribeResults.get(position - 1).program_id, 8);
					} else {
						ActivityLauncher.openAlbumDetailForResult(this,
								subscribeResults.get(position - 1).album_id, 8);
					}
					break;
				case TYPE_RADIO:
					ActivityLauncher.openRadioFrequency(this, radioResults.get(position - 1).id);
					break;
				case TYPE_VOD:
					// On the album tab a row opens batch add for that album. On the VOD tab this
					// case falls into default, so a row tap does nothing.
					if(!isVodTabSelected) {
						openBatchAdd(subscribeResults.get(position - 1).album_id);
						break;
					}

				default:
					break;
			}
		}
	}

	private void openKeywordResult(SearchByKeyWordRespone.SearchResult result) {

		// Dispatches on the result's type string, compared against the EnumSearchResultType names;
		// a type that matches none of them does nothing. The album, radio and fm opens and vod
		// playback are also tracked with the source search.
		if (result.type.equals(EnumSearchResultType.album.toString())) {
			if (result.album_type == 1) {
				ActivityLauncher.openProgramDetailForResult(this, result.program_id, 8);
				EventTracker.getInstance().trackProgramInformation(this, "search");
			} else {
				ActivityLauncher.openAlbumDetailForResult(this, result.album_id, 8);
				EventTracker.getInstance().trackAlbumInformation(this, "search");
			}
		} else if (result.type.equals(EnumSearchResultType.vod.toString())) {
			PlayOperationHelper.toPlayVod("", result.id);
			EventTracker.getInstance().trackPlayOnline(this, "search");
		} else if (result.type.equals(EnumSearchResultType.user.toString())) {
			ActivityLauncher.openUserForeground(this, result.id);
		} else if (result.type.equals(EnumSearchResultType.radio.toString())) {
			ActivityLauncher.openInstitutionFrequency(this, result.id);
			EventTracker.getInstance().trackOrganizationInformation(this, "search");
		} else if (result.type.equals(EnumSearchResultType.fm.toString())) {
			ActivityLauncher.openRadioFrequency(this, result.id);
			EventTracker.getInstance().trackRadioInformation(this, "search");
		}
	}

	private void doSearch(String keyword, boolean isShowDialog, int page) {
		mHelpLayout.setVisibility(View.GONE);
		mRefreshListView.setVisibility(View.VISIBLE);

		// An empty keyword only shows a toast. MSG_REFRESH_COMPLETE is still posted so that a
		// running pull-to-refresh animation stops.
		if (keyword.equals("")) {
			showToast(R.string.search_interface_no_key_word);
			basicHandler.sendMessage(basicHandler.obtainMessage(MSG_REFRESH_COMPLETE));
		} else {
			mSearchEditView.setSelection(mSearchEditView.length());

			// History is saved only when the word differs from lastKeyword, so repeating the last
			// search adds no entry.
			if (!keyword.equals(lastKeyword)) {
				saveSearchHistory(keyword);
			}
			IntentExtras.hideSoftInput(SearchHomePageActivity.this);

			// The search itself is posted to basicHandler and runs in processMessage, which picks
			// the request by searchMode.
			Message message = basicHandler.obtainMessage(MSG_DO_SEARCH);
			Bundle bundle = new Bundle();
			bundle.putString(KEY_SEARCH_WORD, keyword);
			bundle.putBoolean(KEY_SHOW_DIALOG, isShowDialog);
			bundle.putInt(KEY_PAGE_NUMBER, page);
			message.setData(bundle);
			basicHandler.sendMessage(message);
		}
	}

	private void saveSearchHistory(String keyword) {
		new SaveSearchHistoryTask(this).execute(keyword);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	}

	/**
	 * Posts a message that shows the search history in place of the result
	 * list; used when the input field is cleared.
	 */
	void requestSuggestions(boolean showDialog) {
		Message message = basicHandler.obtainMessage(MSG_LOAD_SUGGEST);
		Bundle bundle = new Bundle();
		bundle.putBoolean(KEY_SHOW_DIALOG, showDialog);
		message.setData(bundle);
		basicHandler.sendMessage(message);
	}

	/**
	 * 订阅按钮选中项回调
	 */
	@Override
	public void onSubItemClick(int position, int state) {

		// subscribeSuccess and cancelSubscribe read selectedPosition later to know which row to
		// mark.
		selectedPosition = position;

		// 0表示订阅,1表示取消订阅
		boolean stateBoolean = state == 0 ? false : true;

		SubscribeItem item = new SubscribeItem();

		item.setId(subscribeResults.get(position).id);
		item.setType(position);
		item.setSubscribed(stateBoolean);

		SocialActions.subscribe(this, basicHandler, item, false);
		// Tracking fires only for state 0.
		if (!stateBoolean) {
			EventTracker.getInstance().trackSubscriptionAdd(this, "subscription_search");
		}
	}

	/**
	 * 喜欢按钮选中项回调
	 */
	@Override
	public void onFavoriteClick(int position, boolean favorite) {

		// favorite表示喜欢
		selectedPosition = position;

		FavoriteItem item = new FavoriteItem();

		item.setId(radioResults.get(position).id);
		item.setSortOrder(position);
		item.setFavorite(favorite);
		item.setType(FavoriteType.FAVORITETYPE_FM);

		FavoriteHelper.toggleFavoriteAsync(this, item, basicHandler, false);
		// Tracking fires only when favorite is false.
		if (!favorite)
			EventTracker.getInstance().trackFmCollection(this,"search_radio");
	}

	/**
	 * 当所选项，点击添加到我的节目按钮时回调
	 * 
	 * @param position
	 *            列表选中项位置
	 */
	@Override
	public void onAddClick(int position, int sectionType) {

		// Any tap marks the list as changed, so onBackPressed returns a result even if the request
		// later fails.
		if (!hasFavoriteChanged) {
			hasFavoriteChanged = true;
		}
		selectedPosition = position;

		// The flag checked matches the target: in_userfm for the user FM, in_userfm_programme for
		// a programme. A value of 0 leads to an add and any other value to a remove. The handler's
		// MSG_ADD_VOD and MSG_DEL_VOD cases set in_userfm, while the PROGRAM_VOD cases set
		// in_userfm_programme.
		if (searchSubType == TAB_FIRST) {
			if (vodResults.get(position).in_userfm == 0) {
				// 选中项未被收藏，执行收藏动作
				IntentExtras.addVodToUserFm(this, userFmId, ""+vodResults.get(position).id,true, basicHandler);

			} else {
				// 选中项已被收藏，再次点击执行取消收藏动作
				IntentExtras.removeVodFromUserFm(this, userFmId, vodResults.get(position).id, true, basicHandler);
			}

		} else {
			if (vodResults.get(position).in_userfm_programme == 0) {
				// 选中项未被收藏，执行收藏动作
				IntentExtras.addVodToProgramme(this,programmeId ,
						"" + vodResults.get(position).id, true, basicHandler);

			} else {
				// 选中项已被收藏，再次点击执行取消收藏动作
				IntentExtras.removeVodFromProgramme(this, programmeId, "" + vodResults.get(position).id, true, basicHandler);
			}

		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The activity is added as an audio player only while resumed and is removed again in
		// onPause. Both places check for a null controller first.
		if (mAudioController != null) {
			miniPlayerView.setIsChange(false);
			mAudioController.addAudioPlayer(this);
		}
		// The page name must match the one passed to onPageEnd in onPause, so that the two calls
		// pair up.
		MobclickAgent.onPageStart("SearchHomepageActivity"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	protected void onPause() {
		super.onPause();


		if (mAudioController != null) {
			mAudioController.removeAudioPlayer(this);
		}
		MobclickAgent.onPageEnd("SearchHomepageActivity");
		MobclickAgent.onPause(this);
	}

	private void openBatchAdd(int albumId){
		Intent intent = new Intent(SearchHomePageActivity.this, BatchAddPrivateFMActivity.class);
		intent.putExtra(IntentExtras.EXTRA_ALBUM_ID, albumId);
		intent.putExtra(IntentExtras.EXTRA_ADD_TYPE, 2);
		// For TAB_FIRST, the album's items are added as new entries to the user FM; for any other
		// target they go to the programme.
		if (searchSubType == TAB_FIRST) {
			intent.putExtra(IntentExtras.EXTRA_ADD_AS_NEW, true);
			intent.putExtra(IntentExtras.EXTRA_TARGET_ID, userFmId);
		} else {
			intent.putExtra(IntentExtras.EXTRA_ADD_AS_NEW, false);
			intent.putExtra(IntentExtras.EXTRA_TARGET_ID, programmeId);
		}
		startActivityForResult(intent, REQUEST_BATCH_ADD);
	}

	/**
	 * 批量添加页面返回后，记录被添加的声音。
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case REQUEST_BATCH_ADD:
				if (resultCode == RESULT_OK) {

					// 取得批量添加的结果
					ArrayList<Integer> addList = data
							.getIntegerArrayListExtra("addAlbumlist");
					int count = 0;
					// Every returned id is marked as added. On RESULT_OK, hasFavoriteChanged is
					// set even when the list is null or empty.
					if (addList != null && (count = addList.size()) > 0) {
						for (int i = 0; i < count; i++) {
							changedVodStates.put(addList.get(i), true);
						}
					}
					hasFavoriteChanged = true;

				}
				break;
			default:
				break;
		}

		// super runs after the local handling, for every request code.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/*
	 * ------------------------------------------------------------
	 * SearchHelperAdapter listener
	 * ------------------------------------------------------------
	 */
	@Override
	public void onHelpSelected(String word) {
		// setText sends a suggestion request too, and then doSearch posts the search for page 1.
		mSearchEditView.setText(word);
		doSearch(word, true, initialPage);
	}

	/*
	 * ------------------------------------------------------------
	 * SearchTextWatcher ------------------------------------------------------------
	 */
	public class SearchTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
		                              int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			String keyword = s.toString();

			// Every non-empty edit resets the filter to all and sends a suggestion request without
			// a dialog. An empty field asks for the history instead.
			if (!keyword.equals("")) {
				currentFilter = ContentType.all;

				resetFilterSelection();
				searchBySuggest(keyword, suggestType, false);
			} else {
				requestSuggestions(false);
			}
		}
	}

	public void resetFilterSelection() {
		// Only the filter radio buttons are reset; the VOD tab buttons are left as they are.
		allBtn.setChecked(true);
		albumBtn.setChecked(false);
		vodBtn.setChecked(false);
		radioBtn.setChecked(false);
		userBtn.setChecked(false);
	}

	/*
	 * ---------------------------------------------------------------------------
	 * EditorActionHandler ---------------------------------------------------------------------------
	 */
	public class EditorActionHandler implements TextView.OnEditorActionListener {
		@Override
		public boolean onEditorAction(TextView v, int actionId,
		                              KeyEvent event) {

			boolean handled = false;

			// Handles the keyboard search action and a hardware Enter key. The event is reported
			// as handled even when the field is empty and only the toast is shown.
			if (actionId == EditorInfo.IME_ACTION_SEARCH
					|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

				if (!mSearchEditView.getText().toString().equals("")) {
					doSearch(mSearchEditView.getText().toString(), true,
							initialPage);

				} else {
					showToast(R.string.search_interface_no_key_word);
				}
				handled = true;
			}

			return handled;
		}

	}


	public int computeNextPage() {
		// Keeps currentPage when the mode's result list holds at least PAGE_SIZE rows and sets it
		// to 0 otherwise; onPullUpToRefresh then requests currentPage + 1. Example: 40 keyword
		// rows with currentPage 2 lead to page 3, while 12 rows give 0 and page 1. In VOD mode the
		// list checked is vodResults, even on the album tab.
		switch (searchMode) {
			case TYPE_KEYWORD:
				if (keywordResults.size() >= PAGE_SIZE) {
					currentPage = currentPage;
				} else {
					currentPage = 0;
				}
				break;
			case TYPE_SUBSCRIBE:
				if (subscribeResults.size() >= PAGE_SIZE) {
					currentPage = currentPage;
				} else {
					currentPage = 0;
				}
				break;
			case TYPE_RADIO:
				if (radioResults.size() >= PAGE_SIZE) {
					currentPage = currentPage;
				} else {
					currentPage = 0;
				}
				break;
			case TYPE_VOD:
				if (vodResults.size() >= PAGE_SIZE) {
					currentPage = currentPage;
				} else {
					currentPage = 0;
				}
				break;
			default:
				break;
		}
		return currentPage;
	}

}
