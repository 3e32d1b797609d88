/*
 * A checkbox list of private-radio audio items. Each row shows the title and play count with the
 * time field hidden, and its checkbox reflects a caller-owned map keyed by vod_id. After setting
 * the checkbox, bindView passes it and the row position to the ItemCheckListener if one is set.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.MyPrivateRadioVodListResponse.PrivateRadioVod;

import java.util.ArrayList;
import java.util.HashMap;

public class BatchAddVodAdapter extends CommonAdapter<PrivateRadioVod> {
	
	private HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
	protected ItemCheckListener itemCheckListener = null;

	public BatchAddVodAdapter(Context context, ArrayList<PrivateRadioVod> vodList,
			HashMap<Integer, Boolean> states) {
		super(context, R.layout.batch_add_listview_item, vodList);
		
		// The caller's map replaces the empty default; passing null here would make every bind
		// throw on lookup.
		this.checkedStates = states;
	}

	public void updateData(ArrayList<PrivateRadioVod> vodList,
			HashMap<Integer, Boolean> states) {
		// The list and the map are swapped together, so positions and check states match on the
		// refresh.
		this.data = vodList;
		this.checkedStates = states;
		this.notifyDataSetChanged();
		
	}

	public void setItemCheckListener(ItemCheckListener listener) {
		itemCheckListener = listener;
	}
	
	@Override
	public void bindView(CommonViewHolder helper, PrivateRadioVod vod) {
		CheckBox checkBox = (CheckBox) helper.getView(R.id.batch_add_item_checkd);
		helper.setText(R.id.batch_add_item_title, vod.audio_name);
		helper.setText(R.id.batch_add_item_playnum, String.valueOf(vod.play_times));
		// INVISIBLE rather than GONE keeps the time field's space, so rows keep the same layout as
		// the shared batch_add item.
		helper.setVisibility(R.id.batch_add_item_time, View.INVISIBLE);
		// A vod_id with no entry shows as unchecked.
		if (checkedStates.get(vod.vod_id) == null) {
			checkBox.setChecked(false);
		} else {
			checkBox.setChecked(checkedStates.get(vod.vod_id));
		}
		if (itemCheckListener != null) {
			itemCheckListener.onItemChecked(checkBox, helper.getPosition());
		}
	}
	
	public interface ItemCheckListener {
		public void onItemChecked(CheckBox cb, int position);
	}

}
