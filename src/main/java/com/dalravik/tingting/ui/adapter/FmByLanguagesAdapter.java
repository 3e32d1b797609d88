/*
 * Binds dialect radio stations (FmByLanguagesResponse.LanguagesFmValue) into item_fm_by_languages
 * rows. Each row shows name and frequency, a formatted play count, the current program and a
 * collect button. Whether a station is collected is looked up by fm_id in the favoriteStates map
 * the caller supplies. updateData swaps the list and that map together before the list redraws.
 * Each collect button gets a FmByLanguagesCollectListener that holds this adapter and the row's
 * value.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.FmByLanguagesResponse;
import com.dalravik.tingting.util.CountFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @comment 方言电台适配器
 * 
 */
public class FmByLanguagesAdapter extends DiscoverBaseAdapter<FmByLanguagesResponse.LanguagesFmValue> {

	/**
	 * The map reference is stored as passed and read again on every bind, so later changes to it
	 * show up at the next redraw.
	 */
	public FmByLanguagesAdapter(Context context,
			ArrayList<FmByLanguagesResponse.LanguagesFmValue> data,
			Map<Integer, Boolean> favoriteStates) {
		super(context, R.layout.item_fm_by_languages, data);
		this.favoriteStates = favoriteStates;
	}

	/**
	 * Returns the adapter's own backing list reference, so changes to it change what the adapter
	 * shows once it is notified.
	 */
	public List<FmByLanguagesResponse.LanguagesFmValue> getList() {
		return data;
	}

	/**
	 * Both references are replaced before notifyDataSetChanged, so every visible row rebinds
	 * against the new list and map together.
	 */
	public void updateData(ArrayList<FmByLanguagesResponse.LanguagesFmValue> data,
			Map<Integer, Boolean> favoriteStates) {
		this.data = data;
		this.favoriteStates = favoriteStates;
		this.notifyDataSetChanged();
	}

	@Override
	public void bindView(CommonViewHolder holder,
			FmByLanguagesResponse.LanguagesFmValue value) {
		TextView collectBtn = (TextView) holder
				.getView(R.id.fm_by_languages_right_collect_iamgeview);
		TextView centerText = (TextView) holder
				.getView(R.id.fm_by_languages_left_center_text);
		holder.setText(R.id.fm_by_languages_left_top_text, value.name + " " + value.frequency);
		holder.setText(R.id.fm_by_languages_left_bottom_text,
				CountFormatter.format(value.total_play_times));
		// A program name equal to the "no info" string is shown as it is, not wrapped in the
		// playing template. When the name is null or empty, centerText is cleared.
		if (value.fm_current_program.program_name != null
				&& !value.fm_current_program.program_name.equals("")
				&& !value.fm_current_program.program_name
						.equals(getString(R.string.desc_no_pragment_info))) {
			centerText.setText(getString(R.string.discover_fm_playing_value,
					value.fm_current_program.program_name));
		} else if (getString(R.string.desc_no_pragment_info).equals(value.fm_current_program.program_name)) {
			centerText.setText(getString(R.string.desc_no_pragment_info));
		} else {
			centerText.setText("");
		}
		// The null check comes first because the map holds Boolean objects: a station with no
		// entry yields null, and unboxing that would throw, so a missing entry counts as not
		// collected.
		if (favoriteStates.get(value.fm_id) != null
				&& favoriteStates.get(value.fm_id)) {
			// Each branch sets the drawable, text, color and background, so a recycled row view
			// never keeps the look of the station it showed before.
			collectBtn.setCompoundDrawables(null, null, null, null);
			collectBtn.setText(R.string.collect_already);
			collectBtn
					.setTextColor(context.getResources().getColor(
							R.color.color_999999));
			collectBtn
					.setBackgroundResource(R.drawable.collect_normal_backgroud_already);
		} else {
			// setCompoundDrawables draws with the drawable's own bounds, which start at zero size,
			// so they are set to its minimum width and height first.
			Drawable drawable = context.getResources().getDrawable(
					R.drawable.collect_normal);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			collectBtn.setCompoundDrawables(drawable, null, null, null);
			collectBtn.setCompoundDrawablePadding(-3);
			collectBtn.setText(R.string.collect_normal);
			collectBtn
					.setTextColor(context.getResources().getColor(
							R.color.color_ff1fa7cb));
			collectBtn
					.setBackgroundResource(R.drawable.collect_normal_backgroud_normal);
		}
		// A new listener is attached on every bind so a click acts on the value this recycled view
		// now shows.
		collectBtn.setOnClickListener(new FmByLanguagesCollectListener(this, value));
	}

}
