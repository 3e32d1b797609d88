/*
 * Shows one app-store app's details and drives its download button. handleCreate reads appId and
 * packageName from the intent, hides the root view and posts MSG_LOAD_DETAIL to AppDetailHandler.
 * requestDetail sends the APP_STORE_DETAIL request through AppDetailCallback, and updateViews
 * fills the header, intro, screenshot strip and button from detailInfo. resolveDownloadState
 * combines the installed version of packageName with the DownloadManager task id stored in
 * AppPrefs under name plus version to pick the button state. onResume reruns it so the button
 * catches up with downloads or installs that finished elsewhere.
 */
package com.dalravik.tingting.ui.activity.appstore;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.bean.appstore.AppStoreAppInfo;
import com.dalravik.tingting.bean.appstore.AppStoreDetailInfo;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.common.util.format.CommentCountFormatter;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.datacollect.DataCollectRequest;
import com.dalravik.tingting.mview.MyScrollView;
import com.dalravik.tingting.task.appstore.AppStoreSuccessTask;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.util.ImageLoader;

import java.io.File;

public class AppDetailPageActivity extends BaseOtherActivity {
    
    /**
     * Message codes for the handler: MSG_LOAD_DETAIL is posted from handleCreate,
     * MSG_REFRESH_STATE after a download is enqueued and on resume, and MSG_UPDATE_VIEW from
     * StateRefreshTask.
     */
    private static final int MSG_LOAD_DETAIL = 100;
    private static final int MSG_UPDATE_VIEW = 101;
    private static final int MSG_REFRESH_STATE = 102;

    /**
     * Taken from the "appId" intent extra, with 0 when the extra is absent.
     */
    private int appId;

    /**
     * Used both to look up the installed version and to launch the app; it is null if the intent
     * has no "packageName" extra.
     */
    private String packageName;

    private Handler handler = new AppDetailHandler(this);

    @Bind(R.id.app_detail_img)
    ImageView mIvImg;

    @Bind(R.id.app_detail_name)
    TextView mTvName;

    @Bind(R.id.app_detail_version)
    TextView mTvVersion;

    @Bind(R.id.app_detail_down_num)
    TextView mTvDownNum;

    @Bind(R.id.app_detail_down_daxiao)
    TextView mTvDownDaXiao;

    @Bind(R.id.app_detail_down)
    TextView mTvDown;

    @Bind(R.id.app_wheelLayout)
    MyScrollView mViewPager;

    @Bind(R.id.container)
    LinearLayout mContainer;

    @Bind(R.id.app_detail_intro)
    TextView mTvIntro;

    /**
     * Pixel sizes for each screenshot and the gap between screenshots, read from dimens in
     * handleCreate; addAdvertImages depends on them being set first.
     */
    private int imageWidth, imageHeight, imageSpace;

    /**
     * Set by initContentView and hidden in handleCreate, so initContentView must run before
     * handleCreate.
     */
    View rootView;

    /**
     * 详情数据
     */
    AppStoreDetailInfo detailInfo;

    /**
     * Dispatches on the button state. DOWN and UPDATE both enqueue a fresh download, INSTALL hands
     * name and version to AppStoreInstallHelper, and OPEN launches packageName. DOWNING has no
     * case, so a click during a download does nothing.
     */
    @Override
    protected void onCustomClick(View v) {
        switch (v.getId()) {
            case R.id.app_detail_down:
                switch (detailInfo.getDownloadState()) {
                    case STORE_DOWN_DOWN:
                        // 下载//添加任务
                        startDownload(detailInfo);
                        break;
                    case STORE_DOWN_UPDATE:
                        // 更新
                        startDownload(detailInfo);
                        break;
                    case STORE_DOWN_INSTALL:
                        // 安装
                        AppStoreInstallHelper.installDownloadedApp(detailInfo.getName(), detailInfo.getVersion());
                        break;
                    case STORE_DOWN_OPEN:
                        //打开
                        AppStoreInstallHelper.launchApp(packageName, this);
                        break;
                }
                break;
        }
    }

    @Override
    public View initContentView() {
        rootView = getContentView(R.layout.activity_app_detail);
        return rootView;
    }

