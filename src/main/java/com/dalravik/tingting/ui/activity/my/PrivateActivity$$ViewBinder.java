/*
 * Binds PrivateActivity's three check icons, then attaches a click listener to each of the three
 * privacy rows, all after the base binder has run. Unbind clears only the icon fields.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class PrivateActivity$$ViewBinder<T extends PrivateActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // setting_person1, 2 and 3 are the icons that updatePersonIcons shows for privacy values 0, 1
    // and 2.
    view = finder.findRequiredView(source, R.id.setting_person1, "field 'mAllPerson'");
    target.mAllPerson = finder.castView(view, R.id.setting_person1, "field 'mAllPerson'");
    view = finder.findRequiredView(source, R.id.setting_person2, "field 'mAttetionPerson'");
    target.mAttetionPerson = finder.castView(view, R.id.setting_person2, "field 'mAttetionPerson'");
    view = finder.findRequiredView(source, R.id.setting_person3, "field 'mMAPerson'");
    target.mMAPerson = finder.castView(view, R.id.setting_person3, "field 'mMAPerson'");
    view = finder.findRequiredView(source, R.id.privacy_setting_all_person, "method 'onCustomClick'");
    // Each row gets its own listener class, built with this binder and the target activity. The
    // rows themselves are not kept in fields.
    view.setOnClickListener(new com.dalravik.tingting.ui.activity.my.PrivateAllPersonClickListener(this,target));
    view = finder.findRequiredView(source, R.id.privacy_setting_attention_my_person, "method 'onCustomClick'");
    view.setOnClickListener(new com.dalravik.tingting.ui.activity.my.PrivateAttentionMyPersonClickListener(this,target));
    view = finder.findRequiredView(source, R.id.privacy_setting_mutual_attention_person, "method 'onCustomClick'");
    view.setOnClickListener(new com.dalravik.tingting.ui.activity.my.PrivateMutualAttentionClickListener(this,target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mAllPerson = null;
    target.mAttetionPerson = null;
    target.mMAPerson = null;
  }
}
