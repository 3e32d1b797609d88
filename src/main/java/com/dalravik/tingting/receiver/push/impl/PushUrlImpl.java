/*
 * Holds a push message that carries a URL string. It is parcelled as the PushBase data followed by
 * that string, which the Parcel constructor reads back in the same order.
 */
package com.dalravik.tingting.receiver.push.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalravik.tingting.receiver.push.PushBase;

/** Url推送消息 */
public class PushUrlImpl extends PushBase {
	
	private String url;
	
	

	public static final Parcelable.Creator<PushUrlImpl> CREATOR = new PushUrlCreator();
	public PushUrlImpl() {
	}
    
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public int describeContents() {
		// Zero tells Android that the parcelled content holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dst, int flags) {
		super.writeToParcel(dst, flags);
		
		// writeString accepts null and readString then returns null, so an unset url survives the
		// round trip as null.
		dst.writeString(url);
	}

	PushUrlImpl(Parcel parcel) {
		super(parcel);
		
		url = parcel.readString();
	}

	@Override
    public String toString() {
		StringBuilder builder = new StringBuilder(super.toString());
		
		builder.append(" url:").append(url).append(" ]");
	    
	    return builder.toString();
    }
}
