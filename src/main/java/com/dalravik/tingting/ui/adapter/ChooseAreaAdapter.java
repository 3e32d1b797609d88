/*
 * Lists areas ordered by sort key and acts as a SectionIndexer whose sections are the first
 * characters of those keys. A row shows its sort-key header only when it is the first row of its
 * section. At position 0 the header shows the discover_native_select_area_maybe_value text instead
 * of the key.
 */
package com.dalravik.tingting.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.FmAreaInfo;

import java.util.ArrayList;

public class ChooseAreaAdapter extends CommonAdapter<FmAreaInfo> implements SectionIndexer {

    public ChooseAreaAdapter(Context context, ArrayList<FmAreaInfo> listData) {
        super(context, R.layout.item_choose_area, listData);
    }

    public void setData(ArrayList<FmAreaInfo> listData) {

        this.data = listData;
        this.notifyDataSetChanged();

    }

    /**
     * Returns null, so no section labels are offered; only the two position mappings are filled
     * in.
     */
    @Override
    public Object[] getSections() {
        return null;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public int getPositionForSection(int section) {
        int length = getCount();
        for (int i = 0; i < length; i++) {
            char firstChar = data.get(i).getSortKey().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the char code of the key's first character, so a key starting with 'B'
        // gives 66.
        return data.get(position).getSortKey().charAt(0);
    }

    @Override
    public void bindView(CommonViewHolder helper, FmAreaInfo info) {
        helper.setText(R.id.choose_area_name, info.getName());
        TextView title = helper.getView(R.id.choose_area_sort_key);

        int position = helper.getPosition();
        int section = getSectionForPosition(position);

        // With keys A, B, B, row 2 maps back to position 1, so only row 1 shows the "B" header and
        // row 2 hides it.
        if (position == getPositionForSection(section)) {
            // At position 0 the header text is a fixed string rather than the row's own key.
            String sortKey = position == 0 ? getString(R.string.discover_native_select_area_maybe_value) : info.getSortKey();
            title.setText(sortKey);
            title.setVisibility(View.VISIBLE);

        } else {
            title.setVisibility(View.GONE);
        }
    }
}
