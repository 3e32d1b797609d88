/*
 * Shows a parsed push as a dialog over the current activity. Its custom view holds the title and
 * description, with a cancel button and a detail button.
 */
package com.dalravik.tingting.receiver.push;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.ui.activity.base.ActivityStack;

public class PushDialogHelper {

	public static void showPushDialog(final PushBase base) {
		if (base != null) {
			Activity activity = ActivityStack.getInstance().getCurrentActivity();
			if (activity != null && !activity.isFinishing()) {

				// The flag is set before the dialog appears, and the cancel, back and detail
				// listeners clear it. When base is null or the activity is finishing, nothing is
				// shown and the flag stays unchanged.
				ActivityStack.getInstance().setPushDialogShowing(true);

				// The view is inflated with a null parent because it is handed to the dialog
				// builder.
				View pushView = LayoutInflater.from(activity).inflate(
						R.layout.push_dialog, null);
				TextView title = (TextView) pushView
						.findViewById(R.id.p_title);
				TextView desc = (TextView) pushView
						.findViewById(R.id.p_message);
				title.setText(base.getTitle());
				desc.setText(base.getDescription());

				final CommonDialog.Builder dialog = new CommonDialog.Builder(
						activity)
						.setView(pushView)
						.setNegativeButton(R.string.pushcancel,
								new PushDialogCancelClickListener())
						.setPositiveButton(R.string.pushdetail,
								new PushDialogOkListener(base, activity));
				dialog.setOnCancelListener(new PushDialogCancelListener());

				dialog.show();
			}
		}
	}

}
