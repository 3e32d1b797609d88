/*
 * Supplies the Parcelable creator for GeniusAbsSeekBar.CustomState. The untyped interface methods
 * forward to typed helpers, which rebuild a saved state from a Parcel or allocate an array.
 */
package com.dalravik.tingting.view.seekbar;

import android.os.Parcel;
import android.os.Parcelable;

final class CustomStateCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createCustomState(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newCustomStateArray(i);
    }

    /**
     * Returns an array of nulls of the requested length for the framework to fill.
     */
    public GeniusAbsSeekBar.CustomState[] newCustomStateArray(int size) {
        return new GeniusAbsSeekBar.CustomState[size];
    }

    public GeniusAbsSeekBar.CustomState createCustomState(Parcel parcel) {
        return new GeniusAbsSeekBar.CustomState(parcel);
    }
}
