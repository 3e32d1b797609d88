/*
 * Rebuilds PushFmImpl objects from a Parcel through the class's package-private constructor, and
 * allocates typed arrays for unparceling.
 */
package com.dalravik.tingting.receiver.push.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class PushFmCreator implements Parcelable.Creator<PushFmImpl> {
	public PushFmImpl createFromParcel(Parcel parcel) {
		return new PushFmImpl(parcel);
	}

	public PushFmImpl[] newArray(int arraySize) {
		return new PushFmImpl[arraySize];
	}
}
