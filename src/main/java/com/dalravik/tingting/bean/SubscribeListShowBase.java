/*
 * Base for loaders that fetch a page of audio and then notify a Handler with SHOW_ALBUM_LIST_DATA.
 * It holds the context, the handler and the paging state, which starts at page 1 with 5 items.
 * Each subclass implements the request setter that fits it and leaves the other empty.
 */
package com.dalravik.tingting.bean;

import android.content.Context;
import android.os.Handler;

public abstract class SubscribeListShowBase {
	
	public static final int SHOW_ALBUM_LIST_DATA = 0;
	
	protected Context mContext;
	protected Handler mHandler;
	protected int page = 1;
	protected int limit = 5;
	public SubscribeListShowBase(Context context,Handler handler){
		mContext = context;
		mHandler = handler;
	}
	
	public abstract void getNetData();
	
	public abstract int getSize();
	
	public abstract Object getItem(int position);
	
	public abstract SubscribeAudioDataBase getAudios(int position);

	public abstract void setAlbumInfoRequestData(int mAlbumId);
	
	public abstract void setProgramInfoRequestData(int program_id,int fm_id,int sequence);
}
