/*
 * Debounced click listener that forwards a click to the about activity's aboutSina() handler; it
 * holds the binder that created it but only uses the activity.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutSinaClickListener extends DebouncingOnClickListener {
  final AboutTTActivity$$ViewBinder binder;
  final AboutTTActivity activity;

  AboutSinaClickListener(AboutTTActivity$$ViewBinder aboutTTActivity$$ViewBinder, AboutTTActivity aboutTTActivity) {
    binder = aboutTTActivity$$ViewBinder;
    activity = aboutTTActivity;
  }

  @Override
  public void doClick(View view) {
    activity.aboutSina();
  }

}
