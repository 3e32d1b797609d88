/*
 * Shows a list of suggestion strings as clickable text rows, and holds one HelpSelectListener set
 * through setHelpListener.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalravik.tingting.R;

import java.util.List;

public class SearchHelpAdapter extends CommonAdapter<String> {

    public HelpSelectListener helpListener = null;

    public SearchHelpAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_search_help, datas);

    }

    /**
     * Replaces the whole list by reference, without copying it, and redraws at once.
     */
    public void setHelpWords(List<String> words) {
        this.data = words;
        notifyDataSetChanged();
    }

    public void setHelpListener(HelpSelectListener listener) {
        this.helpListener = listener;
    }

    @Override
    public void bindView(CommonViewHolder holder, String item) {
        TextView helpText = (TextView) holder.getView(R.id.search_help_text);
        helpText.setText(item);
        // The word is kept as the view's tag as well as its text, and a new SearchHelpClick built
        // with this adapter is attached on every bind.
        helpText.setTag(item);

        helpText.setOnClickListener(new SearchHelpClick(this));
    }


    public interface HelpSelectListener {
        public void onHelpSelected(String helpText);
    }
}
