/*
 * Binds fan and followed-account entries into item_list_fans rows through CommonAdapter's
 * bindView, setting the title, fan count, a follow-state button and an icon. The follow button is
 * hidden for the current user's own entry. Otherwise it shows an image chosen by follow status 0,
 * 1 or 2 and gets a FansFollowClickListener built from this adapter and the item. The icon is
 * chosen by type: a non-user type is shown as loaded with an album placeholder, and a user is
 * shown as a circle with a user placeholder.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.bean.FansItemBaseInfo;
import com.dalravik.tingting.util.ImageLoader;

public class FansAndFollowAdapter extends CommonAdapter<FansItemBaseInfo> {

    public interface ActionListener {
        public void onFanAction(int userId, int followStatus, String type);
    }

    /**
     * Stored by setActionListener; nothing in this class calls it directly.
     */
    ActionListener actionListener;

    public FansAndFollowAdapter(Context activity) {
        super(activity, R.layout.item_list_fans);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void bindView(CommonViewHolder holder, FansItemBaseInfo item) {
        final ImageView leftIcon = (ImageView) holder.getView(R.id.fans_left_icon);
        ImageView rightView = (ImageView) holder.getView(R.id.fans_right_view);
        holder.setText(R.id.fans_center_title, item.getTitle());
        holder.setText(R.id.fans_center_num, String.valueOf(item.getFans_total()));
        if (AccountManager.getCurrentUserId() == item.getUserId()) {// 不显示自己
            rightView.setVisibility(View.GONE);
        } else {
            rightView.setVisibility(View.VISIBLE);
            // Any status other than 0, 1 or 2 leaves the image unchanged, so a recycled row keeps
            // the previous item's image.
            switch (item.getFollowStatus()) {
                case 0:
                    rightView.setImageResource(R.drawable.each_follow);
                    break;
                case 1:
                    rightView.setImageResource(R.drawable.already_follow);
                    break;
                case 2:
                    rightView.setImageResource(R.drawable.add_follow);
                    break;
            }
            rightView.setOnClickListener(new FansFollowClickListener(this, item));
        }

        // 处理图标
        if (!TextUtils.isEmpty(item.getType()) && !item.getType().equals("user")) {
            // Reached only when the type is non-empty and not exactly "user"; a missing face URL
            // falls back to the album placeholder.
            if (TextUtils.isEmpty(item.getFace_url())) {
                leftIcon.setImageResource(R.drawable.album_default);
            } else {
                ImageLoader.getInstance().display(item.getFace_url(), leftIcon);
            }
        } else {
            // An empty type also comes here, so it is treated as a user and shown as a circular
            // image.
            if (TextUtils.isEmpty(item.getFace_url())) {
                leftIcon.setImageResource(R.drawable.user_default_icon);
            } else {
                ImageLoader.getInstance().displayCircle(item.getFace_url(), leftIcon);
            }
        }
    }
}
