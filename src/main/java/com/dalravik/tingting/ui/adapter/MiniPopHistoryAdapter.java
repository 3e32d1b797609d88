/*
 * Fills mini player popup rows from play history entries using one layout for two cases. FM
 * entries show the frequency, an FM icon beside the description and no time. Other entries show
 * album and episode names and, except for HI_TYPE_VOD_TODAY entries, a formatted play time. Each
 * close icon gets a click handler built with this adapter and the row position.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.PlayHistoryBean;
import com.dalravik.tingting.listener.OnIndexChangedListener;
import com.dalravik.tingting.util.TimeUtils;

public class MiniPopHistoryAdapter extends CommonAdapter<PlayHistoryBean> {

	public MiniPopHistoryAdapter(Context context) {
		super(context, R.layout.item_list_mini_player);
	}


	OnIndexChangedListener listener;

	public void setListener(OnIndexChangedListener listener){
		this.listener = listener;
	}
	@Override
	public void bindView(CommonViewHolder holder, PlayHistoryBean t) {
		
		ImageView mini_player_pop_item_close = holder.getView(R.id.mini_player_pop_item_close);
		TextView mini_player_pop_item_title = holder.getView(R.id.mini_player_pop_item_title);
		TextView mini_player_pop_item_desc = holder.getView(R.id.mini_player_pop_item_desc);
		TextView mini_player_pop_item_time = holder.getView(R.id.mini_player_pop_item_time);
		
		if(t.getEHItemType() == PlayHistoryBean.EHItemType.HI_TYPE_NORMAL_FM) {
			Drawable spdDrawable = context.getResources().getDrawable(R.drawable.mini_player_pop_item_fm);
			// setCompoundDrawables draws with the drawable's own bounds, so they are set here from
			// its minimum size; with empty bounds the icon would not be drawn.
			spdDrawable.setBounds(0, 0, spdDrawable.getMinimumWidth(),spdDrawable.getMinimumHeight());
			mini_player_pop_item_desc.setCompoundDrawables(spdDrawable, null, null, null);
			mini_player_pop_item_time.setVisibility(View.GONE);
			String fm_frequency = t.getFm_frequency();
			mini_player_pop_item_title.setText(fm_frequency);
			
    		String fmProgramName = t.getFm_program_name();
    		mini_player_pop_item_desc.setText(!TextUtils.isEmpty(fmProgramName) ? context.getString(R.string.online_play, fmProgramName) :  fm_frequency);
		} else {
			// Rows are recycled, so the FM icon must be cleared explicitly for non-FM entries.
			mini_player_pop_item_desc.setCompoundDrawables(null, null, null, null);
			String title = t.getAlbum_name();

			String vodName = t.getVod_name();
			// The title falls back to the episode name, and the description falls back to the
			// title. Album "A" with no episode shows "A" twice, and no album with episode "E"
			// shows "E" twice.
			if(TextUtils.isEmpty(title) && !TextUtils.isEmpty(vodName)) {
				title = vodName;
			}

			String desc = TextUtils.isEmpty(vodName) ? title : vodName;

			mini_player_pop_item_title.setText(title);
			mini_player_pop_item_desc.setText(desc);

			if(PlayHistoryBean.EHItemType.HI_TYPE_VOD_TODAY == t.getEHItemType()) {
				mini_player_pop_item_time.setVisibility(View.GONE);
			} else {
				// Visibility is set in both branches because a recycled row may come from an entry
				// that hid the time.
				mini_player_pop_item_time.setVisibility(View.VISIBLE);
				mini_player_pop_item_time.setText(TimeUtils.formatDuration((long) t.getAlbum_play_time()));
			}
		}
		
		int position = holder.getPosition();
		mini_player_pop_item_close.setOnClickListener(new MiniPopHistoryClickListener(this, position));
		
	}

	
}
