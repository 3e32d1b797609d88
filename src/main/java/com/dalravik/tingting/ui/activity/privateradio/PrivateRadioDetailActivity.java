/*
 * Shows one private radio and lets its owner edit it. handleCreate reads the radio id, detail type
 * and owner id from the intent and requests the radio info. Each request is run by a callback
 * object built with this activity, and the list state it works on (radioData, audioList, audioIds,
 * programList, totalCount, nextPage, loadingMore) sits in package-visible fields. One adapter
 * draws audio rows, program rows or a single empty row, taking listMode on each update. Child
 * screens report their edits through onActivityResult. onBackPressed passes a summary back to
 * PrivateRadioListActivity when any change flag is set.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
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
import com.dalravik.tingting.bean.Programs;
import com.dalravik.tingting.category.ShareType;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.common.util.DensityUtil;
import com.dalravik.tingting.download.DownloadProgramLoader;
import com.dalravik.tingting.miniplayer.PopMenuDialog;
import com.dalravik.tingting.mview.XListView;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.request.ChangeVodNameRequest;
import com.dalravik.tingting.request.CreateProgramRequest;
import com.dalravik.tingting.request.GetPrivateRadioProgramRequest;
import com.dalravik.tingting.request.MyPrivateRadioRequest;
import com.dalravik.tingting.request.MyPrivateRadioVodListRequest;
import com.dalravik.tingting.request.PrivateFmAudioListRequest;
import com.dalravik.tingting.request.UpTopProgramRequest;
import com.dalravik.tingting.response.MyPrivateRadioResponse;
import com.dalravik.tingting.response.MyPrivateRadioVodListResponse;
import com.dalravik.tingting.ui.activity.base.AbstractActivity;
import com.dalravik.tingting.ui.adapter.MyPrivateRadioAudioAdapter;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.util.ShareUtil;
import com.dalravik.tingting.util.SocialActions;
import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;

import java.util.ArrayList;

/**
 * Detail of one private radio. A single-kind radio lists its audios, which the owner can rename,
 * delete and reorder by dragging; a multi-kind radio lists its programs, which the owner can
 * create and move to the top. Detail type 1 is the owner's view, 0 a visitor's.
 */
