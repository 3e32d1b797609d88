package com.dalravik.tingting.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * 通用对话框：标题、消息或自定义视图，加上确定、取消按钮，由 Builder 构建。
 */
public class CommonDialog extends AlertDialog {

	protected CommonDialog(Context context) {
		super(context);
	}

	/**
	 * 对话框构建器；按钮的监听可为 null，点击后对话框关闭。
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
		 * 自定义内容视图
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
		 * 同 setView
		 */
		public Builder setContentView(View view) {
			return setView(view);
		}

		/**
		 * 左边的按钮（取消按钮的位置）
		 */
		public Builder setLeftButton(int textId, DialogInterface.OnClickListener listener) {
			return setNegativeButton(textId, listener);
		}

		/**
		 * 右边的按钮（确定按钮的位置）
		 */
		public Builder setRightButton(int textId, DialogInterface.OnClickListener listener) {
			return setPositiveButton(textId, listener);
		}

		/**
		 * 只有一个按钮时使用，作为确定按钮
		 */
		public Builder setButton(int textId, DialogInterface.OnClickListener listener) {
			return setPositiveButton(textId, listener);
		}

		/**
		 * 只有一个按钮时使用，作为确定按钮
		 */
		public Builder setButton(CharSequence text, DialogInterface.OnClickListener listener) {
			return setPositiveButton(text, listener);
		}

		/**
		 * 同 setButton
		 */
		public Builder setSingleButton(CharSequence text, DialogInterface.OnClickListener listener) {
			return setPositiveButton(text, listener);
		}

		/**
		 * 为 false 时返回键不能关闭对话框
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
		 * 同 create
		 */
		public CommonDialog build() {
			return create();
		}

		/**
		 * 创建并显示
		 */
		public CommonDialog show() {
			CommonDialog dialog = create();
			dialog.show();
			return dialog;
		}
	}
}
