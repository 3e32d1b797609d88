/*
 * Binds AddRadioActivity's views after the base binder has bound its own. Each field is looked up
 * by id in the source and cast to its declared type, and the area header also gets a click
 * listener that holds this binder and the target. unbind undoes this by clearing every field that
 * bind set, after the base unbind has run.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class AddRadioActivity$$ViewBinder<T extends AddRadioActivity>
        extends BaseOtherActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // This runs first so the base activity's views are bound before this subclass's fields.
        super.bind(finder, target, source);
        // findRequiredView fails instead of returning null when the id is not in the layout, and
        // the quoted description names the field in that error.
        target.tabGroup = finder.castView(finder.findRequiredView(source,
                R.id.group_fm_add, "field 'tabGroup'"), R.id.group_fm_add, "field 'tabGroup'");
        target.mRecommended = finder.castView(finder
                .findRequiredView(source, R.id.rbtn_fm_add_recommended,
                        "field 'mRecommended'"), R.id.rbtn_fm_add_recommended,
                "field 'mRecommended'");
        target.mLocal = finder.castView(finder.findRequiredView(source,
                R.id.rbtn_fm_add_local, "field 'mLocal'"),
                R.id.rbtn_fm_add_local, "field 'mLocal'");
        target.mCity = finder.castView(finder.findRequiredView(source,
                R.id.rbtn_fm_add_city, "field 'mCity'"),
                R.id.rbtn_fm_add_city, "field 'mCity'");
        target.mAbroad = finder.castView(finder.findRequiredView(source,
                R.id.rbtn_fm_add_abroad, "field 'mAbroad'"),
                R.id.rbtn_fm_add_abroad, "field 'mAbroad'");
        target.mCentral = finder.castView(finder.findRequiredView(source,
                R.id.rbtn_fm_add_central, "field 'mCentral'"),
                R.id.rbtn_fm_add_central, "field 'mCentral'");
        target.mNet = finder.castView(finder.findRequiredView(source,
                R.id.rbtn_fm_add_net, "field 'mNet'"), R.id.rbtn_fm_add_net,
                "field 'mNet'");
        target.mArea = finder.castView(finder.findRequiredView(source,
                R.id.txt_fm_add_name, "field 'mArea'"), R.id.txt_fm_add_name,
                "field 'mArea'");
        View view;
        // The header is looked up once and kept in a local, so the same instance is cast into
        // mRela and also given the click listener. The description names both uses so a missing
        // view reports both.
        view = finder.findRequiredView(source, R.id.rlayout_fm_add_area,
                "field 'mRela' and method 'OnClick'");
        target.mRela = finder.castView(view, R.id.rlayout_fm_add_area, "field 'mRela'");
        // The listener gets both the binder and the target, so a click on the header reaches the
        // activity instance being bound.
        view.setOnClickListener(new AddRadioClickListener(this, target));
        target.mListView = finder.castView(finder.findRequiredView(source,
                R.id.plist_fm_add, "field 'mListView'"), R.id.plist_fm_add,
                "field 'mListView'");
        target.mFMListView = finder.castView(finder.findRequiredView(
                source, R.id.plist_fm_add_list1, "field 'mFMListView'"), R.id.plist_fm_add_list1,
                "field 'mFMListView'");
    }

    @Override
    public void unbind(T target) {
        // Base views are released first. The subclass fields are then set to null so the finished
        // activity no longer refers to its views through them.
        super.unbind(target);
        target.tabGroup = null;
        target.mRecommended = null;
        target.mLocal = null;
        target.mCity = null;
        target.mAbroad = null;
        target.mCentral = null;
        target.mNet = null;
        target.mArea = null;
        target.mRela = null;
        target.mListView = null;
        target.mFMListView = null;
    }
}
