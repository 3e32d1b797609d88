/*
 * Shows one special topic: a header with cover, introduction and favorite, comment and share
 * buttons, above a paged set of items. handleCreate starts two background requests, one for the
 * first topic page and one for the comment total. SpecialTopicsCallback and CommentTotalCallback
 * write their results back into this activity's package-private fields. On the first page, the
 * topic's style id picks either a staggered grid paged by scroll position or a pull-to-refresh
 * list paged by pulling up. Each later page is appended to topicList and pushed to one shared
 * adapter, while basicHandler messages route item taps, adapter refreshes and playing-state
 * updates.
 */
package com.dalravik.tingting.ui.activity.special;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.category.ShareType;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.common.util.DensityUtil;
import com.dalravik.tingting.common.util.ScreenUtil;
import com.dalravik.tingting.common.util.format.CommentCountFormatter;
import com.dalravik.tingting.download.BaseDownloadTask;
import com.dalravik.tingting.favorite.FavoriteHelper;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.FavoriteType;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.mview.XListViewFooter;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.play.lib.EventConstants;
import com.dalravik.tingting.request.CommentTotalRequest;
import com.dalravik.tingting.request.SpecialTopicsRequest;
import com.dalravik.tingting.response.SpecialTopicsResponse;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.SpecialTopicsTwinAdapter;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.ImageUrlUtil;
import com.dalravik.tingting.util.ShareUtil;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.ViewFactory;
import com.dalravik.tingting.view.MoreMenuPopup;
import com.etsy.android.grid.StaggeredGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.social.UMSocialService;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;

import java.util.ArrayList;

/**
 * Also serves as the grid's scroll listener, so grid paging is driven from onScroll.
 */
public class SpecialTopicActivity extends BaseOtherActivity implements AbsListView.OnScrollListener {
    private final int titleMaxLength = 12;
    /**
     * Introductions longer than this are cut to this many characters plus an ellipsis before they
     * are measured and shown.
     */
    private final int introMaxLength = 200;
    private final int columnCount = 4;
    /**
     * 0x30 is 48, the what value SpecialTopicsCallback sends for the grid style, which
     * processMessage routes to refreshAdapter.
     */
    private final int MSG_REFRESH_ADAPTER = 0x30;

    /**
     * Intent extra key for the topic id; handleCreate reads it with a default of 0.
     */
    public final static String EXTRA_SPECIAL_ID = "specialId";
    /**
     * Set to this activity in initContentView; the callbacks, listeners and views built later read
     * it.
     */
    Context context;

    /**
     * Null until the first page reaches refreshAdapter, then reused for every later page.
     */
    private SpecialTopicsTwinAdapter adapter;
    PullToRefreshListView listView;
    View noteView;
    XListViewFooter footerView;
    /**
     * Empty view attached as the last footer once a short page shows that no more data exists.
     */
    View loadMoreView;
    private UMSocialService shareService;

    private int specialId;

    /**
     * Page number of the most recent request, starting at 1 and shared by grid and list paging; it
     * is incremented before each next-page request.
     */
    int pageIndex = 1;
    /**
     * SpecialTopicsCallback treats a page shorter than this as the last one.
     */
    final int pageSize = 20;

    /**
     * Cleared by SpecialTopicsCallback after a short page; each style keeps its own flag, and only
     * the active style's flag is read.
     */
    boolean listHasMore = true;
    boolean gridHasMore = true;
    /**
     * True while a grid page request is in flight. finishRefresh clears it.
     */
    boolean gridLoading = false;
    /**
     * Only the first successful response with a topic detail builds the grid or list and its
     * header; SpecialTopicsCallback clears this before building.
     */
    boolean firstLoad = true;

    /**
     * Set from each topics response and flipped by favoriteSuccess and cancelFavorite;
     * updateFavoriteState draws the button from it.
     */
    boolean isFavorite;
    /**
     * Set only when style id 1 arrives; decides which widget refreshAdapter, finishRefresh and
     * SpecialTopicsCallback's paging code work on.
     */
    boolean isGridStyle = false;
    /**
     * Passed to ImageUrlUtil.getUrl when the cover URL is built for either header.
     */
    boolean isStyleThree = false;

