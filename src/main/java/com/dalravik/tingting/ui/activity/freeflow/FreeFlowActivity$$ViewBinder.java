/*
 * Binds txt_flow_action into mFlowAction and hooks a click listener to each of txt_flow_action and
 * rlayout_dianxin. rlayout_dianxin gets only a listener and is not stored in a field.
 */
package com.dalravik.tingting.ui.activity.freeflow;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class FreeFlowActivity$$ViewBinder<T extends FreeFlowActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.txt_flow_action, "field 'mFlowAction' and method 'onCustomClick'");
    target.mFlowAction = finder.castView(view, R.id.txt_flow_action, "field 'mFlowAction'");
    view.setOnClickListener(
      new FreeFlowActionClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.rlayout_dianxin, "method 'onCustomClick'");
    view.setOnClickListener(
      new FreeFlowDianxinClickListener(
        this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only mFlowAction is cleared, because rlayout_dianxin was never stored in a field.
    target.mFlowAction = null;
  }
}
