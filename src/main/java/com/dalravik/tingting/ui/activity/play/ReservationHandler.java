/*
 * Handles messages for the player list window on the given looper. Code 516 refreshes the demand
 * list, 12289 and 12290 report a live reservation being made or cancelled, and other codes are
 * ignored.
 */
package com.dalravik.tingting.ui.activity.play;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalravik.tingting.R;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.ToastUtil;

class ReservationHandler extends Handler
{

    final PlayerListWindow window;

    ReservationHandler(PlayerListWindow window, Looper looper)
    {
        super(looper);
        this.window = window;
    }

    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        default:
            return;

        case 516: 
            // If the adapter is not yet set, the message has no effect.
            if (window.demandAdapter != null)
            {
                window.demandAdapter.notifyDataSetChanged();
                return;
            }
            break;

        // Both reservation outcomes start the shake service with window.context cast to Activity,
        // so the window needs an Activity context. They then toast the result and refresh the live
        // list if it exists.
        case 12289: 
            SocialActions.startShakeService((Activity)window.context);
            ToastUtil.show(window.context, window.context.getResources().getString(R.string.live_reservation_success));
            if (window.liveAdapter != null)
            {
                window.liveAdapter.notifyDataSetChanged();
                return;
            }
            break;

        case 12290: 
            SocialActions.startShakeService((Activity)window.context);
            ToastUtil.show(window.context, window.context.getResources().getString(R.string.live_reservation_cancel));
            if (window.liveAdapter != null)
            {
                window.liveAdapter.notifyDataSetChanged();
                return;
            }
            break;
        }
    }
}
