/*
 * Shows one programme of a private radio and lets its owner manage the programme's audio items.
 * After handleCreate reads the radio, programme and user ids from the intent, requestProgramInfo
 * and the vod requests run through callback objects that receive this activity, and results come
 * back as fields and as messages on basicHandler that processMessage handles. The header shows the
 * owner, play times, cover and a blurred backdrop, and its two tabs switch the list between the
 * paged vodList and programList. A second, floating copy of the tabs appears once the header
 * scrolls under the title. Delete and rename depend on selectedPosition being stored by the
 * adapter callback before the server answers, and edits to the order are sent as a comma separated
 * id string through requestProgramAudioList.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.bean.EmptyType;
import com.dalravik.tingting.bean.Forward;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.category.FastBlur;
import com.dalravik.tingting.category.ShareType;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.common.util.DensityUtil;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.download.DownloadProgramLoader;
import com.dalravik.tingting.miniplayer.PopMenuDialog;
import com.dalravik.tingting.mview.XListView;
import com.dalravik.tingting.play.lib.EventConstants;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.request.PrivateFmProgramAudioListRequest;
import com.dalravik.tingting.request.PrivateFmProgramRequest;
import com.dalravik.tingting.request.PrivateFmVodRequest;
import com.dalravik.tingting.request.ProgramChangeVodNameRequest;
import com.dalravik.tingting.response.MyPrivateRadioVodListResponse;
import com.dalravik.tingting.response.PrivateFmProgramResponse;
import com.dalravik.tingting.ui.activity.base.AbstractActivity;
import com.dalravik.tingting.ui.adapter.ProgramByRadioAudioAdapter;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.ImageLoadHelper;
import com.dalravik.tingting.util.ImageUrlUtil;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.ShareUtil;
import com.dalravik.tingting.util.SocialActions;
import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.tencent.open.utils.Util;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;

import java.util.ArrayList;

/**
 * Acts as its own scroll, load more, player state and adapter callback listener, so the list, the
 * audio controller and ProgramByRadioAudioAdapter all call back into this one object. Fields left
 * package-private can be reached by the helper callback and listener classes in this package,
 * which are all built with this activity.
 */
