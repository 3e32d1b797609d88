/*
 * Binds each day row to a label reading today, yesterday or a weekday name filled with the entry's
 * date string. parseWeekday turns a yyyy-MM-dd string into a weekday number from 1 (Monday) to 7
 * (Sunday), and setDayLabel compares the current date's number with the entry's. Only weekday
 * numbers are compared, not full dates. defaultDayColors keeps the label's original colors so each
 * bind can undo the blue used for today.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.DetailRadioFrequencyResponse.DetailRadioFrequency;
import com.dalravik.tingting.util.CountFormatter;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class FrequencyDayAdapter extends CommonAdapter<DetailRadioFrequency> {

	/**
	 * Taken from the first TextView bound and reapplied on every bind, so a recycled row that
	 * showed today in blue gets its normal colors back.
	 */
	private ColorStateList defaultDayColors;

	public FrequencyDayAdapter(Context context, ArrayList<DetailRadioFrequency> data) {
		super(context, R.layout.day, data);
	}
	 /**
	  * Calendar numbers Sunday as 1 and Saturday as 7; the result shifts that so Monday is 1 and
	  * Sunday is 7. For example, a Monday gives DAY_OF_WEEK 2 and returns 1, while a Sunday gives
	  * 1 and returns 7. An unparseable string throws.
	  */
	 private int parseWeekday(String day) throws Exception {
		  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
		  Calendar sc = Calendar.getInstance();
		  java.util.Date date = sdf.parse(day);
		  sc.setTime(date);
		  int dayOfWeek = sc.get(Calendar.DAY_OF_WEEK);
		  if(dayOfWeek!=1){
			  return dayOfWeek - 1 ;
		  }
		  return 7;
	}
	public void setDayLabel(TextView dayText,DetailRadioFrequency item){
		if(defaultDayColors==null){
			defaultDayColors = dayText.getTextColors();
		}
		dayText.setTextColor(defaultDayColors);
	
		Date temp=new Date(System.currentTimeMillis());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
		String ct=sdf.format(temp); 
		int cWeekday = 0;
		int weekday=0;
		try {
			// If either parse throws, that value stays 0 and the comparisons below work with 0.
			cWeekday = parseWeekday(ct);
			weekday = parseWeekday(item.day);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Equal weekday numbers count as today, whatever the full dates are.
		if(cWeekday==weekday){
			dayText.setText(R.string.today);
			dayText.setTextColor(Color.BLUE);
			return;
		}else if((cWeekday-weekday+7)%7==1){
			// weekdays run 1 (Monday) to 7 (Sunday), so Monday's yesterday is 7
			dayText.setText(R.string.yesterday);
			return;
		}else if(weekday==1){
			
			// The weekday string is formatted with the entry's date, then passed to
			// CountFormatter.setSpanColor with color_333333 and offsets 0 and 3.
			String sb = getString(R.string.monday, item.day); 
			CountFormatter.setSpanColor(dayText, context.getResources().getColor(R.color.color_333333),sb, 0, 3, 0);
			return;
		}else if(weekday==2){
			String sb = getString(R.string.tuesday, item.day); 
			CountFormatter.setSpanColor(dayText, context.getResources().getColor(R.color.color_333333),sb, 0, 3, 0);
			return;
		}else if(weekday==3){
			String sb = getString(R.string.wednesday, item.day); 
			CountFormatter.setSpanColor(dayText, context.getResources().getColor(R.color.color_333333),sb, 0, 3, 0);
			return;
		}else if(weekday==4){
			
			String sb = getString(R.string.thursday, item.day); 
			CountFormatter.setSpanColor(dayText, context.getResources().getColor(R.color.color_333333),sb, 0, 3, 0);
			return;
		}else if(weekday==5){
			String sb = getString(R.string.friday, item.day); 
			CountFormatter.setSpanColor(dayText, context.getResources().getColor(R.color.color_333333),sb, 0, 3, 0);
			return;
		}else if(weekday==6){
			
			String sb = getString(R.string.saturday, item.day); 
			CountFormatter.setSpanColor(dayText, context.getResources().getColor(R.color.color_333333),sb, 0, 3, 0);
			return;
		}else if(weekday==7){
			String sb = getString(R.string.sunday, item.day); 
			CountFormatter.setSpanColor(dayText, context.getResources().getColor(R.color.color_333333),sb, 0, 3, 0);
			return;
		}
	
	}
	/**
	 * Only the date_day label of the row is bound here.
	 */
	@Override
	public void bindView(CommonViewHolder holder, DetailRadioFrequency item) {
		TextView dayText = (TextView) holder.getView(R.id.date_day);
		setDayLabel(dayText,item);
	}
}
