/*
 * Lists private radio entries, each with cover, name, formatted play and item counts, and a
 * content line that depends on fm_type. The mode chooses how the lock icon and the collect/delete
 * button look, and collectionStates gives each entry's collected flag in mode 69904. refresh
 * replaces the list, the states and the mode together. The button's click handler, for modes 69904
 * and 69906, gets this adapter, the item and its position.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.MyPrivateRadioValue;
import com.dalravik.tingting.bean.OnCollectionListener;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.ImageLoader;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class PrivateRadioListAdapter extends CommonAdapter<MyPrivateRadioValue> {

	/**
	 * Keyed by user_fm_id and replaced by the constructor or refresh; it may be null, and in that
	 * case the collect icon is left unchanged.
	 */
	private Map<Integer, Boolean> collectionStates = new HashMap<Integer, Boolean>();
	private int mode;
	protected OnCollectionListener collectionListener = null;

	public PrivateRadioListAdapter(Context context, LinkedList<MyPrivateRadioValue> listdata, Map<Integer, Boolean> collectionState, int mode) {
		super(context, R.layout.item_private_radio_list, listdata);
		this.collectionStates = collectionState;
		this.mode = mode;
	}

	public void refresh(LinkedList<MyPrivateRadioValue> listData, Map<Integer, Boolean> collectionState, int mode) {
		this.data = listData;
		this.collectionStates = collectionState;
		this.mode = mode;
		notifyDataSetChanged();
	}

	public void setCollectionListener(OnCollectionListener listener) {
		this.collectionListener = listener;
	}

	@Override
	public void bindView(CommonViewHolder holder, MyPrivateRadioValue item) {
		ImageView delBtn = (ImageView) holder.getView(R.id.item_private_radio_list_del_btn);
		ImageView coverIndex = (ImageView) holder.getView(R.id.private_radio_list_left_layout_imageview);
		ImageView isLock = (ImageView) holder.getView(R.id.private_radio_list_left_layout_is_lock);
		TextView topMore = (TextView) holder.getView(R.id.private_radio_list_top_more);
		TextView bottomaudionum = (TextView) holder.getView(R.id.private_radio_list_bottom_audionum);
		TextView contentTxt = (TextView) holder.getView(R.id.private_radio_list_content_text);

		ImageLoader.getInstance().displayCover(item.cover, coverIndex, true);

		ImageLoader.getInstance().displayCover(item.cover_base_url, coverIndex, true);

		holder.setText(R.id.private_radio_list_top_text, item.fm_name);

		holder.setText(R.id.private_radio_list_bottom_playcount, CountFormatter.format(item.total_play_times));
		// fm_type 0 hides the top "more" label and shows audio_num with the latest audio name.
		// Other types show the label with programme_num and the first programme name.
		if (item.fm_type == 0) {
			bottomaudionum.setText(CountFormatter.format(item.audio_num));
			if (topMore.getVisibility() == View.VISIBLE) {
				topMore.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(item.getLatest_audio_name())) {
				contentTxt.setVisibility(View.VISIBLE);
				contentTxt.setText(getString(R.string.private_fm_new_audio, item.getLatest_audio_name()));
			} else {
				// INVISIBLE rather than GONE, so the row keeps its height when there is no
				// content.
				contentTxt.setVisibility(View.INVISIBLE);
			}
		} else {
			bottomaudionum.setText(CountFormatter.format(item.programme_num));
			if (topMore.getVisibility() == View.GONE) {
				topMore.setVisibility(View.VISIBLE);
			}

			if (!TextUtils.isEmpty(item.getFirst_programme_name())) {
				contentTxt.setVisibility(View.VISIBLE);
				contentTxt.setText(getString(R.string.private_fm_new_program, item.getFirst_programme_name()));
			} else {
				contentTxt.setVisibility(View.INVISIBLE);
			}

		}

		// Only modes 69905 and 69906 touch the lock icon: acl 0 hides it, and any other value
		// shows it.
		switch (mode) {
		case 69905:
		case 69906:
			if (item.acl == 0) {
				isLock.setVisibility(View.GONE);
			} else {
				isLock.setVisibility(View.VISIBLE);
			}
			break;

		}

		switch (mode) {
		case 69904:
			if (collectionStates == null) {
				break;
			} else if (collectionStates.get(item.getUser_fm_id()) == null || !collectionStates.get(item.getUser_fm_id())) {
				delBtn.setBackgroundResource(R.drawable.collect_normal);
			} else {
				delBtn.setBackgroundResource(R.drawable.collect_already);
			}
			break;

		}

		// 69904 and 69906 show the button and attach the click handler, 69905 hides it, and other
		// modes leave it unchanged.
		switch (mode) {
		case 69904:
		case 69906:
			delBtn.setVisibility(View.VISIBLE);
			delBtn.setOnClickListener(new PrivateRadioCollectClick(this, item, holder.getPosition()));
			break;
		case 69905:
			delBtn.setVisibility(View.GONE);
			break;
		}

	}

}
