/*
 * Shows one album's detail page: a pull-to-load list whose header holds the cover, a blurred
 * backdrop, anchors, action buttons and a tab strip, and whose single adapter is switched between
 * the audio list, related albums and the intro. handleCreate reads the album id, binds the adapter
 * and requests the album detail, while refreshViews and setBlurredCover fill the header from
 * albumDetail and a decoded cover. The audio list, paging counters, orderMode and downloadState
 * are shared between the click handler, loadAudioList and onLoadMore. A second, pinned copy of the
 * tab strip is shown by onScroll once the header strip reaches the title bar. Subscribe, favorite,
 * download and share actions go through albumDetail or task objects with basicHandler, and their
 * results come back to processMessage and the favorite and subscribe callbacks.
 */
package com.dalravik.tingting.ui.activity.infopage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.AlbumAudioInfo;
import com.dalravik.tingting.bean.FullAlbumInfo;
import com.dalravik.tingting.bean.AnchorIdentityInfo;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.category.FastBlur;
import com.dalravik.tingting.category.ShareType;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.common.util.DensityUtil;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.download.AlbumDownloadTask;
import com.dalravik.tingting.download.BaseDownloadTask;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.FavoriteType;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.miniplayer.PopMenuDialog;
import com.dalravik.tingting.mview.XListView;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.request.AlbumAudioDetailRequest;
import com.dalravik.tingting.request.AlbumAudioListRequest;
import com.dalravik.tingting.response.AlbumAudioDetailResponse;
import com.dalravik.tingting.ui.activity.base.AbstractActivity;
import com.dalravik.tingting.ui.adapter.AnchorPopAdapter;
import com.dalravik.tingting.ui.adapter.DetailAudioAdapter;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.ImageUrlUtil;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.ShareUtil;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.view.IdentityView;
import com.dalravik.tingting.view.MiniPlayerView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 专辑详情页
public class AlbumDetailActivity extends AbstractActivity implements AbsListView.OnScrollListener, OnTingTingListener,XListView.OnLoadListener{
	private static final int DEFAULT_VALUE = 1;

	/**
	 * Inflated separately and added as the list header, so every header widget is looked up
	 * through this view rather than the activity layout.
	 */
	private View headerView;// 列表头部信息布局
	XListView listView;

	private RelativeLayout titleBar, tabLayout, tabHeadLayout, countLayout,commentLayout;

	private IdentityView performerView;
	ImageView orderImage;
	private ImageView dropArrow, coverImage,detailImage;
	private TextView titleText,  founderText,playAllText,downloadAllText,
	subscribeText,favoriteText,moreText,commentNumText,shareText,commentIcon;
	private TextView audioHeadTab, albumHeadTab, introHeadTab, audioTab, albumTab, introTab;
	private Bitmap blurBitmap;
	/**
	 * Height of the header tab strip, measured in onWindowFocusChanged; it stays 0 until the
	 * window first gains focus, so onScroll compares against the title bar's top alone until then.
	 */
	private int headerHeight;// 头部表头高度
	/**
	 * The tab view last clicked, either the header or the pinned copy; null until the first tab
	 * click, so that first click always switches the adapter.
	 */
	private View selectedTab;

	/**
	 * Taken from the "albumid" extra, defaulting to 0 when it is absent, in which case nothing is
	 * requested.
	 */
	int albumId;
	PopupWindow popupWindow;
	AlbumAudioDetailResponse.AlbumDetailInfo albumDetail;// 专辑详情基本信息
	ArrayList<AlbumAudioInfo> audioList = new ArrayList<AlbumAudioInfo>();// 声音列表
	ArrayList<AlbumAudioDetailResponse.AlbumDetailInfo> introList = new ArrayList<AlbumAudioDetailResponse.AlbumDetailInfo>();// 专辑详情列表
	ArrayList<FullAlbumInfo> albumList = new ArrayList<FullAlbumInfo>();// 专辑列表
	DetailAudioAdapter audioAdapter;
	/**
	 * Page size sent with every audio list request; for example, page 2 covers items 21 to 40.
	 */
	private int pageSize = 20;
	int pageIndex = 1, currentPage = pageIndex;// 记录页数信息
	/**
	 * Only ORDER_ASC (1) and ORDER_DESC (2) are acted on; while this is 0 the sort button does
	 * nothing and load-more stops at once.
	 */
	int orderMode;// 排序模式，0表示未设置
	Map<Integer, Integer> selectionMap = new HashMap<Integer, Integer>();

