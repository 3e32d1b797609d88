/*
 * Maps the bottom-bar tab ids to a tag, a zero-based index and a fragment class, and keeps a
 * static fragment cache keyed by tag. getTabTag and getTabIndex also store the tab's one-based
 * position in SelectionState as a side effect, so the two fragment lookups, which call getTabTag,
 * update the selection too. A cached fragment is returned as is by getOrCreateFragment and makes
 * getFragmentClass return null.
 */
package com.dalravik.tingting.ui.fragment;

import android.support.v4.app.Fragment;

import com.dalravik.tingting.R;
import com.dalravik.tingting.category.SelectionState;
import com.dalravik.tingting.ui.activity.home.HomeActivity;

import java.util.HashMap;
import java.util.Map;

public class FragmentTabs {
	// 缓存所有的fragment
	public static Map<String, Fragment> fragmentCache = new HashMap<String, Fragment>();

	// 获取fragment，没有就新建
	public static Fragment getOrCreateFragment(int tabId, HomeActivity activity) {
		Fragment fragment = null;
		String tag = getTabTag(tabId);
		fragment = fragmentCache.get(tag);

		if (fragment == null) {
			String fragmentClass = "";
			switch (tabId) {
			case R.id.bottom_bar_tab_1:
				fragmentClass = HomeFragment.class.getName();
				break;
			case R.id.bottom_bar_tab_2:
				fragmentClass = RadioFragment.class.getName();
				break;
			case R.id.bottom_bar_tab_3:
				fragmentClass = DownloadFragment.class.getName();
				break;
			case R.id.bottom_bar_tab_4:
				fragmentClass = MyFragment.class.getName();
				break;

			default:
				break;
			}
			// Fragment.instantiate builds the fragment by class name through its no-argument
			// constructor.
			fragment = Fragment.instantiate(activity, fragmentClass);
		}
		return fragment;
	}

	/**
	 * 从id获取fragment的类，已缓存时返回null
	 */
	public static Class<? extends Fragment> getFragmentClass(int tabId,
			HomeActivity activity) {
		String tag = getTabTag(tabId);
		Fragment fragment = fragmentCache.get(tag);
		// Only an uncached tab yields a class, and an unknown id falls through to null.
		if (fragment == null) {
			switch (tabId) {
			case R.id.bottom_bar_tab_1:
				return HomeFragment.class;
			case R.id.bottom_bar_tab_2:
				return RadioFragment.class;
			case R.id.bottom_bar_tab_3:
				return DownloadFragment.class;
			case R.id.bottom_bar_tab_4:
				return MyFragment.class;
			default:
				break;
			}
		}
		return null;
	}

	/**
	 * 通过tabid转化得到tag
	 */
	public static String getTabTag(int tabId) {
		String tag = "";
		switch (tabId) {
		case R.id.bottom_bar_tab_1:
			tag = "home";
			// Selected ids are one-based: tab 1 stores 1, while getTabIndex returns 0 for the same
			// tab.
			SelectionState.getInstance().setSelectedId(1);
			break;
		case R.id.bottom_bar_tab_2:
			tag = "discover";
			SelectionState.getInstance().setSelectedId(2);
			break;
		case R.id.bottom_bar_tab_3:
			tag = "download";
			SelectionState.getInstance().setSelectedId(3);
			break;
		case R.id.bottom_bar_tab_4:
			tag = "my";
			SelectionState.getInstance().setSelectedId(4);
			break;

		default:
			break;
		}
		return tag;
	}

	/**
	 * Returns the zero-based position, so bottom_bar_tab_3 gives 2 and stores selected id 3.
	 * bottom_bar_tab_5 gives 4 and leaves the selection unchanged, and unknown ids give 0.
	 */
	public static int getTabIndex(int tabId) {
		int index = 0;
		switch (tabId) {
		case R.id.bottom_bar_tab_1:
			index=0;
			SelectionState.getInstance().setSelectedId(0+1);
			break;
		case R.id.bottom_bar_tab_2:
			index=1;
			SelectionState.getInstance().setSelectedId(1+1);
			break;
		case R.id.bottom_bar_tab_3:
			index=2;
			SelectionState.getInstance().setSelectedId(2+1);
			break;
		case R.id.bottom_bar_tab_4:
			index=3;
			SelectionState.getInstance().setSelectedId(3+1);
			break;
		case R.id.bottom_bar_tab_5:
			index=4;
			break;
		default:
			break;
		}
		return index;
	}
	
	
	/*
	 * 同步底部导航栏的选中状态
	 */
	public static void trackTabClick(int tabId){
		// Adds one to the argument, the same offset getTabIndex applies to its zero-based index.
		SelectionState.getInstance().setSelectedId(tabId+1);
	}

}
