/*
 * Binds AppDetailPageActivity's views in the ButterKnife generated-binder style. bind first lets
 * the BaseOtherActivity binder bind its own views. It then finds each required view by id in the
 * source, casts it to the field's type and assigns it. unbind calls the base unbind and then nulls
 * the same nine fields. The download button view both fills mTvDown and receives a
 * DownloadClickListener built from this binder and the target. Each description string names the
 * field, so a missing view or a wrong type reports which field failed.
 */
package com.dalravik.tingting.ui.activity.appstore;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class AppDetailPageActivity$$ViewBinder<T extends AppDetailPageActivity> extends BaseOtherActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        // The id and description go to findRequiredView to locate the view, and again to castView
        // so a type mismatch can name the field.
        target.mIvImg = finder.castView(finder.findRequiredView(source, R.id.app_detail_img, "field 'mIvImg'"), R.id.app_detail_img, "field 'mIvImg'");
        target.mTvName = finder.castView(finder.findRequiredView(source, R.id.app_detail_name, "field 'mTvName'"), R.id.app_detail_name, "field 'mTvName'");
        target.mTvVersion = finder.castView(finder.findRequiredView(source, R.id.app_detail_version, "field 'mTvVersion'"), R.id.app_detail_version, "field 'mTvVersion'");
        target.mTvDownNum = finder.castView(finder.findRequiredView(source, R.id.app_detail_down_num, "field 'mTvDownNum'"), R.id.app_detail_down_num, "field 'mTvDownNum'");
        target.mTvDownDaXiao = finder.castView(finder.findRequiredView(source, R.id.app_detail_down_daxiao, "field 'mTvDownDaXiao'"), R.id.app_detail_down_daxiao, "field 'mTvDownDaXiao'");
        // The view is kept in a local variable so one instance gets both the field assignment and
        // the click listener; its description mentions both uses.
        View view = finder.findRequiredView(source, R.id.app_detail_down, "field 'mTvDown' and method 'clickDown'");
        target.mTvDown = finder.castView(view, R.id.app_detail_down, "field 'mTvDown'");
        view.setOnClickListener(new DownloadClickListener(this,target));
        target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.app_wheelLayout, "field 'mViewPager'"), R.id.app_wheelLayout, "field 'mViewPager'");
        target.mContainer = finder.castView(finder.findRequiredView(source, R.id.container, "field 'mContainer'"), R.id.container, "field 'mContainer'");
        target.mTvIntro = finder.castView(finder.findRequiredView(source, R.id.app_detail_intro, "field 'mTvIntro'"), R.id.app_detail_intro, "field 'mTvIntro'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clearing every bound field after the base unbind leaves the activity holding no
        // references to the old views.
        target.mIvImg = null;
        target.mTvName = null;
        target.mTvVersion = null;
        target.mTvDownNum = null;
        target.mTvDownDaXiao = null;
        target.mTvDown = null;
        target.mViewPager = null;
        target.mContainer = null;
        target.mTvIntro = null;
    }
}
