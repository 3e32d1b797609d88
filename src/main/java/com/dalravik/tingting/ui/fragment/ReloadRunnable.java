/*
 * Runnable that calls onReload on the given fragment; showLoadingView posts it to the fragment's
 * handler.
 */
package com.dalravik.tingting.ui.fragment;

class ReloadRunnable implements Runnable {
   final BaseStateFragment fragment;

   ReloadRunnable(BaseStateFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void run() {
      this.fragment.onReload();
   }
}
