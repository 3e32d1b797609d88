/*
 * Butter Knife listener built on DebouncingOnClickListener, so rapid repeat clicks are dropped;
 * accepted clicks call DownloadFragment.onClickMethod with the clicked view.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadingClickListener extends DebouncingOnClickListener {
   final DownloadFragment$$ViewBinder binder;
   final DownloadFragment target;

   DownloadingClickListener(DownloadFragment$$ViewBinder binder, DownloadFragment target) {
      this.binder = binder;
      this.target = target;
   }

   @Override
   public void doClick(View view) {
      this.target.onClickMethod(view);
   }
}
