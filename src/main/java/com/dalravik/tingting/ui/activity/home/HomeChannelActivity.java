/*
 * Shows a horizontal strip of category tabs above a ViewPager of pages, in one of three modes
 * chosen from the launching intent: music radio tags (pageMode 3), podcast/original blog speakers
 * (4), or sub-channels of a home category (2). Category lists come from the local cache or from
 * the presenters (radioLoader.loadTypes leads to showDiscover, blogLoader.loadSecondBlogs to
 * onSecondLoaded). They are grouped by name and sorted into titles and channelGroups, and
 * refreshTabs then rebuilds the pager data and tab views in that order. rootLayout swaps between
 * the channel content and a CategoryManagerView, and processMessage saves the edited order to the
 * mode's cache and redraws. pageMode must be set before the first refreshTabs, because setupPager
 * reads it only when it creates the adapter.
 */
package com.dalravik.tingting.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.account.HomeDataCache;
import com.dalravik.tingting.bean.CategoryItem;
import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.category.CategoryItemWrapper;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.common.util.DensityUtil;
import com.dalravik.tingting.common.util.ScreenUtil;
import com.dalravik.tingting.listener.OnLoadListener;
import com.dalravik.tingting.presenter.BlogRecommendPresenter;
import com.dalravik.tingting.presenter.anchor.DiscoverPresenter;
import com.dalravik.tingting.response.AdvertResponse;
import com.dalravik.tingting.response.BlogRecommendResponse;
import com.dalravik.tingting.response.BlogSecondResponse;
import com.dalravik.tingting.response.CategoryInfoItem;
import com.dalravik.tingting.response.RadioTypeResponse;
import com.dalravik.tingting.response.Speakers;
import com.dalravik.tingting.ui.view.BlogView;
import com.dalravik.tingting.ui.view.DiscoverView;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.ChannelPagerAdapter;
import com.dalravik.tingting.ui.fragment.RadioRecommendFragment;
import com.dalravik.tingting.ui.fragment.RadioSecChannelFragment;
import com.dalravik.tingting.util.JsonUtils;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.NetworkUtil;
import com.dalravik.tingting.util.ToastUtil;
import com.dalravik.tingting.view.CategoryManagerView;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 分频道界面,包括电台分频道界面,播客/原创的频道界面
 */
public class HomeChannelActivity extends BaseOtherActivity implements OnLoadListener, BlogView, DiscoverView {
    /**
     * Page mode for the home-category sub-channel screen; pageMode is compared with it, and it is
     * passed unchanged to the pager adapter.
     */
    public static final int CATEGORY_PAGE_TYPE = 2;
    /**
     * Raw "isMusicPage" extra: "musicPage" selects music mode, "originalBlogPage" selects blog
     * mode, and anything else, including null, selects category mode.
     */
    public String pageType;

