/*
 * Each row holds one group of apps, drawn by an AppStoreView that receives the group and, when one
 * is set, the shared action listener. A divider line under the row is hidden only on the last row.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.appstore.AppStoreAppInfo;
import com.dalravik.tingting.ui.activity.appstore.AppStoreActionListener;
import com.dalravik.tingting.ui.activity.appstore.AppStoreView;

import java.util.ArrayList;
import java.util.List;

public class AppStoreGVAdapter extends CommonAdapter<ArrayList<AppStoreAppInfo>> {

    /**
     * Passed to views only while they are bound, so rows bound before setListener is called keep
     * whatever listener they had.
     */
    private AppStoreActionListener listener;

    public AppStoreGVAdapter(Context context, List<ArrayList<AppStoreAppInfo>> data) {
        super(context, R.layout.item_list_app_store_main_footer, data);
    }

    @Override
    public void bindView(final CommonViewHolder holder, ArrayList<AppStoreAppInfo> appInfos) {
        
        AppStoreView view = holder.getView(R.id.appStore_gv_view);
        view.setApps(appInfos);
        
        if (listener != null) {
            view.setListener(listener);
        }
        
        // With 3 groups, position 2 hides appStore_gv_line while positions 0 and 1 show it; both
        // branches set it because recycled rows keep their previous visibility.
        if (holder.getPosition() == data.size() - 1) {
            holder.setVisibility(R.id.appStore_gv_line, View.GONE);
        } else {
            holder.setVisibility(R.id.appStore_gv_line, View.VISIBLE);
        }
        
    }
    
    public void setListener(AppStoreActionListener listener) {
        this.listener = listener;
    }
}
