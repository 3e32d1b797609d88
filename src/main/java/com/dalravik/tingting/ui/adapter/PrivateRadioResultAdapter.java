/*
 * Adapts private radio search results into list rows, loading each user's cover image and filling
 * the name, presenter line, item count and formatted play count. The user's fm_type decides two
 * things together: whether the live label is shown and which counter fills the play-time slot.
 * setUsers replaces the data through the base adapter and then redraws the list.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.PrivateRadioResultResponse;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PrivateRadioResultAdapter extends DiscoverBaseAdapter<PrivateRadioResultResponse.PrivateUser> {

    public PrivateRadioResultAdapter(Context context, List<PrivateRadioResultResponse.PrivateUser> objs) {
        super(context, R.layout.item_private_radio_result, objs);
    }

    /**
     * Hands the list to the base adapter's setData and then calls notifyDataSetChanged, so the
     * list redraws from the new users.
     */
    public void setUsers(ArrayList<PrivateRadioResultResponse.PrivateUser> users) {
        setData(users);
        notifyDataSetChanged();
    }

    @Override
    public void bindView(CommonViewHolder holder, PrivateRadioResultResponse.PrivateUser user) {
        ImageView mLeftImg = (ImageView) holder.getView(R.id.private_radio_left_imageview);
        TextView mCenterTopLiveTv = (TextView) holder.getView(R.id.private_radio_center_top_live);
        ImageLoader.getInstance().displayImage(user.cover, mLeftImg, true);//加载头像
        // Rows are recycled, so both branches must set visibility. When fm_type is 0 the live
        // label is hidden, and any other value shows it. The label is changed only when its
        // current state differs.
        if(user.fm_type==0){
            if(mCenterTopLiveTv.getVisibility()==View.VISIBLE){
                mCenterTopLiveTv.setVisibility(View.GONE);
            }
        }else{
            if(mCenterTopLiveTv.getVisibility()==View.GONE){
                mCenterTopLiveTv.setVisibility(View.VISIBLE);
            }
        }

        holder.setText(R.id.private_radio_center_top_view, user.fm_name);  //电台名称
        // When the recommendation is empty, the row falls back to the my_private_radio_user_name
        // resource filled with the nickname. Otherwise the recommendation text is shown.
        holder.setText(R.id.private_radio_center_center_view, //主播名称
                user.recommendation.equals("") ? getString(R.string.my_private_radio_user_name, new Object[]{user.nickname}) : user.recommendation);
        // The counter follows the same fm_type split as the live label: audio_num when fm_type is
        // 0, programme_num otherwise.
        holder.setText(R.id.private_radio_center_bottom_playtime_view, user.fm_type==0 ? String.valueOf(user.audio_num) : String.valueOf(user.programme_num));
        holder.setText(R.id.private_radio_center_bottom_playcount_view, CountFormatter.formatCount(user.total_play_times));

    }
}
