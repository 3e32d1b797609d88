/*
 * Hides RadioBaseFragment's notification bar with the notify_anim_up animation.
 * RadioBaseNotifyTask posts this task two seconds after it shows the bar.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.dalravik.tingting.R;

class RadioBaseNotifyHideTask implements Runnable {
  final RadioBaseNotifyTask task;

  RadioBaseNotifyHideTask(RadioBaseNotifyTask notifyTask) {
    super();
    task = notifyTask;
  }

  @Override
  public void run() {
    // If notifyLayout is null when the delayed task fires, the hide is skipped.
    if (task.fragment.notifyLayout != null) {
      task.fragment.notifyLayout.setAnimation(AnimationUtils.loadAnimation(task.fragment.activity, R.anim.notify_anim_up));
      task.fragment.notifyLayout.setVisibility(View.GONE);
    }
  }
}
