/*
 * Lists store apps with an icon, name, download count, size and description, plus an action button
 * whose label and look follow the app's download state. Button taps go to a download listener and
 * row taps to a cancel listener, each built with this adapter and the app. The action listener
 * given through setListener is kept with package access.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.appstore.AppStoreAppInfo;
import com.dalravik.tingting.common.util.format.CommentCountFormatter;
import com.dalravik.tingting.ui.activity.appstore.AppStoreActionListener;
import com.dalravik.tingting.util.ImageLoadHelper;

import java.util.List;

public class AppStoreLVAdapter extends CommonAdapter<AppStoreAppInfo> {

    /**
     * Set through setListener; package access lets the listener classes in this package read it.
     */
    AppStoreActionListener listener;

    public AppStoreLVAdapter(Context context, List<AppStoreAppInfo> data) {
        super(context, R.layout.item_list_app_store_main, data);
    }
    
    public void setListener(AppStoreActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(final CommonViewHolder helper, AppStoreAppInfo appInfo) {
        
        ImageView appImage = helper.getView(R.id.app_img);
        TextView downBtn = helper.getView(R.id.app_down);
        RelativeLayout layout = helper.getView(R.id.app_lv_layout);
        
        helper.setText(R.id.app_name, appInfo.getName());
        // The download count is shortened by CommentCountFormatter and then inserted into the
        // app_down_num string.
        helper.setText(R.id.app_down_num, context.getString(R.string.app_down_num, CommentCountFormatter.format(appInfo.getDown_num())));
        // The size is shown as the raw value followed by "M", with no unit conversion.
        helper.setText(R.id.app_down_daxiao, appInfo.getSize() + "M");
        helper.setText(R.id.app_content, appInfo.getInfo());
        
        ImageLoadHelper.getInstance().loadImage(appInfo.getThum_img(), appImage, false, null);
        
        downBtn.setOnClickListener(new AppStoreDownloadListener(this, appInfo));
        layout.setOnClickListener(new AppStoreCancelListener(this, appInfo));
        
        // Restyling runs on every bind because a recycled row still carries the previous app's
        // button label, background and colours.
        updateDownButton(downBtn, appInfo.getDownloadState());
        
    }
    
    /**
     * Maps each download state to a label, background selector, text colour and size. "下载"
     * (download) uses color_1fa7cb text; update, install, open and downloading use color_ffffff.
     * The downloading state, whose label "下载中" has three characters, uses the smaller
     * text_size_40, and the others use text_size_42. Any state not listed falls to default and
     * leaves the button exactly as an earlier bind left it.
     */
    private void updateDownButton(TextView button, AppStoreAppInfo.StoreDownStateEnum stateEnum) {
        switch (stateEnum) {
        case STORE_DOWN_DOWN:
            button.setText("下载");
            button.setBackgroundResource(R.drawable.app_store_view_down_selector);
            button.setTextColor(context.getResources().getColor(R.color.color_1fa7cb));
            // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX applies them
            // unscaled; any other unit would scale them a second time.
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_42));
            break;
        case STORE_DOWN_UPDATE:
            button.setText("更新");
            button.setBackgroundResource(R.drawable.app_store_view_update_selector);
            button.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_42));
            break;
        case STORE_DOWN_INSTALL:
            button.setText("安装");
            button.setBackgroundResource(R.drawable.app_store_view_install_selector);
            button.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_42));
            break;
        case STORE_DOWN_OPEN:
            button.setText("打开");
            button.setBackgroundResource(R.drawable.app_store_view_open_selector);
            button.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_42));
            break;
        case STORE_DOWN_DOWNING: 
            button.setText("下载中");
            button.setBackgroundResource(R.drawable.app_store_view_downing_selector);
            button.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_40));
            break;
        default:
            break;
        }
    }
}
