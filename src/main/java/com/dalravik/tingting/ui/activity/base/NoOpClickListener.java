/*
 * Its onClick ignores both the dialog and the index of the pressed button.
 */
package com.dalravik.tingting.ui.activity.base;

import android.content.DialogInterface;

/** 定义一个空的监听器类，点击后什么也不会发生 **/
final class NoOpClickListener implements android.content.DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
