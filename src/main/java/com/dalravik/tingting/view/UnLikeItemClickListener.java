/*
 * Toggles a tapped tag in the unlike dialog's selection, then updates the confirm button and title
 * to match.
 */
package com.dalravik.tingting.view;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.Tags;

class UnLikeItemClickListener implements AdapterView.OnItemClickListener {

    final UnLikeDialogView dialogView;

    UnLikeItemClickListener(UnLikeDialogView dialogView) {
        this.dialogView = dialogView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int idx,
                            long Id) {

        // The adapter item at the tapped position must be a Tags, and its tag_id is the value
        // toggled in selectedIds.
        Tags info = (Tags) dialogView.adapter.getItem(idx);
        int tagId = info.tag_id;
        // A tag id already present is removed; any other id is appended, so each id appears at
        // most once.
        if (dialogView.selectedIds.contains(tagId)) {
            // remove the Id
            for (int i = 0; i < dialogView.selectedIds.size(); i++) {
                int seletedId = dialogView.selectedIds.get(i);
                if (seletedId == tagId) {
                    // remove with an int argument removes by position, so the loop first finds the
                    // index of the matching id rather than passing tagId directly.
                    dialogView.selectedIds.remove(i);
                    break;
                }
            }
        } else {
            // add this tagId
            dialogView.selectedIds.add(tagId);
        }
        // With at least one tag selected, the button shows white text, the selector background and
        // the OK label, and the title shows the count, so two selected tags give a title built
        // with 2. With none selected, the button shows grey text, the pressed background and the
        // unlike label, and the title goes back to its default.
        if (dialogView.selectedIds.size() > 0) {
            dialogView.mUnlikeBtn.setTextColor(dialogView.context.getResources()
                    .getColor(R.color.color_ffffff));
            dialogView.mUnlikeBtn.setBackgroundResource(R.drawable.home_unlike_btn_bg_selector);
            dialogView.mUnlikeBtn.setText(dialogView.context
                    .getString(R.string.ok));
            dialogView.mUnlikeTitle.setText(dialogView.context
                    .getString(R.string.home_unlike_selected_num,
                            new Object[]{dialogView.selectedIds.size()}));
        } else {
            dialogView.mUnlikeBtn.setTextColor(dialogView.context.getResources()
                    .getColor(R.color.color_333333));
            dialogView.mUnlikeBtn.setBackgroundResource(R.drawable.home_unlike_btn_bg_pressed);
            dialogView.mUnlikeBtn.setText(dialogView.context
                    .getString(R.string.home_unlike));
            dialogView.mUnlikeTitle.setText(dialogView.context
                    .getString(R.string.home_unlike_title));
        }
        // The rows are redrawn after every toggle.
        dialogView.adapter.notifyDataSetChanged();
    }
}
