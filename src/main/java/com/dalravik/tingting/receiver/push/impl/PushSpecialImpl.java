/*
 * Holds a push message that carries one special id. It is parcelled as the PushBase data followed
 * by that int, which the Parcel constructor reads back in the same order.
 */
package com.dalravik.tingting.receiver.push.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalravik.tingting.receiver.push.PushBase;

/** Special推送消息 */
public class PushSpecialImpl extends PushBase {
	/** 专题ID */
	private int specialId;
	



	public static final Parcelable.Creator<PushSpecialImpl> CREATOR = new PushSpecialCreator();
	public PushSpecialImpl() {
	}
    
	public int getSpecialId() {
		return specialId;
	}

	public void setSpecialId(int specialId) {
		this.specialId = specialId;
	}

	@Override
	public int describeContents() {
		// Zero tells Android that the parcelled content holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dst, int flags) {
		super.writeToParcel(dst, flags);
		
		dst.writeInt(specialId);
	}

	PushSpecialImpl(Parcel parcel) {
		super(parcel);
		
		// Reads the id only after the base class has consumed its own part of the parcel, which
		// mirrors the order used in writeToParcel.
		specialId = parcel.readInt();
	}

	@Override
    public String toString() {
		StringBuilder builder = new StringBuilder(super.toString());
		
		builder.append(" specialId:").append(specialId).append(" ]");
	    
	    return builder.toString();
    }
}
