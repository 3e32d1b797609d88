/*
 * Serves a view pager from a fragment list given through setFragments. It returns each fragment by
 * its position and uses the list size as the page count.
 */
package com.dalravik.tingting.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class SettableFragmentListPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public SettableFragmentListPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Must be called before the pager asks for pages, because getCount and getItem read the list
     * without a null check.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
