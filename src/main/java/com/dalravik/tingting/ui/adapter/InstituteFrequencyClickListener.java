/*
 * Opens the radio frequency detail screen for a tapped institution frequency entry, passing its
 * fm_id, and records an analytics event for the tap.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.dalravik.tingting.bean.InstitutionFrequencyBean;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.ui.activity.infopage.InstitutionFrequencyDetailActivity;
import com.dalravik.tingting.ui.activity.infopage.RadioFrequencyDetailActivity;

class InstituteFrequencyClickListener implements View.OnClickListener {
    final InstitutionFrequencyBean bean;
    final InstituteFrequencyAdapter adapter;

    InstituteFrequencyClickListener(InstituteFrequencyAdapter adapter, InstitutionFrequencyBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context is cast to InstitutionFrequencyDetailActivity, so this listener
        // works only inside that screen; any other host throws ClassCastException.
        InstitutionFrequencyDetailActivity activity = (InstitutionFrequencyDetailActivity) adapter.context;
        Intent intent = new Intent(adapter.context, RadioFrequencyDetailActivity.class);
        intent.putExtra("fm_id", bean.getFm_id());
        activity.startActivity(intent);
        // The event is tracked after the activity is started, with the fixed label
        // organization_information.
        EventTracker.getInstance().trackRadioInformation(adapter.context, "organization_information");
    }
}
