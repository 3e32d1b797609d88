/*
 * Supplies the pages of a channel view pager. Each page is a new fragment whose class is chosen
 * from the adapter's type code and the tab title at that position, with an argument Bundle from
 * buildArguments. The list comes through setItems and may be null, which yields no pages. Because
 * getItemPosition reports every page as gone, a data change rebuilds all pages instead of keeping
 * old ones. setPrimaryItem moves the user-visible hint from the page shown before to the page now
 * shown.
 */
package com.dalravik.tingting.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.dalravik.tingting.category.CategoryItemWrapper;
import com.dalravik.tingting.ui.fragment.BlogFragment;
import com.dalravik.tingting.ui.fragment.BlogSecChannelFragment;
import com.dalravik.tingting.ui.fragment.HomeOtherFragment;
import com.dalravik.tingting.ui.fragment.HomeSecChannelFragment;
import com.dalravik.tingting.ui.fragment.LiveFragment;
import com.dalravik.tingting.ui.fragment.LiveOtherFragment;
import com.dalravik.tingting.ui.fragment.LiveRecommendFragment;
import com.dalravik.tingting.ui.fragment.RadioRecommendFragment;
import com.dalravik.tingting.ui.fragment.RadioSecChannelFragment;
import com.dalravik.tingting.util.LogUtil;

import java.util.ArrayList;

public class ChannelPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<CategoryItemWrapper> items;
    private FragmentManager fragmentManager;
    /**
     * Type code fixed at construction; getItem and buildArguments branch on it, and 1 through 5
     * each select a different set of fragment classes.
     */
    private int type;
    /**
     * Sent to every page's arguments under "title", except in type 1, whose arguments never
     * include it.
     */
    private String title;
    /**
     * The page last shown; support-v4 r7 tells no page that it became visible, so this adapter
     * does, as later versions of the library do.
     */
    private Fragment primaryItem;

    public ChannelPagerAdapter(FragmentManager fm, int type, String mTitle) {
        super(fm);
        this.fragmentManager = fm;
        this.type = type;
        this.title = mTitle;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager asks getItem for no position until
        // setItems has provided data.
        return items != null ? items.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        LogUtil.log("TTFragmentPagerAdapter--getItem " + position);
        // In type 1 every position gets the same fragment class and the same fixed arguments, so
        // the list only sets how many pages there are.
        if (type == 1) {
            fragment = new HomeOtherFragment();
            fragment.setArguments(buildArguments(position));
        } else if (type == 2) {
            // Types 2 to 4 each pick between two classes by whether the tab title equals "推荐";
            // every other title gets the second class.
            if (items.get(position).getTitle().equals("推荐")) {
                fragment = new HomeOtherFragment();
            } else {
                fragment = new HomeSecChannelFragment();
            }
            fragment.setArguments(buildArguments(position));
        } else if (type == 3) {//电台
            if (items.get(position).getTitle().equals("推荐")) {
                fragment = new RadioRecommendFragment();
            } else {
                fragment = new RadioSecChannelFragment();
            }
            fragment.setArguments(buildArguments(position));
        } else if (type == 4) {//动态
            if (items.get(position).getTitle().equals("推荐")) {
                fragment = new BlogFragment();
            } else {
                fragment = new BlogSecChannelFragment();
            }
            fragment.setArguments(buildArguments(position));
        } else if (type == 5) {  //直播
            // Type 5 has three cases: "推荐", then "赛事" or "综艺", then all other titles. For example,
            // a tab titled "综艺" yields LiveRecommendFragment.
            String tag = items.get(position).getTitle();
            if (tag.equals("推荐")) { //推荐
                fragment = new LiveFragment();
            } else if (tag.equals("赛事") || tag.equals("综艺")) {
                fragment = new LiveRecommendFragment();
            } else {
                fragment = new LiveOtherFragment();
            }
            fragment.setArguments(buildArguments(position));

        }

        return fragment;
    }

    /**
     * Type 1 ignores the position and always sends text "推荐", id 1 and isHome "home". Other types
     * send the tab's own title and id plus the adapter title.
     */
    private Bundle buildArguments(int position) {
        Bundle bundle = new Bundle();
        if (type == 1) {
            bundle.putString("text", "推荐");
            bundle.putInt("id", 1);
            bundle.putString("isHome", "home");
        } else {
            bundle.putString("text", items.get(position).getTitle());
            bundle.putInt("id", items.get(position).getId());
            bundle.putString("title", title);

        }
        return bundle;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE. After notifyDataSetChanged every page is destroyed and
        // rebuilt through getItem, including pages whose position did not change.
        return -2;
    }

    /**
     * 设置列表数据
     */
    public void setItems(ArrayList<CategoryItemWrapper> items) {
        // Only stores the reference. The caller must then call notifyDataSetChanged so the pager
        // rereads the count and the pages.
        this.items = items;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        Fragment fragment = (Fragment) object;
        // Acts only when the shown page changes, since the pager calls this repeatedly for the
        // same page. The old page loses its hint before the new one gains it, so at most one page
        // here holds true.
        if (fragment != primaryItem) {
            if (primaryItem != null) {
                primaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setUserVisibleHint(true);
            }
            primaryItem = fragment;
        }
    }

}
