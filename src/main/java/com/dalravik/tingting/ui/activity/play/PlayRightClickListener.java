/*
 * Debounced click handler, built with the list window's view binder, that forwards each accepted
 * tap to PlayerListWindow.clickPlayRight.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayRightClickListener extends DebouncingOnClickListener
{

    final PlayerListWindow$$ViewBinder binder;
    final PlayerListWindow window;

    PlayRightClickListener(PlayerListWindow$$ViewBinder binder, PlayerListWindow window)
    {
        this.binder = binder;
        this.window = window;
    }

    /**
     * DebouncingOnClickListener invokes this in place of onClick.
     */
    public void doClick(View view)
    {
        window.clickPlayRight();
    }
}