public class PrivateRadioDetailActivity extends AbstractActivity implements
        AbsListView.OnScrollListener, OnTingTingListener, XListView.OnLoadListener,
        MyPrivateRadioAudioAdapter.ItemClickListener, MyPrivateRadioAudioAdapter.ItemLongClickListener,
        MyPrivateRadioAudioAdapter.SortListener, MyPrivateRadioAudioAdapter.EmptyActionListener,
        MyPrivateRadioAudioAdapter.EditListener {

    /**
     * Audio and program pages hold 20 rows, and page numbers start at 1.
     */
    private final static int PAGE_SIZE = 20;
    /**
     * nextPage is the page onLoadMore asks for next. It starts at firstPage, reloads ask for
     * firstPage again, and loadMoreVods moves it one page past the page it requests.
     */
    private final int firstPage = 1;
    int nextPage = firstPage;

    /**
     * onActivityResult switches on these three codes, so they must stay distinct. Being final ints
     * with constant initialisers, they are constant expressions and can serve as case labels.
     */
    private final int controlRequestCode = 0x10;
    private final int programRequestCode = 0x11;
    private final int addVodRequestCode = 0x13;

    /**
     * Detail type of the owner's view; the program screen treats 1536 as a visitor's view.
     */
    private final static int DETAIL_TYPE_OWNER = 1;
    private final static int PROGRAM_DETAIL_VISITOR = 1536;

    /**
     * Sort type sent with the dragged audio order.
     */
    private final static int SORT_TYPE = 1;

    /**
     * radioId stays -1 when the extra is missing, and handleCreate then closes the screen.
     * detailType keeps its default of 0, a visitor's view, when its extra is missing. ownerId is
     * the profile the performer label opens until radioData has arrived.
     */
    int radioId = -1;
    private int detailType = 0;
    private int ownerId = -1;

    /**
     * radioData stays null until the info request answers. The header and performer clicks check
     * for null, but sharing, forwarding and updateRadioInfoView read it directly, so they need it
     * loaded first.
     */
    MyPrivateRadioResponse.MyPrivateRadio radioData;
    ArrayList<MyPrivateRadioResponse.MyPrivateRadio> listData = new ArrayList<MyPrivateRadioResponse.MyPrivateRadio>();
    /**
     * verifyStatus -1 means not yet known; the header shows sharing only at 2. isProgramType
     * chooses whether the list holds programs or audios, and each load, paging and add path
     * branches on it.
     */
    int verifyStatus = -1;
    boolean isProgramType = false;

    /**
     * mode 1 shows the program edit and move-up buttons; it is set for the owner only.
     */
    int listMode = 0;

    /**
     * The single adapter is refilled with audioList, programList or emptyList, depending on what
     * the list currently shows.
     */
    MyPrivateRadioAudioAdapter audioAdapter;
    /**
     * audioList and audioIds must stay in step. A deletion removes the row from both, and audioIds
     * goes to the audio picker.
     */
    ArrayList<MyPrivateRadioVodListResponse.PrivateRadioVod> audioList = new ArrayList<MyPrivateRadioVodListResponse.PrivateRadioVod>();
    ArrayList<Integer> audioIds = new ArrayList<Integer>();
    ArrayList<Programs> programList = new ArrayList<Programs>();
    /**
     * emptyList holds at most one EmptyType. processMessage reuses its entry at index 0 instead of
     * adding a second one.
     */
    ArrayList<EmptyType> emptyList = new ArrayList<EmptyType>();
    XListView listView;
    /**
     * totalCount is the radio's total row count, not the rows held. It drives the play-all label
     * and program paging, it drops by one per deleted audio, and it is returned to the list
     * screen.
     */
    int totalCount = 0;

    /**
     * playAllLayout scrolls inside the list header. floatPlayAllLayout is a fixed copy that
     * onScroll shows once the header row reaches the title bar.
     */
    RelativeLayout playAllLayout;
    TextView playAllText;
    TextView floatPlayAllText;

    boolean programCreated = false;
    /**
     * If any of programAdded, programMovedTop, isModifyPrivateRadioOrder or detailChanged is true,
     * onBackPressed returns RESULT_DETAIL_CHANGED with the new summary instead of a plain back.
     */
    boolean programAdded = false;
    boolean programMovedTop = false;
    boolean isModifyPrivateRadioOrder = false;
    /**
     * topProgramIndex is the row sent to the top, -1 when none. loadingMore is set by a deletion
     * and cleared by a picker reload; while true, onLoadMore goes through loadMoreVods.
     * editPosition is the audio row being renamed.
     */
    int topProgramIndex = -1;
    boolean loadingMore = false;
    int editPosition = -1;

    /**
     * deletePosition is written by onItemDelete and read when the delete result message arrives.
     * programPosition is the program row whose screen was opened, and its result is applied only
     * while that index is still in range.
     */
    private int deletePosition = -1;
    private int programPosition = -1;
    private boolean detailChanged = false;
    private boolean editMode = false;

    private RelativeLayout titleLayout;
    private RelativeLayout floatPlayAllLayout;
    private View headerView;
    private TextView titleView;
    private ImageView coverIcon;
    private TextView radioPerformerView;
    private TextView hostPerformerView;
    private TextView controlView;
    private TextView shareView;
    private TextView moreView;
    private TextView editControlView;
    private TextView editAddView;

    /**
     * titleLayoutHeight stays 0 until the window first gains focus, so until then onScroll
     * compares against the title's top edge alone.
     */
    private int titleLayoutHeight;

    private DragSortListView.DropListener dragListener = new VodDragListener(this);

    /**
     * This listener receives the share outcome from ShareUtil.share in shareRadio.
     */
    private UMShareListener shareListener = new PrivateRadioDetailShareListener(this);

    @SuppressLint("InflateParams")
    @Override
    public View initContentView() {
        // The layout is inflated without a parent and carries its own title bar, so its title
        // buttons are wired here by hand.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_my_privateradio_front_detail01, null);
        initViews(view);
        return view;
    }

    @SuppressLint("InflateParams")
    private void initViews(View view) {
        // Both title buttons, like every view given this as its listener, are dispatched by id in
        // customOnClick.
        view.findViewById(R.id.title_left1).setOnClickListener(this);
        view.findViewById(R.id.title_right2).setOnClickListener(this);
        titleView = (TextView) view.findViewById(R.id.title_content);
        titleLayout = (RelativeLayout) view.findViewById(R.id.my_program_detail_title_01);
        floatPlayAllLayout = (RelativeLayout) view.findViewById(R.id.my_program_detail_tab_layout_02);
        floatPlayAllText = (TextView) view.findViewById(R.id.program_detail_count_layout_play);

        // The header is added while the list has no adapter, because older platforms accept
        // header views only before an adapter is set.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_private_radio01, null);
        listView = (XListView) view.findViewById(R.id.my_program_detail_listview_one);
        listView.addHeaderView(headerView);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);
        listView.setOnLoadListener(this);
        listView.setOnScrollListener(this);
        // The controller serves as both float view manager and touch listener, and dragging needs
        // both. Drags start only from the row's sort handle; init mode 0 is the library's ON_DOWN,
        // which starts a drag as soon as the handle is pressed.
        DragSortController dragController = new DragSortController(listView);
        dragController.setDragHandleId(R.id.my_private_radio_audio_item_sort);
        dragController.setDragInitMode(0);
        listView.setFloatViewManager(dragController);
        listView.setOnTouchListener(dragController);
        listView.setDropListener(dragListener);
        // Dragging stays off until the owner enters edit mode.
        listView.setDragEnabled(false);
        // itemClickListener is a field initialised where it is declared, so it already exists when
        // this runs during content setup.
        listView.setOnItemClickListener(itemClickListener);

        headerView.findViewById(R.id.my_program_rela).setOnClickListener(this);
        coverIcon = (ImageView) headerView.findViewById(R.id.my_prgram_detail_icon);
        radioPerformerView = (TextView) headerView.findViewById(R.id.my_program_detail_radio_performer);
        hostPerformerView = (TextView) headerView.findViewById(R.id.my_program_detail_host_performer);
        controlView = (TextView) headerView.findViewById(R.id.my_program_detail_control_view);
        shareView = (TextView) headerView.findViewById(R.id.my_program_detail_share);
        moreView = (TextView) headerView.findViewById(R.id.my_program_detail_more);
        playAllLayout = (RelativeLayout) headerView.findViewById(R.id.my_program_detail_edit_layout);
        playAllText = (TextView) headerView.findViewById(R.id.my_program_detail_count_edit_play);
        editControlView = (TextView) headerView.findViewById(R.id.my_program_detail_edit_control);
        editAddView = (TextView) headerView.findViewById(R.id.my_program_detail_edit_add);
        radioPerformerView.setOnClickListener(this);
        controlView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        moreView.setOnClickListener(this);
        editControlView.setOnClickListener(this);
        editAddView.setOnClickListener(this);
    }

    @Override
    public void handleCreate() {
        radioId = getIntent().getIntExtra(IntentExtras.KEY_USER_FM_ID, -1);
        detailType = getIntent().getIntExtra(IntentExtras.KEY_DETAIL_TYPE, detailType);
        ownerId = getIntent().getIntExtra(IntentExtras.KEY_DETAIL_USER_ID, -1);

        // Without a radio id there is nothing to show, so the screen reports a parameter error and
        // closes.
        if (radioId == -1) {
            // The toast and finish run before any request is sent, so no callback ever sees
            // radioId -1.
            showToast(R.string.error_parameter);
            finish();
            return;
        }
        if (detailType == DETAIL_TYPE_OWNER) {
            // With listMode 1 the adapter shows the owner's program edit and move-up buttons.
            // Every other detail type keeps 0.
            listMode = 1;
        }
        showProgressDlg(R.string.loading_message);
        // Nothing in the header or list is filled until this info request answers and sets
        // radioData.
        new MyRadioInfoCallback(this, this).execute(new MyPrivateRadioRequest[] { new MyPrivateRadioRequest(radioId) });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PrivateRadioDetailActivity");
        MobclickAgent.onResume(this);
        // Rows are redrawn each time the screen returns. The adapter stays null until a list
        // callback creates it, hence the check.
        if (audioAdapter != null) {
            audioAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PrivateRadioDetailActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * Fills the header from radioData. The owner gets the edit control and shares through the
     * share button; a visitor shares through the control button and forwards through the share
     * button. Sharing shows only for an approved radio (verify status 2).
     */
    void updateRadioInfoView() {
        // Must not run before radioData is set; it is called again after the control screen
        // returns an edited radio.
        MyPrivateRadioResponse.UserFm userFm = radioData.user_fm;
        titleView.setText(userFm.fm_name);
        radioPerformerView.setText(getString(R.string.my_private_radio_detail_owner_name, radioData.owner.nickname));
        hostPerformerView.setText(getString(R.string.my_private_radio_detail_play_num_fav, userFm.total_play_times));
        ImageLoader.getInstance().displayImage(userFm.cover_base_url, coverIcon, true);

        // In the owner's branch the add button keeps its visibility. Only the visitor's branch
        // hides both edit buttons.
        if (detailType == DETAIL_TYPE_OWNER) {
            Drawable drawable = getResources().getDrawable(R.drawable.share_large);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            shareView.setCompoundDrawables(null, drawable, null, null);
            shareView.setText(R.string.my_private_radio_detail_share);
            shareView.setVisibility(verifyStatus == 2 ? View.VISIBLE : View.GONE);
            // Program radios have no audio edit mode; the add button creates programs there.
            editControlView.setVisibility(isProgramType ? View.GONE : View.VISIBLE);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.share_large);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            controlView.setCompoundDrawables(null, drawable, null, null);
            controlView.setText(R.string.my_private_radio_detail_share);
            controlView.setVisibility(verifyStatus == 2 ? View.VISIBLE : View.GONE);
            Drawable forwardDrawable = getResources().getDrawable(R.drawable.private_radio_detail_forward_icon);
            forwardDrawable.setBounds(0, 0, forwardDrawable.getMinimumWidth(), forwardDrawable.getMinimumHeight());
            shareView.setCompoundDrawables(null, forwardDrawable, null, null);
            shareView.setText(R.string.my_private_radio_detail_get_to_other);
            editControlView.setVisibility(View.GONE);
            editAddView.setVisibility(View.GONE);
        }
    }

    /**
     * Called after each program page. Program rows carry their own buttons, so the audio edit
     * control is hidden, and paging stays on only while programs remain to be listed.
     */
    void updateProgramList(ArrayList<Programs> list) {
        editControlView.setVisibility(View.GONE);
        // For example, with totalCount 45, paging stays on while the list holds 40 programs and
        // turns off once it holds 45.
        listView.setPullLoadEnable(list.size() < totalCount);
    }

    void loadVods(int id, int page, int size, boolean showLoading) {
        MyPrivateRadioVodListRequest request = new MyPrivateRadioVodListRequest(id, page, size);
        // The request object also goes to the callback, so the callback can see which page it
        // answers.
        new PrivateRadioVodListCallback(this, this, showLoading, request).execute(new MyPrivateRadioVodListRequest[] { request });
    }

    /**
     * Loads the page that follows the rows already held after a deletion; the callback skips the
     * rows of that page the list still holds.
     */
    private void loadMoreVods(int id, int page, int size, boolean showLoading) {
        // Worked example: 40 audios held on two pages, one is deleted, so 39 remain. onLoadMore
        // asks for page 39 / 20 + 1 = 2 and nextPage becomes 3. On the server, page 2 now covers
        // rows 21 to 40 of the new order, and rows 21 to 39 are already in the list.
        nextPage = page + 1;
        MyPrivateRadioVodListRequest request = new MyPrivateRadioVodListRequest(id, page, size);
        new PrivateRadioVodMoreCallback(this, this, showLoading, size).execute(new MyPrivateRadioVodListRequest[] { request });
    }

    void loadPrograms(int id, int page, int size, boolean showLoading) {
        GetPrivateRadioProgramRequest request = new GetPrivateRadioProgramRequest(id, page, size);
        new PrivateRadioProgramCallback(this, this, showLoading, request).execute(new GetPrivateRadioProgramRequest[] { request });
    }

    void createProgram(int id, String name, boolean showLoading) {
        CreateProgramRequest request = new CreateProgramRequest(id, name);
        // name is the text entered in the new-program dialog; showLoading tells the callback
        // whether to show a progress dialog.
        new PrivateRadioCreateProgramCallback(this, this, showLoading).execute(new CreateProgramRequest[] { request });
    }

    void changeVodName(int id, String name, int position, boolean showLoading) {
        // position must index audioList; it comes from onItemEdit through editPosition.
        ChangeVodNameRequest request = new ChangeVodNameRequest(id, audioList.get(position).vod_id, name);
        // The new name goes to the callback as well as into the request.
        new RenameVodCallback(this, this, showLoading, name).execute(new ChangeVodNameRequest[] { request });
    }

    /**
     * Sends the current audio order as a comma separated id list, for example "3,7,12".
     */
    void savePrivateRadioVodOrder(ArrayList<MyPrivateRadioVodListResponse.PrivateRadioVod> list) {
        // An empty list sends nothing. The loop puts a comma after every id, so for 3, 7 and 12 it
        // builds "3,7,12,", and substring drops the final comma.
        if (list.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i).vod_id);
                sb.append(",");
            }
            PrivateFmAudioListRequest request = new PrivateFmAudioListRequest(radioId,
                    sb.toString().substring(0, sb.toString().length() - 1), SORT_TYPE);
            new VodSortCallback(this, this).execute(new PrivateFmAudioListRequest[] { request });
        }
    }

    private void moveProgramToTop(int position) {
        // position must index programList. The request carries only the program id, and the moved
        // row is remembered in topProgramIndex.
        topProgramIndex = position;
        UpTopProgramRequest request = new UpTopProgramRequest(programList.get(position).fm_programme_id);
        new PrivateRadioTopProgramCallback(this, this, true).execute(new UpTopProgramRequest[] { request });
    }

    /**
     * Sets both play-all labels to the count, the part from index 4 on drawn grey at 12 dp.
     */
    private void updatePlayAllText(int count) {
        // The grey, smaller span runs from character 4 to the end, so the formatted string must be
        // at least four characters long. Both labels get the same SpannableString.
        String playAll = getString(R.string.common_play_all, count);
        SpannableString ss = new SpannableString(playAll);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#bdbdbd")), 4, playAll.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(this, 12.0f)), 4, playAll.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        playAllText.setText(ss);
        floatPlayAllText.setText(ss);
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            // Order matters here. The vod id is read from audioList before that row is removed.
            // Integer.valueOf makes remove take the object form, removing the id by value, not the
            // element at index vod_id.
            case 285212674: // Audios deleted
                showToast(R.string.my_private_radio_detail_delete_vod_success);
                detailChanged = true;
                audioIds.remove(Integer.valueOf(audioList.get(deletePosition).vod_id));
                audioList.remove(deletePosition);
                // The play-all label shows the decremented total. For example, 40 becomes 39
                // without reloading.
                totalCount--;
                // Later rows shift up by one, so the next page is loaded through the callback that
                // skips rows already held.
                loadingMore = true;
                updatePlayAllText(totalCount);
                if (audioList.size() > 0) {
                    audioAdapter.updateData(audioList, listMode);
                } else {
                    // Hiding the header's play-all row also keeps onScroll from showing its
                    // floating copy.
                    playAllLayout.setVisibility(View.GONE);
                    if (emptyList.size() == 0) {
                        EmptyType emptyType = new EmptyType();
                        emptyType.setViewtype(2);
                        emptyList.add(emptyType);
                    } else {
                        // The one placeholder entry is reused across deletions, with its view type
                        // set to 2 each time.
                        emptyList.get(0).setViewtype(2);
                    }
                    audioAdapter.updateData(emptyList, listMode);
                }
                break;
            case 285212675: // Deleting audios failed
                showToast(R.string.my_private_radio_detail_delete_vod_failed);
                break;
            // PopMenuDialog sends the chosen item's value to basicHandler, so the menu's choices
            // arrive here as message codes.
            case PopMenuDialog.FORWARD:
                forwardRadio();
                break;
            case PopMenuDialog.BATCH_ADD:
                // Batch add opens only when the radio has at least one audio.
                if (!isProgramType && totalCount != 0) {
                    // Batch adding targets this radio, with source type 80 passed along unchanged.
                    Intent intent = new Intent(this, BatchAddVodActivity.class);
                    intent.putExtra(IntentExtras.EXTRA_SOURCE_TYPE, 80);
                    intent.putExtra(IntentExtras.EXTRA_TARGET_ID, radioId);
                    startActivity(intent);
                } else {
                    showToast(R.string.my_private_radio_radio_the_program_not_have_vod);
                }
                break;
            default:
                break;
        }
        // The base class still gets every message after the cases above, including the ones
        // handled here.
        super.processMessage(msg);
    }

    @Override
    protected void customOnClick(View v) {
        switch (v.getId()) {
            case R.id.title_left1:
                onBackPressed();
                break;
            case R.id.title_right2:
                // The play screen opens only when some play type is set; otherwise the button does
                // nothing.
                if (AppPrefs.getPlayType() != EnumPlayType.PLAYTYPE_NONE) {
                    PlayOperationHelper.gotoPlayActivity(this);
                }
                break;
            case R.id.my_program_rela:
                // Tapping the header before the radio info has loaded does nothing.
                if (radioData != null) {
                    Intent intent = new Intent(this, PrivateRadioInroActivity.class);
                    intent.putExtra(IntentExtras.PRIVATE_RADIO, radioData);
                    startActivity(intent);
                }
                break;
            case R.id.my_program_detail_radio_performer:
                // The owner id from the loaded radio wins, and the intent's ownerId is used only
                // before it arrives.
                ActivityLauncher.openUserForeground(this, radioData != null ? radioData.owner.userid : ownerId);
                break;
            case R.id.my_program_detail_control_view:
                if (detailType == DETAIL_TYPE_OWNER) {
                    Intent controlIntent = new Intent(this, PrivateRadioControlActivity.class);
                    // The owner's control screen receives the whole radio serialised. Its answer
                    // comes back to onActivityResult under controlRequestCode.
                    controlIntent.putExtra(IntentExtras.PAGE_MODE, 82198);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(IntentExtras.DETAIL_DATA, radioData);
                    controlIntent.putExtras(bundle);
                    startActivityForResult(controlIntent, controlRequestCode);
                } else {
                    shareRadio();
                }
                break;
            case R.id.my_program_detail_share:
                if (detailType == DETAIL_TYPE_OWNER) {
                    shareRadio();
                } else {
                    forwardRadio();
                }
                break;
            case R.id.my_program_detail_more:
                // The item values come back through basicHandler as message codes that
                // processMessage handles.
                if (detailType == DETAIL_TYPE_OWNER) {
                    // The owner's menu offers forward and batch add; a visitor's menu offers batch
                    // add only.
                    PopMenuDialog.getInstance().show(this, new int[] { PopMenuDialog.FORWARD, PopMenuDialog.BATCH_ADD }, basicHandler);
                } else {
                    PopMenuDialog.getInstance().show(this, new int[] { PopMenuDialog.BATCH_ADD }, basicHandler);
                }
                break;
            case R.id.my_program_detail_edit_add:
                if (isProgramType) {
                    onAddProgramClick();
                } else {
                    onAddVodClick();
                }
                break;
            case R.id.my_program_detail_edit_control:
                // Edit mode allows dragging, deleting and renaming audios; adding is disabled
                // meanwhile. Each drop already saves the new order.
                editMode = !editMode;
                // Drag sorting is possible only while edit mode is on; initViews starts it
                // switched off.
                listView.setDragEnabled(editMode);
                if (editMode) {
                    editControlView.setText(R.string.my_private_radio_detail_edit_ready);
                    editAddView.setTextColor(getResources().getColor(R.color.color_999999));
                } else {
                    editControlView.setText(R.string.my_private_radio_detail_edit);
                    editAddView.setTextColor(getResources().getColor(R.color.color_333333));
                }
                // The add button is greyed and disabled for as long as edit mode lasts, then
                // restored.
                editAddView.setEnabled(!editMode);
                if (audioAdapter != null) {
                    audioAdapter.setEditMode(editMode);
                }
                break;
            default:
                break;
        }
    }

    private void shareRadio() {
        MyPrivateRadioResponse.UserFm userFm = radioData.user_fm;
        // The share title is the owner's nickname and the radio name joined by a slash, for
        // example "owner/radio". The link is the share base URL followed by the radio's
        // user_fm_id.
        ShareUtil.share(ShareType.SharePrivateFm, this, radioData.owner.nickname + "/" + userFm.fm_name, userFm.recommendation,
                userFm.cover_base_url, ApiUrls.SHARE_PRIVATE_FM_URL + userFm.user_fm_id, shareListener);
    }

    private void forwardRadio() {
        // Forwarding needs a logged-in account; without one only a toast appears.
        if (AccountManager.isLogin()) {
            Forward forward = new Forward();
            forward.setForwardId(radioData.user_fm.user_fm_id);
            forward.setForwardTitle(radioData.user_fm.fm_name);
            forward.setForwardCoverUrl(radioData.user_fm.cover_base_url);
            forward.setForwardNickName(radioData.owner.nickname);
            forward.setForwardType("userfm");
            forward.setForwardUrlType("userfm");
            SocialActions.openForward(this, forward);
        } else {
            showToast(R.string.discover_add_no_login);
        }
    }

    /**
     * Program rows open the program screen; the owner gets its edit view. Audio rows take no
     * action here.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The list puts its headers before the rows, so list position 1 with one header is
            // program index 0. Header taps give a negative index and are ignored.
            int index = position - listView.getHeaderViewsCount();
            if (isProgramType && index >= 0 && index < programList.size()) {
                openProgram(index, detailType == DETAIL_TYPE_OWNER ? DETAIL_TYPE_OWNER : PROGRAM_DETAIL_VISITOR);
            }
        }
    };

    private void openProgram(int index, int programDetailType) {
        // programPosition lets onActivityResult update this row when the program screen reports a
        // change. The program id is sent under two keys, and the radio's id under KEY_USER_FM_ID.
        programPosition = index;
        int programId = programList.get(index).fm_programme_id;
        Intent intent = new Intent(this, ProgramByRadioDetailActivity.class);
        intent.putExtra(IntentExtras.KEY_DETAIL_TYPE, programDetailType);
        intent.putExtra(IntentExtras.KEY_RADIO_ID, programId);
        intent.putExtra(IntentExtras.KEY_PROGRAMME_ID, programId);
        intent.putExtra(IntentExtras.KEY_USER_FM_ID, radioId);
        // A source type makes the program screen return its changed info.
        intent.putExtra(IntentExtras.KEY_SOURCE_TYPE, 1);
        startActivityForResult(intent, programRequestCode);
    }

    /**
     * Delete button of an audio row in edit mode.
     */
    @Override
    public void onItemDelete(int position) {
        // The removal itself happens in processMessage once the delete succeeds, using
        // deletePosition, so a second delete before the answer overwrites it.
        deletePosition = position;
        IntentExtras.removeVodFromRadio(this, radioId, audioList.get(position).vod_id, true, basicHandler);
    }

    /**
     * Edit button of a program row, shown to the owner only.
     */
    @Override
    public void onProgramEdit(int position) {
        // The edit button always opens the owner's view of the program, whatever detailType is.
        openProgram(position, DETAIL_TYPE_OWNER);
    }

    /**
     * Move-up button of a program row.
     */
    @Override
    public void onItemSort(int position) {
        moveProgramToTop(position);
    }

    /**
     * Rename button of an audio row in edit mode.
     */
    @Override
    public void onItemEdit(int position) {
        // The dialog's OK handler reaches the row through editPosition, and changeVodName indexes
        // audioList with it.
        editPosition = position;
        showEditDialog(R.string.my_private_radio_change_name_text_value, true);
    }

    @Override
    public void onAddVodClick() {
        if (detailType == DETAIL_TYPE_OWNER) {
            // Only the owner can add. The picker gets this radio's id and returns under
            // addVodRequestCode, where RESULT_VOD_CHANGED triggers a reload.
            Intent intent = new Intent(this, MyFavoriteVodActivity.class);
            intent.putExtra("key_to_add_vod_to_radio_or_program", 0x500);
            intent.putExtra(IntentExtras.RADIO_ID, radioId);
            // The ids already in the radio let the picker show them as selected.
            intent.putIntegerArrayListExtra(IntentExtras.VOD_IDS, audioIds);
            startActivityForResult(intent, addVodRequestCode);
        }
    }

    @Override
    public void onAddProgramClick() {
        if (detailType == DETAIL_TYPE_OWNER) {
            // Title 0 leaves the dialog's own title. With renameVod false, the buttons are the
            // ones that create a program.
            showEditDialog(0, false);
        }
    }

    /**
     * Shows the name dialog: renaming the audio at editPosition, or naming a new program. A title
     * of 0 keeps the layout's own title.
     */
    @SuppressLint("InflateParams")
    private void showEditDialog(int titleId, boolean renameVod) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_center_view_by_my_private_radio, null);
        if (titleId != 0) {
            TextView title = (TextView) dialogView.findViewById(R.id.dialog_add_title_text_value);
            title.setText(titleId);
        }
        EditText editText = (EditText) dialogView.findViewById(R.id.dialog_ceter_view_edit_private_radio_text);
        CommonDialog.Builder builder = new CommonDialog.Builder(this).setView(dialogView);
        // The rename and create flows differ only in their button listeners. Each OK listener gets
        // the EditText to read the name from.
        if (renameVod) {
            builder.setNegativeButton(getResources().getString(R.string.cancel), new EmptyClickListener(this))
                    .setPositiveButton(getResources().getString(R.string.ok), new ConfirmAddVodClickListener(this, editText));
        } else {
            builder.setNegativeButton(getResources().getString(R.string.cancel), new PrivateRadioDialogCancelListener(this))
                    .setPositiveButton(getResources().getString(R.string.ok), new PrivateRadioEditDialogClickListener(this, editText));
        }
        // mAlertDialog is the field kept by the base activity.
        mAlertDialog = builder.create();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mAlertDialog.getWindow().getAttributes();
        // The dialog width is 70% of the display width.
        lp.width = (int) (display.getWidth() * 0.7);
        mAlertDialog.getWindow().setAttributes(lp);
        mAlertDialog.show();
    }

    /**
     * Download icon of an audio row: an audio already in the cache only gets a toast; otherwise
     * its download starts under this radio's id.
     */
    @Override
    public void listenerMethod(int code, String result, int vodId) {
        // The cache is checked under this radio's id, the same id a new download is started with.
        if (SocialActions.isInCache(radioId, vodId)) {
            Toast.makeText(this, R.string.download_downloaded_audio, Toast.LENGTH_SHORT).show();
        } else {
            // radioData must be loaded, because the owner's user id goes with the download.
            new DownloadProgramLoader(this, basicHandler).onUpdateUi("audioOfProgramme", radioId, radioId, vodId, 65794,
                    radioData.owner.userid);
        }
    }

    /**
     * Pull to refresh is switched off in initViews, so nothing calls for a refresh.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Programs page by nextPage. Audios go through loadMoreVods after a deletion and by
        // nextPage otherwise.
        if (isProgramType) {
            loadPrograms(radioId, nextPage, PAGE_SIZE, true);
        } else if (loadingMore) {
            // After a deletion the next page starts within the rows already held.
            loadMoreVods(radioId, audioList.size() / PAGE_SIZE + 1, PAGE_SIZE, true);
        } else {
            loadVods(radioId, nextPage, PAGE_SIZE, true);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Both rows are measured in window coordinates. For example, with the title's top at 0 and
        // its height 96, the floating row appears once the header row's top is at 96 or above.
        int[] playAllLocation = new int[2];
        int[] titleLocation = new int[2];
        playAllLayout.getLocationInWindow(playAllLocation);
        titleLayout.getLocationInWindow(titleLocation);
        // Once the header's play-all row scrolls up to the bottom of the title bar, the title
        // turns solid and the floating copy of the row takes its place. Scrolling back reverses
        // this.
        if (playAllLayout.getVisibility() == View.VISIBLE && playAllLocation[1] <= titleLocation[1] + titleLayoutHeight) {
            titleLayout.setBackgroundColor(getResources().getColor(R.color.color_1fa7cb));
            floatPlayAllLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            floatPlayAllLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time the window gains focus the height is read again, so later layout changes are
        // picked up.
        if (hasFocus) {
            // The title height is only known after layout.
            titleLayoutHeight = titleLayout.getHeight();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code has its own case. Codes this screen did not issue go to the share SDK.
        switch (requestCode) {
            case controlRequestCode:
                if (resultCode == Activity.RESULT_OK) {
                    // The edited radio comes back whole; a changed kind reloads the list as
                    // programs or audios.
                    radioData = (MyPrivateRadioResponse.MyPrivateRadio) data.getExtras().getSerializable(IntentExtras.EXTRA_DATA);
                    detailChanged = true;
                    if (data.getBooleanExtra(IntentExtras.EXTRA_FM_TYPE_CHANGED, false)) {
                        // fm_type 1 marks a program radio; any other value lists audios. Paging is
                        // re-enabled because the list starts again from the first page.
                        isProgramType = radioData.user_fm.fm_type == 1;
                        listView.setPullLoadEnable(true);
                        if (isProgramType) {
                            loadPrograms(radioId, firstPage, PAGE_SIZE, true);
                        } else {
                            loadVods(radioId, firstPage, PAGE_SIZE, true);
                        }
                    }
                    // The header is rebuilt from the returned radio whether or not its kind
                    // changed.
                    updateRadioInfoView();
                } else if (resultCode == 273) {
                    // The radio was deleted: the list screen removes it.
                    setResult(273, new Intent(this, PrivateRadioListActivity.class));
                    // The screen closes right away and hands code 273 on to the list screen.
                    finish();
                }
                break;
            case addVodRequestCode:
                if (resultCode == IntentExtras.RESULT_VOD_CHANGED) {
                    // The picker already added and removed the audios; the first page is reloaded
                    // and the labels are rebuilt from the new count.
                    detailChanged = true;
                    // The reload starts from page 1, so the after-deletion paging no longer
                    // applies. The labels stay blank until the new count arrives.
                    loadingMore = false;
                    playAllText.setText("");
                    floatPlayAllText.setText("");
                    listView.setPullLoadEnable(true);
                    loadVods(radioId, firstPage, PAGE_SIZE, true);
                }
                break;
            case programRequestCode:
                if (resultCode == 2321) {
                    // The program was deleted; the program list is reloaded.
                    programAdded = true;
                    listView.setPullLoadEnable(true);
                    loadPrograms(radioId, firstPage, PAGE_SIZE, true);
                } else if (resultCode == IntentExtras.VOD_CHANGE_INFO_SUCCESS && programPosition >= 0
                        && programPosition < programList.size()) {
                    Programs program = programList.get(programPosition);
                    // The audio count and acl fall back to the row's current values when their
                    // extras are missing.
                    program.setAudio_num(data.getIntExtra("private_radio_program_audio_num", program.getAudio_num()));
                    program.setProgramme_name(data.getStringExtra("program_change_info_name"));
                    program.setAcl(data.getIntExtra("private_radio_program_change_info_acl", program.getAcl()));
                    program.setCover_url(data.getStringExtra("private_radio_program_change_info_cover"));
                    detailChanged = true;
                    // Only this row's fields change, so the adapter is refilled from programList
                    // without a new request.
                    audioAdapter.updateData(programList, listMode);
                }
                break;
            default:
                // The share SDK needs these results to finish flows it started, such as the share
                // begun in shareRadio.
                UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
                break;
        }
        // The base class receives every result after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * After any change the radio list gets the new count, name, cover, acl and kind, and the name
     * of the first program or audio.
     */
    @Override
    public void onBackPressed() {
        // With no loaded radio or no change, Back behaves normally. Otherwise the list screen
        // receives the current total, name, cover, acl and kind.
        if (radioData != null && (detailChanged || programAdded || programMovedTop || isModifyPrivateRadioOrder)) {
            Intent intent = new Intent(this, PrivateRadioListActivity.class);
            intent.putExtra("audio_num", totalCount);
            intent.putExtra("change_info_name", radioData.user_fm.fm_name);
            intent.putExtra("change_info_cover", radioData.user_fm.cover_base_url);
            intent.putExtra("change_info_acl", radioData.user_fm.acl);
            intent.putExtra("change_info_fm_type", radioData.user_fm.fm_type);
            if (isProgramType) {
                // For a program radio the first program's name is sent with its count. For an
                // audio radio it is the first audio's name, and an empty list sends "".
                intent.putExtra("change_program_or_vod", programList.size() > 0 ? programList.get(0).programme_name : "");
                intent.putExtra("change_program_or_vod_size", totalCount);
            } else {
                intent.putExtra("change_program_or_vod", audioList.size() > 0 ? audioList.get(0).audio_name : "");
            }
            setResult(IntentExtras.RESULT_DETAIL_CHANGED, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cover view is released once the base teardown has run.
        releaseImageView(coverIcon);
    }
}
