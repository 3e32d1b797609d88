/*
 * Binds a day's timetable of radio programs (Program) into item_fm_by_program rows, grouped two
 * ways. The first grouping is by hour: each item's sortkey is its section and its timeNum picks
 * the header label. The second applies to items with is_leaf 0, which are grouped by area through
 * sortareakey and area_name. The showPlayNow flag decides the right-hand action. When it is true,
 * getTimeState compares the item's st and et with the device clock and the row offers replay,
 * shows a playing icon or offers subscribe; when it is false every row offers replay. Subscribe
 * state is read from favoriteStates by program_id.
 */
package com.dalravik.tingting.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.Program;
import com.dalravik.tingting.common.util.DensityUtil;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.ImageLoader;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.Map;

/**
 * Serves as a SectionIndexer whose section number is each item's sortkey; the area grouping uses
 * the private helpers on sortareakey.
 */
public class FmByProgramAdapter extends DiscoverBaseAdapter<Program> implements
		SectionIndexer {
	/**
	 * When true, rows reflect whether their program has ended, is airing or is still to come, and
	 * the current hour's header gets the play-now tag.
	 */
	private boolean showPlayNow = false;

	public FmByProgramAdapter(Context context,LinkedList<Program> datas, Map<Integer, Boolean> favoriteStates,boolean showPlayNow) {
		super(context, R.layout.item_fm_by_program, datas);
		this.favoriteStates =  favoriteStates;
		this.showPlayNow = showPlayNow;
	}

	/**
	 * Same first-match scan as getPositionForSection but on sortareakey; it finds the first row of
	 * an area, or returns -1 when no row has the key.
	 */
	private int findSectionPosition(int section) {
		int count = data.size();
		for (int i = 0; i < count; i++) {

			if (data.get(i).sortareakey == section) {
				return i;
			}
		}
		return -1;
	}

	private int getSortAreaKey(int position) {
		return data.get(position).sortareakey;
	}

	/**
	 * Shows the icon and hides the text; bindView uses it for a program that is airing now.
	 */
	private void showIconHideText(ImageView imageView, TextView text) {
		if (imageView.getVisibility() != View.VISIBLE) {
			imageView.setVisibility(View.VISIBLE);
		}
		if (text.getVisibility() != View.GONE) {
			text.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the text action in place of the icon, using string infoRes. When already is true, any
	 * compound drawable is removed. Otherwise type 0 adds the replay icon with a 1 dp gap and type
	 * 2 adds the favorite icon, while any other type leaves whatever drawable the view already
	 * had.
	 */
	private void showTextAction(ImageView imageView, TextView text,
			int infoRes, boolean already, int type) {
		if (imageView.getVisibility() != View.GONE) {
			imageView.setVisibility(View.GONE);
		}

		if (text.getVisibility() != View.VISIBLE) {
			text.setVisibility(View.VISIBLE);
		}

		text.setText(infoRes);

		if (!already) {
			switch (type) {
			case 0:
				Drawable dReplay = context.getResources().getDrawable(
						R.drawable.icon_replay_program);
				dReplay.setBounds(0, 0, dReplay.getMinimumWidth(),
						dReplay.getMinimumHeight());
				text.setCompoundDrawables(dReplay, null, null, null);
				text.setCompoundDrawablePadding(DensityUtil.dip2px(context, 1.0F));
				break;
			case 2:
				Drawable dFav = context.getResources().getDrawable(
						R.drawable.icon_program_fav);
				dFav.setBounds(0, 0, dFav.getMinimumWidth(),
						dFav.getMinimumHeight());
				text.setCompoundDrawables(dFav, null, null, null);
				break;
			}
		} else {
			text.setCompoundDrawables(null, null, null, null);
		}
	}

	/**
	 * Maps an hour index from 0 to 23 to its one-hour label, and appends a space plus the play-now
	 * string when showPlayNow is set and the index is the current hour. For timeNum 9, at 09:xx
	 * this gives "09:00-10:00 " followed by that string, and at 10:xx just "09:00-10:00". Any
	 * index outside 0 to 23 returns the play-now string alone, whatever showPlayNow is.
	 */
	private String getTimeSlotLabel(int curentTime, int timeNum, boolean showPlayNow) {
		String ret = null;
		switch (timeNum) {
		case 0:
			ret = "00:00-01:00";
			if (curentTime == 0 && showPlayNow)
				ret = ret + " " + getString(R.string.discover_playbill_radio_play_now);
			break;
		case 1:
			ret = "01:00-02:00";
			if (curentTime == 1 && showPlayNow)
				ret = ret + " " + getString(R.string.discover_playbill_radio_play_now);
			break;
		case 2:
			ret = "02:00-03:00";
			if (curentTime == 2 && showPlayNow)
				ret = ret + " " + getString(R.string.discover_playbill_radio_play_now);
			break;
		case 3:
			ret = "03:00-04:00";
			if (curentTime == 3 && showPlayNow)
				ret = ret + " " + getString(R.string.discover_playbill_radio_play_now);
			break;
		case 4:
			ret = "04:00-05:00";
			if (curentTime == 4 && showPlayNow)
				ret = ret + " " + getString(R.string.discover_playbill_radio_play_now);
			break;
		case 5:
			ret = "05:00-06:00";
			if (curentTime == 5 && showPlayNow)
				ret = ret + " " + getString(R.string.discover_playbill_radio_play_now);
			break;
		case 6:
			ret = "06:00-07:00";
			if (curentTime == 6 && showPlayNow)
				ret = ret + " " + getString(R.string.discover_playbill_radio_play_now);
			break;
		case 7:
			ret = "07:00-08:00";
			if (curentTime == 7 && showPlayNow)
				ret = ret + " " + getString(R.string.discover_playbill_radio_play_now);
			break;
		case 8:
			ret = "08:00-09:00";
			if (curentTime == 8 && showPlayNow)
				ret = ret + " " + getString(R.string.discover_playbill_radio_play_now);
			break;
		case 9:
			ret = "09:00-10:00";
			if (curentTime == 9 && showPlayNow)
				ret = ret + " " + getString(R.string.discover_playbill_radio_play_now);
			break;
		case 10:
			ret = "10:00-11:00";
			if (curentTime == 10 && showPlayNow)
				ret = ret + " " + getString(R.string.discover_playbill_radio_play_now);
			break;
		case 11:
			ret = "11:00-12:00";
			if (curentTime == 11 && showPlayNow)
				ret = ret + " " + getString(R.string.discover_playbill_radio_play_now);
			break;
		case 12:
			ret = "12:00-13:00";
			if (curentTime == 12 && showPlayNow)
				ret = ret + " " + getString(R.string.discover_playbill_radio_play_now);
			break;
		case 13:
			ret = "13:00-14:00";
			if (curentTime == 13 && showPlayNow)
				ret = ret + " " + getString(R.string.discover_playbill_radio_play_now);
			break;
		case 14:
			ret = "14:00-15:00";
			if (curentTime == 14 && showPlayNow)
				ret = ret + " " + getString(R.string.discover_playbill_radio_play_now);
			break;
		case 15:
			ret = "15:00-16:00";
			if (curentTime == 15 && showPlayNow)
				ret = ret + " " + getString(R.string.discover_playbill_radio_play_now);
			break;
		case 16:
			ret = "16:00-17:00";
			if (curentTime == 16 && showPlayNow)
				ret = ret + " " + getString(R.string.discover_playbill_radio_play_now);
			break;
		case 17:
			ret = "17:00-18:00";
			if (curentTime == 17 && showPlayNow)
				ret = ret + " " + getString(R.string.discover_playbill_radio_play_now);
			break;
		case 18:
			ret = "18:00-19:00";
			if (curentTime == 18 && showPlayNow)
				ret = ret + " " + getString(R.string.discover_playbill_radio_play_now);
			break;
		case 19:
			ret = "19:00-20:00";
			if (curentTime == 19 && showPlayNow)
				ret = ret + " " + getString(R.string.discover_playbill_radio_play_now);
			break;
		case 20:
			ret = "20:00-21:00";
			if (curentTime == 20 && showPlayNow)
				ret = ret + " " + getString(R.string.discover_playbill_radio_play_now);
			break;
		case 21:
			ret = "21:00-22:00";
			if (curentTime == 21 && showPlayNow)
				ret = ret + " " + getString(R.string.discover_playbill_radio_play_now);
			break;
		case 22:
			ret = "22:00-23:00";
			if (curentTime == 22 && showPlayNow)
				ret = ret + " " + getString(R.string.discover_playbill_radio_play_now);
			break;
		case 23:
			ret = "23:00-24:00";
			if (curentTime == 23 && showPlayNow)
				ret = ret + " " + getString(R.string.discover_playbill_radio_play_now);
			break;
		default:
			ret = getString(R.string.discover_playbill_radio_play_now);
			break;
		}
		return ret;
	}

	/**
	 * Replaces the list, the favorite map and showPlayNow together, then rebinds every visible
	 * row.
	 */
	public void updateData(LinkedList<Program> values,Map<Integer, Boolean> favoriteStates,boolean showPlayNow) {
		this.data = values;
		this.favoriteStates = favoriteStates;
		this.showPlayNow = showPlayNow;
		notifyDataSetChanged();
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public int getPositionForSection(int sectionIndex) {
		// Returns the first index whose sortkey matches, or -1. bindView compares it with a row's
		// position to decide whether that row opens its hour group.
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
		return data.get(position).sortkey;
	}

	@Override
	public void bindView(CommonViewHolder holder, Program datas) {
		LinearLayout rightLayout = (LinearLayout) holder.getView(R.id.item_by_program_right_layout);
		ImageView subscribeBtn = (ImageView) holder.getView(R.id.item_by_program_subscribe_btn);
		ImageView itemIconView = (ImageView) holder.getView(R.id.item_by_program_left_imageview);
		TextView itemSubTitle = (TextView) holder.getView(R.id.item_by_program_info);
		TextView sortKey = (TextView) holder.getView(R.id.fm_by_program_sort_key);
		TextView sortAreaKey = (TextView)holder.getView(R.id.fm_by_program_sort_area_key);
		LinearLayout sortAreaLayout = (LinearLayout)holder.getView(R.id.fm_by_program_sort_area_layout);
		
		int position = holder.getPosition();
		int section = getSectionForPosition(position);
		// The hour is read at bind time, so the play-now tag only moves to the next slot when rows
		// are rebound after the hour changes.
		int currentTime = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		if (position == getPositionForSection(section)) {
			// Only the first row of each sortkey group gets the hour header, and its label comes
			// from timeNum: sortkeys [8, 8, 9] give headers on rows 0 and 2.
			String showTitleInfo = getTimeSlotLabel(currentTime, datas.timeNum, showPlayNow);
			sortKey.setText(showTitleInfo);
			if (sortKey.getVisibility() != View.VISIBLE) {
				sortKey.setVisibility(View.VISIBLE);
			}
		} else {
			if (sortKey.getVisibility() != View.GONE) {
				sortKey.setVisibility(View.GONE);
			}
		}
		
		// The area header follows the same first-of-group rule as the hour header, keyed by
		// sortareakey, so only one row per area shows area_name.
		if (datas.is_leaf == 0) {
			//非leaf节点，需显示地区信息
			if (position == findSectionPosition(getSortAreaKey(position))) {
				if (sortAreaLayout.getVisibility() != View.VISIBLE) {
					sortAreaLayout.setVisibility(View.VISIBLE);
				}
				sortAreaKey.setText(datas.area_name);
			} else {
				if (sortAreaLayout.getVisibility() != View.GONE) {
					sortAreaLayout.setVisibility(View.GONE);
				}
			}
		} else {
			if (sortAreaLayout.getVisibility() != View.GONE) {
				sortAreaLayout.setVisibility(View.GONE);
			}
		}
		// The section and area headers are set regardless of this flag; only the right-hand action
		// depends on it.
		if (showPlayNow) {
			// Time state values: 0 ended, 1 airing, 2 not yet aired.
			int timeState = getTimeState(datas.st, datas.et);
			// getTimeState only returns 0, 1 or 2, so the three cases cover every result.
			switch (timeState) {
				case 0:
					// An ended program whose vod_id is 0 gets no action at all: icon and text are
					// both hidden.
					if (datas.vod_id == 0) {
						subscribeBtn.setVisibility(View.GONE);
						itemSubTitle.setVisibility(View.GONE);
					} else {
						showTextAction(subscribeBtn, itemSubTitle,R.string.discover_playbill_radio_control_replay, false, 0);
					}
					// 回听节目
					break;
				case 1:
					// 播放中的节目
					showIconHideText(subscribeBtn, itemSubTitle);
					break;
				// Here subscribe state is keyed by program_id, not fm_id. The null check keeps a
				// missing entry from being unboxed, so a missing entry shows the unsubscribed
				// action.
				case 2:
					// 未播出的节目
					if (favoriteStates.get(datas.program_id) != null && favoriteStates.get(datas.program_id)) {
						// 已订阅
						showTextAction(subscribeBtn, itemSubTitle,
								R.string.discover_playbill_radio_control_fav_even, true, 2);
					} else {
						showTextAction(subscribeBtn, itemSubTitle,
								R.string.discover_playbill_radio_control_fav,
								false, 2);
					}
					break;
			}
		} else {
			// Without showPlayNow the clock is ignored, and every row offers replay with the
			// replay icon.
			showTextAction(subscribeBtn, itemSubTitle,
					R.string.discover_playbill_radio_control_replay, false, 0);
		}
		
		ImageLoader.getInstance().displayImage(datas.cover, itemIconView);
		holder.setText(R.id.item_by_program_top_radio_name_text, datas.program_name);

			holder.setText(R.id.item_by_program_left_layout_fm,
			datas.fm_name);
			holder.setText(R.id.item_by_program_left_layout_ablum,
			CountFormatter.format(datas.program_total_play_times));

		// The listener is rebuilt on each bind with this row's program and position, since row
		// views are recycled.
		rightLayout.setOnClickListener(new FmByProgramCollectListener(this, datas, position));
	}
	
	/**
	 * Returns the time state of the row at position, worked out from that item's st and et.
	 */
	public int getSlotState(int position) {
		Program entity = (Program) data.get(position);
		String startTime = entity.st;
		String endTime = entity.et;
		return getTimeState(startTime, endTime);
	}
	
	// 0: 已播完, 1: 正在播出, 2: 未播出
	public int getTimeState(String startTime, String endTime) {
		// Now is built as the hour followed by a two-digit minute, so 9:05 becomes 905 and 14:30
		// becomes 1430. This is the same hour*100+minute scale used for start and end.
		Calendar calendar = Calendar.getInstance();
		String nowTime = calendar.get(Calendar.HOUR_OF_DAY)
				+ "" + (calendar.get(Calendar.MINUTE)<10?"0":"") + calendar.get(Calendar.MINUTE);
		// st and et are expected as HH:mm:ss. Removing the colons and then the last two digits
		// drops the seconds, so "08:30:00" becomes "0830" and parses to 830. A value that is null,
		// too short or not numeric makes replace, substring or Integer.valueOf throw.
		startTime = startTime.replace(":", "");
		endTime = endTime.replace(":", "");

		startTime = startTime.substring(0, startTime.length() - 2);

		endTime = endTime.substring(0, endTime.length() - 2);
		int now = Integer.valueOf(nowTime);
		int start = Integer.valueOf(startTime);
		int end = Integer.valueOf(endTime);
		// An end earlier than the start means the program runs past midnight, so 2400 is added: st
		// 23:00:00 and et 01:00:00 give start 2300 and end 2500.
		if (end < start) {
			end += 2400;
		}
		// Both bounds are inclusive. For a program from 830 to 900, it counts as airing (1) at
		// 08:30, 08:45 and 09:00, and as ended (0) at 09:01.
		if (now > end) {
			return 0;
		} else if (now >= start && now <= end) {
			return 1;
		} else {
			return 2;
		}
	}
}
