package com.dalravik.tingting.ui.activity.fm;

import com.dalravik.tingting.view.SideBar;

/**
 * Sidebar section-change handler for {@link ChooseAreaActivity}: scrolls
 * the list to the first entry of the chosen letter.
 */
class AreaSideBarSectionListener implements SideBar.SectionChangeListener {

    final ChooseAreaActivity activity;

    AreaSideBarSectionListener(ChooseAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSectionChanged(String letter) {
        // letter must be non-empty. -1 means no entry for that letter, and the list stays where it
        // is.
        int position = activity.adapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            activity.listView.setSelection(position);
        }
    }
}
