/*
 * Holds a push message that carries one station id. It is parcelled as the PushBase data followed
 * by a single int, which the Parcel constructor reads back in the same order.
 */
package com.dalravik.tingting.receiver.push.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalravik.tingting.receiver.push.PushBase;

/** Fm推送消息 */
public class PushFmImpl extends PushBase {
	/** 电台ID */
	private int fmId;
	
	  

	public static final Parcelable.Creator<PushFmImpl> CREATOR = new PushFmCreator();
	public PushFmImpl() {
	}
    
	public int getFmId() {
		return fmId;
	}

	public void setFmId(int fmId) {
		this.fmId = fmId;
	}

	@Override
	public int describeContents() {
		// Zero tells Android that the parcelled content holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dst, int flags) {
		super.writeToParcel(dst, flags);
		
		dst.writeInt(fmId);
	}

	PushFmImpl(Parcel parcel) {
		super(parcel);
		
		// Must come after super(parcel), so that the int is read from the position where
		// writeToParcel put it.
		fmId = parcel.readInt();
	}

	@Override
    public String toString() {
		StringBuilder builder = new StringBuilder(super.toString());
		
		builder.append(" fmId:").append(fmId).append(" ]");
	    
	    return builder.toString();
    }
}
