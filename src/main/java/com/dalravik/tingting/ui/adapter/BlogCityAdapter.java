/*
 * Shows channel rows with a title and a favourite label, with the date section hidden. The label
 * takes either a collected style with no icon or a collect style with the radio_collect icon,
 * chosen from favoriteStates keyed by fm_id.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.TypeResultResponse;

public class BlogCityAdapter extends DiscoverBaseAdapter<TypeResultResponse.TypeResult> {

    public BlogCityAdapter(Context context) {
        super(context, R.layout.item_list_common_home_channel);
    }

    @Override
    public void bindView(CommonViewHolder helper, TypeResultResponse.TypeResult info) {

        helper.setText(R.id.top_left_title, info.title);
        RelativeLayout dateLayout = helper.getView(R.id.channel_sec_layout);
        TextView favTv = helper.getView(R.id.top_right_title);
        dateLayout.setVisibility(View.GONE);

        // The null check sends fm_ids that are missing from the map to the not-collected style
        // instead of failing on unboxing.
        if (favoriteStates.get(info.fm_id) != null && favoriteStates.get(info.fm_id)) {
            // Clearing the drawables matters because a recycled row may still carry the collect
            // icon.
            favTv.setCompoundDrawables(null, null, null, null);
            favTv.setText(R.string.collect_already);
            favTv.setBackgroundResource(R.drawable.favorited_background);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.radio_collect);
            // setCompoundDrawables draws nothing without explicit bounds, so the drawable is sized
            // to its minimum width and height first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            favTv.setCompoundDrawables(drawable, null, null, null);
            favTv.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.dip_3_3));
            favTv.setText(R.string.collect_normal);
            favTv.setBackgroundResource(R.drawable.favorite_background);
        }
    }
}
