/*
 * Draws one horizontal row of app cells, meant for at most four. Each cell stacks an icon, a
 * single-line name and a state button, spaced so that four icons fill the screen width. setApps
 * stores the list and rebuilds every cell. The cell and its button get separate click listeners
 * that receive this view and the app, and the listener field holds the AppStoreActionListener
 * reachable through this view. Sizes come from dimension resources and the screen width and are
 * read once at construction.
 */
package com.dalravik.tingting.ui.activity.appstore;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.appstore.AppStoreAppInfo;
import com.dalravik.tingting.common.util.ScreenUtil;
import com.dalravik.tingting.common.util.format.CommentCountFormatter;
import com.dalravik.tingting.util.ImageLoader;

import java.util.List;

/*
 * 视图
 */
public class AppStoreView extends LinearLayout {

    private Context context;
    // 图片的宽高
    private int imageWidth = 0;
    // 跟随item子类宽
    private int viewWidth;
    // 跟随item子类高
    private int viewHeight;
    // 图片下面文字的Top
    private int namePaddingTop;
    // 图片下面文字的Bottom
    private int namePaddingBottom;
    // item子view之间的间距
    private int itemSpacing;
    // item子类宽
    private LayoutParams itemParams;
    // 监听
    AppStoreActionListener listener;

    // 应用数据：这里最多只能有4个数据项
    private List<AppStoreAppInfo> apps;
    
