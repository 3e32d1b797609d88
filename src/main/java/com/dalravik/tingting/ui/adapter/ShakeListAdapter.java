/*
 * Binds each AppointmentInfo to one row of the shake dialog list. APPOINTMENT_2 entries get a
 * formatted message whose last five characters are recolored and resized. Other types get a plain
 * interaction message naming the program. A divider shows under every row except the last.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.AppointmentInfo;
import com.dalravik.tingting.common.util.DensityUtil;

import java.util.List;

public class ShakeListAdapter extends CommonAdapter<AppointmentInfo> {
	
	public ShakeListAdapter(Context context, List<AppointmentInfo> datas) {
		super(context, R.layout.item_shakedialog_array, datas);
	}

	@Override
	public void bindView(CommonViewHolder holder, AppointmentInfo appointmentInfo) {
		TextView txt_item_shakedialog = (TextView) holder
				.getView(R.id.txt_item_shakedialog);
		// 判断预约消息类型
		if (appointmentInfo.getType() == AppointmentInfo.AppointmentType.APPOINTMENT_2) {
			String msg = context.getResources().getString(R.string.appointment_meg,appointmentInfo.getFmName(),appointmentInfo.getProgramName());
			SpannableStringBuilder style = new SpannableStringBuilder(msg);
			// Both spans cover [length-5, length), so for a 20-character message characters 15 to
			// 19 get the color and the 14sp size. EXCLUSIVE_EXCLUSIVE keeps text inserted at
			// either edge from taking the style.
			style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_1fa7cb)),msg.length()-5, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			style.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(context, 14.0F)),msg.length()-5, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			txt_item_shakedialog.setText(style);
		}else{
			txt_item_shakedialog.setText(context.getString(R.string.interaction_meg,appointmentInfo.getProgramName()));
		}
		
		View viewLine= holder.getView(R.id.item_shake_line);
		// The position is compared with the last index of the data list, so with three items rows
		// 0 and 1 show the line and row 2 hides it.
		if(holder.getPosition()!=data.size()-1){
			viewLine.setVisibility(View.VISIBLE);
		}else{
			viewLine.setVisibility(View.GONE);
		}
	}
}
