/*
 * Shows "today" selection items, each with a title, a cover image and a type badge. bindView sets
 * the title, sets the badge through setTypeBadge, and then puts the default album image in place
 * before ImageLoader loads the item's cover.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.playentity.TodaySelectInfo;
import com.dalravik.tingting.util.ImageLoader;

public class PlayerSelectionAdapter extends CommonAdapter<TodaySelectInfo> {
	private ImageView badgeView;

	public PlayerSelectionAdapter(Context context) {
		super(context, R.layout.item_list_player_selection);
	}

	@Override
	public void bindView(CommonViewHolder holder, TodaySelectInfo item) {
		TextView title = (TextView) holder.getView(R.id.item_selection_title);
		title.setText(item.getName());
		ImageView image = (ImageView) holder.getView(R.id.item_selection_image);
		ImageView typeBadge = (ImageView) holder.getView(R.id.item_selection_image_fg);

		setTypeBadge(typeBadge, item);

		// The placeholder is set first, so a recycled row shows it until the new cover arrives.
		image.setImageResource(R.drawable.album_default);
		ImageLoader.getInstance().displayImage(item.getCover_base_url(),image);
	}

	public void setTypeBadge(ImageView iconTag, TodaySelectInfo item) {
		// The badge is hidden first and shown only for types "fm" and "album"; any other type
		// leaves it hidden.
		iconTag.setVisibility(View.GONE);
		String type = item.getType();
		if ("fm".equals(type)) {
			iconTag.setVisibility(View.VISIBLE);
			iconTag.setImageResource(R.drawable.player_selection_fm);
		} else if ("album".equals(type)) {
			// album_type 2 or 3 is checked before is_live. For example, album_type 2 with is_live
			// 1 gets the album badge, not the live badge.
			if (item.getAlbum_type() == 2 || item.getAlbum_type() == 3) {
				iconTag.setVisibility(View.VISIBLE);
				iconTag.setImageResource(R.drawable.player_selection_album);
			} else if (item.getIs_live() == 1) {
				iconTag.setVisibility(View.VISIBLE);
				iconTag.setImageResource(R.drawable.player_selection_live);
			} else {
				iconTag.setVisibility(View.VISIBLE);
				iconTag.setImageResource(R.drawable.player_selection_progrom);
			}
		}
	}
}