    public AppStoreView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        this.context = context;
        // Resource and screen lookups are skipped in the layout editor, leaving the sizes at zero
        // and itemParams unset.
        if (!this.isInEditMode()) {
            initDimensions();
        }
    }

    public AppStoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        this.context = context;
        if (!this.isInEditMode()) {
            initDimensions();
        }
    }

    /**
     * Four icons and three gaps span the screen minus both side margins, so itemSpacing = (screen
     * - 2 * margin - 4 * image) / 3. For example, a 1080 px screen, 30 px margin and 200 px icons
     * give (1080 - 60 - 800) / 3 = 73 px; integer division drops any remainder.
     */
    private void initDimensions() {
        // 图片的宽度
        imageWidth = getResources().getDimensionPixelSize(R.dimen.app_store_image_width);
        // 图左(右)的边距
        int marginLeft = getResources().getDimensionPixelSize(R.dimen.app_padding_left);
        // item子类间的间距
        itemSpacing = (ScreenUtil.getScreenWidth() - marginLeft * 2 - imageWidth * 4) / 3;
        // item子类
        itemParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // 名字宽、高
        viewWidth = getResources().getDimensionPixelSize(R.dimen.app_store_view_width);
        viewHeight = getResources().getDimensionPixelSize(R.dimen.app_store_view_height);

        // 名字上下的间距
        namePaddingTop = getResources().getDimensionPixelSize(R.dimen.app_store_name_padding_top);
        namePaddingBottom = getResources().getDimensionPixelSize(R.dimen.app_store_name_padding_bottom);
    }

    public void setListener(AppStoreActionListener listener) {
        this.listener = listener;
    }

    // 设置app
    public void setApps(List<AppStoreAppInfo> apps) {
        // The list is kept by reference, so later changes to it show only after another setApps or
        // rebuildItems.
        this.apps = apps;
        rebuildItems();
        // 刷新
        invalidate();
    }

    /**
     * Clears old cells first so repeated calls never stack duplicates; a null or empty list leaves
     * the row empty.
     */
    public void rebuildItems() {
        removeAllViews();
        if (apps == null || apps.size() == 0) {
            return;
        }
        for (int i = 0; i < apps.size(); i++) {
            AppStoreAppInfo app = apps.get(i);

            LinearLayout pieceLayout = new LinearLayout(context);
            pieceLayout.setOrientation(LinearLayout.VERTICAL);

            // Right padding adds the gap after each cell except index 3, so the last of four has
            // no trailing gap; any index above 3 would get one.
            if (i != 3) {
                pieceLayout.setPadding(0, 0, itemSpacing, 0);
            }
            // The alpha byte is zero, so the cell background is fully transparent.
            pieceLayout.setBackgroundColor(0x00000f00);

            // 图片
            LayoutParams artParam = new LayoutParams(imageWidth, imageWidth);
            artParam.gravity = Gravity.CENTER;
            ImageView artView = new ImageView(context);
            // The placeholder is set before the thumbnail load is requested.
            artView.setImageResource(R.drawable.album_default);
            pieceLayout.addView(artView,artParam);
            ImageLoader.getInstance().displayImage(app.getThum_img(), artView, false, null);
            
            // 名字
            LayoutParams nameParam = new LayoutParams(imageWidth, LayoutParams.WRAP_CONTENT);
            // The name is as wide as the icon, so the text lines up under it.
            nameParam.setMargins(0, namePaddingTop, 0, namePaddingBottom);
            TextView nameView = new TextView(context);
            setupNameView(nameView, app);
            pieceLayout.addView(nameView, nameParam);
            
            // 下载按钮
            LayoutParams downParam = new LayoutParams(viewWidth, viewHeight);
            downParam.gravity = Gravity.CENTER;
            TextView downView = new TextView(context);
            downView.setGravity(Gravity.CENTER);
            setupDownloadButton(downView, app);
            pieceLayout.addView(downView, downParam);

            // A tap anywhere on the cell goes to InstallClickListener; the button has its own
            // listener, so taps on it are handled there instead.
            pieceLayout.setOnClickListener(new InstallClickListener(this, app));
            addView(pieceLayout, itemParams);
        }
    }
    
    // 名字
    private void setupNameView(TextView nameView, AppStoreAppInfo app) {
        nameView.setSingleLine();
        nameView.setGravity(Gravity.CENTER);
        CharSequence text = CommentCountFormatter.format(app.getName(), 4);
        nameView.setText(text);
        nameView.setTextColor(context.getResources().getColor(R.color.color_333333));
        nameView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, 
                context.getResources().getDimensionPixelSize(R.dimen.text_size_34));
        // A slight horizontal squeeze fits more of the name on its single line.
        nameView.setTextScaleX(0.95f);
    }
    
    // 下载/安装/打开/更新按钮
    private void setupDownloadButton(TextView downView, AppStoreAppInfo app) {
        // Each state sets its own label, background and colour; only DOWNING uses the smaller
        // text_size_32. An unmatched state leaves the new TextView blank but still clickable.
        switch (app.getDownloadState()) {
        case STORE_DOWN_DOWN:
            downView.setText("下载");
            downView.setBackgroundResource(R.drawable.app_store_view_down_selector);
            downView.setTextColor(context.getResources().getColor(R.color.color_1fa7cb));
            downView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, 
                    context.getResources().getDimensionPixelSize(R.dimen.text_size_34));
            break;
        case STORE_DOWN_DOWNING:
            downView.setText("下载中");
            downView.setBackgroundResource(R.drawable.app_store_view_downing_selector);
            downView.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            downView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, 
                    context.getResources().getDimensionPixelSize(R.dimen.text_size_32));
            break;
        case STORE_DOWN_INSTALL:
            downView.setText("安装");
            downView.setBackgroundResource(R.drawable.app_store_view_install_selector);
            downView.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            downView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, 
                    context.getResources().getDimensionPixelSize(R.dimen.text_size_34));
            break;
        case STORE_DOWN_OPEN:
            downView.setText("打开");
            downView.setBackgroundResource(R.drawable.app_store_view_open_selector);
            downView.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            downView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, 
                    context.getResources().getDimensionPixelSize(R.dimen.text_size_34));
            break;
        case STORE_DOWN_UPDATE:
            downView.setText("更新");
            downView.setBackgroundResource(R.drawable.app_store_view_update_selector);
            downView.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            downView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, 
                    context.getResources().getDimensionPixelSize(R.dimen.text_size_34));
            break;
        default:
            break;
        }
        // The listener is attached whatever the state, including DOWNING.
        downView.setOnClickListener(new AppStoreViewDownloadClickListener(this, app));
    }
}