    private Context context;
    private ChannelPagerAdapter pagerAdapter;
    private CategoryManagerView categoryManagerView;
    private LocalCacheDao channelCache;
    @Bind(R.id.home_add)
    ImageView homeAdd;
    @Bind(R.id.horizontal_view)
    HorizontalScrollView mHorizontalScrollView;
    @Bind(R.id.horizontal_content_view)
    LinearLayout mHorizontalViewContent;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.no_net_image)
    ImageView noNetImage;
    @Bind(R.id.home_no_net_layout)
    protected View mNoNetLayout;
    @Bind(R.id.no_data_message)
    protected TextView mNoNetMessage;

    /**
     * 分类数据
     */
    private ArrayList<CategoryItem> categoryItems;
    /**
     * Tags of the cached discover entry keyed "yinyue"; they stay null until the cache holds them,
     * and that decides between building tabs and fetching the types.
     */
    private ArrayList<RadioTypeResponse.GuangboItemTags> musicTags;
    /**
     * Id of the category that was selected when the manager was opened; saveCategories uses it to
     * find that category's index after editing.
     */
    private int selectedCategoryId;

    /**
     * 电台分频道界面传递过来的id
     */
    private int channelId;
    /**
     * 传递过来的二级分类id
     */
    private int secondId;
    private String title;

    @Bind(R.id.channel_layout)
    FrameLayout channelLayout;

    int screenWidth;

    /**
     * Container对象,主要是一个LinearLayout
     */
    private LinearLayout rootLayout;
    private BlogRecommendPresenter blogLoader;
    private DiscoverPresenter radioLoader;

    /**
     * 标题集合
     */
    private List<String> titles = new ArrayList<>();
    /**
     * 栏目group数据列表
     */
    private ArrayList<CategoryItemWrapper> channelGroups = new ArrayList<>();
    /**
     * 栏目的key是分类名称，value是CategoryItemWrapper
     */
    private Map<String, CategoryItemWrapper> channelGroupMap = new HashMap<>();

    /**
     * Index of the selected tab and pager page. It is not reset when handleCreate runs again, so a
     * lookup that finds no match keeps the previous value.
     */
    int selectedIndex = 0;
    /**
     * Left pixel offset of each tab inside the scroll strip, plus one trailing entry for the
     * recommend tab; it is empty until renderTabs runs.
     */
    List<Integer> scrollPositions = new ArrayList<>();

    private View contentView;

    LinearLayout.LayoutParams layoutParams;
    /**
     * 0 before handleCreate, then 2 for category, 3 for music and 4 for blog; setupPager and
     * saveCategories branch on it.
     */
    private int pageMode = 0;
    /**
     * Set to false when a requested secondId matches no tab. While false, no tab is marked
     * selected and refreshTabs does not move the pager, and no path here sets it back to true.
     */
    boolean selectByIndex = true;

    /**
     * Read when leaving; when true, the activity finishes with result code 2.
     */
    public boolean resultChanged = false;

    public ViewPager.OnPageChangeListener pageChangeListener = new ChannelPageChangeListener(this);

    @Override
    public View initContentView() {
        // rootLayout is the container handed back to the base class. contentView is kept
        // separately so it can be added again after the category manager view has replaced it.
        rootLayout = (LinearLayout) getContentView(R.layout.fragment_home_and_sec_layout);
        contentView = getContentView(R.layout.activity_home_channel);
        context = this;
        channelCache = LocalCacheDao.getInstance(this);
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.addView(contentView, layoutParams);
        // Both presenters are given this activity, which implements the BlogView and DiscoverView
        // callbacks they report to.
        blogLoader = new BlogRecommendPresenter(this);
        radioLoader = new DiscoverPresenter(this);
        return rootLayout;
    }

    private void initClickListeners() {
        screenWidth = ScreenUtil.getScreenWidth();
        // The activity itself is the listener, and onCustomClick handles both of these ids.
        homeAdd.setOnClickListener(this);
        mNoNetLayout.setOnClickListener(this);
    }

    @Override
    public void handleCreate() {
        // Runs at creation and again from the retry tap on the error layout and after
        // showDiscover has saved new data.
        miniPlayerView.bindActivity(this);
        initClickListeners();
        Intent homeIntent = getIntent();
        Bundle extras = homeIntent.getExtras();
        // A missing "id" gives 0 and a missing "secondId" gives -1, which means no sub-channel was
        // requested.
        channelId = extras.getInt("id");
        title = extras.getString("title");
        secondId = extras.getInt("secondId", -1);
        pageType = extras.getString("isMusicPage");
        if (!TextUtils.isEmpty(pageType) && pageType.equals("musicPage")) {
            setCenterViewContent(getResources().getString(R.string.music_radio));
            /**
             * 读取本地缓存的频道数据
             */
            String localContent = LocalCacheDao.getInstance(this).getDiscoverContent("unique");
            if (!TextUtils.isEmpty(localContent)) {
                Gson gson = new Gson();
                RadioTypeResponse.DiscoverInfo discoverInfo = gson.fromJson(localContent, RadioTypeResponse.DiscoverInfo.class);
                // If more than one entry has the key "yinyue", the tags of the last one win.
                for (int i = 0; i < discoverInfo.guangbo.size(); i++) {
                    RadioTypeResponse.GuangboItem item = discoverInfo.guangbo.get(i);
                    if (item.key.equals("yinyue")) {
                        musicTags = item.tags;
                    }
                }
            }
            showContent();
            // With no cached tags the types are fetched; showDiscover saves them and calls
            // handleCreate again, which then takes this branch.
            if (musicTags != null) {
                //当前是从“音乐”分頻選擇的
                categoryItems = buildCategoriesFromTags();
                pageMode = 3;
                findTagIndex(secondId);
                refreshTabs(true);

                // With one tab or none there is nothing to switch between, so the strip is hidden.
                if (categoryItems.size() <= 1) {
                    channelLayout.setVisibility(View.GONE);
                }
            } else if (NetworkUtil.isNetworkAvailable()) {
                radioLoader.loadTypes();
            } else {
                showNoNetwork();
            }
        } else if (!TextUtils.isEmpty(pageType) && TextUtils.equals(pageType, "originalBlogPage")) {
            setCenterViewContent(getResources().getString(R.string.home_function_title_podcast));
            pageMode = 4;
            if (NetworkUtil.isNetworkAvailable()) {
                blogLoader.loadSecondBlogs();
            } else {
                showNoNetwork();
            }
        } else {
            pageMode = 2;
            setCenterViewContent(title);
            if (channelCache.hasHomeCategory(channelId)) {
                categoryItems = channelCache.getCategoryChannels(channelId);
                boolean found = false;
                for (int i = 0; i < categoryItems.size(); i++) {
                    String recommendName = getResources().getString(R.string.home_tuijian);
                    CategoryItem categoryItem = categoryItems.get(i);
                    if (categoryItem.getName().equals(recommendName)) {
                        // The recommend entry takes the parent channelId as its id, so a secondId
                        // equal to channelId selects it.
                        categoryItem.setId(channelId);
                    }
                    int id = categoryItem.getId();
                    // The loop has no break, so if several items share the id, the last match sets
                    // selectedIndex.
                    if (id == secondId) {
                        selectedIndex = i;
                        found = true;
                    }
                }
                // A secondId was passed but no tab matched it, so it is handled as not found.
                if (-1 != secondId && !found) {
                    showLoadError();
                    selectByIndex = false;

                }
                refreshTabs(true);
                if (categoryItems.size() <= 1) {
                    channelLayout.setVisibility(View.GONE);
                }
            } else {
                channelLayout.setVisibility(View.GONE);
                showLoadError();
            }
        }
    }

    /**
     * Hides both the strip and the pager, and shows the shared error layout with the no-network
     * image and text; tapping that layout retries handleCreate.
     */
    private void showNoNetwork() {
        channelLayout.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        mNoNetLayout.setVisibility(View.VISIBLE);
        noNetImage.setBackgroundResource(R.drawable.no_net);
        mNoNetMessage.setText(R.string.no_net);
    }

    /**
     * 是否是当前频道id
     *
     * @param id 频道id
     */
    public boolean isChannelId(int id) {
        return id == this.channelId;
    }

    /**
     * 根据频道id，选择对应的频道
     *
     * @param id 频道id
     */
    public void selectChannelById(int id) {
        // -1 is the "nothing requested" value. Otherwise the first category with a matching id
        // moves the pager, and an unknown id hides the strip and shows the load error.
        if (id != -1) {
            boolean findChild = false;
            int count = categoryItems.size();
            int receivePosition = 0;
            for (int i = 0; i < count; i++) {
                if (id == categoryItems.get(i).getId()) {
                    findChild = true;
                    receivePosition = i;
                    break;
                }
            }
            if (findChild) {
                mViewPager.setCurrentItem(receivePosition);
                if (scrollPositions.size() != 0) {
                    // The strip scrolls to the stored offset for selectedIndex, but only once
                    // renderTabs has filled scrollPositions.
                    mHorizontalScrollView.smoothScrollTo(scrollPositions.get(selectedIndex), 0);
                }
            } else {
                channelLayout.setVisibility(View.GONE);
                showLoadError();
            }
        } else {
            channelLayout.setVisibility(View.GONE);
            showLoadError();
        }
    }

    /**
     * Turns the music tags into category items in their cached order, with orderId set to the list
     * index, so tag 0 gets order 0.
     */
    private ArrayList<CategoryItem> buildCategoriesFromTags() {
        ArrayList<CategoryItem> categoryItems = new ArrayList<>();
        for (int i = 0; i < musicTags.size(); i++) {
            RadioTypeResponse.GuangboItemTags tag = musicTags.get(i);
            CategoryItem categoryItem = new CategoryItem();
            categoryItem.setId(tag.id);
            categoryItem.setName(tag.name);
            categoryItem.setOrderId(i);
            categoryItems.add(categoryItem);
        }
        return categoryItems;
    }

    private void showLoadError() {
        mViewPager.setVisibility(View.GONE);
        mNoNetLayout.setVisibility(View.VISIBLE);
        mNoNetMessage.setText(R.string.net_error);
    }

    /**
     * The first tag whose id matches sets selectedIndex. With no match, or when secondId is -1,
     * selectedIndex keeps its earlier value, which starts at 0.
     */
    private void findTagIndex(int secondId) {
        if (musicTags == null) {
            return;
        }
        for (int i = 0; i < musicTags.size(); i++) {
            RadioTypeResponse.GuangboItemTags tag = musicTags.get(i);
            if (tag != null && tag.id == secondId) {
                this.selectedIndex = i;
                break;
            }
        }
    }

    /**
     * 刷新分类标签和页面
     */
    private void refreshTabs(boolean notify) {
        // With notify true, the group data and the adapter are rebuilt before the tab views are
        // redrawn. Every caller here passes true.
        if (notify) {
            buildColumnGroups();          //构造分组数据
            setupPager();                 //如果ViewPager的适配器为空，设置适配器
        }
        renderTabs();                     //构造每个分类的PageIndex,并且设置选中的是哪个
        if (selectByIndex) {
            mViewPager.setCurrentItem(selectedIndex);     //选中当前项
        }
    }

    /**
     * 将分类数据构造分组
     */
    private void buildColumnGroups() {
        if (categoryItems == null || categoryItems.size() == 0) {
            return;
        }
        LogUtil.d("HomeChannelActivity...initColumnData : " + categoryItems.size());
        // channelGroupMap is not cleared here, so groups from earlier calls stay, and a name
        // already present goes to setOrder instead of a new wrapper.
        for (CategoryItem categoryItem : categoryItems) {              //第一遍循环，记录下页面名称和页面显示在第几个位置
            final String name = categoryItem.getName();
            // Grouping is by display name, so two categories with the same name share a single
            // page.
            if (!channelGroupMap.containsKey(name)) {
                CategoryItemWrapper categoryGroup = new CategoryItemWrapper(categoryItem, 4);
                channelGroupMap.put(name, categoryGroup);
            } else {
                CategoryItemWrapper categoryGroup = channelGroupMap.get(name);
                categoryGroup.setOrder(categoryItem.getOrderId());
            }
        }
        sortChannelGroups();
    }

    private void renderTabs() {
        // Tabs are rebuilt from scratch on each call, so the offsets and child views always match
        // the current titles.
        scrollPositions.clear();
        mHorizontalViewContent.removeAllViews();
        final int count = titles.size();
        final int margin = DensityUtil.dip2px(this, 5);
        int newWidth = 0;
        for (int i = 0; i < count; i++) {
            // Each offset is the total width of the earlier tabs, counting margins. With a 5dp
            // margin of 10px and tab widths of 60 and 80, the offsets are 0, 80 and 180, and the
            // trailing recommend tab gets 180.
            scrollPositions.add(i == 0 ? 0 : newWidth);
            LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            textViewParams.leftMargin = textViewParams.rightMargin = margin;
            TextView textView = new TextView(this);
            textView.setTextAppearance(this, R.style.top_category_scroll_view_item_text);
            textView.setBackgroundResource(R.drawable.channel_buttong_bg);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(DensityUtil.dip2px(this, 8), DensityUtil.dip2px(this, 1.7f), DensityUtil.dip2px(this, 8), DensityUtil.dip2px(this, 2));
            textView.setId(i);
            textView.setText(titles.get(i));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.text_size_44));
            // The red text colour is used only when the item at this index has selected value 1000
            // and its red flag set to 1.
            if (categoryItems.get(i).getSelected() == 1000 && categoryItems.get(i).getRed() == 1) {
                textView.setTextColor(getResources().getColorStateList(R.color.top_category_scroll_text_color_red_day));
            } else {
                textView.setTextColor(getResources().getColorStateList(R.color.top_category_scroll_text_color_day));
            }
            //计算每个TextView的位置 保存起来，当点击设置当前项时候索引
            final int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            // Measuring with an UNSPECIFIED spec gives the text's natural width before layout,
            // which the offsets need.
            textView.measure(widthSpec, widthSpec);
            newWidth += textView.getMeasuredWidth() + textViewParams.leftMargin + textViewParams.rightMargin;
            if (selectByIndex) {
                if (selectedIndex == i) {
                    textView.setSelected(true);
                }
            }
            textView.setOnClickListener(new ChannelTabClickListener(this));
            mHorizontalViewContent.addView(textView, i, textViewParams);
            // After the last tab a recommend tab is appended. An empty title list therefore adds
            // no tabs at all.
            if (i == count - 1) {
                mHorizontalViewContent.addView(createRecommendTab(margin, newWidth), i + 1, textViewParams);
            }
        }
        //选中相应的TabTextView
        mHorizontalScrollView.postDelayed(new ScrollToSelectedTabTask(this), 50);
    }

    /**
     * Adds one more offset, equal to the total width of all earlier tabs, so scrollPositions ends
     * with one entry more than titles. This tab has white text, no background drawable and no
     * click listener.
     */
    private TextView createRecommendTab(final int margin, int newWidth) {
        scrollPositions.add(newWidth);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textViewParams.leftMargin = textViewParams.rightMargin = margin;
        TextView textView = new TextView(context);
        textView.setTextAppearance(context, R.style.top_category_scroll_view_item_text);
        textView.setGravity(Gravity.CENTER);
        textView.setText(getString(R.string.home_tuijian));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.text_size_44));
        textView.setTextColor(context.getResources().getColor(R.color.color_ffffff));

        //计算每个TextView的位置 保存起来，当点击设置当前项时候索引
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthSpec, widthSpec);
        return textView;
    }

    /**
     * 供外部调用，设置选中哪个
     */
    final void setSelectedTab(int position) {
        // Marks only the child at this position as selected and clears every other one, the
        // trailing recommend tab included.
        selectedIndex = position;
        for (int i = 0; i < mHorizontalViewContent.getChildCount(); i++) {
            View child = mHorizontalViewContent.getChildAt(i);
            child.setSelected(i == position);
        }
    }


    private void setupPager() {
        // The adapter is created once. pageMode values 2, 3 and 4 pass through unchanged, and any
        // other value becomes 3. Later calls reuse the adapter and hand it channelGroups again
        // before notifying it.
        if (pagerAdapter == null) {
            int adapterPageMode = 3;
            if (pageMode == 3) {
                adapterPageMode = 3;
            } else if (pageMode == CATEGORY_PAGE_TYPE) {
                adapterPageMode = CATEGORY_PAGE_TYPE;
            } else if (pageMode == 4) {
                adapterPageMode = 4;
            }
            pagerAdapter = new ChannelPagerAdapter(getSupportFragmentManager(), adapterPageMode, title);
            pagerAdapter.setItems(channelGroups);
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.setOnPageChangeListener(pageChangeListener);
        } else {
            pagerAdapter.setItems(channelGroups);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 将Map中的数据转成List进行排序
     */
    private void sortChannelGroups() {
        // Sorts a copy of the map entries with ChannelEntryComparator. titles and channelGroups
        // are then rebuilt together, so title i and page i always describe the same group.
        List<Map.Entry<String, CategoryItemWrapper>> channelGroupList =
                new LinkedList<>(channelGroupMap.entrySet());
        Collections.sort(channelGroupList, new ChannelEntryComparator(this));
        //更新标题和分组列表
        titles.clear();
        channelGroups.clear();
        for (Map.Entry<String, CategoryItemWrapper> aChannelGroupList : channelGroupList) {
            titles.add(aChannelGroupList.getValue().getTitle());
            channelGroups.add(aChannelGroupList.getValue());
        }
    }

    @Override
    protected void onCustomClick(View v) {
        switch (v.getId()) {
            case R.id.home_add:
                // 请求分类管理手势
                if (categoryItems != null && categoryItems.size() > 0) {
                    // The selected category's id is remembered so that saveCategories can find its
                    // index again after the list has been reordered.
                    selectedCategoryId = categoryItems.get(selectedIndex).getId();
                    EventTracker.getInstance().trackChannel(this);
                    if (categoryManagerView == null) {
                        // The manager view is created once with the categoryItems list and reused
                        // on later opens.
                        categoryManagerView = new CategoryManagerView(this, categoryItems, basicHandler, pageMode);
                    }
                    // Replacing rootLayout's children hides the channel content until
                    // processMessage adds contentView back.
                    rootLayout.removeAllViews();
                    rootLayout.addView(categoryManagerView.getView(), layoutParams);
                }
                break;
            case R.id.home_no_net_layout:
                // A tap on the error layout reruns the whole setup, which reads the extras and
                // caches again.
                handleCreate();
                break;
        }
    }


    @Override
    protected void processMessage(Message msg) {
        super.processMessage(msg);
        switch (msg.what) {
            // 145 rebuilds the tabs, moves the pager to the position in arg1 and restores the
            // channel content.
            case 145:
                final int position = msg.arg1;
                refreshTabs(true);
                mViewPager.setCurrentItem(position);
                rootLayout.removeAllViews();
                rootLayout.addView(contentView, layoutParams);
                break;
            case 144:       //保存本地修改
                saveCategories();
                break;
            // 256 restores the channel content, saving first only when arg1 is 144.
            case 256:
                if (msg.arg1 == 144) {
                    saveCategories();
                }
                rootLayout.removeAllViews();
                rootLayout.addView(contentView, layoutParams);
                break;
            default:
                break;
        }
    }

    /**
     * 保存当前修改，保存到本地
     */
    private void saveCategories() {
        // Each mode writes categoryItems in their current order to the store that its loading path
        // reads, and then redraws.
        if (pageMode == 3) {
            // In music mode, the save happens only when AppPrefs.isDateStampToday reports true for
            // the stamp that showDiscover sets after a successful save. Otherwise nothing is
            // written, but the tabs are still refreshed below.
            if (AppPrefs.isDateStampToday("discover_category_time")) {
                List<RadioTypeResponse.GuangboItemTags> newCategory = new ArrayList<>();
                for (int i = 0; i < categoryItems.size(); i++) {
                    RadioTypeResponse.GuangboItemTags tag = new RadioTypeResponse.GuangboItemTags();
                    CategoryItem categoryItem = categoryItems.get(i);
                    tag.id = categoryItem.getId();
                    tag.name = categoryItem.getName();
                    newCategory.add(tag);
                    if (categoryItem.getId() == selectedCategoryId) {
                        selectedIndex = i;
                    }
                }
                //  保存 更新
                String localContent = LocalCacheDao.getInstance(this).getDiscoverContent("unique");
                Gson gson = new Gson();
                RadioTypeResponse.DiscoverInfo discoverInfo = gson.fromJson(localContent, RadioTypeResponse.DiscoverInfo.class);
                for (int i = 0; i < discoverInfo.guangbo.size(); i++) {
                    RadioTypeResponse.GuangboItem item = discoverInfo.guangbo.get(i);
                    if (item.key.equals("yinyue")) {
                        // The "yinyue" tags are replaced in place, and the whole info is
                        // serialized again under the same "unique" key that handleCreate reads.
                        item.tags.clear();
                        item.tags.addAll(newCategory);
                    }
                }
                String newContent = gson.toJson(discoverInfo);
                LocalCacheDao.getInstance(this).saveDiscoverContent(newContent, "unique");
            }
        } else if (pageMode == CATEGORY_PAGE_TYPE) {
            List<CategoryInfoItem> infoItems = new ArrayList<>();
            for (int i = 0; i < categoryItems.size(); i++) {
                CategoryInfoItem infoItem = new CategoryInfoItem();
                CategoryItem categoryItem = categoryItems.get(i);
                infoItem.channel_id = categoryItem.getId();
                infoItem.channel_name = categoryItem.getName();
                infoItem.orderId = categoryItem.getOrderId();
                infoItem.is_special = categoryItem.getRed();
                infoItems.add(infoItem);
                if (categoryItem.getId() == selectedCategoryId) {
                    selectedIndex = i;
                }
            }
            String infoItemsJson = JsonUtils.toJson(infoItems);
            channelCache.updateCategorySub(channelId, infoItemsJson);
        } else if (pageMode == 4) {
            List<CategoryInfoItem> infoItems = new ArrayList<>();
            for (int i = 0; i < categoryItems.size(); i++) {
                CategoryInfoItem infoItem = new CategoryInfoItem();
                CategoryItem categoryItem = categoryItems.get(i);
                infoItem.channel_id = categoryItem.getId();
                infoItem.channel_name = categoryItem.getName();
                infoItem.orderId = categoryItem.getOrderId();
                infoItem.is_special = categoryItem.getRed();
                infoItems.add(infoItem);
            }
            Gson gson = new Gson();
            String newContent = gson.toJson(infoItems);
            LocalCacheDao.getInstance(this).saveDiscoverContent(newContent, "cache_blog");
        }
        // The redraw runs in every mode, including when music mode skipped the write.
        refreshTabs(true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the HomeDataCache entries kept under this page's title.
        HomeDataCache.getInstance().clearItems(title);
    }

    @Override
    public void onRecommendLoaded(BlogRecommendResponse.BlogObj obj) {
    }

    @Override
    public void onAdvertLoaded(AdvertResponse response) {
    }

    @Override
    public void onSecondLoaded(BlogSecondResponse.SencondObj obj) {
        // A retry that succeeds hides the error layout again.
        if (mNoNetLayout.getVisibility() == View.VISIBLE) {
            showContent();
        }
        ArrayList<CategoryItem> categoryItems = new ArrayList<>();

        // The list always starts with a recommend entry that has id 0 and order 0. The speakers
        // follow with orders 1 to n.
        CategoryItem categoryItem_first = new CategoryItem();
        categoryItem_first.setId(0);
        categoryItem_first.setOrderId(0);
        categoryItem_first.setName(getString(R.string.umeng_home_recommend));
        categoryItems.add(categoryItem_first);

        if (obj.list != null && obj.list.size() > 0) {
            for (int i = 0; i < obj.list.size(); i++) {
                Speakers speaker = obj.list.get(i);
                CategoryItem categoryItem = new CategoryItem();
                categoryItem.setId(speaker.id);
                categoryItem.setOrderId(i + 1);
                categoryItem.setName(speaker.name);
                categoryItems.add(categoryItem);
            }
        }
        //合并缓存的分类
        this.categoryItems = mergeCachedCategories(categoryItems);
        boolean found = false;

        // There is no break, so the last item whose id equals secondId becomes the selection.
        for (int i = 0; i < this.categoryItems.size(); i++) {
            if (this.categoryItems.get(i).getId() == this.secondId) {
                this.selectedIndex = i;
                found = true;
            }
        }
        if (-1 != this.secondId && !found) {
            showLoadError();
            selectByIndex = false;
        }
        refreshTabs(true);
        if (this.categoryItems.size() <= 1) {
            this.channelLayout.setVisibility(View.GONE);

        }
    }

    private void showContent() {
        channelLayout.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.VISIBLE);
        mNoNetLayout.setVisibility(View.GONE);
    }

    /**
     * Puts the freshly loaded items into the order saved in "cache_blog". For example, fresh
     * [A,B,C,D] and cached [C,X,A] give [C,A] after retainAll, leave [B,D] after removeAll, and
     * end as [C,A,B,D].
     */
    private ArrayList<CategoryItem> mergeCachedCategories(ArrayList<CategoryItem> categoryItems) {
        String categoryJson = LocalCacheDao.getInstance(this).getDiscoverContent("cache_blog");
        if (!TextUtils.isEmpty(categoryJson)) {
            ArrayList<CategoryItem> orderedCategoriesList = new ArrayList<>();
            Type typeToken = new CategoryListTypeToken(this).getType();
            ArrayList<CategoryInfoItem> cachedCategoriesList = JsonUtils.fromJson(categoryJson, typeToken);
            for (int i = 0; i < cachedCategoriesList.size(); i++) {
                CategoryItem categoryItem = new CategoryItem();
                CategoryInfoItem cachedCategoryItem = cachedCategoriesList.get(i);
                categoryItem.setId(cachedCategoryItem.channel_id);
                categoryItem.setName(cachedCategoryItem.channel_name);
                categoryItem.setOrderId(cachedCategoryItem.orderId);
                orderedCategoriesList.add(categoryItem);
            }
            if (orderedCategoriesList != null && categoryItems != null) {
                // retainAll and removeAll compare with CategoryItem.equals. Cached entries missing
                // from the fresh list are dropped, and new ones are appended in server order.
                orderedCategoriesList.retainAll(categoryItems);
                categoryItems.removeAll(orderedCategoriesList);
                orderedCategoriesList.addAll(categoryItems);
                categoryItems.clear();
                // The given list is refilled in place and returned. With an empty cache it comes
                // back unchanged.
                categoryItems.addAll(orderedCategoriesList);
            }
        }
        return categoryItems;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorType, String message) {
        // Only a non-empty message is shown, and the layout is left as it is.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(this, message);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 carries the "podcastTypeId" extra. If it is missing, the value is 0, which
        // selects an item with id 0 if one exists.
        if (resultCode == 1) {
            int newChannelId = data.getIntExtra("podcastTypeId", 0);
            selectChannelById(newChannelId);
        }
    }

    @Override
    public void showRecommend(List<RecommendInfo> infoList) {

    }

    @Override
    public void showDiscover(final RadioTypeResponse.DiscoverInfo info) {
        // With a null guangbo list nothing is saved or shown.
        if (info.guangbo != null) {
            boolean hasMusic = false;
            for (int i = 0; i < info.guangbo.size(); i++) {
                RadioTypeResponse.GuangboItem item = info.guangbo.get(i);
                if (item.key.equals("yinyue")) {
                    RadioTypeResponse.GuangboItemTags tag = new RadioTypeResponse.GuangboItemTags();
                    tag.id = 0;
                    tag.name = getResources().getString(R.string.home_tuijian);
                    // A recommend tag with id 0 is put in front of the music tags before saving,
                    // so the music strip starts with it.
                    item.tags.add(0, tag);
                    hasMusic = true;
                }
            }
            // mergeTags runs before serializing, so its changes to info are what get saved.
            radioLoader.mergeTags(this, info);
            String newContent = new Gson().toJson(info);
            boolean saved = LocalCacheDao.getInstance(this).saveDiscoverContent(newContent, "unique");
            if (saved) {
                //保存成功之后记录时间
                AppPrefs.setDateStamp("discover_category_time");
            }
            if (saved && hasMusic) {
                // Rerunning handleCreate reads the cache that was just saved. A failed save or a
                // missing "yinyue" entry shows the load error instead.
                handleCreate();
            } else {
                channelLayout.setVisibility(View.GONE);
                showLoadError();
            }
        }
    }

    @Override
    protected void onLeftImageClick() {
        // Result code 2 tells the caller that resultChanged was set; onBackPressed does the same.
        if (resultChanged) {
            setResult(2);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (resultChanged) {
            setResult(2);
        }
        super.onBackPressed();
    }

    @Override
    public void onLoad() {
        // The support library keeps no public fragment list; the pager adapter hands back the page
        // it already holds at the current position.
        List<Fragment> fragmentList = pagerAdapter == null || pagerAdapter.getCount() == 0 ? null
                : Collections.singletonList((Fragment) pagerAdapter.instantiateItem(mViewPager, mViewPager.getCurrentItem()));
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                // Only the fragment visible to the user is refreshed.
                if (fragment == null || !fragment.getUserVisibleHint()) {
                    continue;
                }
                if (fragment instanceof RadioRecommendFragment) {
                    ((RadioRecommendFragment) fragment).loadFmRange();
                } else if (fragment instanceof RadioSecChannelFragment) {
                    ((RadioSecChannelFragment) fragment).refreshFavorites();
                }
            }
        }
    }
}
