/*
 * Shared integer codes. STX_* error codes are grouped by hundreds (network 100–104, file 200, io
 * 300, memory 400, other 500), and send_err maps them onto OnErrorListener arguments. JNI_* are
 * notification ids that PlayerEngine's native listener switches on.
 */
package com.evlarex;

public class StaticCls
{
	public final static int STX_NET_ERR = 100;
	public final static int STX_NET_CONNECT_ERR = 101;
	public final static int STX_NET_HTTP_ERR  = 102;
	public final static int STX_NET_DOWNLOAD_ERR = 103;
	public final static int STX_NET_OTHER_ERR = 104;
	
	public final static int STX_FILE_ERR = 200;
	public final static int STX_IO_ERR = 300;
	public final static int STX_MEM_ERR = 400;
	public final static int STX_OTHER_ERR = 500;
	
	public final static int JNI_NET_LOADING_END 	= 0;
	public final static int JNI_NET_LOADING_START 	= 1;
	public final static int JNI_PREPARE			 	= 2;
	public final static int JNI_COMPLETE		 	= 5;
	public final static int JNI_NET_PERCENT		 	= 12;
	public final static int JNI_ERROR			 	= 7;
	public final static int JNI_NET_BUFFERING 		= 18;
}