public class ProgramByRadioDetailActivity extends AbstractActivity implements
        AbsListView.OnScrollListener, OnTingTingListener, XListView.OnLoadListener,
        ProgramByRadioAudioAdapter.ItemClickListener, ProgramByRadioAudioAdapter.EmptyActionListener,
        ProgramByRadioAudioAdapter.PositionChangeListener {

    /**
     * Every vod page request uses this size. A delete also uses it to work out nextPage from what
     * is left, for example 45 items gives 45 / 20 + 1 = 3.
     */
    private final static int PAGE_SIZE = 20;
    private final int firstPage = 1;
    /**
     * Page that onLoadMore asks for next, starting at firstPage. In this class only the delete
     * success handler recomputes it.
     */
    int nextPage = firstPage;

    /**
     * Request codes matched in onActivityResult. A request code with no case there falls into the
     * default branch, which hands the result to UMShareAPI.
     */
    private final int controlRequestCode = 0x10;
    private final int addVodRequestCode = 0x13;
    private final int batchAddRequestCode = 0x17;

    /**
     * Read with a default of -1 and only passed on to DownloadProgramLoader.
     */
    private int userFmId;
    private int programmeId;

    /**
     * Identifies the radio for every request this screen sends. handleCreate calls finish when it
     * or programmeId is -1.
     */
    int radioId;
    /**
     * Both start at -1, so the share button stays hidden until each holds 2, the only value that
     * updateHeaderView accepts.
     */
    int userRole = -1;
    int userStatus = -1;
    /**
     * Count shown on the play-all label. Each delete success lowers it by one, batch add checks it
     * against zero, and onBackPressed returns it to the caller.
     */
    int audioCount = 0;

    /**
     * Read without null checks by the header, share, forward, download and click code, so those
     * paths need it to be set first.
     */
    PrivateFmProgramResponse.PrivateFmProgramInfo programInfo;

    /**
     * Takes 1536 when the intent has no detail type. That value and any other value swap the jobs
     * of controlView and shareView in updateHeaderView and customOnClick.
     */
    private int detailType;

    private boolean dataChanged = false;
    /**
     * When set and sourceType is not 0, back navigation returns the changed programme fields to
     * the caller instead of simply closing.
     */
    private boolean infoChanged = false;
    /**
     * Switched by the edit control. It decides whether the list allows dragging, whether the add
     * button works, and which mode the adapter uses.
     */
    private boolean editMode = false;

    /**
     * titleLayout and floatingTabLayout belong to the activity layout and stay in place, while
     * tabLayout lives in the list header and scrolls. onScroll compares the positions of the last
     * two to decide when to show the floating tabs.
     */
    private RelativeLayout titleLayout;
    private RelativeLayout tabLayout;
    private RelativeLayout floatingTabLayout;

    private RelativeLayout programLayout;
    private View headerView;
    /**
     * Play-all label. After a delete its text from index 4 on is restyled grey at 12dp.
     */
    TextView countPlayView;

    ProgramByRadioAudioAdapter audioAdapter;
    /**
     * Audio items under the left tab. Positions from the adapter callbacks index straight into
     * this list, so it has to match what the adapter shows.
     */
    ArrayList<MyPrivateRadioVodListResponse.PrivateRadioVod> vodList = new ArrayList<MyPrivateRadioVodListResponse.PrivateRadioVod>();
    /**
     * Items under the right tab. A successful control screen result replaces index 0 with the
     * edited programme info.
     */
    ArrayList<PrivateFmProgramResponse.PrivateFmProgramInfo> programList = new ArrayList<PrivateFmProgramResponse.PrivateFmProgramInfo>();
    /**
     * Placeholder rows for the empty left tab. The code here adds one, with view type 2, only when
     * the list is empty, so it keeps at most one.
     */
    ArrayList<EmptyType> emptyList = new ArrayList<EmptyType>();
    /**
     * Passed to the favorite picker as the ids that are already selected.
     */
    ArrayList<Integer> vodIdList = new ArrayList<Integer>();
    /**
     * Given to createDragController as a DragSortListView, so the same list handles load more
     * paging and drag sorting.
     */
    XListView listView;

    /**
     * Stays 0 unless the intent carries KEY_SOURCE_TYPE. With 0, onBackPressed never sets a
     * result.
     */
    private int sourceType = 0;
    /**
     * Set by a delete success. From then on onLoadMore uses the append request with the recomputed
     * nextPage.
     */
    boolean needReload = false;

    private TextView controlView;
    private TextView downloadAllView;
    RelativeLayout editLayout;
    private TextView shareView;
    private TextView moreView;
    private TextView tabLeftView;
    private TextView tabRightView;

    private TextView floatingTabLeftView;
    private TextView floatingTabRightView;

    private TextView hostPerformerView;
    private TextView radioPerformerView;
    private TextView titleView;
    private TextView editControlView;

    private TextView editAddView;
    /**
     * Last tab view clicked, either the header copy or the floating copy. handleCreate starts it
     * at the left header tab, and a click on the side that is already selected does nothing.
     */
    private View selectedTab;

    private DragSortController dragController;

    private ImageView coverIcon;
    private ImageView titleRightIcon;

    private ImageView headerImage;

    /**
     * Measured in onWindowFocusChanged once layout has run. Until then it is 0, and onScroll
     * compares the tabs against the title's top edge alone.
     */
    private int titleLayoutHeight;
    private int tabLayoutTop;

    /**
     * Comma separated vod ids built by updateVodIds and sent as the id string of the programme
     * audio list request.
     */
    String vodIds;

    /**
     * processMessage answers this message by redrawing the adapter.
     */
    public static final int MSG_NOTIFY_ADAPTER = 516;

    /**
     * Belongs to this activity, which recycles it in onDestroy.
     */
    private Bitmap blurredBitmap;

    /**
     * Inflates the screen without a parent and binds every view before returning it, so the base
     * class gets a view that is ready to use.
     */
    @SuppressLint("InflateParams")
    @Override
    public View initContentView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_my_privateradio_front_detail, null);
        initViews(view);
        return view;
    }

    /**
     * Adds the inflated header to the list, enables load more but not pull refresh, and wires the
     * drag and sort pieces. It then finds the header and title views and sends all their clicks to
     * this activity's click handler.
     */
    @SuppressLint("InflateParams")
    private void initViews(View view) {
        view.findViewById(R.id.title_left1).setOnClickListener(this);
        headerView = LayoutInflater.from(this).inflate(R.layout.header_private_radio, null);
        listView = (XListView) view.findViewById(R.id.my_program_detail_listview_one);
        listView.addHeaderView(headerView);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);
        listView.setOnLoadListener(this);
        listView.setOnScrollListener(this);
        // The controller is both the float view manager and the touch listener, so a drag can only
        // start from the handle id set in createDragController.
        dragController = createDragController(listView);
        listView.setFloatViewManager(dragController);
        listView.setOnTouchListener(dragController);
        listView.setDropListener(dragListener);
        // Dragging stays off until the edit control switches edit mode on.
        listView.setDragEnabled(false);
        titleRightIcon = (ImageView) view.findViewById(R.id.title_right2);
        titleRightIcon.setOnClickListener(this);
        controlView = (TextView) headerView.findViewById(R.id.my_program_detail_control_view);
        downloadAllView = (TextView) headerView.findViewById(R.id.my_program_detail_download_all);

        programLayout = (RelativeLayout) headerView.findViewById(R.id.my_program_rela);
        radioPerformerView = (TextView) headerView.findViewById(R.id.my_program_detail_radio_performer);
        hostPerformerView = (TextView) headerView.findViewById(R.id.my_program_detail_host_performer);
        shareView = (TextView) headerView.findViewById(R.id.my_program_detail_share);
        moreView = (TextView) headerView.findViewById(R.id.my_program_detail_more);
        tabLayout = (RelativeLayout) headerView.findViewById(R.id.my_program_detail_tab_layout_01);
        tabLeftView = (TextView) headerView.findViewById(R.id.my_program_select_option_left);
        tabRightView = (TextView) headerView.findViewById(R.id.my_program_select_option_right);
        countPlayView = (TextView) headerView.findViewById(R.id.my_program_detail_count_edit_play);
        editLayout = (RelativeLayout) headerView.findViewById(R.id.my_program_detail_edit_layout);
        editControlView = (TextView) headerView.findViewById(R.id.my_program_detail_edit_control);
        editAddView = (TextView) headerView.findViewById(R.id.my_program_detail_edit_add);
        coverIcon = (ImageView) headerView.findViewById(R.id.my_prgram_detail_icon);
        headerImage = (ImageView) headerView.findViewById(R.id.layout_header_image);
        titleView = (TextView) view.findViewById(R.id.title_content);
        titleLayout = (RelativeLayout) view.findViewById(R.id.my_program_detail_title_01);
        floatingTabLayout = (RelativeLayout) view.findViewById(R.id.my_program_detail_tab_layout_02);
        floatingTabLeftView = (TextView) view.findViewById(R.id.my_prgram_select_option_left1);
        floatingTabRightView = (TextView) view.findViewById(R.id.my_prgram_select_option_right1);
        moreView.setOnClickListener(this);
        editControlView.setOnClickListener(this);
        editAddView.setOnClickListener(this);
        countPlayView.setOnClickListener(this);
        listView.setOnItemClickListener(itemClickListener);
        tabLeftView.setOnClickListener(this);
        editAddView.setOnClickListener(this);
        tabLeftView.setOnClickListener(this);
        tabRightView.setOnClickListener(this);
        floatingTabLeftView.setOnClickListener(this);
        floatingTabRightView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        downloadAllView.setOnClickListener(this);
        controlView.setOnClickListener(this);
        radioPerformerView.setOnClickListener(this);
    }

    /**
     * Registers this activity with the audio controller while it is visible, which onPause undoes.
     * It also restarts analytics page tracking and redraws the adapter when one exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAudioController != null) {
            mAudioController.addAudioPlayer(this);
            refreshPlayState();
        }
        MobclickAgent.onPageStart("PrivateRadioDetailActivity");
        MobclickAgent.onResume(this);
        if (audioAdapter != null) {
            audioAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the ids from the intent, each defaulting to -1 and the detail type to 1536, then
     * starts loading the programme info.
     */
    @Override
    public void handleCreate() {

        detailType = getIntent().getIntExtra(IntentExtras.KEY_DETAIL_TYPE, 1536);
        radioId = getIntent().getIntExtra(IntentExtras.KEY_RADIO_ID, -1);
        programmeId = getIntent().getIntExtra(IntentExtras.KEY_PROGRAMME_ID, -1);
        userFmId = getIntent().getIntExtra(IntentExtras.KEY_USER_FM_ID, -1);

        if (programmeId == -1 || radioId == -1) {
            showToast(R.string.error_parameter);
            finish();
        }

        if (getIntent().hasExtra(IntentExtras.KEY_SOURCE_TYPE)) {
            sourceType = getIntent().getIntExtra(IntentExtras.KEY_SOURCE_TYPE, 0);
        }

        // The left header tab starts as selected, so a click on the left tab does nothing until
        // the right tab has been chosen.
        selectedTab = tabLeftView;
        requestProgramInfo(radioId);
    }

    /**
     * Shows a progress dialog, then runs ProgramDetailCallback with this activity as both context
     * and listener and with false as its third argument.
     */
    private void requestProgramInfo(final int radioId) {
        showProgressDlg(R.string.loading_message);
        PrivateFmProgramRequest programRequest = new PrivateFmProgramRequest(radioId);
        new ProgramDetailCallback(this, this, false).execute(new PrivateFmProgramRequest[] { programRequest });
    }

    /**
     * Fills the owner name, play times and title from programInfo, then sets up the action buttons
     * by detailType. With 1536, controlView becomes share, shareView becomes forward and both edit
     * buttons are hidden. Otherwise shareView becomes share. In both cases the share button shows
     * only when userRole and userStatus are both 2. Last, it loads the cover with a
     * CoverLoadCallback bound to this activity.
     */
    protected void updateHeaderView() {
        radioPerformerView.setText(getString(R.string.my_private_radio_detail_owner_name, programInfo.owner.nickname));
        hostPerformerView.setText(getString(R.string.my_private_radio_detail_play_num_fav, programInfo.programme.play_times));
        titleView.setText(programInfo.programme.programme_name);
        if (detailType == 1536) {
            Drawable drawable = getResources().getDrawable(R.drawable.share_large);
            // setCompoundDrawables needs bounds that are already set, so the drawable gets its own
            // minimum size here.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            controlView.setCompoundDrawables(null, drawable, null, null);
            controlView.setText(R.string.my_private_radio_detail_share);
            if (2 == userRole && 2 == userStatus) {
                controlView.setVisibility(View.VISIBLE);
            } else {
                controlView.setVisibility(View.GONE);
            }
            Drawable forwardDrawable = getResources().getDrawable(R.drawable.private_radio_detail_forward_icon);
            forwardDrawable.setBounds(0, 0, forwardDrawable.getMinimumWidth(), forwardDrawable.getMinimumHeight());
            shareView.setCompoundDrawables(null, forwardDrawable, null, null);
            shareView.setText(R.string.my_private_radio_detail_get_to_other);

            editAddView.setVisibility(View.GONE);
            editControlView.setVisibility(View.GONE);

        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.share_large);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            shareView.setCompoundDrawables(null, drawable, null, null);
            shareView.setText(R.string.my_private_radio_detail_share);
            if (2 == userRole && 2 == userStatus) {
                shareView.setVisibility(View.VISIBLE);
            } else {
                shareView.setVisibility(View.GONE);
            }
        }

        ImageLoadHelper.getInstance().displayImage(programInfo.programme.cover_url, coverIcon, false, new CoverLoadCallback(this));
    }

    // called by the cover load callback once the cover image is loaded
    void updateBlurredHeader(Bitmap bitmap) {
        // Scales the cover down into a square ARGB_8888 bitmap whose sides are an eighth of the
        // cover width, for example 640 px wide gives 80 x 80, so the radius 5 blur runs on far
        // fewer pixels. The cover has to be at least 8 px wide, because createBitmap rejects a
        // size of 0.
        blurredBitmap = Bitmap.createBitmap((int) (bitmap.getWidth() / 8.0f), (int) (bitmap.getWidth() / 8.0f),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(blurredBitmap);
        Paint paint = new Paint();
        // Bitmap filtering smooths the scaling done by drawBitmap below.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, blurredBitmap.getWidth(),
                blurredBitmap.getHeight()), paint);
        // The blurred result is kept in the field so that onDestroy can recycle it.
        blurredBitmap = FastBlur.blur(blurredBitmap, 5);
        headerImage.setImageBitmap(blurredBitmap);
    }

    /**
     * Starts fetching one page of vods. The callback gets the request as well and receives the
     * refresh flag unchanged.
     */
    protected void requestVodList(final int mRadioId, int page, int pageSize, boolean refresh) {
        PrivateFmVodRequest request = new PrivateFmVodRequest(mRadioId, page, pageSize);
        new VodListLoadCallback(this, this, refresh, request).execute(new PrivateFmVodRequest[] { request });
    }

    /**
     * Handles messages posted to basicHandler: redraw the adapter, delete success or failure, and
     * the pop menu's forward and batch add choices. Every message then goes on to the base class
     * as well.
     */
    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case MSG_NOTIFY_ADAPTER:
                if (audioAdapter != null) {
                    audioAdapter.notifyDataSetChanged();
                }
                break;
            case 301989890: // 删除歌曲
                showToast(R.string.my_private_radio_detail_delete_vod_success);
                dataChanged = true;
                // This removes by index, so selectedPosition must still hold the row that
                // onItemClick stored before the delete request went out.
                vodList.remove(selectedPosition);
                // With syncVodIds set and vodIds already filled, the id string is rebuilt from the
                // shorter list and sent with a programme audio list request.
                if (syncVodIds) {
                    if (!Util.isEmpty(vodIds)) {
                        updateVodIds(vodList);
                        requestProgramAudioList(radioId, firstPage, vodIds);
                    }
                }
                audioCount--;
                needReload = true;
                // Works out the next page from the items left, for example 39 items gives 39 / 20
                // + 1 = 2, and needReload makes the next load more use the append path.
                nextPage = vodList.size() / PAGE_SIZE + 1;
                audioAdapter.setItems(vodList);
                String coutPlayText = getString(R.string.common_play_all, audioCount);
                SpannableString spannableString = new SpannableString(coutPlayText);
                // Both spans cover index 4 to the end, so the first four characters keep their
                // style and the rest turns grey at 12dp.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#bdbdbd")), 4, coutPlayText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(this, 12.0f)), 4, coutPlayText.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                countPlayView.setText(spannableString);
                break;
            case 301989891:
                showToast(R.string.my_private_radio_detail_delete_vod_failed);
                break;
            case PopMenuDialog.FORWARD:
                forwardProgram();
                break;
            case PopMenuDialog.BATCH_ADD:
                // Batch add opens only when audioCount is not 0; otherwise a toast is shown.
                if (audioCount != 0) {
                    openBatchAddVod();
                } else {
                    showToast(R.string.my_private_radio_radio_the_program_not_have_vod);
                }
                break;
            default:
                break;
        }
        super.processMessage(msg);
    }

    /**
     * Opens the batch add screen for this radio with type 85 and waits for a result under
     * batchAddRequestCode.
     */
    private void openBatchAddVod() {
        Intent intent = new Intent(this, BatchAddVodActivity.class);
        intent.putExtra(IntentExtras.KEY_BATCH_ADD_TYPE, 85);
        intent.putExtra(IntentExtras.KEY_BATCH_ADD_ID, radioId);
        startActivityForResult(intent, batchAddRequestCode);
    }

    /**
     * Sends clicks from the title, the header and both tab copies to their handlers. The header
     * and floating copy of each tab share one handler, so either copy switches the list.
     */
    @Override
    protected void customOnClick(View v) {
        switch (v.getId()) {
            case R.id.title_left1:
                onBackPressed();
                break;
            case R.id.my_prgram_select_option_left1:
            case R.id.my_program_select_option_left:
                optionLeftOnClick(v);
                break;
            case R.id.my_program_select_option_right:
            case R.id.my_prgram_select_option_right1:
                optionRightOnClick(v);
                break;
            case R.id.my_program_detail_radio_performer:
                ActivityLauncher.openUserForeground(this, programInfo.owner.userid);
                break;
            // With detailType 1536 this button shares. Otherwise it opens the control screen with
            // the current programInfo and waits for controlRequestCode, which onActivityResult
            // handles.
            case R.id.my_program_detail_control_view:
                if (detailType == 1536) {
                    shareProgram();
                } else {
                    Intent controlIntent = new Intent(this, PrivateRadioControlActivity.class);
                    controlIntent.putExtra(IntentExtras.KEY_CONTROL_TYPE, 86294);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(IntentExtras.KEY_PROGRAM_INFO, programInfo);
                    controlIntent.putExtras(bundle);
                    startActivityForResult(controlIntent, controlRequestCode);
                }

                break;
            case R.id.title_right2:
                // Opens the player only when the saved play type is something other than
                // PLAYTYPE_NONE.
                if (AppPrefs.getPlayType() != EnumPlayType.PLAYTYPE_NONE) {
                    PlayOperationHelper.gotoPlayActivity(this);
                }
                break;
            case R.id.my_program_detail_share:
                if (detailType == 1536) {
                    forwardProgram();
                } else {
                    shareProgram();
                }
                break;
            case R.id.my_program_detail_download_all:
                // Download all needs at least one loaded vod. It passes the programme id, radio
                // id, index 0, the fixed type 65794 and userFmId.
                if (vodList != null && vodList.size() > 0) {
                    new DownloadProgramLoader(ProgramByRadioDetailActivity.this, basicHandler).onUpdateUi("programme", programmeId,
                            radioId, 0, 65794, userFmId);

                }
                break;
            case R.id.my_program_detail_more:
                // With 1536 the menu offers only batch add, otherwise forward as well. The menu
                // gets basicHandler, which processMessage serves for FORWARD and BATCH_ADD.
                if (detailType == 1536) {
                    PopMenuDialog.getInstance().show(this, new int[] { PopMenuDialog.BATCH_ADD }, basicHandler);
                } else {
                    PopMenuDialog.getInstance().show(this, new int[] { PopMenuDialog.FORWARD, PopMenuDialog.BATCH_ADD },
                            basicHandler);
                }
                break;
            case R.id.my_program_detail_edit_add:
                openFavoriteVodPicker();
                break;
            case R.id.my_program_detail_edit_control:
                // Leaving edit mode turns dragging off, restores the label and the add button, and
                // shows the placeholder without the edit bar if every vod is gone. It then sends
                // vodIds when it is not empty.
                if (editMode) {
                    editMode = false;
                    listView.setDragEnabled(editMode);
                    editControlView.setText(R.string.my_private_radio_detail_edit);
                    editAddView.setTextColor(getResources().getColor(R.color.color_333333));
                    editAddView.setEnabled(true);

                    if (vodList.size() == 0) {
                        if (editLayout.getVisibility() == View.VISIBLE) {
                            editLayout.setVisibility(View.GONE);
                        }
                        if (emptyList != null && emptyList.size() == 0) {
                            EmptyType emptyType = new EmptyType();
                            emptyType.setViewtype(2);
                            emptyList.add(emptyType);
                        }
                        audioAdapter.setItems(emptyList);
                    }

                    if (!Util.isEmpty(vodIds)) {
                        requestProgramAudioList(radioId, firstPage, vodIds);
                    }
                } else {
                    // Entering edit mode turns dragging on and greys out and disables add, so the
                    // picker cannot be opened during an edit.
                    editMode = true;
                    listView.setDragEnabled(editMode);
                    editControlView.setText(R.string.my_private_radio_detail_edit_ready);
                    editAddView.setTextColor(getResources().getColor(R.color.color_999999));
                    editAddView.setEnabled(false);
                }
                // The adapter may still be null here, but the mode and list state above change
                // regardless.
                if (audioAdapter != null) {
                    audioAdapter.setEditMode(editMode);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shares with a title of owner nickname and programme name joined by a slash, for example
     * nick/show, and with the recommendation text. The image is cover_url, or fm_cover_url when
     * that is empty, and the link is the share URL followed by user_fm_id, a slash and
     * fm_programme_id.
     */
    private void shareProgram() {
        ShareUtil.share(ShareType.SharePrivateFm, this, programInfo.getOwner().nickname + "/" + programInfo.getProgramme().programme_name,
                programInfo.getProgramme().recommendation,
                TextUtils.isEmpty(programInfo.getProgramme().cover_url) ? programInfo.getProgramme().fm_cover_url : programInfo.getProgramme().cover_url,
                ApiUrls.SHARE_PRIVATE_FM_URL + programInfo.getProgramme().user_fm_id + "/" + programInfo.getProgramme().fm_programme_id,
                shareListener);
    }

    /**
     * Forwarding needs a login; without one only a toast is shown. The Forward carries the
     * programme id, name, cover and fm_name together with fixed type strings.
     */
    private void forwardProgram() {
        if (AccountManager.isLogin()) {
            Forward forward = new Forward();
            forward.setForwardId(programInfo.programme.fm_programme_id);
            forward.setForwardTitle(programInfo.programme.programme_name);
            forward.setForwardCoverUrl(programInfo.programme.cover_url);
            forward.setForwardNickName(programInfo.programme.fm_name);
            forward.setForwardType("userfm_programme");
            forward.setForwardUrlType("userfm");
            SocialActions.openForward(this, forward);
        } else {
            showToast(R.string.discover_add_no_login);
        }
    }

    /**
     * Always turns load more back on. If the left side was not already selected, it shows vodList
     * with the edit bar, or the placeholder without the bar when vodList is empty, and marks the
     * left side in both tab copies.
     */
    private void optionLeftOnClick(View v) {
        listView.setPullLoadEnable(true);
        if (selectedTab != null && (selectedTab == tabLeftView || selectedTab == floatingTabLeftView)) {
        } else {
            if (vodList.size() > 0) {
                if (editLayout.getVisibility() == View.GONE) {
                    editLayout.setVisibility(View.VISIBLE);
                }
                audioAdapter.setItems(vodList);
            } else {
                if (editLayout.getVisibility() == View.VISIBLE) {
                    editLayout.setVisibility(View.GONE);
                }
                if (emptyList != null && emptyList.size() == 0) {
                    EmptyType emptyType = new EmptyType();
                    emptyType.setViewtype(2);
                    emptyList.add(emptyType);
                }
                audioAdapter.setItems(emptyList);
            }
            updateTabState(0);
            updateFloatingTabState(0);
            selectedTab = v;
            LogUtil.log("RadioGroup  click left");
        }
    }

    /**
     * Always turns load more off, even when the right side is already selected. Otherwise it shows
     * programList, hides the edit bar and marks the right side in both copies.
     */
    private void optionRightOnClick(View v) {
        listView.setPullLoadEnable(false);
        if (selectedTab != null && (selectedTab == tabRightView || selectedTab == floatingTabRightView)) {
        } else {
            audioAdapter.setItems(programList);
            editLayout.setVisibility(View.GONE);
            updateTabState(2);
            updateFloatingTabState(2);
            selectedTab = v;
        }
    }

    /**
     * State 0 marks the left side, 2 the right side and 1 neither. Any other value changes
     * nothing. The callers pass the same state as to updateTabState, so both copies look the same.
     */
    final void updateFloatingTabState(int state) {
        switch (state) {
            case 0:
                floatingTabLeftView.setBackgroundResource(R.drawable.search_options_left_pressed);
                floatingTabLeftView.setTextColor(getResources().getColor(R.color.color_ffffff));
                floatingTabRightView.setBackgroundResource(R.drawable.search_options_right_normal);
                floatingTabRightView.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
                break;
            case 1:
                floatingTabLeftView.setBackgroundResource(R.drawable.search_options_right_normal);
                floatingTabLeftView.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
                floatingTabRightView.setBackgroundResource(R.drawable.search_options_right_normal);
                floatingTabRightView.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
                break;
            case 2:
                floatingTabLeftView.setBackgroundResource(R.drawable.search_options_left_normal);
                floatingTabLeftView.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
                floatingTabRightView.setBackgroundResource(R.drawable.search_options_right_pressed);
                floatingTabRightView.setTextColor(getResources().getColor(R.color.color_ffffff));
                break;
            default:
                break;
        }
    }

    /**
     * Same mapping as updateFloatingTabState, applied to the header copy of the tabs.
     */
    final void updateTabState(int tabState) {
        switch (tabState) {
            case 0:
                tabLeftView.setBackgroundResource(R.drawable.search_options_left_pressed);
                tabLeftView.setTextColor(getResources().getColor(R.color.color_ffffff));
                tabRightView.setBackgroundResource(R.drawable.search_options_right_normal);
                tabRightView.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
                break;
            case 1:
                tabLeftView.setBackgroundResource(R.drawable.search_options_right_normal);
                tabLeftView.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
                tabRightView.setBackgroundResource(R.drawable.search_options_right_normal);
                tabRightView.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
                break;
            case 2:
                tabLeftView.setBackgroundResource(R.drawable.search_options_left_normal);
                tabLeftView.setTextColor(getResources().getColor(R.color.color_ff1fa7cb));
                tabRightView.setBackgroundResource(R.drawable.search_options_right_pressed);
                tabRightView.setTextColor(getResources().getColor(R.color.color_ffffff));
                break;
            default:
                break;
        }
    }

    /**
     * Sizes are read when the window gains focus because the views have been laid out by then,
     * while earlier getHeight still returns 0.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            titleLayoutHeight = titleLayout.getHeight();
            tabLayoutTop = tabLayout.getTop();
        }
    }

    /**
     * Field initialisers run during construction, so this listener exists before initViews sets it
     * on the list.
     */
    AdapterView.OnItemClickListener itemClickListener = new VodItemClickListener(this);

    /**
     * Download callback from the adapter. An item that is already cached for this radio at this
     * position only gets a toast. Otherwise that one audio is downloaded, with fm_programme_id in
     * the slot where download all passes radioId.
     */
    @Override
    public void listenerMethod(int type, String id, int position) {
        if (SocialActions.isInCache(radioId, position)) {
            Toast.makeText(this, R.string.download_downloaded_audio, Toast.LENGTH_SHORT).show();
        } else {
            new DownloadProgramLoader(ProgramByRadioDetailActivity.this, basicHandler).onUpdateUi("audioOfProgramme", programmeId,
                    programInfo.programme.fm_programme_id, position, 65794, userFmId);
        }
    }

    /**
     * Handles results from the control screen and the vod picker. Any other request code goes to
     * UMShareAPI so share callbacks complete. The base implementation runs last for every request
     * code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case controlRequestCode: // 更新节目信息
                // RESULT_OK brings back edited programme info, which redraws the header and, when
                // the right tab is showing, its list. Result 2321 is passed back to this screen's
                // caller and the screen closes.
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    programInfo = (PrivateFmProgramResponse.PrivateFmProgramInfo) bundle.getSerializable(IntentExtras.KEY_PROGRAM_INFO);
                    infoChanged = true;
                    updateHeaderView();
                    if (programList.size() > 0) {
                        programList.set(0, programInfo);
                    }
                    if (selectedTab != null && (selectedTab == tabRightView || selectedTab == floatingTabRightView)) {
                        audioAdapter.setItems(programList);
                    }
                } else if (resultCode == 2321) {
                    setResult(2321, new Intent(this, PrivateRadioDetailActivity.class));
                    finish();
                }
                break;
            case addVodRequestCode: // 添加新歌
                // Merges the picker result. It starts from the newly selected ids, removes from
                // vodList the vods listed in removeList, adds the ids still in vodList, sends the
                // joined string and reloads page 1. For example, selected [5], vods 3 and 4, and
                // removeList [4] give addList [5, 3] and the string 5,3.
                if (resultCode == IntentExtras.VOD_ADD_SUCESS) {
                    ArrayList<Integer> addList = new ArrayList<Integer>();
                    ArrayList<Integer> selectedList = data.getIntegerArrayListExtra("addList");
                    ArrayList<Integer> removeList = data.getIntegerArrayListExtra("removeList");
                    addList.addAll(selectedList);
                    if (vodList.size() > 0) {
                        for (int i = 0; i < vodList.size(); i++) {
                            int vod_id = vodList.get(i).vod_id;
                            if (removeList != null && removeList.size() > 0) {
                                for (int j = 0; j < removeList.size(); j++) {
                                    if (vod_id == removeList.get(j)) {
                                        vodList.remove(vodList.get(i));
                                        i--;
                                    }
                                }
                            }
                        }
                        for (int i = 0; i < vodList.size(); i++) {
                            addList.add(vodList.get(i).vod_id);
                        }
                    }

                    StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < addList.size(); i++) {
                            sb.append(addList.get(i));
                            sb.append(",");
                        }
                        // The last character, a trailing comma, is cut off. An empty addList
                        // leaves the buffer empty, so no request goes out.
                        if (!Util.isEmpty(sb.toString())) {
                            requestProgramAudioList(radioId, firstPage, sb.toString().substring(0, sb.toString().length() - 1));
                        }

                    infoChanged = true;
                    dataChanged = true;
                    // The play-all label is cleared before page 1 is requested again with the
                    // refresh flag set.
                    countPlayView.setText("");
                    requestVodList(radioId, 1, PAGE_SIZE, true);
                }
                break;
            default:
                UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Delete callback from the adapter. It stores the row so the delete success message can remove
     * that index, then requests the delete of the row's vod id for this radio, with the answer
     * posted to basicHandler.
     */
    @Override
    public void onItemClick(int position) {
        selectedPosition = position;
        IntentExtras.requestDeleteVod(this, radioId, "" + vodList.get(position).vod_id, true, basicHandler);
    }

    /**
     * With sourceType not 0 and infoChanged set, returns audioCount and the programme's name, acl
     * and cover under VOD_CHANGE_INFO_SUCCESS and closes. Every other case uses the default back
     * behaviour.
     */
    @Override
    public void onBackPressed() {
        if (sourceType == 0) {
            super.onBackPressed();
        } else {
            if (infoChanged) {
                Intent intent = new Intent(this, PrivateRadioDetailActivity.class);
                intent.putExtra("private_radio_program_audio_num", audioCount);
                intent.putExtra("program_change_info_name", programInfo.programme.programme_name);
                intent.putExtra("private_radio_program_change_info_acl", programInfo.programme.acl);
                intent.putExtra("private_radio_program_change_info_cover", programInfo.programme.cover_url);
                setResult(IntentExtras.VOD_CHANGE_INFO_SUCCESS, intent);
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * initViews turns pull refresh off for this list.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * After a delete, load more uses the append request with the recomputed nextPage; otherwise it
     * uses the plain page request. Both ask for PAGE_SIZE items.
     */
    @Override
    public void onLoadMore() {
        if (needReload) {
            requestMoreVodList(radioId, nextPage, PAGE_SIZE, true);
        } else {
            requestVodList(radioId, nextPage, PAGE_SIZE, true);
        }
    }

    /**
     * Works like requestVodList but runs VodListAppendCallback, which also receives the page size.
     */
    private void requestMoreVodList(int radioId, int page, int pageSize, boolean showLoading) {
        PrivateFmVodRequest moreVodRequest = new PrivateFmVodRequest(radioId, page, pageSize);
        new VodListAppendCallback(this, this, showLoading, pageSize, moreVodRequest).execute(new PrivateFmVodRequest[] { moreVodRequest });
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Once the header tabs reach the bottom of the title bar, the title turns solid and the
     * floating tabs appear. For example, a title top of 50 and a height of 120 switch over when
     * the tabs' window y is 170 or less. Above that the title is transparent and the floating copy
     * is hidden.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int[] tabLocation = new int[2];
        int[] titleLocation = new int[2];
        tabLayout.getLocationInWindow(tabLocation);
        titleLayout.getLocationInWindow(titleLocation);
        if (tabLocation[1] <= titleLocation[1] + titleLayoutHeight) {
            titleLayout.setBackgroundColor(getResources().getColor(R.color.color_1fa7cb));
            floatingTabLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            floatingTabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The action on the empty placeholder opens the same picker as the edit add button.
     */
    @Override
    public void onEmptyAction() {
        openFavoriteVodPicker();
    }

    /**
     * Opens the favorite vod picker with the programme and radio ids, the fixed value 1281 and the
     * ids already selected. Its result comes back under addVodRequestCode.
     */
    private void openFavoriteVodPicker() {
        Intent intent = new Intent(this, MyFavoriteVodActivity.class);
        intent.putExtra(IntentExtras.KEY_FAVORITE_PROGRAMME_ID, programmeId);
        intent.putExtra(IntentExtras.KEY_FAVORITE_RADIO_ID, radioId);
        intent.putExtra("key_to_add_vod_to_radio_or_program", 1281);
        intent.putExtra("key_to_add_vod_to_radio_or_program", 1281);
        intent.putIntegerArrayListExtra(IntentExtras.KEY_SELECTED_VOD_IDS, vodIdList);
        startActivityForResult(intent, addVodRequestCode);
    }

    /**
     * Undoes the registration made in onResume, so a paused screen is not registered with the
     * audio controller, and ends analytics page tracking.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mAudioController != null) {
            mAudioController.removeAudioPlayer(this);
        }
        MobclickAgent.onPageEnd("PrivateRadioDetailActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * Row chosen by the last delete or rename action, -1 until then. The later delete success
     * message and the rename request both read it.
     */
    int selectedPosition = -1;
    /**
     * When true, a successful delete also sends the rebuilt id list.
     */
    boolean syncVodIds = false;

    /**
     * Drop handling goes to a helper bound to this activity, and initViews attaches it to the
     * list.
     */
    private DragSortListView.DropListener dragListener = new VodDragDropListener(this);

    /**
     * Receives the outcome of shareProgram.
     */
    private UMShareListener shareListener = new ShareResultListener(this);

    // builds the comma separated id list of the given vods into vodIds
    void updateVodIds(ArrayList<MyPrivateRadioVodListResponse.PrivateRadioVod> vods) {
        // An empty list leaves vodIds as it was. Otherwise ids 7, 12 and 30 become 7,12,30.
        if (vods.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < vods.size(); i++) {
                sb.append(vods.get(i).vod_id);
                sb.append(",");
            }
            vodIds = sb.toString().substring(0, sb.toString().length() - 1);
        }
    }

    /**
     * Drags start only from each row's sort handle. dragMode is read when initViews calls this,
     * and the int is copied, so later changes to the field do not reach this controller.
     */
    public DragSortController createDragController(DragSortListView listView) {
        DragSortController mdragController = new DragSortController(listView);
        mdragController.setDragHandleId(R.id.my_private_radio_audio_item_sort);
        mdragController.setDragInitMode(dragMode);
        return mdragController;
    }

    public int dragMode = 0;

    /**
     * Sends the radio id, the page and the comma separated vod ids through ProgramVodSortCallback.
     * Called after a delete, on leaving edit mode and after a picker result.
     */
    private void requestProgramAudioList(int radioId, int page, String vodIds) {
        PrivateFmProgramAudioListRequest request = new PrivateFmProgramAudioListRequest(radioId, page, vodIds);
        new ProgramVodSortCallback(this, this).execute(new PrivateFmProgramAudioListRequest[] { request });
    }

    /**
     * Rename callback from the adapter. It keeps the row in selectedPosition, then opens the
     * rename dialog.
     */
    @Override
    public void onPositionChange(int position) {
        selectedPosition = position;
        showRenameDialog();
    }

    /**
     * Releases both image views and recycles the blurred bitmap after the base class has torn
     * down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseImageView(coverIcon);
        releaseImageView(headerImage);
        ImageUrlUtil.recycleBitmap(blurredBitmap);
    }

    /**
     * Builds the dialog from a custom layout and keeps it in mAlertDialog. The EditText goes to
     * the confirm listener so it can read the new name.
     */
    private void showRenameDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_center_view_by_my_private_radio, null);
        TextView title = (TextView) dialogView.findViewById(R.id.dialog_add_title_text_value);
        title.setText(R.string.my_private_radio_change_name_text_value);
        final EditText editText = (EditText) dialogView.findViewById(R.id.dialog_ceter_view_edit_private_radio_text);
        mAlertDialog = new CommonDialog.Builder(this).setView(dialogView)
                .setNegativeButton(getResources().getString(R.string.cancel), new ProgramByRadioDetailCancelListener(this))
                .setPositiveButton(getResources().getString(R.string.ok), new VodRenameDialogListener(this, editText))
                .create();
        // The window attributes are changed before show() so the dialog opens at this width.
        Display display = getWindowManager().getDefaultDisplay();
        Window window = mAlertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog width is 70% of the display width. For example, a display 1080 px wide gives
        // 756 px.
        lp.width = (int) (display.getWidth() * 0.7);
        mAlertDialog.getWindow().setAttributes(lp);
        mAlertDialog.show();
    }

    /**
     * Looks up the vod id at this position and sends the new name. The callback keeps the name as
     * well.
     */
    protected void requestRenameVod(int radioId, String vodName, int position, boolean showLoading) {
        // position must be a valid index into vodList. It comes from onPositionChange through
        // selectedPosition.
        ProgramChangeVodNameRequest request = new ProgramChangeVodNameRequest(radioId, vodList.get(position).vod_id, vodName);
        new VodRenameCallback(this, this, showLoading, vodName).execute(new ProgramChangeVodNameRequest[] { request });
    }

    /**
     * Called by the audio controller while this activity is registered, which is between onResume
     * and onPause.
     */
    @Override
    public void updateState(int state) {
        // Only MediaUpdateState triggers a play state refresh; every other state is ignored.
        if (state == EventConstants.MediaUpdateState) {
            refreshPlayState();
        }
    }

    private void refreshPlayState() {

    }


}
