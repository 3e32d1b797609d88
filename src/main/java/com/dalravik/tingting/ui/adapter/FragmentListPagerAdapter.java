package com.dalravik.tingting.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * Pager adapter over a fixed list of fragments.
 */
public class FragmentListPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        super(fragmentManager);
        // The list is kept by reference, not copied, so outside changes to it affect getItem and
        // getCount.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = null;
        // With a null list this returns null; an index outside the list throws
        // IndexOutOfBoundsException.
        if (fragments != null) {
            fragment = fragments.get(i);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list counts as 0 pages.
        int i = 0;
        if (fragments != null) {
            i = fragments.size();
        }
        return i;
    }

    @Override
    public int getItemPosition(Object obj) {
        return super.getItemPosition(obj);
    }
}
