/*
 * Debounced click handler, built with the list window's view binder, that forwards each accepted
 * tap to PlayerListWindow.clickCloseWin.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseWinClickListener extends DebouncingOnClickListener
{

    final PlayerListWindow$$ViewBinder binder;
    final PlayerListWindow window;

    CloseWinClickListener(PlayerListWindow$$ViewBinder binder, PlayerListWindow window)
    {
        this.binder = binder;
        this.window = window;
    }

    /**
     * DebouncingOnClickListener calls doClick in place of onClick and filters out rapid repeat
     * taps.
     */
    public void doClick(View view)
    {
        window.clickCloseWin();
    }
}
