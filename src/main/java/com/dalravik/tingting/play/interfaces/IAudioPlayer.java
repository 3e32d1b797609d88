/*
 * Callbacks through which a player reports preparing, prepared, buffering percent, completion and
 * state changes to its UI.
 */
package com.dalravik.tingting.play.interfaces;

public interface IAudioPlayer {
	public void prepared();
	public void updateUI();
	public void startPrepare();
	public void bufferingUpdate(int percent);
	public void completion();
	public void updateState(int state);
}
