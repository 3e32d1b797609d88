/*
 * Shows one list of filter options, such as areas, program classes, languages or station classes.
 * The type field decides how every item is cast and displayed. getView casts the item, reuses or
 * inflates a simple text row, and sets the item's name. The text is coloured blue when the item's
 * isClick is set and grey otherwise. Area and language items that are not clickable are drawn in a
 * darker grey. Drawing a highlighted row records its position for getSelectedPosition.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.AreaInformaton;
import com.dalravik.tingting.bean.LangInformation;
import com.dalravik.tingting.response.GetConditionsResponse;

import java.util.ArrayList;

public class ProgramSelectTypeAdapter extends BaseAdapter {

    public class ProgramSelectTypeViewHolder {
        public TextView text;
    }

    private Context context;
    /**
     * Every element must match type: AreaInformaton for 0, ProgrammeClass for 1, LangInformation
     * for 2 or 4, and FmClass for 3.
     */
    private ArrayList<?> items;
    private int type;
    private int extraFlag;
    private int selectedPosition;

    /**
     * type stays fixed for the adapter's lifetime and chooses the item cast in getView.
     */
    public ProgramSelectTypeAdapter(Context context, ArrayList<?> items, int type, int extraFlag) {
        super();
        this.context = context;
        this.items = items;
        this.type = type;
        this.extraFlag = extraFlag;
    }

    @Override
    public int getCount() {
        if (items == null || items.size() <= 0) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        if (items == null || items.size() <= 0) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        if (items == null || items.size() <= 0) {
            return 0;
        }
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaInformaton area = null;
        GetConditionsResponse.ProgrammeClass programmeClass = null;
        LangInformation language = null;
        GetConditionsResponse.FmClass fmClass = null;
        // Types 2 and 4 both hold LangInformation and share one branch later on. For any other
        // type no item is cast, and the second switch leaves the row's text and colour unchanged.
        switch (type) {
            case 0:
                area = (AreaInformaton) items.get(position);
                break;
            case 1:
                programmeClass = (GetConditionsResponse.ProgrammeClass) items.get(position);
                break;
            case 2:
            case 4:
                language = (LangInformation) items.get(position);
                break;
            case 3:
                fmClass = (GetConditionsResponse.FmClass) items.get(position);
                break;
            default:
                break;
        }
        ProgramSelectTypeViewHolder holder;
        // Recycled rows are assumed to carry a ProgramSelectTypeViewHolder, since only one layout
        // is ever inflated here.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_program_select, null);
            holder = new ProgramSelectTypeViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.program_select_item_text);
            convertView.setTag(holder);
        } else {
            holder = (ProgramSelectTypeViewHolder) convertView.getTag();
        }

        switch (type) {
            case 0:
                // A clicked item is recorded and coloured blue. Because every highlighted row
                // overwrites selectedPosition while it is drawn, the last one drawn wins.
                if (area.isClick) {
                    this.selectedPosition = position;
                    holder.text.setTextColor(context.getResources().getColor(R.color.color_1fa7cb));
                } else {
                    holder.text.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
                // 不可点击的项使用 color_333333
                if(!area.isClickAble){
                    holder.text.setTextColor(context.getResources().getColor(R.color.color_333333));
                }
                holder.text.setText(area.name);
                break;
            case 1:
                if (programmeClass.isClick) {
                    this.selectedPosition = position;
                    holder.text.setTextColor(context.getResources().getColor(R.color.color_1fa7cb));
                } else {
                    holder.text.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
                holder.text.setText(programmeClass.name);
                break;
            case 4:
            case 2:
                if (language.isClick) {
                    this.selectedPosition = position;
                    holder.text.setTextColor(context.getResources().getColor(R.color.color_1fa7cb));
                } else {
                    holder.text.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
                // 不可点击的项使用 color_333333
                if(!language.isClickAble){
                    holder.text.setTextColor(context.getResources().getColor(R.color.color_333333));
                }
                holder.text.setText(language.name);
                break;
            case 3:
                if (fmClass.isClick) {
                    this.selectedPosition = position;
                    holder.text.setTextColor(context.getResources().getColor(R.color.color_1fa7cb));
                } else {
                    holder.text.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
                holder.text.setText(fmClass.name);
                break;
        }

        return convertView;
    }

    /**
     * Returns the last highlighted position set by getView, or 0 before any highlighted row has
     * been drawn.
     */
    public int getSelectedPosition(){
        return selectedPosition;
    }
}
