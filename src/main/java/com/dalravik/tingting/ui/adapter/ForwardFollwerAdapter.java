/*
 * Binds followers (FollwersInfo) into forwardfollwer_item rows, each with an avatar, a name, a
 * selection flag and an optional letter header. The header appears on the first row whose sortKey
 * starts with a given character, found by comparing getSortLetter with findSortLetterPosition. The
 * flag shows whether the follower's id is a key in the map set by setSelectedFollwers, and that
 * setter has to be called before any row is bound.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.FollwersInfo;
import com.dalravik.tingting.bean.SelectFollwer;
import com.dalravik.tingting.util.ImageLoader;

import java.util.Map;

/**
 * @comment forwardFollwer handle
 * 
 */
public class ForwardFollwerAdapter extends CommonAdapter<FollwersInfo> {
	
	/**
	 * Keyed by follower id, where a non-null entry means selected. It stays null until
	 * setSelectedFollwers is called, and bindView reads it without a check.
	 */
	private Map<Integer, SelectFollwer> selectedFollwers;
	
	public ForwardFollwerAdapter(Context context) {
		super(context, R.layout.forwardfollwer_item);
	}
	
	//返回第position项的排序首字母
	public int getSortLetter(int position) {
		// Returns the first character of sortKey as its char code, so a null or empty key throws;
		// bindView checks for that before calling.
		return data.get(position).sortKey.charAt(0);
	}
	
	//返回以 sortLetter 字母作为头项的第一个位置值 position
	public int findSortLetterPosition(int sortLetter) {
		// Scans from the top over getCount rows and skips rows with no sortKey. With keys "A",
		// "Amy" and "B", letter 'A' gives 0 and letter 'B' gives 2.
		for (int i=0;i<getCount();i++) {
			String key = data.get(i).sortKey;
			if (key != null && !key.equals("") && key.charAt(0) == sortLetter) {
				return i;
			}
		}
		return -1;
	}
	
	public void setSelectedFollwers(Map<Integer, SelectFollwer> selectedFollwers) {
		this.selectedFollwers = selectedFollwers;
	}
	
	@Override
	public void bindView(CommonViewHolder holder, FollwersInfo value) {
		TextView forwardfollwer_letter = (TextView) holder.getView(R.id.forwardFollwer_letter);
		ImageView forwardfollwer_flag = (ImageView) holder.getView(R.id.forwardFollwer_flag);
		ImageView forwardfollwer_Url = (ImageView) holder.getView(R.id.forwardFollwer_Url);
		int position = holder.getPosition();
		//首字母处理
		if (value.sortKey != null && !value.sortKey.equals("") ) {
			int section = getSortLetter(position);
			if (position == findSortLetterPosition(section)) {
				forwardfollwer_letter.setVisibility(View.VISIBLE);
				// The header shows the whole sortKey string, not just its first character.
				forwardfollwer_letter.setText(value.sortKey);
			} else {
				forwardfollwer_letter.setVisibility(View.GONE);
			}
		} else {
			forwardfollwer_letter.setVisibility(View.GONE);
		}
		if (selectedFollwers.get(value.id) == null) {
			forwardfollwer_flag.setBackgroundResource(R.drawable.follwer_not_select);
		} else {
			forwardfollwer_flag.setBackgroundResource(R.drawable.follwer_selected);
		}
		holder.setText(R.id.forwardFollwer_title, value.name);
		ImageLoader.getInstance().displayAvatar(value.face_url, forwardfollwer_Url);
	}
}
