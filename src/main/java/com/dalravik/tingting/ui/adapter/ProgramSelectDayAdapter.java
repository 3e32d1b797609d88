/*
 * Lists day labels for a program day picker. Each label is formatted by TimeUtils.formatDayLabel
 * from its text and position. A row is coloured highlight blue when its entry in enabledFlags is 1
 * and grey otherwise. Drawing a highlighted row also records its position, which
 * getSelectedPosition returns. That value therefore reflects only the rows drawn so far.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.util.TimeUtils;

import java.util.ArrayList;

public class ProgramSelectDayAdapter extends BaseAdapter {

    public class ProgramSelectDayViewHolder {
        public TextView text;
    }

    private Context context;

    private ArrayList<String> dayLabels; //存放的日期集合
    private ArrayList<Integer> enabledFlags; //有没有节目的标记

    private int selectedDayIndex; //选择的天
    private int selectedPosition; //选择的位置
    private int pageType;

    /**
     * enabledFlags must have an entry for every index of dayLabels, because getView reads both
     * lists at the same position.
     */
    public ProgramSelectDayAdapter(Context context, ArrayList<String> dayLabels, int selectedDayIndex, int pageType, ArrayList<Integer> enabledFlags) {
        super();
        this.context = context;
        this.dayLabels = dayLabels;
        this.selectedDayIndex = selectedDayIndex;
        this.pageType = pageType;
        this.enabledFlags = enabledFlags;
    }

    @Override
    public int getCount() {
        if (dayLabels == null || dayLabels.size() <= 0) {
            return 0;
        }
        return dayLabels.size();
    }

    @Override
    public Object getItem(int position) {
        if (dayLabels == null || dayLabels.size() <= 0) {
            return null;
        }
        return dayLabels.get(position);
    }

    @Override
    public long getItemId(int position) {
        if (dayLabels == null || dayLabels.size() <= 0) {
            return 0;
        }
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String day = dayLabels.get(position);
        ProgramSelectDayViewHolder holder;
        // A recycled row is assumed to carry a ProgramSelectDayViewHolder, since this adapter only
        // inflates one layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_program_select, null);
            holder = new ProgramSelectDayViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.program_select_item_text);
            convertView.setTag(holder);
        } else {
            holder = (ProgramSelectDayViewHolder) convertView.getTag();
        }
        // Each highlighted row overwrites selectedPosition as it is drawn. For example, with flags
        // [0, 1, 1] drawn in order, selectedPosition ends at 2.
        if (enabledFlags.get(position)==1) {
            this.selectedPosition = position;
            holder.text.setTextColor(context.getResources().getColor(R.color.color_1fa7cb));
        } else {
            holder.text.setTextColor(context.getResources().getColor(R.color.color_999999));
        }


        // If formatDayLabel throws, the exception is printed and the row keeps whatever text the
        // recycled view already had.
        try {
            holder.text.setText(TimeUtils.formatDayLabel(context, day, position));
        }catch (Exception e){
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Returns the last highlighted position drawn, or 0 if none has been drawn yet. Call it only
     * after the list has laid out its rows.
     */
    public int getSelectedPosition(){
        return selectedPosition;
    }
}
