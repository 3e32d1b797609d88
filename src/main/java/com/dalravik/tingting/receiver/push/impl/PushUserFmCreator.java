/*
 * Rebuilds PushUserFmImpl objects from a Parcel through the class's package-private constructor,
 * and makes typed arrays for the Parcelable framework.
 */
package com.dalravik.tingting.receiver.push.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class PushUserFmCreator implements Parcelable.Creator<PushUserFmImpl> {
	public PushUserFmImpl createFromParcel(Parcel parcel) {
		return new PushUserFmImpl(parcel);
	}

	public PushUserFmImpl[] newArray(int arraySize) {
		return new PushUserFmImpl[arraySize];
	}
}
