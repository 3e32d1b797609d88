/*
 * Rebuilds PushSpecialImpl objects from a Parcel through the class's package-private constructor,
 * and allocates typed arrays for unparceling.
 */
package com.dalravik.tingting.receiver.push.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class PushSpecialCreator implements Parcelable.Creator<PushSpecialImpl> {
	public PushSpecialImpl createFromParcel(Parcel parcel) {
		return new PushSpecialImpl(parcel);
	}

	public PushSpecialImpl[] newArray(int arraySize) {
		return new PushSpecialImpl[arraySize];
	}
}
