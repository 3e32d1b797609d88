/*
 * Forwards taps on the negative text view to the builder's listener, with the builder's dialog and
 * BUTTON_NEGATIVE, as a real dialog button would.
 */
package com.dalravik.tingting.view;

import android.content.DialogInterface;
import android.view.View;

class ShakeListNegativeClickListener implements View.OnClickListener {
    final ShakeListDialog.Builder builder;

    ShakeListNegativeClickListener(ShakeListDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.negativeListener.onClick(builder.dialog, DialogInterface.BUTTON_NEGATIVE);

    }
}
