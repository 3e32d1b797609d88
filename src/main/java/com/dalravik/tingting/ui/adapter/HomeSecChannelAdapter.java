/*
 * Binds second-level channel rows. Each row shows a cover, title, recommendation and a status
 * label: a highlighted ends badge for finished channels, or the last update time otherwise. The
 * top-right button is a favorite toggle for finished channels and a subscribe toggle for the rest.
 * Padding for that button is computed once in the constructor. The click listeners receive the
 * adapter, the item and, for the toggles, the holder, so they can update the row.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.HomeSecInfo;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.TimeUtils;

import java.util.ArrayList;

public class HomeSecChannelAdapter extends CommonAdapter<HomeSecInfo> {

	Handler handler;
	/**
	 * Holds the constructor's context; the status label reads its sizes, colors and dimensions
	 * through it.
	 */
	Context context2;
	int channelStyle;
	private int paddingHorizontal; // paddingleft/paddingright
	private int paddingVertical;
	
	public HomeSecChannelAdapter(Context context, Handler handler, int style) {
		super(context, R.layout.item_list_common_home_channel);
		this.context2 = context;
		this.handler = handler;
		channelStyle = style;
		// Computed once and reused for every row's top-right button.
		paddingHorizontal = CountFormatter.getHorizontalPadding(context); // paddingleft/paddingright
		paddingVertical = CountFormatter.getVerticalPadding(context); // paddingtop/paddingbottom
	}
	public void setData(ArrayList<HomeSecInfo> first)
	{
		// Refreshes the list right away, so callers need no separate notifyDataSetChanged.
		super.setData(first);
		notifyDataSetChanged();
	}

	@Override
	public void bindView(CommonViewHolder holder, HomeSecInfo item) {
		ImageView imageView = (ImageView) holder.getView(R.id.image_coverUrl);
		ImageLoader.getInstance().displayImage(item.cover_base_url, imageView);
		
		holder.setText(R.id.top_left_title, item.title); // 标题
		holder.setText(R.id.message_title, item.recommendation); // 介绍
		// These views are hidden on every bind and this adapter never shows them.
		holder.setVisibility(R.id.level_1, View.GONE);
		holder.setVisibility(R.id.level_2, View.GONE);
		holder.setVisibility(R.id.channel_sec_layout, View.GONE);
		holder.setVisibility(R.id.channel_sec_tag, View.GONE);

		TextView time = (TextView) holder.getView(R.id.home_channel_ends);
		
		// Each branch sets text size, text, color, background and padding, so a recycled row never
		// keeps the other state's styling.
		if (1 == item.is_end) {
			time.setTextSize(TypedValue.COMPLEX_UNIT_PX,context2.getResources().getDimension(R.dimen.text_size_28));
			time.setText(getString(R.string.ends));
			time.setTextColor(context2.getResources().getColor(R.color.color_f3bb44));
			time.setBackgroundResource(R.drawable.home_channel_ends_bg);
			// Pixel sizes from dip_2 and dip_0_5 give the ends badge its small inner padding.
			int ends_paddingHorizontal = context2.getResources().getDimensionPixelSize(R.dimen.dip_2); // paddingleft/paddingright
			int ends_paddingVertical = context2.getResources().getDimensionPixelSize(R.dimen.dip_0_5); // paddingtop/paddingbottom
			time.setPadding(ends_paddingHorizontal, ends_paddingVertical, ends_paddingHorizontal, ends_paddingVertical);
		} else {
			time.setTextSize(TypedValue.COMPLEX_UNIT_PX,context2.getResources().getDimension(R.dimen.text_size_36));
			time.setText(getString(R.string.update_time,TimeUtils.formatTime(TimeUtils.TimeFormat.TimeFormat1,
					item.update_vod_time)));
			time.setTextColor(context2.getResources().getColor(R.color.color_b7b7b7));
			time.setBackgroundResource(0);
			time.setPadding(0, 0, 0, 1);
		}
		//底部栏
		{ 
			TextView topRightView = (TextView) holder.getView(R.id.top_right_title); // 订阅
			if (1 == item.is_end) {
				// Drawables are cleared for the favorited state, so a recycled row does not keep
				// the favorite icon.
				if (item.getFavoriteState()) {
					topRightView.setCompoundDrawables(null, null, null,null);
					topRightView.setText(getString(R.string.favorited));
					topRightView.setPadding(paddingHorizontal, paddingVertical,
							paddingHorizontal, paddingVertical);
				} else {
					Drawable drawableLeft = context.getResources().getDrawable(R.drawable.radio_collect);
					// setCompoundDrawables uses the drawable's own bounds, so they must be set
					// first or the icon has no size.
					drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(),drawableLeft.getMinimumHeight());
					topRightView.setCompoundDrawables(drawableLeft, null, null,null);
					topRightView.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.dip_3_3));
					topRightView.setPadding(paddingHorizontal, paddingVertical,
							paddingHorizontal, paddingVertical);

					topRightView.setText(getString(R.string.common_favorite));
				}
				// The listener gets the holder as well as the item so it can act on this row.
				topRightView.setOnClickListener(new SecondChannelFavoriteListener(this,item,holder));
			} else {
				// Channels that have not ended show the subscribe toggle instead of favorite.
				bindSubscribeButton(holder, item);
			}
		}
		
		View listview_item_layout = holder.getView(R.id.listview_item_layout);
		// A tap anywhere on the row goes to SecondChannelMessageListener with this item.
		listview_item_layout.setOnClickListener(new SecondChannelMessageListener(this, item));
	}
	
	/**
	 * Sets padding first, since both the subscribed and unsubscribed states use the same padding.
	 */
	private void bindSubscribeButton(CommonViewHolder holder, final HomeSecInfo item) {
		TextView topRightView = (TextView) holder.getView(R.id.top_right_title); // 订阅
		topRightView.setPadding(paddingHorizontal, paddingVertical,paddingHorizontal, paddingVertical); 
		if (item.getSubscribeState()) {
			topRightView.setCompoundDrawables(null, null, null, null);
			topRightView.setText(getString(R.string.subscribed));
		} else {
			Drawable drawableLeft = context.getResources().getDrawable(R.drawable.subscribe_icon);
			// Bounds are set for the same reason as the favorite icon, before
			// setCompoundDrawables.
			drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(),drawableLeft.getMinimumHeight());
			topRightView.setCompoundDrawables(drawableLeft, null, null, null);
			topRightView.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.dip_3_3));
			topRightView.setText(getString(R.string.common_subscribe));
		}
		topRightView.setOnClickListener(new SecondChannelSubscribeListener(this, item, holder));
	}
}
