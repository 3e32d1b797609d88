/*
 * Rebuilds PushAlbumImpl objects from a Parcel through the class's package-private constructor,
 * and makes typed arrays for the Parcelable framework.
 */
package com.dalravik.tingting.receiver.push.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class PushAlbumCreator implements Parcelable.Creator<PushAlbumImpl> {
	public PushAlbumImpl createFromParcel(Parcel parcel) {
		return new PushAlbumImpl(parcel);
	}

	public PushAlbumImpl[] newArray(int arraySize) {
		return new PushAlbumImpl[arraySize];
	}
}
