/*
 * Fills MyFavoriteActivity's view fields from the layout after the base binder has bound its own
 * fields, and clears them again on unbind. Each view is looked up by resource id with
 * findRequiredView, whose description string names the field for the error raised when that id is
 * absent. The clear button also gets a FavoriteClickListener built from this binder and the
 * target.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class MyFavoriteActivity$$ViewBinder<T extends MyFavoriteActivity> extends BaseOtherActivity$$ViewBinder<T> {
    /**
     * super.bind runs first so the base class's fields are set before this screen's six fields.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.group_favorite, "field 'mRadioGroup'");
        target.mRadioGroup = finder.castView(view, R.id.group_favorite, "field 'mRadioGroup'");
        view = finder.findRequiredView(source, R.id.btn_favorite_clear, "field 'mDelete' and method 'onCustomClick'");
        target.mDelete = finder.castView(view, R.id.btn_favorite_clear, "field 'mDelete'");
        view.setOnClickListener(new FavoriteClickListener(this, target));
        view = finder.findRequiredView(source, R.id.plist_favorite_listview, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.plist_favorite_listview, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.rbtn_favorite_special1, "field 'vipSpecialButton'");
        target.vipSpecialButton = finder.castView(view, R.id.rbtn_favorite_special1, "field 'vipSpecialButton'");
        view = finder.findRequiredView(source, R.id.rbtn_favorite_special2, "field 'ordinarySpecialButton'");
        target.ordinarySpecialButton = finder.castView(view, R.id.rbtn_favorite_special2, "field 'ordinarySpecialButton'");
        view = finder.findRequiredView(source, R.id.txt_favorite_empty, "field 'listEmpty'");
        target.listEmpty = finder.castView(view, R.id.txt_favorite_empty, "field 'listEmpty'");
    }

    /**
     * Nulls exactly the six fields set in bind, after the base class has cleared its own, so the
     * activity keeps no references to these views.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.mRadioGroup = null;
        target.mDelete = null;
        target.mListView = null;
        target.vipSpecialButton = null;
        target.ordinarySpecialButton = null;
        target.listEmpty = null;
    }
}
