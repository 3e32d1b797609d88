/*
 * Shows the device storage roots in a list so the user can pick a download location. The roots
 * come from DownloadUtil, and SdcardAdapter displays them in the ButterKnife-bound listView. Row
 * taps are handled by DownLoadPathItemClickListener. showChangeSdDialog asks for confirmation and
 * passes the chosen path to DownLoadPathConfirmListener.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.download.DownloadUtil;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.SdcardAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class DownLoadPathActivity extends BaseOtherActivity {
    @Bind(R.id.item_download_path_listview)
    ListView listView;

    List<String> sdcardPaths;
    SdcardAdapter sdcardAdapter;

    @Override
    protected void onCustomClick(View v) {
    }

    @Override
    public View initContentView() {
        return getContentView(R.layout.activity_download_path);
    }

    @Override
    public void handleCreate() {
        setCenterViewContent(R.string.bnt_set_down_load);
        setRightImageVisibility(View.GONE);
        // The root list is read once here. The adapter keeps this same list, so it reflects
        // storage present when the screen opens.
        sdcardPaths = DownloadUtil.listStorageRoots(this);
        sdcardAdapter = new SdcardAdapter(this, sdcardPaths);
        listView.setAdapter(sdcardAdapter);
        listView.setOnItemClickListener(new DownLoadPathItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("DownLoadActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("DownLoadActivity");
        MobclickAgent.onPause(this);
    }

    final void showChangeSdDialog(String selectedPath) {
        CommonDialog.Builder builder = new CommonDialog.Builder(this)
                .setTitle(R.string.alert)
                .setMessage(R.string.label_change_sd)
                .setNegativeButton(R.string.cancel, new DownLoadPathCancelListener(this))
                .setPositiveButton(R.string.label_next, new DownLoadPathConfirmListener(this, selectedPath));
        builder.create();
        builder.show();
    }
}
