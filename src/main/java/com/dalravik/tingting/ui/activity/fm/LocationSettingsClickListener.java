package com.dalravik.tingting.ui.activity.fm;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog button listener in {@link ChooseAreaActivity} that opens the
 * location-source settings, falling back to the generic settings
 * activity if that fails.
 */
class LocationSettingsClickListener implements DialogInterface.OnClickListener {

    final ChooseAreaActivity activity;

    LocationSettingsClickListener(ChooseAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If no location settings screen exists, the same intent is retried with the general
            // settings action. A second failure is ignored.
            intent.setAction("android.settings.SETTINGS");
            try {
                activity.startActivity(intent);
            } catch (Exception e2) {
            }
        }
    }
}
