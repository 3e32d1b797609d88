/*
 * Binds keyword search results as selectable rows. Each row shows the result's name and avatar,
 * plus a flag showing whether the result's id is a key in the map passed to setSelectedFollowers.
 * The letter view of the row layout is always hidden here.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.SelectFollwer;
import com.dalravik.tingting.response.SearchByKeyWordRespone;
import com.dalravik.tingting.util.ImageLoader;

import java.util.Map;

public class SearchFollwerAdapter extends CommonAdapter<SearchByKeyWordRespone.SearchResult> {

    private Map<Integer, SelectFollwer> selectedFollowers;

    public SearchFollwerAdapter(Context context) {
        super(context, R.layout.forwardfollwer_item);
    }

    /**
     * The map is kept by reference, so changes the caller makes show on the next bind. It must be
     * set before binding, since bindView reads it without a null check.
     */
    public void setSelectedFollowers(Map<Integer, SelectFollwer> selectedFollowers) {
        this.selectedFollowers = selectedFollowers;
    }

    @Override
    public void bindView(CommonViewHolder holder, SearchByKeyWordRespone.SearchResult item) {
        ImageView selectFlag = (ImageView) holder.getView(R.id.forwardFollwer_flag);
        ImageView coverUrl = (ImageView) holder.getView(R.id.forwardFollwer_Url);
        holder.setVisibility(R.id.forwardFollwer_letter, View.GONE);
        String nickName = item.name;
        holder.setText(R.id.forwardFollwer_title, nickName);
        // A key mapped to null counts as not selected, the same as a missing key.
        if (selectedFollowers.get(item.id) == null) {
            selectFlag.setBackgroundResource(R.drawable.follwer_not_select);
        } else {
            selectFlag.setBackgroundResource(R.drawable.follwer_selected);
        }
        ImageLoader.getInstance().displayAvatar(item.face_url, coverUrl);
    }

}
