/*
 * List adapter for the radios in an area. It reuses the favourite-station row layout but hides the
 * detail arrow and station image, and always shows the add button and the second programme line.
 * Each row's add icon follows the shared selectedMap, keyed by station id. Clicks on it go to an
 * AddRadioByAreaClickListener built for that row.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.FavoriteMyFmBase;
import com.dalravik.tingting.listener.OnPositionChangedListener;

import java.util.List;
import java.util.Map;

public class AddRadioByAreaListAdapter extends CommonAdapter<FavoriteMyFmBase> {

	/**
	 * Looked up again on every bind and shared by all rows.
	 */
	ColorStateList playColor;
	ColorStateList frequencyColor;

	OnPositionChangedListener listener;
	private Map<Integer, Boolean> selectedMap;

	public void setListener(OnPositionChangedListener listener) {
		this.listener = listener;
	}

	/**
	 * selectedMap is held by reference, so the caller can change the selection and then redraw.
	 */
	public AddRadioByAreaListAdapter(Context context, List<FavoriteMyFmBase> data, Map<Integer, Boolean> selectedMap) {
		super(context, R.layout.item_list_myfm, data);
		this.selectedMap = selectedMap;
	}

	@Override
	public void bindView(CommonViewHolder holder, FavoriteMyFmBase t) {
		ImageView imgFmImg = (ImageView) holder.getView(R.id.img_myfm_img);
		TextView txtFmTitle = (TextView) holder.getView(R.id.txt_myfm_title);
		TextView txtFmName = (TextView) holder.getView(R.id.txt_myfm_name);
		TextView txtProgramName = (TextView) holder.getView(R.id.txt_myfm_play);
		TextView txtProgramNameTwo = (TextView) holder.getView(R.id.txt_myfm_play02);
		ImageView imgAdd = (ImageView) holder.getView(R.id.img_myfm_add);
		ImageView imgMoreDetail = (ImageView) holder.getView(R.id.img_myfm_detail);
		imgMoreDetail.setVisibility(View.GONE);
		imgAdd.setVisibility(View.VISIBLE);
		playColor = context.getResources().getColorStateList(R.color.color_fa6567);
		frequencyColor = context.getResources().getColorStateList(R.color.color_999999);

		// Only the second programme line is used, filled with the "playing" string formatted with
		// the programme name.
		txtProgramNameTwo.setVisibility(View.VISIBLE);
		txtProgramName.setVisibility(View.GONE);
		txtProgramNameTwo.setText(context.getString(R.string.discover_fm_playing_value, t.getProgramName()));
		txtFmName.setText(t.getFrequency());
		txtFmTitle.setText(t.getFmName());
		imgFmImg.setVisibility(View.GONE);

		txtFmName.setTextColor(frequencyColor);
		txtProgramNameTwo.setTextColor(playColor);
		// A missing entry counts as unselected: an id not yet in the map shows the plain add icon
		// instead of failing on unboxing.
		if (selectedMap.get(t.getFmId()) != null && selectedMap.get(t.getFmId())) {
			imgAdd.setImageResource(R.drawable.add_vod_to_radio_even);
		} else {
			imgAdd.setImageResource(R.drawable.ic_common_add_img);
		}
		// A new listener is set on each bind, so a recycled row's button acts on the holder that
		// was just bound.
		imgAdd.setOnClickListener(new AddRadioByAreaClickListener(this, holder));
	}

}
