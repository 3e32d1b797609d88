/*
 * Shows the recommended-apps screen. The first firstPageSize apps go in a ListView, and the rest
 * go in a footer grid grouped four per row. A looping banner header is added when banner images
 * exist. Loading runs through basicHandler: handleCreate posts MSG_LOAD_APPS, loadAppList shows a
 * dialog and starts the list request, and the AppListPageSplitter Runnable fills listApps and
 * gridAppGroups and then posts MSG_LIST_READY. Each app's button state comes from the installed
 * version, a DownloadManager id saved in AppPrefs under trimmed name plus version, and whether the
 * downloaded file still exists; onResume recomputes it.
 */
package com.dalravik.tingting.ui.activity.appstore;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.bean.appstore.AppStoreAppInfo;
import com.dalravik.tingting.bean.appstore.AppStoreAppInfo.StoreDownStateEnum;
import com.dalravik.tingting.bean.appstore.AppStoreLoopImageInfo;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.datacollect.DataCollectRequest;
import com.dalravik.tingting.task.appstore.AppStoreSuccessTask;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.AppStoreGVAdapter;
import com.dalravik.tingting.ui.adapter.AppStoreLVAdapter;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.view.FullListView;
import com.dalravik.tingting.view.GuideGallery;
import com.nostra13.universalimageloader.utils.L;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: AppStoreListPageActivity
 * @Description: 应用推荐
 * 
 */
