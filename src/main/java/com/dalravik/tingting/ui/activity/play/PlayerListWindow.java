/*
 * Shows a full-height bottom dialog that lists what is playing now: programs for a chosen date
 * when the source is live, or on-demand and local tracks whose order can be reversed. The
 * constructor takes a snapshot of the current date, play type and cached play data. show()
 * inflates and binds the views, and setupViews then starts the background image load and fills the
 * title, the top-right control and the list adapter. Row actions come back through onOperation.
 * For non-live types it maps the index through toDisplayIndex, and it drives
 * AudioServiceController and PlayerDataCacheManager. Work done on background threads posts its
 * results back through a Handler tied to the thread that constructed the window.
 */
package com.dalravik.tingting.ui.activity.play;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.category.FastBlur;
import com.dalravik.tingting.common.util.ScreenUtil;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.play.EnumPAOperation;
import com.dalravik.tingting.play.PlayRecordUtils;
import com.dalravik.tingting.play.listener.OnOperationListener;
import com.dalravik.tingting.play.moudle.PlayBase;
import com.dalravik.tingting.play.moudle.impl.PlayLiveDataImpl;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.play.operator.PlayerDataCacheManager;
import com.dalravik.tingting.play.operator.PlayerDataOperator;
import com.dalravik.tingting.request.PlayLiveRequest;
import com.dalravik.tingting.response.PlayLiveResponse;
import com.dalravik.tingting.response.PlayNewVodResponse;
import com.dalravik.tingting.ui.adapter.PlayPopDayAdapter;
import com.dalravik.tingting.util.ImageUrlUtil;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.TimeUtils;

import java.util.ArrayList;

/**
 * PlayerListWindow
 * <p/>
 * 播放列表弹窗
 */
public final class PlayerListWindow implements OnOperationListener {

    /**
     * These view fields are filled by the generated binder in show(). They are null before the
     * first show and again after unbind.
     */
    @Bind(R.id.player_list_top_title)
    TextView playerListTopTitle;
    @Bind(R.id.player_list_top_right)
    TextView playerListTopRight;
    @Bind(R.id.player_list_listview)
    ListView playerListListview;
    @Bind(R.id.player_list_empty)
    TextView tvEmpty;
    @Bind(R.id.player_list_layout)
    ImageView player_list_layout;
    /**
     * Only the adapter that matches playType is created, so code that touches liveAdapter or
     * demandAdapter relies on the play type matching.
     */
    FmLivePlayListAdapter liveAdapter;
    FmDemandPlayListAdapter demandAdapter;
    private Dialog dialog, subscribeDialog;
    private AudioServiceController serviceController = AudioServiceController.getInstance();
    /**
     * Read from the "play_list_sort" preference. The value -1 keeps the stored list order, and any
     * other value makes toDisplayIndex reverse it.
     */
    private int sortOrder = AppPrefs.getIntValueOrMinusOne("play_list_sort");
    /**
     * Both stay -1 until updateList or updateTopRightView assigns them.
     */
    int selectedIndex = -1, dateIndex = -1;
    Context context;
    Bitmap blurBitmap = null;
    String currentDate;
    /**
     * When true, the next reload operation first installs liveInfo as playData's data and caches
     * it before playing.
     */
    boolean pendingReload = false;
    PlayLiveResponse.PlayLiveInfo liveInfo;
    PlayBase playData;
    EnumPlayType playType;
    private String dateTitle;
    /**
     * Set when this window starts playback itself, so that the next onIndexUpdated call is
     * swallowed once instead of moving the list selection.
     */
    private boolean skipIndexUpdate = false;
    private static final String TAG = "TTFM/PlayerListWindow";

    /**
     * The date, play type and play data are read once here, so preference or cache changes made
     * later are not seen until a new window is created.
     */
    public PlayerListWindow(Context context) {
        this.context = context;
        skipIndexUpdate = false;
        currentDate = AppPrefs.getStringValue("cur_date");
        playType = AppPrefs.getPlayType();
        playData = PlayerDataCacheManager.getInstance().getData();
        System.out.println("PlayerListWindow.PlayerListWindow mCurrentLiveTime = " + currentDate);
    }

    private OnCloseListener closeListener;