	int ORDER_ASC = 1, ORDER_DESC = 2;
	int favoriteType = FavoriteType.FAVORITETYPE_AUDIO.getValue();
	/**
	 * 0 blocks "download all" and shows the no-download button; refreshViews shows the enabled
	 * button only when this is 1.
	 */
	int downloadState = 0;//下载按钮的状态
	/**
	 * Indices passed to setTabState and setHeadTabState; the third argument of
	 * audioAdapter.setItems uses the same 0, 1, 2 numbering.
	 */
	private final int TAB_AUDIO = 0, TAB_ALBUM = 1, TAB_INTRO = 2;// tab 下标

	@Override
	public View initContentView() {
		View view = getContentView(R.layout.activity_detail_album);
		initViews(view);
		return view;
	}

	@Override
	public void handleCreate() {
		// Set before any loading begins; the flag is defined in AbstractActivity.
		isTransparent = true;

		if (getIntent() != null) {
			albumId = getIntent().getIntExtra(
					"albumid", 0);
		}

		// The adapter starts on the audio tab (type 0) with the still-empty audioList, and the
		// same adapter object is reused for all three tabs.
		audioAdapter = new DetailAudioAdapter(this,albumId);
		audioAdapter.setListener(this);
		audioAdapter.setItems(audioList, downloadState,0);
		listView.setAdapter(audioAdapter);
		// Shows a count of 0 until refreshViews replaces it with the album's vod_num.
		playAllText.setText(getString(R.string.common_play_all, 0));
		if (albumId > 0) {
			loadAlbumDetail(albumId, true);
		}
		// Both strips are styled for the audio tab, but selectedTab stays null, so the first tab
		// click of any kind still reloads the adapter.
		setHeadTabState(TAB_AUDIO);
		setTabState(TAB_AUDIO);
	}

	// 处理按钮点击事件
	@Override
	protected void customOnClick(View view) {
		switch (view.getId()) {
		case R.id.txt_album_head_audio:// 头部专辑声音按钮
		case R.id.txt_album_audio:// 底部专辑声音按钮
			// favoriteType is set before the same-tab check, so it changes even when the tab is
			// already selected.
			favoriteType = FavoriteType.FAVORITETYPE_AUDIO.getValue();
			// The check covers both the header and pinned copies, so tapping the audio tab in
			// either strip while audio is showing does nothing.
			if (selectedTab == null
					|| (selectedTab != audioHeadTab && selectedTab != audioTab)) {
				// Only the audio tab pages, so pull-to-load and the count row are turned back on
				// here and turned off by the other two tabs.
				listView.setPullLoadEnable(true);
				countLayout.setVisibility(View.VISIBLE);
				audioAdapter.setItems(audioList, downloadState,0);
				setHeadTabState(TAB_AUDIO);
				setTabState(TAB_AUDIO);
				selectedTab = view;
				// Jumps back to the header because the audio list can be much longer than the
				// other tabs.
				listView.setSelection(0);
				LogUtil.log("RadioGroup  click left");
			}
			break;
		case R.id.txt_album_head_ablum:// 头部专辑列表按钮
		case R.id.txt_ablum_ablum:// 底部专辑列表按钮
			favoriteType = FavoriteType.FAVORITETYPE_ALBUM.getValue();
			if (selectedTab == null
					|| (selectedTab != albumHeadTab && selectedTab != albumTab)) {
				countLayout.setVisibility(View.GONE);
				listView.setPullLoadEnable(false);
				audioAdapter.setItems(albumList, downloadState,1);
				setHeadTabState(TAB_ALBUM);
				setTabState(TAB_ALBUM);
				selectedTab = view;
				LogUtil.log("RadioGroup  click center");
			}
			break;
		// Unlike the other two tabs, this one leaves favoriteType unchanged.
		case R.id.txt_album_head_intro:// 头部声音信息按钮
		case R.id.txt_ablum_intro:// 底部声音信息按钮
			if (selectedTab == null
					|| (selectedTab != introHeadTab && selectedTab != introTab)) {
				listView.setPullLoadEnable(false);
				countLayout.setVisibility(View.GONE);
				audioAdapter.setItems(introList, downloadState,2);
				setHeadTabState(TAB_INTRO);
				setTabState(TAB_INTRO);
				selectedTab = view;
				LogUtil.log("RadioGroup  click right");
			}
			break;
		case R.id.img_drown_arrow:// 点击显示主播信息弹窗
			ArrayList<AnchorIdentityInfo> list = getAnchorIdentities();
			showAnchorPopup(list);
			break;
		case R.id.txt_detail_album_creater:// 点击专辑发布者名称，跳转到个人中心
			ActivityLauncher.openUserForeground(AlbumDetailActivity.this,albumDetail.userid);
			break;
		case R.id.txt_subscribe:// 点击订阅按钮
			if(albumDetail!=null){
				albumDetail.setSubscribe(this,basicHandler);
			}
			break;
		case R.id.txt_favorite:// 点击收藏按钮
			if(albumDetail!=null){
				albumDetail.setFavorite(this,basicHandler);
			}
			break;
		case R.id.txt_comment://点击评论
			if(albumDetail!=null){
				SocialActions.openComment(this, "3", albumDetail.title, String.valueOf(albumId));
			}
			break;
		case R.id.txt_all_download:// 全部下载
			// Needs at least one loaded audio and a non-zero downloadState; the empty second
			// parameter covers the whole album, while listenerMethod passes a single audio id
			// instead.
			if (audioList != null && audioList.size()!=0&&downloadState!=0) {
				new AlbumDownloadTask(this, basicHandler).setParams(albumId, "");//下载专辑全部声音
			}
			break;
		case R.id.txt_more://收藏_更多
			if(albumDetail!=null){
				// The first id depends on the current favorite state. processMessage handles
				// FAVORITE and FAVORITED alike by toggling the favorite, and SHARE by sharing.
				int favoriteId=0;
				if(albumDetail.isFavorite()){
					favoriteId=PopMenuDialog.FAVORITED;
				}else{
					favoriteId=PopMenuDialog.FAVORITE;
				}
				PopMenuDialog.getInstance().show(this, new int[]{favoriteId,PopMenuDialog.SHARE}, basicHandler);
			}
			break;
		case R.id.txt_share:// 分享
			if (albumDetail != null) {
				ShareUtil.share(ShareType.ShareAlbum, this, albumDetail.title, albumDetail.recommendation, ImageUrlUtil.getImageUrl(albumDetail.cover_url), ApiUrls.ALBUM_SHARE_URL+albumDetail.album_id, shareListener);
			}
			break;
		case R.id.txt_detail_album_play://播放全部
			// 加入播放列表，然后播放列表第一个
			if (albumDetail != null) {
				// Plays the whole album from index 0 under a key built from "album_" and the album
				// id; the event is tracked even when albumDetail is still null.
				PlayOperationHelper.toPlayVod("album_" + albumDetail.album_id, 0);
			}
			EventTracker.getInstance().trackPlayOnline(this, "album_information_play");
			break;
		case R.id.img_detail_album_order://排序
			// 根据当前排序模式重载数据
			if (orderMode == ORDER_ASC) {
				orderMode = ORDER_DESC;
				audioList.clear();
				orderImage.setImageResource(R.drawable.detail_order_d);
				loadAudioList(albumId, pageIndex, 2, true);
			} else if(orderMode== ORDER_DESC){
				orderMode = ORDER_ASC;
				audioList.clear();
				orderImage.setImageResource(R.drawable.common_order_u);
				loadAudioList(albumId, pageIndex, 1, true);
			}
			break;
		case R.id.title_left1:
			finish();
			break;
		default:
			break;
		}
	}

