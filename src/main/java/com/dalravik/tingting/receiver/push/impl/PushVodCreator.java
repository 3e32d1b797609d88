/*
 * Rebuilds PushVodImpl objects from a Parcel through the class's package-private constructor, and
 * allocates typed arrays for unparceling.
 */
package com.dalravik.tingting.receiver.push.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class PushVodCreator implements Parcelable.Creator<PushVodImpl> {
	public PushVodImpl createFromParcel(Parcel parcel) {
		return new PushVodImpl(parcel);
	}

	public PushVodImpl[] newArray(int arraySize) {
		return new PushVodImpl[arraySize];
	}
}
