package com.dalravik.tingting.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * A plain dialog: title, message or a custom view, with OK and cancel buttons, built by Builder.
 */
public class CommonDialog extends AlertDialog {

	protected CommonDialog(Context context) {
		super(context);
	}

	/**
	 * Builds the dialog; a button's listener may be null, and a tap closes the dialog.
	 */
	public static class Builder {

		private final Context context;
		private CharSequence title;
		private CharSequence message;
		private View contentView;
		private CharSequence positiveText;
		private DialogInterface.OnClickListener positiveListener;
		private CharSequence negativeText;
		private DialogInterface.OnClickListener negativeListener;
		private DialogInterface.OnCancelListener cancelListener;
		private boolean cancelable = true;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(int titleId) {
			this.title = context.getText(titleId);
			return this;
		}

		public Builder setTitle(CharSequence title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(int messageId) {
			this.message = context.getText(messageId);
			return this;
		}

		public Builder setMessage(CharSequence message) {
			this.message = message;
			return this;
		}

		/**
		 * A custom content view
		 */
		public Builder setView(View view) {
			this.contentView = view;
			return this;
		}

		public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
			return setPositiveButton(context.getText(textId), listener);
		}

		public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
			this.positiveText = text;
			this.positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
			return setNegativeButton(context.getText(textId), listener);
		}

		public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
			this.negativeText = text;
			this.negativeListener = listener;
			return this;
		}

		/**
		 * Same as setView
		 */
		public Builder setContentView(View view) {
			return setView(view);
		}

		/**
		 * The left button (where cancel goes)
		 */
		public Builder setLeftButton(int textId, DialogInterface.OnClickListener listener) {
			return setNegativeButton(textId, listener);
		}

		/**
		 * The right button (where OK goes)
		 */
		public Builder setRightButton(int textId, DialogInterface.OnClickListener listener) {
			return setPositiveButton(textId, listener);
		}

		/**
		 * For a single button, used as the OK button
		 */
		public Builder setButton(int textId, DialogInterface.OnClickListener listener) {
			return setPositiveButton(textId, listener);
		}

		/**
		 * For a single button, used as the OK button
		 */
		public Builder setButton(CharSequence text, DialogInterface.OnClickListener listener) {
			return setPositiveButton(text, listener);
		}

		/**
		 * Same as setButton
		 */
		public Builder setSingleButton(CharSequence text, DialogInterface.OnClickListener listener) {
			return setPositiveButton(text, listener);
		}

		/**
		 * When false, the back key does not close the dialog
		 */
		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
			this.cancelListener = listener;
			return this;
		}

		public CommonDialog create() {
			CommonDialog dialog = new CommonDialog(context);
			if (title != null) {
				dialog.setTitle(title);
			}
			if (message != null) {
				dialog.setMessage(message);
			}
			if (contentView != null) {
				dialog.setView(contentView);
			}
			if (positiveText != null) {
				dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
			}
			if (negativeText != null) {
				dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
			}
			if (cancelListener != null) {
				dialog.setOnCancelListener(cancelListener);
			}
			dialog.setCancelable(cancelable);
			return dialog;
		}

		/**
		 * Same as create
		 */
		public CommonDialog build() {
			return create();
		}

		/**
		 * Creates and shows
		 */
		public CommonDialog show() {
			CommonDialog dialog = create();
			dialog.show();
			return dialog;
		}
	}
}