	private void initViews(View view) {
		headerView = getContentView(R.layout.avtivity_ablum_detail_head);// 头部布局
		miniPlayerView = (MiniPlayerView) view
				.findViewById(R.id.mini_play_detail_album);
		listView = (XListView) view.findViewById(R.id.xlist_detail_album);

		view.findViewById(R.id.title_right1).setVisibility(View.INVISIBLE);

		// From API 19 (KitKat) on, the header box is made 308dp tall and the cover is pushed 48dp
		// down.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			FrameLayout flayout = (FrameLayout) headerView
					.findViewById(R.id.flayout_album_detail);
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) flayout
					.getLayoutParams();
			lp.height = DensityUtil.dip2px(this, 308);
			flayout.setLayoutParams(lp);

			ImageView coverView = (ImageView) headerView
					.findViewById(R.id.img_detail_ablum);
			RelativeLayout.LayoutParams coverParams = (RelativeLayout.LayoutParams) coverView
					.getLayoutParams();
			coverParams.setMargins(0, DensityUtil.dip2px(this, 48), 0, 0);
			coverView.setLayoutParams(coverParams);
		}
		// The header must be added before an adapter is set; handleCreate sets the adapter only
		// after initViews has run.
		listView.addHeaderView(headerView);
		listView.setPullLoadEnable(true);
		// Paging happens only at the bottom through onLoadMore; onRefresh is empty, so
		// pull-to-refresh stays disabled.
		listView.setPullRefreshEnable(false);
		listView.setOnLoadListener(this);
		listView.setOnScrollListener(this);

		view.findViewById(R.id.title_left1).setOnClickListener(this);
		titleText = (TextView) view.findViewById(R.id.title_content);
		titleText.setEllipsize(TextUtils.TruncateAt.END);

		performerView = (IdentityView) headerView
				.findViewById(R.id.identview_album_performer);
		founderText = (TextView) headerView
				.findViewById(R.id.txt_detail_album_creater);
		tabHeadLayout = (RelativeLayout) headerView
				.findViewById(R.id.rlayout_detail_ablum_head_tab);
		audioHeadTab = (TextView) headerView
				.findViewById(R.id.txt_album_head_audio);
		albumHeadTab = (TextView) headerView
				.findViewById(R.id.txt_album_head_ablum);
		introHeadTab = (TextView) headerView
				.findViewById(R.id.txt_album_head_intro);
		playAllText = (TextView) headerView
				.findViewById(R.id.txt_detail_album_play);
		orderImage = (ImageView) headerView
				.findViewById(R.id.img_detail_album_order);
		
		countLayout = (RelativeLayout) headerView
				.findViewById(R.id.rlayout_detail_album_count);
		coverImage = (ImageView) headerView
				.findViewById(R.id.img_detail_ablum);
		downloadAllText=(TextView) headerView.findViewById(R.id.txt_all_download);
		subscribeText=(TextView) headerView.findViewById(R.id.txt_subscribe);
		favoriteText=(TextView) headerView.findViewById(R.id.txt_favorite);
		commentLayout=(RelativeLayout)headerView.findViewById(R.id.txt_comment);
		moreText=(TextView) headerView.findViewById(R.id.txt_more);
		shareText=(TextView) headerView.findViewById(R.id.txt_share);
		detailImage=(ImageView)headerView.findViewById(R.id.img_detail);
		commentNumText = (TextView) headerView.findViewById(R.id.txt_comment_num);
		commentIcon = (TextView) headerView.findViewById(R.id.txt_comment_ic);

		// The title bar, the pinned tab strip and its three tabs come from the activity layout,
		// not the header, so they stay fixed while the list scrolls.
		titleBar = (RelativeLayout) view
				.findViewById(R.id.include_detail_ablum_title);
		tabLayout = (RelativeLayout) view
				.findViewById(R.id.rlayout_detail_ablum_tab);
		audioTab = (TextView) view.findViewById(R.id.txt_album_audio);
		albumTab = (TextView) view.findViewById(R.id.txt_ablum_ablum);
		introTab = (TextView) view.findViewById(R.id.txt_ablum_intro);
		dropArrow = (ImageView) headerView.findViewById(R.id.img_drown_arrow);

		commentLayout.setOnClickListener(this);
		moreText.setOnClickListener(this);
		downloadAllText.setOnClickListener(this);
		playAllText.setOnClickListener(this);
		listView.setOnItemClickListener(itemClickListener);
		subscribeText.setOnClickListener(this);
		favoriteText.setOnClickListener(this);

		audioHeadTab.setOnClickListener(this);
		albumHeadTab.setOnClickListener(this);
		introHeadTab.setOnClickListener(this);
		audioTab.setOnClickListener(this);
		albumTab.setOnClickListener(this);
		introTab.setOnClickListener(this);
		orderImage.setOnClickListener(this);
		founderText.setOnClickListener(this);
		dropArrow.setOnClickListener(this);
		shareText.setOnClickListener(this);
		listView.setDragEnabled(false);
	}

	// 根据选择的tab来设置底部tabhead的样式
	private void setTabState(int selectedId) {
		// Restyles the pinned strip; each case sets all three tabs, so the result does not depend
		// on the previous state.
		switch (selectedId) {
		case TAB_AUDIO:
			// 设置专辑声音中的按钮
			audioTab.setBackgroundResource(R.drawable.search_options_left_pressed);
			audioTab.setTextColor(getResources().getColor(R.color.color_ffffff));
			// 设置专辑列表中的按钮
			albumTab.setBackgroundResource(R.color.color_ffffff);
			albumTab.setTextColor(getResources()
					.getColor(R.color.color_ff1fa7cb));
			// 设置简介按钮
			introTab.setBackgroundResource(R.drawable.search_options_right_normal);
			introTab.setTextColor(getResources()
					.getColor(R.color.color_ff1fa7cb));
			break;
		case TAB_ALBUM:
			// 设置专辑声音中的按钮
			audioTab.setBackgroundResource(R.drawable.search_options_left_normal);
			audioTab.setTextColor(getResources()
					.getColor(R.color.color_ff1fa7cb));
			// 设置专辑列表中的按钮
			albumTab.setBackgroundResource(R.color.color_ff1fa7cb);
			albumTab.setTextColor(getResources().getColor(R.color.color_ffffff));
			// 设置简介按钮
			introTab.setBackgroundResource(R.drawable.search_options_right_normal);
			introTab.setTextColor(getResources()
					.getColor(R.color.color_ff1fa7cb));
			break;
		case TAB_INTRO:
			// 设置专辑声音中的按钮
			audioTab.setBackgroundResource(R.drawable.search_options_left_normal);
			audioTab.setTextColor(getResources()
					.getColor(R.color.color_ff1fa7cb));
			// 设置专辑列表中的按钮
			albumTab.setBackgroundResource(R.color.color_ffffff);
			albumTab.setTextColor(getResources()
					.getColor(R.color.color_ff1fa7cb));
			// 设置简介按钮
			introTab.setBackgroundResource(R.drawable.search_options_right_pressed);
			introTab.setTextColor(getResources().getColor(R.color.color_ffffff));
			break;
		}
	}

	// 根据选择的tab来设置头部tabhead的样式
	private void setHeadTabState(int selectedId) {
		// Same styling as setTabState, but for the copy of the strip inside the scrolling header;
		// the two are always called together.
		switch (selectedId) {
		case TAB_AUDIO:
			// 设置专辑声音中的按钮
			audioHeadTab
					.setBackgroundResource(R.drawable.search_options_left_pressed);
			audioHeadTab.setTextColor(getResources().getColor(
					R.color.color_ffffff));
			// 设置专辑列表中的按钮
			albumHeadTab.setBackgroundResource(R.color.color_ffffff);
			albumHeadTab.setTextColor(getResources().getColor(
					R.color.color_ff1fa7cb));
			// 设置简介按钮
			introHeadTab
					.setBackgroundResource(R.drawable.search_options_right_normal);
			introHeadTab.setTextColor(getResources().getColor(
					R.color.color_ff1fa7cb));
			break;
		case TAB_ALBUM:
			// 设置专辑声音中的按钮
			audioHeadTab
					.setBackgroundResource(R.drawable.search_options_left_normal);
			audioHeadTab.setTextColor(getResources().getColor(
					R.color.color_ff1fa7cb));
			// 设置专辑列表中的按钮
			albumHeadTab.setBackgroundResource(R.color.color_ff1fa7cb);
			albumHeadTab.setTextColor(getResources().getColor(
					R.color.color_ffffff));
			// 设置简介按钮
			introHeadTab
					.setBackgroundResource(R.drawable.search_options_right_normal);
			introHeadTab.setTextColor(getResources().getColor(
					R.color.color_ff1fa7cb));
			break;
		case TAB_INTRO:
			// 设置专辑声音中的按钮
			audioHeadTab
					.setBackgroundResource(R.drawable.search_options_left_normal);
			audioHeadTab.setTextColor(getResources().getColor(
					R.color.color_ff1fa7cb));
			// 设置专辑列表中的按钮
			albumHeadTab.setBackgroundResource(R.color.color_ffffff);
			albumHeadTab.setTextColor(getResources().getColor(
					R.color.color_ff1fa7cb));
			// 设置简介按钮
			introHeadTab
					.setBackgroundResource(R.drawable.search_options_right_pressed);
			introHeadTab.setTextColor(getResources().getColor(
					R.color.color_ffffff));
			break;
		}
	}

	/**
	 * Fetches one page of audio for the given album, page and order (1 ascending, 2 descending);
	 * the request object is also handed to the callback together with the refresh flag.
	 */
	final void loadAudioList(int albumId, int index, int order, boolean refresh) {
		AlbumAudioListRequest req = new AlbumAudioListRequest(albumId, index,
				order, pageSize);
		AlbumAudioListCallback callback = new AlbumAudioListCallback(
				AlbumDetailActivity.this, this, refresh, req);
		callback.execute(req);
	}

	// 下载专辑详情
	private void loadAlbumDetail(int albumId, boolean refresh) {
		AlbumAudioDetailRequest req = new AlbumAudioDetailRequest(albumId);
		AlbumAudioDetailCallback callback = new AlbumAudioDetailCallback(this,
				this, refresh);
		callback.execute(req);
	}

	/**
	 * Fills the header from albumDetail, so it must run only after albumDetail has been set.
	 */
	void refreshViews(boolean isNeedAnim){
		titleText.setText(albumDetail.title);
		// A finished album (is_end 1) shows favorite and share directly; an ongoing one shows
		// subscribe, with favorite and share moved into the "more" menu.
		if(albumDetail.is_end==1){//完结
			favoriteText.setVisibility(View.VISIBLE);
			subscribeText.setVisibility(View.GONE);
			moreText.setVisibility(View.GONE);
			shareText.setVisibility(View.VISIBLE);
		}else{
			subscribeText.setVisibility(View.VISIBLE);
			favoriteText.setVisibility(View.GONE);
			moreText.setVisibility(View.VISIBLE);
			shareText.setVisibility(View.GONE);
		}
		updateSubscribeState(albumDetail.isSubscribed());
		updateFavoriteState(albumDetail.isFavorite());
		if(downloadState==1){
			updateDownloadButton(R.drawable.ic_all_down_nomal, R.string.subscribe_all_download);
		}else{
			updateDownloadButton(R.drawable.ic_all_no_down_nomal, R.string.detail_no_all_down);
		}
		
		
		if(albumDetail == null || albumDetail.speakers_name_list == null || albumDetail.speakers_name_list.size()==0){
			performerView.setVisibility(View.INVISIBLE);
		}else{
			performerView.setVisibility(View.VISIBLE);
			performerView.setTitleAndIdentities(albumDetail.speaker_status_name, getAnchorIdentities());
			// Only three anchors fit in the identity row; the arrow opens showAnchorPopup, which
			// lists the fourth one onward.
			if (albumDetail.speakers_name_list.size() > 3) {
				dropArrow.setVisibility(View.VISIBLE);
			} else {
				dropArrow.setVisibility(View.GONE);
			}
		}
		
		String nickname = albumDetail.nickname;
		// An empty nickname leaves founderText's visibility and text as they were.
		if (!TextUtils.isEmpty(nickname)) {
			founderText.setVisibility(View.VISIBLE);
			founderText.setText(getString(R.string.detail_founder, nickname));
		}

		playAllText.setText(getString(R.string.common_play_all,
				CountFormatter.format(albumDetail.vod_num)));

		ImageLoader.getInstance().displayImage(albumDetail.cover_url, coverImage, true,new AlbumCoverLoadListener(this));
		// A count of 0 shows the plain icon and hides the number; any other count switches the
		// icon and shows the count.
		if(albumDetail!=null&&albumDetail.comment_num!=0){
			setCommentIcon(R.drawable.ic_comment_num);
			commentNumText.setVisibility(View.VISIBLE);
			commentNumText.setText(String.valueOf(albumDetail.comment_num));
		}else{
			setCommentIcon(R.drawable.ic_comment);
			commentNumText.setVisibility(View.GONE);
		}
	}
	
	void setBlurredCover(Bitmap bitmap){//设置虚化后的背景图片
		// Draws the cover scaled down to a square whose side is width/20, then blurs it with
		// radius 10. For example, a 400px-wide cover gives a 20x20 bitmap. Downscaling first keeps
		// the blur cheap, and filtering smooths the shrink.
		blurBitmap = Bitmap.createBitmap((int) (bitmap.getWidth()/20f), (int)(bitmap.getWidth()/20f),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(blurBitmap);
		Paint paint = new Paint();
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(
				bitmap,
				new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
				new Rect(0, 0, blurBitmap.getWidth(), blurBitmap.getHeight()),
				paint);
		// FastBlur's result replaces the field, so onDestroy recycles the blurred bitmap that is
		// on screen.
		blurBitmap = FastBlur.blur(blurBitmap, 10);
		detailImage.setImageBitmap(blurBitmap);
	}

	@Override
	protected void processMessage(Message msg) {
			// The base class handles the message first; the cases below only add this page's
			// reactions.
			super.processMessage(msg);
		switch (msg.what) {

		case BaseDownloadTask.MSG_REFRESH:
			audioAdapter.notifyDataSetChanged();
			break;
		// Marks the audio tab as selected in both strips and refreshes the list; the album and
		// intro tabs are not restyled here.
		case 1:
			selectedTab = audioHeadTab;
			audioHeadTab
					.setBackgroundResource(R.drawable.search_options_left_pressed);
			audioHeadTab.setTextColor(getResources().getColor(
					R.color.color_ffffff));

			audioTab.setBackgroundResource(R.drawable.search_options_left_pressed);
			audioTab.setTextColor(getResources().getColor(R.color.color_ffffff));
			audioAdapter.notifyDataSetChanged();
			break;
		// Both ids come from the "more" menu built in customOnClick; either one toggles the
		// favorite through albumDetail.
		case PopMenuDialog.FAVORITE:
		case PopMenuDialog.FAVORITED:
			albumDetail.setFavorite(this,basicHandler);
			break;
		case PopMenuDialog.SHARE:
			ShareUtil.share(ShareType.ShareAlbum, this, albumDetail.title, albumDetail.recommendation, ImageUrlUtil.getImageUrl(albumDetail.cover_url), ApiUrls.ALBUM_SHARE_URL+albumDetail.album_id, shareListener);
			break;

		default:
			break;
		}
	}
	
	@Override
	public void favoriteSuccess(FavoriteItem item) {
		super.favoriteSuccess(item);
		// The button follows the state in the returned item rather than the state in albumDetail.
		updateFavoriteState(item.isFavorite());
	}
	
	@Override
	public void cancelFavorite(FavoriteItem item) {
		super.cancelFavorite(item);
		updateFavoriteState(item.isFavorite());
	}

	@Override
	public void onLoadMore() {
		// Requests the page after currentPage in the current order; for example, currentPage 1 and
		// orderMode 2 request page 2 in descending order. With no order set, the spinner is
		// stopped immediately.
		if(orderMode!=0){
			loadAudioList(albumId, currentPage + 1, orderMode, true);
		}else{
			listView.stopLoadMore();
		}
	}
	
	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// Measured here because views have their real sizes only after layout, once the window
			// gains focus.
			headerHeight = tabHeadLayout.getHeight();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/**
	 * Recomputed on every scroll event from window positions. For example, with the title bar at y
	 * 0 and headerHeight 120, a header strip at y 110 makes the title bar opaque and shows the
	 * pinned strip, while one at y 300 keeps them transparent and hidden.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		int[] tabLocation = new int[2];
		int[] titleLocation = new int[2];
		tabHeadLayout.getLocationInWindow(tabLocation);
		titleBar.getLocationInWindow(titleLocation);
		if (tabLocation[1] <= titleLocation[1] + headerHeight) {
			if(tintManager!=null){
				tintManager.setStatusBarTintResource(R.color.color_1fa7cb);
			}
			titleBar.setBackgroundColor(getResources().getColor(
					R.color.color_1fa7cb));
			tabLayout.setVisibility(View.VISIBLE);
		} else {
			if(tintManager!=null){
				tintManager.setStatusBarTintResource(R.color.transparent);
			}
			titleBar.setBackgroundColor(getResources().getColor(
					R.color.transparent));
			tabLayout.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes results back to the share SDK so that shareListener gets its outcome after
		// returning from the target app.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycles the blurred backdrop and dismisses any anchor popup so no window stays attached
		// to the finished activity.
		if (blurBitmap != null) {
			blurBitmap.recycle();
		}
		blurBitmap = null;
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Buttons are refreshed from albumDetail's state on every return to the page, not only
		// when the favorite and subscribe callbacks fire.
		if (albumDetail != null) {
			updateFavoriteState(albumDetail.isFavorite());
			updateSubscribeState(albumDetail.isSubscribed());
		}

		if (mAudioController != null) {
			miniPlayerView.setIsChange(false);
			// Registered here and removed in onPause, so the mini player gets playback updates
			// only while the page is in front.
			mAudioController.addAudioPlayer(this);
		}
		if(audioAdapter!=null){
			audioAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Listener objects are built with this activity when the instance is created, before
	 * handleCreate runs.
	 */
	private UMShareListener shareListener = new AlbumShareListener(this);

	AdapterView.OnItemClickListener itemClickListener = new AlbumItemClickListener(this);

	public void showAnchorPopup(ArrayList<AnchorIdentityInfo> anchorIdentities) {
		// Lists only the anchors after the first three. For example, 5 anchors give subList(3, 5),
		// the last two, in a popup half the screen wide (540px on a 1080px display).
		if (anchorIdentities.size() > 3) {
			List<AnchorIdentityInfo> list = anchorIdentities.subList(3,
					anchorIdentities.size());
			View contentView = getLayoutInflater().inflate(
					R.layout.anchor_pop_window, null);
			ListView listView = (ListView) contentView.findViewById(R.id.pop);
			listView.setAdapter(new AnchorPopAdapter(AlbumDetailActivity.this,
					list));
			int width = getWindowManager().getDefaultDisplay().getWidth();
			// A new window is created on every call, and the field keeps the latest one so
			// onDestroy can dismiss it.
			popupWindow = new PopupWindow(contentView, width / 2,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			contentView.setFocusableInTouchMode(true);
			// A background drawable is set so that the outside-touch setting takes effect and a
			// tap outside closes the popup.
			popupWindow.setBackgroundDrawable(new PaintDrawable());
			listView.setOnItemClickListener(new AlbumPopupItemClickListener(this));
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			} else {
				popupWindow.showAtLocation(
						(View) findViewById(R.id.identview_album_performer),
						Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, getPopupYOffset());
			}
			contentView.setOnKeyListener(new AlbumPopupKeyListener(this));
		}
	}

	/**
	 * Returns the screen y of the identity row's bottom edge; with its top at 600 and a height of
	 * 80 it returns 680, so the popup anchored with Gravity.TOP starts just below the row.
	 */
	private int getPopupYOffset() {
		int[] identityViewLocation = new int[2];
		findViewById(R.id.identview_album_performer).getLocationOnScreen(
				identityViewLocation);
		return identityViewLocation[1]
				+ findViewById(R.id.identview_album_performer).getHeight();
	}

	/**
	 * vodId is an audio id. An audio already in the cache only shows a toast; otherwise a
	 * single-audio download starts with the id as a string.
	 */
	@Override
	public void listenerMethod(int adapterType, String str, int vodId) {
		// The cache check uses the albumId field, while the download below uses
		// albumDetail.album_id.
		if (SocialActions.isInCache(albumId, vodId)) {
			Toast.makeText(this, R.string.download_downloaded_audio,
					Toast.LENGTH_SHORT).show();
			return;
		}
		new AlbumDownloadTask(this, basicHandler).setParams(albumDetail.album_id, vodId+"");//下载单个声音
		// The event is recorded only when a download is actually started, not when the
		// cached-audio toast returns early.
		EventTracker.getInstance().trackDownloadAdd(this, "information");
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mAudioController != null) {
			mAudioController.removeAudioPlayer(this);
		}
		MobclickAgent.onPageEnd("AlbumDetailActivity");
		MobclickAgent.onPause(this);
	}
	
	/**
	 * Forces the finished-album button layout (favorite and share shown, more and subscribe
	 * hidden) without reading albumDetail.
	 */
	final void showFavoriteShareButtons() {
		favoriteText.setVisibility(View.VISIBLE);
		shareText.setVisibility(View.VISIBLE);
		moreText.setVisibility(View.GONE);
		subscribeText.setVisibility(View.GONE);
	}
	
	@Override
	public void subscribeSuccess(SubscribeItem item) {
		super.subscribeSuccess(item);
		// Unlike the favorite callbacks, these pass a fixed true or false instead of reading the
		// item.
		updateSubscribeState(true);
	}

	@Override
	public void cancelSubscribe(SubscribeItem item) {
		super.cancelSubscribe(item);
		updateSubscribeState(false);
	}

	/**
	 * Returns null, not an empty list, when there are no speakers; otherwise one entry per speaker
	 * in list order, each with id and name copied and no icon type.
	 */
	private ArrayList<AnchorIdentityInfo> getAnchorIdentities() {
		ArrayList<AnchorIdentityInfo> anchorIdentities = null;
		if(albumDetail == null || albumDetail.speakers_name_list == null || albumDetail.speakers_name_list.size() == 0){
			anchorIdentities = null;
		}else{
			anchorIdentities = new ArrayList<AnchorIdentityInfo>();
			for (int i = 0; i < albumDetail.speakers_name_list.size(); i++) {
				AnchorIdentityInfo anchorIdentityInfo = new AnchorIdentityInfo();
				anchorIdentityInfo.setId(albumDetail.speakers_name_list.get(i).id);
				anchorIdentityInfo.setName(albumDetail.speakers_name_list.get(i).name);
				anchorIdentityInfo.setType(AnchorIdentityInfo.AnchorIconType.ICONTYPE_NONE);
				anchorIdentities.add(anchorIdentityInfo);
			}
		}
		return anchorIdentities;
	}
	
	private void updateFavoriteState(boolean isFavorite){
		if(isFavorite){
			Drawable drawable = getResources().getDrawable(R.drawable.ic_favorited_pressed);
			// Bounds must be set because setCompoundDrawables, unlike the WithIntrinsicBounds
			// variant, draws nothing for a drawable without bounds; the same holds in the helpers
			// below.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); 
			favoriteText.setCompoundDrawables(null, drawable, null, null);
			favoriteText.setText(R.string.my_private_radio_detail_favorited);
		}else{
			Drawable drawable = getResources().getDrawable(R.drawable.ic_favorite_nomal);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); 
			favoriteText.setCompoundDrawables(null, drawable, null, null);
			favoriteText.setText(R.string.my_private_radio_detail_favorite);
		}
	}
	
	private void updateSubscribeState(boolean isSubscribe){
		if(isSubscribe){
			 Drawable drawable = getResources().getDrawable(R.drawable.ic_sub_pressed);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); 
			subscribeText.setCompoundDrawables(null, drawable, null, null);
			subscribeText.setText(R.string.subscribed);
		}else{
			Drawable drawable = getResources().getDrawable(R.drawable.ic_sub_nomal);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); 
			subscribeText.setCompoundDrawables(null, drawable, null, null);
			subscribeText.setText(R.string.common_subscribe);
		}
	}
	
	/**
	 * Swaps both icon and label so the "download all" button matches downloadState; refreshViews
	 * picks the pair.
	 */
	private void updateDownloadButton(int drawableId,int textId){
		Drawable drawable = getResources().getDrawable(drawableId);
		drawable.setBounds(0, 0,  drawable.getMinimumWidth(), drawable.getMinimumHeight()); 
		downloadAllText.setCompoundDrawables(null, drawable, null, null);
		downloadAllText.setText(textId);
	}

	/**
	 * Only the icon changes here; the count text is handled by refreshViews.
	 */
	private void setCommentIcon(int drawableId) {
		Drawable drawable = getResources().getDrawable(drawableId);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		commentIcon.setCompoundDrawables(null, drawable, null, null);
	}
}
