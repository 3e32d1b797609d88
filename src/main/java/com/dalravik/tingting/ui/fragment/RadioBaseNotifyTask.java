/*
 * Shows RadioBaseFragment's notification bar with the notify_anim_down animation and fills in its
 * text. It then posts RadioBaseNotifyHideTask on the fragment's handler to hide the bar 2000 ms
 * later.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.dalravik.tingting.R;

class RadioBaseNotifyTask implements Runnable {
  final int count;
  final RadioBaseFragment fragment;

  RadioBaseNotifyTask(RadioBaseFragment target, int newCount) {
    super();
    fragment = target;
    count = newCount;
  }

  @Override
  public void run() {
    fragment.notifyLayout.setAnimation(AnimationUtils.loadAnimation(fragment.activity, R.anim.notify_anim_down));
    fragment.notifyLayout.setVisibility(View.VISIBLE);
    // A count of 0 shows the fixed no-new-content string; any other count, such as 5, is formatted
    // into radio_notify_info.
    if (count != 0) {
      fragment.notifyTextView.setText(fragment.activity.getString(R.string.radio_notify_info, new Object[] { Integer.valueOf(count) }));
    } else {
      fragment.notifyTextView.setText(R.string.radio_no_new_content);
    }
    fragment.handler.postDelayed(new RadioBaseNotifyHideTask(this), 2000);
  }
}
