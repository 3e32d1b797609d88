/*
 * Sends the unlike dialog's selected tag ids to its handler as message code 17, then clears the
 * selection and closes the dialog.
 */
package com.dalravik.tingting.view;

import android.os.Message;
import android.view.View;

class UnLikeSubmitListener implements View.OnClickListener {

    final UnLikeDialogView dialogView;

    UnLikeSubmitListener(UnLikeDialogView dialogView) {
        this.dialogView = dialogView;
    }

    @Override
    public void onClick(View v) {
        Message message = dialogView.handler.obtainMessage();
        if (dialogView.selectedIds.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < dialogView.selectedIds.size(); i++) {
                // Every id is followed by a comma, so the selection 3 and 7 builds "3,7,", and the
                // substring below trims the last comma to give "3,7".
                builder.append(dialogView.selectedIds.get(i) + ",");
            }

            String ids = builder.toString();
            message.obj = ids.substring(0, ids.length() - 1);
        } else {
            // With nothing selected, the message still goes out with an empty string.
            message.obj = "";
        }
        message.what = 17;
        dialogView.handler.sendMessage(message);
        // The selection is cleared after sending, so the dialog starts empty the next time it
        // opens.
        dialogView.selectedIds.clear();
        dialogView.dismiss();

    }
}