    @OnClick(R.id.app_detail_down)
    void clickDown(){
        switch (detailInfo.getDownloadState()) {
            case STORE_DOWN_DOWN:
                // 下载//添加任务
                startDownload(detailInfo);
                break;
            case STORE_DOWN_UPDATE:
                // 更新
                startDownload(detailInfo);
                break;
            case STORE_DOWN_INSTALL:
                // 安装
                AppStoreInstallHelper.installDownloadedApp(detailInfo.getName(),detailInfo.getVersion());
                break;
            case STORE_DOWN_OPEN:
                //打开
                AppStoreInstallHelper.launchApp(packageName,this);
                break;
        }
    }

    @Override
    public void handleCreate() {
        setCenterViewContent(R.string.app_recomment_detail);
        setRightImageVisibility(View.GONE);
        rootView.setVisibility(View.GONE);
        // Missing extras fall back to 0 for appId and null for packageName.
        appId = getIntent().getIntExtra("appId", 0);
        packageName = getIntent().getStringExtra("packageName");
        imageWidth = getResources().getDimensionPixelSize(R.dimen.app_store_detail_image_width);
        imageHeight = getResources().getDimensionPixelSize(R.dimen.app_store_detail_image_height);
        imageSpace = getResources().getDimensionPixelSize(R.dimen.app_store_detail_image_space);

        // sendToTarget queues the message instead of loading inline, so loading starts from the
        // handler after handleCreate has returned.
        handler.obtainMessage(MSG_LOAD_DETAIL).sendToTarget();
    }

    /**
     * Requires detailInfo to be loaded; each text view and the button are filled directly from it.
     */
    final void updateViews() {
        ImageLoader.getInstance().displayImage(detailInfo.getThum_img(), mIvImg, false, null);
        mTvName.setText(detailInfo.getName());
        mTvVersion.setText(getString(R.string.app_version_name, detailInfo.getVersion()));
        // The raw download count goes through CommentCountFormatter before it is placed into the
        // app_down_num string.
        mTvDownNum.setText(getString(R.string.app_down_num, CommentCountFormatter.format(detailInfo.getDown_num())));
        // The size is shown with "M" appended, for example 12 becomes "12M".
        mTvDownDaXiao.setText(detailInfo.getFile_size()+"M");
        mTvIntro.setText(detailInfo.getDescription());
        updateDownButton(mTvDown,detailInfo.getDownloadState());
        addAdvertImages();
    }

