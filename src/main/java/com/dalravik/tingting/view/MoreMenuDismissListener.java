/*
 * Dismiss callback for the more-menu popup; it takes no action when the popup closes.
 */
package com.dalravik.tingting.view;

import android.widget.PopupWindow;

class MoreMenuDismissListener implements PopupWindow.OnDismissListener {

    final MoreMenuPopup owner;

    MoreMenuDismissListener(MoreMenuPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {

    }
}