public class AppStoreListPageActivity extends BaseOtherActivity implements AdapterView.OnItemClickListener,
        AppStoreActionListener {

    @Bind(R.id.appStoreList)
    ListView mAppStoreListView;
    private AppStoreLVAdapter listAdapter;
    private AppStoreGVAdapter gridAdapter;

    /**
     * Message codes for processMessage; all three go through basicHandler, so adapter updates run
     * on the handler's thread even when posted from the splitter's thread.
     */
    private final static int MSG_LOAD_APPS = 100;
    private final static int MSG_LIST_READY = 101;
    private final static int MSG_REFRESH_LISTS = 102;
    // 广告轮播图片
    List<AppStoreLoopImageInfo> loopImages;
    private ImageView[] pointViews;
    private GuideGallery gallery;

    /**
     * Apps shown as plain list rows; AppListPageSplitter fills this list, and onResume updates its
     * states in place.
     */
    private List<AppStoreAppInfo> listApps = new ArrayList<AppStoreAppInfo>();

    // 排列每页4个App
    private List<ArrayList<AppStoreAppInfo>> gridAppGroups = new ArrayList<ArrayList<AppStoreAppInfo>>();

    /**
     * Both must be set before AppListPageSplitter runs: firstPageSize caps the list part, and
     * appCount is the total compared against it; appCount must not exceed the app list size, since
     * it bounds a subList.
     */
    int firstPageSize;
    int appCount;

    @Override
    protected void processMessage(Message msg) {
        super.processMessage(msg);
        switch (msg.what) {
        case MSG_LOAD_APPS:
            loadAppList();
            break;

        // The header is added only when banner images exist, because the header and its dot
        // indicator use loopImages.size() as an array length and a divisor.
        case MSG_LIST_READY:
            if (loopImages != null && loopImages.size() > 0) {
                mAppStoreListView.addHeaderView(buildHeaderView());
            }
            dismissDlg();
            listAdapter.notifyDataSetChanged();
            gridAdapter.notifyDataSetChanged();
            break;

        // Posted after a download is queued, so the changed button label shows in both the list
        // and the grid.
        case MSG_REFRESH_LISTS:
            listAdapter.notifyDataSetChanged();
            gridAdapter.notifyDataSetChanged();
            break;

        }
    }

    @Override
    protected void onCustomClick(View v) {
    }

    @Override
    public View initContentView() {
        return getContentView(R.layout.activity_app_store_main);
    }

    /**
     * Creates the footer grid, and with it gridAdapter, so this must run before any list message
     * is handled. handleCreate calls it before setAdapter, the order that older ListView versions
     * require for footers.
     */
    private void initListeners() {
        mAppStoreListView.setOnItemClickListener(this);
        View footer = createFooterGrid();
        mAppStoreListView.addFooterView(footer);
    }

    // 广告轮播
    public class AdvertAdapter extends BaseAdapter {

        private List<AppStoreLoopImageInfo> images;

        public AdvertAdapter(List<AppStoreLoopImageInfo> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            // The huge count lets the gallery scroll endlessly; getView maps each position back
            // with position % images.size(), so with 3 images position 7 shows image 1.
            return Integer.MAX_VALUE;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            AdvertItemHolder holder = null;
            if (images == null || images.size() == 0) {
                return null;
            }

            if (convertView == null) {
                holder = new AdvertItemHolder();
                convertView = LayoutInflater.from(AppStoreListPageActivity.this).inflate(R.layout.advert_wheel_item,
                        null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.gallery_image);
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                convertView.setTag(holder);
            } else {
                holder = (AdvertItemHolder) convertView.getTag();
            }
            position = position % images.size();
            com.dalravik.tingting.util.ImageLoader.getInstance().loadImage(images.get(position).getPro_img(), holder.imageView);
            // Each bound item re-syncs the dots with the gallery's current selection.
            updatePointIndicator();

            return convertView;
        }

        class AdvertItemHolder {
            ImageView imageView;
        }
    }

    /**
     * Highlights the dot for the selected image by reducing the gallery's virtual position modulo
     * the image count; for example, selection 5 with 3 images lights dot 2. Needs gallery and
     * pointViews from buildHeaderView.
     */
    public void updatePointIndicator() {
        int selectedPosition = gallery.getSelectedItemPosition() % loopImages.size();
        for (int i = 0; i < pointViews.length; i++) {
            if (i == selectedPosition) {
                pointViews[i].setBackgroundResource(R.drawable.home_silde_point_pressed);
            } else {
                pointViews[i].setBackgroundResource(R.drawable.home_silde_point_normal);
            }
        }
    }

    /**
     * Builds the banner header: a GuideGallery placed in viewLayout and told the page count, one
     * dot per image in pointLayout with the first highlighted, the looping AdvertAdapter, a click
     * listener and auto-scroll, which onDestroy stops.
     */
    private View buildHeaderView() {

        View advertView = getContentView(R.layout.app_recomment_wheel);
        LinearLayout viewLayout = (LinearLayout) advertView.findViewById(R.id.viewLayout);
        LinearLayout pointLayout = (LinearLayout) advertView.findViewById(R.id.pointLayout);

        gallery = new GuideGallery(this);
        gallery.setSoundEffectsEnabled(false);
        viewLayout.removeAllViews();
        viewLayout.addView(gallery);
        gallery.setPageCount(loopImages.size());

        pointViews = new ImageView[loopImages.size()];
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 10 px left margin spaces the dots; every dot shares this one params object.
        params.setMargins(10, 0, 0, 0);

        pointLayout.removeAllViews();
        for (int j = 0; j < pointViews.length; j++) {
            ImageView pointImg = new ImageView(this);
            pointImg.setLayoutParams(params);
            pointViews[j] = pointImg;
            if (j == 0) {
                pointViews[j].setBackgroundResource(R.drawable.home_silde_point_pressed);
            } else {
                pointViews[j].setBackgroundResource(R.drawable.home_silde_point_normal);
            }
            pointLayout.addView(pointViews[j]);
        }

        AdvertAdapter adverAdapter = new AdvertAdapter(loopImages);
        gallery.setAdapter(adverAdapter);
        gallery.setOnItemClickListener(new AppStoreBannerClickListener(this));
        gallery.startAutoScroll();
        return advertView;

    }

    /**
     * Sets the title, hides the right image, attaches the footer, binds the list adapter to the
     * shared listApps, then posts MSG_LOAD_APPS so loading starts from the handler after creation
     * returns.
     */
    @Override
    public void handleCreate() {
        setCenterViewContent(R.string.app_recomment);
        setRightImageVisibility(View.GONE);
        initListeners();
        listAdapter = new AppStoreLVAdapter(this, listApps);
        listAdapter.setListener(this);
        mAppStoreListView.setAdapter(listAdapter);
        basicHandler.obtainMessage(MSG_LOAD_APPS).sendToTarget();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // gallery stays null when no banner header was built.
        if (gallery != null) {
            gallery.stopAutoScroll();
        }
    }

    /**
     * Builds the footer grid over gridAppGroups with this activity as the adapter's listener; the
     * returned view becomes the list footer.
     */
    private FullListView createFooterGrid() {
        View myFoot = getContentView(R.layout.list_app_store_main_footer);
        FullListView gridView = (FullListView) myFoot.findViewById(R.id.appStore_gridView);
        gridAdapter = new AppStoreGVAdapter(this, gridAppGroups);
        gridAdapter.setListener(this);
        gridView.setAdapter(gridAdapter);

        return gridView;
    }

    /**
     * Queues the APK with the system DownloadManager into tingting/apktemp on public external
     * storage. The file is named from the trimmed app name plus version, and the returned id is
     * saved in AppPrefs under that same key so refreshDownloadState can find it. For example, name
     * "Foo " and version "1.2" give key Foo1.2 and file Foo1.2.apk. Any exception shows the
     * download_fail toast and leaves the state unchanged.
     */
    private void startDownload(final AppStoreAppInfo app) {
        try {
            L.d("addDownloadTask " + app.getFile_url());
            DownloadManager dm = (DownloadManager) TTApplication.getAppContext().getSystemService(Context.DOWNLOAD_SERVICE);
            Uri resource = Uri.parse(app.getFile_url());
            DownloadManager.Request request = new DownloadManager.Request(resource);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setVisibleInDownloadsUi(true);
            String title = app.getName().toString().trim();
            request.setTitle(title);
            File myDir = Environment.getExternalStoragePublicDirectory("tingting/apktemp");
            // The directory must exist before DownloadManager writes to a file URI inside it.
            if (!myDir.exists()) {
                myDir.mkdirs();
            }

            String apkId = title + app.getVersion();
            // the same file as setDestinationInExternalPublicDir, which takes only standard directories from Android 10 on
            request.setDestinationUri(Uri.fromFile(new File(myDir, apkId + ".apk")));
            long enqueueId = dm.enqueue(request);
            AppPrefs.setLongValue(apkId, enqueueId);
            // Only a non-zero id marks the app as downloading and refreshes both adapters.
            if (enqueueId != 0) {
                System.out.println(apkId + "---" + enqueueId);
                app.setDownloadState(StoreDownStateEnum.STORE_DOWN_DOWNING);
                basicHandler.obtainMessage(MSG_REFRESH_LISTS).sendToTarget();
            }
        } catch (Exception e) {
            L.e(e);
            Toast.makeText(this, R.string.download_fail, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @Description: 获取本地下载状态
     */
    private List<AppStoreAppInfo> updateDownloadStates(List<AppStoreAppInfo> apps) {
        // Changes each app in place and returns the same list.
        for (int i = 0; i < apps.size(); i++) {
            AppStoreAppInfo app = apps.get(i);
            refreshDownloadState(app);
        }
        return apps;
    }

    /**
     * 更新列表看到下载按钮
     * 
     * @param app
     */
    private synchronized void refreshDownloadState(AppStoreAppInfo app) {
        // Derives one app's button state. If the app is installed and compareVersions ranks the
        // installed version below the offered one, the saved download decides UPDATE, DOWNING or
        // INSTALL. If it is installed and not older, the state is OPEN. If it is not installed, a
        // saved download decides DOWN, DOWNING or INSTALL, and otherwise it is DOWN. Synchronized
        // because both the splitter's Runnable and onResume call it.
        String installedVersion = AppStoreInstallHelper.getInstalledVersion(app.getPackagename());
        // Same key startDownload saves under; a value of zero or less means no recorded download.
        long downloadId = AppPrefs.getLongValue(app.getName().toString().trim() + app.getVersion());
        DownloadManager dm = (DownloadManager) TTApplication.getAppContext().getSystemService(Context.DOWNLOAD_SERVICE);
        if (!TextUtils.isEmpty(installedVersion)) {
            // 手机已安装该应用
            if (AppStoreInstallHelper.compareVersions(installedVersion, app.getVersion()) < 0) {
                if (downloadId > 0) {
                    // 手机安装的版本小于匹配的版本号（可升级）
                    Object[] downloadInfos = AppStoreInstallHelper.queryDownloadStatus(downloadId);
                    // queryDownloadStatus gives the status at index 0 and the local file path at
                    // index 1. Any status other than running or successful removes the record, so
                    // the next tap enqueues a fresh download.
                    switch ((Integer) downloadInfos[0]) {
                    default:// 下载失败或其他状态
                        dm.remove(downloadId);
                        app.setDownloadState(StoreDownStateEnum.STORE_DOWN_UPDATE);
                        break;
                    case DownloadManager.STATUS_RUNNING:// 下载中
                        app.setDownloadState(StoreDownStateEnum.STORE_DOWN_DOWNING);
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:// 下载成功
                        // 判断文件是否存在被删除
                        String filePath = String.valueOf(downloadInfos[1]);
                        File downloadFile = new File(filePath);
                        // A finished download whose file was deleted is dropped and treated as not
                        // downloaded.
                        if (downloadFile.exists()) {
                            app.setDownloadState(StoreDownStateEnum.STORE_DOWN_INSTALL);
                        } else {
                            dm.remove(downloadId);
                            app.setDownloadState(StoreDownStateEnum.STORE_DOWN_UPDATE);
                        }
                        break;
                    }
                } else {
                    // 可升级
                    app.setDownloadState(StoreDownStateEnum.STORE_DOWN_UPDATE);
                }
            } else {
                // 安装的版本已经是最新版本
                app.setDownloadState(StoreDownStateEnum.STORE_DOWN_OPEN);
            }
        } else {
            // 本地可能下载过，但是删除安装包没安装
            if (downloadId > 0) {
                // Same status handling as the upgrade branch, but a failed or lost download falls
                // back to DOWN instead of UPDATE.
                Object[] downloadInfos = AppStoreInstallHelper.queryDownloadStatus(downloadId);
                switch ((Integer) downloadInfos[0]) {
                default:// 下载失败或其他状态
                    dm.remove(downloadId);
                    app.setDownloadState(StoreDownStateEnum.STORE_DOWN_DOWN);
                    break;
                case DownloadManager.STATUS_RUNNING:// 下载中
                    app.setDownloadState(StoreDownStateEnum.STORE_DOWN_DOWNING);
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:// 下载成功
                    // 判断文件是否存在被删除
                    String filePath = String.valueOf(downloadInfos[1]);
                    File downloadFile = new File(filePath);
                    if (downloadFile.exists()) {
                        app.setDownloadState(StoreDownStateEnum.STORE_DOWN_INSTALL);
                    } else {
                        dm.remove(downloadId);
                        app.setDownloadState(StoreDownStateEnum.STORE_DOWN_DOWN);
                    }

                    break;
                }
            } else {
                // 本地未安装过
                app.setDownloadState(StoreDownStateEnum.STORE_DOWN_DOWN);
            }
        }
    }

    /**
     * @Description: 加载应用
     */
    private void loadAppList() {
        // Shows the progress dialog that MSG_LIST_READY later dismisses, then runs the list
        // request through AppStoreMainCallback.
        showProgressDlg();
        new AppStoreMainCallback(this, AppStoreListPageActivity.this)
                .execute(new DataCollectRequest(ApiUrls.APP_STORE_LIST));
    }

    /**
     * Refreshes every app's download state, then splits the apps. Indices below min(appCount,
     * firstPageSize) go to listApps, and the rest go into groups of four for the grid; then it
     * posts MSG_LIST_READY. For example, appCount 11 and firstPageSize 3 give 3 list rows and 8
     * grid apps in groups of 4 and 4, while 10 grid apps would give groups of 4, 4 and 2.
     */
    class AppListPageSplitter implements Runnable {
        private List<AppStoreAppInfo> apps = null;

        public AppListPageSplitter(List<AppStoreAppInfo> apps) {
            this.apps = apps;
        }

        @Override
        public void run() {

            List<AppStoreAppInfo> updatedApps = updateDownloadStates(apps);

            int firstPageLength = appCount > firstPageSize ? firstPageSize : appCount;
            listApps.addAll(updatedApps.subList(0, firstPageLength));

            if (appCount > firstPageSize) {
                List<AppStoreAppInfo> remainingAppList = updatedApps.subList(firstPageSize, updatedApps.size());

                ArrayList<AppStoreAppInfo> tempArrayList = null;
                for (int i = 0; i < remainingAppList.size(); i++) {
                    // Every fourth index closes the previous group and opens a new one; the last,
                    // possibly partial group is added after the loop.
                    if (i % 4 == 0) {
                        // next page
                        if (i != 0) {
                            gridAppGroups.add(tempArrayList);
                        }
                        tempArrayList = new ArrayList<AppStoreAppInfo>();
                    }
                    tempArrayList.add(remainingAppList.get(i));
                }
                if (tempArrayList != null && tempArrayList.size() > 0) {
                    gridAppGroups.add(tempArrayList);
                }
            }

            // Adapters are notified only from the handler, never from this Runnable.
            basicHandler.obtainMessage(MSG_LIST_READY).sendToTarget();
        }
    }

    /**
     * @Description: 加载应用详细
     */
    private void loadAppDetail(int appId) {
        // Runs on the shared thread pool rather than AsyncTask's default serial executor, so it is
        // not queued behind other tasks.
        new AppStoreSuccessTask(this, appId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new DataCollectRequest(
                ApiUrls.APP_STORE_DETAIL));
    }

    @Override
    public void onDownload(AppStoreAppInfo app) {
        System.out.println(app.toString());
        // DOWNING does nothing, so repeated taps do not queue a second download. DOWN and UPDATE
        // both enqueue the offered version. INSTALL passes the name and version, the same pair
        // that names the file.
        switch (app.getDownloadState()) {
        case STORE_DOWN_DOWN:
            startDownload(app);
            break;
        case STORE_DOWN_DOWNING:
            break;
        case STORE_DOWN_INSTALL:
            AppStoreInstallHelper.installDownloadedApp(app.getName(), app.getVersion());// 安装
            break;
        case STORE_DOWN_OPEN:
            AppStoreInstallHelper.launchApp(app.getPackagename(),this);
            break;
        case STORE_DOWN_UPDATE:
            startDownload(app);
            break;
        }
    }

    @Override
    public void onInstall(AppStoreAppInfo app) {
        // Tapping an app cell opens its detail page, passing the id and package name as the appId
        // and packageName extras.
        openAppDetail(app.getId(), app.getPackagename());
    }

    final void openAppDetail(int id, String packageName) {
        Intent intent = new Intent(this, AppDetailPageActivity.class);
        intent.putExtra("appId", id);
        intent.putExtra("packageName", packageName);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // States are recomputed on return because apps may have been installed, removed or
        // finished downloading while the screen was hidden; the DownloadManager queries run on the
        // calling thread.
        if (listApps.size() != 0) {
            updateDownloadStates(listApps);
            listAdapter.notifyDataSetChanged();
        }
        if (gridAppGroups.size() != 0) {
            for (int i = 0; i < gridAppGroups.size(); i++) {
                updateDownloadStates(gridAppGroups.get(i));
            }
            gridAdapter.notifyDataSetChanged();
        }

    }
}
