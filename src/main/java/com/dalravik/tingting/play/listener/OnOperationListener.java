/*
 * Callback that receives a player operation along with an int time.
 */
package com.dalravik.tingting.play.listener;

import com.dalravik.tingting.play.EnumPAOperation;

public interface OnOperationListener{
	public void onOperation(EnumPAOperation operation,int time);
}
