/*
 * Declares favorite and subscribe status checks, plus setters that take a Context and a Handler;
 * subclasses supply all of them.
 */
package com.dalravik.tingting.bean;

import android.content.Context;
import android.os.Handler;

public abstract class AlbumBase {
	public abstract boolean isFavorite();

	public abstract boolean isSubscribed();
	
	public abstract void setFavorite(Context context, Handler handler);
	
	public abstract void setSubscribe(Context context, Handler handler);
}