    /**
     *  更新下载按钮文字，背景，文字颜色
     */
    final void updateDownButton(TextView button,AppStoreAppInfo.StoreDownStateEnum downStatus) {
        // Each state sets a label, a background selector, a text color and a pixel text size.
        // DOWNING uses text_size_40 while the other states use text_size_42, and DOWN is the only
        // state with color_1fa7cb text instead of white.
        switch (downStatus) {
            case STORE_DOWN_DOWNING:
                button.setText("下载中");
                button.setBackgroundResource(R.drawable.app_store_view_downing_selector);
                button.setTextColor(getResources().getColor(R.color.color_ffffff));
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_40));
                break;
            case STORE_DOWN_DOWN:
                button.setText("下载");
                button.setBackgroundResource(R.drawable.app_store_view_down_selector);
                button.setTextColor(getResources().getColor(R.color.color_1fa7cb));
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_42));
                break;
            case STORE_DOWN_OPEN:
                button.setText("打开");
                button.setBackgroundResource(R.drawable.app_store_view_open_selector);
                button.setTextColor(getResources().getColor(R.color.color_ffffff));
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_42));
                break;
            case STORE_DOWN_INSTALL:
                button.setText("安装");
                button.setBackgroundResource(R.drawable.app_store_view_install_selector);
                button.setTextColor(getResources().getColor(R.color.color_ffffff));
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_42));
                break;
            case STORE_DOWN_UPDATE:
                button.setText("更新");
                button.setBackgroundResource(R.drawable.app_store_view_update_selector);
                button.setTextColor(getResources().getColor(R.color.color_ffffff));
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_42));
                break;
        }
    }

    /**
     * Adds one FIT_XY ImageView of imageWidth by imageHeight to mContainer for each advert image
     * URL. The loop sets a right margin of imageSpace whenever i is not the last index. An empty
     * array adds nothing and only invalidates the container.
     */
    private void addAdvertImages() {
        // One LayoutParams instance is created before the loop and passed to every addView call.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
        for (int i = 0; i < detailInfo.getAdvert_imgs().length; i++) {
            if (i != detailInfo.getAdvert_imgs().length - 1) {
                layoutParams.setMargins(0, 0, imageSpace, 0);
            }
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.getInstance().displayAdvertImage(detailInfo.getAdvert_imgs()[i], imageView);
            mContainer.addView(imageView, layoutParams);
        }
        mContainer.invalidate();
    }

    /**
     * 请求应用详情
     */
    final void requestDetail() {
        // A progress dialog is shown before the detail request is built and executed.
        showProgressDlg();
        // The callback receives the activity twice, as the activity and as its context, together
        // with appId.
        AppDetailCallback callback = new AppDetailCallback(this, this, appId);
        DataCollectRequest req = new DataCollectRequest(ApiUrls.APP_STORE_DETAIL);
        callback.execute(req);
    }

    /**
     * 请求应用信息
     */
    private void requestAppInfo(int appId){
        // Runs on THREAD_POOL_EXECUTOR so this task can run alongside other AsyncTasks instead of
        // waiting on the default serial executor.
        AppStoreSuccessTask task = new AppStoreSuccessTask(this,appId);
        DataCollectRequest req = new DataCollectRequest(ApiUrls.APP_STORE_SUCCESS);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,req);
    }

    /**
     * 处理下载按钮状态
     */
    private AppStoreDetailInfo resolveDownloadState(AppStoreDetailInfo info) {
        // An empty or null version means packageName is not installed, which selects the outer
        // else branch.
        String versionName = AppStoreInstallHelper.getInstalledVersion(packageName);
        // The key is the trimmed name followed by the version, for example name " Foo " and
        // version "1.2" give "Foo1.2". This matches the key startDownload writes, and a value of 0
        // or less means no task is recorded.
        long downloadId = AppPrefs.getLongValue(info.getName().toString().trim() + info.getVersion());
        DownloadManager downloadManager = (DownloadManager)
                TTApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
        if (!TextUtils.isEmpty(versionName)) {
            // 存在旧版本
            if (AppStoreInstallHelper.compareVersions(versionName, info.getVersion()) < 0) {
                // 需要更新
                //最新版本是否有在下载
                if (downloadId > 0) {
                    // Element 0 is read as the DownloadManager status code and element 1 as the
                    // local file path of the download.
                    Object[] downStatus = AppStoreInstallHelper.queryDownloadStatus(downloadId);
                    switch ((Integer) downStatus[0]) {
                        case DownloadManager.STATUS_RUNNING:
                            //正在下载
                            info.setDownloadState(AppStoreAppInfo.StoreDownStateEnum.STORE_DOWN_DOWNING);
                            break;
                        // A finished download counts only if its file still exists. Otherwise the
                        // stale task is removed and the state falls back to UPDATE, so the next
                        // click downloads again.
                        case DownloadManager.STATUS_SUCCESSFUL:
                            // 无需下载，直接安装
                            String localUri = String.valueOf(downStatus[1]);
                            File file = new File(localUri);
                            if (file.exists()) {
                                info.setDownloadState(AppStoreAppInfo.StoreDownStateEnum.STORE_DOWN_INSTALL);
                            } else {
                                downloadManager.remove(downloadId);
                                info.setDownloadState(AppStoreAppInfo.StoreDownStateEnum.STORE_DOWN_UPDATE);
                            }
                            break;
                        // Pending, paused and failed tasks all land here, so the task is removed
                        // and a click starts a new download.
                        default:
                            //需要下载//原因：暂停，失败，等待下载，取消
                        {
                            // 删除之前可能存在任务
                            downloadManager.remove(downloadId);
                            info.setDownloadState(AppStoreAppInfo.StoreDownStateEnum.STORE_DOWN_UPDATE);
                            break;
                        }
                    }
                } else {
                    // An update is needed but no task id is stored, so the button offers UPDATE.
                    info.setDownloadState(AppStoreAppInfo.StoreDownStateEnum.STORE_DOWN_UPDATE);
                }
            } else {
                // 已安装最新版本,直接启动应用
                info.setDownloadState(AppStoreAppInfo.StoreDownStateEnum.STORE_DOWN_OPEN);
            }
        } else {
            // 未安装,需要去下载
            if (downloadId > 0) {
                // Same status handling as the update branch, except that every fallback leads to
                // DOWN instead of UPDATE because nothing is installed.
                Object[] downStatus = AppStoreInstallHelper.queryDownloadStatus(downloadId);
                switch ((Integer) downStatus[0]) {
                    case DownloadManager.STATUS_RUNNING:
                        //正在下载
                        info.setDownloadState(AppStoreAppInfo.StoreDownStateEnum.STORE_DOWN_DOWNING);
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        // 下载成功，直接安装
                        String localUri = String.valueOf(downStatus[1]);
                        File file = new File(localUri);
                        if (file.exists()) {
                            info.setDownloadState(AppStoreAppInfo.StoreDownStateEnum.STORE_DOWN_INSTALL);
                        }else {
                            downloadManager.remove(downloadId);
                            info.setDownloadState(AppStoreAppInfo.StoreDownStateEnum.STORE_DOWN_DOWN);
                        }
                        break;
                    default:
                        //未下载//原因：暂停，失败，等待下载，取消
                        // 删除之前可能存在任务
                    {
                        downloadManager.remove(downloadId);
                        info.setDownloadState(AppStoreAppInfo.StoreDownStateEnum.STORE_DOWN_DOWN);
                        break;
                    }
                }
            } else {
                // Not installed and no recorded task, so the button offers a plain download.
                info.setDownloadState(AppStoreAppInfo.StoreDownStateEnum.STORE_DOWN_DOWN);
            }
        }
        // The same object that was passed in is returned after being mutated, so callers such as
        // onResume can ignore the return value.
        return info;
    }

    private void startDownload(AppStoreDetailInfo info) {

        com.nostra13.universalimageloader.utils.L.d("addDownloadTask " + info.getFile_url());
        DownloadManager downloadManager = (DownloadManager)
                TTApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request req = new DownloadManager.Request(Uri.parse(info.getFile_url()));
        // Allows the download over both Wi-Fi and mobile data.
        req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        req.setVisibleInDownloadsUi(true);
        String name = info.getName().toString().trim();
        // The notification title is the trimmed name without the version; the version is appended
        // only afterwards.
        req.setTitle(name);
        // Files go to the "tingting/apktemp" folder under public external storage, which is
        // created if it does not exist.
        File dir = Environment.getExternalStoragePublicDirectory("tingting/apktemp");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // name now serves as both the file stem and the AppPrefs key, for example "Foo" + "1.2"
        // gives "Foo1.2.apk" and key "Foo1.2", matching resolveDownloadState.
        name += info.getVersion();
        // the same file as setDestinationInExternalPublicDir, which takes only standard directories from Android 10 on
        req.setDestinationUri(Uri.fromFile(new File(dir, name + ".apk")));
        long id = downloadManager.enqueue(req);
        // The id is stored before the check, but resolveDownloadState treats only ids greater than
        // 0 as a task.
        AppPrefs.setLongValue(name, id);
        // Only a non-zero id switches the state to DOWNING and posts a refresh.
        if (id != 0){
            System.out.println(name+"---"+id);
            //添加任务成功
            info.setDownloadState(AppStoreAppInfo.StoreDownStateEnum.STORE_DOWN_DOWNING);
            handler.obtainMessage(MSG_REFRESH_STATE).sendToTarget();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // detailInfo is null until the first load completes, so there is nothing to resolve before
        // then.
        if (detailInfo != null) {
            // Runs on the main thread each resume, querying DownloadManager and the installed
            // version again before the refresh is posted.
            resolveDownloadState(detailInfo);
            handler.obtainMessage(MSG_REFRESH_STATE).sendToTarget();
        }
    }

    /**
     * Resolves the download state for the given info, stores the result in detailInfo and posts
     * MSG_UPDATE_VIEW; the code that runs it is outside this class.
     */
    class StateRefreshTask implements Runnable {

        private AppStoreDetailInfo info;

        public StateRefreshTask(AppStoreDetailInfo info) {
            this.info = info;
        }

        @Override
        public void run() {
            detailInfo = resolveDownloadState(info);
            handler.obtainMessage(MSG_UPDATE_VIEW).sendToTarget();
        }
    }
}
