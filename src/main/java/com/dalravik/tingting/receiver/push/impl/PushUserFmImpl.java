/*
 * Holds a push message that carries one userFmId. It is parcelled as the PushBase data followed by
 * that int, which the Parcel constructor reads back in the same order.
 */
package com.dalravik.tingting.receiver.push.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalravik.tingting.receiver.push.PushBase;

/** 个播推送消息 */
public class PushUserFmImpl extends PushBase implements Parcelable{
	/** 个播ID */
	private int userFmId;
	

	public static final Parcelable.Creator<PushUserFmImpl> CREATOR = new PushUserFmCreator();
	public PushUserFmImpl() {
	}
    
	public int getUserFmId() {
		return userFmId;
	}

	public void setUserFmId(int userFmId) {
		this.userFmId = userFmId;
	}

	@Override
	public int describeContents() {
		// Zero tells Android that the parcelled content holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dst, int flags) {
		super.writeToParcel(dst, flags);
		
		dst.writeInt(userFmId);
	}

	PushUserFmImpl(Parcel parcel) {
		super(parcel);
		
		// Reads the id only after super(parcel) has consumed the base fields, which matches the
		// write order.
		userFmId = parcel.readInt();
	}

	@Override
    public String toString() {
		StringBuilder builder = new StringBuilder(super.toString());
		
		builder.append(" userFmId:").append(userFmId).append(" ]");
	    
	    return builder.toString();
    }
}