    private TextView commentText;
    private TextView commentIcon;
    private TextView favoriteView;

    StaggeredGridView gridView;

    /**
     * Kept so that a header bound after the comment total arrived can still show the count through
     * bindButtons.
     */
    int commentTotalValue = 0;
    /**
     * Null until a topics response carries a topic detail; the click handler and
     * CommentTotalCallback read it.
     */
    SpecialTopicsResponse.SpecialDetail special;
    /**
     * Takes the first page's list object itself, then grows by addAll with each later page.
     */
    ArrayList<SpecialTopicsResponse.SpecialTopicsInfo> topicList;

    @Bind(R.id.content_layout)
    LinearLayout mLayout;

    protected MoreMenuPopup moreMenuPopup;

    private final String ellipsis = "...";
    /**
     * Set by calcVisibleLines when the measured text is taller than the room left for it;
     * bindIntroHeader then caps the line count.
     */
    private boolean introOverflow = false;
    /**
     * Full measured line count of the introduction, restored when the open-text button is tapped.
     */
    private int introLines;
    private TextView noteText;
    private ImageView openTextButton;

    @Override
    protected void onCustomClick(View v) {
        switch (v.getId()) {
            case R.id.favorite_layout:
                FavoriteItem item = new FavoriteItem();
                item.setId(special.special_id);
                item.setType(FavoriteType.FAVORITETYPE_SPECIAL);
                item.setSortOrder(-1);//用sort区分专题收藏(用作UI回调)
                item.setFavorite(isFavorite);
                FavoriteHelper.toggleFavoriteAsync(context, item, basicHandler, false);
                break;
            case R.id.comment_layout:
                SocialActions.openComment(context, "4", special.title, String.valueOf(special.special_id));
                break;
            case R.id.share_layout:
                if (special != null) {
                    // The share link is the configured share URL followed by the topic id, and
                    // shareListener reports the outcome.
                    ShareUtil.share(ShareType.ShareSpecial, this, special.title, special.recommendation, ImageUrlUtil.getUrl(special.small_cover_base_url), ApiUrls.SPECIAL_SHARE_URL + special.special_id, shareListener);
                }
                break;
            case R.id.open_text:
                // Lifts the two-line clamp from bindHeader to the full measured line count and
                // hides the button, so the expansion cannot be undone from here.
                noteText.setEllipsize(null);
                noteText.setLines(introLines);
                openTextButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public View initContentView() {
        context = this;
        final View contentView = View.inflate(this, R.layout.activity_special_topics_layout, null);
        // Created up front so SpecialTopicsCallback can attach it as an end-of-data footer.
        loadMoreView = ViewFactory.createEmptyView(this);
        moreMenuPopup = new MoreMenuPopup(this, basicHandler);
        return contentView;
    }

    /**
     * Inflates the grid layout, stores the grid in gridView and registers this activity for scroll
     * paging; the caller adds the returned view to mLayout.
     */
    final View createGridView() {
        View view = View.inflate(this, R.layout.activity_special_topics_gridview, null);
        gridView = (StaggeredGridView) view.findViewById(R.id.grid_view);

        gridView.setOnScrollListener(this);
        return view;
    }

    /**
     * Inflates the list layout and allows refresh only from the bottom, so pulling up loads the
     * next page through ListRefreshListener.
     */
    final View createListView() {
        View view = View.inflate(this, R.layout.activity_special_topics, null);
        listView = (PullToRefreshListView) view.findViewById(R.id.special_topics_listview);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(new ListRefreshListener(this));
        return view;
    }

    /**
     * Fills the style-three header with the comment badge, buttons, cover and introduction.
     * introduction must be non-null because its length is read. The text is cut to introMaxLength,
     * then calcVisibleLines decides how many lines fit; the max-lines limit is applied only when
     * the text overflows.
     */
    final void bindIntroHeader(View headerview, String introduction, final String coverBaseUrl) {
        commentText = (TextView) headerview.findViewById(R.id.comment_text);
        commentIcon = (TextView) headerview.findViewById(R.id.comment_icon);
        bindButtons(headerview);
        ImageView imageView = (ImageView) headerview.findViewById(R.id.person_img);
        TextView tvIntro = (TextView) headerview.findViewById(R.id.introduction_text);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        String imgUrl = ImageUrlUtil.getUrl(coverBaseUrl, isStyleThree);
        ImageLoader.getInstance().display(imgUrl, imageView);
        final String expandString;
        if (introduction.length() > introMaxLength) {
            expandString = introduction.substring(0, introMaxLength) + ellipsis;
        } else {
            expandString = introduction;
        }
        int maxLines = calcVisibleLines(expandString, headerview);
        if (introOverflow) {
            tvIntro.setMaxLines(maxLines);
        }
        tvIntro.setText(expandString);

    }

    //计算显示多少行
    private int calcVisibleLines(String content, View noteView) {
        // Measures the text off-screen at the screen width less fixed padding and widths, then
        // compares its height with the header height minus the room kept for the open-text button.
        // Example: with line height 40 px, 6 lines (240 px) and 207 - 40 = 167 px available, the
        // shortfall is 73, and 73 / 40 = 1, so 5 lines are returned.
        int differentLine = 0;
        //实际内容额外布局占用的空间
        int extraWidth = (int) (context.getResources().getDimension(R.dimen.app_padding_left) + context.getResources().getDimension(R.dimen.dip_165) + context.getResources().getDimension(R.dimen.dip_10) + context.getResources().getDimension(R.dimen.app_padding_right));
        TextView textView = new TextView(context);
        // setWidth fixes the width, so wrapping within it decides the line count that measure
        // produces.
        textView.setWidth(ScreenUtil.getWidth() - extraWidth);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_36));
        textView.setText("" + content);
        int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        textView.measure(w, h);
        int textLineHeight = textView.getLineHeight();
        int allLinesHeight = textLineHeight * textView.getLineCount();

        int visibleLayoutHeight = (int) context.getResources().getDimension(R.dimen.dip_207);
        int openTextBottom = (int) context.getResources().getDimension(R.dimen.dip_40);
        //可用高度减去文字总高度，小于0说明需要截断
        differentLine = visibleLayoutHeight - openTextBottom - allLinesHeight;
        if (differentLine < 0) {
            introOverflow = true;
            differentLine = Math.abs(differentLine);
            // Integer division rounds down, so a shortfall of less than a full line removes no
            // line.
            differentLine = differentLine / textLineHeight;
        } else {
            differentLine = 0;
        }
        int maxLines = textView.getLineCount() - differentLine;
        return maxLines;
    }


