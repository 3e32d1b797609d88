/*
 * Binds a user's albums (UserAlbumInfo) into item_list_foreground_program rows. Each row shows the
 * cover, the album name, a formatted getVodNum count and the update time rendered by TimeUtils.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.UserAlbumInfo;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.TimeUtils;

public class ForegroundAlbumAdapter extends CommonAdapter<UserAlbumInfo>{
	
	/**
	 * Only the context and layout are given; no initial list is passed.
	 */
	public ForegroundAlbumAdapter(Context context) {
		super(context, R.layout.item_list_foreground_program);
	}

	@Override
	public void bindView(CommonViewHolder holder, UserAlbumInfo data) {
		ImageView imgItemHead = (ImageView) holder.getView(R.id.img_item_album_name);
		holder.setText(R.id.txt_item_album_title, data.getAlbumName());
		// The count goes through CountFormatter, like the play counts in the other adapters,
		// rather than being shown raw.
		holder.setText(R.id.txt_item_album_num, CountFormatter.format(data.getVodNum()));
		holder.setText(R.id.txt_item_ablum_time,TimeUtils.format(TimeUtils.TimeFormat.TimeFormat1, data.getUpdateTime()));
		ImageLoader.getInstance().displayImage(data.getAlbumUrl(),imgItemHead);
	}

}
