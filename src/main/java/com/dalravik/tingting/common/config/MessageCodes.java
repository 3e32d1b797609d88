/*
 * Integer codes placed in Message.what; favorite results sit in 0x2001 to 0x2004 and subscribe
 * results in 0x3001 to 0x3002.
 */
package com.dalravik.tingting.common.config;

public class MessageCodes {
	public static final int FAVORITE_SUCCESS 			= 0x2001;
	public static final int FAVORITE_FAIL 				= 0x2002;
	public static final int CANCEL_FAVORITE_SUCCESS 	= 0x2003;
	public static final int CANCEL_FAVORITE_FAIL 		= 0x2004;
	
	public static final int SUBSCRIBE_SUCCESS 	= 0x3001;
	public static final int SUBSCRIBE_FAIL 		= 0x3002;
	
	/**
	 * Each EVENT_n code equals n written in hex, so EVENT_100 is 0x64.
	 */
	public static final int EVENT_100 	= 0x64;
	public static final int EVENT_101 	= 0x65;
	public static final int EVENT_102 	= 0x66;
	public static final int EVENT_103 	= 0x67;
	public static final int EVENT_104 	= 0x68;
	public static final int EVENT_105 	= 0x69;
	public static final int PAUSE_PLAYER 	= 0x2100;
}
