/*
 * Lists private radio entries in an editable row layout, with cover, name, play count, item count
 * and a content line that depends on fm_type. The mode passed in the constructor or refresh
 * decides three things per row in separate switches: the lock icon, the delete button and the edit
 * area. Only modes 69904 and 69906 attach the edit-area click handler, and it gets this adapter,
 * the item and its position.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.MyPrivateRadioValue;
import com.dalravik.tingting.bean.OnCollectionListener;
import com.dalravik.tingting.util.ImageLoader;

import java.util.LinkedList;

public class PrivateRadioEditListAdapter extends CommonAdapter<MyPrivateRadioValue> {

	/**
	 * One of 69904–69908; each switch below checks it separately.
	 */
	private int mode;
	protected OnCollectionListener collectionListener = null;

	public PrivateRadioEditListAdapter(Context context, LinkedList<MyPrivateRadioValue> listdata, int mode) {
		super(context, R.layout.item_private_radio_list01, listdata);
		this.mode = mode;
	}

	public void refresh(LinkedList<MyPrivateRadioValue> listData, int mode) {
		// Replaces the list reference and the mode, then redraws.
		this.data = listData;
		this.mode = mode;
		notifyDataSetChanged();
	}

	public void setCollectionListener(OnCollectionListener listener) {
		this.collectionListener = listener;
	}

	@Override
	public void bindView(CommonViewHolder holder, MyPrivateRadioValue item) {
		LinearLayout editLayout = (LinearLayout) holder.getView(R.id.item_private_radio_list_edit_layout);
		ImageView delBtn = (ImageView) holder.getView(R.id.item_private_radio_list_edit_btn);
		ImageView coverIndex = (ImageView) holder.getView(R.id.private_radio_list_left_layout_imageview);
		ImageView isLock = (ImageView) holder.getView(R.id.private_radio_list_left_layout_is_lock);

		TextView content = (TextView) holder.getView(R.id.private_radio_list_center_text);
		TextView bottomaudionum = (TextView) holder.getView(R.id.private_radio_list_bottom_audionum);

		ImageLoader.getInstance().displayCover(item.cover, coverIndex, true);

		// fm_type 0 shows the latest audio name and audio_num; any other type shows the first
		// programme name and programme_num. When the name is empty the text is cleared, so a
		// recycled row shows no old text.
		if (item.fm_type == 0) {
			if (!TextUtils.isEmpty(item.latest_audio_name)) {
				content.setText(getString(R.string.my_private_radio_first_vod, item.latest_audio_name));
			} else {
				content.setText("");
			}
		} else {
			if (!TextUtils.isEmpty(item.first_programme_name)) {
				content.setText(getString(R.string.my_private_radio_first_programme, item.first_programme_name));
			} else {
				content.setText("");
			}
		}

		holder.setText(R.id.private_radio_list_top_text, item.fm_name);

		holder.setVisibility(R.id.private_radio_list_top_live, item.fm_type == 0 ? View.GONE : View.VISIBLE);

		holder.setText(R.id.private_radio_list_bottom_playcount, String.valueOf(item.total_play_times));
		if (item.fm_type == 0) {
			bottomaudionum.setText(String.valueOf(item.audio_num));
		} else {
			bottomaudionum.setText(String.valueOf(item.programme_num));
		}

		// Modes 69905–69908 set the lock icon: verify_status 0 shows the not-round drawable,
		// otherwise acl 0 hides the icon and any other acl shows the lock drawable. Mode 69904
		// leaves the icon as it was.
		switch (mode) {
		case 69905:
		case 69906:
		case 69907:
		case 69908:
			if (item.verify_status == 0) {
				isLock.setBackgroundResource(R.drawable.private_radio_not_round);
				isLock.setVisibility(View.VISIBLE);
			} else if (item.acl == 0) {
				if (isLock.getVisibility() == View.VISIBLE) {
					isLock.setVisibility(View.GONE);
				}
			} else {
				if (isLock.getVisibility() == View.GONE) {
					isLock.setVisibility(View.VISIBLE);
				}
				isLock.setBackgroundResource(R.drawable.private_radio_is_lock);
			}

			break;
		}

		// 69904 hides the delete button, 69905 and 69906 show it, and the other modes leave it
		// unchanged.
		switch (mode) {
		case 69904:
			delBtn.setVisibility(View.GONE);
			break;
		case 69905:
		case 69906:
			delBtn.setVisibility(View.VISIBLE);
			break;
		}

		// The edit area is shown with a click handler in 69904 and 69906, and hidden in 69905,
		// 69907 and 69908.
		switch (mode) {
		case 69904:
		case 69906:
			editLayout.setVisibility(View.VISIBLE);
			editLayout.setOnClickListener(new PrivateRadioEditLayoutClick(this, item, holder.getPosition()));
			break;
		case 69905:
		case 69907:
		case 69908:
			editLayout.setVisibility(View.GONE);
			break;
		}

	}

}
