/*
 * Builds a custom-themed dialog whose content is a single white TextView showing the message.
 * Builder setters store values and return the builder for chaining. create() assembles the dialog
 * and keeps it in the builder, and show, dismiss and isShowing act on that stored instance.
 */
package com.dalravik.tingting.view.seekbar;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalravik.tingting.R;

public class MessageDialog extends Dialog {

	public MessageDialog(Context context, int theme) {
		super(context, theme);
	}

	public MessageDialog(Context context) {
		super(context);
	}

	/**
	 * Setters must be called before create(), because create() reads the stored fields once when
	 * it builds the view.
	 */
	public static class Builder {
		private Context context;
		private String message;
		private String title;
		private String positiveText;
		private String negativeText;
		private View customView;
		private DialogInterface.OnClickListener positiveListener;
		private DialogInterface.OnClickListener negativeListener;

		/**
		 * Null until create() runs, so calling show(), dismiss() or isShowing() first throws
		 * NullPointerException.
		 */
		MessageDialog dialog;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(int titleResId) {
			// getText returns a CharSequence, and the cast succeeds only when the resource text is
			// a plain String.
			this.title = (String) context.getText(titleResId);
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setCustomView(View v) {
			this.customView = v;
			return this;
		}

		public Builder setPositiveButton(int textResId, DialogInterface.OnClickListener listener) {
			this.positiveText = (String) context.getText(textResId);
			this.positiveListener = listener;
			return this;
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			this.positiveText = text;
			this.positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(int textResId, DialogInterface.OnClickListener listener) {
			this.negativeText = (String) context.getText(textResId);
			this.negativeListener = listener;
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			this.negativeText = text;
			this.negativeListener = listener;
			return this;
		}

		/**
		 * Each call makes a new dialog and replaces the stored reference, so later show and
		 * dismiss calls reach only the newest one.
		 */
		public MessageDialog create() {
			dialog = new MessageDialog(context, R.style.CustomDialog);
			TextView messageView = new TextView(context);
			messageView.setBackgroundResource(R.drawable.dialog_rectangle);
			messageView.setTextColor(context.getResources().getColor(R.color.white));
			// Padding is in raw pixels, so its visual size varies with screen density.
			messageView.setPadding(80, 30, 80, 30);
			messageView.setText(message);
			dialog.addContentView(messageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// Touching outside the dialog does not close it, so it stays until dismiss() is
			// called.
			dialog.setCanceledOnTouchOutside(false);
			return dialog;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public void dismiss() {
			// dismiss() detaches the window; show() can still bring the same instance back.
			dialog.dismiss();
		}

		public void show() {
			dialog.show();
		}

		public boolean isShowing() {
			return dialog.isShowing();
		}
	}

}