    public void setCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    /**
     * 显示弹窗
     */
    public void show() {
        // A new Dialog is built on every show. ButterKnife.bind must run before setupViews,
        // because setupViews reads the bound view fields.
        dialog = new Dialog(context, R.style.defind_dialog);
        View parent = LayoutInflater.from(context).inflate(R.layout.activity_player_list, null);
        ButterKnife.bind(this, parent);
        setupViews();

        //为弹出菜单设置显示位置和动画等
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.setContentView(parent);
        //获取window的LayoutParams
        WindowManager.LayoutParams attributes = window.getAttributes();
        //设置高度
        attributes.height = ScreenUtil.getScreenHeight() - ScreenUtil.getStatusBarHeight();
        attributes.width = ScreenUtil.getScreenWidth();
        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().setWindowAnimations(R.style.mini_player_pop_anim_style);
        // The dismiss listener runs on every dismissal path, including ones that bypass
        // clickCloseWin.
        dialog.setOnDismissListener(new PlayerListDismissListener(this));
        dialog.show();
    }

    /**
     * 初始化
     */
    void setupViews() {
        // The empty view is attached before the null check, so that even without play data the
        // list shows tvEmpty.
        playerListListview.setEmptyView(tvEmpty);
        if (playData == null) {
            return;
        }
        // The image URL is chosen from the album and vod images according to playType. Loading and
        // blurring happen off the UI thread.
        loadBackgroundImage(ImageUrlUtil.getPlayImageUrl(playData.getAlbumImageUrl(), playData.getVodImageUrl(), playType));
        updateTitle();

        updateTopRightView();
        updateList();
    }

