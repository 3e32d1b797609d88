/*
 * A Runnable that sets RadioBaseFragment.isRequesting back to false whenever it runs.
 */
package com.dalravik.tingting.ui.fragment;

class RadioBaseResetFlagTask implements Runnable {
  final RadioBaseFragment fragment;

  RadioBaseResetFlagTask(RadioBaseFragment target) {
    super();
    fragment = target;
  }

  @Override
  public void run() {
    fragment.isRequesting = false;
  }
}
