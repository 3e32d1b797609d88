/*
 * Tab screen with two radio buttons, area and hot, each showing its own fragment in
 * view_for_fragment_by_area. The intent extras become the arguments of each fragment created by
 * showFragment, and the tag item's name becomes the title. showFragment first hides both tagged
 * fragments, then adds the requested one on first use and shows it, so at most one of them is
 * visible. Leaving through back or the left image returns RESULT_FAV_STATE with "favState" when
 * favChanged is set, and onLoad asks the visible fragment to refresh its favorites. switchFragment
 * and createFragment form a separate path that works from fragmentCache and other key strings.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.listener.OnLoadListener;
import com.dalravik.tingting.response.RadioTypeResponse;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.fragment.BaseStateFragment;
import com.dalravik.tingting.ui.fragment.FmByAreaFragment;
import com.dalravik.tingting.ui.fragment.FmByHotFragment;
import com.dalravik.tingting.util.IntentExtras;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FmByAreaActivity extends BaseOtherActivity implements OnLoadListener, BaseStateFragment.ResultCallback {
    private Bundle arguments;
    private RadioTypeResponse.GuangboItemTags tagItem;
    private String tagName;
    /**
     * Result code sent back with a "favState" extra when favChanged is true.
     */
    public static final int RESULT_FAV_STATE = 3;


    @Bind(R.id.fm_by_area_option_area)
    RadioButton leftAreaButton;

    @Bind(R.id.fm_by_area_option_hot)
    RadioButton rightHotButton;

    @OnClick(R.id.fm_by_area_option_area)
    public void areaClick() {
        // Backgrounds and checked states are swapped together so only the chosen button looks
        // selected.
        leftAreaButton.setBackgroundResource(R.drawable.search_private_radio_rb_selector);
        rightHotButton.setBackgroundResource(R.drawable.search_private_radio_rb_nomal_selector);

        leftAreaButton.setChecked(true);
        rightHotButton.setChecked(false);
        showFragment(FmByAreaFragment.class, areaFragmentTag);
    }

    @OnClick(R.id.fm_by_area_option_hot)
    public void hotClick() {
        leftAreaButton.setBackgroundResource(R.drawable.search_private_radio_rb_nomal_selector);
        rightHotButton.setBackgroundResource(R.drawable.search_private_radio_rb_selector);

        leftAreaButton.setChecked(false);
        rightHotButton.setChecked(true);
        showFragment(FmByHotFragment.class, hotFragmentTag);
    }

    private Fragment currentFragment;
    private Map<String, Fragment> fragmentCache = new HashMap<String, Fragment>();
    private static final String hotFragmentTag = "tag_fm_by_hot_fragment";
    private static final String areaFragmentTag = "tag_fm_by_area_fragment";
    private static final String areaFragmentKey = "fmbyareafragment_tag";
    private static final String hotFragmentKey = "fmbyhotfragment_tag";
    /**
     * Read in onLeftImageClick and onBackPressed; nothing in this class sets it to true.
     */
    public boolean favChanged = false;
    private FmByAreaFragment areaFragment = null;
    private FmByHotFragment hotFragment = null;

    @SuppressLint("InflateParams")
    @Override
    public View initContentView() {
        return this.getContentView(R.layout.activity_fm_by_area);
    }

    @Override
    protected void onCustomClick(View v) {

    }

    @Override
    public void handleCreate() {
        miniPlayerView.bindActivity(this);

        // The intent needs extras holding EXTRA_RADIO_TAG, because the tag item's name is read
        // without a null check.
        this.arguments = getIntent().getExtras();
        this.tagItem = arguments.getParcelable(IntentExtras.EXTRA_RADIO_TAG);
        this.tagName = this.tagItem.name;
        setCenterViewContent(tagName);
        // The area tab is shown first.
        showFragment(FmByAreaFragment.class, areaFragmentTag);
    }

    private void showFragment(Class<? extends Fragment> fragmentClass, String tag) {
        // hideAllFragments commits its own transaction before this one begins.
        hideAllFragments();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment f = fragmentManager.findFragmentByTag(tag);
        try {
            // A fragment is created only when none with this tag exists, and it needs a public
            // no-argument constructor for newInstance. Any exception is printed and nothing new is
            // shown.
            if (f == null) {
                f = (Fragment)fragmentClass.newInstance();
                f.setArguments(arguments);
                transaction.add(R.id.view_for_fragment_by_area, f, tag);
            }
            transaction.show(f);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides whichever of the two tagged fragments exist; either one may still be null before its
     * first showFragment.
     */
    private void hideAllFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragments = Arrays.asList(fragmentManager.findFragmentByTag(areaFragmentTag), fragmentManager.findFragmentByTag(hotFragmentTag));
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null)
                    transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    /**
     * Picks the fragment from fragmentCache, or creates it. With no current fragment, or the same
     * one, it is added only if not yet added. Otherwise the current fragment is hidden, and the
     * target is shown if already added or put in by replace. A fragment with a tag is added
     * without one; otherwise target becomes its tag.
     */
    public void switchFragment(String target) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        Fragment to = null;

        if (this.fragmentCache.containsKey(target)) {
            if (this.fragmentCache.get(target) != null) {
                to = this.fragmentCache.get(target);
            } else {
                to = this.createFragment(target);
            }
        } else {
            to = this.createFragment(target);
        }
        if (this.currentFragment == null || this.currentFragment == to) {
            if (!to.isAdded()) {
                if (to.getTag() != null) {
                    transaction.add(R.id.view_for_fragment_by_area, to).commitAllowingStateLoss();
                } else {
                    transaction.add(R.id.view_for_fragment_by_area, to, target).commitAllowingStateLoss();
                }
            }
        } else {
            if (to.isAdded()) {
                transaction.hide(currentFragment).show(to).commitAllowingStateLoss();
            } else {
                if (to.getTag() != null) {
                    transaction.hide(currentFragment).replace(R.id.view_for_fragment_by_area, to).commitAllowingStateLoss();
                } else {
                    transaction.hide(currentFragment).replace(R.id.view_for_fragment_by_area, to, target)
                            .commitAllowingStateLoss();
                }
            }
        }

        this.currentFragment = to;
    }

    private Fragment createFragment(String target) {
        // These keys differ from the tags used by showFragment; any other string returns null.
        if (target.equals(areaFragmentKey)) {
            return new FmByAreaFragment();
        } else if (target.equals(hotFragmentKey)) {
            return new FmByHotFragment();
        }
        return null;
    }

    @Override
    public void onResult(int requestCode, Bundle data) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FmByAreaActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FmByAreaActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onLeftImageClick() {
        // Without a favourite change the activity finishes with no result set here.
        if (favChanged) {
            Intent data = new Intent();
            data.putExtra("favState", true);
            setResult(RESULT_FAV_STATE, data);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (favChanged) {
            Intent data = new Intent();
            data.putExtra("favState", true);
            setResult(RESULT_FAV_STATE, data);
        }
        super.onBackPressed();
    }

    @Override
    public void onLoad() {
        // Looks up both tagged fragments and refreshes favorites only in those whose user-visible
        // hint is true.
        List<Fragment> list = Arrays.asList(getSupportFragmentManager().findFragmentByTag(areaFragmentTag), getSupportFragmentManager().findFragmentByTag(hotFragmentTag));
        if (list != null) {
            for (Fragment f : list) {
                if (f != null && f.getUserVisibleHint()) {
                    if (f instanceof FmByAreaFragment) {
                        ((FmByAreaFragment)f).refreshFavorites();
                    } else if (f instanceof FmByHotFragment) {
                        ((FmByHotFragment)f).refreshFavorites();
                    }
                }
            }
        }
    }
}
