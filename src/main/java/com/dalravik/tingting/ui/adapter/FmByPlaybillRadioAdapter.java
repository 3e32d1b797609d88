/*
 * Binds playbill radio stations (PlaybillRadio) into item_fm_by_playbill_radio rows and serves as
 * a SectionIndexer keyed by each item's integer sortkey. When sortType is 0, bindView uses
 * getSectionForPosition and getPositionForSection to tell whether a row is the first of its
 * sortkey group. If it is, the row shows a header with its titleName; any other sort type hides
 * the header. The rest of the row shows name and frequency, play count, the current program or a
 * no-playbill note, and a collect button whose state comes from favoriteStates by fm_id.
 */
package com.dalravik.tingting.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.PlaybillRadio;
import com.dalravik.tingting.util.CountFormatter;

import java.util.ArrayList;
import java.util.Map;

/**
 * @comment 节目单电台适配器
 * 
 */
public class FmByPlaybillRadioAdapter extends
		DiscoverBaseAdapter<PlaybillRadio> implements SectionIndexer {

	/**
	 * Only the value 0 turns on section headers in bindView; the default -1 and every other value
	 * hide them.
	 */
	private int sortType = -1;

	public FmByPlaybillRadioAdapter(Context context,
			ArrayList<PlaybillRadio> data, Map<Integer, Boolean> favoriteStates, int sortType) {
		super(context, R.layout.item_fm_by_playbill_radio, data);
		this.favoriteStates = favoriteStates;
		this.sortType = sortType;
	}

	/**
	 * Keeps the current sortType, so headers stay on or off as they were.
	 */
	public void updateData(ArrayList<PlaybillRadio> data,
			Map<Integer, Boolean> favoriteStates) {
		this.data = data;
		this.favoriteStates = favoriteStates;
		this.notifyDataSetChanged();
	}
	
	/**
	 * This overload also replaces sortType, so it is the one that switches headers on or off.
	 */
	public void updateData(ArrayList<PlaybillRadio> list, Map<Integer, Boolean> favoriteStates, int sortType) {
		this.data = list;
		this.favoriteStates = favoriteStates;
		this.sortType = sortType;
		this.notifyDataSetChanged();
	}

	@Override
	public Object[] getSections() {
		// No section array is offered; headers here come from the two position lookups below.
		return null;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public int getPositionForSection(int sectionIndex) {
		// Linear scan that returns the first index whose sortkey equals sectionIndex, or -1 when
		// none does. With sortkeys [3, 3, 5], section 3 gives 0 and section 4 gives -1.
		int count = data.size();
		for (int i = 0; i < count; i++) {

			if (data.get(i).sortkey == sectionIndex) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// The section number is the row's sortkey itself, so position has to be inside the list.
		return data.get(position).sortkey;
	}

	@Override
	public void bindView(CommonViewHolder holder, PlaybillRadio values) {
		TextView collectBtn = (TextView) holder
				.getView(R.id.fm_by_playbill_radio_right_collect_iamgeview);
		TextView centerText = (TextView) holder
				.getView(R.id.fm_by_playbill_radio_left_center_text);
		TextView sortKey = (TextView) holder
				.getView(R.id.fm_playbill_radio_sort_key);
		
		int position = holder.getPosition();

		if (sortType == 0) {
			if (sortKey.getVisibility() == View.GONE) {
				sortKey.setVisibility(View.VISIBLE);
			}
			// A header appears only on the first row of a group: with sortkeys [3, 3, 5], rows 0
			// and 2 get headers and row 1 does not. Rows sharing a sortkey need to be adjacent;
			// otherwise later rows with that key get no header.
			int section = getSectionForPosition(position);
			if (position == getPositionForSection(section)) {
				sortKey.setText(values.titleName);
				sortKey.setVisibility(View.VISIBLE);
			} else {
				sortKey.setVisibility(View.GONE);
			}
		} else {
			sortKey.setVisibility(View.GONE);
		}

		holder.setText(R.id.fm_by_playbill_radio_left_top_text,
				values.fm_name + " " + values.fm_frequency);
		holder.setText(R.id.fm_by_playbill_radio_left_bottom_text,
				CountFormatter.format(values.total_play_times));
		// 左侧中间部分显示节目信息
		if (values.program.program_name != null
				&& !values.program.program_name.equals("")
				&& !values.program.program_name
						.equals(getString(R.string.discover_playbill_select_no_radio_play_info)) ) {
			//播放中的节目
			centerText.setText(getString(R.string.discover_fm_playing_value,
					values.program.program_name));
		} else if (values.program.program_id == -1 || values.program.program_id == -2) {
			//电台未提供节目单
			centerText.setText(getString(R.string.discover_playbill_select_no_radio_play_info));
		} else {
			// An empty name with any other program_id clears the text, so a recycled row does not
			// keep an older program.
			centerText.setText("");
		}

		// 设置喜欢状态图标和相应的背景
		if (favoriteStates.get(values.fm_id) != null
				&& favoriteStates.get(values.fm_id)) {
			collectBtn.setCompoundDrawables(null, null, null, null);
			collectBtn.setText(R.string.collect_already);
			collectBtn
					.setTextColor(context.getResources().getColor(
							R.color.color_999999));
			collectBtn
					.setBackgroundResource(R.drawable.collect_normal_backgroud_already);
		} else {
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
		// Created fresh on each bind, so the listener carries the station and position of the row
		// now shown.
		collectBtn
				.setOnClickListener(new FmByPlaybillCollectListener(this,
						values, position));
	}
}
