/*
 * Shows the user's downloads in two tabs that share one ListView: finished albums from albumList
 * through albumAdapter, and pending audio from the static DownloadService.downloadList through
 * downloadAdapter. initViews binds the download service and sets the list's item listener, and
 * downloadService, once set, is used to send commands and to stop the current audio. onClickMethod
 * handles tab switching, start or suspend all, clearing and the edit toggle, while listenerMethod
 * and deleteAll do the deletions, each updating the local database and the in-memory lists before
 * refreshing the count badge, storage bar and empty view. Confirmations and list reloads go
 * through downloadHandler, and pendingOperation tells it which action a confirm dialog stood for.
 */
package com.dalravik.tingting.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AlbumCache;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.bean.FullAlbumInfo;
import com.dalravik.tingting.bean.DownloadAudioListInfo;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.download.DownloadEnumFlag;
import com.dalravik.tingting.download.DownloadService;
import com.dalravik.tingting.download.DownloadUtil;
import com.dalravik.tingting.ui.activity.base.AbstractActivity;
import com.dalravik.tingting.ui.adapter.DownloadAlbumAdapter;
import com.dalravik.tingting.ui.adapter.DownloadIngAudioAdapter;
import com.dalravik.tingting.util.FileUtil;
import com.dalravik.tingting.util.NetworkUtil;
import com.dalravik.tingting.util.PreferenceUtil;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.TimeUtils;
import com.dalravik.tingting.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

/**
 * 下载界面
 */
public class DownloadFragment extends BaseAudioFragment implements OnTingTingListener

{
    /**
     * Views filled in by DownloadFragment$$ViewBinder and set back to null by its unbind, which is
     * why many methods below check them for null before use.
     */
    @Bind(R.id.download_delete)
    TextView mDownLoadEdit;
    @Bind(R.id.download_clear)
    TextView clear;
    @Bind(R.id.download_album)
    RadioButton mdownload_album;
    @Bind(R.id.downloading)
    RadioButton mdownloading;
    @Bind(R.id.download_listview)
    ListView mListView;
    @Bind(R.id.download_suspend_linearLayout)
    LinearLayout mDownload_suspend_linearlayout;
    @Bind(R.id.download_use_space)
    TextView mUse_space;
    @Bind(R.id.download_surplus_space)
    TextView mSurplus_space;
    @Bind(R.id.download_linearLayout)
    LinearLayout mDownload_linearLayout;
    @Bind(R.id.download_line_01)
    View download_line_01;
    @Bind(R.id.download_all_start)
    ImageView mDownload_all_start;
    @Bind(R.id.download_all_Textview)
    TextView mD_all_Textview;
    @Bind(R.id.download_no_data)
    TextView mNoDownloadData;
    @Bind(R.id.downloadNum)
    TextView mDownloadNum;

    @Bind(R.id.download_progressBar)
    ProgressBar mProgressBar;
    /**
     * Message codes posted to downloadHandler; they only need to be distinct from each other.
     */
    private final int MSG_REFRESH_LIST = 0x10;
    private final int MSG_ITEM_UPDATE = 0x11;
    private final int MSG_DOWNLOAD_DONE = 0x12;
    private final int MSG_DOWNLOAD_FAIL = 0x13;
    private final int MSG_NET_CHANGE = 0x16;
    private final int MSG_STORAGE_CHANGE = 0x17;
    private final int MSG_ALBUM_CHANGE = 0x18;
    /**
     * Values of currentTab, only ever compared for equality with each other.
     */
    private final int TAB_ALBUM = 100;
    private final int TAB_DOWNLOADING = 102;

    /**
     * Rows behind the album tab; listenerMethod reads it by row position, so its order must match
     * what albumAdapter shows.
     */
    LinkedList<FullAlbumInfo> albumList;
    /**
     * Scratch value used only by updateItemProgress.
     */
    private int listPosition;
    DownloadIngAudioAdapter downloadAdapter;
    DownloadAlbumAdapter albumAdapter;

    /**
     * May be null; the guarded calls below then skip sending commands to the service.
     */
    DownloadService downloadService;
    /**
     * The fragment starts on the album tab, so a first click on the album button does nothing.
     */
    int currentTab = TAB_ALBUM;
    int requestCode = 1;
    private CommonDialog deleteDialog = null;
    /**
     * True while the bar offers start all, false while it offers suspend all; only
     * showStartAllButton and showSuspendAllButton change it, and onClickMethod reads it to choose
     * the action.
     */
    private boolean allStartMode = true;

