/*
 * Binds programs from UserInfoReadResponse.ProgramInfo into item_list_program rows for the
 * personal center. Each row shows the cover, the name, the station with its frequency and a
 * formatted play count.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.UserInfoReadResponse;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.ImageLoader;

/**
* @comment 个人中心的    单个节目 
* 
*/
public class ForegroundProgramAdapter extends CommonAdapter<UserInfoReadResponse.ProgramInfo>{
	
	/**
	 * Rows are not passed at construction; the constructor takes only the context.
	 */
	public ForegroundProgramAdapter(Context context) {
		super(context, R.layout.item_list_program);
	}

	@Override
	public void bindView(CommonViewHolder holder, UserInfoReadResponse.ProgramInfo data) {
		ImageView imgItemHead = (ImageView) holder.getView(R.id.img_item_program_pic);
		holder.setText(R.id.txt_item_program_name, data.name);
		holder.setText(R.id.txt_item_program_content,String.valueOf(data.fm_name+data.frequency));
		holder.setText(R.id.txt_item_program_playnum, CountFormatter.format(data.total_play_times));
		// The cover is read from cover_base_url and loaded through the shared ImageLoader
		// instance.
		ImageLoader.getInstance().displayImage(data.cover_base_url, imgItemHead);
	}
}
