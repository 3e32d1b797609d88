/*
 * Binds subscription albums to rows of item_list_subscribe, showing cover, title, an optional
 * station name, subscription count and a subscribed or unsubscribed icon. Clicks on the icon go to
 * a listener built with this adapter and the album. The listener given to setListener is stored
 * but not read while binding.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.response.SubscribeAlbumByTypeResponse;
import com.dalravik.tingting.util.ImageLoader;

public class SubscribeAlbumByTypeAdapter extends
		CommonAdapter<SubscribeAlbumByTypeResponse.AlbumList_Type> {

	public SubscribeAlbumByTypeAdapter(Context context) {
		super(context, R.layout.item_list_subscribe);
	}

	OnTingTingListener listener;
	public void setListener(OnTingTingListener listener) {
		this.listener = listener;
	}

	@Override
	public void bindView(CommonViewHolder holder, final SubscribeAlbumByTypeResponse.AlbumList_Type album) {

		ImageView img_subscribe_icon = (ImageView) holder
				.getView(R.id.img_subscribe_icon);
		TextView txt_subscribe_title = (TextView) holder
				.getView(R.id.txt_subscribe_title);
		TextView txt_subscribe_center = (TextView) holder
				.getView(R.id.txt_subscribe_center);
		TextView txt_subscribe_bottom = (TextView) holder
				.getView(R.id.txt_subscribe_bottom);
		ImageView img_subscribe_selected = (ImageView) holder
				.getView(R.id.img_subscribe_selected);
		View view_download_line = (View) holder.getView(R.id.view_download_line);

		ImageLoader.getInstance().display(album.cover_url, img_subscribe_icon);
		txt_subscribe_title.setText(album.title);
		txt_subscribe_center.setText(album.fm_name);
		// Visibility is set in both branches, so an empty or null fm_name hides the line and a
		// non-empty one shows it again.
		if (TextUtils.isEmpty(album.fm_name)) {
			txt_subscribe_center.setVisibility(View.GONE);
		}else{
			txt_subscribe_center.setVisibility(View.VISIBLE);	
		}
		
		// The count comes first and the subscribe_times string is appended, so 120 subscriptions
		// produce 120 followed by that string.
		txt_subscribe_bottom.setText(album.subscribe_times+getString(R.string.subscribe_times));
		// is_subscribe picks between the subscribed icon and the add icon each time the row is
		// bound.
		img_subscribe_selected
				.setImageResource(album.is_subscribe ? R.drawable.ic_common_subscribe_selected
						: R.drawable.add_dingyue_checked);
		// getCount()-1 is the last row, so with five albums only position 4 hides its divider.
		if (getCount() - 1 == holder.getPosition()) {
			view_download_line.setVisibility(View.GONE);
		}else{
			view_download_line.setVisibility(View.VISIBLE);
		}
		img_subscribe_selected.setOnClickListener(new SubscribeAlbumByTypeListener(this, album));
	}
}
