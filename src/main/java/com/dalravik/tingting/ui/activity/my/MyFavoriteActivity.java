/*
 * Shows the user's favorites in five tabs: audio, album, FM, speech comments and specials. Each
 * tab keeps its own list of rows and its own PageState in pageStates, keyed by the FavoriteType
 * value. A tab change turns off edit mode and then either starts the tab's first load or
 * re-attaches its cached rows. CollectionPresenter pages the non-FM tabs by page number, while FM
 * first fetches every id through MyRadioPresenter and then requests the ids group by group from
 * idPages. Results arrive in onCollectionLoaded or onFavoriteListLoaded, and row actions from
 * listenerMethod go to FavoriteHelper, playback and menus with basicHandler, whose messages
 * processMessage handles.
 */
package com.dalravik.tingting.ui.activity.my;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.CommentSpeechInfo;
import com.dalravik.tingting.bean.FavoriteAlbumItem;
import com.dalravik.tingting.bean.FavoriteAudioItem;
import com.dalravik.tingting.bean.FavoriteMyRadioItem;
import com.dalravik.tingting.bean.FavoriteSpecialInfo;
import com.dalravik.tingting.bean.Forward;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.bean.UserInfo;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.favorite.FavoriteHelper;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.FavoriteType;
import com.dalravik.tingting.miniplayer.PopMenuDialog;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.presenter.CollectionPresenter;
import com.dalravik.tingting.presenter.MyRadioPresenter;
import com.dalravik.tingting.request.CommentdiggRequest;
import com.dalravik.tingting.response.CancelFavoriteResponse;
import com.dalravik.tingting.response.CollectionResponse;
import com.dalravik.tingting.ui.view.MyRadioView;
import com.dalravik.tingting.ui.view.CollectionView;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.CommentShowAdapter;
import com.dalravik.tingting.ui.adapter.FavoriteAdapter;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.AudioDownloadTask;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFavoriteActivity extends BaseOtherActivity implements AdapterView.OnItemClickListener,
        RadioGroup.OnCheckedChangeListener, OnTingTingListener, CollectionView, MyRadioView,
        PullToRefreshBase.OnRefreshListener2 {

    @Bind(R.id.group_favorite)
    RadioGroup mRadioGroup;
    @Bind(R.id.btn_favorite_clear)
    Button mDelete;
    @Bind(R.id.plist_favorite_listview)
    PullToRefreshListView mListView;
    @Bind(R.id.rbtn_favorite_special1)
    RadioButton vipSpecialButton;
    @Bind(R.id.rbtn_favorite_special2)
    RadioButton ordinarySpecialButton;
    /**
     * Loads paged lists for every tab except FM; it is created in handleCreate and is null before
     * that.
     */
    CollectionPresenter favoriteLoader;
    @Bind(R.id.txt_favorite_empty)
    TextView listEmpty;
    /**
     * Serves only the FM tab, which loads in two steps: the full id list first, then one group of
     * ids at a time.
     */
    private MyRadioPresenter fmRequester;
    /**
     * One PageState per tab, keyed by FavoriteType.getValue(); handleCreate adds all five entries,
     * and every paging method looks up the current tab here.
     */
    private Map<Integer, PageState> pageStates = new HashMap<Integer, PageState>();
    /**
     * FM ids in page-sized groups, built by splitIdsIntoPages, which only appends to this list;
     * loadFmPage sends the group at pageIndex.
     */
    private ArrayList<ArrayList<Integer>> idPages = new ArrayList<ArrayList<Integer>>();
    /**
     * Used only by the FM tab: pageCount is how many id groups splitIdsIntoPages produced, and
     * pageIndex is the group loadFmPage sends next, moved forward in onFavoriteListLoaded.
     */
    private int pageCount = 0, pageIndex = 0;

    /**
     * Rows for each tab stay in memory across tab switches, so returning to a loaded tab
     * re-attaches them instead of requesting again. Several methods cast these lists to
     * ArrayList<?>, which holds because they are created as ArrayList.
     */
    private List<FavoriteAudioItem> audioItems = new ArrayList<FavoriteAudioItem>();
    private List<FavoriteAlbumItem> albumItems = new ArrayList<FavoriteAlbumItem>();
    private ArrayList<FavoriteMyRadioItem> fmItems = new ArrayList<>();
    private List<FavoriteSpecialInfo> specialItems = new ArrayList<>();

    /**
     * Rows of the speech tab, shown through commentAdapter rather than the shared FavoriteAdapter.
     */
    List<CommentSpeechInfo> commentItems = new ArrayList<>();

    /**
     * One flag for the whole screen, not one per tab; every tab switch turns it off.
     */
    private boolean editMode = false;
    FavoriteType favoriteType = FavoriteType.FAVORITETYPE_AUDIO;
    /**
     * True while showLoading's blocking dialog is up; hideLoading reads it to choose between
     * dismissing that dialog and ending the pull-to-refresh animation.
     */
    private boolean progressShown = false;

    private FavoriteAdapter adapter;
    CommentShowAdapter commentAdapter;

    /**
     * Gate for listenerMethod: it is cleared on entry, and while it is false every row action is
     * ignored; listenerMethod never sets it back itself.
     */
    boolean clickEnabled = true;

    /**
     * Holds the speech id of the comment being played. 0 means nothing is playing.
     */
    private int playingSpeechId = 0;

    /**
     * Speech ids already digged. The map is handed to commentAdapter by reference as its peaked
     * map, and diggComment skips any id present here.
     */
    Map<Integer, Boolean> diggedComments = new HashMap<Integer, Boolean>();
    private Map<Integer, Boolean> diggingComments = new HashMap<>();
    /**
     * Allows one digg request at a time: diggComment sets it and sends nothing while it is true.
     */
    boolean diggingInProgress = false;

    /**
     * The clear button only opens the confirmation dialog; the dialog's button listeners decide
     * what follows.
     */
    @OnClick(R.id.btn_favorite_clear)
    @Override
    protected void onCustomClick(View view) {
        switch (view.getId()) {
            case R.id.btn_favorite_clear:
                showClearDialog();
                break;
        }
    }

    @Override
    public View initContentView() {
        return getContentView(R.layout.activity_favorite);
    }

    /**
     * Order matters. initListeners installs the check listener, and pageStates and both presenters
     * must exist before the first radio button is checked. That check goes through
     * onCheckedChanged into refreshList and loadMore, which read them.
     */
    @Override
    public void handleCreate() {
        initListeners();
        setRightTextVisibility(View.VISIBLE);
        setRightTextContent(R.string.myfavorite_edit);
        setCenterViewContent(R.string.myfavorite);
        setRightTextColor(R.color.favorite_edit_color);
        favoriteLoader = new CollectionPresenter(this);
        fmRequester = new MyRadioPresenter(this);
        pageStates.put(FavoriteType.FAVORITETYPE_AUDIO.getValue(), new PageState());
        pageStates.put(FavoriteType.FAVORITETYPE_ALBUM.getValue(), new PageState());
        pageStates.put(FavoriteType.FAVORITETYPE_FM.getValue(), new PageState());
        pageStates.put(FavoriteType.FAVORITETYPE_SPEECK.getValue(), new PageState());
        pageStates.put(FavoriteType.FAVORITETYPE_SPECIAL.getValue(), new PageState());

        ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
    }

    /**
     * The title bar's right text toggles edit mode. updateEditState can force it back off when the
     * current tab has no rows.
     */
    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        editMode = !editMode;
        updateEditState();
    }

    /**
     * currentId and currentPosition record the row last opened from the list, so onResume can
     * check it again. commentPosition is the speech row whose more menu was opened, and
     * processMessage reads it.
     */
    private int currentId, currentPosition, commentPosition;
    /**
     * Set when a row leaves this screen for playback or a detail page; onResume then rechecks that
     * one row and clears the flag.
     */
    private boolean needRefresh = false;

    /**
     * On return from a row's playback or detail screen, the local cache record for that row
     * decides whether it was unfavorited there. The lookup uses the current type and currentId. If
     * it was unfavorited, the row at currentPosition is dropped. Example: open album index 3,
     * unfavorite it on the detail page, come back, and albumItems loses index 3.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            List<FavoriteItem> items = LocalCacheDao.getInstance(this).getFavoriteRecordsByTypeId(favoriteType.getValue(), currentId);
            if (null != items && items.size() > 0) {
                FavoriteItem item = items.get(0);
                // Audio, album and special removals also rebase paging through
                // updatePageAfterLoad. FM pages through idPages and skips that step.
                switch (favoriteType) {
                    case FAVORITETYPE_AUDIO:
                        if (!item.isFavorite()) {
                            audioItems.remove(currentPosition);
                            updatePageAfterLoad((ArrayList<?>) audioItems);
                            showEmptyIfNeeded((ArrayList<?>) audioItems);
                        }
                        break;

                    case FAVORITETYPE_ALBUM:
                        if (!item.isFavorite()) {
                            albumItems.remove(currentPosition);
                            updatePageAfterLoad((ArrayList<?>) albumItems);
                            showEmptyIfNeeded((ArrayList<?>) albumItems);
                        }
                        break;

                    case FAVORITETYPE_FM:
                        if (!item.isFavorite()) {
                            fmItems.remove(currentPosition);
                            showEmptyIfNeeded(fmItems);
                        }
                        break;

                    case FAVORITETYPE_SPECIAL:
                        if (!item.isFavorite()) {
                            specialItems.remove(currentPosition);
                            updatePageAfterLoad((ArrayList<?>) specialItems);
                            showEmptyIfNeeded((ArrayList<?>) specialItems);
                        }
                        break;
                    default:
                        break;
                }
                adapter.notifyDataSetChanged();
            }
        }

        // Cleared on every resume, so a later resume does not recheck a stale row.
        needRefresh = false;
        // The page start reported here pairs with the page end reported in onPause under the same
        // page name.
        MobclickAgent.onPageStart("MyFavoriteActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyFavoriteActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * updateTabsForVip reads vip_level from the user info, so AccountManager.getUserInfo() must
     * return an object here.
     */
    private void initListeners() {
        mListView.setOnRefreshListener(this);
        mListView.setOnItemClickListener((android.widget.AdapterView.OnItemClickListener) this);
        updateTabsForVip(AccountManager.getUserInfo());
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * favoriteType is set before anything else because updateEditState and refreshList both act on
     * the current type. Edit mode is turned off on every switch. Both special buttons lead to the
     * same tab, and only one of them is visible for a given account type.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbtn_favorite_audio:
                favoriteType = FavoriteType.FAVORITETYPE_AUDIO;
                editMode = false;
                updateEditState();
                refreshList();
                break;

            case R.id.rbtn_favorite_album:
                favoriteType = FavoriteType.FAVORITETYPE_ALBUM;
                editMode = false;
                updateEditState();
                refreshList();
                break;

            case R.id.rbtn_favorite_fm:
                favoriteType = FavoriteType.FAVORITETYPE_FM;
                editMode = false;
                updateEditState();
                refreshList();
                break;

            case R.id.rbtn_favorite_special1:
            case R.id.rbtn_favorite_special2:
                favoriteType = FavoriteType.FAVORITETYPE_SPECIAL;
                editMode = false;
                updateEditState();
                refreshList();
                break;
            case R.id.rbtn_favorite_speech:
                favoriteType = FavoriteType.FAVORITETYPE_SPEECK;
                editMode = false;
                updateEditState();
                refreshList();
                break;
        }
    }

    /**
     * Handles one page for the current tab. updatePageState decides whether another page may
     * follow and advances pageNumber, then appendPage merges the rows. The tab is marked loaded
     * only at the very end, which is why the album and special cases can still test loaded to spot
     * their first page.
     */
    @Override
    public void onCollectionLoaded(CollectionResponse response) {
        dismissDlg();
        mListView.onRefreshComplete();
        PageState state = pageStates.get(favoriteType.getValue());
        switch (favoriteType) {
            case FAVORITETYPE_AUDIO:
                updatePageState(response.data.audioList.size(), state);
                appendPage(state, response.data.audioList, audioItems);
                // The shared FavoriteAdapter is built with the type of whichever tab creates it
                // first. Later tabs reuse it and only swap its rows through the setters.
                if (adapter == null) {
                    adapter = new FavoriteAdapter(MyFavoriteActivity.this, favoriteType);
                    adapter.setListener(MyFavoriteActivity.this);
                    mListView.setAdapter(adapter);
                }
                adapter.setAudioItems(audioItems);
                adapter.notifyDataSetChanged();
                // The empty text is registered only when the tab has no rows after the merge.
                if (audioItems.size() == 0) mListView.setEmptyView(listEmpty);
                break;
            case FAVORITETYPE_ALBUM:
                updatePageState(response.data.albumList.size(), state);
                appendPage(state, response.data.albumList, albumItems);
                if (adapter == null) {
                    adapter = new FavoriteAdapter(MyFavoriteActivity.this, favoriteType);
                    adapter.setListener(MyFavoriteActivity.this);
                }
                // The tab's first page puts the shared adapter back in place of the comment one.
                if (!state.loaded) mListView.setAdapter(adapter);
                adapter.setAlbumItems(albumItems);
                adapter.notifyDataSetChanged();
                if (albumItems.size() == 0) mListView.setEmptyView(listEmpty);
                break;
            case FAVORITETYPE_SPECIAL:
                updatePageState(response.data.specialList.size(), state);
                appendPage(state, response.data.specialList, specialItems);
                if (adapter == null) {
                    adapter = new FavoriteAdapter(MyFavoriteActivity.this, favoriteType);
                    adapter.setListener(MyFavoriteActivity.this);
                }
                // The tab's first page puts the shared adapter back in place of the comment one.
                if (!state.loaded) mListView.setAdapter(adapter);
                adapter.setSpecialItems(specialItems);
                adapter.notifyDataSetChanged();
                if (specialItems.size() == 0) mListView.setEmptyView(listEmpty);
                break;
            case FAVORITETYPE_SPEECK:
                updatePageState(response.data.commentList.size(), state);
                appendPage(state, response.data.commentList, commentItems);
                // Speech rows use their own adapter, which gets diggedComments as its peaked map;
                // it is attached to the list only when it is first created, and later attaches
                // happen in refreshList.
                if (commentAdapter == null) {
                    commentAdapter = new CommentShowAdapter(MyFavoriteActivity.this);
                    commentAdapter.setListener(MyFavoriteActivity.this);
                    commentAdapter.setPeakedMap(diggedComments);
                    mListView.setAdapter(commentAdapter);
                }
                commentAdapter.setComments(commentItems);
                commentAdapter.notifyDataSetChanged();
                if (commentItems.size() == 0) mListView.setEmptyView(listEmpty);
                break;
        }
        // Once loaded is set, refreshList re-attaches the cached rows for this tab instead of
        // requesting again.
        pageStates.get(favoriteType.getValue()).loaded = true;
    }

    /**
     * A page shorter than pageSize is treated as the last one, so pull-up is disabled and
     * pageNumber stays. A full page enables pull-from-end and advances pageNumber for the next
     * request. Example with pageSize 20: 20 rows on page 1 give PULL_FROM_END and pageNumber 2,
     * while 7 rows give DISABLED.
     */
    private void updatePageState(int count, PageState pageState) {
        if (count < pageState.pageSize) {
            pageState.mode = PullToRefreshBase.Mode.DISABLED;
            mListView.setMode(pageState.mode);
        } else {
            pageState.mode = PullToRefreshBase.Mode.PULL_FROM_END;
            mListView.setMode(pageState.mode);
            pageState.pageNumber++;
        }
    }

    /**
     * Answer to loadFavoriteIds. A new FavoriteAdapter showing fmItems replaces the shared one and
     * is attached at once. With no ids, the tab is marked loaded, pull-up is disabled and the
     * dialog is dismissed. Otherwise FavoriteListRefreshRunnable starts on a new thread with the
     * ids, and the tab is marked loaded before any rows arrive.
     */
    @Override
    public void onFavoriteIdsLoaded(List<Integer> fmids) {
        PageState pageState = pageStates.get(favoriteType.getValue());
        adapter = new FavoriteAdapter(MyFavoriteActivity.this, favoriteType);
        adapter.setFmItems(fmItems);
        adapter.setListener(MyFavoriteActivity.this);
        mListView.setAdapter(adapter);
        // A null id list and an empty one are treated alike.
        if (null == fmids || fmids.size() == 0) {
            showEmptyIfNeeded(fmItems);
            pageState.mode = PullToRefreshBase.Mode.DISABLED;
            mListView.setMode(pageState.mode);
            pageStates.get(favoriteType.getValue()).loaded = true;
            dismissDlg();
        } else {
            Thread thread = new Thread(new FavoriteListRefreshRunnable(
                    MyFavoriteActivity.this, fmids));
            thread.start();
            pageStates.get(favoriteType.getValue()).loaded = true;
        }
    }

    /**
     * Appends one FM page. A short page disables pull-up. A full page enables pull-up and advances
     * pageIndex, unless pageIndex is already on the last group. Example: with pageCount 3 and
     * pageIndex 0, 20 rows give PULL_FROM_END and pageIndex 1; at pageIndex 2, a full page
     * disables pull-up.
     */
    @Override
    public void onFavoriteListLoaded(List<FavoriteMyRadioItem> items) {
        mListView.onRefreshComplete();
        PageState pageState = pageStates.get(favoriteType.getValue());
        if (items.size() < pageState.pageSize) {
            pageState.mode = PullToRefreshBase.Mode.DISABLED;
            mListView.setMode(pageState.mode);
        } else {
            if (pageIndex != pageCount - 1) {
                pageState.mode = PullToRefreshBase.Mode.PULL_FROM_END;
                mListView.setMode(pageState.mode);
                pageIndex++;
            } else {
                pageState.mode = PullToRefreshBase.Mode.DISABLED;
                mListView.setMode(pageState.mode);
            }
        }
        fmItems.addAll(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * The dialog is dismissed whatever the result. On success (succ == 1), every row of the
     * current tab is dropped, not a single one, and the empty view is registered; any other value
     * leaves the list as it was.
     */
    @Override
    public void onFavoriteCanceled(CancelFavoriteResponse response) {
        dismissDlg();
        if (response.data.succ == 1) {
            // 去除item
            switch (favoriteType) {
                case FAVORITETYPE_AUDIO:
                    audioItems.clear();
                    adapter.notifyDataSetChanged();
                    showEmptyIfNeeded((ArrayList<?>) audioItems);
                    break;
                case FAVORITETYPE_ALBUM:
                    albumItems.clear();
                    adapter.notifyDataSetChanged();
                    showEmptyIfNeeded((ArrayList<?>) albumItems);
                    break;
                case FAVORITETYPE_FM:
                    fmItems.clear();
                    adapter.notifyDataSetChanged();
                    showEmptyIfNeeded(fmItems);
                    break;
                case FAVORITETYPE_SPECIAL:
                    specialItems.clear();
                    adapter.notifyDataSetChanged();
                    showEmptyIfNeeded((ArrayList<?>) specialItems);
                    break;
                case FAVORITETYPE_SPEECK:
                    commentItems.clear();
                    commentAdapter.notifyDataSetChanged();
                    showEmptyIfNeeded((ArrayList<?>) commentItems);
                    break;
            }
        }
    }

    @Override
    public void showLoading() {
        progressShown = true;
        showProgressDlg();
    }

    /**
     * Pairs with showLoading through progressShown: if the blocking dialog was shown, it is
     * dismissed; otherwise the call ends a pull-to-refresh in progress.
     */
    @Override
    public void hideLoading() {
        if (progressShown) {
            progressShown = false;
            dismissDlg();
        } else {
            mListView.onRefreshComplete();
        }
    }

    /**
     * Only message is toasted; type is not shown.
     */
    @Override
    public void showError(String type, String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(TTApplication.getInstance(), message);
        }
    }

    /**
     * Runs after the base class has handled the message. FORWARD and FAVORITED act on the row of
     * commentItems at commentPosition, which listenerMethod stores when it opens the more menu, so
     * that row must still exist.
     */
    @Override
    protected void processMessage(Message msg) {
        super.processMessage(msg);
        switch (msg.what) {
            case PopMenuDialog.FORWARD:
                CommentSpeechInfo commSpeech = commentItems.get(commentPosition);
                // Forwarding needs a login; otherwise a long toast is shown and nothing is
                // forwarded.
                if (AccountManager.isLoggedIn()) {
                    Forward forward = new Forward();
                    forward.setForwardId(commSpeech.getSpeech_id());
                    forward.setForwardTitle(commSpeech.getAudio_text());
                    forward.setForwardCoverUrl(commSpeech.getFace());
                    forward.setForwardNickName(commSpeech.getNickname());
                    forward.setForwardType("speech");
                    forward.setForwardUrlType("speech");
                    SocialActions.openForward(this, forward);
                } else {
                    Toast.makeText(
                            this,
                            getString(R.string.discover_add_no_login),
                            Toast.LENGTH_LONG).show();
                }
                break;
            case PopMenuDialog.FAVORITED:
                CommentSpeechInfo unfavoriteSpeech = commentItems.get(commentPosition);
                // Built like the speech delete in listenerMethod: marked favorite, speech type,
                // the row index as sort order, and false as the last toggle argument.
                FavoriteItem favoriteItem = new FavoriteItem();
                favoriteItem.setId(unfavoriteSpeech.getSpeech_id());
                favoriteItem.setFavorite(true);
                favoriteItem.setType(FavoriteType.FAVORITETYPE_SPEECK);
                favoriteItem.setSortOrder(commentPosition);
                FavoriteHelper.toggleFavoriteAsync(
                        this, favoriteItem, basicHandler, false);
                break;

            // Both branches call startPlayer first. Both also clear the selected speech so no
            // row shows as playing.
            case 1052930:
                startPlayer();
                commentAdapter.setSelectedSpeechId(0);
                playingSpeechId = 0;
                commentAdapter.notifyDataSetChanged();
                break;
            case AudioDownloadTask.MSG_DOWNLOAD_FAIL:
                startPlayer();
                commentAdapter.setSelectedSpeechId(0);
                playingSpeechId = 0;
                commentAdapter.notifyDataSetChanged();
                Toast.makeText(this, R.string.get_audio_fail, Toast.LENGTH_SHORT)
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Drops the row at the item's sort order, which listenerMethod sets to the row position, from
     * the current tab's list. Audio, album, special and speech then rebase paging with
     * updatePageAfterLoad. When exactly 5 rows remain, the next page is requested at once to
     * refill the list. Example: 40 album rows with one removed leave 39, so pageNumber becomes 39
     * / 20 + 1 = 2 and pendingOffset becomes 1.
     */
    @Override
    public void cancelFavorite(FavoriteItem favoriteItem) {
        switch (favoriteType) {
            case FAVORITETYPE_AUDIO:
                FavoriteAudioItem audio = audioItems.get(favoriteItem.getSortOrder());
                audioItems.remove(audio);
                adapter.notifyDataSetChanged();
                updatePageAfterLoad((ArrayList<?>) audioItems);
                if (audioItems.size() == 5)
                    loadMore();
                showEmptyIfNeeded((ArrayList<?>) audioItems);
                break;
            case FAVORITETYPE_ALBUM:
                FavoriteAlbumItem album = albumItems.get(favoriteItem.getSortOrder());
                albumItems.remove(album);
                adapter.notifyDataSetChanged();
                updatePageAfterLoad((ArrayList<?>) albumItems);
                if (albumItems.size() == 5)
                    loadMore();
                showEmptyIfNeeded((ArrayList<?>) albumItems);
                break;
            case FAVORITETYPE_FM:
                FavoriteMyRadioItem fm = fmItems.get(favoriteItem.getSortOrder());
                fmItems.remove(fm);
                adapter.notifyDataSetChanged();
                // FM does not rebase a page number: it requests the next id group only when 5 rows
                // remain and the tab's saved mode is still PULL_FROM_END.
                if (fmItems.size() == 5 && pageStates.get(favoriteType.getValue()).mode == PullToRefreshBase.Mode.PULL_FROM_END)
                    loadFmPage();
                showEmptyIfNeeded(fmItems);
                break;
            case FAVORITETYPE_SPECIAL:
                FavoriteSpecialInfo special = specialItems.get(favoriteItem.getSortOrder());
                specialItems.remove(special);
                adapter.notifyDataSetChanged();
                updatePageAfterLoad((ArrayList<?>) specialItems);
                if (specialItems.size() == 5)
                    loadMore();
                showEmptyIfNeeded((ArrayList<?>) specialItems);
                break;
            case FAVORITETYPE_SPEECK:
                CommentSpeechInfo comment = commentItems.get(favoriteItem.getSortOrder());
                commentItems.remove(comment);
                commentAdapter.notifyDataSetChanged();
                updatePageAfterLoad((ArrayList<?>) commentItems);
                if (commentItems.size() == 5)
                    loadMore();
                showEmptyIfNeeded((ArrayList<?>) commentItems);
                break;
        }
    }

    /**
     * Routes row actions coming from both adapters. The first block runs for a delete on a
     * non-speech tab and for every speech action. Each accepted call posts a FavoriteFlagRunnable
     * 200 ms later.
     */
    @Override
    public void listenerMethod(int position, String action, int speechId) {
        if (clickEnabled) {
            clickEnabled = false;
            FavoriteItem favoriteItem = new FavoriteItem();
            favoriteItem.setType(favoriteType);
            favoriteItem.setFavorite(true);
            // Only the special tab passes false as the last argument to toggleFavoriteAsync; the
            // other deletes here pass true.
            favoriteItem.setSortOrder(position);
            // Every item of a speech row (peak, voice, more, face, delete) is handled below; only
            // the FM rows' detail arrow takes the else branch.
            if (action.equals("deleteId") || favoriteType == FavoriteType.FAVORITETYPE_SPEECK) {
                // This switch has no speech case; speech deletes are sent from the deleteId branch
                // further down.
                switch (favoriteType) {
                    case FAVORITETYPE_AUDIO:
                        // Audio favorites carry the vod id plus the album id as sub id; the other
                        // tabs set only an id.
                        FavoriteAudioItem audio = audioItems.get(position);
                        favoriteItem.setId(audio.getVod_id());
                        favoriteItem.setSubId(audio.getAlbum_id());
                        FavoriteHelper.toggleFavoriteAsync(this, favoriteItem,
                                basicHandler, true);
                        break;
                    case FAVORITETYPE_ALBUM:
                        favoriteItem.setId(albumItems.get(position).getAlbum_id());
                        FavoriteHelper.toggleFavoriteAsync(this, favoriteItem,
                                basicHandler, true);
                        break;
                    case FAVORITETYPE_FM:
                        favoriteItem.setId(fmItems.get(position).getFmId());
                        FavoriteHelper.toggleFavoriteAsync(this, favoriteItem,
                                basicHandler, true);
                        break;
                    case FAVORITETYPE_SPECIAL:
                        favoriteItem.setId(specialItems.get(position).getSpecial_id());
                        FavoriteHelper.toggleFavoriteAsync(this, favoriteItem,
                                basicHandler, false);
                        break;
                }
                if (favoriteType == FavoriteType.FAVORITETYPE_SPEECK) {
                    if (action.equals("peak")) {
                        diggComment(position, speechId);
                    } else if (action.equals("voice")) {
                        // Voice is a toggle across the whole list. With nothing playing, it plays
                        // this row's audio and marks the row selected. With any row playing, even
                        // a different one, it stops playback and clears the selection.
                        if (playingSpeechId == 0) {
                            playingSpeechId = speechId;
                            commentAdapter.setSelectedSpeechId(speechId);
                            IntentExtras.playUrl(commentItems.get(position)
                                    .getAudio_url(), basicHandler);
                            commentAdapter.notifyDataSetChanged();
                        } else {
                            IntentExtras.stop();
                            commentAdapter.setSelectedSpeechId(0);
                            playingSpeechId = 0;
                            commentAdapter.notifyDataSetChanged();
                        }
                    } else if (action.equals("more")) {
                        commentPosition = position;
                        // Presenter and BOKE accounts get the extra FAVORITED item.
                        int itemIds[] = (AccountManager.getCurrentAccountType() != AccountManager.AccountType.ACCOUNT_PRESENTER
                                && AccountManager.getCurrentAccountType() != AccountManager.AccountType.ACCOUNT_BOKE)
                                ? new int[]{PopMenuDialog.FORWARD} : new int[]{PopMenuDialog.FORWARD, PopMenuDialog.FAVORITED};

                        PopMenuDialog.getInstance().show(this, itemIds,
                                basicHandler);
                    } else if (action.equals("faceUrl")) {
                        ActivityLauncher.openUserForeground(this,
                                commentItems.get(position).getUserid());
                    } else if (action.equals("deleteId")) {
                        favoriteItem.setId(commentItems.get(position).getSpeech_id());
                        favoriteItem.setFavorite(true);
                        favoriteItem.setType(FavoriteType.FAVORITETYPE_SPEECK);
                        favoriteItem.setSortOrder(position);
                        FavoriteHelper.toggleFavoriteAsync(this, favoriteItem,
                                basicHandler, false);
                        // The size test runs on the list as it stands when the request is sent,
                        // before any local removal of this row.
                        if (commentItems.size() == 5)
                            loadMore();
                    }
                }
            } else {
                // Records the row and its FM id, and sets needRefresh, so onResume can check
                // whether it was unfavorited on the radio page.
                currentPosition = position;
                currentId = fmItems.get(position).getFmId();
                ActivityLauncher.openRadioFrequency(this, currentId);
                needRefresh = true;
            }
            basicHandler.postDelayed(new FavoriteFlagRunnable(this), 200L);
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase base) {

    }

    /**
     * Pull-up asks for the next id group on the FM tab and for the next page number on the other
     * tabs; pull-down does nothing.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase base) {
        if (favoriteType == FavoriteType.FAVORITETYPE_FM)
            loadFmPage();
        else
            loadMore();
    }

    /**
     * The adapter position is one ahead of the row index, so position 1 is row 0. Each tab stores
     * the row's id and index and sets needRefresh, so onResume can drop the row if it was
     * unfavorited while away.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        currentPosition = position - 1;
        switch (favoriteType) {
            case FAVORITETYPE_AUDIO:
                currentId = audioItems.get(currentPosition).getVod_id();
                int albumId = audioItems.get(currentPosition).getAlbum_id();
                // Example: album id 42 gives "album_42", and an album id of 0 gives an empty
                // string.
                String albumStr = albumId != 0 ? "album_" + albumId : "";
                PlayOperationHelper.toPlayVod(albumStr, currentId);
                EventTracker.getInstance().trackPlayOnline(this, "myCollection");
                break;

            case FAVORITETYPE_ALBUM:
                currentId = albumItems.get(currentPosition).getAlbum_id();
                // Albums of type 1 open the program page by program id; all other albums open the
                // album page by album id. Both use request code 6.
                if (albumItems.get(currentPosition).getAlbum_type() == 1) {
                    ActivityLauncher.openProgramDetailForResult(this, albumItems.get(currentPosition).getProgram_id(), 6);
                } else {
                    ActivityLauncher.openAlbumDetailForResult(this, currentId, 6);
                }
                break;
            case FAVORITETYPE_FM:
                currentId = fmItems.get(currentPosition).getFmId();
                PlayOperationHelper.toPlayLive(fmItems.get(position - 1)
                        .getFmId());
                EventTracker.getInstance().trackPlayLive(this, "myradio");
                break;
            case FAVORITETYPE_SPECIAL:
                currentId = specialItems.get(currentPosition).getSpecial_id();
                ActivityLauncher.openSpecialTopic(this, currentId);
                break;
        }
        needRefresh = true;
    }

    /**
     * Cuts the FM id list into groups of pageSize and appends them to idPages; the last group
     * takes the remainder. pageCount is the ceiling of idSize / pageSize, with a minimum of 1.
     * Example with 45 ids and pageSize 20: pageCount is 3, and the groups hold indexes 0–19, 20–39
     * and 40–44. With no ids, pageCount is 1 and one empty group is added.
     */
    final void splitIdsIntoPages(List<Integer> ids) {
        PageState pageState = pageStates.get(favoriteType.getValue());
        int idSize = ids.size();
        if (idSize <= pageState.pageSize) {
            pageCount = 1;
        } else {
            int remainder = idSize % pageState.pageSize == 0 ? 0 : 1;
            pageCount = (idSize / pageState.pageSize) + remainder;
        }
        int start = 0;
        int end;
        for (int i = 0; i < pageCount; i++) {
            // start holds the previous group's end, so every group after the first begins one past
            // it.
            start = i == 0 ? start : start + 1;
            end = (i != pageCount - 1) ? start + pageState.pageSize - 1
                    : idSize - 1;
            ArrayList<Integer> pageIds = new ArrayList<Integer>();
            for (int j = start; j <= end; j++) {
                LogUtil.d("id:" + String.valueOf(ids.get(j)));
                pageIds.add(ids.get(j));
            }
            idPages.add(pageIds);
            start = end;
        }
    }

    /**
     * Sends the group at pageIndex as one comma-joined string, so ids 3, 8 and 15 become "3,8,15";
     * the substring cuts the trailing comma. The group is expected to hold at least one id.
     */
    final void loadFmPage() {
        ArrayList<Integer> idsList = idPages.get(pageIndex);
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < idsList.size(); i++) {
            stringBuffer.append(idsList.get(i));
            stringBuffer.append(",");
        }
        String ids = stringBuffer.substring(0, stringBuffer.length() - 1);
        fmRequester.loadFavoriteList(ids);
    }

    /**
     * On a tab's first visit, this starts a load. After that, it restores the tab's saved pull
     * mode and re-attaches the cached rows without a request. setAdapter is called again because
     * the list may be showing the other adapter.
     */
    private void refreshList() {
        if (!pageStates.get(favoriteType.getValue()).loaded) {
            loadMore();
        } else {
            if (adapter != null) {
                mListView.setMode(pageStates.get(favoriteType.getValue()).mode);
                switch (favoriteType) {
                    case FAVORITETYPE_AUDIO:
                        adapter.setAudioItems(audioItems);
                        mListView.setAdapter(adapter);
                        break;
                    case FAVORITETYPE_ALBUM:
                        adapter.setAlbumItems(albumItems);
                        mListView.setAdapter(adapter);
                        break;
                    case FAVORITETYPE_FM:
                        adapter.setFmItems(fmItems);
                        mListView.setAdapter(adapter);
                        break;
                    case FAVORITETYPE_SPECIAL:
                        adapter.setSpecialItems(specialItems);
                        mListView.setAdapter(adapter);
                        break;
                }
            }

            if (favoriteType == FavoriteType.FAVORITETYPE_SPEECK && commentAdapter != null) {
                commentAdapter.setComments(commentItems);
                mListView.setAdapter(commentAdapter);
            }
        }
    }

    /**
     * Pull-up is enabled before the request. updatePageState or onFavoriteListLoaded then set the final
     * mode. FM first fetches the full id list, and its rows follow page by page.
     */
    private void loadMore() {
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        PageState pageState = pageStates.get(favoriteType.getValue());
        if (favoriteType == FavoriteType.FAVORITETYPE_FM) {
            fmRequester.loadFavoriteIds();
        } else {
            // pageNumber starts at 1, is advanced by updatePageState and is rebased by
            // updatePageAfterLoad after removals.
            favoriteLoader.loadCollection(favoriteType.getValue(),
                    pageState.pageNumber, pageState.pageSize);
        }
    }

    /**
     * Presenter and BOKE accounts see the sixth tab and vipSpecialButton; all others see
     * ordinarySpecialButton instead. Both special buttons lead to the same tab.
     */
    private void updateTabsForVip(UserInfo info) {

        // getChildAt(5) expects the radio group to hold at least six children. Ordinary and auth
        // accounts hide that child, while presenter and BOKE accounts show it.
        switch (AccountManager.accountTypeOfLevel(info.vip_level)) {
            case ACCOUNT_ORDINARY:
                mRadioGroup.getChildAt(5).setVisibility(View.GONE);
                vipSpecialButton.setVisibility(View.GONE);
                ordinarySpecialButton.setVisibility(View.VISIBLE);
                break;
            case ACCOUNT_AUTH:
                mRadioGroup.getChildAt(5).setVisibility(View.GONE);
                vipSpecialButton.setVisibility(View.GONE);
                ordinarySpecialButton.setVisibility(View.VISIBLE);
                break;
            case ACCOUNT_PRESENTER:
                mRadioGroup.getChildAt(5).setVisibility(View.VISIBLE);
                vipSpecialButton.setVisibility(View.VISIBLE);
                ordinarySpecialButton.setVisibility(View.GONE);
                break;
            case ACCOUNT_BOKE:
                mRadioGroup.getChildAt(5).setVisibility(View.VISIBLE);
                vipSpecialButton.setVisibility(View.VISIBLE);
                ordinarySpecialButton.setVisibility(View.GONE);
                break;
            default:
                new IllegalArgumentException("current account status is guess");
        }
    }

    // 点赞
    private void diggComment(int position, int speechId) {
        if (diggedComments.get(speechId) == null
                && diggingComments.get(speechId) == null && !diggingInProgress) {
            diggingInProgress = true;
            CommentdiggRequest request = new CommentdiggRequest(speechId);
            FavoriteCommentDiggCallback callback = new FavoriteCommentDiggCallback(
                    MyFavoriteActivity.this, MyFavoriteActivity.this,
                    false, speechId, position);
            callback.execute(request);
        }
    }

    /**
     * The dialog is stored in mAlertDialog, and its cancel and confirm buttons each get a listener
     * holding this activity.
     */
    private void showClearDialog() {
        mAlertDialog = new CommonDialog.Builder(this).setMessage(R.string.favorite_delete_clear)
                .setNegativeButton(R.string.cancel, new FavoriteDialogCancelListener(this))
                .setPositiveButton(R.string.ok, new FavoriteDeleteConfirmListener(this)).create();
        mAlertDialog.show();
    }

    /**
     * Only the current tab's adapter gets the edit flag, and speech uses
     * commentAdapter.setEditable instead of setEditMode. When that adapter exists and its list is
     * empty, editMode is forced off first. The right text and the delete button then follow the
     * final editMode value.
     */
    private void updateEditState() {
        if (adapter != null) {
            switch (favoriteType) {
                case FAVORITETYPE_AUDIO:
                    if (audioItems.size() == 0)
                        editMode = false;
                    adapter.setEditMode(editMode);
                    break;
                case FAVORITETYPE_ALBUM:
                    if (albumItems.size() == 0)
                        editMode = false;
                    adapter.setEditMode(editMode);
                    break;
                case FAVORITETYPE_FM:
                    if (fmItems.size() == 0)
                        editMode = false;
                    adapter.setEditMode(editMode);
                    break;
                case FAVORITETYPE_SPECIAL:
                    if (specialItems.size() == 0)
                        editMode = false;
                    adapter.setEditMode(editMode);
                    break;
            }
        }
        if (commentAdapter != null
                && favoriteType == FavoriteType.FAVORITETYPE_SPEECK) {
            if (commentItems.size() == 0)
                editMode = false;
            commentAdapter.setEditable(editMode);
        }

        if (editMode) {
            setRightTextContent(R.string.edit_finish);
            mDelete.setVisibility(View.VISIBLE);
        } else {
            setRightTextContent(R.string.myfavorite_edit);
            mDelete.setVisibility(View.GONE);
        }

    }

    /**
     * Acts only on an empty list: it registers the empty text, hides the clear button and resets
     * the right text to its edit label. A list with rows leaves the view as it is.
     */
    private void showEmptyIfNeeded(ArrayList<?> items) {
        if (items.size() == 0) {
            mListView.setEmptyView(listEmpty);
            mDelete.setVisibility(View.GONE);
            setRightTextContent(R.string.myfavorite_edit);
        }
    }

    /**
     * Called after a local removal. It rebases pageNumber on the rows left and marks the next load
     * as partial, one more row for each removal. Example: 40 rows with one removed leave 39, so 39
     * / 20 + 1 = 2; page 2 is fetched again with pendingOffset 1, and only its last row is
     * considered.
     */
    private void updatePageAfterLoad(ArrayList<?> items) {
        PageState state = pageStates.get(favoriteType.getValue());
        state.pageNumber = items.size() / state.pageSize + 1;
        state.pendingAppend = true;
        state.pendingOffset++;
    }

    /**
     * A normal load appends the whole page. After removals, only the last pendingOffset rows of
     * the page are taken, clamped to the page size, and each one is skipped if dest already holds
     * an equal element. The pending state is then reset. Example: pendingOffset 2 with a page of
     * 20 looks at src indexes 18 and 19.
     */
    private <T> void appendPage(PageState state, List<T> src, List<T> dest) {
        if (state.pendingAppend) {
            if (state.pendingOffset > src.size())
                state.pendingOffset = src.size();
            for (int i = state.pendingOffset; i > 0; i--) {
                if (!dest.contains(src.get(src.size() - i)))
                    dest.add(src.get(src.size() - i));
            }
            state.pendingAppend = false;
            state.pendingOffset = 0;
        } else {
            dest.addAll(src);
        }
    }

    /**
     * Paging state of one tab. mode stays null until a page result sets it, pageSize is 20 rows,
     * and pageNumber is 1-based and names the next page to request. pendingOffset and
     * pendingAppend carry local removals into the next appendPage.
     */
    class PageState {
        PullToRefreshBase.Mode mode;
        boolean loaded = false;
        int pageSize = 20;
        int pageNumber = 1;
        int pendingOffset = 0;
        boolean pendingAppend = false;
    }
}