    boolean editMode;
    private boolean loadingFlag = false;
    /**
     * Tells the shared confirm dialog, which reports to downloadHandler, what it is confirming:
     * 1 clears the list, 2 suspends all. Set it before each showExitDialog call.
     */
    int pendingOperation = -1;
    private final int MSG_SUSPEND_DONE = 0x19;

    /**
     * Passed to deleteCurrentAudio: DELETESINGLE when the row removed in listenerMethod is the
     * service's current audio, DELETEALL when deleteAll empties the downloading tab.
     */
    public enum DeleteMode {
        NORMAL, DELETEALL, DELETESINGLE
    }

    // 正在刷新进度的item的viewholder
    private DownloadIngAudioAdapter.ViewHolder currentHolder = null;

    /**
     * Built with this fragment; it receives the refresh messages and the answers of confirm
     * dialogs shown through showExitDialog.
     */
    Handler downloadHandler = new DownloadHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // No parent is given, so layout parameters declared on the root of fragment_download are
        // not applied.
        return inflater.inflate(R.layout.fragment_download, null);
    }

    @Override
    void initData() {
    }


    @Override
    void onMessage(Message msg) {

    }

    @Override
    void initViews() {
        // setItemListener dereferences mListView, so this must run after the views are bound.
        bindDownloadService();
        setItemListener();
    }

    @Override
    public void updatePlayState() {
    }

    private void bindDownloadService() {
        // setPackage makes the action resolve only inside this app, which Android requires when
        // binding a service by action; BIND_AUTO_CREATE starts the service if it is not running.
        Intent mIntent = new Intent("com.dalravik.tingting.DOWNLOADSERVICE");
        mIntent.setPackage(activity.getPackageName());
        mIntent.putExtra("sendInfo", "fragment");
        activity.bindService(mIntent, serviceConnection,
                Activity.BIND_AUTO_CREATE);
    }

    private void setItemListener() {
        mListView.setOnItemClickListener(new DownloadItemClickListener(this));
    }


    public void reloadDownloads() {
        // refreshAll may switch tabs first; the adapter is then pointed at the service's current
        // list before the empty view is worked out again.
        refreshAll();
        if (downloadAdapter != null) {
            downloadAdapter.setAudioList(DownloadService.downloadList);
            downloadAdapter.notifyDataSetChanged();
        }
        updateEmptyView();
    }


    public void updateStorageInfo() {
        // The download root comes from the preference key downlaodPaht, spelled as stored. Used
        // space is the size of its downloadFile folder, and the bar's maximum is used plus
        // available, so the bar shows the used share: 200 used and 800 free give max 1000 and
        // progress 200.
        if (activity != null) {
            String downlaodPaht = DownloadUtil
                    .readPreference("downlaodPaht");
            if (mUse_space != null) {
                mUse_space.setText(FileUtil.getFolderSizeText(activity, downlaodPaht
                        + File.separator + "downloadFile", 1));
            }
            String mSpace = FileUtil.getAvailableSpaceText(downlaodPaht);
            if (mSurplus_space != null) {
                mSurplus_space.setText(mSpace);
            }
            if (mProgressBar != null) {
                mProgressBar.setMax(FileUtil.getFolderSize(activity, downlaodPaht
                        + File.separator + "downloadFile")
                        + FileUtil.getAvailableSpace(downlaodPaht));
                mProgressBar.setProgress(FileUtil.getFolderSize(activity, downlaodPaht
                        + File.separator + "downloadFile"));
            }
        }
    }


    public void refreshAll() {
        // Storage first, then updateTabState, which may switch tabs and refresh the count badge.
        updateStorageInfo();
        updateTabState();
    }


    @OnClick({R.id.download_album, R.id.downloading, R.id.download_suspend_linearLayout, R.id.download_clear, R.id.download_delete})
    public void onClickMethod(View v) {
        switch (v.getId()) {
            case R.id.download_album:
                // Both tab buttons are disabled to block a second switch while the refresh message
                // is pending; this method does not enable them again.
                if (currentTab != TAB_ALBUM) {
                    mdownloading.setEnabled(false);
                    mdownload_album.setEnabled(false);
                    selectAlbumTab();
                }
                break;
            case R.id.downloading:
                if (currentTab != TAB_DOWNLOADING) {
                    mdownload_album.setEnabled(false);
                    mdownloading.setEnabled(false);
                    selectDownloadingTab();
                }
                break;
            case R.id.download_suspend_linearLayout:
                // There is nothing to start or suspend when the download list is missing or empty.
                if (DownloadService.downloadList == null
                        || DownloadService.downloadList.size() <= 0) {
                    return;
                }
                boolean netGood = NetworkUtil.isNetworkAvailable();
                if (!netGood) {
                    ToastUtil.showToast(activity,
                            R.string.net_check_connect);
                    return;
                }
                if (allStartMode) {
                    boolean af = NetworkUtil.isNetworkAvailable();

                    if (!af) {
                        ToastUtil.showToast(activity,
                                R.string.net_check_connect);
                        return;
                    }
                    // Starting is allowed when AppPrefs.isAudioDownload() is true or the network
                    // type is 1; otherwise showFlagDialog is shown instead. When allowed,
                    // WaitAllThread does the work off the main thread while a wait message shows.
                    boolean allow = AppPrefs.isAudioDownload()
                            || NetworkUtil.getNetworkType(activity) == 1;
                    // 如果是wifi打开获者流量网络下载允许获得流量下载
                    if (allow) {
                        showMessage("", activity.getResources()
                                .getString(R.string.show_please));
                        Thread thread = new WaitAllThread(this);
                        thread.start();

                    } else {// 不允许用流量
                        showFlagDialog();
                    }


                } else {
                    // Suspending all asks for confirmation first; downloadHandler gets the answer
                    // with pendingOperation 2.
                    pendingOperation = 2;
                    AbstractActivity.showExitDialog(activity, R.string.sure_suspend_all, downloadHandler);
                }
                break;
            case R.id.download_clear:
                pendingOperation = 1;
                AbstractActivity.showExitDialog(activity, R.string.sure_delete_audio, downloadHandler);
                break;
            case R.id.download_delete:
                // Edit mode toggles only when the active tab has rows; on an empty tab the button
                // does nothing.
                if (currentTab == TAB_ALBUM) {
                    if (albumList != null && albumList.size() > 0) {
                        ;
                    } else {
                        return;
                    }
                } else if (currentTab == TAB_DOWNLOADING) {
                    if (DownloadService.downloadList == null
                            || DownloadService.downloadList.size() <= 0){
                        return;
                    }
                }
                toggleEditMode();
                break;
        }
    }

    final void showFlagDialog() {
        // A two-button dialog: cancel goes to CancelDialogListener and the positive button to
        // OpenSettingsListener, both given this fragment.
        new CommonDialog.Builder(activity)
                .setMessage(
                        activity.getResources().getString(
                                R.string.set_donwload_flag))
                .setNegativeButton(
                        activity.getResources().getString(R.string.cancel),
                        new CancelDialogListener(this))
                .setPositiveButton(
                        activity.getResources().getString(
                                R.string.Immediately_set),
                        new OpenSettingsListener(this)).create().show();
    }


    /**
     * Switching tabs always leaves edit mode and reloads the list through downloadHandler.
     */
    private void selectAlbumTab() {
        // editMode is cleared before updateEditButton so the label reads delete; the refresh
        // message is handled later on the handler's looper, after currentTab has changed.
        editMode = false;
        updateEditButton();
        currentTab = TAB_ALBUM;
        if (downloadHandler != null)
            downloadHandler.sendEmptyMessage(MSG_REFRESH_LIST);
    }

    private void selectDownloadingTab() {
        editMode = false;
        updateEditButton();
        currentTab = TAB_DOWNLOADING;
        if (downloadHandler != null)
            downloadHandler.sendEmptyMessage(MSG_REFRESH_LIST);
    }


    final void toggleEditMode() {
        // Only the active tab's adapter gets the new flag; the other adapter keeps whatever flag
        // it had.
        editMode = !editMode;
        updateEditButton();
        if (currentTab == TAB_ALBUM) {
            if (albumAdapter != null) {
                albumAdapter.setEditMode(editMode);
                albumAdapter.notifyDataSetChanged();
            }
        } else if (currentTab == TAB_DOWNLOADING) {
            if (downloadAdapter != null) {
                downloadAdapter.setEditMode(editMode);
                downloadAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Created along with the fragment; it is the object passed to bindService and unbound in
     * onDestroy.
     */
    ServiceConnection serviceConnection = new DownloadServiceConnection(this);


    final void suspendAll() {
        // The wait message shows first, the service gets the tt_all_suspend command when bound,
        // then SuspendAllThread carries on off the main thread.
        showMessage("", activity.getResources()
                .getString(R.string.show_please));
        if (downloadService != null) {
            downloadService.setCommand("tt_all_suspend");
        }
        SuspendAllThread thread = new SuspendAllThread(this);
        thread.start();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Analytics page start and end follow the user-visible hint rather than the fragment
        // lifecycle.
        if (isVisibleToUser) {
            MobclickAgent.onPageStart("DownloadFragment");
            MobclickAgent.onResume(activity);
        } else {
            MobclickAgent.onPageEnd("DownloadFragment");
            MobclickAgent.onPause(activity);
        }
    }


    final void updateTabState() {
        // Any waiting download in the local database selects the downloading tab, but only when
        // another tab is active; with none, the album tab is selected every time, which also
        // leaves edit mode and reloads the list.
        if (LocalCacheDao.getInstance(activity).getWaitingDownloads().size() > 0) {
            if (currentTab != TAB_DOWNLOADING) {
                selectDownloadingTab();
                if (mdownloading != null)
                    mdownloading.setChecked(true);
            }

        } else {
            selectAlbumTab();
            if (mdownload_album != null)
                mdownload_album.setChecked(true);
        }
        if (mDownloadNum != null)
            updateDownloadCount();
    }


    final void updateEmptyView() {
        // Without the empty-text view nothing is updated. The album tab shows the empty text when
        // albumList is null or empty; the downloading tab hands over to updateSuspendView.
        if (mNoDownloadData != null)
            if (currentTab == TAB_ALBUM) {
                if (albumList != null && albumList.size() > 0) {
                    mNoDownloadData.setVisibility(View.GONE);
                } else {
                    mNoDownloadData.setVisibility(View.VISIBLE);
                }
            } else if (currentTab == TAB_DOWNLOADING) {
                updateSuspendView();
            }

    }


    final void updateSuspendView() {
        // With downloads, the empty text hides and the start/suspend bar shows; with none, it is
        // the other way round.
        if (DownloadService.downloadList != null && DownloadService.downloadList.size() > 0) {
            mNoDownloadData.setVisibility(View.GONE);
            mDownload_suspend_linearlayout.setVisibility(View.VISIBLE);
        } else {
            mNoDownloadData.setVisibility(View.VISIBLE);
            mDownload_suspend_linearlayout.setVisibility(View.GONE);
        }
    }

    //开始全部 按钮
    final void showStartAllButton() {
        // allStartMode true makes the next click on the bar start all downloads.
        allStartMode = true;
        mDownload_all_start
                .setBackgroundResource(R.drawable.download_all_start);
        mD_all_Textview.setTextColor(activity.getResources().getColor(
                R.color.color_1fa7cb));
        mD_all_Textview.setText(R.string.download_all_start);

    }
    //暂停全部 按钮
    final void showSuspendAllButton() {
        // allStartMode false makes the next click on the bar ask whether to suspend all.
        allStartMode = false;
        if (mD_all_Textview != null) {
            mD_all_Textview.setTextColor(activity.getResources().getColor(
                    R.color.color_999999));
            mD_all_Textview.setText(R.string.download_all_suspend);
        }
        if (mDownload_all_start != null)
            mDownload_all_start
                    .setBackgroundResource(R.drawable.download_all_suspend);
    }

    //完成、删除 按钮
    private void updateEditButton() {
        // The label shows finish while editing and delete otherwise.
        if (mDownLoadEdit != null) {
            if (editMode) {
                mDownLoadEdit.setText(R.string.edit_finish);
            } else {
                mDownLoadEdit.setText(R.string.delete);
            }
        }
    }


    @Override
    public void listenerMethod(int current, String txt, int position) {
        // current 0 asks by dialog whether to delete the album at position, with the positive
        // button going to DeleteAlbumListener with that album's id. current 2 deletes the
        // downloading row at once, and other values only run the refreshes at the end. Those
        // trailing refreshes run even for 0, before the dialog is answered.
        if (current == 0) {
            deleteDialog = new CommonDialog.Builder(activity)
                    .setMessage(activity
                            .getString(R.string.isDeleteAllAudio))
                    .setNegativeButton(activity.getResources().getString(R.string.cancel),
                            new DismissDialogListener(this))
                    .setPositiveButton(activity.getResources().getString(R.string.ok),
                            new DeleteAlbumListener(this, albumList.get(position).getAlbumId())).create();
            deleteDialog.show();
        } else if (current == 2) {
            // The row is read before removal because position no longer points at it afterwards.
            // The order is database row, file, list entry, and then the service stops only if this
            // audio is its current one.
            DownloadAudioListInfo info = DownloadService.downloadList
                    .get(position);
            int audioId = info.getVoi_id();
            LocalCacheDao.getInstance(activity)
                    .deleteDownloadByVod(audioId);

            FileUtil.deleteFile(info
                    .getFile_path());
            DownloadService.downloadList.remove(position);
            if (downloadService != null)
                if (downloadService.getCurrentVoiId() == audioId) {
                    downloadService.deleteCurrentAudio(true,
                            DeleteMode.DELETESINGLE);
                }
            SocialActions.removeFromCache(info.getAlbum_id(),
                    audioId);
            downloadAdapter.notifyDataSetChanged();
            // Deleting the last row leaves edit mode; refreshAfterClear then moves to the album
            // tab.
            if (DownloadService.downloadList.size() <= 0) {
                if (editMode)
                    toggleEditMode();
            }
            refreshAfterClear();
        }
        clearCacheIfEmpty();
        updateStorageInfo();
        updateEmptyView();
    }


    final void refreshAfterClear() {
        // Badge first; a missing or empty list then switches back to the album tab and checks its
        // button.
        updateDownloadCount();
        if (DownloadService.downloadList == null
                || DownloadService.downloadList.size() == 0) {
            selectAlbumTab();
            if (mdownload_album != null)
                mdownload_album.setChecked(true);
        }
    }

    @Override
    public void onDestroy() {
        if (serviceConnection != null) {
            // Unbinds the connection made in bindDownloadService before the base class runs its
            // own teardown.
            activity.unbindService(serviceConnection);
        }
        super.onDestroy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The album list is redrawn on any result, before handleResult checks the request code.
        if (currentTab == TAB_ALBUM && albumAdapter != null) {
            albumAdapter.notifyDataSetChanged();
        }
        handleResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    public void handleResult(int requestCode, int resultCode, Intent data) {
        // The parameter shadows the field, so this.requestCode is the stored code 1; only that
        // code leaves edit mode, reloads the album tab and refreshes storage.
        if (this.requestCode == requestCode) {
            if (editMode)
                toggleEditMode();
            if (albumAdapter != null && currentTab == TAB_ALBUM) {
                if (downloadHandler != null)
                    downloadHandler.sendEmptyMessage(MSG_REFRESH_LIST);
            }
            updateStorageInfo();
        }
    }

    void toggleDownloadFlag(DownloadEnumFlag flag,
                                    DownloadAudioListInfo mainListInfo) {
        // Moves the tapped row to its next state in both the database, stored as the enum ordinal
        // so the enum order must stay stable, and the item: LOADING becomes SUSPEND, SUSPEND and
        // FAIL become WAIT, and WAIT becomes SUSPEND only when the service is bound and something
        // is loading, otherwise it stays WAIT. Any other flag changes nothing, yet the suspend
        // command, adapter refresh and button update still run.
        if (flag == DownloadEnumFlag.LOADING) {
            LocalCacheDao.getInstance(activity).updateDownloadFlag(
                    mainListInfo.getVoi_id(), DownloadEnumFlag.SUSPEND.ordinal());
            mainListInfo.setDownload_flag(DownloadEnumFlag.SUSPEND);
        } else if (flag == DownloadEnumFlag.SUSPEND) {
            LocalCacheDao.getInstance(activity).updateDownloadFlag(
                    mainListInfo.getVoi_id(), DownloadEnumFlag.WAIT.ordinal());
            mainListInfo.setDownload_flag(DownloadEnumFlag.WAIT);

        } else if (flag == DownloadEnumFlag.WAIT) {
            if (downloadService != null) {
                if (DownloadService.isCurrentLoading()) {
                    LocalCacheDao.getInstance(activity).updateDownloadFlag(
                            mainListInfo.getVoi_id(),
                            DownloadEnumFlag.SUSPEND.ordinal());
                    mainListInfo.setDownload_flag(DownloadEnumFlag.SUSPEND);
                } else {
                    LocalCacheDao.getInstance(activity).updateDownloadFlag(
                            mainListInfo.getVoi_id(),
                            DownloadEnumFlag.WAIT.ordinal());
                    mainListInfo.setDownload_flag(DownloadEnumFlag.WAIT);
                }
            } else {
                LocalCacheDao.getInstance(activity).updateDownloadFlag(
                        mainListInfo.getVoi_id(),
                        DownloadEnumFlag.WAIT.ordinal());
                mainListInfo.setDownload_flag(DownloadEnumFlag.WAIT);
            }

        } else if (flag == DownloadEnumFlag.FAIL) {
            LocalCacheDao.getInstance(activity).updateDownloadFlag(
                    mainListInfo.getVoi_id(), DownloadEnumFlag.WAIT.ordinal());
            mainListInfo.setDownload_flag(DownloadEnumFlag.WAIT);
        }
        if (downloadService != null) {
            downloadService.setCommand("suspend");
        }
        downloadAdapter.notifyDataSetChanged();
        updateAllButton();
    }

    private void updateAllButton() {
        // Start all is shown only if every row is SUSPEND. An empty list counts as all suspended,
        // and a null list leaves the button unchanged; for example, rows SUSPEND and WAIT give
        // suspend all.
        boolean allSuspended = true;
        if (DownloadService.downloadList != null) {
            for (int i = 0; i < DownloadService.downloadList.size(); i++) {
                if (DownloadService.downloadList.get(i).getDownload_flag() == DownloadEnumFlag.SUSPEND)
                    continue;
                else {
                    allSuspended = false;
                    break;
                }
            }
            if (allSuspended) {
                showStartAllButton();
            } else {
                showSuspendAllButton();
            }
        }
    }


    public void sortAlbumList(LinkedList<FullAlbumInfo> albumList) {
        // Sorting by date and then reversing puts rows in the reverse of the comparator's order.
        // Collections.sort is stable, so after the reverse, rows of equal date, including pairs
        // whose dates fail to compare, appear in the reverse of their input order.
        Collections.sort(albumList, new AlbumDateComparator());
        Collections.reverse(albumList);
        FullAlbumInfo defaultInfo = null;
        int deletePosition = -1;
        for (int i = 0; i < albumList.size(); i++) {
            FullAlbumInfo info = albumList.get(i);
            // Only the first album with id -2 is moved, and it goes to the very end.
            if (info.getAlbumId() == -2) {
                new FullAlbumInfo();
                defaultInfo = info;
                deletePosition = i;
                break;
            }
        }
        // 默认专辑移到末尾
        if (defaultInfo != null) {
            albumList.remove(deletePosition);
            albumList.add(defaultInfo);
        }
    }


    final void deleteAll() {
        // On the album tab, each album's downloads and empty-album record are removed from the
        // database, then the list and two preference keys are cleared. On the downloading tab, the
        // service drops its current audio, each row leaves the social cache, the list and the
        // waiting database rows are cleared, and refreshAfterClear returns to the album tab.
        if (currentTab == TAB_ALBUM) {
            if (albumList != null) {
                for (FullAlbumInfo info : albumList) {
                    LocalCacheDao.getInstance(activity)
                            .deleteAlbumDownloads(info.getAlbumId());
                    LocalCacheDao.getInstance(activity)
                            .deleteEmptyAlbumDownload(info.getAlbumId());
                }
                albumList.clear();
                PreferenceUtil.clearPreferences(activity,
                        "downloadAlbumFlag_int");
                PreferenceUtil
                        .clearPreferences(activity, "audioOrder");
                albumAdapter.notifyDataSetChanged();
            }
        } else if (currentTab == TAB_DOWNLOADING) {
            if (downloadService != null)
                downloadService.deleteCurrentAudio(true, DeleteMode.DELETEALL);
            if (DownloadService.downloadList != null) {
                for (int i = 0; i < DownloadService.downloadList
                        .size(); i++) {
                    SocialActions.removeFromCache(
                            DownloadService.downloadList.get(i)
                                    .getAlbum_id(),
                            DownloadService.downloadList.get(i)
                                    .getVoi_id());
                }
                DownloadService.downloadList.clear();
                LocalCacheDao.getInstance(activity).deleteWaitingDownloads();
                downloadAdapter.notifyDataSetChanged();
            }
            refreshAfterClear();
        }
        // Leaves edit mode only if it is still on; refreshAfterClear may already have left it.
        if (editMode)
            toggleEditMode();
        clearCacheIfEmpty();
        updateDownloadCount();
        updateStorageInfo();
    }



    private void clearCacheIfEmpty() {
        // The album cache and the whole downloadFile folder are removed only when the database
        // holds no download rows at all, so a single remaining download keeps every file.
        if (LocalCacheDao.getInstance(activity).countDownloadData() <= 0) {
            AlbumCache.cache.clear();
            FileUtil.deleteFolder(
                    DownloadUtil.readPreference("downlaodPaht")
                            + File.separator + "downloadFile",
                    1);
        }
    }



    public void updateDownloadCount() {
        // The badge hides for a null or empty list and caps at 99+: 5 shows 5, and 150 shows 99+.
        if (DownloadService.downloadList == null
                || DownloadService.downloadList.size() == 0) {
            mDownloadNum.setVisibility(View.GONE);
        } else {
            int num = DownloadService.downloadList.size();
            if (num <= 99) {
                mDownloadNum.setVisibility(View.VISIBLE);
                mDownloadNum.setText("" + num);
            } else {
                mDownloadNum.setVisibility(View.VISIBLE);
                mDownloadNum.setText("99+");
            }
        }
    }

    /**
     * Only a visible row is redrawn. The adapter position is shifted by the header count, then
     * taken relative to the first visible row. For example, position 3 with 1 header and first
     * visible row 2 gives child index 2. downloadedSize is the amount downloaded so far, set
     * against the service's content length.
     */
    void updateItemProgress(int position, int downloadedSize) {
        if (mListView != null) {
            listPosition = position;
            if (mListView.getHeaderViewsCount() > 0) {
                listPosition += mListView.getHeaderViewsCount();
            }
            int visiblePosition = mListView.getFirstVisiblePosition();
            int lastVisiblePosition = mListView.getLastVisiblePosition();
            if ((listPosition <= lastVisiblePosition)
                    && (listPosition >= visiblePosition)
                    && (listPosition - visiblePosition >= 0)) {
                Object tag = mListView.getChildAt(
                        listPosition - visiblePosition).getTag();
                // Only a downloading-row holder is updated and any other tag is ignored. The bar's
                // maximum is reset from the service's content length on every call, and a hidden
                // bar is shown on the first update.
                if (tag instanceof DownloadIngAudioAdapter.ViewHolder) {
                    currentHolder = (DownloadIngAudioAdapter.ViewHolder) tag;
                    if (currentHolder != null) {
                        if (currentHolder.mprogressBar1.getVisibility() == View.GONE)
                            currentHolder.mprogressBar1
                                    .setVisibility(View.VISIBLE);
                        currentHolder.mprogressBar1
                                .setMax(downloadService
                                        .getCurrentContentLength());
                        currentHolder.mprogressBar1.setProgress(downloadedSize);
                        currentHolder.mD_progress.setText(FileUtil
                                .formatSize(downloadedSize)
                                + "/"
                                + FileUtil.formatSize(downloadService
                                .getCurrentContentLength()));

                    }
                }
            }
        }
    }


    final void suspendIfRunning() {
        // This can only switch the bar to suspend all, when the service is bound and loading; it
        // never switches it back to start all.
        if (downloadService != null && DownloadService.isCurrentLoading())
            showSuspendAllButton();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void switchEditMode() {
        toggleEditMode();
    }

    /**
     * Raw comparator for FullAlbumInfo by dateAndTime. A pair whose dates fail to compare counts as
     * equal.
     */
    class AlbumDateComparator implements Comparator {

        @Override
        public int compare(Object first, Object second) {
            // These casts sit outside the try, so anything that is not a FullAlbumInfo throws
            // ClassCastException to the sort.
            FullAlbumInfo albumInfo1 = (FullAlbumInfo) first;
            FullAlbumInfo albumInfo2 = (FullAlbumInfo) second;
            int compare = 0;
            try {
                compare = TimeUtils.compareDateTime(
                        albumInfo1.dateAndTime,
                        albumInfo2.dateAndTime);
            } catch (Exception e) {
            }
            return compare;
        }
    }


}