    /**
     * 设置标题栏数据
     */
    void updateTitle() {
        // Live titles join the name and frequency with no separator. Other types show the content
        // title at a different text size.
        if (playType == EnumPlayType.PLAYTYPE_NONE || playData == null) {
            return;
        }
        if (playType == EnumPlayType.PLAYTYPE_LIVE) {
            playerListTopTitle.setText(playData.getName() + playData.getFrequency());
            playerListTopTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_48));
        } else {
            playerListTopTitle.setText(playData.getContentTitle());
            playerListTopTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_52));
        }
    }

    /**
     * 标题栏右侧显示
     */
    void updateTopRightView() {

        if (playType == EnumPlayType.PLAYTYPE_NONE) {
            return;
        }
        // For live playback, picks a date from available_dates_list. It uses the entry whose date
        // equals currentDate, or the last entry when currentDate is empty or not found. For
        // example, with dates [d1, d2, d3], currentDate d2 gives dateIndex 1 and an unknown date
        // gives 2.
        if (playType == EnumPlayType.PLAYTYPE_LIVE) {
            PlayLiveResponse.PlayLiveInfo liveData = (PlayLiveResponse.PlayLiveInfo) playData.getData();

            if (null == liveData) {
                return;
            }
            ArrayList<PlayLiveResponse.ProgramDate> list = liveData.available_dates_list;

            // The list is dereferenced without a null check. An empty list skips the date control
            // entirely.
            int length = list.size();
            if (length > 0) {
                if (!TextUtils.isEmpty(currentDate)) {
                    int position = -1;
                    boolean exist = false;
                    for (PlayLiveResponse.ProgramDate programDate : list) {
                        position++;
                        if (currentDate.equals(programDate.date)) {
                            exist = true;
                            dateIndex = position;
                            break;
                        }
                    }
                    if (!exist) {
                        dateIndex = list.size() - 1;
                    }
                } else {
                    dateIndex = list.size() - 1;
                }
                String date = list.get(dateIndex).title;
                // currentDate is overwritten with the chosen entry's date, so an unmatched date
                // falls back to the last date from here on.
                currentDate = list.get(dateIndex).date;
                // Only the part before the first space is shown; a title "X Y" becomes "X".
                if (date.contains(" ")) {
                    String[] temp = date.split(" ");
                    date = temp[0];
                }
                dateTitle = date;
                playerListTopRight.setText(dateTitle);
                Drawable rightDraw;
                rightDraw = context.getResources().getDrawable(R.drawable.play_down_arrow);
                rightDraw.setBounds(0, 0, rightDraw.getMinimumWidth(), rightDraw.getMinimumHeight());
                playerListTopRight.setCompoundDrawables(null, null, rightDraw, null);
                playerListTopRight.setCompoundDrawablePadding(14);

                // A View holds a single OnClickListener, so for live playback this replaces the
                // debounced listener that the binder set to call clickPlayRight.
                playerListTopRight.setOnClickListener(new PlayerListRefreshClickListener(this,list));

            }
            // Live playback returns here whether or not dates exist, so it never gets the sort
            // icon below.
            return;
        }
        Drawable rightDraw;
        // The up icon marks stored order (-1) and the down icon marks reversed order. The icon is
        // placed on the left, while the live date arrow sits on the right.
        if (sortOrder == -1) {
            rightDraw = context.getResources().getDrawable(R.drawable.player_list_sort_up);
        } else {
            rightDraw = context.getResources().getDrawable(R.drawable.player_list_sort_down);
        }
        rightDraw.setBounds(0, 0, rightDraw.getMinimumWidth(), rightDraw.getMinimumHeight());
        playerListTopRight.setCompoundDrawables(rightDraw, null, null, null);
    }

    /**
     * 设置列表数据
     */
    void updateList() {
        if (playType == EnumPlayType.PLAYTYPE_NONE) {
            return;
        }
        if (playType == EnumPlayType.PLAYTYPE_LIVE) {
            // A new live adapter is made on each call and filled from the play data's
            // fm_program_list.
            liveAdapter = new FmLivePlayListAdapter(context);
            liveAdapter.setOperationListener(this);
            liveAdapter.setSelectedPosition(playData.getId());
            PlayLiveResponse.PlayLiveInfo data = (PlayLiveResponse.PlayLiveInfo) playData.getData();
            liveAdapter.setProgramList(data.fm_program_list);

            // For live playback the highlighted row comes from the cache's play index, not from
            // playData.
            selectedIndex = PlayerDataCacheManager.getInstance().getPlayIndex();
            liveAdapter.setPlayingPosition(selectedIndex);
            liveAdapter.setKeyword(currentDate);
            playerListListview.setAdapter(liveAdapter);
            playerListListview.setSelection(selectedIndex);
            tvEmpty.setText(context.getResources().getString(R.string.lable_player_no_program_list));
            return;
        }

        demandAdapter = new FmDemandPlayListAdapter(context, playType);
        demandAdapter.setOperationListener(this);
        // The service's current media index is written into playData, then read back at the
        // selectedIndex step below.
        int curPlayIndex = AudioServiceController.getInstance().getCurrentMediaIndex();
        playData.setCurrentPosition(curPlayIndex);
        demandAdapter.setPlayType(playType);

        if (playType == EnumPlayType.PLAYTYPE_LOCAL) {//播放本地音频

            // Local playback holds a raw list of downloaded items instead of an album entity.
            ArrayList vodlist = (ArrayList) playData.getData();
            demandAdapter.setDownloadList(vodlist);
        } else {
            PlayNewVodResponse.PlayAlbumEntity data = (PlayNewVodResponse.PlayAlbumEntity) playData.getData();
            demandAdapter.setVodList(data.vod_list);
        }
        selectedIndex = playData.getCurrentPosition();
        demandAdapter.setCurrentIndex(selectedIndex);
        demandAdapter.setReversePosition(sortOrder);
        playerListListview.setAdapter(demandAdapter);
        // selectedIndex is in stored order, so it is mapped to the row shown under the current
        // sort before scrolling.
        playerListListview.setSelection(toDisplayIndex(selectedIndex));
        tvEmpty.setText(context.getResources().getString(R.string.lable_player_no_vod_list));
    }

    /**
     * 右上角的排序按钮
     */
    @OnClick(R.id.player_list_top_right)
    void clickPlayRight() {
        if (playType == EnumPlayType.PLAYTYPE_NONE) {
            return;
        }
        // For non-live types with at least one item, sortOrder toggles between -1 and 0, is saved,
        // and is passed to the service as true when it is -1. Example: with 5 items and
        // selectedIndex 1, switching to reversed order scrolls to row 3.
        if (playType != EnumPlayType.PLAYTYPE_LIVE) {
            if (playData.getListSize() <= 0) {
                return;
            }
            if (sortOrder == -1) {
                sortOrder = 0;
            } else {
                sortOrder = -1;
            }
            AppPrefs.setIntValueCopy("play_list_sort", sortOrder);
            serviceController.setSort(sortOrder == -1);
            demandAdapter.setReversePositionAndRefresh(sortOrder);
            playerListListview.setSelection(toDisplayIndex(selectedIndex));
        }
        // For live playback this only rebuilds the date label and arrow.
        updateTopRightView();
    }

    /**
     * 播放列表界面点击关闭事件
     */
    @OnClick(R.id.player_list_bottom_layout)
    void clickCloseWin() {
        // dialog is nulled so a second tap does nothing. closeListener is only told about closes
        // made through this handler.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
            if (closeListener != null) {
                closeListener.onClose();
            }
        }
    }

    /**
     * 处理列表项的播放、下载、预约和重新加载操作
     */
    @Override
    public void onOperation(EnumPAOperation operation, int index) {
        // Live rows pass their own index through unchanged. Non-live rows are mapped through
        // toDisplayIndex, but the live reload branch below still uses the raw index for the cache.
        int displayIndex = index;
        if (playType != EnumPlayType.PLAYTYPE_LIVE) {
            displayIndex = toDisplayIndex(index);
        }
        System.out.println("PlayerListWindow.onOperation " + displayIndex);
        //按钮事件处理
        switch (operation) {
            // Live play clears currentDate and saves the index and empty date to the cache in
            // every case. The adapter update and serviceController.next() only run when the
            // service has media and a next item.
            case OPERATION_LIST_PLAY:
                selectedIndex = displayIndex;
                skipIndexUpdate = true;
                if (playType == EnumPlayType.PLAYTYPE_LIVE) {
                    pendingReload = false;
                    currentDate = "";
                    PlayerDataCacheManager.getInstance().setPlayIndex(index);
                    PlayerDataCacheManager.getInstance().setPlayDate(currentDate);
                    if (serviceController != null && serviceController.hasMedia()) {
                        if (serviceController.hasNext()) {
                            PlayerDataCacheManager.getInstance().setIsReload(false);
                            if (null != playData) {
                                playData.setCurrentPosition(index);
                            }
                            liveAdapter.setPlayingPosition(index);
                            liveAdapter.setFiltering(false);
                            liveAdapter.notifyDataSetChanged();
                            serviceController.next();
                        }
                    }
                } else {
                    // Non-live playback starts the mapped index directly and marks the same row as
                    // current in playData and the adapter.
                    if (serviceController != null) {
                        serviceController.setIsPlay(true);
                        serviceController.playIndex(displayIndex);
                        //设置当前的播放列表为当前的播放值
                        playData.setCurrentPosition(displayIndex);
                        demandAdapter.setCurrentIndex(displayIndex);
                        demandAdapter.notifyDataSetChanged();
                    }
                }

                break;
            case OPERATION_DOWNLOAD_VOD:
                // The handler is passed so that download results reach this window's
                // ReservationHandler.
                playData.download(context, displayIndex, handler);
                break;
            case OPERATIOIN_LIST_SUBSCRIBE:
                // Subscribing only applies to live play data. Any other data type ignores this
                // operation.
                if (playData instanceof PlayLiveDataImpl) {
                    PlayLiveDataImpl playLiveDataImpl = (PlayLiveDataImpl) playData;
                    playLiveDataImpl.subscribe(displayIndex, handler);
                }
                break;
            // The cache index, date, reload flag and force-play flag are set before
            // loadMediaToPlay runs, so the loader sees them. This branch uses liveAdapter, so it
            // applies to the live list.
            case OPERATION_LIST_RELOAD:
                skipIndexUpdate = true;
                PlayerDataCacheManager.getInstance().resetSeekBarValuesToCache();
                PlayerDataCacheManager.getInstance().setPlayIndex(index);
                PlayerDataCacheManager.getInstance().setPlayDate(currentDate);
                PlayerDataCacheManager.getInstance().setIsReload(true);
                PlayerDataCacheManager.getInstance().setForcePlay(true);
                LogUtil.log(TAG + "onOperation  OPERATION_LIST_RELOAD " + index);
                if (pendingReload) {
                    pendingReload = false;
                    playData.setData(liveInfo);
                    PlayerDataCacheManager.getInstance().setData(playData);
                    reloadPlayData();
                }
                if (null != playData) {
                    playData.setCurrentPosition(index);
                }
                liveAdapter.setPlayingPosition(index);
                liveAdapter.setFiltering(true);
                liveAdapter.notifyDataSetChanged();
                // Loads and plays the chosen program. The second argument is passed as 0.
                PlayerDataOperator.loadMediaToPlay(index, 0);
                break;
            default:
                break;
        }
    }

    /**
     * 按当前排序方式换算列表位置，越界时返回0
     */
    int toDisplayIndex(int index) {
        // length is the last valid index. Example with 5 items in reversed order: index 1 gives 4
        // - 1 = 3, and index 7 gives -3, which falls back to 0. With no items, length is -1 and
        // every index gives 0.
        int length = playData.getListSize() - 1;
        int realIndex = index;
        if (sortOrder != -1) {
            realIndex = length - index;
        }
        if (realIndex < 0 || realIndex > length) {
            realIndex = 0;
        }
        return realIndex;
    }

    /**
     * 弹出日期列表子菜单窗口
     */
    final void showSubscribeMenu(ArrayList<PlayLiveResponse.ProgramDate> list, int index) {
        // A new subscribeDialog replaces the reference on each call, so dismissSubscribeMenu
        // closes only the latest one.
        subscribeDialog = new Dialog(context, R.style.defind_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.subscribe_menu_popwindow, null);
        fillSubscribeMenu(context, view, list, index);
        subscribeDialog.getWindow().setGravity(Gravity.BOTTOM);
        subscribeDialog.setCancelable(true);
        subscribeDialog.setContentView(view);
        //获取window的LayoutParams
        WindowManager.LayoutParams attributes = subscribeDialog.getWindow().getAttributes();
        attributes.width = ScreenUtil.getScreenWidth();
        subscribeDialog.getWindow().setAttributes(attributes);
        subscribeDialog.show();

    }

    /**
     * 填充日期列表子菜单数据
     */
    private void fillSubscribeMenu(Context context, View view,
                                   ArrayList<PlayLiveResponse.ProgramDate> list, int selection) {
        // The menu shows full date titles, unlike the top-right label, which is cut at the first
        // space.
        ArrayList<String> titleList = new ArrayList<>();
        for (PlayLiveResponse.ProgramDate programDate : list) {
            titleList.add(programDate.title);
        }
        ListView menuListView = (ListView) view.findViewById(R.id.menu_listview);
        bindMenuLayoutClick(view);
        PlayPopDayAdapter popDapter = new PlayPopDayAdapter(context, titleList);
        popDapter.setSelectedIndex(selection);
        menuListView.setAdapter(popDapter);
        // The listener gets the same date list, so a tapped position maps straight to its
        // ProgramDate.
        menuListView.setOnItemClickListener(new PlayerListDateItemClickListener(this, list));
    }

    /**
     * 任意地方点击关闭子菜单窗口
     */
    private void bindMenuLayoutClick(View view) {
        LinearLayout menu_linearlayout = (LinearLayout) view
                .findViewById(R.id.menu_linearlayout);
        // A tap on the menu's root layout goes to PlayerListToggleClickListener.
        menu_linearlayout.setOnClickListener(new PlayerListToggleClickListener(this));
    }

    public void dismissSubscribeMenu() {
        if (subscribeDialog != null)
            subscribeDialog.dismiss();
    }

    /**
     * Built during construction with Looper.myLooper(), so the window has to be created on a
     * thread that has a looper. Runnables posted from background threads run on that thread.
     */
    private Handler handler = new ReservationHandler(this, Looper.myLooper());
    long lastUpdateTime = 0;

    /**
     * An fmId of 0 is ignored. Otherwise a live counter is recorded and the request runs on the
     * shared thread pool, with the row index and date handed to the callback.
     */
    public void loadDateProgramList(int fmId, String date, int index) {
        if (0 == fmId) {
            return;
        }
        PlayRecordUtils.recordLiveCounter(fmId);
        PlayLiveRequest request = new PlayLiveRequest(fmId, date);
        new LivePlayInfoCallback(this, context, true, index, date).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
    }


    /**
     * 刷新直播列表界面
     */
    public void refreshLiveView() {
        // This only acts for live playback and refreshes the date label first.
        if (playType == EnumPlayType.PLAYTYPE_LIVE) {
            updateLiveDate();
            // A missing or empty program list clears the adapter instead of keeping the previous
            // date's rows.
            if (null == liveInfo || null == liveInfo.fm_program_list || liveInfo.fm_program_list.size() <= 0) {
                liveAdapter.setProgramList((ArrayList) null);
                liveAdapter.notifyDataSetChanged();
                return;
            }
            liveAdapter.setKeyword(currentDate);
            liveAdapter.setProgramList(liveInfo.fm_program_list);
            //如果是当前的播放时间
            if (TimeUtils.isSameDay(AppPrefs.getServerTime(), currentDate)) {
                selectedIndex = PlayerDataCacheManager.getInstance().getPlayIndex();
                liveAdapter.setPlayingPosition(selectedIndex);
                liveAdapter.notifyDataSetChanged();
                playerListListview.setSelection(selectedIndex);
                System.out.println("PlayerListWindow.updateLiveReLoadView " + currentDate);
            } else {
                liveAdapter.setPlayingPosition(-1);
                liveAdapter.notifyDataSetChanged();
                playerListListview.setSelection(0);
                System.out.println("PlayerListWindow.updateLiveReLoadView not current program");
            }
        }
    }

    /**
     * This reuses dateIndex without searching again, so it relies on dateIndex already pointing
     * into available_dates_list.
     */
    private void updateLiveDate() {
        PlayLiveResponse.PlayLiveInfo liveData = (PlayLiveResponse.PlayLiveInfo) playData.getData();
        if (null == liveData) {
            return;
        }
        ArrayList<PlayLiveResponse.ProgramDate> list = liveData.available_dates_list;
        if (list.size() > 0) {
            String date = list.get(dateIndex).title;
            if (date.contains(" ")) {
                String[] temp = date.split(" ");
                date = temp[0];
            }
            dateTitle = date;
            playerListTopRight.setText(dateTitle);
        }
    }

    /**
     * Takes the window's drawing cache and crops from just below the status bar at full display
     * width and half the display height, then frees the cache.
     */
    private Bitmap captureBackground(Activity activity) {
        View contentView = activity.getWindow().getDecorView();
        //获取状态栏高度
        Rect frame = new Rect();
        contentView.getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        Display display = activity.getWindowManager().getDefaultDisplay();
        // 屏幕宽度
        int screenWidth = display.getWidth();
        // 屏幕高度
        int screenHeight = display.getHeight();
        //截图、剪切
        contentView.setDrawingCacheEnabled(true);
        contentView.buildDrawingCache(true);
        Bitmap screenshot = Bitmap.createBitmap(contentView.getDrawingCache(), 0, statusBarHeight, screenWidth, screenHeight / 2);
        contentView.destroyDrawingCache();
        return screenshot;
    }

    //加载背景图片
    private void loadBackgroundImage(final String url) {
        // The URL is handed to PlayerListAlbumBgRunnable on a new thread, so network and decode
        // work stays off the caller's thread.
        new Thread(new PlayerListAlbumBgRunnable(this, url)).start();
    }

    /**
     * 处理背景模糊
     */
    void applyBlur(Bitmap image) {
        // The image is shrunk to one twentieth of its width on both sides before blurring, which
        // makes the blur cheaper. Example: a 720-pixel-wide image gives a 36×36 overlay, and it is
        // then blurred with radius 10.
        Bitmap overlay = Bitmap.createBitmap((int) (image.getWidth() / 20f),
                (int) (image.getWidth() / 20f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        Rect srcRect = new Rect(0, 0, image.getWidth(), image.getHeight());
        Rect dstRect = new Rect(0, 0, overlay.getWidth(), overlay.getHeight());
        canvas.drawBitmap(image, srcRect, dstRect, paint);
        Bitmap blurred = FastBlur.blur(overlay, 10);
        // A null blur result keeps the previous blurBitmap. The UI update is posted either way.
        if (blurred != null) {
            blurBitmap = blurred;
        }
        handler.post(new PlayerListBitmapRunnable(this));
    }

    /**
     * Called when the playing index changes. If this window started the change itself, the one
     * pending skip is used up. Otherwise the selection update is posted to the handler.
     */
    public void onIndexUpdated() {
        System.out.println("PlayerListWindow.updataIndex");
        if (skipIndexUpdate) {
            skipIndexUpdate = false;
        } else
            handler.post(new PlayerListSelectionRunnable(this));
    }

    /**
     * Runs SaveLiveTimeRunnable on a new thread. The reload branch of onOperation calls it after
     * installing liveInfo.
     */
    public void reloadPlayData() {
        new Thread(new SaveLiveTimeRunnable(this)).start();
    }

    /**
     * 关闭播放列表对话框
     */
    public interface OnCloseListener {
        void onClose();
    }

}
