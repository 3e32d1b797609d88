/*
 * Restores the host window's alpha to fully opaque when the unlike popup is dismissed. The
 * dialog's context must be an Activity, because it is cast to one.
 */
package com.dalravik.tingting.view;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

class UnLikeDismissListener implements PopupWindow.OnDismissListener {

    final UnLikeDialogView dialogView;

    UnLikeDismissListener(UnLikeDialogView dialogView) {
        this.dialogView = dialogView;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = ((Activity) dialogView.context).getWindow()
                .getAttributes();
        lp.alpha = 1f;
        ((Activity) dialogView.context).getWindow().setAttributes(lp);
    }
}
