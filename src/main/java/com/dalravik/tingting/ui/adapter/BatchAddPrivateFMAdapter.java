/*
 * A checkbox list for batch-adding audio that works on either AudioBean or AlbumAudioInfo items,
 * picked by listType, with check states in a caller-supplied map keyed by vod_id. Callers load
 * data through setVodData or setAlbumData; each swaps in the list and the map and refreshes.
 * During getView, each row's checkbox is set from the map and then handed with its position to the
 * ItemCheckListener, if one is set.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.AlbumAudioInfo;
import com.dalravik.tingting.bean.AudioBean;
import com.dalravik.tingting.util.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class BatchAddPrivateFMAdapter extends BaseAdapter {
	
	private Context context;

	/**
	 * Wildcard-typed because it holds either item type; getView casts by listType, so the list
	 * passed in must match the type given to the constructor or a ClassCastException follows.
	 */
	private ArrayList<?> items;
	/**
	 * 1 means AudioBean items; any other value means AlbumAudioInfo items.
	 */
	private int listType;
	/** itemID 集合 */
	private HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
	/**
	 * Invoked at the end of each getView with the row's checkbox, after its checked state has been
	 * restored from the map.
	 */
	protected ItemCheckListener itemCheckListener = null;
	
	public BatchAddPrivateFMAdapter(Context context, int listType) {
		this.context = context;
		this.listType = listType;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The position itself serves as the item id.
		return items != null ? position : 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ItemViewHolder holder = null;

		// Row recycling: a new row gets a fresh holder stored as its tag, and a reused row gets
		// its holder back from the tag.
		if (convertView == null) {
			// Inflated with a null parent, so layout params declared on the item layout's root are
			// not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.batch_add_listview_item, null);

			holder = new ItemViewHolder();
			convertView.setTag(holder);

			holder.title = (TextView) convertView.findViewById(R.id.batch_add_item_title);
			holder.playNum = (TextView) convertView.findViewById(R.id.batch_add_item_playnum);
			holder.time = (TextView) convertView.findViewById(R.id.batch_add_item_time);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.batch_add_item_checkd);
			
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		if (items == null) {
			return null;
		}

		if (listType == 1) {
			AudioBean info = (AudioBean) items.get(position);

			holder.title.setText(info.audio_name);
			holder.playNum.setText(String.valueOf(info.play_times));
			holder.time.setText(TimeUtils.formatTime(
					TimeUtils.TimeFormat.TimeFormat1, info.mtime));

			// An id with no entry in the map shows as unchecked, so the map need not hold every
			// item.
			if (checkedStates.get(info.vod_id) == null) {
				holder.checkBox.setChecked(false);
			} else {
				holder.checkBox.setChecked(checkedStates.get(info.vod_id));
			}

		} else {
			AlbumAudioInfo info = (AlbumAudioInfo) items.get(position);
			
			holder.title.setText(info.audio_name);
			holder.playNum.setText(String.valueOf(info.play_times));
			holder.time.setText(TimeUtils.formatTime(
					TimeUtils.TimeFormat.TimeFormat1, info.mtime));

			// Same lookup rule as for vod items: a missing vod_id shows unchecked.
			if (checkedStates.get(info.vod_id) == null) {
				holder.checkBox.setChecked(false);
			} else {
				holder.checkBox.setChecked(checkedStates.get(info.vod_id));
			}
		}

		// Runs on every bind, including rebinds while scrolling, so the listener can receive the
		// same position many times.
		if (itemCheckListener != null) {
			itemCheckListener.onItemChecked(holder.checkBox, position);
		}
		
		return convertView;

	}
	

	// Vod List　Data
	public void setVodData(ArrayList<AudioBean> items, HashMap<Integer, Boolean> checkedStates) {

		// The map is kept by reference, so later changes the caller makes to it show on the next
		// refresh.
		this.items = items;
		this.checkedStates = checkedStates;
		this.notifyDataSetChanged();
	}
	
	// AlbumList 
	public void setAlbumData(ArrayList<AlbumAudioInfo> items, HashMap<Integer, Boolean> checkedStates) {
		
		this.items = items;
		this.checkedStates = checkedStates;
		this.notifyDataSetChanged();
	}

	public void setItemCheckListener(ItemCheckListener listener) {
		itemCheckListener = listener;
	}
	
	/**
	 * Caches the four row views and is stored as the row's tag.
	 */
	public class ItemViewHolder {
		public TextView title;
		public TextView playNum;
		public TextView time;
		public CheckBox checkBox;
		
	}

	public interface ItemCheckListener {
		public void onItemChecked(CheckBox cb, int position);
	}
}
