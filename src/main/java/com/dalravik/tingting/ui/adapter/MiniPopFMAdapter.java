/*
 * Fills mini player popup rows from favorite radio items. The title is the station name with its
 * frequency added when missing, and the description is the current program or the title again.
 * Each close icon gets a click handler built with this adapter and the row position.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.FavoriteMyRadioItem;
import com.dalravik.tingting.listener.OnIndexChangedListener;

public class MiniPopFMAdapter extends CommonAdapter<FavoriteMyRadioItem> {

	public MiniPopFMAdapter(Context context) {
		super(context, R.layout.item_list_mini_player);
	}


	OnIndexChangedListener listener;

	public void setListener(OnIndexChangedListener listener){
		this.listener = listener;
	}

	@Override
	public void bindView(CommonViewHolder holder, FavoriteMyRadioItem t) {
		ImageView mini_player_pop_item_close = holder.getView(R.id.mini_player_pop_item_close);
		TextView mini_player_pop_item_title = holder.getView(R.id.mini_player_pop_item_title);
		TextView mini_player_pop_item_desc = holder.getView(R.id.mini_player_pop_item_desc);

		String fm_name = t.getFmName();

		String frequency = t.getFrequency();
		if(!TextUtils.isEmpty(frequency) && !TextUtils.isEmpty(fm_name)) {
			// The frequency counts as present only at either end of the name; name "Music Radio"
			// with frequency "97.4" gives "Music Radio97.4", with no separator.
			boolean hasFrequency = fm_name.startsWith(frequency) || fm_name.endsWith(frequency);
			if(!hasFrequency) {
				fm_name = fm_name + frequency;
			}
		}
		mini_player_pop_item_title.setText(fm_name);
		
		String programName = t.getProgramName();
		// The program name is used only when the program id is not -2 and the name is non-empty;
		// otherwise the description repeats the combined title.
		mini_player_pop_item_desc.setText((t.getProgramId() != -2 && !TextUtils.isEmpty(programName)) ? getString(R.string.online_play, programName) :  fm_name);
        
		int position = holder.getPosition();
		mini_player_pop_item_close.setOnClickListener(new MiniPopFMClickListener(this, position));
		
	}

	
}
