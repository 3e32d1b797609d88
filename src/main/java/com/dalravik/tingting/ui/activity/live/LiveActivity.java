/*
 * Shows live channels as a strip of tab TextViews above a ViewPager of pages, built from a
 * category list cached in LocalCacheDao. handleCreate builds from that cache or, when the cache is
 * empty or not stamped for today, runs CategoryLoadCallback, which feeds mergeCategories. Both
 * paths reach initChannels and refreshLayout, which rebuild the name-keyed channel map, the
 * parallel titles and channelInfos lists, the adapter, and the tabs with their scrollOffset
 * positions. currentIndex ties tabs and pages together. The plus button swaps in a
 * CategoryManagerView, and processMessage handles the codes that save, reload and restore the
 * channel view.
 */
package com.dalravik.tingting.ui.activity.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.account.HomeDataCache;
import com.dalravik.tingting.bean.CategoryItem;
import com.dalravik.tingting.category.CategoryItemWrapper;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.common.util.DensityUtil;
import com.dalravik.tingting.common.util.ScreenUtil;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.ChannelPagerAdapter;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.view.CategoryManagerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LiveActivity extends BaseOtherActivity {

	@Bind(R.id.home_add) ImageView homeAdd;//加号按钮
	private LinearLayout homeLayout;
	private View channelView;
	private Context activityContext;
	private CategoryManagerView categoryManagerView; // 加号点中的分类管理
	/**
	 * Current category list; buildTabs reads it by tab index, so its order is expected to match
	 * titles.
	 */
	private ArrayList<CategoryItem> categoryItems;
	private int selectedCategoryId; // 加号点中的分类id

	/**
	 * Written by setCurrentTab, initChannels and reloadCategories; read when tabs are built and
	 * the strip scrolls.
	 */
	int currentIndex = 0; // 记录当前选中的频道position 频道的索引ID

	boolean mFollowSelection = true; // 滚动条是否跟随选择项滚动

	boolean retryEnabled = true; // 点击无网络布局时是否允许重新加载

	List<Integer> scrollOffset = new ArrayList<Integer>(); // 滚动条依次偏移的数据
	private String title;

	@Bind(R.id.home_no_net_layout) protected View mNoNetLayout;// 加载失败显示
	@Bind(R.id.no_data_message) protected TextView mNoNetMessage;
	@Bind(R.id.no_net_image) protected ImageView mNoNetImage;
	@Bind(R.id.home_tip_layout) LinearLayout mTipLayout;

	@Bind(R.id.horizontal_view) HorizontalScrollView mHorizontalScrollView; // 滚动条控件
	@Bind(R.id.horizontal_content_view) LinearLayout mHorizontalViewContent; // 滚动条容器
	@Bind(R.id.viewpager) ViewPager mViewPager; // 中间显示频道列表的容器

	private List<String> titles = new ArrayList<String>();
	private ArrayList<CategoryItemWrapper> channelInfos = new ArrayList<CategoryItemWrapper>();
	/**
	 * Wrappers keyed by category name, kept across refreshes; channelInfos is their sorted list
	 * given to the pager adapter.
	 */
	private Map<String, CategoryItemWrapper> channelInfoMap = new HashMap<String, CategoryItemWrapper>();

	private ChannelPagerAdapter mPagerAdapter;
	public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		/**
		 * 设置当用户手动划动ViewPage时更新滚动条分类的字体颜色
		 */
		@Override
		public void onPageSelected(int position) {
			setCurrentTab(position);
			int mid = (mHorizontalScrollView.getMeasuredWidth() / 2);
			int countWidth = scrollOffset.get(position);
			// Places the tab's left edge at the strip's middle: a width of 720 and an offset of
			// 500 scroll to 140.
			int moveWidth = countWidth - mid;
			// The first page scrolls the strip back to its start.
			if (position >= 0) {
				mHorizontalScrollView.smoothScrollTo(moveWidth, 0);
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

	};

	@Bind(R.id.channel_layout) FrameLayout channelLayout; // 频道定制布局容器

	LinearLayout.LayoutParams layoutParams;

	int screenWidth;

	/**
	 * Local store for live categories and areas, set in initContentView.
	 */
	LocalCacheDao categoryStore;

	@Override
	public View initContentView() {
		screenWidth = ScreenUtil.getScreenWidth();
		homeLayout = (LinearLayout) getContentView(R.layout.fragment_home_and_sec_layout);
		// channelView sits inside homeLayout so it can be removed and re-added around the category
		// manager.
		channelView = getContentView(R.layout.activity_home_channel);
		activityContext = this;
		categoryStore=LocalCacheDao.getInstance(this);
		// The same params are reused whenever channelView is put back.
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		homeLayout.addView(channelView, layoutParams);
		return homeLayout;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void handleCreate() {
		// Resets the visible state, which is needed too when a retry tap calls this again after
		// showNetError.
		mViewPager.setVisibility(View.VISIBLE);
		mNoNetLayout.setVisibility(View.GONE);// 进来默认要显示默认界面
		channelLayout.setVisibility(View.GONE);// 进来默认要隐藏频道定制布局
		homeAdd.setOnClickListener(this);
		mNoNetLayout.setOnClickListener(this);
		setCenterViewContent(getResources().getString(R.string.home_function_title_onlive));
		title=getResources().getString(R.string.home_function_title_onlive);
		app = TTApplication.getInstance();
		AppPrefs.setStringValue("live_location_provice", "");//先清空 存储的用户地理信息
		// Without a location, or with an empty one, the province waits for the location broadcast.
		if (app.getLocation() != null) {
			String userLocation = app.getUserLocation();
			if(!TextUtils.isEmpty(userLocation)){
				saveLocation(userLocation);// 保存用户的地理位置信息
			}else{
				registerNativeAreaReceiver();
			}
		}else{
			registerNativeAreaReceiver();
		}
		categoryItems=categoryStore.getLiveCategories();
		// Loads from the network when today's stamp is missing or the cache is empty; otherwise
		// builds from the cache.
		if(!AppPrefs.isDateStampToday("live_category_time") || categoryItems.size()==0){
			loadCategories();
		}else{
			initChannels();
		}
	}
	private LocalBroadcastManager localBroadcastManager;
	private TTApplication app;
	private NativeAreaBrocastReceiver nativeAreaReceiver;
	/**
	 * 获取不到用户位置时，要先等到定位成功之后才能显示正确的分类
	 */
	private void registerNativeAreaReceiver(){
		IntentFilter filter = new IntentFilter();
		filter.addAction(IntentExtras.LOCATION_ACTION);
		// Unregisters a receiver left by an earlier call, such as a retry through handleCreate, so
		// only one stays registered.
		if (nativeAreaReceiver != null && localBroadcastManager != null) {
			localBroadcastManager.unregisterReceiver(nativeAreaReceiver);
		}
		nativeAreaReceiver = new NativeAreaBrocastReceiver();
		localBroadcastManager = LocalBroadcastManager.getInstance(this);
		localBroadcastManager.registerReceiver(nativeAreaReceiver, filter);
		app.locationClient.start(); //启动定位
	}
	/**
	 * On each location broadcast, saves the province, or shows the no-network panel with retry
	 * allowed when the location is empty.
	 */
	public class NativeAreaBrocastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(IntentExtras.LOCATION_ACTION)) {
				String userLocation=app.getUserLocation();
				if(!TextUtils.isEmpty(userLocation)){
					saveLocation(userLocation);
				}else{
					retryEnabled = true;
					showNetError(true);
				}
			}
		}
	}

	/**
	 * 选中某个频道
	 * @param categeoryId
	 */
	public void selectCategory(int categeoryId) {
		boolean isExist = false;
		int curPosition = 0;
		if (categeoryId != -1) {
			for (; curPosition < categoryItems.size(); curPosition++) {
				if (categeoryId == categoryItems.get(curPosition).getId()) {
					isExist = true;
					break;
				}

			}
			if (isExist) {
				mViewPager.setCurrentItem(curPosition);
				if (scrollOffset.size() != 0) {
					// Scrolls by currentIndex, which equals curPosition once onPageSelected has
					// passed the new page to setCurrentTab.
					mHorizontalScrollView.smoothScrollTo(scrollOffset.get(currentIndex), 0);
				}
			} else {
				// An unknown id leaves no tab selected and shows the error panel with retry off,
				// so tapping the panel does nothing.
				mViewPager.setCurrentItem(-1);
				retryEnabled = false;//这里不允许进行重试
				showNetError(false);
				for (int i = 0; i < mHorizontalViewContent.getChildCount(); i++) {
					mHorizontalViewContent.getChildAt(i).setSelected(false);
				}
			}

		} else {
			// An id of -1 hides the channel area as well.
			channelLayout.setVisibility(View.GONE);
			mViewPager.setCurrentItem(-1);
			retryEnabled = false;//这里不允许进行重试
			showNetError(false);
		}
	}

	@Override
	protected void onCustomClick(View view) {
		switch (view.getId()) {
			case R.id.home_add:
				// Ignored when there are no categories, since currentIndex would index nothing.
				if (categoryItems.size() > 0) {
					selectedCategoryId = categoryItems.get(currentIndex).getId();
					if (categoryManagerView == null) {
						categoryManagerView = new CategoryManagerView(this, categoryItems, basicHandler, 5);
					}
					// Swaps the channel view for the manager view; messages 145 and 256 put
					// channelView back.
					homeLayout.removeAllViews();
					homeLayout.addView(categoryManagerView.getView(), layoutParams);
				}
				break;
			case R.id.home_no_net_layout:
				// Load and location failures set retryEnabled true; selectCategory errors set it
				// false.
				if(retryEnabled){
					handleCreate();
				}
				break;
		}
	}

	void showNetError(boolean isNoNet) {
		mTipLayout.setVisibility(View.GONE);// 隐藏提示布局
		mViewPager.setVisibility(View.GONE);
		mNoNetLayout.setVisibility(View.VISIBLE);
		// true picks the no-network text and image, false the server error pair.
		if (isNoNet) {
			mNoNetMessage.setText(R.string.no_net);
			mNoNetImage.setBackgroundResource(R.drawable.no_net);
		} else {
			mNoNetMessage.setText(R.string.net_error);
			mNoNetImage.setBackgroundResource(R.drawable.no_server_error);
		}
	}

	/**
	 * 获取用户位置信息的省份信息，保存起来
	 * @param userLocation
	 */
	private void saveLocation(String userLocation) {
		String liveLocationProvice = "";
		// A location ending in either of the first two suffixes drops one character, and one
		// ending in the third drops three; with no match the province is stored empty.
		if (userLocation.endsWith(getResources().getString(R.string.discover_native_area_name_end_value_shi)) ||
				userLocation.endsWith(getResources().getString(R.string.live_location_provice))) {
			liveLocationProvice = userLocation.substring(0, userLocation.length() - 1);
		} else if (userLocation.endsWith(getResources().getString(R.string.live_location_provice_zzq))) {
			liveLocationProvice = userLocation.substring(0, userLocation.length() - 3);
		}
		AppPrefs.setStringValue("live_location_provice", liveLocationProvice);
	}

	/**
	 * 初始化频道，默认选中id为0的分类
	 */
	private void initChannels() {
		// There is no break, so the last item with id 0 wins; with none, currentIndex keeps its
		// earlier value.
		for(int i=0;i<categoryItems.size();i++){
			if(categoryItems.get(i).getId()==0){
				currentIndex=i;
			}
		}
		if (categoryItems.size() <= 1) {
			channelLayout.setVisibility(View.GONE);
		} else {
			channelLayout.setVisibility(View.VISIBLE);
		}
		refreshLayout(true);
	}

	//初始化分类数据
	private void loadCategories() {
		// Stays visible until the task's success handler or showNetError hides it.
		mTipLayout.setVisibility(View.VISIBLE);
		CategoryLoadCallback categoryConfigTask = new CategoryLoadCallback(this, activityContext);
		// Runs on the shared thread pool rather than AsyncTask's serial executor.
		categoryConfigTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new BaseRequest());
	}

	/**
	 * 请求成功后，缓存数据，更新UI
	 *
	 * @param classList
	 */
	void mergeCategories(ArrayList<CategoryItem> classList) {
		// Saved user order, read before the store is replaced below.
		List<CategoryItem> storedCategories = categoryStore.getLiveCategories();
		categoryItems=new ArrayList<CategoryItem>();
		// On a first load the server order is kept and no sort runs.
		if (storedCategories.size() == 0) {
			categoryItems.addAll(classList);
		} else {
			for (int i = 0; i < classList.size(); i++) {
				CategoryItem classItem = classList.get(i);
				// Default order for categories not in the store, e.g. 6 in a list of 7; a stored
				// id takes its saved orderId instead.
				classItem.setOrderId(classList.size()-1);
				int index = -1;
				for (int j = 0; j < storedCategories.size(); j++) {
					if (storedCategories.get(j).getId() == classItem.getId()) {
						index = j;
						break;
					}
				}
				if (index >= 0) {
					classItem.setOrderId(storedCategories.get(index).getOrderId());
				}
				categoryItems.add(classItem);
			}
			// Orders by CategoryItem's natural ordering.
			Collections.sort(categoryItems);
		}
		categoryStore.clearLiveCategories();
		categoryStore.saveLiveCategories(categoryItems);
		initChannels();
	}

	/**
	 * 刷新布局，包括 ViewPager 和 滚动条
	 *
	 * @param refreshChannel
	 */
	private void refreshLayout(boolean refreshChannel) {
		// Every caller shown passes true; false would rebuild only the tabs.
		if (refreshChannel) {
			collectChannels(); // 组合频道List
			setupPager(); // 设置ViewPager刷新频道列表处理
		}
		// 刷新滚动条TabView
		buildTabs();
		if (mFollowSelection) {
			mViewPager.setCurrentItem(currentIndex);
		}
	}

	private void buildTabs() {
		TextView textViewNew = null;
		// Rebuilt from scratch on each call, so scrollOffset and the children match the current
		// titles.
		scrollOffset.clear();
		mHorizontalViewContent.removeAllViews();
		int size = titles.size();
		int textViewPadding = DensityUtil.dp2px(this, 5.0f);
		int pointMeasuredSize = 0;
		for (int i = 0; i < size; i++) {

			if (i == 0) {
				pointMeasuredSize = 0;
			}
			// Each entry is the summed width of the earlier tabs plus both margins: padding 10 and
			// widths 80 and 60 give 0, 100, then 180 for the tail.
			scrollOffset.add(pointMeasuredSize);

			LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			tabParams.leftMargin = textViewPadding;
			tabParams.rightMargin = textViewPadding;
			textViewNew = new TextView(this);
			textViewNew.setTextAppearance(this, R.style.top_category_scroll_view_item_text);
			textViewNew.setBackgroundResource(R.drawable.channel_buttong_bg);
			textViewNew.setGravity(Gravity.CENTER);
			textViewNew.setPadding(DensityUtil.dp2px(this, 8.0f),
					DensityUtil.dp2px(this, 1.7f), DensityUtil.dp2px(this, 8.0f),
					DensityUtil.dp2px(this, 2.0f));
			// Ids 0..size-1 equal the child index and the page index.
			textViewNew.setId(i);
			textViewNew.setText(titles.get(i));
			textViewNew.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.text_size_44));
			// Red text is used only when this category's selected is 1000 and red is 1.
			if (categoryItems.get(i).getSelected() == 1000&&categoryItems.get(i).getRed()==1) {
				textViewNew.setTextColor(getResources().getColorStateList(
						R.color.top_category_scroll_text_color_red_day));
			} else {
				textViewNew.setTextColor(getResources().getColorStateList(
						R.color.top_category_scroll_text_color_day));
			}
			// Unspecified specs give the natural text width before layout, which the offset sum
			// needs.
			int w = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			int h = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			textViewNew.measure(w, h);
			pointMeasuredSize += textViewNew.getMeasuredWidth() + 2 * textViewPadding;

			if (mFollowSelection) {
				if (currentIndex == i) {
					textViewNew.setSelected(true);
				}
			}
			textViewNew.setOnClickListener(new TabClickListener(this));
			mHorizontalViewContent.addView(textViewNew, i, tabParams);

			// A tail view follows the last tab with its own offset, so scrollOffset holds size+1
			// entries, or none when titles is empty.
			if(i == size - 1){
				TextView tipView = createTailView(textViewPadding, pointMeasuredSize);
				mHorizontalViewContent.addView(tipView, i + 1, tabParams);
			}
		}
		// Posted 50 ms later to scroll the strip to the current tab.
		mHorizontalScrollView.postDelayed(new ScrollToCurrentRunnable(this), 50);
	}

	/**
	 * 创建尾部的推荐view
	 * @param padding
	 * @param pointMeasuredSize
	 */
	private TextView createTailView(int padding,int pointMeasuredSize){
		scrollOffset.add(pointMeasuredSize);
		LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		tabParams.leftMargin = padding;
		tabParams.rightMargin = padding;
		TextView textViewNew = new TextView(activityContext);
		textViewNew.setTextAppearance(activityContext, R.style.top_category_scroll_view_item_text);
		textViewNew.setGravity(Gravity.CENTER);
		textViewNew.setText(getString(R.string.home_tuijian));
		textViewNew.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_44));
		textViewNew.setTextColor(activityContext.getResources().getColor(R.color.color_ffffff));
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		textViewNew.measure(w, h);
		return textViewNew;
	}

	/**
	 * 从分类信息，计算组合出用于显示的频道List
	 */
	private void collectChannels() {
		// With no categories, the map, titles and channelInfos keep their previous contents.
		if (categoryItems == null || categoryItems.size() == 0){
			return;
		}
		LogUtil.d("HomeChannelActivity...initColumnData : " + categoryItems.size());
		for (CategoryItem item : categoryItems) {
			String name= item.getName();
			// A repeated name reuses one wrapper and only its order changes; entries are never
			// removed here.
			if (!channelInfoMap.containsKey(name)) {
				CategoryItemWrapper categoryItemWrapper = new CategoryItemWrapper(item, 4);
				channelInfoMap.put(name, categoryItemWrapper);
			} else {
				channelInfoMap.get(name).setOrder(item.getOrderId()); // 更新排序
			}
		}

		sortChannels();
	}


	/**
	 * 按照权重排序，更新channelInfos，初始化Titles
	 */
	private void sortChannels() {
		// HashMap entries have no order, so they are copied out and sorted by
		// ChannelOrderComparator.
		List<Map.Entry<String, CategoryItemWrapper>> list = new LinkedList<Map.Entry<String, CategoryItemWrapper>>();
		list.addAll(channelInfoMap.entrySet());
		Collections.sort(list, new ChannelOrderComparator(this));

		// Both lists are refilled in one pass, so titles.get(i) names page i.
		titles.clear();
		channelInfos.clear();
		for (Map.Entry<String, CategoryItemWrapper> entry : list) {
			titles.add(entry.getValue().getTitle());
			channelInfos.add(entry.getValue());
		}

	}

	private void setupPager() {
		// The adapter and page listener are attached once; later calls pass the refreshed list and
		// notify.
		if (mPagerAdapter == null) {
			mPagerAdapter = new ChannelPagerAdapter(getSupportFragmentManager(), 5, title);//5大龄频道
			mPagerAdapter.setItems(channelInfos);
			mViewPager.setAdapter(mPagerAdapter);
			mViewPager.setOnPageChangeListener(pageChangeListener);
		} else {
			mPagerAdapter.setItems(channelInfos);
			mPagerAdapter.notifyDataSetChanged();
		}
	}

	void setCurrentTab(int position) {
		currentIndex = position;
		// The loop also covers the tail view, deselecting it.
		for (int i = 0; i < mHorizontalViewContent.getChildCount(); i++) {
			if (i == position) {
				mHorizontalViewContent.getChildAt(i).setSelected(true);
			} else {
				mHorizontalViewContent.getChildAt(i).setSelected(false);
			}
		}
	}

	@Override
	protected void processMessage(Message msg) {
		super.processMessage(msg);
		switch (msg.what) {
			case 144: // 分类管理数据变化，重新保存并刷新
				reloadCategories();
				break;
			case 145: // 刷新布局并切换到指定页
				refreshLayout(true);
				// arg1 is the page to show, overriding the move to currentIndex just made.
				int position = msg.arg1;
				mViewPager.setCurrentItem(position);
				homeLayout.removeAllViews();
				homeLayout.addView(channelView, layoutParams);
				break;
			case 256: //关闭分类管理界面
				// With an arg1 of 144, the categories are saved and reloaded before the channel
				// view returns.
				if (msg.arg1 == 144) {
					reloadCategories();
				}
				homeLayout.removeAllViews();
				homeLayout.addView(channelView, layoutParams);
				break;
			default:
				break;
		}
	}

	private void reloadCategories(){
		categoryStore.clearLiveCategories();
		categoryStore.saveLiveCategories(categoryItems);
		// Finds the category that was current when the manager opened; if it is gone, currentIndex
		// stays.
		for(int i=0;i<categoryItems.size();i++){
			if(categoryItems.get(i).getId()==selectedCategoryId){
				currentIndex=i;
				break;
			}
		}
		refreshLayout(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The manager is set only in registerNativeAreaReceiver, so a receiver exists whenever
		// this unregisters.
		if(localBroadcastManager != null)
			localBroadcastManager.unregisterReceiver(nativeAreaReceiver);
		// Clears cached home data kept under this screen's title, the key also passed to the
		// adapter.
		HomeDataCache.getInstance().clearItems(title);
	}
}
