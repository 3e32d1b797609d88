/*
 * Rebuilds PushUrlImpl objects from a Parcel through the class's package-private constructor, and
 * allocates typed arrays for unparceling.
 */
package com.dalravik.tingting.receiver.push.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class PushUrlCreator implements Parcelable.Creator<PushUrlImpl> {
	public PushUrlImpl createFromParcel(Parcel parcel) {
		return new PushUrlImpl(parcel);
	}

	public PushUrlImpl[] newArray(int arraySize) {
		return new PushUrlImpl[arraySize];
	}
}
