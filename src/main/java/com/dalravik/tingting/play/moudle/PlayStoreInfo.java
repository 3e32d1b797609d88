package com.dalravik.tingting.play.moudle;

public class PlayStoreInfo {
	/**
	 * A global mutable static shared by all players, read and written without synchronization.
	 */
	public static int time = 0;// 0-表示从头开始 other-表示seek time
}