    /**
     * Fills the grid and list header, which is shown only when a cover exists. The introduction is
     * cut to introMaxLength, placed in a formatted string and measured off-screen at the screen
     * width less 20 dp to get introLines. Text of more than two lines is clamped to two with an
     * end ellipsis and the open-text button stays visible; otherwise the full text shows and the
     * button hides.
     */
    void bindHeader(String introduction, String coverBaseUrl) {
        ImageView imageView = (ImageView) noteView.findViewById(R.id.special_topics_image);
        noteText = (TextView) noteView.findViewById(R.id.special_topics_note_text);
        openTextButton = (ImageView) noteView.findViewById(R.id.open_text);
        openTextButton.setOnClickListener(this);
        commentText = (TextView) noteView.findViewById(R.id.comment_text);
        commentIcon = (TextView) noteView.findViewById(R.id.comment_icon);
        bindButtons(noteView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        String imgUrl = ImageUrlUtil.getUrl(coverBaseUrl, isStyleThree);
        ImageLoader.getInstance().display(imgUrl, imageView);
        final String expandString;
        if (introduction.length() > introMaxLength) {
            expandString = introduction.substring(0, introMaxLength) + ellipsis;
        } else {
            expandString = introduction;
        }
        String content = getString(R.string.special_topics_introduction, expandString);
        //算一遍文字的行数
        TextView textView = new TextView(this);
        textView.setWidth(ScreenUtil.getWidth() - DensityUtil.dipToPx(this, 20));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_36));
        // The measuring view gets the same styled text as noteText, so both wrap the same way.
        CountFormatter.setStyledText(textView, getResources().getColor(R.color.color_999999), content, 0, 3, 0);
        int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        textView.measure(w, h);
        introLines = textView.getLineCount();

