/*
 * Sets the mini player's left button icon and label from a stored preference value when run.
 */
package com.dalravik.tingting.view;

import android.graphics.drawable.Drawable;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;

class MiniPlayerLeftViewUpdater implements Runnable {

    final MiniPlayerView miniPlayerView;

    MiniPlayerLeftViewUpdater(MiniPlayerView miniPlayerView) {
        this.miniPlayerView = miniPlayerView;
    }

    @Override
    public void run() {

        Drawable img;
        String desc;

        // A stored value of -1 selects the myfm icon with the myradio label; any other value
        // selects the history icon with the my_play label.
        if (AppPrefs.getIntValueOrMinusOne("dmpLeftContent") == -1) {
            img = miniPlayerView.getResources().getDrawable(R.drawable.mini_player_myfm);
            desc = miniPlayerView.getResources().getString(R.string.myradio);
        } else {
            img = miniPlayerView.getResources().getDrawable(R.drawable.mini_player_history);
            desc = miniPlayerView.getResources().getString(R.string.my_play);
        }
        // setCompoundDrawables draws a drawable at its bounds, so without this step the icon would
        // have zero size; it uses the icon's minimum width and height.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        miniPlayerView.tvLeftView.setCompoundDrawables(null, img, null, null);
        miniPlayerView.tvLeftView.setText(desc);
    }
}
