/*
 * Backs a view pager with a caller-supplied list of fragments, serving each page by index and
 * counting pages by the list's size.
 */
package com.dalravik.tingting.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

public class FragmentListPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    /**
     * The list is kept by reference, so changes the caller makes to it show up in later getItem
     * and getCount calls.
     */
    private ArrayList<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // With a null list this returns null. Since getCount reports 0 in that case, the pager has
        // no positions to ask for.
        if (fragments != null) {
            fragment = fragments.get(position);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (fragments != null) {
            count = fragments.size();
        }
        return count;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }
}
