/*
 * Binds selected followers (SelectFollwer) into follwer_bottom_image cells, each showing an avatar
 * and a name.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.SelectFollwer;
import com.dalravik.tingting.util.ImageLoader;

/**
 * @comment follwer bottom handle
 * 
 */
public class FollwerImageAdapter extends CommonAdapter<SelectFollwer> {
	
	/**
	 * No list is passed in here; the constructor takes only the context.
	 */
	public FollwerImageAdapter(Context context) {
		super(context, R.layout.follwer_bottom_image);
	}
	
	/**
	 * face_url is loaded through displayAvatar rather than displayImage.
	 */
	@Override
	public void bindView(CommonViewHolder holder, SelectFollwer value) {

		ImageView followerImageView = (ImageView) holder.getView(R.id.follwer_bottom_image);
		ImageLoader.getInstance().displayAvatar(value.face_url, followerImageView);
		holder.setText(R.id.follwer_bottom_textView, value.name);
	}
}
