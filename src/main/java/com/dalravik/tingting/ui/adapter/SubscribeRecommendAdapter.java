/*
 * Binds recommended albums to the same row layout as the subscribed list. Each row shows a cover,
 * a title, a host, a formatted subscriber count, and an icon that shows whether the user already
 * subscribes. Tapping the icon goes to a listener built with this adapter and the item.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.response.SubscribeRecommendResponse;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.IntentExtras;

public class SubscribeRecommendAdapter extends CommonAdapter<SubscribeRecommendResponse.RecommendItem> {
    OnTingTingListener listener;

    /**
     * Uses the constructor without an initial list, so items arrive later through CommonAdapter.
     */
    public SubscribeRecommendAdapter(Context context) {
        super(context, R.layout.item_list_subscribe);
    }

    public void setListener(OnTingTingListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(CommonViewHolder holder, SubscribeRecommendResponse.RecommendItem info) {
        ImageView coverImageView = (ImageView) holder.getView(R.id.img_subscribe_icon);
        TextView degreeTextView = (TextView) holder.getView(R.id.txt_subscribe_center);
        TextView subIntrTextView = (TextView) holder.getView(R.id.txt_subscribe_bottom);
        ImageView rightImageView = (ImageView) holder.getView(R.id.img_subscribe_selected);
        View view = holder.getView(R.id.view_download_line);
        ImageLoader.getInstance().displayImage(info.covers_url, coverImageView);
        holder.setText(R.id.txt_subscribe_title, info.title);
        degreeTextView.setText(info.host);
        // A missing host hides the line with GONE.
        if (TextUtils.isEmpty(info.host)) {
            degreeTextView.setVisibility(View.GONE);
        } else {
            degreeTextView.setVisibility(View.VISIBLE);
        }

        // IntentExtras.formatCount shortens the raw count, and the localized suffix is appended
        // after it.
        String cnt = IntentExtras.formatCount(context, info.subscribe_times);
        subIntrTextView.setText(cnt + getString(R.string.subscribe_times));
        // is_subscribe is read only at bind time, so a changed flag appears after the row is
        // rebound.
        if (info.is_subscribe) {
            rightImageView.setImageResource(R.drawable.ic_common_subscribe_selected);
        } else {
            rightImageView.setImageResource(R.drawable.add_dingyue_checked);
        }
        int position = holder.getPosition();
        // Unlike the album list, the last row's divider uses GONE, which also frees its space.
        if (getCount() - 1 == position) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        rightImageView.setOnClickListener(new SubscribeRecommendListener(SubscribeRecommendAdapter.this, info));

    }
}