        CountFormatter.setStyledText(noteText, getResources().getColor(R.color.color_999999), content, 0, 3, 0);
        if (introLines > 2) {
            noteText.setEllipsize(TextUtils.TruncateAt.END);
            noteText.setLines(2);
        } else {
            noteText.setEllipsize(null);
            noteText.setLines(introLines);
            openTextButton.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the three header buttons to this activity's click handler, then draws the favorite
     * state and any comment count already known, so results that arrived before the header still
     * appear.
     */
    private void bindButtons(View noteView) {
        noteView.findViewById(R.id.share_layout).setOnClickListener(this);
        noteView.findViewById(R.id.comment_layout).setOnClickListener(this);
        favoriteView = (TextView) noteView.findViewById(R.id.favorite_layout);
        favoriteView.setOnClickListener(this);
        updateFavoriteState();
        showCommentCount(commentTotalValue);
    }

    /**
     * Needs favoriteView, so it works only after bindButtons has run.
     */
    private void updateFavoriteState() {
        if (isFavorite) {
            favoriteView.setCompoundDrawables(null, null, null, null);
            favoriteView.setText(R.string.collect_already);
            favoriteView.setTextColor(getResources().getColor(R.color.color_999999));
            favoriteView.setBackgroundResource(R.drawable.collect_normal_backgroud_already);
        } else {
            Drawable img = getResources().getDrawable(R.drawable.collect_normal);
            // setCompoundDrawables draws nothing without explicit bounds, so the bounds are set
            // from the drawable's minimum size.
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            favoriteView.setCompoundDrawables(img, null, null, null);
            favoriteView.setCompoundDrawablePadding(-3);
            favoriteView.setText(R.string.collect_normal);
            favoriteView.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
            favoriteView.setBackgroundResource(R.drawable.collect_normal_backgroud_normal);
        }
    }

    /**
     * Does nothing for a count of zero or less, which leaves the layout's default text. Otherwise
     * it picks a badge and right padding from the formatted text's length: under 3 characters uses
     * the narrow badge. Text of 3 characters, such as "123", gets the wide badge and 8 dp of
     * padding, 4 characters get 5 dp, and longer text keeps its current padding.
     */
    void showCommentCount(int count) {
        if (count > 0) {
            String comment = CommentCountFormatter.format(count);
            if(comment.length()<3){
                commentIcon.setBackgroundResource(R.drawable.comment_special_2);
            }else {
                commentIcon.setBackgroundResource(R.drawable.comment_special_3);
                if(comment.length()<4) {
                    commentText.setPadding(0,0,DensityUtil.dipToPx(this,8),0);
                }else if(comment.length()<5){
                    commentText.setPadding(0,0,DensityUtil.dipToPx(this,5),0);
                }
            }
            commentText.setText(comment);
        }
    }

    @Override
    public void handleCreate() {
        // A missing extra leaves specialId at 0, which is still sent in both requests.
        specialId = getIntent().getIntExtra(EXTRA_SPECIAL_ID, 0);
        setRightImageVisibility(View.INVISIBLE);
        // Both requests run in parallel on the thread pool, so either callback may finish first;
        // commentTotalValue and the null check on special cover both orders.
        requestSpecialTopics(pageIndex);
        requestCommentTotal();
    }

    private void requestCommentTotal() {
        CommentTotalRequest request = new CommentTotalRequest();
        request.obj_type = 4;
        request.obj_id = specialId;
        new CommentTotalCallback(this, context, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
    }

    /**
     * Fetches one page of pageSize items. Each outcome goes to SpecialTopicsCallback, and every
     * handled success or failure ends the loading state through finishRefresh.
     */
    final void requestSpecialTopics(int pageIndex) {
        SpecialTopicsRequest request = new SpecialTopicsRequest(specialId, 1, pageIndex, pageSize);
        new SpecialTopicsCallback(this, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
    }

    /**
     * The first call creates the adapter and attaches it to whichever widget isGridStyle selects;
     * later calls only swap in topicList and notify. It must run after the style's widget exists,
     * since grid mode uses gridView directly.
     */
    final void refreshAdapter() {
        if (adapter == null) {
            adapter = new SpecialTopicsTwinAdapter(context, isGridStyle, basicHandler);
            adapter.setItems(topicList);
            if (isGridStyle) {
                gridView.setAdapter(adapter);
            } else {
                if (listView != null) {
                    listView.setAdapter(adapter);
                }
            }

        } else {
            adapter.setItems(topicList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends the loading state of whichever style is active. This runs after a successful page and
     * after every failure path.
     */
    final void finishRefresh() {
        gridLoading = false;
        if (isGridStyle) {
            if (footerView != null) {
                footerView.setState(0);
            }
        }
        if (!isGridStyle) {
            if (listView != null) {
                listView.onRefreshComplete();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Requests the next grid page when the last item is visible. gridLoading blocks repeated
     * scroll callbacks until finishRefresh runs, and totalItemCount > 0 skips an empty grid.
     * Example: first visible 20, 10 visible, 30 total gives 20 + 10 = 30, so the next page is
     * requested once.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0) {
            if (gridHasMore && !gridLoading) {
                gridLoading = true;
                if (footerView != null) {
                    footerView.show();
                    footerView.setState(2);
                }
                pageIndex = pageIndex + 1;
                requestSpecialTopics(pageIndex);
            }
        }
    }

    /**
     * Created at field initialization with this activity and passed to every share started from
     * the header.
     */
    private UMShareListener shareListener = new ShareResultListener(this);

    @Override
    protected void processMessage(Message msg) {
        // Runs on basicHandler; cases 14 and 15 open an item's detail screen, using the id carried
        // in arg1.
        switch (msg.what) {
            case 14:
                ActivityLauncher.openProgramDetail(context, msg.arg1);
                break;
            case 15:
                ActivityLauncher.openAlbumDetail(context, msg.arg1);
                break;
            case MSG_REFRESH_ADAPTER:
                refreshAdapter();
                break;
            case 257:
                // Pushes the playing vod id, album id and play state into the adapter, but only
                // once both the adapter and mAudioController exist.
                if (adapter != null) {
                    if (mAudioController != null) {
                        final int playingVodId = AudioServiceController.getInstance().getVodId();
                        final int playingAlbumId = AudioServiceController.getInstance().getAlbumId();
                        adapter.setPlayingInfo(playingVodId, playingAlbumId, mAudioController.isPlaying());
                        adapter.notifyDataSetChanged();
                    }

                }
                break;
            case BaseDownloadTask.MSG_REFRESH:
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void subscribeSuccess(SubscribeItem item) {
        super.subscribeSuccess(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelSubscribe(SubscribeItem item) {
        super.cancelSubscribe(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void favoriteSuccess(FavoriteItem item) {
        super.favoriteSuccess(item);
        if (FavoriteType.FAVORITETYPE_SPECIAL == item.getType() && item.getSortOrder() == -1) {
            isFavorite = true;
            updateFavoriteState();
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void cancelFavorite(FavoriteItem item) {
        super.cancelFavorite(item);
        if (FavoriteType.FAVORITETYPE_SPECIAL == item.getType() && item.getSortOrder() == -1) {
            isFavorite = false;
            updateFavoriteState();
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        basicHandler.sendEmptyMessage(257);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (4 == requestCode) {
            //刷新下评论数
            requestCommentTotal();
        }
        // Every result, whatever its request code, is also forwarded to the share SDK so it can
        // complete share flows.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void updateState(int state) {
        super.updateState(state);
        if (state == EventConstants.MediaUpdateState) {
            basicHandler.sendEmptyMessage(257);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
