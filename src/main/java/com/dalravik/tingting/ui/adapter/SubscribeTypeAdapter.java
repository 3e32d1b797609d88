/*
 * Highlights one entry in a list of subscription types. The row whose position equals
 * selectedIndex gets a highlight text color and a light background, and every other row gets the
 * default colors. The index starts at 0, so the first row is highlighted until setSelectedIndex is
 * called. A new index shows only once the rows are rebound.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.SubscribeInfo;

public class SubscribeTypeAdapter extends CommonAdapter<SubscribeInfo> {
    private  int selectedIndex;

    public SubscribeTypeAdapter(Context context) {
        super(context, R.layout.subscribe_type_item);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }


    @Override
    public void bindView(CommonViewHolder holder, SubscribeInfo info) {
        TextView subscribeTextView = (TextView) holder.getView(R.id.subscribe_textview);
        // Compares against the holder's position, so the highlight follows whichever item is bound
        // at that index.
        if (selectedIndex == holder.getPosition()) {
            subscribeTextView.setTextColor(context.getResources().getColor(R.color.color_1fa7cb));
            subscribeTextView.setBackgroundColor(context.getResources().getColor(R.color.color_f8f8f8));
        } else {
            subscribeTextView.setTextColor(context.getResources().getColor(R.color.black1));
            subscribeTextView.setBackgroundColor(context.getResources().getColor(R.color.color_ebebeb));
        }
        subscribeTextView.setText(info.name);
    }
}
